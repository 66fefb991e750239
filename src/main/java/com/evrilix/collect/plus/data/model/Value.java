/*
 * Realm-stored object holding one string; the VALUE constant matches the field name so queries can
 * refer to the field through it.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

public class Value extends RealmObject {
    public final static String VALUE = "value";
    public String value;

    public Value() {
    }

    public Value(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
