/*
 * Stand-in for Realm's RealmConfiguration (Realm's native core cannot load on this host): which
 * store a Realm opens (default.realm under the app's files folder), with the schema version and
 * migration the app sets. The in-memory store always holds the current schema, so the migration
 * never runs.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final String path;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder b) {
        path = b.directory == null ? "default.realm" : new File(b.directory, "default.realm").getAbsolutePath();
        schemaVersion = b.schemaVersion;
        migration = b.migration;
    }

    String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory = Realm.applicationContext == null ? null : Realm.applicationContext.getFilesDir();
        private long schemaVersion;
        private RealmMigration migration;

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
