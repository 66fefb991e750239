/*
 * Stand-in for Realm's DynamicRealm (Realm's native core cannot load on this host): the type a
 * migration receives. The in-memory store never holds an older schema, so no DynamicRealm is ever
 * made and these members only let the app's Migration compile.
 */
package io.realm;

import java.util.Collections;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    private DynamicRealm() {
    }

    /** getSchema(). */
    public RealmSchema m() {
        return schema;
    }

    /** where(String className). */
    public RealmQuery<DynamicRealmObject> a(String className) {
        return RealmQuery.of(Collections.<DynamicRealmObject>emptyList(), null);
    }

    /** delete(String className). */
    public void b(String className) {
    }
}
