/*
 * Maps the CriteriaEvaluationResult model onto a seven-column Realm table. Each
 * realmGet$/realmSet$ accessor reads or writes one column of the row held by the proxy state c,
 * using the column indices cached in an a_2 instance. The static methods build the schema once and
 * make column-index objects. They also import data from JSON or from another object, matching rows
 * by uniqueId, and copy rows back out to plain objects up to a depth limit. A cache map passed
 * through the copy methods ensures each source object is copied only once. equals and hashCode
 * identify a proxy by its realm string, table name and row index, never by field values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.CriteriaEvaluationResult;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class bs extends com.evrilix.collect.plus.data.model.CriteriaEvaluationResult
    implements io.realm.internal.n, bt {

  // Column indices of the "CriteriaEvaluationResult" table, in field order.
  static final class a_2 extends io.realm.internal.c {
    /**
     * Column indices in schema order: a uniqueId, b objectId, c responseId, d conditionId, e
     * groupId, f groupLabelId, g result. Each accessor below reads the one that matches its field.
     */
    long a;
    long b;
    long c;
    long d;
    long e;
    long f;
    long g;

    a_2(OsSchemaInfo schemaInfo) {
      // The 7 matches the seven columns declared in b(). Each a(...) call below looks a column up
      // by its name in the CriteriaEvaluationResult schema, so the order of the calls does not
      // matter.
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CriteriaEvaluationResult");
      this.a = a("uniqueId", "uniqueId", objectSchemaInfo);
      this.b = a("objectId", "objectId", objectSchemaInfo);
      this.c = a("responseId", "responseId", objectSchemaInfo);
      this.d = a("conditionId", "conditionId", objectSchemaInfo);
      this.e = a("groupId", "groupId", objectSchemaInfo);
      this.f = a("groupLabelId", "groupLabelId", objectSchemaInfo);
      this.g = a("result", "result", objectSchemaInfo);
    }

    /**
     * Copies all seven indices from src to dst. Both must be a_2 instances, or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void a(io.realm.internal.c src, io.realm.internal.c dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.a = srcInfo.a;
      dstInfo.b = srcInfo.b;
      dstInfo.c = srcInfo.c;
      dstInfo.d = srcInfo.d;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
    }
  }

  /**
   * Built once when the class loads; a() hands out this same instance every time.
   */
  private static final OsObjectSchemaInfo a = b();

  // column indices and proxy state of this managed object
  private a_2 b;
  private v<com.evrilix.collect.plus.data.model.CriteriaEvaluationResult> c;

  bs() {
    c.g();
  }

  /**
   * Returns at once if c is already set, so repeated calls keep the first state. Otherwise it
   * reads the context from io.realm.a_2.f.get(), which the copy methods fill just before they
   * construct a bs. It passes the context's four values to a new v in this fixed order.
   */
  @Override
  public void c() {
    if(c != null) {
      return;
    }
    final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    b = (a_2) context.c();
    c = new v<com.evrilix.collect.plus.data.model.CriteriaEvaluationResult>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  /**
   * Like every getter here, it runs c.a().f() before reading, then reads the string at column b.a
   * of the row c.b().
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$uniqueId() {
    c.a().f();
    return (java.lang.String) c.b().l(b.a);
  }

  /**
   * Outside the c.f() branch this setter never writes. It runs c.a().f() and then always throws
   * RealmException, so uniqueId stays fixed once the row exists.
   */
  @Override
  public void realmSet$uniqueId(String value) {
    if (c.f()) {
      // the primary key is only written while the object is being constructed
      return;
    }
    c.a().f();
    throw new RealmException("Primary key field 'uniqueId' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$objectId() {
    c.a().f();
    return (java.lang.String) c.b().l(b.b);
  }

  /**
   * There are two write paths. When c.f() is true, it writes only if c.c() is also true, setting
   * the value at index row.c() on the table row.b(). Otherwise it runs c.a().f() and writes
   * through the row itself. A null value goes through the value-less call in both paths, so the
   * column is cleared rather than given a string.
   */
  @Override
  public void realmSet$objectId(String value) {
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

  @Override
  @SuppressWarnings("cast")
  public String realmGet$responseId() {
    c.a().f();
    return (java.lang.String) c.b().l(b.c);
  }

  /**
   * Same two write paths and null handling as realmSet$objectId, on column b.c.
   */
  @Override
  public void realmSet$responseId(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      io.realm.internal.p row = c.b();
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
    } else {
      c.b().a(b.c, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$conditionId() {
    c.a().f();
    return (java.lang.String) c.b().l(b.d);
  }

  /**
   * Same two write paths and null handling as realmSet$objectId, on column b.d.
   */
  @Override
  public void realmSet$conditionId(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      io.realm.internal.p row = c.b();
      if (value == null) {
        row.b().a(b.d, row.c(), true);
      } else {
        row.b().a(b.d, row.c(), value, true);
      }
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.d);
    } else {
      c.b().a(b.d, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$groupId() {
    c.a().f();
    return (java.lang.String) c.b().l(b.e);
  }

  /**
   * Same two write paths and null handling as realmSet$objectId, on column b.e.
   */
  @Override
  public void realmSet$groupId(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      io.realm.internal.p row = c.b();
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
    } else {
      c.b().a(b.e, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$groupLabelId() {
    c.a().f();
    return (java.lang.String) c.b().l(b.f);
  }

  /**
   * Same two write paths and null handling as realmSet$objectId, on column b.f.
   */
  @Override
  public void realmSet$groupLabelId(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      io.realm.internal.p row = c.b();
      if (value == null) {
        row.b().a(b.f, row.c(), true);
      } else {
        row.b().a(b.f, row.c(), value, true);
      }
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.f);
    } else {
      c.b().a(b.f, value);
    }
  }

  /**
   * Reads with h(...) instead of l(...) and returns a primitive, so this column has no null case.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$result() {
    c.a().f();
    return (boolean) c.b().h(b.g);
  }

  /**
   * Has no null branch because the argument is a primitive boolean.
   */
  @Override
  public void realmSet$result(boolean value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      io.realm.internal.p row = c.b();
      row.b().a(b.g, row.c(), value, true);
      return;
    }
    c.a().f();
    c.b().a(b.g, value);
  }

  /**
   * Declares 7 fields, matching the super(7) in a_2. The flags agree with the rest of the file:
   * uniqueId, the primary key, is the only field with the first two flags set. result, which JSON
   * import refuses to set to null, is the only one with the last flag set.
   */
  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("CriteriaEvaluationResult", 7, 0);
    builder.a("uniqueId", RealmFieldType.STRING, true, true, false);
    builder.a("objectId", RealmFieldType.STRING, false, false, false);
    builder.a("responseId", RealmFieldType.STRING, false, false, false);
    builder.a("conditionId", RealmFieldType.STRING, false, false, false);
    builder.a("groupId", RealmFieldType.STRING, false, false, false);
    builder.a("groupLabelId", RealmFieldType.STRING, false, false, false);
    builder.a("result", RealmFieldType.BOOLEAN, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  /**
   * Makes a fresh index object on every call; nothing here caches it.
   */
  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Fields missing from the JSON keep their current or default values, and fields given as JSON
   * null are set to null. For example, with update true and an existing row "u1",
   * {"uniqueId":"u1","result":true} reuses that row and changes only result. Without update, the
   * same JSON creates a new row through realm.a(...).
   */
  public static com.evrilix.collect.plus.data.model.CriteriaEvaluationResult a(x realm, JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    com.evrilix.collect.plus.data.model.CriteriaEvaluationResult obj = null;
    if (update) {
      Table table = realm.c(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult.class);
      // Field a of the realm's column info is the uniqueId column.
      long pkColumnIndex = ((a_2) realm.m().c(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult.class)).a;
      long rowIndex;
      // org.json's isNull is also true when the key is absent. A missing uniqueId is therefore
      // looked up like an explicit null, and if that finds a row, the missing-key exception below
      // is never reached.
      if (json.isNull("uniqueId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("uniqueId"));
      }
      // -1 means no row holds this key, so obj stays null and a new row is created below.
      if (rowIndex != -1L) {
        final io.realm.a_2.a_3 objectContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult.class), false, Collections.<String> emptyList());
          obj = new io.realm.bs();
        } finally {
          // Sits in finally so that objectContext.f() runs even when constructing the proxy
          // throws.
          objectContext.f();
        }
      }
    }
    if (obj == null) {
      if (json.has("uniqueId")) {
        if (json.isNull("uniqueId")) {
          obj = (io.realm.bs) realm.a(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult.class, null, true, excludeFields);
        } else {
          obj = (io.realm.bs) realm.a(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult.class, json.getString("uniqueId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueId'.");
      }
    }
    bt objProxy = (bt) obj;
    if (json.has("objectId")) {
      if (json.isNull("objectId")) {
        objProxy.realmSet$objectId(null);
      } else {
        objProxy.realmSet$objectId((String) json.getString("objectId"));
      }
    }
    if (json.has("responseId")) {
      if (json.isNull("responseId")) {
        objProxy.realmSet$responseId(null);
      } else {
        objProxy.realmSet$responseId((String) json.getString("responseId"));
      }
    }
    if (json.has("conditionId")) {
      if (json.isNull("conditionId")) {
        objProxy.realmSet$conditionId(null);
      } else {
        objProxy.realmSet$conditionId((String) json.getString("conditionId"));
      }
    }
    if (json.has("groupId")) {
      if (json.isNull("groupId")) {
        objProxy.realmSet$groupId(null);
      } else {
        objProxy.realmSet$groupId((String) json.getString("groupId"));
      }
    }
    if (json.has("groupLabelId")) {
      if (json.isNull("groupLabelId")) {
        objProxy.realmSet$groupLabelId(null);
      } else {
        objProxy.realmSet$groupLabelId((String) json.getString("groupLabelId"));
      }
    }
    // An absent result leaves the column unchanged, but an explicit null is rejected instead of
    // being stored.
    if (json.has("result")) {
      if (json.isNull("result")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
      } else {
        objProxy.realmSet$result((boolean) json.getBoolean("result"));
      }
    }
    return obj;
  }

  /**
   * Objects already managed by a Realm are returned unchanged when their i() strings match this
   * realm's. A different c_3, compared by reference, throws instead. Only after that check is the
   * cache consulted. With update true, the row with the same uniqueId is wrapped in a new bs,
   * cached and overwritten by the four-argument a(...). If no row matches, canUpdate drops to
   * false and b(...) creates a new row.
   */
  public static com.evrilix.collect.plus.data.model.CriteriaEvaluationResult a(x realm, com.evrilix.collect.plus.data.model.CriteriaEvaluationResult object, boolean update, Map<ae, io.realm.internal.n> cache) {
    if (object instanceof io.realm.internal.n) {
      io.realm.internal.n proxy = (io.realm.internal.n) object;
      if (proxy.d().a() != null) {
        io.realm.a_2 otherRealm = proxy.d().a();
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    io.realm.a_2.a_3 threadContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    io.realm.internal.n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CriteriaEvaluationResult) cachedRealmObject;
    }

    com.evrilix.collect.plus.data.model.CriteriaEvaluationResult realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult.class);
      long pkColumnIndex = ((a_2) realm.m().c(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult.class)).a;
      String value = ((bt) object).realmGet$uniqueId();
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
          threadContext.a(realm, table.i(rowIndex), realm.m().c(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.bs();
          // Cached before the fields are copied, so any later lookup of the same source object
          // gets this proxy instead of a second copy.
          cache.put(object, (io.realm.internal.n) realmObject);
        } finally {
          threadContext.f();
        }
      }
    }
    // b(...) gets the original update flag even when no existing row was found.
    return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
  }

  /**
   * Creates a new row keyed by the source's uniqueId and caches it before copying, so the same
   * source maps to one row. It then copies the six non-key fields; uniqueId is not set again
   * because realm.a(...) already received it.
   */
  public static com.evrilix.collect.plus.data.model.CriteriaEvaluationResult b(x realm, com.evrilix.collect.plus.data.model.CriteriaEvaluationResult newObject, boolean update, Map<ae, io.realm.internal.n> cache) {
    io.realm.internal.n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.evrilix.collect.plus.data.model.CriteriaEvaluationResult) cachedRealmObject;
    } else {
      com.evrilix.collect.plus.data.model.CriteriaEvaluationResult realmObject = (com.evrilix.collect.plus.data.model.CriteriaEvaluationResult) realm.a(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult.class, ((bt) newObject).realmGet$uniqueId(), false, Collections.<String>emptyList());
      cache.put(newObject, (io.realm.internal.n) realmObject);
      bt realmObjectSource = (bt) newObject;
      bt realmObjectCopy = (bt) realmObject;

      realmObjectCopy.realmSet$objectId(realmObjectSource.realmGet$objectId());
      realmObjectCopy.realmSet$responseId(realmObjectSource.realmGet$responseId());
      realmObjectCopy.realmSet$conditionId(realmObjectSource.realmGet$conditionId());
      realmObjectCopy.realmSet$groupId(realmObjectSource.realmGet$groupId());
      realmObjectCopy.realmSet$groupLabelId(realmObjectSource.realmGet$groupLabelId());
      realmObjectCopy.realmSet$result(realmObjectSource.realmGet$result());
      return realmObject;
    }
  }

  /**
   * Returns null beyond maxDepth or for null input. The cache records the depth at which each copy
   * was made. For example, a copy made at depth 2 and met again at depth 1 is refilled and
   * recorded at depth 1, while meeting it again at depth 3 returns it unchanged.
   */
  public static com.evrilix.collect.plus.data.model.CriteriaEvaluationResult a(com.evrilix.collect.plus.data.model.CriteriaEvaluationResult realmObject, int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
    com.evrilix.collect.plus.data.model.CriteriaEvaluationResult unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new com.evrilix.collect.plus.data.model.CriteriaEvaluationResult();
      cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (com.evrilix.collect.plus.data.model.CriteriaEvaluationResult)cachedObject.b;
      }
      unmanagedObject = (com.evrilix.collect.plus.data.model.CriteriaEvaluationResult)cachedObject.b;
      cachedObject.a = currentDepth;
    }
    bt unmanagedCopy = (bt) unmanagedObject;
    bt realmSource = (bt) realmObject;
    // unmanagedObject was built as a plain CriteriaEvaluationResult, so the throwing
    // realmSet$uniqueId of bs is not the method called here.
    unmanagedCopy.realmSet$uniqueId(realmSource.realmGet$uniqueId());
    unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
    unmanagedCopy.realmSet$responseId(realmSource.realmGet$responseId());
    unmanagedCopy.realmSet$conditionId(realmSource.realmGet$conditionId());
    unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
    unmanagedCopy.realmSet$groupLabelId(realmSource.realmGet$groupLabelId());
    unmanagedCopy.realmSet$result(realmSource.realmGet$result());

    return unmanagedObject;
  }

  /**
   * Overwrites all six non-key fields from newObject, nulls included. uniqueId is left alone
   * because the row was found by that key.
   */
  static com.evrilix.collect.plus.data.model.CriteriaEvaluationResult a(x realm, com.evrilix.collect.plus.data.model.CriteriaEvaluationResult realmObject, com.evrilix.collect.plus.data.model.CriteriaEvaluationResult newObject, Map<ae, io.realm.internal.n> cache) {
    bt realmObjectTarget = (bt) realmObject;
    bt realmObjectSource = (bt) newObject;
    realmObjectTarget.realmSet$objectId(realmObjectSource.realmGet$objectId());
    realmObjectTarget.realmSet$responseId(realmObjectSource.realmGet$responseId());
    realmObjectTarget.realmSet$conditionId(realmObjectSource.realmGet$conditionId());
    realmObjectTarget.realmSet$groupId(realmObjectSource.realmGet$groupId());
    realmObjectTarget.realmSet$groupLabelId(realmObjectSource.realmGet$groupLabelId());
    realmObjectTarget.realmSet$result(realmObjectSource.realmGet$result());
    return realmObject;
  }

  /**
   * Prints "Invalid object" when ag.isValid fails. Otherwise it prints, for example,
   * CriteriaEvaluationResult = proxy[{uniqueId:u1},{objectId:null},...,{result:true}], with null
   * strings shown as "null".
   */
  @Override
  public String toString() {
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CriteriaEvaluationResult = proxy[");
    stringBuilder.append("{uniqueId:");
    stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{objectId:");
    stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{responseId:");
    stringBuilder.append(realmGet$responseId() != null ? realmGet$responseId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{conditionId:");
    stringBuilder.append(realmGet$conditionId() != null ? realmGet$conditionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{groupId:");
    stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{groupLabelId:");
    stringBuilder.append(realmGet$groupLabelId() != null ? realmGet$groupLabelId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{result:");
    stringBuilder.append(realmGet$result());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * The copy method reads the owning realm through this to decide whether an object can be
   * returned unchanged.
   */
  @Override
  public v<?> d() {
    return c;
  }

  /**
   * Combines the same three values that equals compares, so equal proxies hash alike. The long row
   * index is folded into an int by XOR-ing its two halves.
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
   * Requires exactly the class bs. Two distinct proxy instances for the same row of the same table
   * and realm string are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    bs aCriteriaEvaluationResult = (bs)o;

    String path = c.a().i();
    String otherPath = aCriteriaEvaluationResult.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aCriteriaEvaluationResult.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aCriteriaEvaluationResult.c.b().c()) return false;

    return true;
  }

}
