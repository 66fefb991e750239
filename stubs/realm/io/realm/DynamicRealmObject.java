/*
 * Stand-in for Realm's DynamicRealmObject (Realm's native core cannot load on this host): an object
 * of an older schema as a migration sees it; never made here (see DynamicRealm).
 */
package io.realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject implements RealmModel {

    private final Map<String, Object> values = new HashMap<>();

    private DynamicRealmObject() {
    }

    public String getString(String field) {
        return (String) values.get(field);
    }

    public void set(String field, Object value) {
        values.put(field, value);
    }

    public void setDate(String field, Date value) {
        set(field, value);
    }
}
