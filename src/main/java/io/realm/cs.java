/*
 * Backs the FileFormat model with a schema entry named "FileFormat" holding three properties, and
 * with accessors that read and write those properties through the state in c, using the column
 * values kept in the a_2 instance b. c() must run before any accessor, because it fills b and c
 * from the context returned by io.realm.a_2.f.get(); once c is set, later calls return early. The
 * static routines build objects in three ways: from a JSONObject, by copying into a realm x (a()
 * screens proxies and the cache, then b() copies), and as a detached FileFormat bounded by a depth
 * limit. hashCode and equals both key on the same three values read through c.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FileFormat;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class cs extends FileFormat
    implements io.realm.internal.n, ct {

  /**
   * Holds, for each property name in the "FileFormat" entry of the given schema, the value that
   * a(...) returns; the count passed to super(3) matches the three lookups.
   */
  static final class a_2 extends io.realm.internal.c {
    long a;
    long b;
    long c;

    a_2(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FileFormat");
      this.a = a("fileFormatType", "fileFormatType", objectSchemaInfo);
      this.b = a("mimeType", "mimeType", objectSchemaInfo);
      this.c = a("displayName", "displayName", objectSchemaInfo);
    }

    /**
     * Copies all three values from src to dst; both must be a_2 instances, or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void a(io.realm.internal.c src, io.realm.internal.c dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.a = srcInfo.a;
      dstInfo.b = srcInfo.b;
      dstInfo.c = srcInfo.c;
    }
  }

  /**
   * Built once when the class loads, by b(), and handed out unchanged by a().
   */
  private static final OsObjectSchemaInfo a = b();
  private a_2 b;
  private v<FileFormat> c;
  /**
   * Caches the list wrapper made on the first realmGet$mimeType call, so every later call returns
   * this same instance.
   */
  private ac<String> d;

  cs() {
    c.g();
  }

  /**
   * Initialises only once, while c is still null. b is assigned before c is created, and the four
   * context values are then passed to c in a fixed order.
   */
  @Override
  public void c() {
    if (this.c != null) {
      return;
    }

    final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    this.b = (a_2) context.c();
    this.c = new v<FileFormat>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  @SuppressWarnings("cast")
  public String realmGet$fileFormatType() {
    c.a().f();
    return (java.lang.String) c.b().l(b.a);
  }

  /**
   * Takes one of two paths, chosen by c.f(). When c.f() is true and c.c() is false, the call
   * returns before the null check, so even a null is silently ignored. Otherwise null throws
   * IllegalArgumentException, and the value goes to column b.a, through the row's b() in the first
   * path or directly in the second.
   */
  public void realmSet$fileFormatType(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'fileFormatType' to null.");
      }
      row.b().a(b.a, row.c(), value, true);
    } else {
      c.a().f();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'fileFormatType' to null.");
      }
      c.b().a(b.a, value);
    }
  }

  public ac<String> realmGet$mimeType() {
    c.a().f();
    // use the cached value if available
    if (d != null) {
      return d;
    } else {
      // Only the first call reaches this point; it wraps the STRING_LIST column b.b together with
      // c.a().
      OsList osList = c.b().a(b.b, RealmFieldType.STRING_LIST);
      d = new ac<String>(String.class, osList, c.a());
      return d;
    }
  }

  /**
   * When c.f() is true, the call is dropped if c.c() is false or if c.d() contains "mimeType". In
   * every other case the list column is fetched before value is examined.
   */
  public void realmSet$mimeType(ac<String> value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      if (c.d().contains("mimeType")) {
        return;
      }
    }
    c.a().f();
    OsList osList = c.b().a(b.b, RealmFieldType.STRING_LIST);
    // Runs before the null check, so a null value still reaches osList.b() and only then returns.
    osList.b();
    if (value == null) {
      return;
    }
    // A null element throws only after the elements before it have already been passed to
    // osList.a; for example, ["a", null] hands over "a" and then throws.
    for (String linkedObject: value) {
      if (linkedObject == null) {
        throw new IllegalArgumentException("Storing 'null' into mimeType' is not allowed by the schema.");
      }
      osList.a(linkedObject);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$displayName() {
    c.a().f();
    return (java.lang.String) c.b().l(b.c);
  }

  /**
   * Uses the same two-path rule as realmSet$fileFormatType, applied to column b.c.
   */
  public void realmSet$displayName(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
      }
      row.b().a(b.c, row.c(), value, true);
    } else {
      c.a().f();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
      }
      c.b().a(b.c, value);
    }
  }

  /**
   * Declares "FileFormat" with 3 properties and 0 for the last count. Both STRING properties pass
   * the same flags (false, false, true), and mimeType is declared as a STRING_LIST.
   */
  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("FileFormat", 3, 0);
    builder.a("fileFormatType", RealmFieldType.STRING, false, false, true);
    builder.a("mimeType", RealmFieldType.STRING_LIST, true);
    builder.a("displayName", RealmFieldType.STRING, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * A key missing from json leaves that field as created. A JSON null is passed to the setter,
   * which rejects null on the path described for it. "mimeType" goes into excludeFields only when
   * the key is present, so for {"displayName":"PDF"} the list stays empty, yet mimeType is still
   * handed to w.a.
   */
  @SuppressWarnings("cast")
  public static FileFormat a(x realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("mimeType")) {
      excludeFields.add("mimeType");
    }
    FileFormat obj = realm.a(FileFormat.class, true, excludeFields);
    final ct objProxy = (ct) obj;
    if (json.has("fileFormatType")) {
      if (json.isNull("fileFormatType")) {
        objProxy.realmSet$fileFormatType(null);
      } else {
        objProxy.realmSet$fileFormatType((String) json.getString("fileFormatType"));
      }
    }
    w.a(objProxy.realmGet$mimeType(), json, "mimeType");
    if (json.has("displayName")) {
      if (json.isNull("displayName")) {
        objProxy.realmSet$displayName(null);
      } else {
        objProxy.realmSet$displayName((String) json.getString("displayName"));
      }
    }
    return obj;
  }

  /**
   * Returns object itself when it is a proxy whose realm has the same c_3 and an equal i(). A
   * different c_3 throws before the cache is consulted. Otherwise a copy already in cache is
   * returned, and only failing that does b() make a new one.
   */
  public static FileFormat a(x realm, FileFormat object, boolean update,
      Map<ae, io.realm.internal.n> cache) {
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
      return (FileFormat) cachedRealmObject;
    }
    
    return b(realm, object, update, cache);
  }

  /**
   * Puts realmObject into cache before copying, so a later lookup of the same newObject finds this
   * copy. The fields are copied through the ct accessors, so the setters' null rules apply to the
   * source's values.
   */
  public static FileFormat b(x realm, FileFormat newObject, boolean update,
      Map<ae, io.realm.internal.n> cache) {
    io.realm.internal.n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FileFormat) cachedRealmObject;
    }
    
    FileFormat realmObject = realm.a(FileFormat.class, false, Collections.<String>emptyList());
    cache.put(newObject, (io.realm.internal.n) realmObject);
    ct realmObjectSource = (ct) newObject;
    ct realmObjectCopy = (ct) realmObject;

    realmObjectCopy.realmSet$fileFormatType(realmObjectSource.realmGet$fileFormatType());
    realmObjectCopy.realmSet$mimeType(realmObjectSource.realmGet$mimeType());
    realmObjectCopy.realmSet$displayName(realmObjectSource.realmGet$displayName());
    return realmObject;
  }

  /**
   * Returns null when currentDepth exceeds maxDepth or the source is null; for example, a(obj, 3,
   * 2, cache) gives null. Each cache entry pairs the depth at which it was filled (field a) with
   * the copy (field b).
   */
  public static FileFormat a(FileFormat realmObject, int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
    FileFormat unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FileFormat();
      cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object, refilling it when it is reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (FileFormat) cachedObject.b;
      } else {
        // Worked case: an object first filled at depth 2 and then reached at depth 1 is refilled
        // in place because 1 < 2, and its recorded depth becomes 1. Reached again at depth 2, it
        // is returned as it is.
        unmanagedObject = (FileFormat) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    ct unmanagedCopy = (ct) unmanagedObject;
    ct realmSource = (ct) realmObject;
    unmanagedCopy.realmSet$fileFormatType(realmSource.realmGet$fileFormatType());

    // Deep copy of mimeType
    unmanagedCopy.realmSet$mimeType(new ac<String>());
    // The copy receives its own new ac list, which is then filled with the source's strings. No
    // depth check applies, since the elements are strings rather than linked objects.
    unmanagedCopy.realmGet$mimeType().addAll(realmSource.realmGet$mimeType());
    unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());
    return unmanagedObject;
  }

  /**
   * Lists appear only as an element count; for example, a mimeType list of two shows
   * "RealmList<String>[2]".
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FileFormat = proxy[");
    stringBuilder.append("{fileFormatType:");
    stringBuilder.append(realmGet$fileFormatType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mimeType:");
    stringBuilder.append("RealmList<String>[").append(realmGet$mimeType().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{displayName:");
    stringBuilder.append(realmGet$displayName());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public v<?> d() {
    return c;
  }

  /**
   * Starts at 17 and multiplies by 31 before adding each part, with a null string counting as 0.
   * The row value is folded by XOR of its high and low 32 bits, so 5 stays 5 and 1L<<32 becomes 1.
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
   * Compares the same three values that hashCode combines, so equal instances also hash equally;
   * the getClass check lets only cs instances match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    cs aFileFormat = (cs) o;

    String path = c.a().i();
    String otherPath = aFileFormat.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aFileFormat.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aFileFormat.c.b().c()) return false;

    return true;
  }
}
