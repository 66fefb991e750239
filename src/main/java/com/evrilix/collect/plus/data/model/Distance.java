package com.evrilix.collect.plus.data.model;

import io.realm.DistanceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A distance with its unit, the answer of a geo-distance question and the unit a question
 * asks for.
 */
public class Distance extends RealmObject implements DistanceRealmProxyInterface {

    private double value;
    private String unit;
    private String unitSymbol;

    public Distance() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getValue() {
        return realmGet$value();
    }

    public void setValue(double value) {
        realmSet$value(value);
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    public String getUnitSymbol() {
        return realmGet$unitSymbol();
    }

    public void setUnitSymbol(String unitSymbol) {
        realmSet$unitSymbol(unitSymbol);
    }

    @Override
    public double realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(double value) {
        this.value = value;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$unit(String value) {
        this.unit = value;
    }

    @Override
    public String realmGet$unitSymbol() {
        return unitSymbol;
    }

    @Override
    public void realmSet$unitSymbol(String value) {
        this.unitSymbol = value;
    }

}
