/*
 * Maps DefaultCountry onto five stored columns (name, iso2, dialCode, priority and areaCodes) and
 * acts as the proxy bound to a stored row. The nested column info holds one column index per
 * property. c() fills that column info and the proxy state from the context in BaseRealm.f, and
 * every getter and setter uses both, so c() must run before any field access. The static methods
 * build the schema, create objects from JSON, copy objects into a realm and make detached copies
 * up to a depth limit; the creating and copying ones move values through the bz accessors.
 * hashCode and equals are based on realm name, table name and row index, not on field values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.DefaultCountry;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class by extends DefaultCountry
    implements RealmObjectProxy, bz {

  /**
   * Each index is looked up by property name in the DefaultCountry schema, and the getters and
   * setters pass these indices to their row calls.
   */
  static final class a_2 extends ColumnInfo {
    // Column indices of name, iso2, dialCode, priority and areaCodes.
    long a;
    long b;
    long c;
    long d;
    long e;

    a_2(OsSchemaInfo schemaInfo) {
      // The 5 passed to super matches the five columns looked up below and the five builder calls
      // in b().
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DefaultCountry");
      this.a = a("name", "name", objectSchemaInfo);
      this.b = a("iso2", "iso2", objectSchemaInfo);
      this.c = a("dialCode", "dialCode", objectSchemaInfo);
      this.d = a("priority", "priority", objectSchemaInfo);
      this.e = a("areaCodes", "areaCodes", objectSchemaInfo);
    }

    /**
     * Copies all five indices from src to dst; both must be a_2 instances or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.a = srcInfo.a;
      dstInfo.b = srcInfo.b;
      dstInfo.c = srcInfo.c;
      dstInfo.d = srcInfo.d;
      dstInfo.e = srcInfo.e;
    }
  }

  /**
   * Built once when the class loads, by b(), and handed out unchanged by a().
   */
  private static final OsObjectSchemaInfo a = b();

  /**
   * Stays null until c() assigns it from the object context.
   */
  private a_2 b;
  /**
   * Set only by c(), which uses a non-null value as its sign that binding already happened.
   */
  private ProxyState<DefaultCountry> c;

  by() {
    c.g();
  }

  // Binds this proxy to the realm, row and column info of the current object context.
  @Override
  public void c() {
    // Returning early keeps a second call from replacing the state and column info already in use.
    if (this.c != null) {
      return;
    }
    // The column info taken from this context must be an a_2, or the cast on the next line fails.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
    b = (a_2) context.c();
    this.c = new ProxyState<DefaultCountry>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$name() {
    // Each getter calls c.a().f() before reading its own column index from the row given by c.b();
    // on a proxy whose c() has not run, c and b are null and this throws NullPointerException.
    c.a().f();
    return (java.lang.String) c.b().l(b.a);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$name(java.lang.String value) {
    // Setters take one of two paths. When c.f() is true, the value goes to row.b() with the index
    // from row.c(), and nothing is written if c.c() is false. Otherwise c.a().f() runs and the
    // value goes straight to the row from c.b().
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      // Null is written with an overload that takes no value, so the string overload only ever
      // receives non-null text.
      if (value == null) {
        row.b().a(b.a, row.c(), true);
      } else {
        row.b().a(b.a, row.c(), value, true);
      }
      return;
    }
    c.a().f();
    // Null clears the column through c.b().c(column) rather than being passed to the string
    // setter.
    if (value == null) {
      c.b().c(b.a);
      return;
    }
    c.b().a(b.a, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$iso2() {
    c.a().f();
    return (java.lang.String) c.b().l(b.b);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$iso2(java.lang.String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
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
      return;
    }
    c.b().a(b.b, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$dialCode() {
    c.a().f();
    return (java.lang.String) c.b().l(b.c);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$dialCode(java.lang.String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      if (value == null) {
        row.b().a(b.c, row.c(), true);
      } else {
        row.b().a(b.c, row.c(), value, true);
      }
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.c);
      return;
    }
    c.b().a(b.c, value);
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$priority() {
    c.a().f();
    return (int) c.b().g(b.d);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$priority(int value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      // No null branch exists here because the int parameter cannot be null, matching the
      // non-nullable priority column.
      row.b().a(b.d, row.c(), value, true);
      return;
    }
    c.a().f();
    c.b().a(b.d, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$areaCodes() {
    c.a().f();
    return (java.lang.String) c.b().l(b.e);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$areaCodes(java.lang.String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      if (value == null) {
        row.b().a(b.e, row.c(), true);
      } else {
        row.b().a(b.e, row.c(), value, true);
      }
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.e);
      return;
    }
    c.b().a(b.e, value);
  }

  private static OsObjectSchemaInfo b() {
    // The 5 matches the five builder.a calls below and the 5 given to the a_2 constructor.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DefaultCountry", 5, 0);
    builder.a("name", RealmFieldType.STRING, false, false, false);
    builder.a("iso2", RealmFieldType.STRING, false, false, false);
    builder.a("dialCode", RealmFieldType.STRING, false, false, false);
    // priority is the only property whose last flag is true and the only INTEGER; it backs the
    // primitive int accessors, and the JSON reader rejects a null priority.
    builder.a("priority", RealmFieldType.INTEGER, false, false, true);
    builder.a("areaCodes", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  // Creates a managed object and fills it from the fields present in the JSON object.
  @SuppressWarnings("cast")
  public static DefaultCountry a(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final DefaultCountry obj = realm.a(DefaultCountry.class, true, Collections.<String>emptyList());
    final bz objProxy = (bz) obj;
    // Each key is applied only when present, so a missing key leaves that field as created. An
    // explicit JSON null clears a string field, and any other value is read with getString. For
    // example {"name":null,"priority":3} sets name to null and priority to 3 and leaves iso2,
    // dialCode and areaCodes untouched.
    if (json.has("name")) {
      if (json.isNull("name")) {
        objProxy.realmSet$name(null);
      } else {
        objProxy.realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("iso2")) {
      if (json.isNull("iso2")) {
        objProxy.realmSet$iso2(null);
      } else {
        objProxy.realmSet$iso2((String) json.getString("iso2"));
      }
    }
    if (json.has("dialCode")) {
      if (json.isNull("dialCode")) {
        objProxy.realmSet$dialCode(null);
      } else {
        objProxy.realmSet$dialCode((String) json.getString("dialCode"));
      }
    }
    if (json.has("priority")) {
      if (json.isNull("priority")) {
        // priority has no null form, so a JSON null fails the whole call instead of being stored;
        // a value getInt cannot read as a number makes it throw JSONException.
        throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
      } else {
        objProxy.realmSet$priority((int) json.getInt("priority"));
      }
    }
    if (json.has("areaCodes")) {
      if (json.isNull("areaCodes")) {
        objProxy.realmSet$areaCodes(null);
      } else {
        objProxy.realmSet$areaCodes((String) json.getString("areaCodes"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static DefaultCountry a(Realm realm, DefaultCountry object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // An object that is already a proxy with a realm is checked first. If its realm's c_3 differs
    // from this realm's, it is refused with IllegalArgumentException; if its i() equals this
    // realm's, the object itself is returned with no copy.
    if (object != null && object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.d().a() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
    // A source already in the cache returns its earlier copy, so one cache passed through several
    // calls yields a single copy per source.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DefaultCountry) cachedRealmObject;
    }
    DefaultCountry realmObject = null;
      realmObject = b(realm, object, update, cache);
    return realmObject;
  }

  // Copies the values of an object into a new managed object of this realm.
  public static DefaultCountry b(Realm realm, DefaultCountry newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DefaultCountry) cachedRealmObject;
    }
    DefaultCountry realmObject = realm.a(DefaultCountry.class, false, Collections.emptyList());
    // The cache entry is added before the fields are copied, so a lookup of the same source made
    // while this copy is being filled gets this object.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    bz realmObjectSource = (bz) newObject;
    bz realmObjectCopy = (bz) realmObject;
    // Values move through the bz accessors on both sides, so the source only needs to be castable
    // to bz.
    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$iso2(realmObjectSource.realmGet$iso2());
    realmObjectCopy.realmSet$dialCode(realmObjectSource.realmGet$dialCode());
    realmObjectCopy.realmSet$priority(realmObjectSource.realmGet$priority());
    realmObjectCopy.realmSet$areaCodes(realmObjectSource.realmGet$areaCodes());
    return realmObject;
  }

  // Makes an unmanaged copy, reusing cached copies made at the same or a lower depth.
  public static DefaultCountry a(DefaultCountry realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past maxDepth or on a null source the result is null; for example, currentDepth 2 with
    // maxDepth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DefaultCountry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new DefaultCountry();
      // The new copy is recorded with the depth it was made at before its fields are filled.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Example: a copy cached at depth 1 and reached again at depth 2 is returned unchanged,
      // while one cached at depth 3 and reached at depth 1 has that same instance refilled and its
      // recorded depth set to 1.
      if (currentDepth >= cachedObject.a) {
        return (DefaultCountry) cachedObject.b;
      }
      unmanagedObject = (DefaultCountry) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    bz unmanagedCopy = (bz) unmanagedObject;
    bz realmSource = (bz) realmObject;
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());
    unmanagedCopy.realmSet$iso2(realmSource.realmGet$iso2());
    unmanagedCopy.realmSet$dialCode(realmSource.realmGet$dialCode());
    unmanagedCopy.realmSet$priority(realmSource.realmGet$priority());
    unmanagedCopy.realmSet$areaCodes(realmSource.realmGet$areaCodes());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("cast")
  public String toString() {
    // An object failing RealmObject.isValid gives "Invalid object" without reading any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Builds, for example, DefaultCountry =
    // proxy[{name:X},{iso2:null},{dialCode:+1},{priority:2},{areaCodes:null}]; null strings print
    // as the word null, and each non-null string getter is called twice.
    StringBuilder stringBuilder = new StringBuilder("DefaultCountry = proxy[");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{iso2:");
    stringBuilder.append(realmGet$iso2() != null ? realmGet$iso2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dialCode:");
    stringBuilder.append(realmGet$dialCode() != null ? realmGet$dialCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{priority:");
    stringBuilder.append(realmGet$priority());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{areaCodes:");
    stringBuilder.append(realmGet$areaCodes() != null ? realmGet$areaCodes() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> d() {
    // Returns the state set by c(), which is null until c() runs.
    return c;
  }

  @Override
  public int hashCode() {
    // The hash uses the same three values that equals compares, so equal proxies always hash
    // alike.
    String realmName = c.a().i();
    String tableName = c.b().b().h();
    long rowIndex = c.b().c();

    // Uses the usual 17 and 31 multiply-and-add scheme, and a null realm or table name adds 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XOR of its high and low halves; for rowIndex 5
    // this adds 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class comparison means a proxy never equals a plain DefaultCountry or an object of any
    // other class, even when the field values match.
    if (o == null || getClass() != o.getClass()) return false;

    by aDefaultCountry = (by)o;

    String realmName = c.a().i();
    String otherRealmName = aDefaultCountry.c.a().i();
    // Two null realm names count as equal; a null name never equals a non-null one.
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aDefaultCountry.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Proxies in the same realm and table still differ when the row indexes from c.b().c() differ.
    if (c.b().c() != aDefaultCountry.c.b().c()) return false;

    return true;
  }
}
