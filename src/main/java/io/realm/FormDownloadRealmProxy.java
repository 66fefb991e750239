/*
 * Maps the FormDownload model onto a Realm table with two list columns: new_forms, linking Form
 * rows, and deleted_forms, linking RealmId rows. Each list is read through an OsList taken from
 * the row in proxyState and is cached in its own RealmList field. c() must therefore run first to
 * set proxyState and the column indexes. Static helpers fill an object from JSON, copy one into a
 * Realm through an identity cache, or make an unmanaged copy cut off at a given depth, passing
 * every element to FormRealmProxy or RealmIdRealmProxy. equals and hashCode rest on the same three
 * values read through proxyState.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormDownload;
import com.evrilix.collect.plus.data.model.RealmId;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormDownloadRealmProxy extends FormDownload
        implements RealmObjectProxy, FormDownloadRealmProxyInterface {
    /**
     * Created once at class initialisation and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * This field and proxyState are null until c() sets them. The accessors call through both
     * without checks, so they throw NullPointerException if used first.
     */
    private FormDownloadColumnInfo columnInfo;
    private ProxyState<FormDownload> proxyState;
    /**
     * Each field caches the wrapper built by the first call to its getter. Nothing here clears
     * them, so the getters keep returning the same RealmList objects.
     */
    private RealmList<Form> newFormsRealmList;
    private RealmList<RealmId> deletedFormsRealmList;

    FormDownloadRealmProxy() {
        proxyState.g();
    }

    /**
     * Does nothing when proxyState is already set. Otherwise it takes the column info from the
     * context's c() and passes a(), b(), d() and e() into a new ProxyState in that order.
     */
    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.a_3 realmThreadContext = (BaseRealm.a_3) BaseRealm.f.get();
        this.columnInfo = (FormDownloadColumnInfo) realmThreadContext.c();
        this.proxyState = new ProxyState<FormDownload>(this);
        proxyState.a(realmThreadContext.a());
        proxyState.a(realmThreadContext.b());
        proxyState.a(realmThreadContext.d());
        proxyState.a(realmThreadContext.e());
    }

    /**
     * The wrapper is built over the OsList at newFormsIndex on the first call only.
     */
    @SuppressWarnings("cast")
    public RealmList<Form> realmGet$new_forms() {
        proxyState.a().f();
        // use the cached value if available
        if (newFormsRealmList != null) {
            return newFormsRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.newFormsIndex);
            newFormsRealmList = new RealmList<Form>(Form.class, osList, proxyState.a());
            return newFormsRealmList;
        }
    }

    /**
     * When proxyState.f() is true, the call may stop early or rebuild the list. Otherwise it goes
     * straight to the write after proxyState.a().f(). Either way, each element's row value is
     * written into the OsList at newFormsIndex in list order.
     */
    public void realmSet$new_forms(RealmList<Form> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // If proxyState.d() contains "new_forms", this call becomes a no-op on this route.
            if (proxyState.d().contains("new_forms")) {
                return;
            }
            // A list whose d() is false is copied into a new RealmList. Null and managed Forms
            // stay as they are, and each other Form is swapped for realm.a(item). The list the
            // caller passed is only read.
            if (value != null && !value.d()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<Form> original = value;
                value = new RealmList<Form>();
                for (Form item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.newFormsIndex);
        // Lists of equal length are updated in place, element by element.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Form linkedObject = value.get(i);
                // Each element is cast to RealmObjectProxy. The long written is its ProxyState's
                // b().c(), the same value that hashCode uses for the row index.
                proxyState.checkValidObject(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            // This branch is also reached for null, in which case osList.b() still runs once
            // before the return. For example, a one-form value against an empty stored list lands
            // here because 1 differs from 0.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Form linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    /**
     * Uses the same lazy pattern as new_forms, but over the OsList at deletedFormsIndex with
     * RealmId elements.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmId> realmGet$deleted_forms() {
        proxyState.a().f();
        // use the cached value if available
        if (deletedFormsRealmList != null) {
            return deletedFormsRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.deletedFormsIndex);
            deletedFormsRealmList = new RealmList<RealmId>(RealmId.class, osList, proxyState.a());
            return deletedFormsRealmList;
        }
    }

    /**
     * Follows the new_forms setter step for step, with RealmId elements, the "deleted_forms" key
     * and deletedFormsIndex.
     */
    public void realmSet$deleted_forms(RealmList<RealmId> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("deleted_forms")) {
                return;
            }
            // Non-managed RealmIds are replaced through realm.a(item) in a fresh list; nulls and
            // managed ones pass through unchanged.
            if (value != null && !value.d()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<RealmId> original = value;
                value = new RealmList<RealmId>();
                for (RealmId item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.deletedFormsIndex);
        // Lists of equal length are updated in place, element by element.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmId linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            // Taken for a null value or a size mismatch; with null, osList.b() is the only call
            // made on the list.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmId linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    /**
     * The count 2 matches the two builder.a calls below and the super(2) in the column info. Each
     * column is a list that names its target type, "Form" or "RealmId".
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("FormDownload", 2, 0);
        builder.a("new_forms", RealmFieldType.LIST, "Form");
        builder.a("deleted_forms", RealmFieldType.LIST, "RealmId");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call creates a new FormDownloadColumnInfo resolved against the given schema.
     */
    public static FormDownloadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormDownloadColumnInfo(schemaInfo);
    }

    /**
     * Handles new_forms before deleted_forms. A key missing from json leaves that list as created,
     * and a JSON null sends null to the setter. For example, {"new_forms":[]} clears new_forms,
     * adds nothing and leaves deleted_forms untouched.
     */
    public static FormDownload createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the two list fields. Only keys present in json are listed, and the list goes
        // to createObjectInternal with true.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("new_forms")) {
            excludeFields.add("new_forms");
        }
        if (json.has("deleted_forms")) {
            excludeFields.add("deleted_forms");
        }
        FormDownload obj = realm.createObjectInternal(FormDownload.class, true, excludeFields);

        final FormDownloadRealmProxyInterface objProxy = (FormDownloadRealmProxyInterface) obj;
        if (json.has("new_forms")) {
            if (json.isNull("new_forms")) {
                objProxy.realmSet$new_forms(null);
            } else {
                // The list is cleared first. Each array element must then be a JSONObject, since
                // getJSONObject throws JSONException otherwise. It becomes a Form through
                // FormRealmProxy, with update passed on.
                objProxy.realmGet$new_forms().clear();
                JSONArray array = json.getJSONArray("new_forms");
                for (int i = 0; i < array.length(); i++) {
                    Form item = FormRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$new_forms().add(item);
                }
            }
        }
        if (json.has("deleted_forms")) {
            if (json.isNull("deleted_forms")) {
                objProxy.realmSet$deleted_forms(null);
            } else {
                // Uses the same pattern, with each element built by RealmIdRealmProxy.
                objProxy.realmGet$deleted_forms().clear();
                JSONArray array = json.getJSONArray("deleted_forms");
                for (int i = 0; i < array.length(); i++) {
                    RealmId item = RealmIdRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$deleted_forms().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * A proxy whose realm is non-null throws IllegalArgumentException when that realm's c_3
     * differs from this realm's. It is returned unchanged when the two i() values are equal.
     * Anything else is taken from the cache if present, or built by copy.
     */
    public static FormDownload copyOrUpdate(Realm realm, FormDownload object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.d().a() != null) {
                BaseRealm otherRealm = proxy.d().a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        BaseRealm.a_3 threadContext = (BaseRealm.a_3) BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormDownload) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the managed object through createObjectInternal, with false and no excluded fields.
     * It then copies new_forms and after that deleted_forms; update is only forwarded to the
     * element copies.
     */
    public static FormDownload copy(Realm realm, FormDownload newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormDownload) cachedRealmObject;
        }

        FormDownload realmObject = realm.createObjectInternal(FormDownload.class, false, Collections.<String>emptyList());
        // Stored in the cache before the lists are copied. A later copy or copyOrUpdate call in
        // this file for the same source therefore returns this object instead of creating a second
        // one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        FormDownloadRealmProxyInterface realmObjectSource = (FormDownloadRealmProxyInterface) newObject;
        FormDownloadRealmProxyInterface realmObjectCopy = (FormDownloadRealmProxyInterface) realmObject;

        RealmList<Form> new_formsList = realmObjectSource.realmGet$new_forms();
        // A null source list is skipped, so the copy keeps the list it was created with. Otherwise
        // the copy's list is cleared and refilled in order.
        if (new_formsList != null) {
            RealmList<Form> new_formsRealmList = realmObjectCopy.realmGet$new_forms();
            new_formsRealmList.clear();
            for (int i = 0; i < new_formsList.size(); i++) {
                Form item = new_formsList.get(i);
                // A Form already present in the cache is reused. Others are copied by
                // FormRealmProxy.copyOrUpdate, with the same cache and update flag.
                Form cacheitem = (Form) cache.get(item);
                if (cacheitem != null) {
                    new_formsRealmList.add(cacheitem);
                } else {
                    new_formsRealmList.add(FormRealmProxy.copyOrUpdate(realm, new_formsList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmId> deleted_formsList = realmObjectSource.realmGet$deleted_forms();
        if (deleted_formsList != null) {
            RealmList<RealmId> deleted_formsRealmList = realmObjectCopy.realmGet$deleted_forms();
            deleted_formsRealmList.clear();
            for (int i = 0; i < deleted_formsList.size(); i++) {
                RealmId item = deleted_formsList.get(i);
                // The same rule applies to RealmIds, using RealmIdRealmProxy.copyOrUpdate for
                // items not yet cached.
                RealmId cacheitem = (RealmId) cache.get(item);
                if (cacheitem != null) {
                    deleted_formsRealmList.add(cacheitem);
                } else {
                    deleted_formsRealmList.add(RealmIdRealmProxy.copyOrUpdate(realm, deleted_formsList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Returns null when currentDepth is above maxDepth or the source is null. All nested copies
     * share one cache, which records for each source object its copy and the depth at which it was
     * filled.
     */
    public static FormDownload createDetachedCopy(FormDownload realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FormDownload unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FormDownload();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an object first filled at depth 3 and met again at depth 1 fails 1 >=
                // 3, so the same copy is refilled and its depth lowered to 1. Met again at depth 3
                // or deeper, it is returned as is.
                return (FormDownload) cachedObject.b;
            }
            unmanagedObject = (FormDownload) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        FormDownloadRealmProxyInterface unmanagedCopy = (FormDownloadRealmProxyInterface) unmanagedObject;
        FormDownloadRealmProxyInterface realmSource = (FormDownloadRealmProxyInterface) realmObject;
        // At the limit both lists become null rather than empty, so with maxDepth 0 a copy has no
        // lists at all. With maxDepth 1 the lists are filled, and each element is copied at depth
        // 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$new_forms(null);
        } else {
            RealmList<Form> managednew_formsList = realmSource.realmGet$new_forms();
            RealmList<Form> unmanagednew_formsList = new RealmList<Form>();
            unmanagedCopy.realmSet$new_forms(unmanagednew_formsList);
            int nextDepth = currentDepth + 1;
            int size = managednew_formsList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth stays within maxDepth, because this branch runs only when currentDepth
                // is below it.
                Form item = FormRealmProxy.createDetachedCopy(managednew_formsList.get(i), nextDepth, maxDepth, cache);
                unmanagednew_formsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$deleted_forms(null);
        } else {
            RealmList<RealmId> manageddeleted_formsList = realmSource.realmGet$deleted_forms();
            RealmList<RealmId> unmanageddeleted_formsList = new RealmList<RealmId>();
            unmanagedCopy.realmSet$deleted_forms(unmanageddeleted_formsList);
            int nextDepth = currentDepth + 1;
            int size = manageddeleted_formsList.size();
            for (int i = 0; i < size; i++) {
                // Each RealmId is copied at nextDepth through RealmIdRealmProxy, with the shared
                // cache.
                RealmId item = RealmIdRealmProxy.createDetachedCopy(manageddeleted_formsList.get(i), nextDepth, maxDepth, cache);
                unmanageddeleted_formsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * An object that fails RealmObject.isValid prints "Invalid object". Otherwise only the list
     * sizes appear, for example FormDownload =
     * proxy[{new_forms:RealmList<Form>[2]},{deleted_forms:RealmList<RealmId>[0]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormDownload = proxy[");
        stringBuilder.append("{new_forms:");
        stringBuilder.append("RealmList<Form>[").append(realmGet$new_forms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted_forms:");
        stringBuilder.append("RealmList<RealmId>[").append(realmGet$deleted_forms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's ProxyState. copyOrUpdate and the list setters reach it on other objects
     * through a RealmObjectProxy cast.
     */
    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Combines the realm string, the table string and the row long that equals also compares,
     * starting at 17 and multiplying by 31 at each step. The long is folded by XOR with its upper
     * half, so 7 stays 7 while 4294967297 becomes 4294967296 and casts to 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a plain FormDownload never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        FormDownloadRealmProxy aFormDownload = (FormDownloadRealmProxy)o;

        // A null path on both sides counts as a match; null against non-null does not. The same
        // rule applies to table names.
        String path = proxyState.a().i();
        String otherPath = aFormDownload.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aFormDownload.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aFormDownload.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Keeps the column index of both FormDownload lists for one schema; the accessors read them on
     * each call.
     */
    static final class FormDownloadColumnInfo extends ColumnInfo {
        long newFormsIndex;
        long deletedFormsIndex;

        /**
         * super(2) matches the two columns registered from the "FormDownload" schema entry. Each
         * name is given as both arguments to addColumnDetails.
         */
        FormDownloadColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FormDownload");
            this.newFormsIndex = addColumnDetails("new_forms", "new_forms", objectSchemaInfo);
            this.deletedFormsIndex = addColumnDetails("deleted_forms", "deleted_forms", objectSchemaInfo);
        }

        /**
         * Copies both indexes from src into dst; passing any other ColumnInfo type fails the cast.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final FormDownloadColumnInfo srcInfo = (FormDownloadColumnInfo) src;
            final FormDownloadColumnInfo dstInfo = (FormDownloadColumnInfo) dst;
            dstInfo.newFormsIndex = srcInfo.newFormsIndex;
            dstInfo.deletedFormsIndex = srcInfo.deletedFormsIndex;
        }
    }
}
