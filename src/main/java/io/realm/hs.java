/*
 * Backs a UserResult with one "result" link to a User. Column keys come from the nested a_2 class,
 * and reads and writes go through the field c. Static helpers build the schema, create objects
 * from JSON, copy objects in and out with an identity cache, and print or compare them. c() must
 * run before any accessor: it fills b and c from the thread context io.realm.a_2.f and does
 * nothing on later calls. Equality and hashing use the realm path, table name and row index, not
 * field values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserResult;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class hs extends UserResult
    implements io.realm.internal.n, ht {

  /**
   * Holds the column key of "result", looked up by name in the "UserResult" schema; super(1)
   * matches the one key it resolves.
   */
  static final class a_2 extends io.realm.internal.c {
    long a;

    a_2(OsSchemaInfo schemaInfo) {
      super(1);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserResult");
      this.a = a("result", "result", objectSchemaInfo);
    }

    @Override
    protected final void a(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.a = src.a;
    }
  }

  private static final OsObjectSchemaInfo a = b();

  /**
   * Both b and c stay null until c() runs, and every accessor dereferences them.
   */
  private a_2 b;
  private v<UserResult> c;

  hs() {
    c.g();
  }

  @Override
  public void c() {
    if (this.c != null) {
      return;
    }

    // Takes the column info and four other values from the context set on this thread; the early
    // return above keeps a second call from replacing them.
    final io.realm.a_2.a_3 realmThreadContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    this.b = (a_2) realmThreadContext.c();
    this.c = new v<UserResult>(this);
    c.a(realmThreadContext.a());
    c.a(realmThreadContext.b());
    c.a(realmThreadContext.d());
    c.a(realmThreadContext.e());
  }

  @Override
  public User realmGet$result() {
    // c.a().f() runs before the row is read; when c.b().a(b.a) is true there is no linked User and
    // the getter returns null.
    c.a().f();
    if (c.b().a(b.a)) {
      return null;
    }
    return c.a().a(User.class, c.b().n(b.a), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$result(User value) {
    // There are two paths. When c.f() is true, the write goes through the row's table and is
    // skipped if c.c() is false or c.d() contains "result". Otherwise c.a().f() runs first and the
    // row is written directly.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      if (c.d().contains("result")) {
        return;
      }
      // A User that ag.isManaged reports as unmanaged is first passed through the realm's a(...),
      // so it can be cast to io.realm.internal.n for its row index below.
      if (value != null && !(ag.isManaged(value))) {
        value = ((x) c.a()).a(value);
      }
      final io.realm.internal.p row = c.b();
      if (value == null) {
        row.o(b.a);
        return;
      }
      c.a(value);
      row.b().b(b.a, row.c(), ((io.realm.internal.n) value).d().b().c(), true);
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().o(b.a);
      return;
    }
    c.a(value);
    c.b().b(b.a, ((io.realm.internal.n) value).d().b().c());
  }

  private static OsObjectSchemaInfo b() {
    // The count 1 matches the single property added next.
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("UserResult", 1, 0);
    builder.a("result", RealmFieldType.OBJECT, "User");
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static UserResult a(x realm, JSONObject json,
      boolean update) throws JSONException {
    // When the JSON has "result", that name goes into excludeFields before the object is made, and
    // the link is then set from the JSON below; a JSON null clears it.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("result")) {
      excludeFields.add("result");
    }
    UserResult obj = realm.a(UserResult.class, true, excludeFields);
    final ht objProxy = (ht) obj;
    if (json.has("result")) {
      if (json.isNull("result")) {
        objProxy.realmSet$result(null);
      } else {
        User resultObj = hq.a(realm, json.getJSONObject("result"), update);
        objProxy.realmSet$result(resultObj);
      }
    }
    return obj;
  }

  public static UserResult a(x realm, UserResult object, boolean update,
      Map<ae, io.realm.internal.n> cache) {
    if (object instanceof io.realm.internal.n) {
      io.realm.internal.n realmObjectProxy = (io.realm.internal.n) object;
      if (realmObjectProxy.d().a() != null) {
        io.realm.a_2 otherRealm = realmObjectProxy.d().a();
        // A source from a realm with a different c_3 is rejected, and one from a realm with the
        // same path i() is returned unchanged.
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    io.realm.a_2.a_3 threadRef = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    // A source already copied in this pass gets its earlier copy back, so shared or cyclic graphs
    // map to one object.
    io.realm.internal.n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserResult) cachedRealmObject;
    } else {
      return b(realm, object, update, cache);
    }
  }

  public static UserResult b(x realm, UserResult newObject, boolean update,
      Map<ae, io.realm.internal.n> cache) {
    io.realm.internal.n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (UserResult) cachedRealmObject;
    } else {
      UserResult realmObject = realm.a(UserResult.class, false, Collections.<String>emptyList());
      // The copy enters the cache before its link is copied, so a User graph that leads back to
      // newObject reuses this copy instead of recursing without end.
      cache.put(newObject, (io.realm.internal.n) realmObject);

      ht realmObjectSource = (ht) newObject;
      ht realmObjectCopy = (ht) realmObject;

      User resultObj = realmObjectSource.realmGet$result();
      if (resultObj == null) {
        realmObjectCopy.realmSet$result(null);
      } else {
        User cachedresult = (User) cache.get(resultObj);
        if (cachedresult != null) {
          realmObjectCopy.realmSet$result(cachedresult);
        } else {
          realmObjectCopy.realmSet$result(hq.a(realm, resultObj, update, cache));
        }
      }
      return realmObject;
    }
  }

  public static UserResult a(UserResult realmObject, int currentDepth,
      int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
    // With maxDepth 0, the UserResult at depth 0 is copied, and hq.a receives depth 1, which
    // exceeds the limit.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
    UserResult unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new UserResult();
      cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
    } else {
      // A cached copy made at the same or a shallower depth is returned as is. One now reached at
      // a shallower depth is refilled and its depth lowered, so links cut off by maxDepth earlier
      // can be filled.
      if (currentDepth >= cachedObject.a) {
        return (UserResult) cachedObject.b;
      }
      unmanagedObject = (UserResult) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    ht unmanagedCopy = (ht) unmanagedObject;
    ht realmSource = (ht) realmObject;

    // Deep copy of result
    unmanagedCopy.realmSet$result(hq.a(realmSource.realmGet$result(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  @Override
  public String toString() {
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UserResult = proxy[");
    stringBuilder.append("{result:");
    // The link prints only as the word User or as null, never with its fields.
    stringBuilder.append(realmGet$result() != null ? "User" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public v<?> d() {
    return c;
  }

  @Override
  public int hashCode() {
    String realmName = c.a().i();
    String tableName = c.b().b().h();
    long rowIndex = c.b().c();

    // Example: a null path and table name with row index 3 give 17, then 527, then 16337, then
    // 506450.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Both objects must be the same class. Two proxies are equal when realm path, table name and
    // row index all agree, the same inputs hashCode uses.
    if (this == o) return true;
    if (o == null) return false;
    if (getClass() != o.getClass()) return false;

    hs aUserResult = (hs)o;

    String path = c.a().i();
    String otherPath = aUserResult.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aUserResult.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aUserResult.c.b().c()) return false;

    return true;
  }
}
