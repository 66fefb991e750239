/*
 * Backs the TabularColumn model with a row in a Realm table. The nested a_2 maps the ten property
 * names to column indexes, and the static schema describes those columns. The instance getters and
 * setters read and write the current row through the proxy state c. Static methods build or update
 * managed objects from JSON or from another TabularColumn, looking up existing rows by the string
 * key _id when updating, and make unmanaged copies up to a depth limit. Accessors need c() to have
 * run first, because it fills b and c from the object context that the update paths prepare just
 * before constructing a proxy.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.TabularColumn;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class he extends TabularColumn
    implements RealmObjectProxy, hf {

    /**
     * Resolves each TabularColumn property to a column index once, so accessors index the row by a
     * stored long instead of by name. Fields a through j follow the same order as the properties
     * declared in b().
     */
    static final class a_2 extends ColumnInfo {

        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        a_2(OsSchemaInfo schemaInfo) {
            // The count 10 matches the ten names looked up below and the property count passed to
            // the schema builder in b().
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TabularColumn");
            this.a = a("_id", "_id", objectSchemaInfo);
            this.b = a("column_id", "column_id", objectSchemaInfo);
            this.c = a("column_number", "column_number", objectSchemaInfo);
            this.d = a("label", "label", objectSchemaInfo);
            this.e = a("response_id", "response_id", objectSchemaInfo);
            this.f = a("question_id", "question_id", objectSchemaInfo);
            this.g = a("tabular_id", "tabular_id", objectSchemaInfo);
            this.h = a("tabular_title", "tabular_title", objectSchemaInfo);
            this.i = a("tabular_answered", "tabular_answered", objectSchemaInfo);
            this.j = a("created_timestamp", "created_timestamp", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    /**
     * Built once when the class loads; a() returns this same instance every time.
     */
    private static final OsObjectSchemaInfo a = b();

    /**
     * b and c stay null until c() runs, so accessors, hashCode and equals all depend on that call
     * having happened.
     */
    private a_2 b;
    private ProxyState<TabularColumn> c;

    he() {
        c.g();
    }

    @Override
    public void c() {
        if (this.c != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The column indexes are taken from the context rather than resolved again; the cast
        // requires the context to hold an a_2.
        this.b = (a_2) context.c();
        this.c = new ProxyState<TabularColumn>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        c.a().f();
        return (java.lang.String) c.b().l(b.a);
    }

    /**
     * When c.f() is true the call does nothing; otherwise it always throws, so _id can never be
     * changed through this method.
     */
    public void realmSet$_id(String value) {
        if (c.f()) {
            return;
        }
        c.a().f();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$column_id() {
        c.a().f();
        return (java.lang.String) c.b().l(b.b);
    }

    /**
     * String setters have two write paths. When c.f() is true, the value is written only if c.c()
     * is also true, through the row's table with the row's c() value and a true last flag;
     * otherwise it is dropped. When c.f() is false, c.a().f() runs first, then null goes to
     * c.b().c(index) and any other string to c.b().a(index, value).
     */
    public void realmSet$column_id(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.b, row.c(), true);
            } else {
                row.b().a(b.b, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.b);
        } else {
            c.b().a(b.b, value);
        }
    }

    /**
     * The stored value is read as a long and narrowed by the int cast, so a value outside int
     * range would wrap.
     */
    public int realmGet$column_number() {
        c.a().f();
        return (int) c.b().g(b.c);
    }

    /**
     * Primitive setters follow the same two paths as the string setters but have no null branch,
     * since the value cannot be null.
     */
    public void realmSet$column_number(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            row.b().a(b.c, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.c, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$label() {
        c.a().f();
        return (java.lang.String) c.b().l(b.d);
    }

    public void realmSet$label(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.d, row.c(), true);
            } else {
                row.b().a(b.d, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.d);
        } else {
            c.b().a(b.d, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$response_id() {
        c.a().f();
        return (java.lang.String) c.b().l(b.e);
    }

    public void realmSet$response_id(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.e, row.c(), true);
            } else {
                row.b().a(b.e, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.e);
        } else {
            c.b().a(b.e, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$question_id() {
        c.a().f();
        return (java.lang.String) c.b().l(b.f);
    }

    public void realmSet$question_id(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.f, row.c(), true);
            } else {
                row.b().a(b.f, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.f);
        } else {
            c.b().a(b.f, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tabular_id() {
        c.a().f();
        return (java.lang.String) c.b().l(b.g);
    }

    public void realmSet$tabular_id(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.g, row.c(), true);
            } else {
                row.b().a(b.g, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.g);
        } else {
            c.b().a(b.g, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tabular_title() {
        c.a().f();
        return (java.lang.String) c.b().l(b.h);
    }

    public void realmSet$tabular_title(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.h, row.c(), true);
            } else {
                row.b().a(b.h, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.h);
        } else {
            c.b().a(b.h, value);
        }
    }

    public boolean realmGet$tabular_answered() {
        c.a().f();
        return (boolean) c.b().h(b.i);
    }

    public void realmSet$tabular_answered(boolean value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            row.b().a(b.i, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.i, value);
    }

    public long realmGet$created_timestamp() {
        c.a().f();
        return (long) c.b().g(b.j);
    }

    public void realmSet$created_timestamp(long value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            row.b().a(b.j, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.j, value);
    }

    /**
     * Declares the ten properties in the same order that a_2 looks them up. Only _id has the first
     * two flags set, and the last flag is set on exactly column_number, tabular_answered and
     * created_timestamp, the three fields the JSON import refuses to set to null.
     */
    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TabularColumn", 10, 0);
        builder.a("_id", RealmFieldType.STRING, true, true, false);
        builder.a("column_id", RealmFieldType.STRING, false, false, false);
        builder.a("column_number", RealmFieldType.INTEGER, false, false, true);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        builder.a("response_id", RealmFieldType.STRING, false, false, false);
        builder.a("question_id", RealmFieldType.STRING, false, false, false);
        builder.a("tabular_id", RealmFieldType.STRING, false, false, false);
        builder.a("tabular_title", RealmFieldType.STRING, false, false, false);
        builder.a("tabular_answered", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("created_timestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Builds or updates a managed TabularColumn from json. With update true it first looks for a
     * row with the same _id and, if one is found, wraps it in a new proxy; otherwise it creates an
     * object with that _id. Then each field present in json is written, and absent keys leave the
     * value as it is. For example, with update true and {"_id":"x","label":null} matching an
     * existing row, only label becomes null.
     */
    public static TabularColumn a(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        TabularColumn obj = null;
        if (update) {
            Table table = realm.c(TabularColumn.class);
            a_2 columnInfo = (a_2) realm.m().c(TabularColumn.class);
            // Index a of a_2 is the _id column, the key searched below.
            long pkColumnIndex = columnInfo.a;
            long rowIndex;
            if (json.isNull("_id")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("_id"));
            }
            // -1 means no row with this primary key
            if (rowIndex != -1L) {
                // The context is filled with this realm and the found row just before the proxy is
                // constructed, and objectContext.f() sits in finally so it still runs if
                // construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(TabularColumn.class), false, Collections.<String> emptyList());
                    obj = new he();
                } finally {
                    objectContext.f();
                }
            }
        }
        // Reached when update is false or no row matched. Only then is the "_id" key required, and
        // a json without it is rejected.
        if (obj == null) {
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (he) realm.a(TabularColumn.class, null, true, excludeFields);
                } else {
                    obj = (he) realm.a(TabularColumn.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // Writes go through hf whether obj came from the row lookup or from realm.a.
        final hf objProxy = (hf) obj;
        if (json.has("column_id")) {
            if (json.isNull("column_id")) {
                objProxy.realmSet$column_id(null);
            } else {
                objProxy.realmSet$column_id((String) json.getString("column_id"));
            }
        }
        // Unlike the string fields, a JSON null for this int field throws IllegalArgumentException
        // instead of writing; tabular_answered and created_timestamp below behave the same way.
        if (json.has("column_number")) {
            if (json.isNull("column_number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'column_number' to null.");
            } else {
                objProxy.realmSet$column_number((int) json.getInt("column_number"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                objProxy.realmSet$label(null);
            } else {
                objProxy.realmSet$label((String) json.getString("label"));
            }
        }
        if (json.has("response_id")) {
            if (json.isNull("response_id")) {
                objProxy.realmSet$response_id(null);
            } else {
                objProxy.realmSet$response_id((String) json.getString("response_id"));
            }
        }
        if (json.has("question_id")) {
            if (json.isNull("question_id")) {
                objProxy.realmSet$question_id(null);
            } else {
                objProxy.realmSet$question_id((String) json.getString("question_id"));
            }
        }
        if (json.has("tabular_id")) {
            if (json.isNull("tabular_id")) {
                objProxy.realmSet$tabular_id(null);
            } else {
                objProxy.realmSet$tabular_id((String) json.getString("tabular_id"));
            }
        }
        if (json.has("tabular_title")) {
            if (json.isNull("tabular_title")) {
                objProxy.realmSet$tabular_title(null);
            } else {
                objProxy.realmSet$tabular_title((String) json.getString("tabular_title"));
            }
        }
        if (json.has("tabular_answered")) {
            if (json.isNull("tabular_answered")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tabular_answered' to null.");
            } else {
                objProxy.realmSet$tabular_answered((boolean) json.getBoolean("tabular_answered"));
            }
        }
        if (json.has("created_timestamp")) {
            if (json.isNull("created_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_timestamp' to null.");
            } else {
                objProxy.realmSet$created_timestamp((long) json.getLong("created_timestamp"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed TabularColumn for object. A proxy already held by a realm with the same
     * c_3 and the same i() string is returned as it is, and one whose realm has a different c_3 is
     * refused. Otherwise the cache is checked. Then, with update true, a row with the same _id is
     * looked up: if found, its proxy is overwritten field by field by the four-argument a(...);
     * otherwise b(...) creates a new object.
     */
    public static TabularColumn a(Realm realm, TabularColumn object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().a() != null) {
                BaseRealm otherRealm = realmObjectProxy.d().a();
                // Objects from a realm whose c_3 differs are rejected before anything is written.
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // cache maps each source object to the proxy made for it in this call chain, so an object
        // reached twice yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TabularColumn) cachedRealmObject;
        }
        TabularColumn realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(TabularColumn.class);
            a_2 columnInfo = (a_2) realm.m().c(TabularColumn.class);
            long pkColumnIndex = columnInfo.a;
            String value = ((hf) object).realmGet$_id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, value);
            }
            // No row has this _id, so the method falls back to creating a new object even though
            // update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(TabularColumn.class), false, Collections.<String> emptyList());
                    realmObject = new he();
                    // The proxy is cached under the source object before its fields are
                    // overwritten.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        return (canUpdate) ? a(realm, realmObject, object, cache)
            : b(realm, object, update, cache);
    }

    /**
     * Creates a new object in realm with newObject's _id and copies the other nine fields onto it.
     * The new object is cached before the copy, so a later lookup of the same source returns it
     * instead of making a second one. _id is fixed at creation, which is why it is not in the
     * copied list.
     */
    public static TabularColumn b(Realm realm, TabularColumn newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TabularColumn) cachedRealmObject;
        }
        TabularColumn realmObject = realm.a(TabularColumn.class, ((hf) newObject).realmGet$_id(), false, Collections.<String> emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        hf realmObjectSource = (hf) newObject;
        hf realmObjectCopy = (hf) realmObject;
        realmObjectCopy.realmSet$column_id(realmObjectSource.realmGet$column_id());
        realmObjectCopy.realmSet$column_number(realmObjectSource.realmGet$column_number());
        realmObjectCopy.realmSet$label(realmObjectSource.realmGet$label());
        realmObjectCopy.realmSet$response_id(realmObjectSource.realmGet$response_id());
        realmObjectCopy.realmSet$question_id(realmObjectSource.realmGet$question_id());
        realmObjectCopy.realmSet$tabular_id(realmObjectSource.realmGet$tabular_id());
        realmObjectCopy.realmSet$tabular_title(realmObjectSource.realmGet$tabular_title());
        realmObjectCopy.realmSet$tabular_answered(realmObjectSource.realmGet$tabular_answered());
        realmObjectCopy.realmSet$created_timestamp(realmObjectSource.realmGet$created_timestamp());
        return realmObject;
    }

    /**
     * Makes an unmanaged copy of realmObject, or returns null when realmObject is null or
     * currentDepth exceeds maxDepth. cache records the shallowest depth at which each source was
     * copied.
     */
    public static TabularColumn a(TabularColumn realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final TabularColumn unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TabularColumn();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as it is. Example:
            // cached at depth 1 and requested at 3, the cached copy is returned; cached at 3 and
            // requested at 1, the same instance is refilled and its depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                @SuppressWarnings("unchecked")
                final TabularColumn results = (TabularColumn) cachedObject.b;
                return results;
            }
            unmanagedObject = (TabularColumn) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final hf unmanagedCopy = (hf) unmanagedObject;
        final hf realmSource = (hf) realmObject;
        // Unlike the managed copies, _id is copied here too, because the target is a plain new
        // TabularColumn.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$column_id(realmSource.realmGet$column_id());
        unmanagedCopy.realmSet$column_number(realmSource.realmGet$column_number());
        unmanagedCopy.realmSet$label(realmSource.realmGet$label());
        unmanagedCopy.realmSet$response_id(realmSource.realmGet$response_id());
        unmanagedCopy.realmSet$question_id(realmSource.realmGet$question_id());
        unmanagedCopy.realmSet$tabular_id(realmSource.realmGet$tabular_id());
        unmanagedCopy.realmSet$tabular_title(realmSource.realmGet$tabular_title());
        unmanagedCopy.realmSet$tabular_answered(realmSource.realmGet$tabular_answered());
        unmanagedCopy.realmSet$created_timestamp(realmSource.realmGet$created_timestamp());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except _id on realmObject with newObject's values and returns
     * realmObject. The key is left alone because the row was found by it and realmSet$_id refuses
     * changes.
     */
    static TabularColumn a(Realm realm, TabularColumn realmObject, TabularColumn newObject,
        Map<RealmModel, RealmObjectProxy> cache) {
        hf realmObjectTarget = (hf) realmObject;
        hf realmObjectSource = (hf) newObject;
        realmObjectTarget.realmSet$column_id(realmObjectSource.realmGet$column_id());
        realmObjectTarget.realmSet$column_number(realmObjectSource.realmGet$column_number());
        realmObjectTarget.realmSet$label(realmObjectSource.realmGet$label());
        realmObjectTarget.realmSet$response_id(realmObjectSource.realmGet$response_id());
        realmObjectTarget.realmSet$question_id(realmObjectSource.realmGet$question_id());
        realmObjectTarget.realmSet$tabular_id(realmObjectSource.realmGet$tabular_id());
        realmObjectTarget.realmSet$tabular_title(realmObjectSource.realmGet$tabular_title());
        realmObjectTarget.realmSet$tabular_answered(realmObjectSource.realmGet$tabular_answered());
        realmObjectTarget.realmSet$created_timestamp(realmObjectSource.realmGet$created_timestamp());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid prints as "Invalid object" without any field
        // being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like "TabularColumn =
        // proxy[{_id:x},{column_id:null},...,{created_timestamp:0}]", with null strings written as
        // the text null.
        StringBuilder stringBuilder = new StringBuilder("TabularColumn = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{column_id:");
        stringBuilder.append(realmGet$column_id() != null ? realmGet$column_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{column_number:");
        stringBuilder.append(realmGet$column_number());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{response_id:");
        stringBuilder.append(realmGet$response_id() != null ? realmGet$response_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question_id:");
        stringBuilder.append(realmGet$question_id() != null ? realmGet$question_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tabular_id:");
        stringBuilder.append(realmGet$tabular_id() != null ? realmGet$tabular_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tabular_title:");
        stringBuilder.append(realmGet$tabular_title() != null ? realmGet$tabular_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tabular_answered:");
        stringBuilder.append(realmGet$tabular_answered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_timestamp:");
        stringBuilder.append(realmGet$created_timestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return c;
    }

    @Override
    public int hashCode() {
        String realmName = c.a().i();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when both are he instances and match in realm i() string,
        // table h() string and row c() value, with null strings on both sides counting as equal.
        // Rows are compared, not field values, so two rows holding identical data are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        he aTabularColumn = (he)o;

        String path = c.a().i();
        String otherPath = aTabularColumn.c.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aTabularColumn.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.b().c() != aTabularColumn.c.b().c()) return false;

        return true;
    }

}
