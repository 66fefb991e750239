/*
 * Holds one string key and one string value as a Realm model. Every getter and setter goes through
 * the realmGet$/realmSet$ accessors, so the same code serves unmanaged instances and a Realm
 * subclass that overrides those accessors.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.eb;
import io.realm.internal.RealmObjectProxy;

public class KeyValuePair extends RealmObject implements eb{

    private String key;
    private String value;

    public KeyValuePair(){
        // Managed proxies bind themselves to their Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    /**
     * On an unmanaged instance these return the plain fields, which stay null until a setter runs;
     * neither has a default.
     */
    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
