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

    /** get(String className). */
    public RealmObjectSchema a(String className) {
        return classes.get(className);
    }

    /** create(String className). */
    public RealmObjectSchema b(String className) {
        RealmObjectSchema s = new RealmObjectSchema();
        classes.put(className, s);
        return s;
    }

    /** contains(String className). */
    public boolean c(String className) {
        return classes.containsKey(className);
    }
}
