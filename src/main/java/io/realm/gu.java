/*
 * Maps the Rule model onto a Realm table named "Rule" with ten columns: four strings keyed by
 * objectId, one link to RuleType, three link lists to Criteria, Operand and Action, and two
 * non-nullable booleans. RuleColumnInfo resolves the column keys from the schema once, and each gu
 * instance pairs those keys with a ProxyState whose Row every realmGet$ and realmSet$ accessor
 * reads or writes. The static methods build Rule rows from JSON, copy or merge unmanaged Rule
 * graphs into a Realm, and make detached copies, handing linked objects to gw, bu, eq and as,
 * whose methods return RuleType, Criteria, Operand and Action. Within one call a single identity
 * cache is shared down the recursion, so each source object is copied only once. equals and
 * hashCode both compare the realm's i() value, the table name and the row key.
 */
package io.realm;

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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor dereferences proxyState and columnInfo, and both stay null until c() has run, so
 * no realmGet$ or realmSet$ call can come before it.
 */
public class gu extends com.evrilix.collect.plus.data.model.Rule
    implements RealmObjectProxy, gv {

  /**
   * Holds one column key per persisted Rule field, looked up in the "Rule" object schema; the
   * accessors and the static copy and JSON paths read these keys instead of resolving field names
   * on each call.
   */
  static final class RuleColumnInfo extends ColumnInfo {
    long objectIdKey;
    long formIdKey;
    long revisionIdKey;
    long operatorKey;
    long ruleTypeKey;
    long criteriaKey;
    long operandsKey;
    long actionsKey;
    long isActiveKey;
    long isOptionalKey;

    RuleColumnInfo(OsSchemaInfo schemaInfo) {
      // The ten keys assigned below match this count; a new field would need a key here, a copy
      // line in a(src, dst) and a builder entry in getExpectedObjectSchemaInfo.
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Rule");
      // Each a call passes the same string for both name arguments plus the "Rule" schema, and the
      // key it returns is stored in the matching field.
      this.objectIdKey = this.a("objectId", "objectId", objectSchemaInfo);
      this.formIdKey = this.a("formId", "formId", objectSchemaInfo);
      this.revisionIdKey = this.a("revisionId", "revisionId", objectSchemaInfo);
      this.operatorKey = this.a("operator", "operator", objectSchemaInfo);
      this.ruleTypeKey = this.a("ruleType", "ruleType", objectSchemaInfo);
      this.criteriaKey = this.a("criteria", "criteria", objectSchemaInfo);
      this.operandsKey = this.a("operands", "operands", objectSchemaInfo);
      this.actionsKey = this.a("actions", "actions", objectSchemaInfo);
      this.isActiveKey = this.a("isActive", "isActive", objectSchemaInfo);
      this.isOptionalKey = this.a("isOptional", "isOptional", objectSchemaInfo);
    }

    /**
     * Copies all ten keys from src to dst one field at a time; both arguments are cast to
     * RuleColumnInfo, so any other ColumnInfo subclass throws ClassCastException.
     */
    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final RuleColumnInfo srcInfo = (RuleColumnInfo) src;
      final RuleColumnInfo dstInfo = (RuleColumnInfo) dst;
      dstInfo.objectIdKey = srcInfo.objectIdKey;
      dstInfo.formIdKey = srcInfo.formIdKey;
      dstInfo.revisionIdKey = srcInfo.revisionIdKey;
      dstInfo.operatorKey = srcInfo.operatorKey;
      dstInfo.ruleTypeKey = srcInfo.ruleTypeKey;
      dstInfo.criteriaKey = srcInfo.criteriaKey;
      dstInfo.operandsKey = srcInfo.operandsKey;
      dstInfo.actionsKey = srcInfo.actionsKey;
      dstInfo.isActiveKey = srcInfo.isActiveKey;
      dstInfo.isOptionalKey = srcInfo.isOptionalKey;
    }
  }

  /**
   * Built once at class initialisation; getSchemaInfo returns this same instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = getExpectedObjectSchemaInfo();
  /**
   * Taken from the per-thread context in c(); null until then.
   */
  private RuleColumnInfo columnInfo;
  /**
   * Created in c(); its b() supplies the Row every accessor uses, and its a() is the object the
   * setters cast to Realm.
   */
  private ProxyState<com.evrilix.collect.plus.data.model.Rule> proxyState;
  /**
   * Filled on the first realmGet$criteria call and returned unchanged afterwards, so all callers
   * share one RealmList; operandsList and actionsList below follow the same pattern.
   */
  private RealmList<com.evrilix.collect.plus.data.model.Criteria> criteriaList;
  private RealmList<com.evrilix.collect.plus.data.model.Operand> operandsList;
  private RealmList<com.evrilix.collect.plus.data.model.Action> actionsList;

  gu() {
    this.proxyState.g();
  }

  /**
   * Returns at once when proxyState is already set, so a second call keeps the first state.
   * Otherwise it reads the thread-local BaseRealm.f context, which createOrUpdateUsingJsonObject
   * and copyOrUpdate fill just before new gu(), casts its c() to RuleColumnInfo and copies four
   * more context values into a fresh ProxyState.
   */
  @Override
  public void c() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    this.columnInfo = (RuleColumnInfo)context.c();
    this.proxyState = new ProxyState<>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  /**
   * Calls proxyState.a().f() before touching the row, as every accessor here does, then reads the
   * string stored under the objectId key; the other string getters differ only in the key.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$objectId() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.objectIdKey);
  }

  /**
   * objectId is the primary key and cannot be rewritten: when proxyState.f() is true the call is
   * silently ignored, otherwise proxyState.a().f() runs and RealmException is thrown for any
   * value, including the current one.
   */
  @Override
  public void realmSet$objectId(String value) {
    if (proxyState.f()) {
      // Primary Keys are not supposed to be changed.
      return;
    }
    proxyState.a().f();
    throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$formId() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.formIdKey);
  }

  /**
   * Three outcomes: with proxyState.f() true and proxyState.c() false the value is dropped; with
   * both true the write goes through the row's table using the row key and a trailing true; with
   * proxyState.f() false, proxyState.a().f() runs first and the Row is written directly. Null is
   * never passed as a value: it goes to the separate null-writing calls on the table and on the
   * Row.
   */
  @Override
  public void realmSet$formId(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.formIdKey, row.c(),
            true);
      } else {
        row.b().a(columnInfo.formIdKey, row.c(),
            value, true);
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.formIdKey);
      } else {
        proxyState.b().a(columnInfo.formIdKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$revisionId() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.revisionIdKey);
  }

  /**
   * Same three-way branching as realmSet$formId, applied to the revisionId column.
   */
  @Override
  public void realmSet$revisionId(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.revisionIdKey, row.c(),
            true);
      } else {
        row.b().a(columnInfo.revisionIdKey, row.c(),
            value, true);
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.revisionIdKey);
      } else {
        proxyState.b().a(columnInfo.revisionIdKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$operator() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.operatorKey);
  }

  /**
   * Same three-way branching as realmSet$formId, applied to the operator column.
   */
  @Override
  public void realmSet$operator(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.operatorKey, row.c(),
            true);
      } else {
        row.b().a(columnInfo.operatorKey, row.c(),
            value, true);
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.operatorKey);
      } else {
        proxyState.b().a(columnInfo.operatorKey, value);
      }
    }
  }

  /**
   * Returns null when the Row's a() check on the link column is true; otherwise it asks
   * proxyState.a() for a RuleType built from the linked row key, with false and an empty exclude
   * list. Nothing is cached in a field, unlike the list getters, so each call repeats the lookup.
   */
  @SuppressWarnings("cast")
  @Override
  public com.evrilix.collect.plus.data.model.RuleType realmGet$ruleType() {
    proxyState.a().f();
    if (proxyState.b().a(columnInfo.ruleTypeKey)) {
      return null;
    }
    return proxyState.a().a(com.evrilix.collect.plus.data.model.RuleType.class, proxyState.b().n(columnInfo.ruleTypeKey), false, Collections.<String>emptyList());
  }

  /**
   * Both branches call proxyState.a(value) before writing the linked row key, and a null value
   * clears the link through o. The proxyState.f() branch also returns early when "ruleType" is
   * among the excluded names in proxyState.d().
   */
  @Override
  public void realmSet$ruleType(com.evrilix.collect.plus.data.model.RuleType value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      // Skip fields that are excluded during creation.
      if (proxyState.d().contains("ruleType")) {
        return;
      }
      // RealmObject.isManaged decides the path: an unmanaged RuleType is replaced by what Realm.a
      // returns for it, so the cast to RealmObjectProxy below applies to the result instead of the
      // plain object.
      if (value != null && !(RealmObject.isManaged(value))) {
        value = ((Realm) proxyState.a()).a((value));
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.o(columnInfo.ruleTypeKey);
      } else {
        proxyState.a(value);
        row.b().b(columnInfo.ruleTypeKey, row.c(), ((RealmObjectProxy)value).d().b().c(), true);
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().o(columnInfo.ruleTypeKey);
      } else {
        // No conversion happens in this branch, so the value must already be a RealmObjectProxy;
        // an unmanaged plain RuleType throws ClassCastException in the cast below.
        proxyState.a(value);
        proxyState.b().b(columnInfo.ruleTypeKey, ((RealmObjectProxy)value).d().b().c());
      }
    }
  }

  /**
   * The first call wraps the row's OsList for the criteria column in a Criteria-typed RealmList
   * and stores it in criteriaList; proxyState.a().f() still runs on every call, cached or not.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<com.evrilix.collect.plus.data.model.Criteria> realmGet$criteria() {
    proxyState.a().f();
    // use the cached value if available
    if (criteriaList != null) {
      return criteriaList;
    } else {
      final Class linkedType = com.evrilix.collect.plus.data.model.Criteria.class;
      final OsList osList = proxyState.b().d(columnInfo.criteriaKey);
      criteriaList = new RealmList<com.evrilix.collect.plus.data.model.Criteria>(linkedType, osList, proxyState.a());
      return criteriaList;
    }
  }

  /**
   * Replaces the stored criteria with the contents of value. A null value leaves the list empty,
   * and each element must end up as a RealmObjectProxy because its row key is read through
   * d().b().c().
   */
  @Override
  public void realmSet$criteria(RealmList<com.evrilix.collect.plus.data.model.Criteria> value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      // Skip fields that are excluded during creation.
      if (proxyState.d().contains("criteria")) {
        return;
      }
      // Only in the proxyState.f() branch, and only when value.d() is false, is the list rebuilt:
      // null and managed items are kept as is, while unmanaged items are swapped for what realm.a
      // returns, keeping the original order.
      if (value != null && !value.d()) {
        Realm realm = (Realm) proxyState.a();
        RealmList<com.evrilix.collect.plus.data.model.Criteria> original = value;
        value = new RealmList<com.evrilix.collect.plus.data.model.Criteria>();
        for (com.evrilix.collect.plus.data.model.Criteria item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    proxyState.a().f();
    OsList osList = proxyState.b().d(columnInfo.criteriaKey);
    // Worked case: with 3 stored links and a 3-element value, slots 0 to 2 are overwritten in
    // place; with a 2-element value the list is cleared and 2 links appended.
    if (value != null && value.size() == osList.c()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Criteria linkedObject = value.get(i);
        proxyState.a((RealmModel) linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
      }
    } else {
      // Clearing happens before the null check, so a null value empties the list instead of
      // leaving the old links.
      osList.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Criteria linkedObject = value.get(i);
        proxyState.a((RealmModel) linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).d().b().c());
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<com.evrilix.collect.plus.data.model.Operand> realmGet$operands() {
    proxyState.a().f();
    // use the cached value if available
    if (operandsList != null) {
      return operandsList;
    } else {
      final Class linkedType = com.evrilix.collect.plus.data.model.Operand.class;
      final OsList osList = proxyState.b().d(columnInfo.operandsKey);
      operandsList = new RealmList<com.evrilix.collect.plus.data.model.Operand>(linkedType, osList, proxyState.a());
      return operandsList;
    }
  }

  /**
   * Same rules as realmSet$criteria, applied to the operands column with Operand elements.
   */
  @Override
  public void realmSet$operands(RealmList<com.evrilix.collect.plus.data.model.Operand> value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      // Skip fields that are excluded during creation.
      if (proxyState.d().contains("operands")) {
        return;
      }
      if (value != null && !value.d()) {
        Realm realm = (Realm) proxyState.a();
        RealmList<com.evrilix.collect.plus.data.model.Operand> original = value;
        value = new RealmList<com.evrilix.collect.plus.data.model.Operand>();
        for (com.evrilix.collect.plus.data.model.Operand item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    proxyState.a().f();
    OsList osList = proxyState.b().d(columnInfo.operandsKey);
    // Equal lengths overwrite each slot by index; any other length, or a null value, clears first
    // and then appends.
    if (value != null && value.size() == osList.c()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Operand linkedObject = value.get(i);
        proxyState.a((RealmModel) linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Operand linkedObject = value.get(i);
        proxyState.a((RealmModel) linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).d().b().c());
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<com.evrilix.collect.plus.data.model.Action> realmGet$actions() {
    proxyState.a().f();
    // use the cached value if available
    if (actionsList != null) {
      return actionsList;
    } else {
      final Class linkedType = com.evrilix.collect.plus.data.model.Action.class;
      final OsList osList = proxyState.b().d(columnInfo.actionsKey);
      actionsList = new RealmList<com.evrilix.collect.plus.data.model.Action>(linkedType, osList, proxyState.a());
      return actionsList;
    }
  }

  /**
   * Same rules as realmSet$criteria, applied to the actions column with Action elements.
   */
  @Override
  public void realmSet$actions(RealmList<com.evrilix.collect.plus.data.model.Action> value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      // Skip fields that are excluded during creation.
      if (proxyState.d().contains("actions")) {
        return;
      }
      if (value != null && !value.d()) {
        Realm realm = (Realm) proxyState.a();
        RealmList<com.evrilix.collect.plus.data.model.Action> original = value;
        value = new RealmList<com.evrilix.collect.plus.data.model.Action>();
        for (com.evrilix.collect.plus.data.model.Action item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    proxyState.a().f();
    OsList osList = proxyState.b().d(columnInfo.actionsKey);
    // Equal lengths overwrite each slot by index; any other length, or a null value, clears first
    // and then appends.
    if (value != null && value.size() == osList.c()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Action linkedObject = value.get(i);
        proxyState.a((RealmModel) linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Action linkedObject = value.get(i);
        proxyState.a((RealmModel) linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).d().b().c());
      }
    }
  }

  /**
   * Reads the primitive boolean through the Row's h with the isActive key; there is no null case
   * because the column is declared non-nullable.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isActive() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isActiveKey);
  }

  /**
   * Same branching as the string setters minus the null case, since a boolean parameter cannot be
   * null.
   */
  @Override
  public void realmSet$isActive(boolean value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.isActiveKey, row.c(),
          value, true);
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isActiveKey, value);
    }
  }

  /**
   * Reads isOptional the same way realmGet$isActive reads its column.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isOptional() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isOptionalKey);
  }

  /**
   * Same branching as realmSet$isActive, applied to the isOptional column.
   */
  @Override
  public void realmSet$isOptional(boolean value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.isOptionalKey, row.c(),
          value, true);
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isOptionalKey, value);
    }
  }

  /**
   * Declares the ten properties in the order RuleColumnInfo reads them, and the 10 passed to the
   * Builder matches that count. Strings and booleans take three flags, with objectId the only
   * property whose first two flags are true; link properties name their target class instead.
   */
  private static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Rule", 10, 0);
    builder.a("objectId", RealmFieldType.STRING, true, true, false);
    builder.a("formId", RealmFieldType.STRING, false, false, false);
    builder.a("revisionId", RealmFieldType.STRING, false, false, false);
    builder.a("operator", RealmFieldType.STRING, false, false, false);
    // ruleType is a single link to RuleType; the three LIST entries below are ordered link lists
    // to Criteria, Operand and Action.
    builder.a("ruleType", RealmFieldType.OBJECT, "RuleType");
    builder.a("criteria", RealmFieldType.LIST, "Criteria");
    builder.a("operands", RealmFieldType.LIST, "Operand");
    builder.a("actions", RealmFieldType.LIST, "Action");
    builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isOptional", RealmFieldType.BOOLEAN, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo getSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a new RuleColumnInfo on each call, resolving all keys from the given schema.
   */
  public static RuleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RuleColumnInfo(schemaInfo);
  }

  /**
   * With update true it first looks for an existing row by objectId and wraps it; if there is
   * none, or update is false, it creates a row. Then it writes only the fields whose keys appear
   * in json, passing update on to the nested JSON loaders.
   */
  public static com.evrilix.collect.plus.data.model.Rule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Sized for the four link fields, the only names that can be added to it.
    final List<String> excludeFields = new ArrayList<String>(4);
    com.evrilix.collect.plus.data.model.Rule obj = null;
    if (update) {
      Table table = realm.c(com.evrilix.collect.plus.data.model.Rule.class);
      long pkColumnIndex = ((RuleColumnInfo) realm.m().c(com.evrilix.collect.plus.data.model.Rule.class)).objectIdKey;
      long rowIndex;
      // org.json reports isNull as true for a missing key too, so JSON without objectId searches
      // for a null primary key here.
      if (json.isNull("objectId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("objectId"));
      }
      // A result of -1 leaves obj null, so control falls through to the creation block below.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
        try {
          // c() reads its column info and state from this thread-local context, so the context is
          // filled before new gu() and reset by f() in finally, even if construction throws.
          realmObjectContext.a(realm, table.i(rowIndex), realm.m().c(com.evrilix.collect.plus.data.model.Rule.class), false, Collections.<String> emptyList());
          obj = new gu();
        } finally {
          realmObjectContext.f();
        }
      }
    }
    if (obj == null) {
      // Link fields present in the JSON are listed so realm.a receives their names with the new
      // row; they are then filled from the JSON further down.
      if (json.has("ruleType")) {
        excludeFields.add("ruleType");
      }
      if (json.has("criteria")) {
        excludeFields.add("criteria");
      }
      if (json.has("operands")) {
        excludeFields.add("operands");
      }
      if (json.has("actions")) {
        excludeFields.add("actions");
      }
      // Creation requires the objectId key, though its value may be null. A missing key throws
      // here, also when update was true and the lookup found no row.
      if (json.has("objectId")) {
        if (json.isNull("objectId")) {
          obj = (gu) realm.a(com.evrilix.collect.plus.data.model.Rule.class, null, true, excludeFields);
        } else {
          obj = (gu) realm.a(com.evrilix.collect.plus.data.model.Rule.class, json.getString("objectId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
      }
    }
    final gv objProxy = (gv) obj;
    // Each field is written only when its key is present: an absent key leaves the column as it
    // is, and an explicit JSON null writes null.
    if (json.has("formId")) {
      if (json.isNull("formId")) {
        objProxy.realmSet$formId(null);
      } else {
        objProxy.realmSet$formId((String) json.getString("formId"));
      }
    }
    if (json.has("revisionId")) {
      if (json.isNull("revisionId")) {
        objProxy.realmSet$revisionId(null);
      } else {
        objProxy.realmSet$revisionId((String) json.getString("revisionId"));
      }
    }
    if (json.has("operator")) {
      if (json.isNull("operator")) {
        objProxy.realmSet$operator(null);
      } else {
        objProxy.realmSet$operator((String) json.getString("operator"));
      }
    }
    if (json.has("ruleType")) {
      if (json.isNull("ruleType")) {
        objProxy.realmSet$ruleType(null);
      } else {
        // The nested object goes through gw with the same update flag, and the RuleType it returns
        // becomes the link.
        com.evrilix.collect.plus.data.model.RuleType ruleTypeObj = gw.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ruleType"), update);
        objProxy.realmSet$ruleType(ruleTypeObj);
      }
    }
    if (json.has("criteria")) {
      if (json.isNull("criteria")) {
        objProxy.realmSet$criteria(null);
      } else {
        // The stored list is cleared and rebuilt in JSON array order, so an empty array leaves it
        // empty; realmGet$criteria returns the same cached list on each loop pass.
        objProxy.realmGet$criteria().clear();
        JSONArray array = json.getJSONArray("criteria");
        for (int i = 0; i < array.length(); i++) {
          com.evrilix.collect.plus.data.model.Criteria item = bu.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$criteria().add(item);
        }
      }
    }
    if (json.has("operands")) {
      if (json.isNull("operands")) {
        objProxy.realmSet$operands(null);
      } else {
        // Same clear-and-rebuild as criteria, with elements built by eq.
        objProxy.realmGet$operands().clear();
        JSONArray array = json.getJSONArray("operands");
        for (int i = 0; i < array.length(); i++) {
          com.evrilix.collect.plus.data.model.Operand item = eq.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$operands().add(item);
        }
      }
    }
    if (json.has("actions")) {
      if (json.isNull("actions")) {
        objProxy.realmSet$actions(null);
      } else {
        // Same clear-and-rebuild as criteria, with elements built by as.
        objProxy.realmGet$actions().clear();
        JSONArray array = json.getJSONArray("actions");
        for (int i = 0; i < array.length(); i++) {
          com.evrilix.collect.plus.data.model.Action item = as.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$actions().add(item);
        }
      }
    }
    // The boolean columns reject JSON null with IllegalArgumentException; every field handled
    // above has already been written by then.
    if (json.has("isActive")) {
      if (json.isNull("isActive")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
      } else {
        objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
      }
    }
    if (json.has("isOptional")) {
      if (json.isNull("isOptional")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isOptional' to null.");
      } else {
        objProxy.realmSet$isOptional((boolean) json.getBoolean("isOptional"));
      }
    }
    return obj;
  }

  /**
   * Chooses between merging into an existing row (update) and creating one (copy). Objects already
   * in this realm come back unchanged, and an object already in cache returns its earlier result.
   */
  public static  com.evrilix.collect.plus.data.model.Rule copyOrUpdate(Realm realm,  com.evrilix.collect.plus.data.model.Rule object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // An object whose realm has a c_3 value different from realm.c_3 is rejected before anything
    // is written.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().c_3 != realm.c_3) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // Equal i() values on both realms mean the object already lives here, so it is returned as is,
    // without a copy.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().i().equals(realm.i())) {
      return object;
    }
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return ( com.evrilix.collect.plus.data.model.Rule) cachedRealmObject;
    }
    gu realmObject = null;
    boolean canUpdate = update;
    // Only with update true is the primary key looked up; a null objectId searches with table.o,
    // any other value with table.b.
    if (canUpdate) {
      Table table = realm.c( com.evrilix.collect.plus.data.model.Rule.class);
      long pkColumnIndex = ((RuleColumnInfo) realm.m().c(com.evrilix.collect.plus.data.model.Rule.class)).objectIdKey;
      String value = ((gv) object).realmGet$objectId();
      long rowIndex;
      if (value == null) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, value);
      }
      // No matching row turns the call into a plain copy, still passing the caller's update flag
      // down to children.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          realmObjectContext.a(realm, table.i(rowIndex), realm.m().c(com.evrilix.collect.plus.data.model.Rule.class), false, Collections.<String> emptyList());
          realmObject = new gu();
          // The wrapper is cached under the source before update runs, so a child that links back
          // to this source reuses it instead of recursing again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          realmObjectContext.f();
        }
      }
    }
    // Example: update true and a row with the same objectId exists, so update overwrites it;
    // update true with no such row, or update false, so copy creates a new row.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new row keyed by the source's objectId and fills every other field from the source,
   * recursing into linked objects through the shared cache.
   */
  public static  com.evrilix.collect.plus.data.model.Rule copy(Realm realm,  com.evrilix.collect.plus.data.model.Rule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return ( com.evrilix.collect.plus.data.model.Rule) cachedRealmObject;
    } else {
      // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
       com.evrilix.collect.plus.data.model.Rule realmObject = realm.a( com.evrilix.collect.plus.data.model.Rule.class, ((gv) newObject).realmGet$objectId(), false, Collections.<String>emptyList());
      // Cached before any field is filled, so a linked object copied below that points back to
      // this source gets this row instead of a second copy.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      gv realmObjectSource = (gv) newObject;
      gv realmObjectCopy = (gv) realmObject;

      realmObjectCopy.realmSet$formId(realmObjectSource.realmGet$formId());
      realmObjectCopy.realmSet$revisionId(realmObjectSource.realmGet$revisionId());
      realmObjectCopy.realmSet$operator(realmObjectSource.realmGet$operator());

      // A cached RuleType is reused; otherwise gw.copyOrUpdate runs with the caller's update flag.
      com.evrilix.collect.plus.data.model.RuleType ruleTypeObj = realmObjectSource.realmGet$ruleType();
      if (ruleTypeObj == null) {
        realmObjectCopy.realmSet$ruleType(null);
      } else {
        com.evrilix.collect.plus.data.model.RuleType cacheruleType = (com.evrilix.collect.plus.data.model.RuleType) cache.get(ruleTypeObj);
        if (cacheruleType != null) {
          realmObjectCopy.realmSet$ruleType(cacheruleType);
        } else {
          realmObjectCopy.realmSet$ruleType(gw.copyOrUpdate(realm, ruleTypeObj, update, cache));
        }
      }

      RealmList<com.evrilix.collect.plus.data.model.Criteria> criteriaList =  realmObjectSource.realmGet$criteria();
      // A null source list leaves the target list untouched; otherwise the target is cleared and
      // refilled in source order, reusing cached elements.
      if (criteriaList != null) {
        RealmList<com.evrilix.collect.plus.data.model.Criteria> criteriaRealmList =  realmObjectCopy.realmGet$criteria();
        criteriaRealmList.clear();
        for (int i = 0; i < criteriaList.size(); i++) {
          com.evrilix.collect.plus.data.model.Criteria criteriaItem = criteriaList.get(i);
          com.evrilix.collect.plus.data.model.Criteria cachecriteria = (com.evrilix.collect.plus.data.model.Criteria) cache.get(criteriaItem);
          if (cachecriteria != null) {
            criteriaRealmList.add(cachecriteria);
          } else {
            criteriaRealmList.add(bu.copyOrUpdate(realm, criteriaItem, update, cache));
          }
        }
      }

      RealmList<com.evrilix.collect.plus.data.model.Operand> operandsList =  realmObjectSource.realmGet$operands();
      if (operandsList != null) {
        RealmList<com.evrilix.collect.plus.data.model.Operand> operandsRealmList =  realmObjectCopy.realmGet$operands();
        operandsRealmList.clear();
        for (int i = 0; i < operandsList.size(); i++) {
          com.evrilix.collect.plus.data.model.Operand operandsItem = operandsList.get(i);
          com.evrilix.collect.plus.data.model.Operand cacheoperands = (com.evrilix.collect.plus.data.model.Operand) cache.get(operandsItem);
          if (cacheoperands != null) {
            operandsRealmList.add(cacheoperands);
          } else {
            operandsRealmList.add(eq.copyOrUpdate(realm, operandsItem, update, cache));
          }
        }
      }

      RealmList<com.evrilix.collect.plus.data.model.Action> actionsList =  realmObjectSource.realmGet$actions();
      if (actionsList != null) {
        RealmList<com.evrilix.collect.plus.data.model.Action> actionsRealmList =  realmObjectCopy.realmGet$actions();
        actionsRealmList.clear();
        for (int i = 0; i < actionsList.size(); i++) {
          com.evrilix.collect.plus.data.model.Action actionsItem = actionsList.get(i);
          com.evrilix.collect.plus.data.model.Action cacheactions = (com.evrilix.collect.plus.data.model.Action) cache.get(actionsItem);
          if (cacheactions != null) {
            actionsRealmList.add(cacheactions);
          } else {
            actionsRealmList.add(as.copyOrUpdate(realm, actionsItem, update, cache));
          }
        }
      }

      // The booleans are copied last; their columns are non-nullable, so no null handling is
      // needed.
      realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
      realmObjectCopy.realmSet$isOptional(realmObjectSource.realmGet$isOptional());
      return realmObject;
    }
  }

  /**
   * Builds an unmanaged Rule from a managed one, following links up to maxDepth levels; the cache
   * maps each source to its copy and the depth it was copied at, so shared or cyclic references
   * resolve to one copy.
   */
  public static  com.evrilix.collect.plus.data.model.Rule createDetachedCopy( com.evrilix.collect.plus.data.model.Rule realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Beyond the depth limit, or for a null source, null is returned, which callers store as the
    // link or list element.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
     com.evrilix.collect.plus.data.model.Rule unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new  com.evrilix.collect.plus.data.model.Rule();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return ( com.evrilix.collect.plus.data.model.Rule) cachedObject.b;
      } else {
        unmanagedObject = ( com.evrilix.collect.plus.data.model.Rule) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    gv unmanagedCopy = (gv) unmanagedObject;
    gv realmSource = (gv) realmObject;
    unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
    unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());
    unmanagedCopy.realmSet$revisionId(realmSource.realmGet$revisionId());
    unmanagedCopy.realmSet$operator(realmSource.realmGet$operator());

    // Deep copy of ruleType
    unmanagedCopy.realmSet$ruleType(gw.createDetachedCopy(realmSource.realmGet$ruleType(), currentDepth + 1, maxDepth, cache));

    // Deep copy of criteria
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$criteria(null);
    } else {
      RealmList<com.evrilix.collect.plus.data.model.Criteria> managedcriteriaList = realmSource.realmGet$criteria();
      RealmList<com.evrilix.collect.plus.data.model.Criteria> unmanagedcriteriaList = new RealmList<com.evrilix.collect.plus.data.model.Criteria>();
      unmanagedCopy.realmSet$criteria(unmanagedcriteriaList);
      int nextDepth = currentDepth + 1;
      int size = managedcriteriaList.size();
      for (int i = 0; i < size; i++) {
        com.evrilix.collect.plus.data.model.Criteria item = bu.createDetachedCopy(managedcriteriaList.get(i), nextDepth, maxDepth, cache);
        unmanagedcriteriaList.add(item);
      }
    }

    // Deep copy of operands
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$operands(null);
    } else {
      RealmList<com.evrilix.collect.plus.data.model.Operand> managedoperandsList = realmSource.realmGet$operands();
      RealmList<com.evrilix.collect.plus.data.model.Operand> unmanagedoperandsList = new RealmList<com.evrilix.collect.plus.data.model.Operand>();
      unmanagedCopy.realmSet$operands(unmanagedoperandsList);
      int nextDepth = currentDepth + 1;
      int size = managedoperandsList.size();
      for (int i = 0; i < size; i++) {
        com.evrilix.collect.plus.data.model.Operand item = eq.createDetachedCopy(managedoperandsList.get(i), nextDepth, maxDepth, cache);
        unmanagedoperandsList.add(item);
      }
    }

    // Deep copy of actions
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$actions(null);
    } else {
      RealmList<com.evrilix.collect.plus.data.model.Action> managedactionsList = realmSource.realmGet$actions();
      RealmList<com.evrilix.collect.plus.data.model.Action> unmanagedactionsList = new RealmList<com.evrilix.collect.plus.data.model.Action>();
      unmanagedCopy.realmSet$actions(unmanagedactionsList);
      int nextDepth = currentDepth + 1;
      int size = managedactionsList.size();
      for (int i = 0; i < size; i++) {
        com.evrilix.collect.plus.data.model.Action item = as.createDetachedCopy(managedactionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedactionsList.add(item);
      }
    }
    unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
    unmanagedCopy.realmSet$isOptional(realmSource.realmGet$isOptional());
    return unmanagedObject;
  }

  /**
   * Overwrites every field except objectId on the managed realmObject with the source's values,
   * passing true as the update flag to all nested copyOrUpdate calls, and returns realmObject.
   */
  static  com.evrilix.collect.plus.data.model.Rule update(Realm realm,  com.evrilix.collect.plus.data.model.Rule realmObject,  com.evrilix.collect.plus.data.model.Rule newObject, Map<RealmModel, RealmObjectProxy> cache) {
    gv realmObjectTarget = (gv) realmObject;
    gv realmObjectSource = (gv) newObject;
    realmObjectTarget.realmSet$formId(realmObjectSource.realmGet$formId());
    realmObjectTarget.realmSet$revisionId(realmObjectSource.realmGet$revisionId());
    realmObjectTarget.realmSet$operator(realmObjectSource.realmGet$operator());

    com.evrilix.collect.plus.data.model.RuleType ruleTypeObj = realmObjectSource.realmGet$ruleType();
    if (ruleTypeObj == null) {
      realmObjectTarget.realmSet$ruleType(null);
    } else {
      com.evrilix.collect.plus.data.model.RuleType cacheruleType = (com.evrilix.collect.plus.data.model.RuleType) cache.get(ruleTypeObj);
      if (cacheruleType != null) {
        realmObjectTarget.realmSet$ruleType(cacheruleType);
      } else {
        realmObjectTarget.realmSet$ruleType(gw.copyOrUpdate(realm, ruleTypeObj, true, cache));
      }
    }
    RealmList<com.evrilix.collect.plus.data.model.Criteria> criteriaList =  realmObjectSource.realmGet$criteria();
    RealmList<com.evrilix.collect.plus.data.model.Criteria> criteriaRealmList =  realmObjectTarget.realmGet$criteria();
    // Example: a 2-element source over a 2-element target sets slots 0 and 1 by index; a 3-element
    // source over the same target clears it and appends 3. A null source takes the else branch and
    // only clears.
    if (criteriaList != null && criteriaList.size() == criteriaRealmList.size()) {
      int objects = criteriaList.size();
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Criteria criteriaItem = criteriaList.get(i);
        com.evrilix.collect.plus.data.model.Criteria cachecriteria = (com.evrilix.collect.plus.data.model.Criteria) cache.get(criteriaItem);
        if (cachecriteria != null) {
          criteriaRealmList.set(i, cachecriteria);
        } else {
          criteriaRealmList.set(i, bu.copyOrUpdate(realm, criteriaItem, true, cache));
        }
      }
    } else {
      criteriaRealmList.clear();
      if (criteriaList != null) {
        for (int i = 0; i < criteriaList.size(); i++) {
          com.evrilix.collect.plus.data.model.Criteria criteriaItem = criteriaList.get(i);
          com.evrilix.collect.plus.data.model.Criteria cachecriteria = (com.evrilix.collect.plus.data.model.Criteria) cache.get(criteriaItem);
          if (cachecriteria != null) {
            criteriaRealmList.add(cachecriteria);
          } else {
            criteriaRealmList.add(bu.copyOrUpdate(realm, criteriaItem, true, cache));
          }
        }
      }
    }
    RealmList<com.evrilix.collect.plus.data.model.Operand> operandsList =  realmObjectSource.realmGet$operands();
    RealmList<com.evrilix.collect.plus.data.model.Operand> operandsRealmList =  realmObjectTarget.realmGet$operands();
    // Same length rule as criteria: equal sizes set by index, otherwise clear and append.
    if (operandsList != null && operandsList.size() == operandsRealmList.size()) {
      int objects = operandsList.size();
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Operand operandsItem = operandsList.get(i);
        com.evrilix.collect.plus.data.model.Operand cacheoperands = (com.evrilix.collect.plus.data.model.Operand) cache.get(operandsItem);
        if (cacheoperands != null) {
          operandsRealmList.set(i, cacheoperands);
        } else {
          operandsRealmList.set(i, eq.copyOrUpdate(realm, operandsItem, true, cache));
        }
      }
    } else {
      operandsRealmList.clear();
      if (operandsList != null) {
        for (int i = 0; i < operandsList.size(); i++) {
          com.evrilix.collect.plus.data.model.Operand operandsItem = operandsList.get(i);
          com.evrilix.collect.plus.data.model.Operand cacheoperands = (com.evrilix.collect.plus.data.model.Operand) cache.get(operandsItem);
          if (cacheoperands != null) {
            operandsRealmList.add(cacheoperands);
          } else {
            operandsRealmList.add(eq.copyOrUpdate(realm, operandsItem, true, cache));
          }
        }
      }
    }
    RealmList<com.evrilix.collect.plus.data.model.Action> actionsList =  realmObjectSource.realmGet$actions();
    RealmList<com.evrilix.collect.plus.data.model.Action> actionsRealmList =  realmObjectTarget.realmGet$actions();
    // Same length rule as criteria: equal sizes set by index, otherwise clear and append.
    if (actionsList != null && actionsList.size() == actionsRealmList.size()) {
      int objects = actionsList.size();
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Action actionsItem = actionsList.get(i);
        com.evrilix.collect.plus.data.model.Action cacheactions = (com.evrilix.collect.plus.data.model.Action) cache.get(actionsItem);
        if (cacheactions != null) {
          actionsRealmList.set(i, cacheactions);
        } else {
          actionsRealmList.set(i, as.copyOrUpdate(realm, actionsItem, true, cache));
        }
      }
    } else {
      actionsRealmList.clear();
      if (actionsList != null) {
        for (int i = 0; i < actionsList.size(); i++) {
          com.evrilix.collect.plus.data.model.Action actionsItem = actionsList.get(i);
          com.evrilix.collect.plus.data.model.Action cacheactions = (com.evrilix.collect.plus.data.model.Action) cache.get(actionsItem);
          if (cacheactions != null) {
            actionsRealmList.add(cacheactions);
          } else {
            actionsRealmList.add(as.copyOrUpdate(realm, actionsItem, true, cache));
          }
        }
      }
    }
    realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
    realmObjectTarget.realmSet$isOptional(realmObjectSource.realmGet$isOptional());
    return realmObject;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid fails, without reading any field. Otherwise
   * strings appear as values or "null", ruleType only as "RuleType" or "null", and each list only
   * as its size.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid((RealmModel) this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Rule = proxy[");
    stringBuilder.append("{objectId:");
    stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{formId:");
    stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{revisionId:");
    stringBuilder.append(realmGet$revisionId() != null ? realmGet$revisionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{operator:");
    stringBuilder.append(realmGet$operator() != null ? realmGet$operator() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ruleType:");
    stringBuilder.append(realmGet$ruleType() != null ? "RuleType" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{criteria:");
    stringBuilder.append("RealmList<Criteria>[").append(realmGet$criteria().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{operands:");
    stringBuilder.append("RealmList<Operand>[").append(realmGet$operands().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{actions:");
    stringBuilder.append("RealmList<Action>[").append(realmGet$actions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isActive:");
    stringBuilder.append(realmGet$isActive());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isOptional:");
    stringBuilder.append(realmGet$isOptional());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the ProxyState set in c(); the copy and setter paths read a linked object's row key
   * through this method.
   */
  @Override
  public ProxyState<?> d() {
    return proxyState;
  }

  /**
   * Mixes the realm's i() value, the table name and the row key with seed 17 and multiplier 31,
   * matching what equals compares. The key is folded as key ^ (key >>> 32); for example key 5
   * contributes 5, and key 2^32 + 1 folds to 2^32, which the int cast turns into 0.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().i();
    String tableName = proxyState.b().b().h();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they have the same class, the same realm i() value, the same table
   * name and the same row key; null names count as equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    gu aRule = (gu)o;

    String path = proxyState.a().i();
    String otherPath = aRule.proxyState.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aRule.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aRule.proxyState.b().c()) return false;

    return true;
  }

}
