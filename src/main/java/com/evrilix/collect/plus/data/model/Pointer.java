package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.ez;
import io.realm.internal.RealmObjectProxy;

/**
 * A Parse pointer: {"__type": "Pointer", "className": ..., "objectId": ...}.
 */
public class Pointer extends RealmObject implements ez {

    private String className;
    private String __type;
    private String objectId;

    public Pointer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getClassName() {
        return realmGet$className();
    }

    public void setClassName(String className) {
        realmSet$className(className);
    }

    public String get__type() {
        return realmGet$__type();
    }

    public void set__type(String __type) {
        realmSet$__type(__type);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    @Override
    public String realmGet$className() {
        return className;
    }

    @Override
    public void realmSet$className(String value) {
        this.className = value;
    }

    @Override
    public String realmGet$__type() {
        return __type;
    }

    @Override
    public void realmSet$__type(String value) {
        this.__type = value;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public void realmSet$objectId(String value) {
        this.objectId = value;
    }

}
