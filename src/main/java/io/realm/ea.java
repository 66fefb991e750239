/*
 * Implements the two-string KeyValuePair model on top of stored rows. Each accessor reads or
 * writes the "key" or "value" column through the positions held in a_2 and the state object c. The
 * static schema from a() declares both fields as strings, and a(OsSchemaInfo) resolves their
 * positions. Static helpers build an object from JSON, copy a plain KeyValuePair into a realm (a
 * cache maps each source to one copy), and copy a stored object out to a new KeyValuePair up to a
 * depth limit. hashCode and equals identify an object by realm name, table name and row index, not
 * by field values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.KeyValuePair;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class ea extends KeyValuePair
    implements io.realm.internal.n, eb {

  /**
   * Holds two column positions looked up by name under the "KeyValuePair" schema: a for "key" and
   * b for "value". The super(2) argument matches these two fields.
   */
  static final class a_2 extends io.realm.internal.c {
    long a;
    long b;

    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("KeyValuePair");
      this.a = a("key", "key", objectSchemaInfo);
      this.b = a("value", "value", objectSchemaInfo);
    }

    @Override
    protected final void a(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.a = src.a;
      dst.b = src.b;
    }
  }

  /**
   * b and c stay null until c() runs, and every accessor dereferences both, so c() must be called
   * before any get or set.
   */
  private a_2 b;
  private v<KeyValuePair> c;

  ea() {
    c.g();
  }

  // Binds this proxy to the realm, row and column info of the current object context.
  @Override
  public void c() {
    // The early return lets repeated calls keep the first binding instead of replacing it.
    if (c != null) {
      return;
    }
    final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    this.b = (a_2) context.c();
    this.c = new v<KeyValuePair>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$key() {
    c.a().f();
    // Reads the column at position b.a and casts the result to String.
    return (java.lang.String) c.b().l(b.a);
  }

  @Override
  public void realmSet$key(String value) {
    // There are two write paths. When c.f() holds, the write goes through row.b(), addressed by
    // row.c() with a trailing true flag, and it is skipped entirely if c.c() is false. Otherwise
    // the write is applied directly on c.b().
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      io.realm.internal.p row = c.b();
      if (value == null) {
        row.b().a(b.a, row.c(), true);
      } else {
        row.b().a(b.a, row.c(), value, true);
      }
      return;
    }

    c.a().f();
    // A null value is routed to c(b.a) rather than passed to a(b.a, value).
    if (value == null) {
      c.b().c(b.a);
    } else {
      c.b().a(b.a, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$value() {
    c.a().f();
    return (java.lang.String) c.b().l(b.b);
  }

  @Override
  public void realmSet$value(String value) {
    // Uses the same two write paths as realmSet$key, aimed at column b.b.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      io.realm.internal.p row = c.b();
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

  private static OsObjectSchemaInfo b() {
    // Declares the schema "KeyValuePair" with two fields, both RealmFieldType.STRING, with all
    // three boolean flags false.
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("KeyValuePair", 2, 0);
    builder.a("key", RealmFieldType.STRING, false, false, false);
    builder.a("value", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  /**
   * Built once when the class loads and shared by every caller of a().
   */
  private static final OsObjectSchemaInfo a = b();

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static KeyValuePair a(x realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    // Creates the object with no excluded fields. Only keys present in json are then set: a JSON
    // null sets null, and a missing key leaves the field as created. For example, {"key":"k"} sets
    // key to "k" and never touches value.
    KeyValuePair obj = realm.a(KeyValuePair.class, true, excludeFields);
    final eb objProxy = (eb) obj;
    if (json.has("key")) {
      if (json.isNull("key")) {
        objProxy.realmSet$key(null);
      } else {
        objProxy.realmSet$key((String) json.getString("key"));
      }
    }
    if (json.has("value")) {
      if (json.isNull("value")) {
        objProxy.realmSet$value(null);
      } else {
        objProxy.realmSet$value((String) json.getString("value"));
      }
    }
    return obj;
  }

  public static KeyValuePair a(x realm, KeyValuePair object, boolean update,
      Map<ae, io.realm.internal.n> cache) {
    if (object instanceof io.realm.internal.n) {
      io.realm.internal.n proxy = (io.realm.internal.n) object;
      // An object from a realm whose c_3 differs is rejected. One whose realm has an equal i() is
      // returned as is, with no copy.
      if (proxy.d().a() != null) {
        final io.realm.a_2 otherRealm = proxy.d().a();
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this realm.
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final io.realm.a_2.a_3 objectContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    // Returns the earlier copy when this source was already copied during the same pass.
    io.realm.internal.n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (KeyValuePair) cachedRealmObject;
    }

    return b(realm, object, update, cache);
  }

  public static KeyValuePair b(x realm, KeyValuePair newObject, boolean update,
      Map<ae, io.realm.internal.n> cache) {
    io.realm.internal.n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (KeyValuePair) cachedRealmObject;
    }

    KeyValuePair realmObject = realm.a(KeyValuePair.class, false, Collections.<String>emptyList());
    // The copy is registered in cache before its fields are filled, so later lookups of newObject
    // return this same instance.
    cache.put(newObject, (io.realm.internal.n) realmObject);

    eb realmObjectSource = (eb) newObject;
    eb realmObjectCopy = (eb) realmObject;

    realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
    realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
    return realmObject;
  }

  public static KeyValuePair a(KeyValuePair realmObject, int currentDepth,
      int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
    // Returns null past maxDepth. For example, currentDepth 3 with maxDepth 2 yields null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
    KeyValuePair unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new KeyValuePair();
      cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object; refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (KeyValuePair)cachedObject.b;
      }
      unmanagedObject = (KeyValuePair)cachedObject.b;
      cachedObject.a = currentDepth;
    }
    eb unmanagedCopy = (eb) unmanagedObject;
    eb realmSource = (eb) realmObject;
    unmanagedCopy.realmSet$key(realmSource.realmGet$key());
    unmanagedCopy.realmSet$value(realmSource.realmGet$value());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    // For key "a" and a null value, the result is KeyValuePair = proxy[{key:a},{value:null}].
    StringBuilder stringBuilder = new StringBuilder("KeyValuePair = proxy[");
    stringBuilder.append("{key:");
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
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

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Uses the 17/31 combining scheme. The long index is folded by XORing its high and low halves,
    // so row index 5 contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ea aKeyValuePair = (ea)o;

    // Two ea objects are equal only when realm name, table name and row index all match. Field
    // values are not compared, and two null names count as equal.
    String realmName = c.a().i();
    String otherRealmName = aKeyValuePair.c.a().i();
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aKeyValuePair.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aKeyValuePair.c.b().c()) return false;

    return true;
  }

}
