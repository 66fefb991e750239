/*
 * Realm model holding a single objectId string, read and written through
 * realmGet$objectId/realmSet$objectId so a Realm proxy can back it; OBJECT_ID holds that field's
 * name.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.fz;
import io.realm.internal.RealmObjectProxy;

public class ResponseTeams extends RealmObject implements fz {

    public static final String OBJECT_ID = "objectId";

    private String objectId;

    public ResponseTeams() {
        // Only proxy instances get an injected object context; a plain one starts with objectId
        // null.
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

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }
}
