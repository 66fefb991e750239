/*
 * Maps the Monitor model onto a Realm table row, so each field is read from and written to the row
 * through a column index instead of a Java field. MonitorColumnInfo resolves one index per field
 * from the "Monitor" object schema, and c() binds this proxy to its context, columnInfo and a
 * ProxyState. The realmGet$/realmSet$ accessors then route every value through proxyState and
 * those indices, with the two link lists wrapped in cached RealmLists. The static helpers build
 * the expected schema, fill a new row from JSON, copy an object into a Realm, or make
 * depth-limited unmanaged copies. Equality and hashing use the row's identity rather than its
 * field values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.Monitor;
import com.evrilix.collect.plus.data.model.MonitorValue;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.android.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorProxy extends Monitor
        implements RealmObjectProxy, MonitorProxyInterface {

    /**
     * Holds one column index per persisted Monitor field, nine in all. Each index is the result of
     * passing the field name twice together with the "Monitor" object schema, so the order of
     * these fields does not need to match the schema order.
     */
    static final class MonitorColumnInfo extends io.realm.internal.ColumnInfo {
        long displayValuesIndex;
        long keywordIndex;
        long formIdIndex;
        long isOneTimeIndex;
        long isOfflineSupportIndex;
        long monitoringModeIndex;
        long isShowAllDataIndex;
        long lastResponseTimeStampIndex;
        long monitoringFiltersIndex;

        MonitorColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed to super matches the nine index fields below; adding or removing a
            // persisted field means changing this count and the builder in
            // createExpectedObjectSchemaInfo together.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Monitor");
            this.displayValuesIndex = this.a("displayValues", "displayValues", objectSchemaInfo);
            this.keywordIndex = this.a("keyword", "keyword", objectSchemaInfo);
            this.formIdIndex = this.a("formId", "formId", objectSchemaInfo);
            this.isOneTimeIndex = this.a("isOneTime", "isOneTime", objectSchemaInfo);
            this.isOfflineSupportIndex = this.a("isOfflineSupport", "isOfflineSupport", objectSchemaInfo);
            this.monitoringModeIndex = this.a("monitoringMode", "monitoringMode", objectSchemaInfo);
            this.isShowAllDataIndex = this.a("isShowAllData", "isShowAllData", objectSchemaInfo);
            this.lastResponseTimeStampIndex = this.a("lastResponseTimeStamp", "lastResponseTimeStamp", objectSchemaInfo);
            this.monitoringFiltersIndex = this.a("monitoringFilters", "monitoringFilters", objectSchemaInfo);
        }

        /**
         * Copies every index from src into dst, field by field. Both arguments must be
         * MonitorColumnInfo instances, or the casts throw ClassCastException; a new index field
         * must be added here too or it stays unset in dst.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final MonitorColumnInfo srcInfo = (MonitorColumnInfo) src;
            final MonitorColumnInfo dstInfo = (MonitorColumnInfo) dst;
            dstInfo.displayValuesIndex = srcInfo.displayValuesIndex;
            dstInfo.keywordIndex = srcInfo.keywordIndex;
            dstInfo.formIdIndex = srcInfo.formIdIndex;
            dstInfo.isOneTimeIndex = srcInfo.isOneTimeIndex;
            dstInfo.isOfflineSupportIndex = srcInfo.isOfflineSupportIndex;
            dstInfo.monitoringModeIndex = srcInfo.monitoringModeIndex;
            dstInfo.isShowAllDataIndex = srcInfo.isShowAllDataIndex;
            dstInfo.lastResponseTimeStampIndex = srcInfo.lastResponseTimeStampIndex;
            dstInfo.monitoringFiltersIndex = srcInfo.monitoringFiltersIndex;
        }
    }

    /**
     * Set once by c() from the context; every accessor depends on it, so no accessor may run
     * before c().
     */
    private MonitorColumnInfo columnInfo;
    private ProxyState<Monitor> proxyState;
    /**
     * Created by the first realmGet$displayValues() call and returned by every later call, so all
     * callers share one RealmList over the row's link list.
     */
    private RealmList<MonitorValue> displayValuesCache;
    private RealmList<KeyValuePair> monitoringFiltersCache;
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo() always returns the same
     * instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    MonitorProxy() {
        proxyState.g();
    }

    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (MonitorColumnInfo) context.c();
        this.proxyState = new ProxyState<Monitor>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public RealmList<MonitorValue> realmGet$displayValues() {
        // The same proxyState.a().f() call comes first in every getter and in the row-writing half
        // of every setter.
        proxyState.a().f();
        // use the cached value if available
        if (displayValuesCache != null) {
            return displayValuesCache;
        } else {
            // The list is fetched from the row only when the cache is empty; the RealmList built
            // here wraps that OsList together with proxyState.a().
            OsList osList = proxyState.b().d(columnInfo.displayValuesIndex);
            displayValuesCache = new RealmList<MonitorValue>(MonitorValue.class, osList, proxyState.a());
            return displayValuesCache;
        }
    }

    @Override
    public void realmSet$displayValues(RealmList<MonitorValue> value) {
        // Inside the branch guarded by proxyState.f(), the setter does nothing unless
        // proxyState.c() is true and "displayValues" is absent from proxyState.d(). When a
        // non-null list fails its d() test, the elements are moved into a fresh list: null and
        // managed items are kept as they are, each other item is replaced by realm.a(item), and
        // the caller's list is left as it was.
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("displayValues")) {
                return;
            }
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<MonitorValue> original = value;
                value = new RealmList<MonitorValue>();
                for (MonitorValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.displayValuesIndex);
        // Two paths keep the link list in step with value. With three stored links and a new list
        // of three, the three slots are overwritten by position; with a new list of five, the list
        // is emptied and five links are appended. Each element is passed to proxyState.a first and
        // must be a RealmObjectProxy, since its d().b().c() is read.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MonitorValue linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            // Otherwise we should remove all the references and add the whole list again.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MonitorValue linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    @Override
    public String realmGet$keyword() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.keywordIndex);
    }

    @Override
    public void realmSet$keyword(String value) {
        // Strings are written by one of two paths. Inside the proxyState.f() branch, the write
        // goes through the row's table b() using row.c() with a trailing true, and does nothing
        // when proxyState.c() is false; otherwise a null value goes to c(index) and any other
        // value to a(index, value).
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.keywordIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.keywordIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.keywordIndex);
        } else {
            proxyState.b().a(columnInfo.keywordIndex, value);
        }
    }

    @Override
    public String realmGet$formId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.formIdIndex);
    }

    @Override
    public void realmSet$formId(String value) {
        // Same two-path write as realmSet$keyword, aimed at the formId column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.formIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.formIdIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.formIdIndex);
        } else {
            proxyState.b().a(columnInfo.formIdIndex, value);
        }
    }

    @Override
    public boolean realmGet$isOneTime() {
        proxyState.a().f();
        return proxyState.b().h(columnInfo.isOneTimeIndex);
    }

    @Override
    public void realmSet$isOneTime(boolean value) {
        // Booleans take the same two paths as the string setters but need no null branch, since a
        // primitive cannot be null.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isOneTimeIndex, row.c(), value, true);
            return;
        }

        proxyState.a().f();
        proxyState.b().a(columnInfo.isOneTimeIndex, value);
    }

    @Override
    public boolean realmGet$isOfflineSupport() {
        proxyState.a().f();
        return proxyState.b().h(columnInfo.isOfflineSupportIndex);
    }

    @Override
    public void realmSet$isOfflineSupport(boolean value) {
        // Same boolean write pattern as realmSet$isOneTime, for the isOfflineSupport column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isOfflineSupportIndex, row.c(), value, true);
            return;
        }

        proxyState.a().f();
        proxyState.b().a(columnInfo.isOfflineSupportIndex, value);
    }

    @Override
    public String realmGet$monitoringMode() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.monitoringModeIndex);
    }

    @Override
    public void realmSet$monitoringMode(String value) {
        // Same nullable string write pattern as realmSet$keyword, for the monitoringMode column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.monitoringModeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.monitoringModeIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.monitoringModeIndex);
        } else {
            proxyState.b().a(columnInfo.monitoringModeIndex, value);
        }
    }

    @Override
    public boolean realmGet$isShowAllData() {
        proxyState.a().f();
        return proxyState.b().h(columnInfo.isShowAllDataIndex);
    }

    @Override
    public void realmSet$isShowAllData(boolean value) {
        // Same boolean write pattern as realmSet$isOneTime, for the isShowAllData column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isShowAllDataIndex, row.c(), value, true);
            return;
        }

        proxyState.a().f();
        proxyState.b().a(columnInfo.isShowAllDataIndex, value);
    }

    @Override
    public Date realmGet$lastResponseTimeStamp() {
        proxyState.a().f();
        // When the row's b(index) test is true the getter returns null and k(index) is never
        // called.
        if (proxyState.b().b(columnInfo.lastResponseTimeStampIndex)) {
            return null;
        }
        return proxyState.b().k(columnInfo.lastResponseTimeStampIndex);
    }

    @Override
    public void realmSet$lastResponseTimeStamp(Date value) {
        // Same two-path write as the string setters: a null Date takes the overloads without a
        // value, and any other Date is passed on as is.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.lastResponseTimeStampIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.lastResponseTimeStampIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.lastResponseTimeStampIndex);
        } else {
            proxyState.b().a(columnInfo.lastResponseTimeStampIndex, value);
        }
    }

    @Override
    public RealmList<KeyValuePair> realmGet$monitoringFilters() {
        // Works like realmGet$displayValues, caching one RealmList over the monitoringFilters link
        // list.
        proxyState.a().f();
        // use the cached value if available
        if (monitoringFiltersCache != null) {
            return monitoringFiltersCache;
        } else {
            OsList osList = proxyState.b().d(columnInfo.monitoringFiltersIndex);
            monitoringFiltersCache = new RealmList<KeyValuePair>(KeyValuePair.class, osList, proxyState.a());
            return monitoringFiltersCache;
        }
    }

    @Override
    public void realmSet$monitoringFilters(RealmList<KeyValuePair> value) {
        // Mirrors realmSet$displayValues for KeyValuePair links: the same early return when
        // "monitoringFilters" is in proxyState.d(), the same rebuilding of a list that fails its
        // d() test, and the same overwrite-by-position or clear-and-append choice below.
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("monitoringFilters")) {
                return;
            }
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<KeyValuePair> original = value;
                value = new RealmList<KeyValuePair>();
                for (KeyValuePair item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.monitoringFiltersIndex);
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyValuePair linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            // Otherwise we should remove all the references and add the whole list again.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyValuePair linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the columns in the same order as MonitorColumnInfo: two LIST columns linking to
        // MonitorValue and KeyValuePair, three STRING, three BOOLEAN and one DATE. Only the three
        // BOOLEAN columns pass true as their last flag, and these are the same three fields that
        // JSON import refuses to set to null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Monitor", 9, 0);
        builder.a("displayValues", RealmFieldType.LIST, "MonitorValue");
        builder.a("keyword", RealmFieldType.STRING, false, false, false);
        builder.a("formId", RealmFieldType.STRING, false, false, false);
        builder.a("isOneTime", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isOfflineSupport", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("monitoringMode", RealmFieldType.STRING, false, false, false);
        builder.a("isShowAllData", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("lastResponseTimeStamp", RealmFieldType.DATE, false, false, false);
        builder.a("monitoringFilters", RealmFieldType.LIST, "KeyValuePair");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static MonitorColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new MonitorColumnInfo(osSchemaInfo);
    }

    public static Monitor createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Each list key present in the JSON is added to excludeFields before realm.a creates the
        // object, and is then filled by hand below; keys missing from the JSON leave their fields
        // as created.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("displayValues")) {
            excludeFields.add("displayValues");
        }
        if (json.has("monitoringFilters")) {
            excludeFields.add("monitoringFilters");
        }
        Monitor obj = realm.a(Monitor.class, true, excludeFields);
        final MonitorProxyInterface objProxy = (MonitorProxyInterface) obj;
        if (json.has("displayValues")) {
            // A JSON null clears the link list through the setter. An array first empties the
            // list, then builds each element with
            // MonitorValueRealmProxy.createOrUpdateUsingJsonObject, passing the same update flag,
            // and appends it; an empty array leaves the list empty.
            if (json.isNull("displayValues")) {
                objProxy.realmSet$displayValues(null);
            } else {
                objProxy.realmGet$displayValues().clear();
                JSONArray array = json.getJSONArray("displayValues");
                for (int i = 0; i < array.length(); i++) {
                    MonitorValue item = MonitorValueRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$displayValues().add(item);
                }
            }
        }
        if (json.has("keyword")) {
            if (json.isNull("keyword")) {
                objProxy.realmSet$keyword(null);
            } else {
                objProxy.realmSet$keyword(json.getString("keyword"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                objProxy.realmSet$formId(null);
            } else {
                objProxy.realmSet$formId(json.getString("formId"));
            }
        }
        if (json.has("isOneTime")) {
            // isOneTime, isOfflineSupport and isShowAllData are primitive booleans, so a JSON null
            // throws IllegalArgumentException instead of being stored. Fields handled before the
            // throw stay written.
            if (json.isNull("isOneTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOneTime' to null.");
            } else {
                objProxy.realmSet$isOneTime(json.getBoolean("isOneTime"));
            }
        }
        if (json.has("isOfflineSupport")) {
            if (json.isNull("isOfflineSupport")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOfflineSupport' to null.");
            } else {
                objProxy.realmSet$isOfflineSupport(json.getBoolean("isOfflineSupport"));
            }
        }
        if (json.has("monitoringMode")) {
            if (json.isNull("monitoringMode")) {
                objProxy.realmSet$monitoringMode(null);
            } else {
                objProxy.realmSet$monitoringMode(json.getString("monitoringMode"));
            }
        }
        if (json.has("isShowAllData")) {
            if (json.isNull("isShowAllData")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShowAllData' to null.");
            } else {
                objProxy.realmSet$isShowAllData(json.getBoolean("isShowAllData"));
            }
        }
        if (json.has("lastResponseTimeStamp")) {
            if (json.isNull("lastResponseTimeStamp")) {
                objProxy.realmSet$lastResponseTimeStamp(null);
            } else {
                // Two encodings are accepted: a string goes through JsonUtils.a, and anything else
                // is read with getLong and taken as milliseconds since the epoch, so a number that
                // getLong cannot convert throws JSONException.
                Object timestamp = json.get("lastResponseTimeStamp");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastResponseTimeStamp(JsonUtils.a((String) timestamp));
                } else {
                    objProxy.realmSet$lastResponseTimeStamp(new Date(json.getLong("lastResponseTimeStamp")));
                }
            }
        }
        if (json.has("monitoringFilters")) {
            // Handled the same way as displayValues, with each element built by
            // KeyValuePairRealmProxy.createOrUpdateUsingJsonObject.
            if (json.isNull("monitoringFilters")) {
                objProxy.realmSet$monitoringFilters(null);
            } else {
                objProxy.realmGet$monitoringFilters().clear();
                JSONArray array = json.getJSONArray("monitoringFilters");
                for (int i = 0; i < array.length(); i++) {
                    KeyValuePair item = KeyValuePairRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$monitoringFilters().add(item);
                }
            }
        }
        return obj;
    }


    public static Monitor copyOrUpdate(Realm realm, Monitor object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy already attached to a realm is checked first. A differing c_3 value throws
        // IllegalArgumentException, and equal i() values return the object unchanged, so nothing
        // is copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().a() != null) {
                final BaseRealm otherRealm = realmObjectProxy.d().a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // An object already copied during this operation is returned from the cache; otherwise
        // copy builds a new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Monitor) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Monitor copy(Realm realm, Monitor newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returning the cached copy keeps one source object from producing two rows when it is
        // reached more than once in a single copy.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Monitor) realmObjectProxy;
        }

        // The new object is put into the cache before the lists are copied, so any lookup of
        // newObject in the same cache during the nested copies finds this copy rather than making
        // a second one.
        Monitor realmObject = realm.a(Monitor.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final MonitorProxyInterface realmObjectSource = (MonitorProxyInterface) newObject;
        final MonitorProxyInterface realmObjectCopy = (MonitorProxyInterface) realmObject;
        RealmList<MonitorValue> displayValuesList = realmObjectSource.realmGet$displayValues();
        // A null source list is skipped and the copy's list keeps its initial contents; otherwise
        // the copy's list is emptied, and each element is either reused from the cache or copied
        // through MonitorValueRealmProxy.copyOrUpdate.
        if (displayValuesList != null) {
            RealmList<MonitorValue> displayValuesRealmList = realmObjectCopy.realmGet$displayValues();
            displayValuesRealmList.clear();
            for (int i = 0; i < displayValuesList.size(); i++) {
                MonitorValue displayValuesItem = displayValuesList.get(i);
                MonitorValue cachemonitorValue = (MonitorValue) cache.get(displayValuesItem);
                if (cachemonitorValue != null) {
                    displayValuesRealmList.add(cachemonitorValue);
                } else {
                    displayValuesRealmList.add(MonitorValueRealmProxy.copyOrUpdate(realm, displayValuesItem, update, cache));
                }
            }
        }
        // Scalar fields are copied through the interface accessors, so the source may be a plain
        // Monitor or another proxy.
        realmObjectCopy.realmSet$keyword(realmObjectSource.realmGet$keyword());
        realmObjectCopy.realmSet$formId(realmObjectSource.realmGet$formId());
        realmObjectCopy.realmSet$isOneTime(realmObjectSource.realmGet$isOneTime());
        realmObjectCopy.realmSet$isOfflineSupport(realmObjectSource.realmGet$isOfflineSupport());
        realmObjectCopy.realmSet$monitoringMode(realmObjectSource.realmGet$monitoringMode());
        realmObjectCopy.realmSet$isShowAllData(realmObjectSource.realmGet$isShowAllData());
        realmObjectCopy.realmSet$lastResponseTimeStamp(realmObjectSource.realmGet$lastResponseTimeStamp());
        RealmList<KeyValuePair> monitoringFiltersList = realmObjectSource.realmGet$monitoringFilters();
        // Same cache-or-copy loop as displayValues, using KeyValuePairRealmProxy.copyOrUpdate for
        // missing elements.
        if (monitoringFiltersList != null) {
            RealmList<KeyValuePair> monitoringFiltersRealmList = realmObjectCopy.realmGet$monitoringFilters();
            monitoringFiltersRealmList.clear();
            for (int i = 0; i < monitoringFiltersList.size(); i++) {
                KeyValuePair monitoringFiltersItem = monitoringFiltersList.get(i);
                KeyValuePair cachekeyValuePair = (KeyValuePair) cache.get(monitoringFiltersItem);
                if (cachekeyValuePair != null) {
                    monitoringFiltersRealmList.add(cachekeyValuePair);
                } else {
                    monitoringFiltersRealmList.add(KeyValuePairRealmProxy.copyOrUpdate(realm, monitoringFiltersItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    public static Monitor createDetachedCopy(Monitor realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input, which is what nested elements beyond the
        // limit become inside the detached lists.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Monitor unmanagedObject;
        // The cache records the shallowest depth at which each managed object was copied. An
        // object first reached at depth 2 with maxDepth 2 gets null lists; reached again at depth
        // 1, 1 is below 2, so the same unmanaged instance is reused, its depth lowered to 1, and
        // its lists refilled with children at depth 2. A revisit at an equal or deeper depth
        // returns the cached copy as is.
        if (cachedObject == null) {
            unmanagedObject = new Monitor();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (Monitor)cachedObject.b;
            }
            unmanagedObject = (Monitor)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final MonitorProxyInterface unmanagedCopy = (MonitorProxyInterface) unmanagedObject;
        final MonitorProxyInterface realmSource = (MonitorProxyInterface) realmObject;
        // At maxDepth the list fields become null rather than empty, while the scalar fields below
        // are still copied.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$displayValues(null);
        } else {
            RealmList<MonitorValue> managedDisplayValuesList = realmSource.realmGet$displayValues();
            RealmList<MonitorValue> unmanagedDisplayValuesList = new RealmList<MonitorValue>();
            // The empty list is attached to the copy before it is filled, and each element is
            // detached one level deeper through MonitorValueRealmProxy.createDetachedCopy.
            unmanagedCopy.realmSet$displayValues(unmanagedDisplayValuesList);
            int nextDepth = currentDepth + 1;
            int size = managedDisplayValuesList.size();
            for (int i = 0; i < size; i++) {
                MonitorValue item = MonitorValueRealmProxy.createDetachedCopy(managedDisplayValuesList.get(i), nextDepth, maxDepth, cache);
                unmanagedDisplayValuesList.add(item);
            }
        }
        unmanagedCopy.realmSet$keyword(realmSource.realmGet$keyword());
        unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());
        unmanagedCopy.realmSet$isOneTime(realmSource.realmGet$isOneTime());
        unmanagedCopy.realmSet$isOfflineSupport(realmSource.realmGet$isOfflineSupport());
        unmanagedCopy.realmSet$monitoringMode(realmSource.realmGet$monitoringMode());
        unmanagedCopy.realmSet$isShowAllData(realmSource.realmGet$isShowAllData());
        unmanagedCopy.realmSet$lastResponseTimeStamp(realmSource.realmGet$lastResponseTimeStamp());
        // Same depth rule as displayValues, with elements detached through
        // KeyValuePairRealmProxy.createDetachedCopy.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$monitoringFilters(null);
        } else {
            RealmList<KeyValuePair> managedMonitoringFiltersList = realmSource.realmGet$monitoringFilters();
            RealmList<KeyValuePair> unmanagedMonitoringFiltersList = new RealmList<KeyValuePair>();
            unmanagedCopy.realmSet$monitoringFilters(unmanagedMonitoringFiltersList);
            int nextDepth = currentDepth + 1;
            int size = managedMonitoringFiltersList.size();
            for (int i = 0; i < size; i++) {
                KeyValuePair item = KeyValuePairRealmProxy.createDetachedCopy(managedMonitoringFiltersList.get(i), nextDepth, maxDepth, cache);
                unmanagedMonitoringFiltersList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // For an object that RealmObject.isValid rejects, the fixed text is returned and no field
        // is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Monitor = proxy[");
        stringBuilder.append("{displayValues:");
        // Lists are printed only by size, so three links appear as "RealmList<MonitorValue>[3]";
        // null strings and dates print as "null".
        stringBuilder.append("RealmList<MonitorValue>[").append(realmGet$displayValues().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyword:");
        stringBuilder.append(realmGet$keyword() != null ? realmGet$keyword() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOneTime:");
        stringBuilder.append(realmGet$isOneTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOfflineSupport:");
        stringBuilder.append(realmGet$isOfflineSupport());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{monitoringMode:");
        stringBuilder.append(realmGet$monitoringMode() != null ? realmGet$monitoringMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShowAllData:");
        stringBuilder.append(realmGet$isShowAllData());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastResponseTimeStamp:");
        stringBuilder.append(realmGet$lastResponseTimeStamp() != null ? realmGet$lastResponseTimeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{monitoringFilters:");
        stringBuilder.append("RealmList<KeyValuePair>[").append(realmGet$monitoringFilters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares: the realm's i(), the table's h() and
        // the row's c(). The long row value is folded into an int by XORing its two halves, so row
        // 5 adds 5 and values under 2^32 add their own low bits.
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
        // Only another MonitorProxy can be equal; a plain Monitor with the same field values never
        // is.
        if (o == null || getClass() != o.getClass()) return false;

        MonitorProxy aMonitor = (MonitorProxy)o;

        String path = proxyState.a().i();
        String otherPath = aMonitor.proxyState.a().i();
        // Null-safe comparison: two null values count as equal, and a null against a non-null
        // value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aMonitor.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm and table matching, the row values decide; field contents are never compared.
        if (proxyState.b().c() != aMonitor.proxyState.b().c()) return false;

        return true;
    }
}
