package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.fb;
import io.realm.internal.RealmObjectProxy;

/**
 * One point of a geo-polygon answer, in drawing order.
 */
public class PolygonCoordinate extends RealmObject implements fb {

    private int position;
    private Location location;

    public PolygonCoordinate() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public Location getLocation() {
        return realmGet$location();
    }

    public void setLocation(Location location) {
        realmSet$location(location);
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(int value) {
        this.position = value;
    }

    @Override
    public Location realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(Location value) {
        this.location = value;
    }

}
