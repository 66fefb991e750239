/*
 * Stores an invitation record with three string fields as a Realm model. The public getters and
 * setters never touch the fields directly; they go through the realmGet$/realmSet$ accessors, so a
 * Realm-generated subclass that overrides those accessors reads and writes the database, while a
 * plain instance just uses its own fields.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.dx;
import io.realm.internal.RealmObjectProxy;

public class InvitationCode extends RealmObject implements dx{

    /**
     * Each constant's value is the exact field name, so it can be passed wherever a field-name
     * string is expected, such as a query; renaming a field means updating the matching constant
     * too.
     */
    public final static String OBJECTID = "objectId";
    public final static String NAME = "name";
    public final static String CODE = "code";

    private String objectId;
    private String name;
    private String code;

    public InvitationCode(){
        // Managed proxies bind themselves to their Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }
}
