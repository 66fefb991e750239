/*
 * Describes a geometry tied to a question and a response by id: a type string, an ordered list of
 * Coordinate objects, a unique id and two device timestamps kept as strings. As in the other
 * models, public accessors delegate to realmGet$/realmSet$ so a Realm-managed subclass can
 * redirect storage. On an unmanaged instance the coordinates list is null until setCoordinates is
 * called.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ed;
import io.realm.internal.RealmObjectProxy;

public class Location extends RealmObject implements ed{

    /**
     * These three values do not name fields of this class, and their case differs: "point" is
     * lowercase while "LineString" and "Polygon" start with a capital, which matters to any
     * case-sensitive String.equals against them.
     */
    public final static String POINT = "point";
    public final static String LINESTRING = "LineString";
    public final static String POLYGON = "Polygon";
    public final static String COORDINATES = "coordinates";
    /**
     * PROVIDER, ACCURACY, LATITUDE and LONGITUDE name no field here, while the remaining constants
     * below match field names exactly (CREATED_TIME_STAMP is "createdOnDeviceAt", UNIQUE_ID is
     * "id").
     */
    public final static String PROVIDER = "provider";
    public final static String ACCURACY = "accuracy";
    public final static String LATITUDE = "latitude";
    public final static String LONGITUDE = "longitude";
    public final static String TYPE= "type";
    public final static String CREATED_TIME_STAMP = "createdOnDeviceAt";
    public final static String LAST_MODIFIED_TIME_STAMP = "lastModifiedOnDeviceAt";
    public final static String UNIQUE_ID = "id";

    private String type;
    /**
     * Ordered list of Coordinate entries; Coordinate must itself be a Realm model for the list to
     * persist, and on an unmanaged instance this is a plain reference that may be null.
     */
    private RealmList<Coordinate> coordinates;
    /**
     * Both device timestamps are Strings, not Dates, so any ordering or comparison depends on the
     * text format callers write into them.
     */
    private String createdOnDeviceAt;
    private String questionId;
    private String responseId;
    private String lastModifiedOnDeviceAt;
    private String id;


    public Location(){
        // Managed proxies bind themselves to their Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCreatedOnDeviceAt() {
        return realmGet$createdOnDeviceAt();
    }

    public void setCreatedOnDeviceAt(String createdOnDeviceAt) {
        realmSet$createdOnDeviceAt(createdOnDeviceAt);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getQuestionId() {
        return realmGet$questionId();
    }

    public void setQuestionId(String questionId) {
        realmSet$questionId(questionId);
    }

    public String getResponseId() {
        return realmGet$responseId();
    }

    public void setResponseId(String responseId) {
        realmSet$responseId(responseId);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public RealmList<Coordinate> getCoordinates() {
        return realmGet$coordinates();
    }

    public void setCoordinates(RealmList<Coordinate> coordinates) {
        realmSet$coordinates(coordinates);
    }

    public String getLastModifiedOnDeviceAt() {
        return realmGet$lastModifiedOnDeviceAt();
    }

    public void setLastModifiedOnDeviceAt(String lastModifiedOnDeviceAt) {
        realmSet$lastModifiedOnDeviceAt(lastModifiedOnDeviceAt);
    }

    /**
     * Declared with a raw RealmList to match the accessor signature; getCoordinates narrows it to
     * RealmList<Coordinate> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$coordinates() {
        return coordinates;
    }

    @Override
    public String realmGet$createdOnDeviceAt() {
        return createdOnDeviceAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lastModifiedOnDeviceAt() {
        return lastModifiedOnDeviceAt;
    }

    @Override
    public String realmGet$questionId() {
        return questionId;
    }

    @Override
    public String realmGet$responseId() {
        return responseId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$coordinates(RealmList coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void realmSet$createdOnDeviceAt(String createdOnDeviceAt) {
        this.createdOnDeviceAt = createdOnDeviceAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastModifiedOnDeviceAt(String lastModifiedOnDeviceAt) {
        this.lastModifiedOnDeviceAt = lastModifiedOnDeviceAt;
    }

    @Override
    public void realmSet$questionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public void realmSet$responseId(String responseId) {
        this.responseId = responseId;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
