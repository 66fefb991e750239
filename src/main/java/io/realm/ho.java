/*
 * Maps the six string fields of UserDevice (userId, brand, model, sdkVersion, androidVersion,
 * appVersion) onto the columns of a "UserDevice" table whose key is userId. The nested a_2 holds
 * each column's index, and the accessors read and write those columns through the ProxyState row
 * held in c. The static methods build the schema, create or update rows from JSON, copy a plain
 * object in by updating a matching row or creating a new one, and make detached copies. They set
 * BaseRealm.f's context right before each `new ho()` and reset it in a finally block. c() fills b
 * and c from that context, so it must run before any accessor, which all dereference c and b.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.UserDevice;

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

public class ho extends UserDevice
    implements RealmObjectProxy, hp {

  // Column indices of userId, brand, model, sdkVersion, androidVersion and appVersion.
  static final class a_2 extends ColumnInfo {
    /**
     * Each index is set by addColumnDetails in the constructor, in the same order in which b()
     * declares the properties.
     */
    long a;
    long b;
    long c;
    long d;
    long e;
    long f;

    a_2(OsSchemaInfo schemaInfo) {
      // Six columns, one per field of UserDevice.
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserDevice");
      this.a = addColumnDetails("userId", "userId", objectSchemaInfo);
      this.b = addColumnDetails("brand", "brand", objectSchemaInfo);
      this.c = addColumnDetails("model", "model", objectSchemaInfo);
      this.d = addColumnDetails("sdkVersion", "sdkVersion", objectSchemaInfo);
      this.e = addColumnDetails("androidVersion", "androidVersion", objectSchemaInfo);
      this.f = addColumnDetails("appVersion", "appVersion", objectSchemaInfo);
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
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by a().
   */
  private static final OsObjectSchemaInfo a = b();

  // Column info and proxy state, injected from the current object context.
  private a_2 b;
  private ProxyState<UserDevice> c;

  ho() {
    c.g();
  }

  @Override
  public void c() {
    // Returns early once the proxy state exists, so a repeated call keeps the column info and row
    // already bound.
    if (c != null) {
      return;
    }
    // The context must already hold this object's realm, row and column info; the static methods
    // set it just before `new ho()`.
    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    b = (a_2) context.c();
    c = new ProxyState<UserDevice>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$userId() {
    c.a().f();
    return c.b().l(b.a);
  }

  @Override
  public void realmSet$userId(String value) {
    // While c.f() is false this setter always throws, so userId cannot be changed through such a
    // proxy; the other setters write in that state instead.
    if (c.f()) {
      // Primary key values are ignored while the object is being constructed.
      return;
    }

    c.a().f();
    throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$brand() {
    c.a().f();
    return c.b().l(b.b);
  }

  @Override
  public void realmSet$brand(String value) {
    // When c.f() is false the value goes straight into the row: null clears the column with
    // c(b.b), anything else is stored with a(b.b, value). When it is true, nothing is written
    // unless c.c() holds, and then the write goes through the row's table using the row index from
    // row.c().
    if (!c.f()) {
      c.a().f();
      if (value == null) {
        c.b().c(b.b);
        return;
      }
      c.b().a(b.b, value);
      return;
    }

    if (!c.c()) {
      return;
    }
    Row row = c.b();
    if (value == null) {
      row.b().a(b.b, row.c(), true);
    } else {
      row.b().a(b.b, row.c(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$model() {
    c.a().f();
    return c.b().l(b.c);
  }

  @Override
  public void realmSet$model(String value) {
    // Same two-branch write as realmSet$brand, on column index b.c.
    if (!c.f()) {
      c.a().f();
      if (value == null) {
        c.b().c(b.c);
        return;
      }
      c.b().a(b.c, value);
      return;
    }

    if (!c.c()) {
      return;
    }
    Row row = c.b();
    if (value == null) {
      row.b().a(b.c, row.c(), true);
    } else {
      row.b().a(b.c, row.c(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$sdkVersion() {
    c.a().f();
    return c.b().l(b.d);
  }

  @Override
  public void realmSet$sdkVersion(String value) {
    // Same two-branch write as realmSet$brand, on column index b.d.
    if (!c.f()) {
      c.a().f();
      if (value == null) {
        c.b().c(b.d);
        return;
      }
      c.b().a(b.d, value);
      return;
    }

    if (!c.c()) {
      return;
    }
    Row row = c.b();
    if (value == null) {
      row.b().a(b.d, row.c(), true);
    } else {
      row.b().a(b.d, row.c(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$androidVersion() {
    c.a().f();
    return c.b().l(b.e);
  }

  @Override
  public void realmSet$androidVersion(String value) {
    // Same two-branch write as realmSet$brand, on column index b.e.
    if (!c.f()) {
      c.a().f();
      if (value == null) {
        c.b().c(b.e);
        return;
      }
      c.b().a(b.e, value);
      return;
    }

    if (!c.c()) {
      return;
    }
    Row row = c.b();
    if (value == null) {
      row.b().a(b.e, row.c(), true);
    } else {
      row.b().a(b.e, row.c(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$appVersion() {
    c.a().f();
    return c.b().l(b.f);
  }

  @Override
  public void realmSet$appVersion(String value) {
    // Same two-branch write as realmSet$brand, on column index b.f.
    if (!c.f()) {
      c.a().f();
      if (value == null) {
        c.b().c(b.f);
        return;
      }
      c.b().a(b.f, value);
      return;
    }

    if (!c.c()) {
      return;
    }
    Row row = c.b();
    if (value == null) {
      row.b().a(b.f, row.c(), true);
    } else {
      row.b().a(b.f, row.c(), value, true);
    }
  }

  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserDevice", 6, 0);
    // userId is the only property declared with two true flags, matching its role as the primary
    // key named in realmSet$userId's exception; the other five pass false throughout.
    builder.a("userId", RealmFieldType.STRING, true, true, false);
    builder.a("brand", RealmFieldType.STRING, false, false, false);
    builder.a("model", RealmFieldType.STRING, false, false, false);
    builder.a("sdkVersion", RealmFieldType.STRING, false, false, false);
    builder.a("androidVersion", RealmFieldType.STRING, false, false, false);
    builder.a("appVersion", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * With update set and a row already holding the JSON's userId, that row is overwritten;
   * otherwise a new row is created. For example {"userId":"u1","brand":null} with an existing u1
   * row sets brand to null and leaves model and the rest unchanged.
   */
  public static UserDevice a(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    ho obj = null;
    if (update) {
      Table table = realm.c(UserDevice.class);
      long pkColumnIndex = ((a_2) realm.m().c(UserDevice.class)).a;
      long rowIndex = Table.NO_MATCH;
      // org.json's isNull is also true when the key is absent, so a JSON object without userId
      // takes this branch and, if nothing matches, fails at the has check below.
      if (json.isNull("userId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("userId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        try {
          // The finally block resets the context even if creating the proxy throws, so a stale row
          // is not left for the next object created in this context.
          objectContext.a(realm, table.i(rowIndex), realm.m().c(UserDevice.class), false, Collections.<String> emptyList());
          obj = new ho();
        } finally {
          objectContext.f();
        }
      }
    }
    if (obj == null) {
      if (!json.has("userId")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
      }
      if (json.isNull("userId")) {
        // A JSON null userId is passed as a null key. The third argument is true here, while b()
        // passes false.
        obj = (ho) realm.a(UserDevice.class, null, true, excludeFields);
      } else {
        obj = (ho) realm.a(UserDevice.class, json.getString("userId"), true, excludeFields);
      }
    }
    // Each field is written only if its key is present, so absent keys keep existing values while
    // an explicit JSON null stores null.
    final hp objProxy = (hp) obj;
    if (json.has("brand")) {
      if (json.isNull("brand")) {
        objProxy.realmSet$brand(null);
      } else {
        objProxy.realmSet$brand((String) json.getString("brand"));
      }
    }
    if (json.has("model")) {
      if (json.isNull("model")) {
        objProxy.realmSet$model(null);
      } else {
        objProxy.realmSet$model((String) json.getString("model"));
      }
    }
    if (json.has("sdkVersion")) {
      if (json.isNull("sdkVersion")) {
        objProxy.realmSet$sdkVersion(null);
      } else {
        objProxy.realmSet$sdkVersion((String) json.getString("sdkVersion"));
      }
    }
    if (json.has("androidVersion")) {
      if (json.isNull("androidVersion")) {
        objProxy.realmSet$androidVersion(null);
      } else {
        objProxy.realmSet$androidVersion((String) json.getString("androidVersion"));
      }
    }
    if (json.has("appVersion")) {
      if (json.isNull("appVersion")) {
        objProxy.realmSet$appVersion(null);
      } else {
        objProxy.realmSet$appVersion((String) json.getString("appVersion"));
      }
    }
    return obj;
  }

  /**
   * Returns the argument itself when it is already a proxy whose realm has the same i() value as
   * this one. Throws if its realm belongs to another thread. Otherwise it reuses a copy already in
   * cache, updates a row with the same userId when update is set, or creates a new row via b().
   */
  public static UserDevice a(Realm realm, UserDevice object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = realmObjectProxy.d().a();
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
    // The cache maps source objects to their managed copies, so an object reached twice during one
    // copy yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserDevice) cachedRealmObject;
    }

    UserDevice realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c(UserDevice.class);
      long pkColumnIndex = ((a_2) realm.m().c(UserDevice.class)).a;
      String value = ((hp) object).realmGet$userId();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        // No row has this key, so the copy falls back to creation even though update was
        // requested.
        canUpdate = false;
      } else {
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(UserDevice.class), false, Collections.<String> emptyList());
          realmObject = new ho();
          // Cached before the fields are copied, so references met during the copy resolve to this
          // proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.f();
        }
      }
    }

    return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
  }

  public static UserDevice b(Realm realm, UserDevice newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // Creates the row with the source's userId as its key, then copies only the five other fields,
    // since the key is fixed at creation.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (UserDevice) cachedRealmObject;
    }

    // Default values are not accepted for the copy.
    UserDevice realmObject = realm.a(UserDevice.class, ((hp) newObject).realmGet$userId(), false, Collections.emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    hp realmObjectSource = (hp) newObject;
    hp realmObjectCopy = (hp) realmObject;

    realmObjectCopy.realmSet$brand(realmObjectSource.realmGet$brand());
    realmObjectCopy.realmSet$model(realmObjectSource.realmGet$model());
    realmObjectCopy.realmSet$sdkVersion(realmObjectSource.realmGet$sdkVersion());
    realmObjectCopy.realmSet$androidVersion(realmObjectSource.realmGet$androidVersion());
    realmObjectCopy.realmSet$appVersion(realmObjectSource.realmGet$appVersion());
    return realmObject;
  }

  /**
   * Returns null past maxDepth or for a null input. Example: an object cached at minDepth 2 and
   * met again at depth 3 is returned as is; met at depth 1, the same instance is refilled and
   * minDepth drops to 1.
   */
  public static UserDevice a(UserDevice realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    UserDevice unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new UserDevice();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (UserDevice) cachedObject.object;
      }
      unmanagedObject = (UserDevice) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    hp unmanagedCopy = (hp) unmanagedObject;
    hp realmSource = (hp) realmObject;
    // userId is copied here, unlike in the two copy-into-realm methods, because the target is a
    // new UserDevice.
    unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
    unmanagedCopy.realmSet$brand(realmSource.realmGet$brand());
    unmanagedCopy.realmSet$model(realmSource.realmGet$model());
    unmanagedCopy.realmSet$sdkVersion(realmSource.realmGet$sdkVersion());
    unmanagedCopy.realmSet$androidVersion(realmSource.realmGet$androidVersion());
    unmanagedCopy.realmSet$appVersion(realmSource.realmGet$appVersion());

    return unmanagedObject;
  }

  /**
   * Overwrites the five non-key fields of the existing row with the source's values, nulls
   * included; userId already matches and is left alone.
   */
  static UserDevice a(Realm realm, UserDevice realmObject, UserDevice newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    hp realmObjectTarget = (hp) realmObject;
    hp realmObjectSource = (hp) newObject;
    realmObjectTarget.realmSet$brand(realmObjectSource.realmGet$brand());
    realmObjectTarget.realmSet$model(realmObjectSource.realmGet$model());
    realmObjectTarget.realmSet$sdkVersion(realmObjectSource.realmGet$sdkVersion());
    realmObjectTarget.realmSet$androidVersion(realmObjectSource.realmGet$androidVersion());
    realmObjectTarget.realmSet$appVersion(realmObjectSource.realmGet$appVersion());
    return realmObject;
  }

  @Override
  public String toString() {
    // Checked first, so no getter runs on an object that RealmObject.isValid reports invalid.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Yields text like UserDevice = proxy[{userId:u1},{brand:null},...], with null fields printed
    // as the word null.
    StringBuilder stringBuilder = new StringBuilder("UserDevice = proxy[");
    stringBuilder.append("{userId:");
    stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{brand:");
    stringBuilder.append(realmGet$brand() != null ? realmGet$brand() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{model:");
    stringBuilder.append(realmGet$model() != null ? realmGet$model() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sdkVersion:");
    stringBuilder.append(realmGet$sdkVersion() != null ? realmGet$sdkVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{androidVersion:");
    stringBuilder.append(realmGet$androidVersion() != null ? realmGet$androidVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{appVersion:");
    stringBuilder.append(realmGet$appVersion() != null ? realmGet$appVersion() : "null");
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
    // Hashes the realm's i() value, the table name and the row index, the same three values equals
    // compares, so equal proxies get equal hashes.
    String realmName = c.a().i();
    String tableName = c.b().b().h();
    long rowIndex = c.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the upper 32 bits of the long into the lower ones; row index 5 has no upper bits and
    // contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another ho can be equal, and only when it points at the same row of the same table in a
    // realm with the same i() value; a plain UserDevice with identical values never is.
    if (o == null || getClass() != o.getClass()) return false;

    ho aUserDevice = (ho)o;

    String path = c.a().i();
    String otherPath = aUserDevice.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aUserDevice.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aUserDevice.c.b().c()) return false;

    return true;
  }
}
