/*
 * Stand-in for Realm's RealmObjectSchema (Realm's native core cannot load on this host): one class
 * as a migration reshapes it, keeping only its field names; never reached here (see DynamicRealm).
 */
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final Set<String> fields = new LinkedHashSet<>();

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        fields.add(name);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema schema) {
        fields.add(name);
        return this;
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema schema) {
        fields.add(name);
        return this;
    }

    public RealmObjectSchema removeField(String name) {
        fields.remove(name);
        return this;
    }

    public RealmObjectSchema renameField(String from, String to) {
        fields.remove(from);
        fields.add(to);
        return this;
    }

    public RealmObjectSchema setRequired(String name, boolean required) {
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String name) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        return this;
    }
}
