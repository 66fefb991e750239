/*
 * Stores a FilterEntity in a row of a Realm table. Each realmGet$ or realmSet$ accessor reads or
 * writes one column through proxyState, using column indexes held in a FilterEntityColumnInfo that
 * c() takes from the context returned by BaseRealm.f.get(). The static schema builder declares
 * eight columns, with uniqueId as the string key used for row lookups and parentIds as a list of
 * Identifier links. createOrUpdateUsingJsonObject and copyOrUpdate either wrap an existing row
 * found by uniqueId or create a new one, then copy the other fields through the setters.
 * createDetachedCopy fills a plain FilterEntity up to a depth limit. Identifier items in parentIds
 * are passed to ds.a, and the copy methods share a cache map that links each source object to its
 * result.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Identifier;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class cw extends FilterEntity
    implements RealmObjectProxy, cx {

  /**
   * Holds the column index of each of the eight FilterEntity fields, resolved by name from the
   * FilterEntity entry of the given schema. Every accessor in cw reads its column index from here,
   * so these must be set before any getter or setter runs.
   */
  static final class FilterEntityColumnInfo extends ColumnInfo {
    long uniqueIdIndex;
    long labelIndex;
    long aliasIndex;
    long levelIndex;
    long updatedAtIndex;
    long parentIdsIndex;
    long questionIdIndex;
    long typeIndex;

    FilterEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // The count passed up matches the eight index fields assigned below. A new field needs a
      // larger count, an assignment here and a line in the copy method.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FilterEntity");
      this.uniqueIdIndex = a("uniqueId", "uniqueId", objectSchemaInfo);
      this.labelIndex = a("label", "label", objectSchemaInfo);
      this.aliasIndex = a("alias", "alias", objectSchemaInfo);
      this.levelIndex = a("level", "level", objectSchemaInfo);
      this.updatedAtIndex = a("updatedAt", "updatedAt", objectSchemaInfo);
      this.parentIdsIndex = a("parentIds", "parentIds", objectSchemaInfo);
      this.questionIdIndex = a("questionId", "questionId", objectSchemaInfo);
      this.typeIndex = a("type", "type", objectSchemaInfo);
    }

    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final FilterEntityColumnInfo src_ = (FilterEntityColumnInfo) src;
      final FilterEntityColumnInfo dst_ = (FilterEntityColumnInfo) dst;
      dst_.uniqueIdIndex = src_.uniqueIdIndex;
      dst_.labelIndex = src_.labelIndex;
      dst_.aliasIndex = src_.aliasIndex;
      dst_.levelIndex = src_.levelIndex;
      dst_.updatedAtIndex = src_.updatedAtIndex;
      dst_.parentIdsIndex = src_.parentIdsIndex;
      dst_.questionIdIndex = src_.questionIdIndex;
      dst_.typeIndex = src_.typeIndex;
    }
  }

  /**
   * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Stays null until c() runs, and every accessor dereferences it, so c() must come first.
   */
  private FilterEntityColumnInfo columnInfo;
  private ProxyState<FilterEntity> proxyState;
  /**
   * Caches the RealmList built on the first realmGet$parentIds call, so later calls return the
   * same instance instead of wrapping the column again.
   */
  private RealmList<Identifier> parentIdsList;

  cw() {
    proxyState.g();
  }

  @Override
  public void c() {
    // Returns at once when proxyState already exists, so a second call keeps the first context and
    // column info.
    if (this.proxyState != null) {
      return;
    }
    // createOrUpdateUsingJsonObject and copyOrUpdate call objectContext.a(...) just before new
    // cw() and objectContext.f() in a finally block after it. That is how these calls get the
    // column info and the four values passed on to proxyState.
    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    this.columnInfo = (FilterEntityColumnInfo) context.c();
    this.proxyState = new ProxyState<FilterEntity>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  @Override
  public String realmGet$uniqueId() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.uniqueIdIndex);
  }

  @Override
  public void realmSet$uniqueId(String value) {
    // Write-once key: in the branch where proxyState.f() is true the value is dropped, and
    // otherwise the call ends in a RealmException. The key can therefore only be supplied when the
    // row is created, as copy and createOrUpdateUsingJsonObject do through realm.a.
    if (proxyState.f()) {
      // default value of the primary key is always ignored.
      return;
    }

    proxyState.a().f();
    throw new io.realm.exceptions.RealmException("Primary key field 'uniqueId' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$label() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.labelIndex);
  }

  @Override
  public void realmSet$label(String value) {
    // Two write paths. The first, taken when proxyState.f() is true, writes through the row's
    // table with a trailing true and returns early, and does nothing at all when proxyState.c() is
    // false. The second keeps null apart from a real value because each goes to a different row
    // call. The alias, updatedAt, questionId and type setters follow the same shape.
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.labelIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.labelIndex, row.c(), value, true);
      return;
    }
    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.labelIndex);
      return;
    }
    proxyState.b().a(columnInfo.labelIndex, value);
  }

  @Override
  public String realmGet$alias() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.aliasIndex);
  }

  @Override
  public void realmSet$alias(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.aliasIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.aliasIndex, row.c(), value, true);
      return;
    }
    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.aliasIndex);
      return;
    }
    proxyState.b().a(columnInfo.aliasIndex, value);
  }

  @Override
  public int realmGet$level() {
    proxyState.a().f();
    return (int) proxyState.b().g(columnInfo.levelIndex);
  }

  @Override
  public void realmSet$level(int value) {
    // level is an int, so there is no null branch here. createOrUpdateUsingJsonObject throws on a
    // JSON null for level before it would reach this setter.
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.levelIndex, row.c(), value, true);
      return;
    }
    proxyState.a().f();
    proxyState.b().a(columnInfo.levelIndex, value);
  }

  @Override
  public Date realmGet$updatedAt() {
    proxyState.a().f();
    // Checks the column with b(...) first and returns null when that holds, so an unset date reads
    // as null instead of going through k(...).
    if (proxyState.b().b(columnInfo.updatedAtIndex)) {
      return null;
    }
    return proxyState.b().k(columnInfo.updatedAtIndex);
  }

  @Override
  public void realmSet$updatedAt(Date value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.updatedAtIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.updatedAtIndex, row.c(), value, true);
      return;
    }
    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.updatedAtIndex);
      return;
    }
    proxyState.b().a(columnInfo.updatedAtIndex, value);
  }

  @Override
  public RealmList<Identifier> realmGet$parentIds() {
    proxyState.a().f();

    // use the cached value if available
    if (parentIdsList != null) {
      return parentIdsList;
    } else {
      OsList osList = proxyState.b().d(columnInfo.parentIdsIndex);
      parentIdsList = new RealmList<Identifier>(Identifier.class, osList, proxyState.a());
      return parentIdsList;
    }
  }

  @Override
  public void realmSet$parentIds(RealmList<Identifier> value) {
    // In the first branch the write is skipped when proxyState.c() is false or when the list from
    // proxyState.d() names parentIds. Otherwise execution falls through to the shared list write
    // below.
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }

      if (proxyState.d().contains("parentIds")) {
        return;
      }

      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.d()) {
        final Realm realm = (Realm) proxyState.a();
        final RealmList<com.evrilix.collect.plus.data.model.Identifier> managedList = new RealmList<com.evrilix.collect.plus.data.model.Identifier>();
        for (com.evrilix.collect.plus.data.model.Identifier item : value) {
          // Null items and already managed items are kept as they are, so the new list has the
          // same length and order as value.
          if (item == null || RealmObject.isManaged(item)) {
            managedList.add(item);
          } else {
            managedList.add(realm.a(item));
          }
        }
        value = managedList;
      }
    }

    proxyState.a().f();
    OsList links = proxyState.b().d(columnInfo.parentIdsIndex);
    // When the sizes match, each slot is overwritten in place with b(i, ...). For example, two
    // items over a two-link list rewrite positions 0 and 1. A null value or a different size takes
    // the else branch.
    if (value != null && value.size() == links.c()) {
      final int objects = value.size();
      for (int i = 0; i < objects; i++) {
        final RealmModel linkedObject = (RealmModel) value.get(i);
        // Each element is cast to RealmModel and then to RealmObjectProxy, so a plain unmanaged
        // FilterEntity-style object in value would throw ClassCastException. Its row index is read
        // through its own proxy state.
        proxyState.a(linkedObject);
        links.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
      }
    } else {
      // Sizes differ: remove all and add everything again.
      links.b();
      // A null value stops after links.b(), so passing null leaves the list with no links. For
      // example, three items over two links go on to the loop and are appended one by one.
      if (value == null) {
        return;
      }
      final int objects = value.size();
      for (int i = 0; i < objects; i++) {
        final RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.a(linkedObject);
        links.b(((RealmObjectProxy) linkedObject).d().b().c());
      }
    }
  }

  @Override
  public String realmGet$questionId() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.questionIdIndex);
  }

  @Override
  public void realmSet$questionId(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.questionIdIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.questionIdIndex, row.c(), value, true);
      return;
    }
    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.questionIdIndex);
      return;
    }
    proxyState.b().a(columnInfo.questionIdIndex, value);
  }

  @Override
  public String realmGet$type() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.typeIndex);
  }

  @Override
  public void realmSet$type(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.typeIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.typeIndex, row.c(), value, true);
      return;
    }
    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.typeIndex);
      return;
    }
    proxyState.b().a(columnInfo.typeIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the columns in the same order as FilterEntityColumnInfo. uniqueId is the only field
    // given true for the first two flags, and level, the sole int field, is the only one given
    // true for the last flag. parentIds is declared as a list of Identifier.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FilterEntity", 8, 0);
    builder.a("uniqueId", RealmFieldType.STRING, true, true, false);
    builder.a("label", RealmFieldType.STRING, false, false, false);
    builder.a("alias", RealmFieldType.STRING, false, false, false);
    builder.a("level", RealmFieldType.INTEGER, false, false, true);
    builder.a("updatedAt", RealmFieldType.DATE, false, false, false);
    builder.a("parentIds", RealmFieldType.LIST, "Identifier");
    builder.a("questionId", RealmFieldType.STRING, false, false, false);
    builder.a("type", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static FilterEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FilterEntityColumnInfo(schemaInfo);
  }

  public static FilterEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // Holds at most the name parentIds. It is passed to realm.a only when a new row has to be
    // created.
    final List<String> excludeFields = new ArrayList<String>(1);
    FilterEntity obj = null;
    // With update set, the row is looked up by the JSON uniqueId, or through table.o when that
    // value is null or missing, since json.isNull is also true for an absent key. A hit is wrapped
    // in a new cw, and a miss falls through to creation below.
    if (update) {
      Table table = realm.c(FilterEntity.class);
      long pkColumnIndex = ((FilterEntityColumnInfo) realm.m().c(FilterEntity.class)).uniqueIdIndex;
      long rowIndex;
      if (json.isNull("uniqueId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("uniqueId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(FilterEntity.class), false, Collections.<String> emptyList());
          obj = new io.realm.cw();
        } finally {
          // Runs even when the constructor throws, so the context call that follows
          // objectContext.a(...) is always made.
          objectContext.f();
        }
      }
    }
    if (obj == null) {
      // parentIds is named in excludeFields whenever the key exists, even with a null value. The
      // list is then set further down from the JSON.
      if (json.has("parentIds")) {
        excludeFields.add("parentIds");
      }
      if (json.has("uniqueId")) {
        if (json.isNull("uniqueId")) {
          obj = (io.realm.cw) realm.a(FilterEntity.class, null, true, excludeFields);
        } else {
          obj = (io.realm.cw) realm.a(FilterEntity.class, json.getString("uniqueId"), true, excludeFields);
        }
      } else {
        // A missing key is only fatal on the creation path. With update set, a missing uniqueId is
        // first tried through table.o, so the exception comes only when that lookup also misses.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueId'.");
      }
    }
    // From here on, keys are applied only when present, so absent keys keep the row's current
    // values. For example, {"uniqueId":"a","level":2} on an existing row changes only level.
    final cx objProxy = (cx) obj;
    if (json.has("label")) {
      if (json.isNull("label")) {
        objProxy.realmSet$label(null);
      } else {
        objProxy.realmSet$label(json.getString("label"));
      }
    }
    if (json.has("alias")) {
      if (json.isNull("alias")) {
        objProxy.realmSet$alias(null);
      } else {
        objProxy.realmSet$alias(json.getString("alias"));
      }
    }
    if (json.has("level")) {
      if (json.isNull("level")) {
        // This can fire after the row was created or found and after label and alias were already
        // set, so a caller must not assume nothing was written.
        throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
      } else {
        objProxy.realmSet$level(json.getInt("level"));
      }
    }
    if (json.has("updatedAt")) {
      if (json.isNull("updatedAt")) {
        objProxy.realmSet$updatedAt(null);
      } else {
        // A string timestamp is handed to JsonUtils.a, and any other value is read with getLong
        // and passed to new Date(long) as milliseconds since the epoch.
        Object timestamp = json.get("updatedAt");
        if (timestamp instanceof String) {
          objProxy.realmSet$updatedAt(JsonUtils.a((String) timestamp));
        } else {
          objProxy.realmSet$updatedAt(new Date(json.getLong("updatedAt")));
        }
      }
    }
    if (json.has("parentIds")) {
      if (json.isNull("parentIds")) {
        objProxy.realmSet$parentIds(null);
      } else {
        // The list is cleared, then each array element is passed with realm and update to ds.a and
        // the result is appended. The list ends up in the same order as the JSON array, so an
        // array of two objects yields two entries.
        objProxy.realmGet$parentIds().clear();
        JSONArray array = json.getJSONArray("parentIds");
        for (int i = 0; i < array.length(); i++) {
          Identifier item = ds.a(realm, array.getJSONObject(i), update);
          objProxy.realmGet$parentIds().add(item);
        }
      }
    }
    if (json.has("questionId")) {
      if (json.isNull("questionId")) {
        objProxy.realmSet$questionId(null);
      } else {
        objProxy.realmSet$questionId(json.getString("questionId"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        objProxy.realmSet$type(null);
      } else {
        objProxy.realmSet$type(json.getString("type"));
      }
    }
    return obj;
  }

  public static FilterEntity copyOrUpdate(Realm realm, FilterEntity object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A proxy whose realm has the same i() value as this realm is returned unchanged. One whose
    // realm has a different c_3 throws IllegalArgumentException before any cache lookup.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.d().a() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
            + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
    // The cache maps source objects to results already produced with this map, so a source reached
    // again returns the same proxy instead of being written twice.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FilterEntity) cachedRealmObject;
    }

    FilterEntity realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c(FilterEntity.class);
      long pkColumnIndex = ((FilterEntityColumnInfo) realm.m().c(FilterEntity.class)).uniqueIdIndex;
      String value = ((cx) object).realmGet$uniqueId();
      long rowIndex;
      // Same key lookup as in createOrUpdateUsingJsonObject: table.o for a null uniqueId,
      // otherwise a search for the string value.
      if (value == null) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(FilterEntity.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.cw();
          // Cached before update runs, so a later copyOrUpdate of the same source with this map
          // stops at the cache check.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.f();
        }
      }
    }

    // canUpdate is cleared on a lookup miss, so update only runs with a found row and a non-null
    // realmObject. Every other path goes to copy.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  public static FilterEntity copy(Realm realm, FilterEntity newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FilterEntity) cachedRealmObject;
    } else {
      // The uniqueId goes into realm.a instead of being set later, because realmSet$uniqueId on
      // the result either ignores the value or throws. The row is cached right away, so the entry
      // already exists while ds.a handles the parentIds items with the same map.
      FilterEntity realmObject = (FilterEntity) realm.a(FilterEntity.class, ((cx) newObject).realmGet$uniqueId(), false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);

      // Set the object's own fields.
      cx realmObjectSource = (cx) newObject;
      cx realmObjectCopy = (cx) realmObject;

      realmObjectCopy.realmSet$label(realmObjectSource.realmGet$label());
      realmObjectCopy.realmSet$alias(realmObjectSource.realmGet$alias());
      realmObjectCopy.realmSet$level(realmObjectSource.realmGet$level());
      realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());

      RealmList<Identifier> parentIdsList = realmObjectSource.realmGet$parentIds();
      // The target list is cleared first, so it ends with exactly the source's items in order.
      // Each item is taken from the cache if present, otherwise from ds.a with realm, update and
      // cache.
      if (parentIdsList != null) {
        RealmList<Identifier> parentIdsRealmList = realmObjectCopy.realmGet$parentIds();
        parentIdsRealmList.clear();
        for (int i = 0; i < parentIdsList.size(); i++) {
          Identifier parentIdsItem = parentIdsList.get(i);
          Identifier cacheparentIds = (Identifier) cache.get(parentIdsItem);
          if (cacheparentIds != null) {
            parentIdsRealmList.add(cacheparentIds);
          } else {
            parentIdsRealmList.add(ds.a(realm, parentIdsItem, update, cache));
          }
        }
      }

      realmObjectCopy.realmSet$questionId(realmObjectSource.realmGet$questionId());
      realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
      return realmObject;
    }
  }

  public static FilterEntity createDetachedCopy(FilterEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null past maxDepth or for null input. Each cache entry is created with the current
    // depth and the new copy.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    FilterEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FilterEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (FilterEntity) cachedObject.b;
      } else {
        unmanagedObject = (FilterEntity) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    cx unmanagedCopy = (cx) unmanagedObject;
    cx realmSource = (cx) realmObject;

    // The unmanaged copy gets uniqueId through its setter, unlike copy, because this is a plain
    // FilterEntity and not a cw.
    unmanagedCopy.realmSet$uniqueId(realmSource.realmGet$uniqueId());
    unmanagedCopy.realmSet$label(realmSource.realmGet$label());
    unmanagedCopy.realmSet$alias(realmSource.realmGet$alias());
    unmanagedCopy.realmSet$level(realmSource.realmGet$level());
    unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

    // Deep copy of parentIds
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$parentIds(null);
    } else {
      RealmList<Identifier> managedparentIdsList = realmSource.realmGet$parentIds();
      RealmList<Identifier> unmanagedparentIdsList = new RealmList<Identifier>();
      unmanagedCopy.realmSet$parentIds(unmanagedparentIdsList);
      int nextDepth = currentDepth + 1;
      int size = managedparentIdsList.size();
      for (int i = 0; i < size; i++) {
        Identifier item = ds.a(managedparentIdsList.get(i), nextDepth, maxDepth, cache);
        unmanagedparentIdsList.add(item);
      }
    }

    unmanagedCopy.realmSet$questionId(realmSource.realmGet$questionId());
    unmanagedCopy.realmSet$type(realmSource.realmGet$type());

    return unmanagedObject;
  }

  /**
   * Overwrites every field except uniqueId on the managed realmObject with the values of
   * newObject, and returns realmObject. Items are resolved through the cache or ds.a with update
   * always true, whatever flag the caller used.
   */
  static FilterEntity update(Realm realm, FilterEntity realmObject, FilterEntity newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    cx realmObjectTarget = (cx) realmObject;
    cx realmObjectSource = (cx) newObject;
    realmObjectTarget.realmSet$label(realmObjectSource.realmGet$label());
    realmObjectTarget.realmSet$alias(realmObjectSource.realmGet$alias());
    realmObjectTarget.realmSet$level(realmObjectSource.realmGet$level());
    realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
    RealmList<Identifier> parentIdsList = realmObjectSource.realmGet$parentIds();
    RealmList<Identifier> parentIdsRealmList = realmObjectTarget.realmGet$parentIds();
    // A null source list also goes to the else branch and leaves the target empty. A source of
    // three items over a target of two is cleared and then gets three appends.
    if (parentIdsList != null && parentIdsList.size() == parentIdsRealmList.size()) {
      // Equal lengths: replace each element in place.
      int objects = parentIdsList.size();
      for (int i = 0; i < objects; i++) {
        Identifier parentIdsItem = parentIdsList.get(i);
        Identifier cacheparentIds = (Identifier) cache.get(parentIdsItem);
        if (cacheparentIds != null) {
          parentIdsRealmList.set(i, cacheparentIds);
        } else {
          parentIdsRealmList.set(i, ds.a(realm, parentIdsItem, true, cache));
        }
      }
    } else {
      // Otherwise clear the list and add the received elements again.
      parentIdsRealmList.clear();
      if (parentIdsList != null) {
        int objects = parentIdsList.size();
        for (int i = 0; i < objects; i++) {
          Identifier parentIdsItem = parentIdsList.get(i);
          Identifier cacheparentIds = (Identifier) cache.get(parentIdsItem);
          if (cacheparentIds != null) {
            parentIdsRealmList.add(cacheparentIds);
          } else {
            parentIdsRealmList.add(ds.a(realm, parentIdsItem, true, cache));
          }
        }
      }
    }

    realmObjectTarget.realmSet$questionId(realmObjectSource.realmGet$questionId());
    realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
    return realmObject;
  }

  @Override
  public String toString() {
    // Checked before any getter runs, so an invalid object gives the fixed text instead of
    // reaching the accessors.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FilterEntity = proxy[");
    stringBuilder.append("{uniqueId:");
    stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{label:");
    stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{alias:");
    stringBuilder.append(realmGet$alias() != null ? realmGet$alias() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{level:");
    stringBuilder.append(realmGet$level());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updatedAt:");
    // The cast to Object lets the conditional mix a Date with the string "null". For parentIds
    // only the list size is printed.
    stringBuilder.append(realmGet$updatedAt() != null ? (Object) realmGet$updatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parentIds:");
    stringBuilder.append("RealmList<Identifier>[").append(realmGet$parentIds().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{questionId:");
    stringBuilder.append(realmGet$questionId() != null ? realmGet$questionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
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
    // Hashes the same three values that equals compares, so equal proxies hash alike. The long row
    // value is folded into an int by XOR of its high and low halves.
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
    if (o == null || getClass() != o.getClass()) return false;

    cw aFilterEntity = (cw) o;

    String path = proxyState.a().i();
    String otherPath = aFilterEntity.proxyState.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aFilterEntity.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aFilterEntity.proxyState.b().c()) return false;

    return true;
  }

}
