/*
 * Declares getter and setter pairs for a Location's six string fields and its coordinates list. ec
 * implements it, and its copy and JSON routines cast both proxies and plain Location objects to
 * it.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Coordinate;

public interface ed {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$responseId();
    public void realmSet$responseId(String value);
    public String realmGet$questionId();
    public void realmSet$questionId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$createdOnDeviceAt();
    public void realmSet$createdOnDeviceAt(String value);
    public String realmGet$lastModifiedOnDeviceAt();
    public void realmSet$lastModifiedOnDeviceAt(String value);
    public RealmList<Coordinate> realmGet$coordinates();
    public void realmSet$coordinates(RealmList<Coordinate> value);
}
