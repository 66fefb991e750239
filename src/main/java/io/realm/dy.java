/*
 * Backs the Invitation model with a string primary key objectId, nullable strings phone and
 * subType, and a boolean isActive. c() fills the column indices and proxy state from the
 * per-thread BaseRealm context before any accessor can run. The key is fixed at creation: its
 * setter does nothing when c.f() is true and throws otherwise. For that reason the creation paths
 * pass objectId to realm.a, and only the other three fields are copied afterward. When update is
 * true, the JSON and copy entry points first look for an existing row with the same key and
 * overwrite it; otherwise they insert a new row.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Invitation;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class dy extends Invitation
    implements RealmObjectProxy, dz {

  /**
   * Four column indices, looked up by name in the "Invitation" schema entry; the 4 passed to super
   * matches them.
   */
  static final class a_2 extends ColumnInfo {
    long a;
    long b;
    long c;
    long d;

    a_2(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Invitation");
      this.a = a("objectId", "objectId", objectSchemaInfo);
      this.b = a("phone", "phone", objectSchemaInfo);
      this.c = a("subType", "subType", objectSchemaInfo);
      this.d = a("isActive", "isActive", objectSchemaInfo);
    }

    @Override
    protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.a = src.a;
      dst.b = src.b;
      dst.c = src.c;
      dst.d = src.d;
    }
  }

  /**
   * Column indices used by every accessor; they are set only in c().
   */
  private a_2 b;
  /**
   * Null until c() runs, and c() treats a non-null value as already initialized.
   */
  private ProxyState<Invitation> c;

  dy() {
    c.g();
  }

  @Override
  @SuppressWarnings("cast")
  public void c() {
    if (this.c != null) {
      return;
    }
    // The column info and all four ProxyState inputs come from the one per-thread context, so c()
    // must run while that context is populated.
    final BaseRealm.RealmThreadContext context = BaseRealm.f.get();
    this.b = (a_2) context.c();
    this.c = new ProxyState<Invitation>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$objectId() {
    // c.a().f() runs before each read, and a null column comes back as null.
    c.a().f();
    return (java.lang.String) c.b().l(b.a);
  }

  @Override
  public void realmSet$objectId(String value) {
    // The value is ignored in both branches. When c.f() is false, c.a().f() runs and a
    // RealmException follows, even if the value equals the current key.
    if (c.f()) {
      // the primary key may only be set while the object is being created
    } else {
      c.a().f();
      throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$phone() {
    c.a().f();
    return (java.lang.String) c.b().l(b.b);
  }

  @Override
  public void realmSet$phone(String value) {
    // Same two write paths as the other string setters: skipped when c.f() is true but c.c() is
    // false, and null written through its own call.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      if (value == null) {
        row.b().a(b.b, row.c(), true);
        return;
      }
      row.b().a(b.b, row.c(), value, true);
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.b);
      return;
    }
    c.b().a(b.b, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$subType() {
    c.a().f();
    return (java.lang.String) c.b().l(b.c);
  }

  @Override
  public void realmSet$subType(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      if (value == null) {
        row.b().a(b.c, row.c(), true);
        return;
      }
      row.b().a(b.c, row.c(), value, true);
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.c);
      return;
    }
    c.b().a(b.c, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isActive() {
    c.a().f();
    // Read as a primitive boolean through h, so there is no null case.
    return (boolean) c.b().h(b.d);
  }

  @Override
  public void realmSet$isActive(boolean value) {
    // There is no null branch, because the boolean is passed straight through in both write paths.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      row.b().a(b.d, row.c(), value, true);
      return;
    }
    c.a().f();
    c.b().a(b.d, value);
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  private static final OsObjectSchemaInfo a = b();

  private static OsObjectSchemaInfo b() {
    // Only objectId, with two true flags, and isActive, with a true last flag, differ from the
    // all-false pattern. This matches the rest of the class treating objectId as the primary key
    // and isActive as non-nullable.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Invitation", 4, 0);
    builder.a("objectId", RealmFieldType.STRING, true, true, false);
    builder.a("phone", RealmFieldType.STRING, false, false, false);
    builder.a("subType", RealmFieldType.STRING, false, false, false);
    builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
    return builder.a();
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static Invitation a(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    Invitation obj = null;
    if (update) {
      // With update set, the key column is searched first. A JSON null searches for the null key
      // with table.o, and so does a missing objectId key, since org.json's isNull treats a missing
      // key as null; any other value is searched with table.b. A result of -1 means no row
      // matched.
      Table table = realm.c(Invitation.class);
      a_2 columnInfo = (a_2) realm.m().c(Invitation.class);
      long pkColumnIndex = columnInfo.a;
      long rowIndex = -1L;
      if (json.isNull("objectId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("objectId"));
      }
      if (rowIndex != -1L) {
        // The context is loaded with the realm, the found row and the column info just before new
        // dy(), and it is reset in finally even if construction throws. Those values are therefore
        // present only around that construction.
        final BaseRealm.RealmThreadContext objectContext = BaseRealm.f.get();
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(Invitation.class), false, Collections.<String> emptyList());
          obj = new dy();
        } finally {
          objectContext.f();
        }
      }
    }
    // Reached when update is false or no row matched. objectId must then be a key in json, and its
    // value, possibly null, becomes the new row's key; {"objectId":"k1"} creates a row keyed "k1",
    // and a json without the key throws.
    if (obj == null) {
      if (json.has("objectId")) {
        if (json.isNull("objectId")) {
          obj = (dy) realm.a(Invitation.class, null, true, excludeFields);
        } else {
          obj = (dy) realm.a(Invitation.class, json.getString("objectId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
      }
    }

    final dz objProxy = (dz) obj;
    if (json.has("phone")) {
      if (json.isNull("phone")) {
        objProxy.realmSet$phone(null);
      } else {
        objProxy.realmSet$phone((String) json.getString("phone"));
      }
    }
    if (json.has("subType")) {
      if (json.isNull("subType")) {
        objProxy.realmSet$subType(null);
      } else {
        objProxy.realmSet$subType((String) json.getString("subType"));
      }
    }
    // A missing isActive leaves the column as it is, but an explicit JSON null is rejected because
    // the field cannot hold null.
    if (json.has("isActive")) {
      if (json.isNull("isActive")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
      } else {
        objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static Invitation a(Realm realm, Invitation object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A proxy from another thread's Realm is rejected, and one already in a Realm with the same
    // path is returned unchanged.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
      if (otherRealm.c_3 != realm.c_3) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other"
            + " threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.i().equals(realm.i())) {
        return object;
      }
    }
    final BaseRealm.RealmThreadContext threadContext = BaseRealm.f.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Invitation) cachedRealmObject;
    }

    Invitation realmObject = null;
    boolean canUpdate = update;
    // Example: with update true and a source whose objectId "k1" matches an existing row, a proxy
    // for that row is built and cached against the source. The update overload then overwrites its
    // phone, subType and isActive. With no match, canUpdate turns false and b() inserts a new row
    // instead.
    if (canUpdate) {
      Table table = realm.c(Invitation.class);
      a_2 columnInfo = (a_2) realm.m().c(Invitation.class);
      long pkColumnIndex = columnInfo.a;
      String value = ((dz) object).realmGet$objectId();
      long rowIndex = -1L;
      if (value == null) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          threadContext.a(realm, table.i(rowIndex), realm.m().c(Invitation.class), false, Collections.<String> emptyList());
          realmObject = new dy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          threadContext.f();
        }
      }
    }

    // b() receives the original update flag even when canUpdate was reset to false.
    return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
  }

  public static Invitation b(Realm realm, Invitation newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Invitation) cachedRealmObject;
    }

    dz realmObjectSource = (dz) newObject;
    // The key is read from the source and passed at creation, because realmSet$objectId on the new
    // proxy would throw. The object is cached before the remaining fields are copied.
    Invitation realmObject = realm.a(Invitation.class, realmObjectSource.realmGet$objectId(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    dz realmObjectCopy = (dz) realmObject;

    realmObjectCopy.realmSet$phone(realmObjectSource.realmGet$phone());
    realmObjectCopy.realmSet$subType(realmObjectSource.realmGet$subType());
    realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
    return realmObject;
  }

  public static Invitation a(Invitation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null past maxDepth or for a null input. A cached copy is returned as is when met at
    // the same or a deeper level, and refilled with its depth lowered when met at a shallower one.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Invitation unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Invitation)cachedObject.b;
      } else {
        unmanagedObject = (Invitation)cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new Invitation();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    dz unmanagedCopy = (dz) unmanagedObject;
    dz realmSource = (dz) realmObject;

    // Unlike the managed copies, the detached copy also receives objectId, set on the unmanaged
    // Invitation rather than through this proxy's setter.
    unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
    unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
    unmanagedCopy.realmSet$subType(realmSource.realmGet$subType());
    unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
    return unmanagedObject;
  }

  static Invitation a(Realm realm, Invitation realmObject, Invitation newObject, Map<RealmModel, RealmObjectProxy> cache) {
    // Overwrites every field except the primary key, which already matches because the target row
    // was found by it.
    dz realmObjectTarget = (dz) realmObject;
    dz realmObjectSource = (dz) newObject;
    realmObjectTarget.realmSet$phone(realmObjectSource.realmGet$phone());
    realmObjectTarget.realmSet$subType(realmObjectSource.realmGet$subType());
    realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
    return realmObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as Invitation =
    // proxy[{objectId:k1},{phone:null},{subType:a},{isActive:true}]; isActive is appended directly
    // as a boolean.
    StringBuilder stringBuilder = new StringBuilder("Invitation = proxy[");
    stringBuilder.append("{objectId:");
    stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{phone:");
    stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subType:");
    stringBuilder.append(realmGet$subType() != null ? realmGet$subType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isActive:");
    stringBuilder.append(realmGet$isActive());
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
    // Uses the same 17/31 combination of path, table name and folded row index as equals compares.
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
    if (this == o) return true;
    // Only another dy, matched by exact class, can be equal.
    if (o == null || getClass() != o.getClass()) return false;

    dy aInvitation = (dy)o;

    String path = c.a().i();
    String otherPath = aInvitation.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aInvitation.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Equality needs the same path, table name and row index, which keeps it consistent with
    // hashCode.
    if (c.b().c() != aInvitation.c.b().c()) return false;

    return true;
  }

}
