package com.evrilix.collect.plus.data.model;

import io.realm.EntityRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * One condition of a filter dependency: the entity it looks at and the values that match.
 */
public class Entity extends RealmObject implements EntityRealmProxyInterface {

    private String id;
    private String entityType;
    private String entityId;
    private String queryType;
    private RealmList<DependencyRequiredValue> matchValue;

    public Entity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getQueryType() {
        return realmGet$queryType();
    }

    public void setQueryType(String queryType) {
        realmSet$queryType(queryType);
    }

    public RealmList<DependencyRequiredValue> getMatchValue() {
        return realmGet$matchValue();
    }

    public void setMatchValue(RealmList<DependencyRequiredValue> matchValue) {
        realmSet$matchValue(matchValue);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$entityType() {
        return entityType;
    }

    @Override
    public void realmSet$entityType(String value) {
        this.entityType = value;
    }

    @Override
    public String realmGet$entityId() {
        return entityId;
    }

    @Override
    public void realmSet$entityId(String value) {
        this.entityId = value;
    }

    @Override
    public String realmGet$queryType() {
        return queryType;
    }

    @Override
    public void realmSet$queryType(String value) {
        this.queryType = value;
    }

    @Override
    public RealmList<DependencyRequiredValue> realmGet$matchValue() {
        return matchValue;
    }

    @Override
    public void realmSet$matchValue(RealmList<DependencyRequiredValue> value) {
        this.matchValue = value;
    }

}
