/*
 * Declares a getter and setter pair for each of the eight Query properties, which fi implements
 * against a bound row. fi's copy, update and detached-copy code casts both bound proxies and plain
 * Query instances to this interface to move values field by field.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.QueryCondition;

import java.util.Date;

public interface fj {

    public String realmGet$objectId();

    /**
     * Its only use on an unbound object is in createDetachedCopy; on a bound fi this setter throws
     * RealmException.
     */
    public void realmSet$objectId(String value);


    public String realmGet$formId();

    public void realmSet$formId(String value);


    public String realmGet$monitoringFormId();

    public void realmSet$monitoringFormId(String value);


    public String realmGet$operator();

    public void realmSet$operator(String value);


    public boolean realmGet$isActive();

    public void realmSet$isActive(boolean value);


    public Date realmGet$updatedAt();

    public void realmSet$updatedAt(Date value);


    public Date realmGet$createdAt();

    public void realmSet$createdAt(Date value);


    public RealmList<QueryCondition> realmGet$queryConditions();

    public void realmSet$queryConditions(RealmList<QueryCondition> value);

}
