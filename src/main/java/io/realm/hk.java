/*
 * Stores a Text model's single string property, text, through the ProxyState in c, the same way hg
 * handles question_id. c() must run before any access, since it wires the hk.a_2 column info into
 * b and creates c. The static methods build the schema, fill an object from JSON, and copy objects
 * into a Realm or out as detached copies using shared identity caches. equals and hashCode use
 * c.a().i(), the table name and the row's long rather than text.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Text;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class hk extends Text
    implements RealmObjectProxy, hl {

  private static final OsObjectSchemaInfo a = b();

  private hk.a_2 b;
  private ProxyState<Text> c;

  /**
   * c has no initializer, so a value set before this body runs survives; a null c makes this throw
   * NullPointerException.
   */
  hk() {
    c.g();
  }

  @Override
  public void c() {
    if (c != null) {
      return;
    }
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    b = (hk.a_2) realmObjectContext.c();
    c = new ProxyState<Text>(this);
    c.a(realmObjectContext.a());
    c.a(realmObjectContext.b());
    c.a(realmObjectContext.d());
    c.a(realmObjectContext.e());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$text() {
    c.a().f();
    return c.b().l(b.a);
  }

  @Override
  public void realmSet$text(String value) {
    // When c.f() is true, a false c.c() silently discards the value; otherwise the write goes
    // through row.b() with row.c().
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      if (value == null) {
        row.b().a(b.a, row.c(), true);
      } else {
        row.b().a(b.a, row.c(), value, true);
      }
      return;
    }

    // The normal path repeats the getter's c.a().f() call before writing; null takes the separate
    // c.b().c path.
    c.a().f();
    if (value == null) {
      c.b().c(b.a);
      return;
    }
    c.b().a(b.a, value);
  }

  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Text", 1, 0);
    builder.a("text", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static hk.a_2 a(OsSchemaInfo schemaInfo) {
    return new hk.a_2(schemaInfo);
  }

  public static Text a(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final Text obj = realm.a(Text.class, true, Collections.<String>emptyList());
    final hl objProxy = (hl) obj;
    // Missing key: text stays as created. JSON null: text set to null. Anything else: stored via
    // getString.
    if (json.has("text")) {
      if (json.isNull("text")) {
        objProxy.realmSet$text(null);
      } else {
        objProxy.realmSet$text((String) json.getString("text"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static Text a(Realm realm, Text object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.d().a() != null) {
        BaseRealm otherRealm = proxy.d().a();
        // Throws when c_3 differs, and returns the same object when c_3 and i() both match, so an
        // object is never copied into its own realm.
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Text) cachedRealmObject;
    }
    return b(realm, object, update, cache);
  }

  public static Text b(Realm realm, Text newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Text) cachedRealmObject;
    }
    Text realmObject = realm.a(Text.class, false, Collections.<String>emptyList());
    // Put into the cache before the text is copied, so every later lookup of newObject in this
    // pass returns this one copy.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    hl realmObjectSource = (hl) newObject;
    hl realmObjectCopy = (hl) realmObject;
    realmObjectCopy.realmSet$text(realmObjectSource.realmGet$text());
    return realmObject;
  }

  public static Text a(Text realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Stops at the depth limit: with maxDepth 0, depth 0 is copied but depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Text unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Text();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy cached at depth 1 is returned as-is when met again at depth 1 or 2; met at depth 0
      // it is refilled and its recorded depth becomes 0.
      if (currentDepth >= cachedObject.a) {
        return (Text) cachedObject.b;
      } else {
        unmanagedObject = (Text) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    hl unmanagedCopy = (hl) unmanagedObject;
    hl realmSource = (hl) realmObject;
    unmanagedCopy.realmSet$text(realmSource.realmGet$text());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Prints Text = proxy[{text:hello}] for a stored hello, or Invalid object when isValid fails.
    StringBuilder stringBuilder = new StringBuilder("Text = proxy[");
    stringBuilder.append("{text:");
    stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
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
    String realmName = c.a().i();
    String tableName = c.b().b().h();
    long rowIndex = c.b().c();

    // Folds the same values equals checks: start at 17, then times 31 plus each part, with the
    // long reduced to int by xoring its upper and lower halves.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact class hk, then matching c.a().i(), table name and row long; text itself
    // is never compared.
    if (o == null || getClass() != o.getClass()) return false;
    hk aText = (hk)o;

    String path = c.a().i();
    String otherPath = aText.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aText.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aText.c.b().c()) return false;

    return true;
  }

  /**
   * Keeps one long for the text column, taken from the Text schema; a(src, dst) copies it between
   * two hk.a_2 instances, and the casts fail for any other type.
   */
  static final class a_2 extends io.realm.internal.ColumnInfo {
    long a;

    a_2(OsSchemaInfo schemaInfo) {
      super(1);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Text");
      this.a = a("text", "text",
          objectSchemaInfo);
    }

    @Override
    protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      final hk.a_2 srcInfo = (hk.a_2) src;
      final hk.a_2 dstInfo = (hk.a_2) dst;

      dstInfo.a = srcInfo.a;
    }
  }
}
