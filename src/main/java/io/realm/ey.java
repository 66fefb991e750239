/*
 * Realm proxy for the Pointer model, which stores three nullable string columns: className, __type
 * and objectId. The static side builds the schema once, creates the column-key holder a_2, builds
 * a managed object from JSON, copies an object into a Realm through an identity cache, and makes
 * detached copies down to a depth limit. Instance accessors work only after c() has filled the
 * column keys b and the state holder c from the thread-local context. Every getter, and the setter
 * path not guarded by c.f(), first calls c.a().f(). equals and hashCode both use c.a().i(), the
 * row's table name and the row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Pointer;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ey
  extends Pointer
  implements io.realm.internal.n, ez
{
  /**
   * Built once when the class loads, so every call to a() returns this same schema instance.
   */
  private static final OsObjectSchemaInfo a = b();
  /**
   * Column keys: a is className, b is __type and c is objectId, as assigned in the a_2
   * constructor; the field stays null until c() runs.
   */
  private ey.a_2 b;
  private v<Pointer> c;
  
  ey()
  {
    this.c.g();
  }
  
  private static OsObjectSchemaInfo b()
  {
    // The count 3 matches the three properties added below, and the name "Pointer" must match the
    // lookup in a_2's constructor.
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Pointer", 3, 0);
    builder.a("className", RealmFieldType.STRING, false, false, false);
    builder.a("__type", RealmFieldType.STRING, false, false, false);
    builder.a("objectId", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }
  
  public static OsObjectSchemaInfo a()
  {
    return a;
  }
  
  public static ey.a_2 a(OsSchemaInfo schemaInfo)
  {
    return new ey.a_2(schemaInfo);
  }
  
  /**
   * Each key is applied only when present: an explicit JSON null writes null, and an absent key
   * leaves the column as created. For example, {"objectId":"x"} sets only objectId.
   */
  public static Pointer a(x realm, JSONObject json, boolean update)
    throws JSONException
  {
    Pointer pointer = realm.a(Pointer.class, true, Collections.emptyList());
    ez proxy = (ez)pointer;
    if (json.has("className"))
    {
      if (json.isNull("className")) {
        proxy.realmSet$className(null);
      } else {
        proxy.realmSet$className(json.getString("className"));
      }
    }
    if (json.has("__type"))
    {
      if (json.isNull("__type")) {
        proxy.realmSet$__type(null);
      } else {
        proxy.realmSet$__type(json.getString("__type"));
      }
    }
    if (json.has("objectId"))
    {
      if (json.isNull("objectId")) {
        proxy.realmSet$objectId(null);
      } else {
        proxy.realmSet$objectId(json.getString("objectId"));
      }
    }
    return pointer;
  }
  
  /**
   * An object already bound to a Realm whose i() equals this Realm's i() is returned as is, and
   * one whose owner has a different c_3 is rejected. Otherwise a cached copy is reused, or b()
   * makes a new one.
   */
  public static Pointer a(x realm, Pointer pointer, boolean update, Map<ae, io.realm.internal.n> cache)
  {
    if ((pointer instanceof io.realm.internal.n))
    {
      io.realm.internal.n proxy = (io.realm.internal.n)pointer;
      if (proxy.d().a() != null)
      {
        io.realm.a_2 owner = proxy.d().a();
        if (owner.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (owner.i().equals(realm.i())) {
          return pointer;
        }
      }
    }
    io.realm.a_2.a_3 threadContext = (io.realm.a_2.a_3)io.realm.a_2.f.get();
    io.realm.internal.n cached = cache.get(pointer);
    if (cached != null) {
      return (Pointer)cached;
    }
    return b(realm, pointer, update, cache);
  }
  
  /**
   * The new managed object is put in the cache before its fields are copied, so any later lookup
   * of the same source in this pass returns this object instead of creating a second row.
   */
  public static Pointer b(x realm, Pointer pointer, boolean update, Map<ae, io.realm.internal.n> cache)
  {
    io.realm.internal.n cached = cache.get(pointer);
    if (cached != null) {
      return (Pointer)cached;
    }
    Pointer managed = realm.a(Pointer.class, false, Collections.emptyList());
    cache.put(pointer, (io.realm.internal.n)managed);
    ez source = (ez)pointer;
    ez target = (ez)managed;
    target.realmSet$className(source.realmGet$className());
    target.realmSet$__type(source.realmGet$__type());
    target.realmSet$objectId(source.realmGet$objectId());
    return managed;
  }
  
  /**
   * Returns null when currentDepth exceeds maxDepth or the source is null. The cache records the
   * shallowest depth each source was copied at. For example, if it was first copied at depth 3, a
   * later call at depth 1 lowers the record to 1 and refills the same detached object, while a
   * call at depth 4 returns it untouched.
   */
  public static Pointer a(Pointer pointer, int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache)
  {
    if ((currentDepth <= maxDepth) && (pointer != null))
    {
      io.realm.internal.n.a_2 cacheData = cache.get(pointer);
      Pointer detached;
      if (cacheData == null)
      {
        detached = new Pointer();
        cache.put(pointer, new io.realm.internal.n.a_2<>(currentDepth, detached));
      }
      else
      {
        // already copied at this depth or shallower
        if (currentDepth >= cacheData.a) {
          return (Pointer)cacheData.b;
        }
        detached = (Pointer)cacheData.b;
        cacheData.a = currentDepth;
      }
      ez target = (ez)detached;
      ez source = (ez)pointer;
      target.realmSet$className(source.realmGet$className());
      target.realmSet$__type(source.realmGet$__type());
      target.realmSet$objectId(source.realmGet$objectId());
      return detached;
    }
    return null;
  }
  
  @Override
  public String realmGet$className()
  {
    this.c.a().f();
    // Reads the string stored under the className column key from the row held by c.
    return this.c.b().l(this.b.a);
  }
  
  @Override
  public void realmSet$className(String value)
  {
    // When c.f() holds, the write goes through the row's b() using row.c() as the index and
    // returns silently if c.c() is false. Otherwise, after c.a().f(), it writes directly on the
    // row. In both paths a null value takes a separate call.
    if (this.c.f())
    {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      if (value == null)
      {
        row.b().a(this.b.a, row.c(), true);
        return;
      }
      row.b().a(this.b.a, row.c(), value, true);
      return;
    }
    this.c.a().f();
    if (value == null)
    {
      this.c.b().c(this.b.a);
      return;
    }
    this.c.b().a(this.b.a, value);
  }
  
  @Override
  public String realmGet$__type()
  {
    this.c.a().f();
    // Same read as the className getter, under the __type column key.
    return this.c.b().l(this.b.b);
  }
  
  @Override
  public void realmSet$__type(String value)
  {
    // Same two-path write as realmSet$className, under the __type column key.
    if (this.c.f())
    {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      if (value == null)
      {
        row.b().a(this.b.b, row.c(), true);
        return;
      }
      row.b().a(this.b.b, row.c(), value, true);
      return;
    }
    this.c.a().f();
    if (value == null)
    {
      this.c.b().c(this.b.b);
      return;
    }
    this.c.b().a(this.b.b, value);
  }
  
  @Override
  public String realmGet$objectId()
  {
    this.c.a().f();
    // Same read as the className getter, under the objectId column key.
    return this.c.b().l(this.b.c);
  }
  
  @Override
  public void realmSet$objectId(String value)
  {
    // Same two-path write as realmSet$className, under the objectId column key.
    if (this.c.f())
    {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      if (value == null)
      {
        row.b().a(this.b.c, row.c(), true);
        return;
      }
      row.b().a(this.b.c, row.c(), value, true);
      return;
    }
    this.c.a().f();
    if (value == null)
    {
      this.c.b().c(this.b.c);
      return;
    }
    this.c.b().a(this.b.c, value);
  }
  
  @Override
  public void c()
  {
    // Runs at most once, because after the first call c is non-null and later calls return here.
    if (this.c != null) {
      return;
    }
    io.realm.a_2.a_3 context = (io.realm.a_2.a_3)io.realm.a_2.f.get();
    // The context's column info must be an ey.a_2, or this cast throws ClassCastException.
    this.b = ((ey.a_2)context.c());
    this.c = new v<>(this);
    this.c.a(context.a());
    this.c.a(context.b());
    this.c.a(context.d());
    this.c.a(context.e());
  }
  
  @Override
  public String toString()
  {
    // For a valid object the output looks like "Pointer =
    // proxy[{className:A},{__type:null},{objectId:B}]", with a null column printed as the text
    // null.
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("Pointer = proxy[");
    builder.append("{className:");
    String text;
    if (realmGet$className() != null) {
      text = realmGet$className();
    } else {
      text = "null";
    }
    builder.append(text);
    builder.append("}");
    builder.append(",");
    builder.append("{__type:");
    if (realmGet$__type() != null) {
      text = realmGet$__type();
    } else {
      text = "null";
    }
    builder.append(text);
    builder.append("}");
    builder.append(",");
    builder.append("{objectId:");
    if (realmGet$objectId() != null) {
      text = realmGet$objectId();
    } else {
      text = "null";
    }
    builder.append(text);
    builder.append("}");
    builder.append("]");
    return builder.toString();
  }
  
  @Override
  public v<?> d()
  {
    return this.c;
  }
  
  @Override
  public int hashCode()
  {
    // Folds the i() path, the table name and the row index into one hash, counting a null string
    // as 0. With both strings null and index 0 the result is 527*31*31 = 506447. The index is
    // folded as index ^ (index >>> 32) so that its high bits count.
    String path = this.c.a().i();
    String tableName = this.c.b().b().h();
    long index = this.c.b().c();
    int pathHash;
    if (path != null) {
      pathHash = path.hashCode();
    } else {
      pathHash = 0;
    }
    int tableHash;
    if (tableName != null) {
      tableHash = tableName.hashCode();
    } else {
      tableHash = 0;
    }
    return ((pathHash + 527) * 31 + tableHash) * 31 + (int)(index ^ index >>> 32);
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Only objects of exactly this class can be equal. Two proxies are equal when i(), the table
    // name and the row index all match, the same three values hashCode uses.
    if (getClass() != o.getClass()) {
      return false;
    }
    ey other = (ey)o;
    String left = this.c.a().i();
    String right = other.c.a().i();
    if (left != null)
    {
      if (!left.equals(right)) {
        return false;
      }
    }
    else if (right != null) {
      return false;
    }
    left = this.c.b().b().h();
    right = other.c.b().b().h();
    if (left != null)
    {
      if (!left.equals(right)) {
        return false;
      }
    }
    else if (right != null) {
      return false;
    }
    return this.c.b().c() == other.c.b().c();
  }
  
  /**
   * Holds the three column keys for Pointer, found by name in the schema; super(3) matches that
   * count.
   */
  static final class a_2
    extends io.realm.internal.c
  {
    long a;
    long b;
    long c;
    
    a_2(OsSchemaInfo schemaInfo)
    {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Pointer");
      this.a = a("className", "className", objectSchemaInfo);
      this.b = a("__type", "__type", objectSchemaInfo);
      this.c = a("objectId", "objectId", objectSchemaInfo);
    }
    
    @Override
    protected final void a(io.realm.internal.c source, io.realm.internal.c target)
    {
      ey.a_2 from = (ey.a_2)source;
      ey.a_2 to = (ey.a_2)target;
      to.a = from.a;
      to.b = from.b;
      to.c = from.c;
    }
  }
}
