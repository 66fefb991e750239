/*
 * Stand-in for Realm's RealmMigration (Realm's native core cannot load on this host). The in-memory
 * store never holds an older schema, so no migration is ever run.
 */
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
