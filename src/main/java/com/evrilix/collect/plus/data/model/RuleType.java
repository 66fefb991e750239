/*
 * Stores a rule type as a Realm object with an id, a code string and active and plugin flags; Rule
 * links to it through its ruleType field. The public accessors forward to realmGet$ and realmSet$
 * methods. A Realm proxy overrides those methods to use the stored row, while a plain instance
 * keeps the values in its fields.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.gx;
import io.realm.internal.RealmObjectProxy;

public class RuleType extends RealmObject implements gx {

    public static final String OBJECT_ID = "objectId";
    /**
     * CODE and IS_PLUGIN are the last segments of Rule's "ruleType.code" and "ruleType.isPlugin"
     * paths, so these strings must match the field names.
     */
    public static final String CODE = "code";
    public static final String IS_ACTIVE = "isActive";
    public static final String TITLE = "title";
    public static final String IS_PLUGIN = "isPlugin";

    private String objectId;
    private String code;
    /**
     * Both flags are false on a new instance built with new until a setter changes them.
     */
    private boolean isActive;
    private boolean isPlugin;

    public RuleType() {
        // Managed proxies need their Realm context set up on creation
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

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    public boolean isPlugin() {
        return realmGet$isPlugin();
    }

    public void setPlugin(boolean plugin) {
        realmSet$isPlugin(plugin);
    }

    /**
     * These are the methods a proxy overrides; the getters and setters above go through them so
     * that reads and writes reach the database on managed objects.
     */
    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public boolean realmGet$isPlugin() {
        return isPlugin;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isPlugin(boolean isPlugin) {
        this.isPlugin = isPlugin;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }
}
