/*
 * Stand-in for Realm's RealmSchema (Realm's native core cannot load on this host): the classes a
 * migration reshapes; never reached here (see DynamicRealm).
 */
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema s = new RealmObjectSchema();
        classes.put(className, s);
        return s;
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }
}
