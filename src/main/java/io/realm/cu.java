/*
 * Backs FilterEntityDownload with a schema entry holding two link lists: added, with elements of
 * class FilterEntity, and deleted, with elements of class RealmId. The accessors use the a_2
 * values in b and the state in c. As in cs, c() must run first, and later calls return early. The
 * JSON import, the realm copy and the detached copy each recurse into list elements, sending
 * FilterEntity items through cw and RealmId items through fs, with the caller's cache map shared
 * throughout and, for detached copies, the same depth limit.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.FilterEntityDownload;
import com.evrilix.collect.plus.data.model.RealmId;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class cu extends FilterEntityDownload
    implements io.realm.internal.n, cv {

  /**
   * One value per link list, looked up by name in the "FilterEntityDownload" schema entry; the
   * count passed to super(2) matches the two lookups.
   */
  static final class a_2 extends io.realm.internal.c {
    long a;
    long b;

    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FilterEntityDownload");
      this.a = a("added", "added", objectSchemaInfo);
      this.b = a("deleted", "deleted", objectSchemaInfo);
    }

    @Override
    protected final void a(io.realm.internal.c src, io.realm.internal.c dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.a = srcInfo.a;
      dstInfo.b = srcInfo.b;
    }
  }

  private static final OsObjectSchemaInfo a = b();
  private a_2 b;
  private v<FilterEntityDownload> c;
  /**
   * Each list wrapper is made on the first call to its getter and returned unchanged on every
   * later call.
   */
  private ac<FilterEntity> d;
  private ac<RealmId> e;

  cu() {
    c.g();
  }

  @Override
  public void c() {
    if (this.c != null) {
      return;
    }

    final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    this.b = (a_2) context.c();
    this.c = new v<FilterEntityDownload>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  public ac<FilterEntity> realmGet$added() {
    c.a().f();
    // use the cached value if available
    if (d != null) {
      return d;
    } else {
      OsList osList = c.b().d(b.a);
      d = new ac<FilterEntity>(FilterEntity.class, osList, c.a());
      return d;
    }
  }

  /**
   * When c.f() is true, the call is dropped if c.c() is false or if c.d() contains "added".
   * Otherwise, when value.d() is false, a new list is built that keeps null and ag.isManaged items
   * and replaces each other item with realm.a(item), leaving the caller's list untouched.
   */
  public void realmSet$added(ac<FilterEntity> value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      if (c.d().contains("added")) {
        return;
      }
      if (value != null && !value.d()) {
        x realm = (x) c.a();
        ac<FilterEntity> original = value;
        value = new ac<FilterEntity>();
        for (FilterEntity item : original) {
          if (item == null || ag.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    c.a().f();
    // Worked case: 3 elements against an OsList whose c() is 3 take the per-index branch. 3
    // elements against 2, or a null value, take the other branch, where osList.b() runs first and
    // a null value then returns.
    OsList osList = c.b().d(b.a);
    // For lists of equal lengths, each element is set in place.
    if (value != null && value.size() == osList.c()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ae linkedObject = value.get(i);
        // Each element goes through c.a before its row value, read from its own state as
        // d().b().c(), is written. An element that is not an io.realm.internal.n fails the cast
        // with ClassCastException.
        c.a(linkedObject);
        osList.b(i, ((io.realm.internal.n) linkedObject).d().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ae linkedObject = value.get(i);
        c.a(linkedObject);
        osList.b(((io.realm.internal.n) linkedObject).d().b().c());
      }
    }
  }

  public ac<RealmId> realmGet$deleted() {
    c.a().f();
    // use the cached value if available
    if (e != null) {
      return e;
    } else {
      OsList osList = c.b().d(b.b);
      e = new ac<RealmId>(RealmId.class, osList, c.a());
      return e;
    }
  }

  /**
   * Follows the same flow as realmSet$added, for column b.b and the name "deleted".
   */
  public void realmSet$deleted(ac<RealmId> value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      if (c.d().contains("deleted")) {
        return;
      }
      if (value != null && !value.d()) {
        x realm = (x) c.a();
        ac<RealmId> original = value;
        value = new ac<RealmId>();
        for (RealmId item : original) {
          if (item == null || ag.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    c.a().f();
    OsList osList = c.b().d(b.b);
    // For lists of equal lengths, each element is set in place.
    if (value != null && value.size() == osList.c()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ae linkedObject = value.get(i);
        c.a(linkedObject);
        osList.b(i, ((io.realm.internal.n) linkedObject).d().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ae linkedObject = value.get(i);
        c.a(linkedObject);
        osList.b(((io.realm.internal.n) linkedObject).d().b().c());
      }
    }
  }

  /**
   * Two LIST properties, each naming the class of its elements: "FilterEntity" for added and
   * "RealmId" for deleted.
   */
  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("FilterEntityDownload", 2, 0);
    builder.a("added", RealmFieldType.LIST, "FilterEntity");
    builder.a("deleted", RealmFieldType.LIST, "RealmId");
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Each list key goes into excludeFields when present. For a present array, the list is cleared
   * and each element object is built by cw.a or fs.a with the same update flag and appended in
   * order, so "added":[{},{}] yields two entries. A JSON null reaches the setter as null, a
   * non-array value makes getJSONArray throw JSONException, and an absent key leaves the list
   * untouched.
   */
  @SuppressWarnings("cast")
  public static FilterEntityDownload a(x realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("added")) {
      excludeFields.add("added");
    }
    if (json.has("deleted")) {
      excludeFields.add("deleted");
    }
    FilterEntityDownload obj = realm.a(FilterEntityDownload.class, true, excludeFields);
    final cv objProxy = (cv) obj;
    if (json.has("added")) {
      if (json.isNull("added")) {
        objProxy.realmSet$added(null);
      } else {
        objProxy.realmGet$added().clear();
        JSONArray array = json.getJSONArray("added");
        for (int i = 0; i < array.length(); i++) {
          FilterEntity item = cw.a(realm, array.getJSONObject(i), update);
          objProxy.realmGet$added().add(item);
        }
      }
    }
    if (json.has("deleted")) {
      if (json.isNull("deleted")) {
        objProxy.realmSet$deleted(null);
      } else {
        objProxy.realmGet$deleted().clear();
        JSONArray array = json.getJSONArray("deleted");
        for (int i = 0; i < array.length(); i++) {
          RealmId item = fs.a(realm, array.getJSONObject(i), update);
          objProxy.realmGet$deleted().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Screens the input in the same way as the FileFormat copy. A proxy with a different c_3 throws;
   * one with an equal c_3 and an equal i() is returned as it is; a cached copy is reused; and only
   * otherwise does b() copy.
   */
  public static FilterEntityDownload a(x realm, FilterEntityDownload object,
      boolean update, Map<ae, io.realm.internal.n> cache) {
    if (object instanceof io.realm.internal.n) {
      io.realm.internal.n proxy = (io.realm.internal.n) object;
      if (proxy.d().a() != null) {
        final io.realm.a_2 otherRealm = proxy.d().a();
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final io.realm.a_2.a_3 threadContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    io.realm.internal.n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FilterEntityDownload) cachedRealmObject;
    }
    
    return b(realm, object, update, cache);
  }

  /**
   * realmObject enters cache before either list is walked, so any lookup of newObject in this map
   * during the nested copies finds it. A null source list is skipped, leaving the new object's
   * list as created.
   */
  public static FilterEntityDownload b(x realm, FilterEntityDownload newObject,
      boolean update, Map<ae, io.realm.internal.n> cache) {
    io.realm.internal.n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FilterEntityDownload) cachedRealmObject;
    }
    
    FilterEntityDownload realmObject = realm.a(FilterEntityDownload.class, false, Collections.<String>emptyList());
    cache.put(newObject, (io.realm.internal.n) realmObject);
    cv realmObjectSource = (cv) newObject;
    cv realmObjectCopy = (cv) realmObject;

    ac<FilterEntity> addedList = realmObjectSource.realmGet$added();
    if (addedList != null) {
      ac<FilterEntity> addedRealmList = realmObjectCopy.realmGet$added();
      addedRealmList.clear();
      for (int i = 0; i < addedList.size(); i++) {
        FilterEntity item = addedList.get(i);
        // An element already in cache is linked to its existing copy; any other element is copied
        // by cw.a with the same cache and update flag, and the result is appended in the source's
        // order.
        FilterEntity cacheitem = (FilterEntity) cache.get(item);
        if (cacheitem != null) {
          addedRealmList.add(cacheitem);
        } else {
          addedRealmList.add(cw.a(realm, item, update, cache));
        }
      }
    }

    ac<RealmId> deletedList = realmObjectSource.realmGet$deleted();
    if (deletedList != null) {
      ac<RealmId> deletedRealmList = realmObjectCopy.realmGet$deleted();
      deletedRealmList.clear();
      for (int i = 0; i < deletedList.size(); i++) {
        RealmId item = deletedList.get(i);
        // Applies the same per-element rule as for added, using fs.a.
        RealmId cacheitem = (RealmId) cache.get(item);
        if (cacheitem != null) {
          deletedRealmList.add(cacheitem);
        } else {
          deletedRealmList.add(fs.a(realm, item, update, cache));
        }
      }
    }

    return realmObject;
  }

  /**
   * Returns null when the depth exceeds maxDepth or the source is null. At currentDepth ==
   * maxDepth both lists are set to null, so no element is copied beyond the limit. Below the
   * limit, each element is copied at currentDepth + 1; for example, with maxDepth 1 the root at
   * depth 0 gets new lists whose elements cw.a and fs.a copy at depth 1.
   */
  public static FilterEntityDownload a(FilterEntityDownload realmObject,
      int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
    FilterEntityDownload unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FilterEntityDownload();
      cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object, refilling it when it is reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (FilterEntityDownload) cachedObject.b;
      } else {
        // Worked case with maxDepth 1: an entry filled at depth 1 has null lists. Reached again at
        // depth 0, it is refilled in place and now gets its lists copied, since 0 < 1.
        unmanagedObject = (FilterEntityDownload) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    cv unmanagedCopy = (cv) unmanagedObject;
    cv realmSource = (cv) realmObject;
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$added(null);
    } else {
      ac<FilterEntity> realmGet$added = realmSource.realmGet$added();
      ac<FilterEntity> rlUnmanagedCopy = new ac<FilterEntity>();
      // The new list is attached to the copy first and filled afterwards; because every result is
      // added, it ends with as many entries as the source list.
      unmanagedCopy.realmSet$added(rlUnmanagedCopy);
      int nextDepth = currentDepth + 1;
      int size = realmGet$added.size();
      for (int i = 0; i < size; i++) {
        FilterEntity item = cw.a(realmGet$added.get(i), nextDepth, maxDepth, cache);
        rlUnmanagedCopy.add(item);
      }
    }
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$deleted(null);
    } else {
      ac<RealmId> realmGet$deleted = realmSource.realmGet$deleted();
      ac<RealmId> rlUnmanagedCopy = new ac<RealmId>();
      unmanagedCopy.realmSet$deleted(rlUnmanagedCopy);
      int nextDepth = currentDepth + 1;
      int size = realmGet$deleted.size();
      for (int i = 0; i < size; i++) {
        RealmId item = fs.a(realmGet$deleted.get(i), nextDepth, maxDepth, cache);
        rlUnmanagedCopy.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Shows only sizes, for example "FilterEntityDownload =
   * proxy[{added:RealmList<FilterEntity>[2]},{deleted:RealmList<RealmId>[0]}]".
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FilterEntityDownload = proxy[");
    stringBuilder.append("{added:");
    stringBuilder.append("RealmList<FilterEntity>[").append(realmGet$added().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deleted:");
    stringBuilder.append("RealmList<RealmId>[").append(realmGet$deleted().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public v<?> d() {
    return c;
  }

  /**
   * Uses the same 17/31 scheme over the same three values that equals compares; a row value of 7
   * adds 7 in the last step.
   */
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

  /**
   * Matches only a cu whose three values, read through its own c, equal this one's, with null
   * strings counted equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    cu aFilterEntityDownload = (cu) o;

    String path = c.a().i();
    String otherPath = aFilterEntityDownload.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aFilterEntityDownload.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aFilterEntityDownload.c.b().c()) return false;

    return true;
  }
}
