/*
 * Realm model holding an objectId, an _id, a createdAt date and a boolean isValue. As in the other
 * models here, the public accessors go through realmGet$/realmSet$ so a Realm proxy can supply
 * stored values. The constructor injects the object context only when the instance is a
 * RealmObjectProxy.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.ft;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmId extends RealmObject implements ft {

    public static final String OBJECT_ID = "objectId";

    public static final String CREATED_AT = "createdAt";

    /**
     * Names createdAtTemp, which is not a field declared in this class, unlike OBJECT_ID and
     * CREATED_AT.
     */
    public static final String CREATED_AT_TMP = "createdAtTemp";

    private Date createdAt;

    private String _id;

    private boolean isValue;

    private String objectId;

    public RealmId() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    /**
     * The setter is setValue and the getter isValue, while the stored field and its realm
     * accessors use the name isValue.
     */
    public void setValue(boolean value) {
        realmSet$isValue(value);
    }

    public boolean isValue() {
        return realmGet$isValue();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public boolean realmGet$isValue() {
        return isValue;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$isValue(boolean isValue) {
        this.isValue = isValue;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }
}
