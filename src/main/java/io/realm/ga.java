/*
 * Maps the ResponseValidationError model onto one Realm table row. a_2 resolves the column index
 * of each of the 14 properties, and the realmGet$/realmSet$ pairs read and write those columns
 * through the ProxyState held in c. Static helpers build the table schema, create or update rows
 * from JSON, copy plain objects into a Realm, overwrite an existing row, and detach a managed row
 * into a plain object. c() must run before any accessor, because it fills b and c from the context
 * returned by BaseRealm.f.get(). The copy and update helpers share an identity cache map, so an
 * object reached twice, including through a cycle, maps to one copy; nested Value, AppVersion,
 * FormRevision and RuleComputationLog objects are handed to hw, ay, dg and ia.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.ResponseValidationError;
import com.evrilix.collect.plus.data.model.Value;
import com.evrilix.collect.plus.questionnaire.rules.dao.RuleComputationLog;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance wraps one row. Its state lives in c, the ProxyState, and in b, the column indices.
 * Both stay null until c() runs.
 */
public class ga extends ResponseValidationError
    implements RealmObjectProxy, gb {

  // Column indices of the "ResponseValidationError" table.
  static final class a_2 extends ColumnInfo {

    /**
     * Fields a through n hold, in this order, the column indices of responseId, objectId, formId,
     * state, userId, deviceId, revisionId, messages, appVersion, formRevision, source, response,
     * form and ruleComputationLogs. Every accessor reads its column from here; for example,
     * realmGet$state uses d and realmGet$ruleComputationLogs uses n.
     */
    long a;
    long b;
    long c;
    long d;
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;
    long l;
    long m;
    long n;

    /**
     * Looks up each property by name in the ResponseValidationError entry of schemaInfo. super(14)
     * matches the 14 lookups below, so a new property needs a new field, a new lookup and a higher
     * count.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super(14);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ResponseValidationError");
      this.a = a("responseId", "responseId", objectSchemaInfo);
      this.b = a("objectId", "objectId", objectSchemaInfo);
      this.c = a("formId", "formId", objectSchemaInfo);
      this.d = a("state", "state", objectSchemaInfo);
      this.e = a("userId", "userId", objectSchemaInfo);
      this.f = a("deviceId", "deviceId", objectSchemaInfo);
      this.g = a("revisionId", "revisionId", objectSchemaInfo);
      this.h = a("messages", "messages", objectSchemaInfo);
      this.i = a("appVersion", "appVersion", objectSchemaInfo);
      this.j = a("formRevision", "formRevision", objectSchemaInfo);
      this.k = a("source", "source", objectSchemaInfo);
      this.l = a("response", "response", objectSchemaInfo);
      this.m = a("form", "form", objectSchemaInfo);
      this.n = a("ruleComputationLogs", "ruleComputationLogs", objectSchemaInfo);
    }

    /**
     * Copies all 14 indices from src into dst. Both arguments must be a_2 or the casts throw
     * ClassCastException. A new column also needs a line here, or dst keeps its old index for it.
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
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.k = srcInfo.k;
      dstInfo.l = srcInfo.l;
      dstInfo.m = srcInfo.m;
      dstInfo.n = srcInfo.n;
    }
  }

  /**
   * Built once at class load by b() and returned by a(); every instance and every caller share
   * this one schema object.
   */
  private static final OsObjectSchemaInfo a = b();
  /**
   * Column indices for this object's table, cast from realmObjectContext.c() in c(); null until
   * then.
   */
  private a_2 b;
  /**
   * ProxyState for the wrapped row. Every getter and setter starts from it, and d() hands it to
   * the copy code.
   */
  private ProxyState<ResponseValidationError> c;
  /**
   * Lazily created RealmList over the messages links, reused by later realmGet$messages calls on
   * this instance.
   */
  private RealmList<Value> d;
  /**
   * Lazily created RealmList over the ruleComputationLogs links, cached like d.
   */
  private RealmList<RuleComputationLog> e;

  /**
   * c must already be non-null when this body runs; within this class, c() is the only method that
   * assigns it.
   */
  ga() {
    c.g();
  }

  /**
   * Returns at once when c is already set, so only the first call takes values from the context.
   * It reads b from realmObjectContext.c(), then hands the four other context values to the new
   * ProxyState before any accessor can use it.
   */
  @Override
  public void c() {
    if (c != null) {
      return;
    }
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    b = (a_2) realmObjectContext.c();
    c = new ProxyState<ResponseValidationError>(this);
    c.a(realmObjectContext.a());
    c.a(realmObjectContext.b());
    c.a(realmObjectContext.d());
    c.a(realmObjectContext.e());
  }

  @Override
  public String realmGet$responseId() {
    // Each getter first calls c.a().f() and only then reads the string at its column index from
    // the row c.b(). The same two steps repeat for every string property below.
    this.c.a().f();
    return this.c.b().l(this.b.a);
  }

  @Override
  public void realmSet$responseId(String value) {
    // Only the c.f() branch returns quietly, and the comment inside it ties that branch to object
    // creation. Any other call ends in RealmException, so responseId cannot be reassigned through
    // this setter once the row exists.
    if (this.c.f()) {
      // The primary key is set when the object is created.
      return;
    }
    this.c.a().f();
    throw new RealmException("Primary key field 'responseId' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$objectId() {
    this.c.a().f();
    return this.c.b().l(this.b.b);
  }

  @Override
  public void realmSet$objectId(String value) {
    // In the c.f() branch nothing is written unless c.c() is true. The write then goes through the
    // table row.b(), using row index row.c() and a trailing true. Outside that branch, c.a().f()
    // runs first and the value goes to the row itself. Null goes through c(column) and non-null
    // through a(column, value). The formId, state, userId, deviceId, revisionId, source, response
    // and form setters follow the same pattern, each on its own column from b.
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      final Row row = this.c.b();
      if (value == null) {
        row.b().a(this.b.b, row.c(), true);
      } else {
        row.b().a(this.b.b, row.c(), value, true);
      }
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().c(this.b.b);
    } else {
      this.c.b().a(this.b.b, value);
    }
  }

  @Override
  public String realmGet$formId() {
    this.c.a().f();
    return this.c.b().l(this.b.c);
  }

  @Override
  public void realmSet$formId(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      final Row row = this.c.b();
      if (value == null) {
        row.b().a(this.b.c, row.c(), true);
      } else {
        row.b().a(this.b.c, row.c(), value, true);
      }
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().c(this.b.c);
    } else {
      this.c.b().a(this.b.c, value);
    }
  }

  @Override
  public String realmGet$state() {
    this.c.a().f();
    return this.c.b().l(this.b.d);
  }

  @Override
  public void realmSet$state(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      final Row row = this.c.b();
      if (value == null) {
        row.b().a(this.b.d, row.c(), true);
      } else {
        row.b().a(this.b.d, row.c(), value, true);
      }
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().c(this.b.d);
    } else {
      this.c.b().a(this.b.d, value);
    }
  }

  @Override
  public String realmGet$userId() {
    this.c.a().f();
    return this.c.b().l(this.b.e);
  }

  @Override
  public void realmSet$userId(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      final Row row = this.c.b();
      if (value == null) {
        row.b().a(this.b.e, row.c(), true);
      } else {
        row.b().a(this.b.e, row.c(), value, true);
      }
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().c(this.b.e);
    } else {
      this.c.b().a(this.b.e, value);
    }
  }

  @Override
  public String realmGet$deviceId() {
    this.c.a().f();
    return this.c.b().l(this.b.f);
  }

  @Override
  public void realmSet$deviceId(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      final Row row = this.c.b();
      if (value == null) {
        row.b().a(this.b.f, row.c(), true);
      } else {
        row.b().a(this.b.f, row.c(), value, true);
      }
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().c(this.b.f);
    } else {
      this.c.b().a(this.b.f, value);
    }
  }

  @Override
  public String realmGet$revisionId() {
    this.c.a().f();
    return this.c.b().l(this.b.g);
  }

  @Override
  public void realmSet$revisionId(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      final Row row = this.c.b();
      if (value == null) {
        row.b().a(this.b.g, row.c(), true);
      } else {
        row.b().a(this.b.g, row.c(), value, true);
      }
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().c(this.b.g);
    } else {
      this.c.b().a(this.b.g, value);
    }
  }

  @Override
  public RealmList<Value> realmGet$messages() {
    this.c.a().f();
    // use the cached value if available
    if (d != null) {
      return d;
    } else {
      OsList osList = this.c.b().d(this.b.h);
      d = new RealmList<Value>(Value.class, osList, this.c.a());
      return d;
    }
  }

  @Override
  public void realmSet$messages(RealmList<Value> value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      // In this branch, a property named in c.d() is left as it is, and the check happens before
      // any item is converted.
      if (this.c.d().contains("messages")) {
        return;
      }
      // When value.d() is false, a fresh list is filled in the same order. Null items and items
      // that RealmObject.isManaged reports as managed are kept as they are; every other item is
      // replaced by realm.a(item). The caller's original list is never modified.
      if (value != null && !value.d()) {
        Realm realm = (Realm) this.c.a();
        RealmList<Value> original = value;
        value = new RealmList<Value>();
        for (Iterator<Value> it = original.iterator(); it.hasNext();) {
          Value item = it.next();
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    this.c.a().f();
    OsList osList = this.c.b().d(this.b.h);
    // Example: with 3 links stored, a 3-item value overwrites slots 0 to 2 by index. A 2-item
    // value, or null, first empties the list through osList.b(); null stops there, and otherwise
    // each item is appended in order. In both paths, each item is passed to c.a(linkedObject)
    // before its row index d().b().c() is written.
    if (value != null && value.size() == osList.c()) {
      // Same size: overwrite the links in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Value linkedObject = value.get(i);
        this.c.a(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Value linkedObject = value.get(i);
        this.c.a(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).d().b().c());
      }
    }
  }

  @Override
  public AppVersion realmGet$appVersion() {
    this.c.a().f();
    // Returns null when c.b().a(b.i) is true. Otherwise it asks c.a() for an AppVersion at the row
    // index read by n(b.i), passing false and an empty name list.
    if (this.c.b().a(this.b.i)) {
      return null;
    }
    return this.c.a().a(AppVersion.class, this.c.b().n(this.b.i), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$appVersion(AppVersion value) {
    // In the c.f() branch, a name listed in c.d() leaves the link alone, and an unmanaged value is
    // first passed through realm.a. Null goes to row.o(b.i); any other value is passed to
    // c.a(value), and its row index is written with a trailing true. Outside that branch there is
    // no conversion, so a non-null value must already be a RealmObjectProxy for the cast to
    // succeed.
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      if (this.c.d().contains("appVersion")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        final Realm realm = (Realm) this.c.a();
        value = realm.a(value);
      }

      final Row row = this.c.b();
      if (value == null) {
        row.o(this.b.i);
        return;
      }
      this.c.a(value);
      row.b().b(this.b.i, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().o(this.b.i);
      return;
    }
    this.c.a(value);
    this.c.b().b(this.b.i, ((RealmObjectProxy) value).d().b().c());
  }

  @Override
  public FormRevision realmGet$formRevision() {
    // Same null check and lookup as realmGet$appVersion, on column b.j and for FormRevision.
    this.c.a().f();
    if (this.c.b().a(this.b.j)) {
      return null;
    }
    return this.c.a().a(FormRevision.class, this.c.b().n(this.b.j), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$formRevision(FormRevision value) {
    // Same steps as realmSet$appVersion, on column b.j and with the skip name formRevision.
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      if (this.c.d().contains("formRevision")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        final Realm realm = (Realm) this.c.a();
        value = realm.a(value);
      }

      final Row row = this.c.b();
      if (value == null) {
        row.o(this.b.j);
        return;
      }
      this.c.a(value);
      row.b().b(this.b.j, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().o(this.b.j);
      return;
    }
    this.c.a(value);
    this.c.b().b(this.b.j, ((RealmObjectProxy) value).d().b().c());
  }

  @Override
  public String realmGet$source() {
    this.c.a().f();
    return this.c.b().l(this.b.k);
  }

  @Override
  public void realmSet$source(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      final Row row = this.c.b();
      if (value == null) {
        row.b().a(this.b.k, row.c(), true);
      } else {
        row.b().a(this.b.k, row.c(), value, true);
      }
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().c(this.b.k);
    } else {
      this.c.b().a(this.b.k, value);
    }
  }

  @Override
  public String realmGet$response() {
    this.c.a().f();
    return this.c.b().l(this.b.l);
  }

  @Override
  public void realmSet$response(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      final Row row = this.c.b();
      if (value == null) {
        row.b().a(this.b.l, row.c(), true);
      } else {
        row.b().a(this.b.l, row.c(), value, true);
      }
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().c(this.b.l);
    } else {
      this.c.b().a(this.b.l, value);
    }
  }

  @Override
  public String realmGet$form() {
    this.c.a().f();
    return this.c.b().l(this.b.m);
  }

  @Override
  public void realmSet$form(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      final Row row = this.c.b();
      if (value == null) {
        row.b().a(this.b.m, row.c(), true);
      } else {
        row.b().a(this.b.m, row.c(), value, true);
      }
      return;
    }
    this.c.a().f();
    if (value == null) {
      this.c.b().c(this.b.m);
    } else {
      this.c.b().a(this.b.m, value);
    }
  }

  @Override
  public RealmList<RuleComputationLog> realmGet$ruleComputationLogs() {
    // Cached in e the same way realmGet$messages caches its list in d, using column b.n.
    this.c.a().f();
    // use the cached value if available
    if (e != null) {
      return e;
    } else {
      OsList osList = this.c.b().d(this.b.n);
      e = new RealmList<RuleComputationLog>(RuleComputationLog.class, osList, this.c.a());
      return e;
    }
  }

  @Override
  public void realmSet$ruleComputationLogs(RealmList<RuleComputationLog> value) {
    // Same conversion and write rules as realmSet$messages, using column b.n and the skip name
    // ruleComputationLogs.
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      if (this.c.d().contains("ruleComputationLogs")) {
        return;
      }
      if (value != null && !value.d()) {
        Realm realm = (Realm) this.c.a();
        RealmList<RuleComputationLog> original = value;
        value = new RealmList<RuleComputationLog>();
        for (Iterator<RuleComputationLog> it = original.iterator(); it.hasNext();) {
          RuleComputationLog item = it.next();
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    this.c.a().f();
    OsList osList = this.c.b().d(this.b.n);
    if (value != null && value.size() == osList.c()) {
      // Same size: overwrite the links in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RuleComputationLog linkedObject = value.get(i);
        this.c.a(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RuleComputationLog linkedObject = value.get(i);
        this.c.a(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).d().b().c());
      }
    }
  }

  /**
   * Declares the 14 properties in the same order a_2 looks them up: 10 string columns, two link
   * lists and two single links. responseId is the only string added with its first two flags true.
   * The links name their target tables as Value, AppVersion, FormRevision and RuleComputationLog,
   * so renaming a target class needs a matching change here.
   */
  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResponseValidationError", 14, 0);
    builder.a("responseId", RealmFieldType.STRING, true, true, false);
    builder.a("objectId", RealmFieldType.STRING, false, false, false);
    builder.a("formId", RealmFieldType.STRING, false, false, false);
    builder.a("state", RealmFieldType.STRING, false, false, false);
    builder.a("userId", RealmFieldType.STRING, false, false, false);
    builder.a("deviceId", RealmFieldType.STRING, false, false, false);
    builder.a("revisionId", RealmFieldType.STRING, false, false, false);
    builder.a("messages", RealmFieldType.LIST, "Value");
    builder.a("appVersion", RealmFieldType.OBJECT, "AppVersion");
    builder.a("formRevision", RealmFieldType.OBJECT, "FormRevision");
    builder.a("source", RealmFieldType.STRING, false, false, false);
    builder.a("response", RealmFieldType.STRING, false, false, false);
    builder.a("form", RealmFieldType.STRING, false, false, false);
    builder.a("ruleComputationLogs", RealmFieldType.LIST, "RuleComputationLog");
    return builder.a();
  }

  /**
   * Returns the schema built once into the static field a; it is not rebuilt per call.
   */
  public static OsObjectSchemaInfo a() {
    return a;
  }

  /**
   * Builds a new a_2 from schemaInfo on every call; nothing is cached here.
   */
  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Creates or updates a row from json. With update true, it looks for an existing row by
   * responseId and reuses it. Otherwise, or when no row matches, it creates one, and the primary
   * key must be present. Each property present in json is then written: an explicit null clears
   * it, and an absent key leaves it unchanged.
   */
  public static ResponseValidationError a(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Collects the names of whichever of the four link and list properties json contains. These
    // names go to realm.a when the row is created, and their values are written further down.
    final List<String> excludeFields = new ArrayList<String>(4);
    ga obj = null;
    if (update) {
      Table table = realm.c(ResponseValidationError.class);
      long pkColumnIndex = ((a_2) realm.m().c(ResponseValidationError.class)).a;
      long rowIndex;
      // org.json's isNull is also true when the key is absent, so with update true a JSON object
      // with no responseId takes the table.o branch, the same branch used for an explicit null
      // key.
      if (json.isNull("responseId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("responseId"));
      }
      // Any index other than -1 is treated as an existing row. The context is filled with that
      // row, a ga is constructed inside it, and objectContext.f() runs in finally, even if
      // construction throws.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(ResponseValidationError.class), false, Collections.<String> emptyList());
          obj = new ga();
        } finally {
          objectContext.f();
        }
      }
    }
    // Reached when no existing row was found. The primary key decides creation: an explicit null
    // creates with null, a string creates with that value, and a missing key throws
    // IllegalArgumentException, even when update was true.
    if (obj == null) {
      if (json.has("messages")) {
        excludeFields.add("messages");
      }
      if (json.has("appVersion")) {
        excludeFields.add("appVersion");
      }
      if (json.has("formRevision")) {
        excludeFields.add("formRevision");
      }
      if (json.has("ruleComputationLogs")) {
        excludeFields.add("ruleComputationLogs");
      }
      if (json.has("responseId")) {
        if (json.isNull("responseId")) {
          obj = (ga) realm.a(ResponseValidationError.class, null, true, excludeFields);
        } else {
          obj = (ga) realm.a(ResponseValidationError.class, json.getString("responseId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'responseId'.");
      }
    }
    final gb objProxy = (gb) obj;
    if (json.has("objectId")) {
      if (json.isNull("objectId")) {
        objProxy.realmSet$objectId(null);
      } else {
        objProxy.realmSet$objectId((String) json.getString("objectId"));
      }
    }
    if (json.has("formId")) {
      if (json.isNull("formId")) {
        objProxy.realmSet$formId(null);
      } else {
        objProxy.realmSet$formId((String) json.getString("formId"));
      }
    }
    if (json.has("state")) {
      if (json.isNull("state")) {
        objProxy.realmSet$state(null);
      } else {
        objProxy.realmSet$state((String) json.getString("state"));
      }
    }
    if (json.has("userId")) {
      if (json.isNull("userId")) {
        objProxy.realmSet$userId(null);
      } else {
        objProxy.realmSet$userId((String) json.getString("userId"));
      }
    }
    if (json.has("deviceId")) {
      if (json.isNull("deviceId")) {
        objProxy.realmSet$deviceId(null);
      } else {
        objProxy.realmSet$deviceId((String) json.getString("deviceId"));
      }
    }
    if (json.has("revisionId")) {
      if (json.isNull("revisionId")) {
        objProxy.realmSet$revisionId(null);
      } else {
        objProxy.realmSet$revisionId((String) json.getString("revisionId"));
      }
    }
    // A messages array replaces the whole list. The list is cleared, then each element is passed
    // to hw.a with the same update flag and appended in array order. An empty array leaves the
    // list empty.
    if (json.has("messages")) {
      if (json.isNull("messages")) {
        objProxy.realmSet$messages(null);
      } else {
        objProxy.realmGet$messages().clear();
        JSONArray array = json.getJSONArray("messages");
        for (int i = 0; i < array.length(); i++) {
          Value item = hw.a(realm, array.getJSONObject(i), update);
          objProxy.realmGet$messages().add(item);
        }
      }
    }
    // A JSON object for a single link is passed to ay.a, or to dg.a for formRevision, with the
    // same update flag, and the result is linked; null unlinks.
    if (json.has("appVersion")) {
      if (json.isNull("appVersion")) {
        objProxy.realmSet$appVersion(null);
      } else {
        AppVersion appVersionObj = ay.a(realm, json.getJSONObject("appVersion"), update);
        objProxy.realmSet$appVersion(appVersionObj);
      }
    }
    if (json.has("formRevision")) {
      if (json.isNull("formRevision")) {
        objProxy.realmSet$formRevision(null);
      } else {
        FormRevision formRevisionObj = dg.a(realm, json.getJSONObject("formRevision"), update);
        objProxy.realmSet$formRevision(formRevisionObj);
      }
    }
    if (json.has("source")) {
      if (json.isNull("source")) {
        objProxy.realmSet$source(null);
      } else {
        objProxy.realmSet$source((String) json.getString("source"));
      }
    }
    if (json.has("response")) {
      if (json.isNull("response")) {
        objProxy.realmSet$response(null);
      } else {
        objProxy.realmSet$response((String) json.getString("response"));
      }
    }
    if (json.has("form")) {
      if (json.isNull("form")) {
        objProxy.realmSet$form(null);
      } else {
        objProxy.realmSet$form((String) json.getString("form"));
      }
    }
    // Same replace-all handling as messages, with each element passed to ia.a.
    if (json.has("ruleComputationLogs")) {
      if (json.isNull("ruleComputationLogs")) {
        objProxy.realmSet$ruleComputationLogs(null);
      } else {
        objProxy.realmGet$ruleComputationLogs().clear();
        JSONArray array = json.getJSONArray("ruleComputationLogs");
        for (int i = 0; i < array.length(); i++) {
          RuleComputationLog item = ia.a(realm, array.getJSONObject(i), update);
          objProxy.realmGet$ruleComputationLogs().add(item);
        }
      }
    }
    // obj is never null here: it is either the reused row or the newly created one, and the only
    // path that would leave it null throws instead.
    return obj;
  }

  /**
   * Returns a managed ResponseValidationError in realm for object, with checks in this order. An
   * object from an instance whose c_3 differs throws. One already managed by a realm with the same
   * i() is returned unchanged. One already in cache returns its copy. With update, an existing row
   * with the same responseId is overwritten by a(realm, realmObject, object, cache); in every
   * other case b(...) inserts a new row.
   */
  public static ResponseValidationError a(Realm realm, ResponseValidationError object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().c_3 != realm.c_3) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
          " threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().i().equals(realm.i())) {
      return object;
    }
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ResponseValidationError) cachedRealmObject;
    }

    ga realmObject = null;
    // canUpdate drops to false when no row holds the key, so the update flag alone does not choose
    // the overwrite path.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c(ResponseValidationError.class);
      long pkColumnIndex = ((a_2) realm.m().c(ResponseValidationError.class)).a;
      long rowIndex;
      String primaryKeyValue = ((gb) object).realmGet$responseId();
      if (primaryKeyValue == null) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          realmObjectContext.a(realm, table.i(rowIndex), realm.m().c(ResponseValidationError.class), false, Collections.<String> emptyList());
          realmObject = new ga();
          // The wrapper is cached before its fields are overwritten, so nested objects that point
          // back to object resolve to this same row instead of being copied again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          realmObjectContext.f();
        }
      }
    }

    return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
  }

  /**
   * Inserts a new row keyed by newObject's responseId, then copies every other property. The new
   * proxy goes into cache before any nested copy, so a cycle leading back to newObject gets this
   * row rather than a second insert. Lists are cleared and refilled in order, using cached copies
   * where present and otherwise hw.a or ia.a. Single links use ay.a or dg.a in the same way, and a
   * null link is set to null.
   */
  public static ResponseValidationError b(Realm realm, ResponseValidationError newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ResponseValidationError) cachedRealmObject;
    }

    ResponseValidationError realmObject = realm.a(ResponseValidationError.class, ((gb) newObject).realmGet$responseId(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    gb realmObjectSource = (gb) newObject;
    gb realmObjectCopy = (gb) realmObject;

    realmObjectCopy.realmSet$objectId(realmObjectSource.realmGet$objectId());
    realmObjectCopy.realmSet$formId(realmObjectSource.realmGet$formId());
    realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
    realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
    realmObjectCopy.realmSet$deviceId(realmObjectSource.realmGet$deviceId());
    realmObjectCopy.realmSet$revisionId(realmObjectSource.realmGet$revisionId());

    RealmList<Value> messagesList = realmObjectSource.realmGet$messages();
    // A null source list leaves the new row's list as it was created; only a non-null list is
    // cleared and refilled.
    if (messagesList != null) {
      RealmList<Value> messagesRealmList = realmObjectCopy.realmGet$messages();
      messagesRealmList.clear();
      for (int i = 0; i < messagesList.size(); i++) {
        Value messagesItem = messagesList.get(i);
        Value cacheMessages = (Value) cache.get(messagesItem);
        if (cacheMessages != null) {
          messagesRealmList.add(cacheMessages);
        } else {
          messagesRealmList.add(hw.a(realm, messagesItem, update, cache));
        }
      }
    }

    AppVersion appVersionObj = realmObjectSource.realmGet$appVersion();
    if (appVersionObj == null) {
      realmObjectCopy.realmSet$appVersion(null);
    } else {
      AppVersion cacheappVersion = (AppVersion) cache.get(appVersionObj);
      if (cacheappVersion != null) {
        realmObjectCopy.realmSet$appVersion(cacheappVersion);
      } else {
        realmObjectCopy.realmSet$appVersion(ay.a(realm, appVersionObj, update, cache));
      }
    }

    FormRevision formRevisionObj = realmObjectSource.realmGet$formRevision();
    if (formRevisionObj == null) {
      realmObjectCopy.realmSet$formRevision(null);
    } else {
      FormRevision cacheformRevision = (FormRevision) cache.get(formRevisionObj);
      if (cacheformRevision != null) {
        realmObjectCopy.realmSet$formRevision(cacheformRevision);
      } else {
        realmObjectCopy.realmSet$formRevision(dg.a(realm, formRevisionObj, update, cache));
      }
    }

    realmObjectCopy.realmSet$source(realmObjectSource.realmGet$source());
    realmObjectCopy.realmSet$response(realmObjectSource.realmGet$response());
    realmObjectCopy.realmSet$form(realmObjectSource.realmGet$form());

    RealmList<RuleComputationLog> ruleComputationLogsList = realmObjectSource.realmGet$ruleComputationLogs();
    if (ruleComputationLogsList != null) {
      RealmList<RuleComputationLog> ruleComputationLogsRealmList = realmObjectCopy.realmGet$ruleComputationLogs();
      ruleComputationLogsRealmList.clear();
      for (int i = 0; i < ruleComputationLogsList.size(); i++) {
        RuleComputationLog ruleComputationLogsItem = ruleComputationLogsList.get(i);
        RuleComputationLog cacheruleComputationLogs = (RuleComputationLog) cache.get(ruleComputationLogsItem);
        if (cacheruleComputationLogs != null) {
          ruleComputationLogsRealmList.add(cacheruleComputationLogs);
        } else {
          ruleComputationLogsRealmList.add(ia.a(realm, ruleComputationLogsItem, update, cache));
        }
      }
    }
    return realmObject;
  }

  /**
   * Builds a plain ResponseValidationError holding realmObject's values and follows links down to
   * maxDepth. It returns null for a null object, or once currentDepth exceeds maxDepth. The cache
   * maps each source to its copy and the depth that copy was made at.
   */
  public static ResponseValidationError a(ResponseValidationError realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    // Used to break circular dependencies
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ResponseValidationError unmanagedObject;
    // A cache hit at the same or a deeper depth returns the stored copy. A hit at a shallower
    // depth refills that same instance and records the new depth. Example: a copy cached at depth
    // 3 and met again at depth 1 is refilled, so its links now reach two levels further.
    if (cachedObject == null) {
      unmanagedObject = new ResponseValidationError();
      // The copy is cached before any link is followed, so a cycle back to realmObject finds it
      // and stops.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (ResponseValidationError) cachedObject.b;
      }
      unmanagedObject = (ResponseValidationError) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    gb unmanagedCopy = (gb) unmanagedObject;
    gb realmSource = (gb) realmObject;
    unmanagedCopy.realmSet$responseId(realmSource.realmGet$responseId());
    unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
    unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());
    unmanagedCopy.realmSet$state(realmSource.realmGet$state());
    unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
    unmanagedCopy.realmSet$deviceId(realmSource.realmGet$deviceId());
    unmanagedCopy.realmSet$revisionId(realmSource.realmGet$revisionId());

    // Deep copy of messages
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$messages(null);
    } else {
      RealmList<Value> managedmessagesList = realmSource.realmGet$messages();
      RealmList<Value> unmanagedmessagesList = new RealmList<Value>();
      unmanagedCopy.realmSet$messages(unmanagedmessagesList);
      int nextDepth = currentDepth + 1;
      int size = managedmessagesList.size();
      for (int i = 0; i < size; i++) {
        Value item = hw.a(managedmessagesList.get(i), nextDepth, maxDepth, cache);
        unmanagedmessagesList.add(item);
      }
    }

    // Deep copy of appVersion
    unmanagedCopy.realmSet$appVersion(ay.a(realmSource.realmGet$appVersion(), currentDepth + 1, maxDepth, cache));

    // Deep copy of formRevision
    unmanagedCopy.realmSet$formRevision(dg.a(realmSource.realmGet$formRevision(), currentDepth + 1, maxDepth, cache));
    // Plain strings are copied as they are, with no depth check.
    unmanagedCopy.realmSet$source(realmSource.realmGet$source());
    unmanagedCopy.realmSet$response(realmSource.realmGet$response());
    unmanagedCopy.realmSet$form(realmSource.realmGet$form());

    // Deep copy of ruleComputationLogs
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$ruleComputationLogs(null);
    } else {
      RealmList<RuleComputationLog> managedruleComputationLogsList = realmSource.realmGet$ruleComputationLogs();
      RealmList<RuleComputationLog> unmanagedruleComputationLogsList = new RealmList<RuleComputationLog>();
      unmanagedCopy.realmSet$ruleComputationLogs(unmanagedruleComputationLogsList);
      int nextDepth = currentDepth + 1;
      int size = managedruleComputationLogsList.size();
      for (int i = 0; i < size; i++) {
        RuleComputationLog item = ia.a(managedruleComputationLogsList.get(i), nextDepth, maxDepth, cache);
        unmanagedruleComputationLogsList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Overwrites every property of the managed realmObject with newObject's values, leaves
   * responseId untouched, and returns realmObject. Nested objects not found in cache are copied
   * with update forced to true, so their own rows are updated as well.
   */
  static ResponseValidationError a(Realm realm, ResponseValidationError realmObject, ResponseValidationError newObject, Map<RealmModel, RealmObjectProxy> cache) {
    gb realmObjectTarget = (gb) realmObject;
    gb realmObjectSource = (gb) newObject;
    realmObjectTarget.realmSet$objectId(realmObjectSource.realmGet$objectId());
    realmObjectTarget.realmSet$formId(realmObjectSource.realmGet$formId());
    realmObjectTarget.realmSet$state(realmObjectSource.realmGet$state());
    realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
    realmObjectTarget.realmSet$deviceId(realmObjectSource.realmGet$deviceId());
    realmObjectTarget.realmSet$revisionId(realmObjectSource.realmGet$revisionId());
    RealmList<Value> messagesList = realmObjectSource.realmGet$messages();
    RealmList<Value> messagesRealmList = realmObjectTarget.realmGet$messages();
    // Equal sizes replace entries by index. Otherwise the list is cleared and refilled, and a null
    // source list leaves it empty. Example: 2 stored and 2 given means two set calls; 2 stored and
    // 3 given means a clear and then three adds.
    if (messagesList != null && messagesList.size() == messagesRealmList.size()) {
      // Same size: replace the items in place
      int objects = messagesList.size();
      for (int i = 0; i < objects; i++) {
        Value messagesItem = messagesList.get(i);
        Value cacheMessages = (Value) cache.get(messagesItem);
        if (cacheMessages != null) {
          messagesRealmList.set(i, cacheMessages);
        } else {
          messagesRealmList.set(i, hw.a(realm, messagesItem, true, cache));
        }
      }
    } else {
      messagesRealmList.clear();
      if (messagesList != null) {
        for (int i = 0; i < messagesList.size(); i++) {
          Value messagesItem = messagesList.get(i);
          Value cacheMessages = (Value) cache.get(messagesItem);
          if (cacheMessages != null) {
            messagesRealmList.add(cacheMessages);
          } else {
            messagesRealmList.add(hw.a(realm, messagesItem, true, cache));
          }
        }
      }
    }

    // Deep copy of appVersion
    AppVersion appVersionObj = realmObjectSource.realmGet$appVersion();
    // A null source link unlinks the target. A cached copy is linked directly, which avoids making
    // a second copy of the same object.
    if (appVersionObj == null) {
      realmObjectTarget.realmSet$appVersion(null);
    } else {
      AppVersion cacheappVersion = (AppVersion) cache.get(appVersionObj);
      if (cacheappVersion != null) {
        realmObjectTarget.realmSet$appVersion(cacheappVersion);
      } else {
        realmObjectTarget.realmSet$appVersion(ay.a(realm, appVersionObj, true, cache));
      }
    }

    // Deep copy of formRevision
    FormRevision formRevisionObj = realmObjectSource.realmGet$formRevision();
    if (formRevisionObj == null) {
      realmObjectTarget.realmSet$formRevision(null);
    } else {
      FormRevision cacheformRevision = (FormRevision) cache.get(formRevisionObj);
      if (cacheformRevision != null) {
        realmObjectTarget.realmSet$formRevision(cacheformRevision);
      } else {
        realmObjectTarget.realmSet$formRevision(dg.a(realm, formRevisionObj, true, cache));
      }
    }
    realmObjectTarget.realmSet$source(realmObjectSource.realmGet$source());
    realmObjectTarget.realmSet$response(realmObjectSource.realmGet$response());
    realmObjectTarget.realmSet$form(realmObjectSource.realmGet$form());
    RealmList<RuleComputationLog> ruleComputationLogsList = realmObjectSource.realmGet$ruleComputationLogs();
    RealmList<RuleComputationLog> ruleComputationLogsRealmList = realmObjectTarget.realmGet$ruleComputationLogs();
    // Same size rule and cache use as messages, with uncached items passed to ia.a.
    if (ruleComputationLogsList != null && ruleComputationLogsList.size() == ruleComputationLogsRealmList.size()) {
      // Same size: replace the items in place
      int objects = ruleComputationLogsList.size();
      for (int i = 0; i < objects; i++) {
        RuleComputationLog ruleComputationLogsItem = ruleComputationLogsList.get(i);
        RuleComputationLog cacheruleComputationLogs = (RuleComputationLog) cache.get(ruleComputationLogsItem);
        if (cacheruleComputationLogs != null) {
          ruleComputationLogsRealmList.set(i, cacheruleComputationLogs);
        } else {
          ruleComputationLogsRealmList.set(i, ia.a(realm, ruleComputationLogsItem, true, cache));
        }
      }
    } else {
      ruleComputationLogsRealmList.clear();
      if (ruleComputationLogsList != null) {
        for (int i = 0; i < ruleComputationLogsList.size(); i++) {
          RuleComputationLog ruleComputationLogsItem = ruleComputationLogsList.get(i);
          RuleComputationLog cacheruleComputationLogs = (RuleComputationLog) cache.get(ruleComputationLogsItem);
          if (cacheruleComputationLogs != null) {
            ruleComputationLogsRealmList.add(cacheruleComputationLogs);
          } else {
            ruleComputationLogsRealmList.add(ia.a(realm, ruleComputationLogsItem, true, cache));
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Exposes c; the copy helpers read its a() for the owning realm and b().c() for the row index.
   */
  @Override
  public ProxyState<?> d() {
    return c;
  }

  /**
   * Hashes the realm path from c.a().i(), the table name, and the row index, the same three values
   * equals compares, so equal proxies hash alike. Example: if both strings were null and the row
   * index were 5, the result would be 31*(31*(31*17)) + 5 = 506452.
   */
  @Override
  public int hashCode() {
    String realmName = c.a().i();
    String tableName = c.b().b().h();
    long rowIndex = c.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR-ing its upper and lower halves: 5 stays 5,
    // while 4294967297 becomes 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Only another ga can be equal, because getClass() must match exactly. After that, realm path,
   * table name and row index must all agree, and a null path or table name matches only another
   * null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ga aResponseValidationError = (ga)o;

    String path = c.a().i();
    String otherPath = aResponseValidationError.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aResponseValidationError.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aResponseValidationError.c.b().c()) return false;

    return true;
  }

}
