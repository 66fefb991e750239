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

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return RealmQuery.of(Collections.<DynamicRealmObject>emptyList(), null);
    }

    public void delete(String className) {
    }
}
