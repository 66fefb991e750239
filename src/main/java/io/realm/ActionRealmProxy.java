/*
 * Binds the Action model to a stored table row. Each realmGet$ or realmSet$ override reads or
 * writes one column, using an index that ActionColumnInfo resolves by field name from the "Action"
 * schema. The fields columnInfo and proxyState are set by c() from the thread-local BaseRealm.f
 * context, so helpers that construct a proxy fill that context first and run its f() in a finally
 * block. The static helpers move data in three directions. createOrUpdateUsingJsonObject writes
 * JSON into rows. copyOrUpdate writes unmanaged objects into rows, updating a row with the same
 * objectId when one exists and copying otherwise. createDetachedCopy copies rows back into plain
 * Action objects. Equality and hashing use the owning instance's i(), the table name and the row
 * index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.ActionSettings;
import com.evrilix.collect.plus.data.model.Operand;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * columnInfo and proxyState stay null until c() assigns them, and every accessor dereferences
 * both, so no accessor may run on an instance before c() has been called.
 */
public class ActionRealmProxy extends Action
    implements RealmObjectProxy, ActionRealmProxyInterface {

  /**
   * Holds one column index per field. The super(9) call matches the nine indices declared here.
   * Adding a field means changing this constructor, the copy method below,
   * createExpectedObjectSchemaInfo and ActionRealmProxyInterface together.
   */
  static final class ActionColumnInfo extends ColumnInfo {
    long objectIdIndex;
    long typeIdIndex;
    long ruleIdIndex;
    long targetTypeIndex;
    long targetIdIndex;
    long operatorIndex;
    long operandsIndex;
    long isActiveIndex;
    long settingsIndex;

    ActionColumnInfo(OsSchemaInfo schemaInfo) {
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Action");
      // Each field name is passed twice along with the object schema, and the returned long is
      // what every accessor hands to the row as its column argument.
      this.objectIdIndex = this.a("objectId", "objectId", objectSchemaInfo);
      this.typeIdIndex = this.a("typeId", "typeId", objectSchemaInfo);
      this.ruleIdIndex = this.a("ruleId", "ruleId", objectSchemaInfo);
      this.targetTypeIndex = this.a("targetType", "targetType", objectSchemaInfo);
      this.targetIdIndex = this.a("targetId", "targetId", objectSchemaInfo);
      this.operatorIndex = this.a("operator", "operator", objectSchemaInfo);
      this.operandsIndex = this.a("operands", "operands", objectSchemaInfo);
      this.isActiveIndex = this.a("isActive", "isActive", objectSchemaInfo);
      this.settingsIndex = this.a("settings", "settings", objectSchemaInfo);
    }

    /**
     * Copies all nine indices from src to dst. Both must be ActionColumnInfo or the casts throw
     * ClassCastException, and a field left out here would keep dst's old index.
     */
    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final ActionColumnInfo srcInfo = (ActionColumnInfo) src;
      final ActionColumnInfo dstInfo = (ActionColumnInfo) dst;
      dstInfo.objectIdIndex = srcInfo.objectIdIndex;
      dstInfo.typeIdIndex = srcInfo.typeIdIndex;
      dstInfo.ruleIdIndex = srcInfo.ruleIdIndex;
      dstInfo.targetTypeIndex = srcInfo.targetTypeIndex;
      dstInfo.targetIdIndex = srcInfo.targetIdIndex;
      dstInfo.operatorIndex = srcInfo.operatorIndex;
      dstInfo.operandsIndex = srcInfo.operandsIndex;
      dstInfo.isActiveIndex = srcInfo.isActiveIndex;
      dstInfo.settingsIndex = srcInfo.settingsIndex;
    }
  }

  private ActionColumnInfo columnInfo;
  private ProxyState<Action> proxyState;
  /**
   * Set on the first realmGet$operands call and returned unchanged afterwards. Nothing in this
   * class resets it.
   */
  private RealmList<Operand> operandsCache;
  /**
   * Built once when the class initializes and returned as is by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Calls g() on proxyState, so proxyState must already be non-null when this body runs. c() is
   * the only place in this class that assigns it.
   */
  ActionRealmProxy() {
    this.proxyState.g();
  }

  @Override
  public void c() {
    // Returns at once when proxyState is already set, so later calls keep the first context.
    // Otherwise it takes columnInfo and four values from the thread-local BaseRealm.f context,
    // which the static helpers below fill just before constructing a proxy.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    this.columnInfo = (ActionColumnInfo) realmObjectContext.c();
    this.proxyState = new ProxyState<Action>(this);
    proxyState.a(realmObjectContext.a());
    proxyState.a(realmObjectContext.b());
    proxyState.a(realmObjectContext.d());
    proxyState.a(realmObjectContext.e());
  }

  @Override
  public String realmGet$objectId() {
    // Every getter calls proxyState.a().f() before reading the row that proxyState.b() returns.
    proxyState.a().f();
    return proxyState.b().l(columnInfo.objectIdIndex);
  }

  @Override
  public void realmSet$objectId(String value) {
    // This setter never writes the column. When proxyState.f() is true it returns without effect;
    // otherwise it throws. copy and createOrUpdateUsingJsonObject pass the key to realm.a instead
    // of calling this setter.
    if (!proxyState.f()) {
      // Primary Key
      proxyState.a().f();
      throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$typeId() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.typeIdIndex);
  }

  @Override
  public void realmSet$typeId(String value) {
    // Two paths. When proxyState.f() is true, the write is skipped unless proxyState.c() is true,
    // and otherwise goes through the table from row.b() at row.c(), with a trailing true. When f()
    // is false, proxyState.a().f() runs first and the row is written directly. A null value uses
    // the overloads without a value argument.
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.typeIdIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.typeIdIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.typeIdIndex);
    } else {
      proxyState.b().a(columnInfo.typeIdIndex, value);
    }
  }

  @Override
  public String realmGet$ruleId() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.ruleIdIndex);
  }

  @Override
  public void realmSet$ruleId(String value) {
    // Same two-path pattern as realmSet$typeId, applied to the ruleId column. The targetType,
    // targetId and operator setters below repeat it for their own columns.
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.ruleIdIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.ruleIdIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.ruleIdIndex);
    } else {
      proxyState.b().a(columnInfo.ruleIdIndex, value);
    }
  }

  @Override
  public String realmGet$targetType() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.targetTypeIndex);
  }

  @Override
  public void realmSet$targetType(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.targetTypeIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.targetTypeIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.targetTypeIndex);
    } else {
      proxyState.b().a(columnInfo.targetTypeIndex, value);
    }
  }

  @Override
  public String realmGet$targetId() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.targetIdIndex);
  }

  @Override
  public void realmSet$targetId(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.targetIdIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.targetIdIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.targetIdIndex);
    } else {
      proxyState.b().a(columnInfo.targetIdIndex, value);
    }
  }

  @Override
  public String realmGet$operator() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.operatorIndex);
  }

  @Override
  public void realmSet$operator(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.operatorIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.operatorIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.operatorIndex);
    } else {
      proxyState.b().a(columnInfo.operatorIndex, value);
    }
  }

  @Override
  public RealmList<Operand> realmGet$operands() {
    proxyState.a().f();
    // use the cached value if available
    if (operandsCache != null) {
      return operandsCache;
    } else {
      OsList osList = proxyState.b().d(columnInfo.operandsIndex);
      operandsCache = new RealmList<Operand>(Operand.class, osList, proxyState.a());
      return operandsCache;
    }
  }

  @Override
  public void realmSet$operands(RealmList<Operand> value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      // On the f() path the write is skipped entirely when proxyState.d() contains "operands". If
      // value.d() is false, the list is rebuilt: each non-null unmanaged item is replaced by
      // realm.a(item), while null and managed items are kept. The write below then uses the
      // rebuilt list.
      if (proxyState.d().contains("operands")) {
        return;
      }
      if (value != null && !value.d()) {
        Realm realm = (Realm) proxyState.a();
        RealmList<Operand> original = value;
        value = new RealmList<Operand>();
        for (Operand item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    proxyState.a().f();
    OsList osList = proxyState.b().d(columnInfo.operandsIndex);
    int objects = (value == null) ? 0 : value.size();
    // Equal lengths overwrite each position in place; any other length clears the OsList and
    // appends. Example: 3 stored and 3 given makes three in-place writes; 3 stored and 2 given
    // clears, then appends 2; null clears and returns, leaving the list empty. Any element that is
    // not a RealmObjectProxy makes the cast throw.
    if (value != null && objects == osList.c()) {
      for (int i = 0; i < objects; i++) {
        Operand linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.b(i, ((RealmObjectProxy)linkedObject).d().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
        return;
      }
      objects = value.size();
      for (int i = 0; i < objects; i++) {
        Operand linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.b(((RealmObjectProxy)linkedObject).d().b().c());
      }
    }
  }

  @Override
  public boolean realmGet$isActive() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isActiveIndex);
  }

  @Override
  public void realmSet$isActive(boolean value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      row.b().a(columnInfo.isActiveIndex, row.c(), value, true);
      return;
    }

    proxyState.a().f();
    proxyState.b().a(columnInfo.isActiveIndex, value);
  }

  @Override
  public ActionSettings realmGet$settings() {
    proxyState.a().f();
    // When proxyState.b().a(settingsIndex) is true the getter returns null. Otherwise it builds an
    // ActionSettings from n(settingsIndex) with an empty exclude list.
    if (proxyState.b().a(columnInfo.settingsIndex)) {
      return null;
    }
    return proxyState.a().a(ActionSettings.class, proxyState.b().n(columnInfo.settingsIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$settings(ActionSettings value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      // On the f() path the write is skipped when proxyState.d() contains "settings". An unmanaged
      // value is replaced by the result of realm.a(value) before its row index is stored, and null
      // calls o(settingsIndex).
      if (proxyState.d().contains("settings")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.a()).a(value);
      }

      Row row = proxyState.b();
      if (value == null) {
        row.o(columnInfo.settingsIndex);
      } else {
        proxyState.a(value);
        row.b().b(columnInfo.settingsIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().o(columnInfo.settingsIndex);
      return;
    }
    // Outside the f() path a non-null value must be a RealmObjectProxy; its row index from
    // d().b().c() is what the settings column stores.
    proxyState.a(value);
    proxyState.b().b(columnInfo.settingsIndex, ((RealmObjectProxy) value).d().b().c());
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares nine fields under the same names ActionColumnInfo looks up: six strings, a list of
    // Operand, a boolean and a link to ActionSettings. The 9 given to the Builder equals that
    // count, and objectId alone passes true in both of the first two flags.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Action", 9, 0);
    builder.a("objectId", RealmFieldType.STRING, true, true, false);
    builder.a("typeId", RealmFieldType.STRING, false, false, false);
    builder.a("ruleId", RealmFieldType.STRING, false, false, false);
    builder.a("targetType", RealmFieldType.STRING, false, false, false);
    builder.a("targetId", RealmFieldType.STRING, false, false, false);
    builder.a("operator", RealmFieldType.STRING, false, false, false);
    builder.a("operands", RealmFieldType.LIST, "Operand");
    builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("settings", RealmFieldType.OBJECT, "ActionSettings");
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static ActionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Each call builds a new ActionColumnInfo by looking up every field name in schemaInfo.
    return new ActionColumnInfo(schemaInfo);
  }

  public static Action createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Names of link fields that the JSON sets explicitly, passed to realm.a only when a new row is
    // created. There are at most two entries, so the capacity is 2.
    final List<String> excludeFields = new ArrayList<String>(2);
    Action obj = null;
    if (update) {
      Table table = realm.c(Action.class);
      ActionColumnInfo columnInfo = (ActionColumnInfo) realm.m().c(Action.class);
      long pkColumnIndex = columnInfo.objectIdIndex;
      long rowIndex = -1L;
      // A JSON null key is looked up with table.o(pkColumnIndex) instead of a string match, and -1
      // from either lookup means no existing row.
      if (json.isNull("objectId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("objectId"));
      }
      if (rowIndex != -1L) {
        // c() reads this same thread-local context, so the context is filled before the proxy is
        // constructed, and f() runs in finally even if construction throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(Action.class), false, Collections.<String> emptyList());
          obj = new io.realm.ActionRealmProxy();
        } finally {
          objectContext.f();
        }
      }
    }
    if (obj == null) {
      if (json.has("operands")) {
        excludeFields.add("operands");
      }
      if (json.has("settings")) {
        excludeFields.add("settings");
      }
      if (json.has("objectId")) {
        if (json.isNull("objectId")) {
          obj = (io.realm.ActionRealmProxy) realm.a(Action.class, null, true, excludeFields);
        } else {
          obj = (io.realm.ActionRealmProxy) realm.a(Action.class, json.getString("objectId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
      }
    }
    final ActionRealmProxyInterface objProxy = (ActionRealmProxyInterface) obj;
    if (json.has("typeId")) {
      if (json.isNull("typeId")) {
        objProxy.realmSet$typeId(null);
      } else {
        objProxy.realmSet$typeId((String) json.getString("typeId"));
      }
    }
    if (json.has("ruleId")) {
      if (json.isNull("ruleId")) {
        objProxy.realmSet$ruleId(null);
      } else {
        objProxy.realmSet$ruleId((String) json.getString("ruleId"));
      }
    }
    if (json.has("targetType")) {
      if (json.isNull("targetType")) {
        objProxy.realmSet$targetType(null);
      } else {
        objProxy.realmSet$targetType((String) json.getString("targetType"));
      }
    }
    if (json.has("targetId")) {
      if (json.isNull("targetId")) {
        objProxy.realmSet$targetId(null);
      } else {
        objProxy.realmSet$targetId((String) json.getString("targetId"));
      }
    }
    if (json.has("operator")) {
      if (json.isNull("operator")) {
        objProxy.realmSet$operator(null);
      } else {
        objProxy.realmSet$operator((String) json.getString("operator"));
      }
    }
    if (json.has("operands")) {
      if (json.isNull("operands")) {
        objProxy.realmSet$operands(null);
      } else {
        // Clears the stored list and appends the nested objects that OperandRealmProxy builds with
        // the same update flag. An array of two entries yields exactly two links, in array order.
        objProxy.realmGet$operands().clear();
        JSONArray array = json.getJSONArray("operands");
        for (int i = 0; i < array.length(); i++) {
          Operand item = OperandRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$operands().add(item);
        }
      }
    }
    if (json.has("isActive")) {
      // isActive is a primitive column, so an explicit JSON null is rejected rather than mapped.
      if (json.isNull("isActive")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
      } else {
        objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
      }
    }
    if (json.has("settings")) {
      if (json.isNull("settings")) {
        objProxy.realmSet$settings(null);
      } else {
        // The nested object is created or updated with the same update flag before being linked.
        ActionSettings settingsObj = ActionSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("settings"), update);
        objProxy.realmSet$settings(settingsObj);
      }
    }
    return obj;
  }

  public static Action copyOrUpdate(Realm realm, Action object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.d().a() != null) {
        BaseRealm otherRealm = proxy.d().a();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    // cache maps each source object to the proxy made for it in this call tree, so an object
    // reached twice, or through a cycle, resolves to one result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Action) cachedRealmObject;
    }

    Action realmObject = null;
    boolean canUpdate = update;
    // With update true, the row is looked up by objectId; a null key uses table.o. When no row is
    // found, canUpdate falls back to false and copy runs, still receiving the original update flag
    // for its nested objects.
    if (canUpdate) {
      Table table = realm.c(Action.class);
      ActionColumnInfo columnInfo = (ActionColumnInfo) realm.m().c(Action.class);
      long pkColumnIndex = columnInfo.objectIdIndex;
      ActionRealmProxyInterface objectProxy = (ActionRealmProxyInterface) object;
      long rowIndex = -1L;
      String value = objectProxy.realmGet$objectId();
      if (value == null) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          realmObjectContext.a(realm, table.i(rowIndex), realm.m().c(Action.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.ActionRealmProxy();
          // Cached before update runs, so nested references back to object resolve to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          realmObjectContext.f();
        }
      }
    }

    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  public static Action copy(Realm realm, Action newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Action) cachedRealmObject;
    }

    ActionRealmProxyInterface realmObjectSource = (ActionRealmProxyInterface) newObject;
    Action realmObject = realm.a(Action.class, realmObjectSource.realmGet$objectId(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    ActionRealmProxyInterface realmObjectCopy = (ActionRealmProxyInterface) realmObject;

    realmObjectCopy.realmSet$typeId(realmObjectSource.realmGet$typeId());
    realmObjectCopy.realmSet$ruleId(realmObjectSource.realmGet$ruleId());
    realmObjectCopy.realmSet$targetType(realmObjectSource.realmGet$targetType());
    realmObjectCopy.realmSet$targetId(realmObjectSource.realmGet$targetId());
    realmObjectCopy.realmSet$operator(realmObjectSource.realmGet$operator());

    RealmList<Operand> operandsList = realmObjectSource.realmGet$operands();
    if (operandsList != null) {
      RealmList<Operand> operandsRealmList = realmObjectCopy.realmGet$operands();
      operandsRealmList.clear();
      for (int i = 0; i < operandsList.size(); i++) {
        Operand operandsItem = operandsList.get(i);
        Operand cacheoperands = (Operand) cache.get(operandsItem);
        if (cacheoperands != null) {
          operandsRealmList.add(cacheoperands);
        } else {
          operandsRealmList.add(OperandRealmProxy.copyOrUpdate(realm, operandsItem, update, cache));
        }
      }
    }

    realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());

    ActionSettings settingsObj = realmObjectSource.realmGet$settings();
    if (settingsObj == null) {
      realmObjectCopy.realmSet$settings(null);
    } else {
      ActionSettings cachesettings = (ActionSettings) cache.get(settingsObj);
      if (cachesettings != null) {
        realmObjectCopy.realmSet$settings(cachesettings);
      } else {
        realmObjectCopy.realmSet$settings(ActionSettingsRealmProxy.copyOrUpdate(realm, settingsObj, update, cache));
      }
    }
    return realmObject;
  }

  public static Action createDetachedCopy(Action realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
    Action standaloneObject;
    if (cachedObject == null) {
      standaloneObject = new Action();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
    } else {
      // A cached copy made at the same or a shallower depth is returned as is. One made deeper is
      // refilled from this shallower depth, so it gains levels. Example with maxDepth 2: an object
      // first seen at depth 2 and later at depth 1 is refilled, and its cached depth becomes 1.
      if (currentDepth >= cachedObject.a) {
        return (Action) cachedObject.b;
      } else {
        standaloneObject = (Action) cachedObject.b;
      }
      cachedObject.a = currentDepth;
    }
    ActionRealmProxyInterface standaloneObjectProxy = (ActionRealmProxyInterface) standaloneObject;
    ActionRealmProxyInterface realmObjectSourceProxy = (ActionRealmProxyInterface) realmObject;
    standaloneObjectProxy.realmSet$objectId(realmObjectSourceProxy.realmGet$objectId());
    standaloneObjectProxy.realmSet$typeId(realmObjectSourceProxy.realmGet$typeId());
    standaloneObjectProxy.realmSet$ruleId(realmObjectSourceProxy.realmGet$ruleId());
    standaloneObjectProxy.realmSet$targetType(realmObjectSourceProxy.realmGet$targetType());
    standaloneObjectProxy.realmSet$targetId(realmObjectSourceProxy.realmGet$targetId());
    standaloneObjectProxy.realmSet$operator(realmObjectSourceProxy.realmGet$operator());

    // Deep copy of operands
    if (currentDepth == maxDepth) {
      // At maxDepth operands becomes null rather than an empty list. Below it, a new list is
      // attached before it is filled, and each element is copied one level deeper.
      standaloneObjectProxy.realmSet$operands(null);
    } else {
      RealmList<Operand> managedoperandsList = realmObjectSourceProxy.realmGet$operands();
      RealmList<Operand> standaloneoperandsList = new RealmList<Operand>();
      standaloneObjectProxy.realmSet$operands(standaloneoperandsList);
      int nextDepth = currentDepth + 1;
      int size = managedoperandsList.size();
      for (int i = 0; i < size; i++) {
        Operand item = OperandRealmProxy.createDetachedCopy(managedoperandsList.get(i), nextDepth, maxDepth, cache);
        standaloneoperandsList.add(item);
      }
    }
    // settings is copied after isActive, at depth currentDepth + 1 like the operands; the nested
    // createDetachedCopy decides what that depth yields.
    standaloneObjectProxy.realmSet$isActive(realmObjectSourceProxy.realmGet$isActive());

    // Deep copy of settings
    standaloneObjectProxy.realmSet$settings(ActionSettingsRealmProxy.createDetachedCopy(realmObjectSourceProxy.realmGet$settings(), currentDepth + 1, maxDepth, cache));
    return standaloneObject;
  }

  static Action update(Realm realm, Action realmObject,
      Action newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ActionRealmProxyInterface realmObjectTarget = (ActionRealmProxyInterface) realmObject;
    ActionRealmProxyInterface realmObjectSource = (ActionRealmProxyInterface) newObject;

    realmObjectTarget.realmSet$typeId(realmObjectSource.realmGet$typeId());
    realmObjectTarget.realmSet$ruleId(realmObjectSource.realmGet$ruleId());
    realmObjectTarget.realmSet$targetType(realmObjectSource.realmGet$targetType());
    realmObjectTarget.realmSet$targetId(realmObjectSource.realmGet$targetId());
    realmObjectTarget.realmSet$operator(realmObjectSource.realmGet$operator());
    RealmList<Operand> operandsList = realmObjectSource.realmGet$operands();
    RealmList<Operand> operandsRealmList = realmObjectTarget.realmGet$operands();
    if (operandsList != null && operandsList.size() == operandsRealmList.size()) {
      int objects = operandsList.size();
      for (int i = 0; i < objects; i++) {
        Operand operandsItem = operandsList.get(i);
        Operand cacheoperands = (Operand) cache.get(operandsItem);
        if (cacheoperands != null) {
          operandsRealmList.set(i, cacheoperands);
        } else {
          operandsRealmList.set(i, OperandRealmProxy.copyOrUpdate(realm, operandsItem, true, cache));
        }
      }
    } else {
      operandsRealmList.clear();
      if (operandsList != null) {
        for (int i = 0; i < operandsList.size(); i++) {
          Operand operandsItem = operandsList.get(i);
          Operand cacheoperands = (Operand) cache.get(operandsItem);
          if (cacheoperands != null) {
            operandsRealmList.add(cacheoperands);
          } else {
            operandsRealmList.add(OperandRealmProxy.copyOrUpdate(realm, operandsItem, true, cache));
          }
        }
      }
    }
    realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
    ActionSettings settingsObj = realmObjectSource.realmGet$settings();
    if (settingsObj == null) {
      realmObjectTarget.realmSet$settings(null);
    } else {
      ActionSettings cachesettings = (ActionSettings) cache.get(settingsObj);
      if (cachesettings != null) {
        realmObjectTarget.realmSet$settings(cachesettings);
      } else {
        realmObjectTarget.realmSet$settings(ActionSettingsRealmProxy.copyOrUpdate(realm, settingsObj, true, cache));
      }
    }
    return realmObject;
  }

  @Override
  public ProxyState<?> d() {
    return proxyState;
  }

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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ActionRealmProxy aAction = (ActionRealmProxy)o;

    String path = proxyState.a().i();
    String otherPath = aAction.proxyState.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aAction.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aAction.proxyState.b().c()) return false;

    return true;
  }

}
