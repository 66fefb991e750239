/*
 * Binds an Entity model to a stored row with five columns: an id string, three nullable strings
 * and a list of links to DependencyRequiredValue objects. Each accessor reads or writes the row
 * held in proxyState, using column indexes resolved once into EntityColumnInfo. The list accessor
 * caches its RealmList wrapper in a field. The static methods bring data in:
 * createOrUpdateUsingJsonObject reads JSON, and copyOrUpdate either overwrites an existing row
 * found by id through update or fills a new object through copy. createDetachedCopy goes the other
 * way, building plain Entity instances down to a depth limit, and all of these share caches keyed
 * by source object so a nested object is handled once per call graph.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.DependencyRequiredValue;
import com.evrilix.collect.plus.data.model.Entity;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntityRealmProxy extends Entity
    implements RealmObjectProxy, EntityRealmProxyInterface {

  /**
   * Holds the column index of each of the five Entity fields, looked up by field name in the
   * "Entity" schema entry when constructed; every accessor below reads these numbers instead of
   * resolving names on each call.
   */
  static final class EntityColumnInfo extends ColumnInfo {
    long idColumnIndex;
    long entityTypeColumnIndex;
    long entityIdColumnIndex;
    long queryTypeColumnIndex;
    long matchValueColumnIndex;

    EntityColumnInfo(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Entity");
      this.idColumnIndex = a("id", "id", objectSchemaInfo);
      this.entityTypeColumnIndex = a("entityType", "entityType", objectSchemaInfo);
      this.entityIdColumnIndex = a("entityId", "entityId", objectSchemaInfo);
      this.queryTypeColumnIndex = a("queryType", "queryType", objectSchemaInfo);
      this.matchValueColumnIndex = a("matchValue", "matchValue", objectSchemaInfo);
    }

    /**
     * Copies all five indexes from rawSrc into rawDst; both arguments must be EntityColumnInfo
     * instances or the casts throw ClassCastException.
     */
    @Override
    protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final EntityColumnInfo src = (EntityColumnInfo) rawSrc;
      final EntityColumnInfo dst = (EntityColumnInfo) rawDst;
      dst.idColumnIndex = src.idColumnIndex;
      dst.entityTypeColumnIndex = src.entityTypeColumnIndex;
      dst.entityIdColumnIndex = src.entityIdColumnIndex;
      dst.queryTypeColumnIndex = src.queryTypeColumnIndex;
      dst.matchValueColumnIndex = src.matchValueColumnIndex;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
   * every caller sees the same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private EntityColumnInfo columnInfo;
  /**
   * Stays null until c() runs; c() returns early once it is set, so the thread context is read at
   * most once per instance.
   */
  private ProxyState<Entity> proxyState;
  /**
   * Filled by the first realmGet$matchValue call and returned by every later one, so all callers
   * of this proxy share one RealmList instance for the column.
   */
  private RealmList<DependencyRequiredValue> matchValueList;

  EntityRealmProxy() {
    proxyState.g();
  }

  /**
   * Copies the values of the per-thread BaseRealm.f context into a new ProxyState and takes the
   * column info from the same context, cast to EntityColumnInfo. The static methods below call
   * objectContext.a with the realm, row and column info just before constructing a proxy, and call
   * f() on the context in a finally block afterwards, so this must run within that window.
   */
  @Override
  public void c() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    this.columnInfo = (EntityColumnInfo) context.c();
    this.proxyState = new ProxyState<Entity>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  /**
   * Like every accessor here, it calls f() on the Realm from proxyState before touching the row;
   * the string is read by the column index cached in columnInfo.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.idColumnIndex);
  }

  /**
   * Returns quietly only when proxyState.f() is true; otherwise any call throws RealmException,
   * even one passing the current id, because no comparison is made.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.f()) {
      return;
    }
    proxyState.a().f();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$entityType() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.entityTypeColumnIndex);
  }

  /**
   * Two write paths. When proxyState.f() holds, the value is written only if proxyState.c() is
   * also true, straight through the row's table with the row index and a trailing true argument.
   * Otherwise the row itself is used, with null sent to row.c(column) because the string setter
   * only receives non-null values.
   */
  @Override
  public void realmSet$entityType(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.entityTypeColumnIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.entityTypeColumnIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.entityTypeColumnIndex);
      return;
    }
    proxyState.b().a(columnInfo.entityTypeColumnIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$entityId() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.entityIdColumnIndex);
  }

  /**
   * Same two write paths as realmSet$entityType, applied to the entityId column.
   */
  @Override
  public void realmSet$entityId(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.entityIdColumnIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.entityIdColumnIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.entityIdColumnIndex);
      return;
    }
    proxyState.b().a(columnInfo.entityIdColumnIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$queryType() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.queryTypeColumnIndex);
  }

  /**
   * Same two write paths as realmSet$entityType, applied to the queryType column.
   */
  @Override
  public void realmSet$queryType(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.queryTypeColumnIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.queryTypeColumnIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.queryTypeColumnIndex);
      return;
    }
    proxyState.b().a(columnInfo.queryTypeColumnIndex, value);
  }

  /**
   * Builds the RealmList over the column's OsList on the first call, bound to the Realm from
   * proxyState, and keeps it in matchValueList.
   */
  @Override
  public RealmList<DependencyRequiredValue> realmGet$matchValue() {
    proxyState.a().f();
    // use the cached value if available
    if (matchValueList != null) {
      return matchValueList;
    } else {
      OsList osList = proxyState.b().d(columnInfo.matchValueColumnIndex);
      matchValueList = new RealmList<DependencyRequiredValue>(DependencyRequiredValue.class, osList, proxyState.a());
      return matchValueList;
    }
  }

  /**
   * When proxyState.f() holds, the call returns without writing unless proxyState.c() is true and
   * "matchValue" is absent from proxyState.d(). On that path a list failing value.d() is rebuilt,
   * keeping null and managed items as they are and replacing every other item with realm.a(item).
   * The write below then runs on the rebuilt list.
   */
  @Override
  public void realmSet$matchValue(RealmList<DependencyRequiredValue> value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("matchValue")) {
        return;
      }
      // The rebuilt list keeps the source order, so positions match the input when written below.
      if (value != null && !value.d()) {
        Realm realm = (Realm) proxyState.a();
        RealmList<DependencyRequiredValue> original = value;
        value = new RealmList<DependencyRequiredValue>();
        for (DependencyRequiredValue item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    proxyState.a().f();
    // The native list is fetched fresh here rather than through matchValueList; both write paths
    // go through osList directly.
    OsList osList = proxyState.b().d(columnInfo.matchValueColumnIndex);

    // Equal lengths: replace the elements in place.
    if (value != null && value.size() == osList.c()) {
      // Each item is first passed to proxyState.a and must then be a RealmObjectProxy, because its
      // row index is read through its own proxy state before being written at position i.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DependencyRequiredValue linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
      }
    } else {
      // Reached when value is null or its size differs from osList.c(). For example, with 2 new
      // items and 3 stored links this branch runs, while 2 against 2 takes the in-place loop above
      // and writes positions 0 and 1. osList.b() is called with no arguments before the null
      // check, so a null value returns right after that call.
      osList.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DependencyRequiredValue linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).d().b().c());
      }
    }
  }

  /**
   * Declares five properties for the "Entity" class: id as a STRING with its first two flags true,
   * three STRING fields with all flags false, and matchValue as a LIST whose element class is
   * DependencyRequiredValue.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Entity", 5, 0);
    builder.a("id", RealmFieldType.STRING, true, true, false);
    builder.a("entityType", RealmFieldType.STRING, false, false, false);
    builder.a("entityId", RealmFieldType.STRING, false, false, false);
    builder.a("queryType", RealmFieldType.STRING, false, false, false);
    builder.a("matchValue", RealmFieldType.LIST, "DependencyRequiredValue");
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * The lookups happen in the EntityColumnInfo constructor, so schemaInfo must contain an "Entity"
   * entry with all five field names.
   */
  public static EntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new EntityColumnInfo(schemaInfo);
  }

  /**
   * With update set, the row index comes from table.o for a JSON null id or from table.b with the
   * id string, and any index other than -1L is wrapped in a new proxy. Otherwise, or on -1L, a new
   * object is obtained from realm.a keyed by the JSON id. Then each field present in the JSON is
   * written, with JSON null written as null; fields absent from the JSON are not touched.
   */
  public static Entity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Passed to realm.a on the create path; "matchValue" is added only when the JSON carries that
    // key, since the list is filled from the array further down.
    final List<String> excludeFields = new ArrayList<String>(1);
    Entity obj = null;
    if (update) {
      Table table = realm.c(Entity.class);
      long pkColumnIndex = ((EntityColumnInfo) realm.m().c(Entity.class)).idColumnIndex;
      long rowIndex;
      if (json.isNull("id")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The context is set only around the constructor call, and f() sits in finally so it runs
        // even if construction throws.
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(Entity.class), false, Collections.<String> emptyList());
          obj = new EntityRealmProxy();
        } finally {
          objectContext.f();
        }
      }
    }
    if (obj == null) {
      if (json.has("matchValue")) {
        excludeFields.add("matchValue");
      }
      // the primary key of the JSON object is unknown
      if (!json.has("id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
      // A JSON null id is tested with isNull first so it reaches realm.a as a Java null key
      // instead of going through getString.
      if (json.isNull("id")) {
        obj = (EntityRealmProxy) realm.a(Entity.class, null, true, excludeFields);
      } else {
        obj = (EntityRealmProxy) realm.a(Entity.class, json.getString("id"), true, excludeFields);
      }
    }

    final EntityRealmProxyInterface objProxy = (EntityRealmProxyInterface) obj;
    if (json.has("entityType")) {
      if (json.isNull("entityType")) {
        objProxy.realmSet$entityType(null);
      } else {
        ((EntityRealmProxyInterface) obj).realmSet$entityType((String) json.getString("entityType"));
      }
    }
    if (json.has("entityId")) {
      if (json.isNull("entityId")) {
        objProxy.realmSet$entityId(null);
      } else {
        ((EntityRealmProxyInterface) obj).realmSet$entityId((String) json.getString("entityId"));
      }
    }
    if (json.has("queryType")) {
      if (json.isNull("queryType")) {
        objProxy.realmSet$queryType(null);
      } else {
        ((EntityRealmProxyInterface) obj).realmSet$queryType((String) json.getString("queryType"));
      }
    }
    // A JSON null goes through realmSet$matchValue(null). An array replaces the list contents: the
    // list is cleared, then each element is created or updated through
    // DependencyRequiredValueProxy with the same update flag and appended in array order, so an
    // array of 2 objects leaves exactly 2 items.
    if (json.has("matchValue")) {
      if (json.isNull("matchValue")) {
        objProxy.realmSet$matchValue(null);
      } else {
        objProxy.realmGet$matchValue().clear();
        JSONArray array = json.getJSONArray("matchValue");
        for (int i = 0; i < array.length(); i++) {
          DependencyRequiredValue item = DependencyRequiredValueProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$matchValue().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Returns object itself when it is a proxy whose Realm has the same i() string as realm, after
   * first throwing IllegalArgumentException if their c_3 values differ. Otherwise a cached result
   * is returned. With update set, the id is looked up as in createOrUpdateUsingJsonObject: a hit
   * is wrapped, cached and passed to update, and -1L clears canUpdate so copy runs instead.
   */
  @SuppressWarnings("cast")
  public static Entity copyOrUpdate(Realm realm, Entity object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.d().a() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Matching i() strings end the method here: no copy is made and the cache is not touched.
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.f.get();
    // Cache keys are the source objects, so an object reached twice during one copy maps to the
    // same managed result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Entity) cachedRealmObject;
    }

    Entity realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c(Entity.class);
      long pkColumnIndex = ((EntityColumnInfo) realm.m().c(Entity.class)).idColumnIndex;
      String value = ((EntityRealmProxyInterface) object).realmGet$id();
      long rowIndex;
      if (value == null) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          threadContext.a(realm, table.i(rowIndex), realm.m().c(Entity.class), false, Collections.<String> emptyList());
          realmObject = new EntityRealmProxy();
          // Cached before update runs, so any lookup of object in the same cache during the update
          // already returns this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          threadContext.f();
        }
      }
    }

    // On a miss copy still receives the original update flag, so nested items are passed to
    // DependencyRequiredValueProxy.copyOrUpdate with update still set.
    return (canUpdate) ? update(realm, realmObject, object, cache)
        : copy(realm, object, update, cache);
  }

  /**
   * Obtains the managed object from realm.a keyed by the source's id, then copies the three
   * strings and rebuilds matchValue. Each item is taken from the cache when already copied,
   * otherwise from DependencyRequiredValueProxy.copyOrUpdate with the same update flag.
   */
  public static Entity copy(Realm realm, Entity newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Entity) cachedRealmObject;
    }

    Entity realmObject = realm.a(Entity.class, ((EntityRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
    // Cached before the list is processed, so the cache already maps newObject while its items are
    // copied.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((EntityRealmProxyInterface) realmObject).realmSet$entityType(((EntityRealmProxyInterface) newObject).realmGet$entityType());
    ((EntityRealmProxyInterface) realmObject).realmSet$entityId(((EntityRealmProxyInterface) newObject).realmGet$entityId());
    ((EntityRealmProxyInterface) realmObject).realmSet$queryType(((EntityRealmProxyInterface) newObject).realmGet$queryType());

    RealmList<DependencyRequiredValue> matchValueList = ((EntityRealmProxyInterface) newObject).realmGet$matchValue();
    // A null source list leaves the managed list as obtained; otherwise the managed list is
    // cleared and refilled in source order.
    if (matchValueList != null) {
      RealmList<DependencyRequiredValue> matchValueRealmList = ((EntityRealmProxyInterface) realmObject).realmGet$matchValue();
      matchValueRealmList.clear();
      for (int i = 0; i < matchValueList.size(); i++) {
        DependencyRequiredValue matchValueItem =  matchValueList.get(i);
        DependencyRequiredValue cacheitem = (DependencyRequiredValue) cache.get(matchValueItem);
        if (cacheitem != null) {
          matchValueRealmList.add((DependencyRequiredValue) cacheitem);
        } else {
          matchValueRealmList.add(DependencyRequiredValueProxy.copyOrUpdate(realm, matchValueItem, update, cache));
        }
      }
    }
    return realmObject;
  }

  /**
   * Returns null past maxDepth or for null input. The cache keeps each object's copy with the
   * smallest depth it was reached at: a visit at the same or greater depth returns the cached copy
   * as is, while a shallower visit reuses it, records the new depth and refills it so its links
   * can go deeper. For example, with maxDepth 2 an object first met at depth 2 gets a null list;
   * met again at depth 1, it is refilled and its items are copied at depth 2.
   */
  public static Entity createDetachedCopy(Entity realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Entity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Entity();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (Entity) cachedObject.b;
      }
      unmanagedObject = (Entity) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    ((EntityRealmProxyInterface) unmanagedObject).realmSet$id(((EntityRealmProxyInterface) realmObject).realmGet$id());
    ((EntityRealmProxyInterface) unmanagedObject).realmSet$entityType(((EntityRealmProxyInterface) realmObject).realmGet$entityType());
    ((EntityRealmProxyInterface) unmanagedObject).realmSet$entityId(((EntityRealmProxyInterface) realmObject).realmGet$entityId());
    ((EntityRealmProxyInterface) unmanagedObject).realmSet$queryType(((EntityRealmProxyInterface) realmObject).realmGet$queryType());
    // At maxDepth the links are not followed, and the list is set to null rather than to an empty
    // list.
    if (currentDepth == maxDepth) {
      ((EntityRealmProxyInterface) unmanagedObject).realmSet$matchValue(null);
    } else {
      RealmList<DependencyRequiredValue> managedmatchValueList = ((EntityRealmProxyInterface) realmObject).realmGet$matchValue();
      // Items are added after the list is set on the copy; since nextDepth never exceeds maxDepth
      // here, a null element comes only from a null item in the managed list.
      RealmList<DependencyRequiredValue> unmanagedmatchValueList = new RealmList<DependencyRequiredValue>();
      ((EntityRealmProxyInterface) unmanagedObject).realmSet$matchValue(unmanagedmatchValueList);
      int nextDepth = currentDepth + 1;
      int size = managedmatchValueList.size();
      for (int i = 0; i < size; i++) {
        DependencyRequiredValue item = DependencyRequiredValueProxy.createDetachedCopy(managedmatchValueList.get(i), nextDepth, maxDepth, cache);
        unmanagedmatchValueList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Overwrites the three strings unconditionally, nulls included, and reconciles matchValue; id is
   * not written, since copyOrUpdate found realmObject by that id. Nested items come from the cache
   * when present, otherwise from copyOrUpdate with update forced to true.
   */
  static Entity update(Realm realm, Entity realmObject, Entity newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((EntityRealmProxyInterface) realmObject).realmSet$entityType(((EntityRealmProxyInterface) newObject).realmGet$entityType());
    ((EntityRealmProxyInterface) realmObject).realmSet$entityId(((EntityRealmProxyInterface) newObject).realmGet$entityId());
    ((EntityRealmProxyInterface) realmObject).realmSet$queryType(((EntityRealmProxyInterface) newObject).realmGet$queryType());
    RealmList<DependencyRequiredValue> matchValueList = ((EntityRealmProxyInterface) newObject).realmGet$matchValue();
    RealmList<DependencyRequiredValue> matchValueRealmList = ((EntityRealmProxyInterface) realmObject).realmGet$matchValue();
    // A null source list falls to the else branch and only clears the managed list. Equal sizes,
    // e.g. 3 and 3, replace each slot with set(i, ...), while 2 new items against 3 stored ones
    // clear the list and append 2.
    if (matchValueList != null && matchValueList.size() == matchValueRealmList.size()) {
      // Equal lengths: replace the elements in place.
      int objects = matchValueList.size();
      for (int i = 0; i < objects; i++) {
        DependencyRequiredValue linkedObject = matchValueList.get(i);
        DependencyRequiredValue cache_matchValueitem = (DependencyRequiredValue) cache.get(linkedObject);
        if (cache_matchValueitem != null) {
          matchValueRealmList.set(i, cache_matchValueitem);
        } else {
          matchValueRealmList.set(i, DependencyRequiredValueProxy.copyOrUpdate(realm, linkedObject, true, cache));
        }
      }
    } else {
      matchValueRealmList.clear();
      if (matchValueList != null) {
        for (int i = 0; i < matchValueList.size(); i++) {
          DependencyRequiredValue matchValueItem =  matchValueList.get(i);
          DependencyRequiredValue cacheitem = (DependencyRequiredValue) cache.get(matchValueItem);
          if (cacheitem != null) {
            matchValueRealmList.add((DependencyRequiredValue) cacheitem);
          } else {
            matchValueRealmList.add(DependencyRequiredValueProxy.copyOrUpdate(realm, matchValueItem, true, cache));
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Prints Invalid object when RealmObject.isValid is false; otherwise each string, with null
   * shown as null, and only the size of matchValue, e.g. Entity =
   * proxy[{id:a},{entityType:null},{entityId:b},{queryType:c},{matchValue:RealmList<DependencyRequiredValue>[2]}].
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Entity = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{entityType:");
    stringBuilder.append(realmGet$entityType() != null ? realmGet$entityType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{entityId:");
    stringBuilder.append(realmGet$entityId() != null ? realmGet$entityId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{queryType:");
    stringBuilder.append(realmGet$queryType() != null ? realmGet$queryType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{matchValue:");
    stringBuilder.append("RealmList<DependencyRequiredValue>[").append(realmGet$matchValue().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * copyOrUpdate and realmSet$matchValue read this on other proxies to reach their Realm and their
   * row index.
   */
  @Override
  public ProxyState<?> d() {
    return proxyState;
  }

  /**
   * Combines the Realm's i() string, the string from the row's table h() and the row index with
   * the 17/31 scheme, folding the 64-bit index as its upper half XOR its lower half; these are the
   * same three values equals compares, so equal proxies hash alike.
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

  /**
   * Equal only for the same class with the same Realm i() string, the same table h() string and
   * the same row index; a null string matches only null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    EntityRealmProxy aEntity = (EntityRealmProxy)o;

    String path = proxyState.a().i();
    String otherPath = aEntity.proxyState.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aEntity.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aEntity.proxyState.b().c()) return false;

    return true;
  }

}
