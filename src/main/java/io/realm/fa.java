/*
 * Realm proxy for the PolygonCoordinate model: a non-nullable int position and a link, location,
 * to a Location object. It follows the same scheme as the Pointer proxy, with static helpers for
 * the schema, JSON creation, cached copying into a Realm and depth-limited detached copies, and
 * instance accessors that work after c() sets up b and c. The link adds cases: JSON and copy paths
 * hand the nested Location to ec.a with the same realm or cache, and the setter copies an
 * unmanaged Location into the Realm before linking. equals and hashCode combine c.a().i(), the
 * table name and the row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.PolygonCoordinate;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class fa
  extends PolygonCoordinate
  implements io.realm.internal.n, fb
{
  private static final OsObjectSchemaInfo a = b();
  private fa.a_2 b;
  private v<PolygonCoordinate> c;
  
  fa()
  {
    this.c.g();
  }
  
  private static OsObjectSchemaInfo b()
  {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("PolygonCoordinate", 2, 0);
    // position is an integer column and location is an OBJECT link whose target class is named
    // "Location".
    builder.a("position", RealmFieldType.INTEGER, false, false, true);
    builder.a("location", RealmFieldType.OBJECT, "Location");
    return builder.a();
  }
  
  public static OsObjectSchemaInfo a()
  {
    return a;
  }
  
  public static fa.a_2 a(OsSchemaInfo schemaInfo)
  {
    return new fa.a_2(schemaInfo);
  }
  
  public static PolygonCoordinate a(x realm, JSONObject json, boolean update)
    throws JSONException
  {
    // When JSON carries "location", that name goes into the exclude list passed to realm.a, and
    // the link is then set explicitly below.
    List<String> excludeFields = new ArrayList<>(1);
    if (json.has("location")) {
      excludeFields.add("location");
    }
    PolygonCoordinate coordinate = realm.a(PolygonCoordinate.class, true, excludeFields);
    fb proxy = (fb)coordinate;
    if (json.has("position"))
    {
      // position is an int, so a JSON null cannot be stored and is rejected, while an absent key
      // leaves it unchanged. A non-null location object is built by ec.a with the same realm and
      // update flag.
      if (json.isNull("position")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
      }
      proxy.realmSet$position(json.getInt("position"));
    }
    if (json.has("location"))
    {
      if (json.isNull("location")) {
        proxy.realmSet$location(null);
      } else {
        proxy.realmSet$location(ec.a(realm, json.getJSONObject("location"), update));
      }
    }
    return coordinate;
  }
  
  /**
   * A coordinate already bound to a Realm with an equal i() is returned as is, and a different
   * owner c_3 throws. Otherwise the cache is checked before b() copies it.
   */
  public static PolygonCoordinate a(x realm, PolygonCoordinate coordinate, boolean update, Map<ae, io.realm.internal.n> cache)
  {
    if ((coordinate instanceof io.realm.internal.n))
    {
      io.realm.internal.n proxy = (io.realm.internal.n)coordinate;
      if (proxy.d().a() != null)
      {
        io.realm.a_2 owner = proxy.d().a();
        if (owner.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (owner.i().equals(realm.i())) {
          return coordinate;
        }
      }
    }
    io.realm.a_2.a_3 threadContext = (io.realm.a_2.a_3)io.realm.a_2.f.get();
    io.realm.internal.n cached = cache.get(coordinate);
    if (cached != null) {
      return (PolygonCoordinate)cached;
    }
    return b(realm, coordinate, update, cache);
  }
  
  public static PolygonCoordinate b(x realm, PolygonCoordinate coordinate, boolean update, Map<ae, io.realm.internal.n> cache)
  {
    io.realm.internal.n cached = cache.get(coordinate);
    if (cached != null) {
      return (PolygonCoordinate)cached;
    }
    PolygonCoordinate managed = realm.a(PolygonCoordinate.class, false, Collections.emptyList());
    // Caching the new object before following the link lets a Location reached again in this pass
    // resolve to its existing copy.
    cache.put(coordinate, (io.realm.internal.n)managed);
    fb source = (fb)coordinate;
    fb target = (fb)managed;
    target.realmSet$position(source.realmGet$position());
    Location location = source.realmGet$location();
    if (location == null)
    {
      target.realmSet$location(null);
    }
    else
    {
      // A Location already copied in this pass is linked directly. Otherwise ec.a copies it with
      // the same cache, so shared Locations end up as one managed object.
      Location cachedLocation = (Location)cache.get(location);
      if (cachedLocation != null) {
        target.realmSet$location(cachedLocation);
      } else {
        target.realmSet$location(ec.a(realm, location, update, cache));
      }
    }
    return managed;
  }
  
  public static PolygonCoordinate a(PolygonCoordinate coordinate, int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache)
  {
    // Returns null past maxDepth or for a null source. For example, with maxDepth 0 the coordinate
    // is copied at depth 0 and its location is passed to ec.a at depth 1. Cache depth handling
    // matches the Pointer proxy: a shallower visit lowers the recorded depth and refills the same
    // object.
    if ((currentDepth <= maxDepth) && (coordinate != null))
    {
      io.realm.internal.n.a_2 cacheData = cache.get(coordinate);
      PolygonCoordinate detached;
      if (cacheData == null)
      {
        detached = new PolygonCoordinate();
        cache.put(coordinate, new io.realm.internal.n.a_2<>(currentDepth, detached));
      }
      else
      {
        // already copied at this depth or shallower
        if (currentDepth >= cacheData.a) {
          return (PolygonCoordinate)cacheData.b;
        }
        detached = (PolygonCoordinate)cacheData.b;
        cacheData.a = currentDepth;
      }
      fb target = (fb)detached;
      fb source = (fb)coordinate;
      target.realmSet$position(source.realmGet$position());
      target.realmSet$location(ec.a(source.realmGet$location(), currentDepth + 1, maxDepth, cache));
      return detached;
    }
    return null;
  }
  
  @Override
  public int realmGet$position()
  {
    this.c.a().f();
    // The column is read as a long and narrowed to int, so values outside the int range would
    // wrap.
    return (int)this.c.b().g(this.b.a);
  }
  
  @Override
  public void realmSet$position(int value)
  {
    if (this.c.f())
    {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      row.b().a(this.b.a, row.c(), value, true);
      return;
    }
    this.c.a().f();
    this.c.b().a(this.b.a, value);
  }
  
  @Override
  public Location realmGet$location()
  {
    this.c.a().f();
    // An empty link reads as null. Otherwise the row's n() gives the linked row, and c.a().a
    // builds the Location for it.
    if (this.c.b().a(this.b.b)) {
      return null;
    }
    return this.c.a().a(Location.class, this.c.b().n(this.b.b), false, Collections.emptyList());
  }
  
  @Override
  public void realmSet$location(Location location)
  {
    if (this.c.f())
    {
      if (!this.c.c()) {
        return;
      }
      // In this branch the link is not written when c.d() lists "location".
      if (this.c.d().contains("location")) {
        return;
      }
      // unmanaged objects are copied into this Realm before linking
      if ((location != null) && (!ag.isManaged(location))) {
        // c.a() must be an x here for this cast, and the link is then made to the managed copy
        // that x.a returns.
        location = ((x)this.c.a()).a(location);
      }
      io.realm.internal.p row = this.c.b();
      if (location == null)
      {
        row.o(this.b.b);
        return;
      }
      this.c.a(location);
      // The link is written using the row index c() of the Location's own row, taken from its
      // state holder.
      row.b().b(this.b.b, row.c(), ((io.realm.internal.n)location).d().b().c(), true);
      return;
    }
    this.c.a().f();
    if (location == null)
    {
      this.c.b().o(this.b.b);
      return;
    }
    this.c.a(location);
    // Same link write without the c.f() branch, after c.a().f() and c.a(location).
    this.c.b().b(this.b.b, ((io.realm.internal.n)location).d().b().c());
  }
  
  @Override
  public void c()
  {
    // Idempotent set-up, as in the Pointer proxy: only the first call reads the thread-local
    // context, and its column info must be an fa.a_2.
    if (this.c != null) {
      return;
    }
    io.realm.a_2.a_3 context = (io.realm.a_2.a_3)io.realm.a_2.f.get();
    this.b = ((fa.a_2)context.c());
    this.c = new v<>(this);
    this.c.a(context.a());
    this.c.a(context.b());
    this.c.a(context.d());
    this.c.a(context.e());
  }
  
  @Override
  public String toString()
  {
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("PolygonCoordinate = proxy[");
    builder.append("{position:");
    builder.append(realmGet$position());
    builder.append("}");
    builder.append(",");
    builder.append("{location:");
    String text;
    // Only the word "Location" or null is printed for the link, never the Location's fields, e.g.
    // "PolygonCoordinate = proxy[{position:2},{location:Location}]".
    if (realmGet$location() != null) {
      text = "Location";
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
    // Same hash as the Pointer proxy: null strings count as 0, and the result is
    // ((pathHash+527)*31+tableHash)*31 plus the folded row index.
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
    // Equality requires the exact same class and matching i(), table name and row index, which
    // keeps it consistent with hashCode.
    if (getClass() != o.getClass()) {
      return false;
    }
    fa other = (fa)o;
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
   * Holds the position key (a) and the location key (b), looked up by name in the
   * "PolygonCoordinate" schema; super(2) matches the two columns.
   */
  static final class a_2
    extends io.realm.internal.c
  {
    long a;
    long b;
    
    a_2(OsSchemaInfo schemaInfo)
    {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PolygonCoordinate");
      this.a = a("position", "position", objectSchemaInfo);
      this.b = a("location", "location", objectSchemaInfo);
    }
    
    @Override
    protected final void a(io.realm.internal.c source, io.realm.internal.c target)
    {
      fa.a_2 from = (fa.a_2)source;
      fa.a_2 to = (fa.a_2)target;
      to.a = from.a;
      to.b = from.b;
    }
  }
}
