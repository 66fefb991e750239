/*
 * Maps PluginType objects onto rows of the "PluginType" table, with objectId as the primary key.
 * Each accessor reads or writes its row through proxyState. It uses column indexes that
 * PluginTypeColumnInfo resolves once from the schema. Static helpers bring data in from JSON
 * (createOrUpdateUsingJsonObject) or from another PluginType (copyOrUpdate, copy, update), and
 * createDetachedCopy copies a row back out into a plain PluginType. A proxy gets its realm, row
 * and column info from the thread-local context; callers fill that context just before
 * constructing a proxy and clear it in a finally block afterwards.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.PluginType;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginTypeRealmProxy extends PluginType
        implements RealmObjectProxy, PluginTypeRealmProxyInterface {
  /**
   * Holds the table column index of each of the ten fields, looked up by field name in the
   * "PluginType" object schema, so accessors pass a number to Row instead of resolving a name on
   * every access.
   */
  static final class PluginTypeColumnInfo extends ColumnInfo {
    long objectIdIndex;
    long titleIndex;
    long descriptionIndex;
    long packageNameIndex;
    long actionNameIndex;
    long versionNameIndex;
    long versionCodeIndex;
    long urlIndex;
    long isActiveIndex;
    long codeIndex;

    PluginTypeColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the ten columns registered below; adding a field means adding an index field, a
      // line here and a line in copy.
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PluginType");
      this.objectIdIndex = addColumnDetails("objectId", "objectId", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
      this.packageNameIndex = addColumnDetails("packageName", "packageName", objectSchemaInfo);
      this.actionNameIndex = addColumnDetails("actionName", "actionName", objectSchemaInfo);
      this.versionNameIndex = addColumnDetails("versionName", "versionName", objectSchemaInfo);
      this.versionCodeIndex = addColumnDetails("versionCode", "versionCode", objectSchemaInfo);
      this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
      this.isActiveIndex = addColumnDetails("isActive", "isActive", objectSchemaInfo);
      this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
    }

    /**
     * Both arguments must be PluginTypeColumnInfo or the casts throw ClassCastException; an index
     * field left out here keeps its old value in dst.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final PluginTypeColumnInfo srcInfo = (PluginTypeColumnInfo) src;
      final PluginTypeColumnInfo dstInfo = (PluginTypeColumnInfo) dst;
      dstInfo.objectIdIndex = srcInfo.objectIdIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.descriptionIndex = srcInfo.descriptionIndex;
      dstInfo.packageNameIndex = srcInfo.packageNameIndex;
      dstInfo.actionNameIndex = srcInfo.actionNameIndex;
      dstInfo.versionNameIndex = srcInfo.versionNameIndex;
      dstInfo.versionCodeIndex = srcInfo.versionCodeIndex;
      dstInfo.urlIndex = srcInfo.urlIndex;
      dstInfo.isActiveIndex = srcInfo.isActiveIndex;
      dstInfo.codeIndex = srcInfo.codeIndex;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchema.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();
  /**
   * Both fields are set only by injectObjectContext and stay null until it runs, so every accessor
   * below assumes the proxy has been bound to a row.
   */
  private PluginTypeColumnInfo columnInfo;
  private ProxyState<PluginType> proxyState;

  /**
   * Marks construction as done, so later setter calls take the normal write path instead of the
   * construction path. Instances are made while the thread context holds a row, as in
   * createOrUpdateUsingJsonObject and copyOrUpdate.
   */
  PluginTypeRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies realm, row, column info, the default-value flag and the excluded fields out of the
   * thread-local context. It returns at once if proxyState already exists, so a second call keeps
   * the first binding.
   */
  @Override
  public void injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmThreadContext context = BaseRealm.localRealm.get();
    this.columnInfo = (PluginTypeColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<PluginType>(this);
    proxyState.setRealm(context.getRealm());
    proxyState.setRow(context.getRow());
    proxyState.setAcceptDefaultValue(context.acceptDefaultValue());
    proxyState.setExcludeFields(context.getExcludeFields());
  }

  /**
   * Every getter checks that the realm is still valid before reading the column at its cached
   * index.
   */
  @SuppressWarnings("cast")
  public String realmGet$objectId() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.objectIdIndex);
  }

  /**
   * Primary key: calls during construction are ignored, because the row receives its key when it
   * is created, as the key argument to createObjectInternal shows. Once the object is built, any
   * call throws RealmException, even one passing the current value.
   */
  public void realmSet$objectId(String value) {
    if (proxyState.isUnderConstruction()) {
      // The primary key is left untouched while the object is under construction.
      return;
    } else {
      proxyState.getRealm().checkIfValid();
      throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$title() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.titleIndex);
  }

  /**
   * Shared pattern of the nullable string setters: under construction, writes are dropped unless
   * the context accepts default values, and kept writes go through the Table with the trailing
   * true flag. After construction the realm is checked and the row is written directly. A null
   * value sets the column to null instead of storing a string.
   */
  public void realmSet$title(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.titleIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.titleIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$description() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.descriptionIndex);
  }

  public void realmSet$description(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.descriptionIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.descriptionIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$packageName() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.packageNameIndex);
  }

  public void realmSet$packageName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.packageNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.packageNameIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.packageNameIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.packageNameIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$actionName() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.actionNameIndex);
  }

  public void realmSet$actionName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.actionNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.actionNameIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.actionNameIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.actionNameIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$versionName() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.versionNameIndex);
  }

  public void realmSet$versionName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.versionNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.versionNameIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.versionNameIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.versionNameIndex, value);
  }

  /**
   * Stored in a long column and narrowed to int; values written by realmSet$versionCode arrive as
   * int and so always fit.
   */
  @SuppressWarnings("cast")
  public int realmGet$versionCode() {
    proxyState.getRealm().checkIfValid();
    return (int) proxyState.getRow().getLong(columnInfo.versionCodeIndex);
  }

  /**
   * No null branch here or in realmSet$isActive: both take primitives, and the schema marks both
   * columns as required.
   */
  public void realmSet$versionCode(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setLong(columnInfo.versionCodeIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setLong(columnInfo.versionCodeIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$url() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.urlIndex);
  }

  public void realmSet$url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.urlIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.urlIndex, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isActive() {
    proxyState.getRealm().checkIfValid();
    return (boolean) proxyState.getRow().getBoolean(columnInfo.isActiveIndex);
  }

  public void realmSet$isActive(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setBoolean(columnInfo.isActiveIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setBoolean(columnInfo.isActiveIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$code() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.codeIndex);
  }

  public void realmSet$code(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.codeIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.codeIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.codeIndex, value);
  }

  /**
   * Declares the properties in the same order as PluginTypeColumnInfo. objectId is the primary key
   * and is indexed, versionCode and isActive are required, and the other seven are nullable.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PluginType", 10, 0);
    builder.addProperty("objectId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
    builder.addProperty("title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addProperty("description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addProperty("packageName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addProperty("actionName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addProperty("versionName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addProperty("versionCode", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addProperty("url", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addProperty("isActive", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addProperty("code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchema() {
    return expectedObjectSchemaInfo;
  }

  /**
   * The given schema must contain a "PluginType" object schema, since the constructor looks the
   * indexes up there.
   */
  public static PluginTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PluginTypeColumnInfo(schemaInfo);
  }

  /**
   * With update true, it looks for a row whose objectId equals the JSON value (or is null) and
   * binds a proxy to that row. If no row matches, or update is false, it creates a new row with
   * that key. Each field present in the JSON is then written and absent fields are left unchanged.
   * JSON null clears a nullable field, while null for versionCode or isActive throws
   * IllegalArgumentException.
   */
  public static PluginType createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    PluginTypeRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(PluginType.class);
      PluginTypeColumnInfo columnInfo = (PluginTypeColumnInfo) realm.getSchema().getColumnInfo(PluginType.class);
      long pkColumnIndex = columnInfo.objectIdIndex;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is also true when the key is absent, so with update a missing objectId
      // searches for a null key. The has check further down runs only once no row was found.
      if (json.isNull("objectId")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // The context must hold this row while the proxy is built. The finally block clears it
        // even if construction throws, so a later construction cannot pick up a stale row.
        final BaseRealm.RealmThreadContext objectContext = BaseRealm.localRealm.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PluginType.class), false, Collections.<String> emptyList());
          obj = new io.realm.PluginTypeRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      if (!json.has("objectId")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
      }
      if (json.isNull("objectId")) {
        obj = (io.realm.PluginTypeRealmProxy) realm.createObjectInternal(PluginType.class, null, true, excludeFields);
      } else {
        obj = (io.realm.PluginTypeRealmProxy) realm.createObjectInternal(PluginType.class, json.getString("objectId"), true, excludeFields);
      }
    }
    // From here on the same setters serve both the bound existing row and the newly created one.
    final PluginTypeRealmProxyInterface objProxy = (PluginTypeRealmProxyInterface) obj;
    if (json.has("title")) {
      if (json.isNull("title")) {
        objProxy.realmSet$title(null);
      } else {
        objProxy.realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("description")) {
      if (json.isNull("description")) {
        objProxy.realmSet$description(null);
      } else {
        objProxy.realmSet$description((String) json.getString("description"));
      }
    }
    if (json.has("packageName")) {
      if (json.isNull("packageName")) {
        objProxy.realmSet$packageName(null);
      } else {
        objProxy.realmSet$packageName((String) json.getString("packageName"));
      }
    }
    if (json.has("actionName")) {
      if (json.isNull("actionName")) {
        objProxy.realmSet$actionName(null);
      } else {
        objProxy.realmSet$actionName((String) json.getString("actionName"));
      }
    }
    if (json.has("versionName")) {
      if (json.isNull("versionName")) {
        objProxy.realmSet$versionName(null);
      } else {
        objProxy.realmSet$versionName((String) json.getString("versionName"));
      }
    }
    if (json.has("versionCode")) {
      if (json.isNull("versionCode")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'versionCode' to null.");
      } else {
        // getInt accepts numbers and numeric strings and throws JSONException for anything else;
        // fractional numbers are truncated to int.
        objProxy.realmSet$versionCode((int) json.getInt("versionCode"));
      }
    }
    if (json.has("url")) {
      if (json.isNull("url")) {
        objProxy.realmSet$url(null);
      } else {
        objProxy.realmSet$url((String) json.getString("url"));
      }
    }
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
   * Returns the object unchanged when a realm at the same path already manages it; a managed
   * object from a realm on another thread throws instead. Otherwise the cache is checked first, so
   * a source object reached twice maps to one row. With update, a row with the same objectId is
   * bound and overwritten by update; if none matches, or without update, copy inserts a new row.
   */
  @SuppressWarnings("cast")
  public static PluginType copyOrUpdate(Realm realm, PluginType object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm();
      if (otherRealm != null) {
        // The thread check comes before the path check, so a cross-thread object throws even when
        // the paths match.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmThreadContext objectContext = BaseRealm.localRealm.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PluginType) cachedRealmObject;
    }
    io.realm.PluginTypeRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(PluginType.class);
      PluginTypeColumnInfo columnInfo = (PluginTypeColumnInfo) realm.getSchema().getColumnInfo(PluginType.class);
      long pkColumnIndex = columnInfo.objectIdIndex;
      // A null key is searched with findFirstNull, since findFirstString takes a concrete value.
      String value = ((PluginTypeRealmProxyInterface) object).realmGet$objectId();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PluginType.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.PluginTypeRealmProxy();
          // Cached before update runs, so later lookups of the same source object reuse this
          // proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a row keyed by the source's objectId and copies the nine other fields into it;
   * objectId is not set again because its setter throws once construction ends.
   */
  public static PluginType copy(Realm realm, PluginType newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PluginType) cachedRealmObject;
    }
    // The new object is created without accepting default values.
    PluginType realmObject = realm.createObjectInternal(PluginType.class, ((PluginTypeRealmProxyInterface) newObject).realmGet$objectId(), false, Collections.<String>emptyList());
    // The copy is cached right after creation and before its fields are filled.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    PluginTypeRealmProxyInterface realmObjectSource = (PluginTypeRealmProxyInterface) newObject;
    PluginTypeRealmProxyInterface realmObjectCopy = (PluginTypeRealmProxyInterface) realmObject;
    realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
    realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
    realmObjectCopy.realmSet$packageName(realmObjectSource.realmGet$packageName());
    realmObjectCopy.realmSet$actionName(realmObjectSource.realmGet$actionName());
    realmObjectCopy.realmSet$versionName(realmObjectSource.realmGet$versionName());
    realmObjectCopy.realmSet$versionCode(realmObjectSource.realmGet$versionCode());
    realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
    realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
    realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
    return realmObject;
  }

  /**
   * Makes a plain PluginType holding this row's values, or returns null for null input or once
   * currentDepth exceeds maxDepth. The cache maps each managed object to its copy and the smallest
   * depth at which it was reached. A hit at the same or a greater depth returns the cached copy as
   * it is; a hit at a smaller depth refills the copy and lowers minDepth. For example, a copy
   * cached at depth 2 and visited at depth 1 is refilled and stores 1; a later visit at depth 3
   * returns it unchanged.
   */
  public static PluginType createDetachedCopy(PluginType realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PluginType unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new PluginType();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth){
        return (PluginType)cachedObject.object;
      }
      unmanagedObject = (PluginType) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    PluginTypeRealmProxyInterface unmanagedCopy = (PluginTypeRealmProxyInterface) unmanagedObject;
    PluginTypeRealmProxyInterface realmSource = (PluginTypeRealmProxyInterface) realmObject;
    // The target is an unmanaged object, so its objectId can be set here, unlike on a managed
    // proxy after construction.
    unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
    unmanagedCopy.realmSet$title(realmSource.realmGet$title());
    unmanagedCopy.realmSet$description(realmSource.realmGet$description());
    unmanagedCopy.realmSet$packageName(realmSource.realmGet$packageName());
    unmanagedCopy.realmSet$actionName(realmSource.realmGet$actionName());
    unmanagedCopy.realmSet$versionName(realmSource.realmGet$versionName());
    unmanagedCopy.realmSet$versionCode(realmSource.realmGet$versionCode());
    unmanagedCopy.realmSet$url(realmSource.realmGet$url());
    unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
    unmanagedCopy.realmSet$code(realmSource.realmGet$code());

    return unmanagedObject;
  }

  /**
   * Overwrites every field except objectId on the managed target with the source's values, nulls
   * included, and returns the same target; the key is skipped because its setter throws after
   * construction.
   */
  static PluginType update(Realm realm, PluginType realmObject, PluginType newObject, Map<RealmModel, RealmObjectProxy> cache) {
    PluginTypeRealmProxyInterface realmObjectTarget = (PluginTypeRealmProxyInterface) realmObject;
    PluginTypeRealmProxyInterface realmObjectSource = (PluginTypeRealmProxyInterface) newObject;
    realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
    realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
    realmObjectTarget.realmSet$packageName(realmObjectSource.realmGet$packageName());
    realmObjectTarget.realmSet$actionName(realmObjectSource.realmGet$actionName());
    realmObjectTarget.realmSet$versionName(realmObjectSource.realmGet$versionName());
    realmObjectTarget.realmSet$versionCode(realmObjectSource.realmGet$versionCode());
    realmObjectTarget.realmSet$url(realmObjectSource.realmGet$url());
    realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
    realmObjectTarget.realmSet$code(realmObjectSource.realmGet$code());
    return realmObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the realm path, the table name and the row index, the same three values that equals
   * compares, so equal proxies hash alike. The 64-bit index is folded to 32 bits by XOR of its
   * halves; an index of 5 contributes 5.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row index of the same table in realms with
   * the same path; field values are not compared. The exact class must match, so a plain
   * PluginType never equals a proxy.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PluginTypeRealmProxy aPluginType = (PluginTypeRealmProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aPluginType.proxyState.getRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aPluginType.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.getRow().getIndex() == aPluginType.proxyState.getRow().getIndex();
  }

}
