/*
 * Backs a UserTeam with a string primary key userTeamId, three nullable string fields and an int
 * responseCount. Column keys sit in the nested a_2 class, and accessors read and write the row
 * through the field c. Static helpers build the schema, create or update objects from JSON, copy
 * objects in, overwrite existing ones and copy them out to plain UserTeam instances. c() must run
 * before any accessor; it fills b and c from the thread context io.realm.a_2.f and does nothing
 * afterwards. When update is set, the JSON and copy paths first look up a row by primary key and
 * overwrite its other fields instead of adding a row.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.UserTeam;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class hu extends UserTeam
    implements io.realm.internal.n, hv {

  /**
   * Five column keys, in the order userTeamId, userId, teamId, lastSubmittedTimestamp,
   * responseCount; super(5) must match the number resolved.
   */
  static final class a_2 extends io.realm.internal.c {
    long a;
    long b;
    long c;
    long d;
    long e;

    a_2(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserTeam");
      this.a = a("userTeamId", "userTeamId", objectSchemaInfo);
      this.b = a("userId", "userId", objectSchemaInfo);
      this.c = a("teamId", "teamId", objectSchemaInfo);
      this.d = a("lastSubmittedTimestamp", "lastSubmittedTimestamp", objectSchemaInfo);
      this.e = a("responseCount", "responseCount", objectSchemaInfo);
    }

    @Override
    protected final void a(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.a = src.a;
      dst.b = src.b;
      dst.c = src.c;
      dst.d = src.d;
      dst.e = src.e;
    }
  }

  private static final OsObjectSchemaInfo a = b();

  private a_2 b;
  private v<UserTeam> c;

  hu() {
    c.g();
  }

  @Override
  public void c() {
    if (this.c != null) {
      return;
    }

    // Takes the column info and four other values from the thread context; the early return above
    // keeps a second call from replacing them.
    final io.realm.a_2.a_3 realmThreadContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    this.b = (a_2) realmThreadContext.c();
    this.c = new v<UserTeam>(this);
    c.a(realmThreadContext.a());
    c.a(realmThreadContext.b());
    c.a(realmThreadContext.d());
    c.a(realmThreadContext.e());
  }

  @Override
  public String realmGet$userTeamId() {
    c.a().f();
    return c.b().l(b.a);
  }

  @Override
  public void realmSet$userTeamId(String value) {
    // On the c.f() path the value is ignored. Any other attempt to set the key fails after the
    // c.a().f() check, so a row's key is fixed once the row is created.
    if (c.f()) {
      // default value of the primary key field.
      return;
    }
    c.a().f();
    throw new RealmException("Primary key field 'userTeamId' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$userId() {
    c.a().f();
    return c.b().l(b.b);
  }

  @Override
  public void realmSet$userId(String value) {
    // When c.f() is true, the write goes through the row's table with a trailing true and is
    // skipped if c.c() is false. Otherwise c.a().f() runs first. On both paths null takes a
    // separate call that stores null instead of a string.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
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
  public String realmGet$teamId() {
    c.a().f();
    return c.b().l(b.c);
  }

  @Override
  public void realmSet$teamId(String value) {
    // Same two-path pattern as realmSet$userId, for the teamId column.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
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
  public String realmGet$lastSubmittedTimestamp() {
    c.a().f();
    return c.b().l(b.d);
  }

  @Override
  public void realmSet$lastSubmittedTimestamp(String value) {
    // Same two-path pattern again, for lastSubmittedTimestamp, which is stored as a plain string.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      if (value == null) {
        row.b().a(b.d, row.c(), true);
        return;
      }
      row.b().a(b.d, row.c(), value, true);
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.d);
      return;
    }
    c.b().a(b.d, value);
  }

  @Override
  public int realmGet$responseCount() {
    c.a().f();
    // The column is read as a long and cast to int; a stored value outside int range keeps only
    // its low 32 bits.
    return (int) c.b().g(b.e);
  }

  @Override
  public void realmSet$responseCount(int value) {
    // The same two paths as the string setters, with no null branch, since an int cannot be null.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      row.b().a(b.e, row.c(), value, true);
      return;
    }
    c.a().f();
    c.b().a(b.e, value);
  }

  private static OsObjectSchemaInfo b() {
    // The 5 matches the five properties added below; userTeamId is the only one whose two middle
    // flags are true, and responseCount the only one whose last flag is.
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("UserTeam", 5, 0);
    builder.a("userTeamId", RealmFieldType.STRING, true, true, false);
    builder.a("userId", RealmFieldType.STRING, false, false, false);
    builder.a("teamId", RealmFieldType.STRING, false, false, false);
    builder.a("lastSubmittedTimestamp", RealmFieldType.STRING, false, false, false);
    builder.a("responseCount", RealmFieldType.INTEGER, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static UserTeam a(x realm, JSONObject json,
      boolean update) throws JSONException {
    // Nothing is excluded when a UserTeam is created here.
    final List<String> excludeFields = Collections.emptyList();
    UserTeam obj = null;
    if (update) {
      Table table = realm.c(UserTeam.class);
      final a_2 columnInfo = (a_2) realm.m().c(UserTeam.class);
      long pkColumnIndex = columnInfo.a;
      long rowIndex;
      // With update set, the row is looked up by key: table.o for a JSON null key and table.b for
      // a string key. A result of -1L means no row matched, and a new row is made below.
      if (json.isNull("userTeamId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("userTeamId"));
      }
      if (rowIndex != -1L) {
        final io.realm.a_2.a_3 objectContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        // objectContext.f() sits in finally, so it runs even if new hu() throws after
        // objectContext.a(...) filled the context.
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(UserTeam.class), false, Collections.<String> emptyList());
          obj = new hu();
        } finally {
          objectContext.f();
        }
      }
    }
    // With no existing row, the JSON must contain the key or an IllegalArgumentException is
    // thrown; a JSON null key creates a row whose key is null.
    if (obj == null) {
      if (json.has("userTeamId")) {
        if (json.isNull("userTeamId")) {
          obj = (hu) realm.a(UserTeam.class, null, true, excludeFields);
        } else {
          obj = (hu) realm.a(UserTeam.class, json.getString("userTeamId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userTeamId'.");
      }
    }
    final hv objProxy = (hv) obj;
    // Each remaining field is written only when the JSON has it, so absent keys leave the current
    // value, while an explicit null clears a string field.
    if (json.has("userId")) {
      if (json.isNull("userId")) {
        objProxy.realmSet$userId(null);
      } else {
        objProxy.realmSet$userId(json.getString("userId"));
      }
    }
    if (json.has("teamId")) {
      if (json.isNull("teamId")) {
        objProxy.realmSet$teamId(null);
      } else {
        objProxy.realmSet$teamId(json.getString("teamId"));
      }
    }
    if (json.has("lastSubmittedTimestamp")) {
      if (json.isNull("lastSubmittedTimestamp")) {
        objProxy.realmSet$lastSubmittedTimestamp(null);
      } else {
        objProxy.realmSet$lastSubmittedTimestamp(json.getString("lastSubmittedTimestamp"));
      }
    }
    if (json.has("responseCount")) {
      // responseCount may be absent, but an explicit null throws, because the int setter has no
      // null form.
      if (json.isNull("responseCount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'responseCount' to null.");
      } else {
        objProxy.realmSet$responseCount(json.getInt("responseCount"));
      }
    }
    return obj;
  }

  public static UserTeam a(x realm, UserTeam object, boolean update,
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
    // A source already copied in this pass returns its earlier copy.
    io.realm.internal.n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserTeam) cachedRealmObject;
    } else {
      UserTeam realmObject = null;
      // canUpdate falls back to false when no row has the source's key (rowIndex -1L), so the
      // object is inserted by b instead.
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.c(UserTeam.class);
        final a_2 columnInfo = (a_2) realm.m().c(UserTeam.class);
        long pkColumnIndex = columnInfo.a;
        String value = ((hv) object).realmGet$userTeamId();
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
            threadRef.a(realm, table.i(rowIndex), realm.m().c(UserTeam.class), false, Collections.<String> emptyList());
            realmObject = new hu();
            // The found row is cached before the four-argument a overwrites its fields, and
            // threadRef.f() runs in finally even if that setup throws.
            cache.put(object, (io.realm.internal.n) realmObject);
          } finally {
            threadRef.f();
          }
        }
      }
      if (canUpdate) {
        return a(realm, realmObject, object, cache);
      } else {
        return b(realm, object, update, cache);
      }
    }
  }

  public static UserTeam b(x realm, UserTeam newObject, boolean update,
      Map<ae, io.realm.internal.n> cache) {
    io.realm.internal.n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (UserTeam) cachedRealmObject;
    } else {
      // The row is created with the source's key, and the cache entry is added before any field is
      // copied.
      UserTeam realmObject = (UserTeam) realm.a(UserTeam.class, ((hv) newObject).realmGet$userTeamId(), false, Collections.<String>emptyList());
      cache.put(newObject, (io.realm.internal.n) realmObject);
      hv realmObjectSource = (hv) newObject;
      hv realmObjectCopy = (hv) realmObject;

      // Only the four non-key fields are copied, since the key was set when the row was created.
      realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
      realmObjectCopy.realmSet$teamId(realmObjectSource.realmGet$teamId());
      realmObjectCopy.realmSet$lastSubmittedTimestamp(realmObjectSource.realmGet$lastSubmittedTimestamp());
      realmObjectCopy.realmSet$responseCount(realmObjectSource.realmGet$responseCount());
      return realmObject;
    }
  }

  public static UserTeam a(UserTeam realmObject, int currentDepth, int maxDepth,
      Map<ae, io.realm.internal.n.a_2<ae>> cache) {
    // Same depth rules as for UserResult: beyond maxDepth or for a null source the result is null,
    // and a copy first made deeper is refilled when reached at a shallower depth.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
    UserTeam unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new UserTeam();
      cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (UserTeam) cachedObject.b;
      }
      unmanagedObject = (UserTeam) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    hv unmanagedCopy = (hv) unmanagedObject;
    hv realmSource = (hv) realmObject;
    // Unlike b and the update path, this copy also sets userTeamId, because the new UserTeam
    // starts with no key.
    unmanagedCopy.realmSet$userTeamId(realmSource.realmGet$userTeamId());
    unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
    unmanagedCopy.realmSet$teamId(realmSource.realmGet$teamId());
    unmanagedCopy.realmSet$lastSubmittedTimestamp(realmSource.realmGet$lastSubmittedTimestamp());
    unmanagedCopy.realmSet$responseCount(realmSource.realmGet$responseCount());

    return unmanagedObject;
  }

  /**
   * Overwrites the four non-key fields of an existing row with the values from newObject. The key
   * stays as it was, and realm and cache are not read.
   */
  static UserTeam a(x realm, UserTeam realmObject, UserTeam newObject,
      Map<ae, io.realm.internal.n> cache) {
    hv realmObjectTarget = (hv) realmObject;
    hv realmObjectSource = (hv) newObject;
    realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
    realmObjectTarget.realmSet$teamId(realmObjectSource.realmGet$teamId());
    realmObjectTarget.realmSet$lastSubmittedTimestamp(realmObjectSource.realmGet$lastSubmittedTimestamp());
    realmObjectTarget.realmSet$responseCount(realmObjectSource.realmGet$responseCount());
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid object gives "Invalid object" before any field is read. Strings print as they are
    // or as null, and the count prints as a number.
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UserTeam = proxy[");
    stringBuilder.append("{userTeamId:");
    stringBuilder.append(realmGet$userTeamId() != null ? realmGet$userTeamId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userId:");
    stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teamId:");
    stringBuilder.append(realmGet$teamId() != null ? realmGet$teamId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastSubmittedTimestamp:");
    stringBuilder.append(realmGet$lastSubmittedTimestamp() != null ? realmGet$lastSubmittedTimestamp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{responseCount:");
    stringBuilder.append(realmGet$responseCount());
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
    // row index all agree, matching hashCode; field values are not compared.
    if (this == o) return true;
    if (o == null) return false;
    if (getClass() != o.getClass()) return false;

    hu aUserTeam = (hu)o;

    String path = c.a().i();
    String otherPath = aUserTeam.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aUserTeam.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aUserTeam.c.b().c()) return false;

    return true;
  }
}
