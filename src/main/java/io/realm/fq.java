/*
 * Binds a QuestionType to one stored row, so that its four fields (objectId, title, isActive and
 * code) are read and written through column indexes rather than through Java fields.
 * QuestionTypeColumnInfo resolves those indexes once from the schema. c() then takes the realm,
 * row and column info from a context that the JSON and copy paths fill just before calling new
 * fq() and clear in finally. The static methods create or update rows from JSON or from another
 * QuestionType, or build a detached copy, and each goes through the realmSet$ methods. Identity in
 * equals and hashCode is the realm's i() string, the table name and the row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.QuestionType;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.c;
import io.realm.internal.n;
import io.realm.internal.p;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class fq extends QuestionType
    implements n, fr {

  /**
   * Holds one column index per QuestionType field, looked up by name in the "QuestionType" schema,
   * so the accessors address columns by number.
   */
  static final class QuestionTypeColumnInfo extends c {
    long objectIdIndex;
    long titleIndex;
    long isActiveIndex;
    long codeIndex;

    QuestionTypeColumnInfo(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("QuestionType");
      this.objectIdIndex = a("objectId", "objectId", objectSchemaInfo);
      this.titleIndex = a("title", "title", objectSchemaInfo);
      this.isActiveIndex = a("isActive", "isActive", objectSchemaInfo);
      this.codeIndex = a("code", "code", objectSchemaInfo);
    }

    // Copies the column indices of src into dst.
    @Override
    protected final void a(c src, c dst) {
      final QuestionTypeColumnInfo src1 = (QuestionTypeColumnInfo) src;
      final QuestionTypeColumnInfo dst1 = (QuestionTypeColumnInfo) dst;
      dst1.objectIdIndex = src1.objectIdIndex;
      dst1.titleIndex = src1.titleIndex;
      dst1.isActiveIndex = src1.isActiveIndex;
      dst1.codeIndex = src1.codeIndex;
    }
  }

  /**
   * Built once when the class loads and returned by a(), so every caller shares the same schema
   * description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until c() runs, and every accessor dereferences them, so c() must run
   * before any field is read or written.
   */
  private QuestionTypeColumnInfo columnInfo;
  private v<QuestionType> proxyState;

  fq() {
    proxyState.g();
  }

  // Takes the realm, row and column info prepared for this proxy from the thread's object context.
  @Override
  public void c() {
    // A second call keeps the first binding instead of reading a context that may by then describe
    // another row.
    if (proxyState != null) {
      return;
    }
    final a_2.a_3 context = a_2.f.get();
    columnInfo = (QuestionTypeColumnInfo) context.c();
    proxyState = new v<>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  /**
   * Getters read the bound row by column index after proxyState.a().f(). Strings come from the
   * row's l() and isActive from h().
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$objectId() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.objectIdIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$objectId(String value) {
    // The key is fixed once a row exists. Outside the f() state, the only outcome is the exception
    // below.
    if (proxyState.f()) {
      // default value of the primary key is always ignored.
      return;
    }

    proxyState.a().f();
    throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$title() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.titleIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$title(String value) {
    // In the f() state the write goes straight to the row's b() with the row's c() value and a
    // trailing true, and it is dropped when proxyState.c() is false.
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final p row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.titleIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.titleIndex, row.c(), value, true);
      return;
    }

    proxyState.a().f();
    // Null maps to the single-argument c(index) call, so passing null clears title instead of
    // storing text. code follows the same split.
    if (value == null) {
      proxyState.b().c(columnInfo.titleIndex);
      return;
    }
    proxyState.b().a(columnInfo.titleIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isActive() {
    proxyState.a().f();
    return (boolean) proxyState.b().h(columnInfo.isActiveIndex);
  }

  /**
   * isActive is a primitive, so unlike title and code it has no null branch.
   */
  @Override
  @SuppressWarnings("cast")
  public void realmSet$isActive(boolean value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final p row = proxyState.b();
      row.b().a(columnInfo.isActiveIndex, row.c(), value, true);
      return;
    }

    proxyState.a().f();
    proxyState.b().a(columnInfo.isActiveIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$code() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.codeIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$code(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final p row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.codeIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.codeIndex, row.c(), value, true);
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.codeIndex);
      return;
    }
    proxyState.b().a(columnInfo.codeIndex, value);
  }

  /**
   * Describes the four fields in declaration order. objectId alone has its first two flags true,
   * and isActive alone has its last flag true. isActive is also the only field the JSON path
   * refuses to set to null.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("QuestionType", 4, 0);
    builder.a("objectId", RealmFieldType.STRING, true, true, false);
    builder.a("title", RealmFieldType.STRING, false, false, false);
    builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("code", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a new column-index holder on each call rather than sharing one.
   */
  public static QuestionTypeColumnInfo a(OsSchemaInfo schemaInfo) {
    return new QuestionTypeColumnInfo(schemaInfo);
  }

  /**
   * Creates an object from JSON, or updates the one with the same primary key when update is set.
   */
  public static QuestionType a(x realm, JSONObject json,
      boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    QuestionType obj = null;
    // With update set, an existing row whose objectId equals the JSON key is reused. A JSON null
    // key goes through the separate o() lookup, and -1 means no match, which falls through to
    // creating a row.
    if (update) {
      Table table = realm.c(QuestionType.class);
      long pkColumnIndex = ((QuestionTypeColumnInfo) realm.m().c(QuestionType.class)).objectIdIndex;
      long rowIndex = -1L;
      if (json.isNull("objectId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("objectId"));
      }
      if (rowIndex != -1L) {
          a_2.a_3 localCache = a_2.f.get();
          try {
            // The context is filled just before new fq() so that c() picks up this row, and it is
            // cleared in finally even if construction throws.
            localCache.a(realm, table.i(rowIndex), realm.m().c(QuestionType.class), false, Collections.<String> emptyList());
            obj = new fq();
          } finally {
            localCache.f();
          }
      }
    }
    // Reached when update is false or no row matched. The key must be present, even as null, or
    // the JSON is rejected before any row is created.
    if (obj == null) {
      if (json.has("objectId")) {
        if (json.isNull("objectId")) {
          obj = (fq) realm.a(QuestionType.class, null, true, excludeFields);
        } else {
          obj = (fq) realm.a(QuestionType.class, json.getString("objectId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
      }
    }
    final fr objProxy = (fr) obj;
    // Each field is set only if its key is present. An update with
    // {"objectId":"q1","isActive":true} sets isActive on row q1 and leaves its title and code as
    // they were.
    if (json.has("title")) {
      if (json.isNull("title")) {
        objProxy.realmSet$title(null);
      } else {
        objProxy.realmSet$title((String) json.getString("title"));
      }
    }
    // A present but null isActive throws, after title has already been applied.
    if (json.has("isActive")) {
      if (json.isNull("isActive")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
      } else {
        objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
      }
    }
    if (json.has("code")) {
      if (json.isNull("code")) {
        objProxy.realmSet$code(null);
      } else {
        objProxy.realmSet$code((String) json.getString("code"));
      }
    }
    return obj;
  }

  /**
   * Copies the object into the realm, or updates the row with the same primary key when update is set.
   */
  public static QuestionType a(x realm, QuestionType object, boolean update,
      Map<ae, n> cache) {
    // For an object already bound to a realm, a different c_3 from this realm throws. An equal i()
    // string returns the object as it is, with no copy.
    if (object instanceof n) {
      n objectProxy = (n) object;
      if (objectProxy.d().a() != null) {
        if (objectProxy.d().a().c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (objectProxy.d().a().i().equals(realm.i())) {
          return object;
        }
      }
    }
    final a_2.a_3 threadContext = a_2.f.get();
    // The cache maps each source object to its copy, so a source already handled in this pass
    // returns that copy instead of adding a second row.
    n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (QuestionType) cachedRealmObject;
    }

    QuestionType realmObject = null;
    boolean canUpdate = update;
    // With update set, the source's objectId selects the target row, and a null key uses the o()
    // lookup.
    if (canUpdate) {
      Table table = realm.c(QuestionType.class);
      long pkColumnIndex = ((QuestionTypeColumnInfo) realm.m().c(QuestionType.class)).objectIdIndex;
      long rowIndex = -1L;
      String value = ((fr) object).realmGet$objectId();
      if (value == null) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, value);
      }
      // No matching row turns the update into a plain insert through b(), with the original update
      // flag still passed on.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          threadContext.a(realm, table.i(rowIndex), realm.m().c(QuestionType.class), false, Collections.<String> emptyList());
          realmObject = new fq();
          // Cached before update() copies the fields, the same order b() uses.
          cache.put(object, (n) realmObject);
        } finally {
          threadContext.f();
        }
      }
    }

    // For a source keyed "q1": with update true and row q1 present, update() overwrites that row's
    // title, isActive and code. Otherwise b() inserts a new row keyed "q1".
    return (canUpdate) ? update(realm, realmObject, object, cache) : b(realm, object, update, cache);
  }

  /**
   * Creates a new row for the object and copies its fields into it.
   */
  public static QuestionType b(x realm, QuestionType newObject, boolean update,
      Map<ae, n> cache) {
    n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (QuestionType) cachedRealmObject;
    }

    // The new row is created with the source's objectId as its key, so the field copies below
    // leave objectId out.
    QuestionType realmObject = realm.a(QuestionType.class, ((fr) newObject).realmGet$objectId(), false, Collections.<String>emptyList());
    // Cached before the fields are copied, so a repeated request for the same source in this pass
    // finds this row.
    cache.put(newObject, (n) realmObject);
    fr realmObjectSource = (fr) newObject;
    fr realmObjectCopy = (fr) realmObject;

    realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
    realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
    realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
    return realmObject;
  }

  /**
   * Creates an unmanaged copy of the object, or null when it is null or deeper than maxDepth.
   */
  public static QuestionType a(QuestionType realmObject, int currentDepth,
      int maxDepth, Map<ae, n.a_2<ae>> cache) {
    // Example with maxDepth 2: a call at depth 3 returns null. An object first copied at depth 2
    // and later reached at depth 0 is refilled and its recorded depth drops to 0. Reaching it
    // again at depth 1 then returns the cached copy untouched.
    if (realmObject == null || currentDepth > maxDepth) return null;
    QuestionType standaloneObject;
    n.a_2<ae> cachedObject = cache.get(realmObject);
    if (cachedObject == null) {
      standaloneObject = new QuestionType();
      cache.put(realmObject, new n.a_2<ae>(currentDepth, standaloneObject));
    } else {
      // Reuse the cached object, or refill it because it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (QuestionType)cachedObject.b;
      }
      standaloneObject = (QuestionType) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    fr standaloneObjectProxy = (fr) standaloneObject;
    fr realmObjectProxy = (fr) realmObject;

    // All four fields are copied, including objectId, because the result is a plain QuestionType
    // rather than a row-bound fq.
    standaloneObjectProxy.realmSet$objectId(realmObjectProxy.realmGet$objectId());
    standaloneObjectProxy.realmSet$title(realmObjectProxy.realmGet$title());
    standaloneObjectProxy.realmSet$isActive(realmObjectProxy.realmGet$isActive());
    standaloneObjectProxy.realmSet$code(realmObjectProxy.realmGet$code());

    return standaloneObject;
  }

  /**
   * Overwrites every non-key field of the matched row with the source's values, nulls included.
   * objectId already matched, so it is left alone.
   */
  static QuestionType update(x realm, QuestionType realmObject, QuestionType newObject,
      Map<ae, n> cache) {
    fr realmObjectTarget = (fr) realmObject;
    fr realmObjectSource = (fr) newObject;
    realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
    realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
    realmObjectTarget.realmSet$code(realmObjectSource.realmGet$code());
    return realmObject;
  }

  @Override
  public String toString() {
    // An object that fails ag.isValid prints a fixed text instead of reading its fields.
    if (!ag.isValid(fq.this)) {
      return "Invalid object";
    }
    // Produces, for example, QuestionType =
    // proxy[{objectId:q1},{title:null},{isActive:true},{code:A}], with null strings printed as
    // null.
    StringBuilder stringBuilder = new StringBuilder("QuestionType = proxy[");
    stringBuilder.append("{").append("objectId").append(":");
    stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("title").append(":");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("isActive").append(":");
    stringBuilder.append(realmGet$isActive());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("code").append(":");
    stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public v<?> d() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.a().i();
    String tableName = proxyState.b().b().h();
    long rowIndex = proxyState.b().c();

    // Combines the three identity values with the multiplier 31 from seed 17, counting a null
    // string as 0. The long row index is folded by xoring its high and low halves, so index 5
    // contributes 5.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another fq can be equal, so a plain QuestionType with the same values is not. The three
    // values compared below are the ones hashCode uses, so equal objects hash alike.
    if (o == null || getClass() != o.getClass()) return false;
    fq aQuestionType = (fq)o;

    String path = proxyState.a().i();
    String otherPath = aQuestionType.proxyState.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aQuestionType.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aQuestionType.proxyState.b().c()) return false;

    return true;
  }

}
