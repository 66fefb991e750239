/*
 * Backs a Location model with a row in a Realm table. Getters and setters read and write that row
 * through the column keys held in a_2, and the coordinates link list is exposed as a cached
 * RealmList over the native list. The static routines do four jobs: build the Location schema,
 * create or update rows from JSON, copy objects into a Realm, and make detached copies down to a
 * depth limit. When copying with update set, an existing row with the same id is reused. Wherever
 * this file wraps an existing row, it sets the thread-local object context, constructs ec, and
 * then clears the context, because realm$injectObjectContext reads its realm, row and column info
 * from there. The cache maps passed between these routines turn an object reached more than once
 * into a single copy.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Coordinate;
import com.evrilix.collect.plus.data.model.Location;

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

public class ec extends Location
    implements RealmObjectProxy, ed {

  /**
   * Column keys for the seven Location properties, looked up by name from the schema. Field a is
   * the primary key id column and g is the coordinates link list, and every accessor below reads
   * or writes through these keys.
   */
  static final class a_2 extends ColumnInfo {
    long a;
    long b;
    long c;
    long d;
    long e;
    long f;
    long g;

    /**
     * super(7) sizes the info for seven columns. Each addColumnDetails call resolves one
     * property's key in the "Location" object schema, so the names must match those registered in
     * b().
     */
    a_2(OsSchemaInfo schemaInfo) {
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Location");
      this.a = addColumnDetails("id", "id", objectSchemaInfo);
      this.b = addColumnDetails("responseId", "responseId", objectSchemaInfo);
      this.c = addColumnDetails("questionId", "questionId", objectSchemaInfo);
      this.d = addColumnDetails("type", "type", objectSchemaInfo);
      this.e = addColumnDetails("createdOnDeviceAt", "createdOnDeviceAt", objectSchemaInfo);
      this.f = addColumnDetails("lastModifiedOnDeviceAt", "lastModifiedOnDeviceAt", objectSchemaInfo);
      this.g = addColumnDetails("coordinates", "coordinates", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final a_2 src_x = (a_2) src;
      final a_2 dst_x = (a_2) dst;
      dst_x.a = src_x.a;
      dst_x.b = src_x.b;
      dst_x.c = src_x.c;
      dst_x.d = src_x.d;
      dst_x.e = src_x.e;
      dst_x.f = src_x.f;
      dst_x.g = src_x.g;
    }
  }

  /**
   * The schema description is built once at class load and handed out unchanged by a().
   */
  private static final OsObjectSchemaInfo a = b();

  /**
   * b holds the column keys, c the proxy state (realm, row and flags), and d the lazily built
   * coordinates list. All three stay null until realm$injectObjectContext runs.
   */
  private a_2 b;
  private ProxyState<Location> c;
  private RealmList<Coordinate> d;

  /**
   * Uses c, so the object context must already have been injected when this body runs. Marking
   * construction finished switches the setters from their default-value branch to the checked
   * write branch.
   */
  ec() {
    c.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (c != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    b = (a_2) context.getColumnInfo();
    c = new ProxyState<Location>(this);
    c.setRealm$realm(context.getRealm());
    c.setRow$realm(context.getRow());
    c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    c.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public String realmGet$id() {
    // Each getter checks that the Realm is still usable before reading the column by its key in b.
    c.getRealm$realm().checkIfValid();
    return c.getRow$realm().getString(b.a);
  }

  @Override
  public void realmSet$id(String value) {
    if (c.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields are not allowed to be changed.
    c.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$responseId() {
    c.getRealm$realm().checkIfValid();
    return c.getRow$realm().getString(b.b);
  }

  @Override
  public void realmSet$responseId(String value) {
    if (c.isUnderConstruction()) {
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'responseId' to null.");
      }
      // Writes through the table using the row index, with the default flag set to true, because
      // construction is not finished yet.
      row.getTable().setString(b.b, row.getIndex(), value, true);
      return;
    }

    c.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'responseId' to null.");
    }
    c.getRow$realm().setString(b.b, value);
  }

  @Override
  public String realmGet$questionId() {
    c.getRealm$realm().checkIfValid();
    return c.getRow$realm().getString(b.c);
  }

  @Override
  public void realmSet$questionId(String value) {
    if (c.isUnderConstruction()) {
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'questionId' to null.");
      }
      row.getTable().setString(b.c, row.getIndex(), value, true);
      return;
    }

    c.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'questionId' to null.");
    }
    c.getRow$realm().setString(b.c, value);
  }

  @Override
  public String realmGet$type() {
    c.getRealm$realm().checkIfValid();
    return c.getRow$realm().getString(b.d);
  }

  @Override
  public void realmSet$type(String value) {
    if (c.isUnderConstruction()) {
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
      }
      row.getTable().setString(b.d, row.getIndex(), value, true);
      return;
    }

    c.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
    }
    c.getRow$realm().setString(b.d, value);
  }

  @Override
  public String realmGet$createdOnDeviceAt() {
    c.getRealm$realm().checkIfValid();
    return c.getRow$realm().getString(b.e);
  }

  @Override
  public void realmSet$createdOnDeviceAt(String value) {
    if (c.isUnderConstruction()) {
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'createdOnDeviceAt' to null.");
      }
      row.getTable().setString(b.e, row.getIndex(), value, true);
      return;
    }

    c.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'createdOnDeviceAt' to null.");
    }
    c.getRow$realm().setString(b.e, value);
  }

  @Override
  public String realmGet$lastModifiedOnDeviceAt() {
    c.getRealm$realm().checkIfValid();
    return c.getRow$realm().getString(b.f);
  }

  @Override
  public void realmSet$lastModifiedOnDeviceAt(String value) {
    if (c.isUnderConstruction()) {
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastModifiedOnDeviceAt' to null.");
      }
      row.getTable().setString(b.f, row.getIndex(), value, true);
      return;
    }

    c.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'lastModifiedOnDeviceAt' to null.");
    }
    c.getRow$realm().setString(b.f, value);
  }

  @Override
  public RealmList<Coordinate> realmGet$coordinates() {
    c.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (d != null) {
      return d;
    } else {
      // The RealmList is built only on the first call, around the row's native list for the link
      // column.
      OsList osList = c.getRow$realm().getModelList(b.g);
      d = new RealmList<Coordinate>(Coordinate.class, osList, c.getRealm$realm());
      return d;
    }
  }

  @Override
  public void realmSet$coordinates(RealmList<Coordinate> value) {
    if (c.isUnderConstruction()) {
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      if (c.getExcludeFields$realm().contains("coordinates")) {
        return;
      }
      // An unmanaged list is rebuilt so that each unmanaged element is first copied into the
      // Realm, while nulls and managed elements are kept as they are. Control then falls through
      // to the normal write below.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) c.getRealm$realm();
        final RealmList<Coordinate> original = value;
        value = new RealmList<Coordinate>();
        for (Coordinate item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    c.getRealm$realm().checkIfValid();
    OsList osList = c.getRow$realm().getModelList(b.g);
    // For lists of equal lengths, set each element directly.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Coordinate linkedObject = value.get(i);
        // Each element must be a valid managed object of this Realm before its row index is
        // linked.
        c.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Delete all existing and recreate them
      osList.removeAll();

      // A null value leaves the list empty rather than failing.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Coordinate linkedObject = value.get(i);
        c.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Builds the "Location" schema with seven persisted and no computed properties. The id is the
   * primary key, indexed and not required, so it may be null; the five other strings are required.
   * Coordinates links to "Coordinate" objects.
   */
  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Location", 7, 0);
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("responseId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("questionId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("createdOnDeviceAt", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("lastModifiedOnDeviceAt", RealmFieldType.STRING, false, false, true);
    builder.addPersistedLinkProperty("coordinates", RealmFieldType.LIST, "Coordinate");
    return builder.build();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  /**
   * Returns fresh column info resolved against the given schema.
   */
  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Creates or updates a Location from JSON. With update set, a row whose id equals the JSON id is
   * reused; otherwise a new row is made, which requires the "id" key to be present even if its
   * value is null. Only keys present in the JSON are assigned, and a JSON null for any required
   * string makes its setter throw.
   */
  public static Location a(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    Location obj = null;
    if (update) {
      Table table = realm.getTable(Location.class);
      // The primary key column key comes from the column info registered for Location in this
      // Realm's schema.
      long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(Location.class)).a;
      long rowIndex = Table.NO_MATCH;
      // isNull is also true for an absent key, so with update set and no id this searches for a
      // row whose id is null.
      if (json.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Binds the found row to the thread-local context only while ec is constructed. The
          // finally clause clears it even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Location.class), false, Collections.<String> emptyList());
          obj = new ec();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Excluding coordinates keeps the creation step from writing a default list that the JSON
      // would replace anyway.
      if (json.has("coordinates")) {
        excludeFields.add("coordinates");
      }
      if (json.has("id")) {
        if (json.isNull("id")) {
          // The true argument lets default values apply to fields that are not excluded, unlike
          // the copy path, which passes false.
          obj = (ec) realm.createObjectInternal(Location.class, null, true, excludeFields);
        } else {
          obj = (ec) realm.createObjectInternal(Location.class, json.getString("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // From here the same assignments apply whether the row was found or newly created.
    final ed objProxy = (ed) obj;
    if (json.has("responseId")) {
      if (json.isNull("responseId")) {
        objProxy.realmSet$responseId(null);
      } else {
        objProxy.realmSet$responseId((String) json.getString("responseId"));
      }
    }
    if (json.has("questionId")) {
      if (json.isNull("questionId")) {
        objProxy.realmSet$questionId(null);
      } else {
        objProxy.realmSet$questionId((String) json.getString("questionId"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        objProxy.realmSet$type(null);
      } else {
        objProxy.realmSet$type((String) json.getString("type"));
      }
    }
    if (json.has("createdOnDeviceAt")) {
      if (json.isNull("createdOnDeviceAt")) {
        objProxy.realmSet$createdOnDeviceAt(null);
      } else {
        objProxy.realmSet$createdOnDeviceAt((String) json.getString("createdOnDeviceAt"));
      }
    }
    if (json.has("lastModifiedOnDeviceAt")) {
      if (json.isNull("lastModifiedOnDeviceAt")) {
        objProxy.realmSet$lastModifiedOnDeviceAt(null);
      } else {
        objProxy.realmSet$lastModifiedOnDeviceAt((String) json.getString("lastModifiedOnDeviceAt"));
      }
    }
    if (json.has("coordinates")) {
      if (json.isNull("coordinates")) {
        objProxy.realmSet$coordinates(null);
      } else {
        // The list is cleared first so the JSON array replaces the old links rather than extending
        // them. Each element is passed to bq.a with the same realm and update flag, and the result
        // is appended.
        objProxy.realmGet$coordinates().clear();
        JSONArray array = json.getJSONArray("coordinates");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Coordinate item_ = bq.a(realm, item, update);
          objProxy.realmGet$coordinates().add(item_);
        }
      }
    }
    return obj;
  }

  public static Location a(Realm realm, Location newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (newObject instanceof RealmObjectProxy) {
      if (((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return newObject;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A cache hit returns the copy already made for this object in the current operation, so
    // shared or cyclic references end up as one row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Location) cachedRealmObject;
    } else {
      Location realmObject = null;
      boolean canUpdate = update;
      // With update set, a row with the same id (null included) is wrapped and cached. If no row
      // matches, canUpdate drops to false and a new row is created instead.
      if (canUpdate) {
        Table table = realm.getTable(Location.class);
        long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(Location.class)).a;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ed) newObject).realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = table.findFirstNull(pkColumnIndex);
        } else {
          rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          try {
            objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Location.class), false, Collections.<String> emptyList());
            realmObject = new ec();
            cache.put(newObject, (RealmObjectProxy) realmObject);
          } finally {
            objectContext.clear();
          }
        }
      }
      // Example: with update true and an existing row whose id is "x", that row is overwritten
      // field by field; with no such row, b creates a new one.
      return (canUpdate) ? a(realm, realmObject, newObject, cache) : b(realm, newObject, update, cache);
    }
  }

  /**
   * Creates a new row keyed by the source id and copies every field into it. Default values are
   * rejected, so field initializers are not written during creation.
   */
  public static Location b(Realm realm, Location newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Location) cachedRealmObject;
    } else {
      // rejecting default values
      Location realmObject = realm.createObjectInternal(Location.class, ((ed) newObject).realmGet$id(), false, Collections.<String>emptyList());
      // The source is cached before its list is copied, so a coordinate that leads back to this
      // source resolves to this copy instead of starting another.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ed realmObjectSource = (ed) newObject;
      ed realmObjectCopy = (ed) realmObject;

      realmObjectCopy.realmSet$responseId(realmObjectSource.realmGet$responseId());
      realmObjectCopy.realmSet$questionId(realmObjectSource.realmGet$questionId());
      realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
      realmObjectCopy.realmSet$createdOnDeviceAt(realmObjectSource.realmGet$createdOnDeviceAt());
      realmObjectCopy.realmSet$lastModifiedOnDeviceAt(realmObjectSource.realmGet$lastModifiedOnDeviceAt());

      RealmList<Coordinate> coordinatesList = realmObjectSource.realmGet$coordinates();
      // Existing links are cleared and the source elements appended in order. An element already
      // copied in this operation is reused, and any other is passed to bq.a.
      if (coordinatesList != null) {
        RealmList<Coordinate> coordinatesRealmList = realmObjectCopy.realmGet$coordinates();
        coordinatesRealmList.clear();
        for (int i = 0; i < coordinatesList.size(); i++) {
          Coordinate coordinatesItem = coordinatesList.get(i);
          Coordinate cachecoordinates = (Coordinate) cache.get(coordinatesItem);
          if (cachecoordinates != null) {
            coordinatesRealmList.add(cachecoordinates);
          } else {
            coordinatesRealmList.add(bq.a(realm, coordinatesItem, update, cache));
          }
        }
      }

      return realmObject;
    }
  }

  /**
   * Builds an unmanaged copy down to maxDepth. Beyond that depth, or for a null input, the result
   * is null. The cache records the shallowest depth at which each object has been copied.
   */
  public static Location a(Location realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Location unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Location();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (Location)cachedObject.object;
      }
      unmanagedObject = (Location)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ed unmanagedCopy = (ed) unmanagedObject;
    ed realmSource = (ed) realmObject;
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$responseId(realmSource.realmGet$responseId());
    unmanagedCopy.realmSet$questionId(realmSource.realmGet$questionId());
    unmanagedCopy.realmSet$type(realmSource.realmGet$type());
    unmanagedCopy.realmSet$createdOnDeviceAt(realmSource.realmGet$createdOnDeviceAt());
    unmanagedCopy.realmSet$lastModifiedOnDeviceAt(realmSource.realmGet$lastModifiedOnDeviceAt());

    // Deep copy of coordinates
    if (currentDepth == maxDepth) {
      // At the depth limit the coordinates are set to null rather than to an empty list.
      unmanagedCopy.realmSet$coordinates(null);
    } else {
      RealmList<Coordinate> managedcoordinatesList = realmSource.realmGet$coordinates();
      RealmList<Coordinate> unmanagedcoordinatesList = new RealmList<Coordinate>();
      unmanagedCopy.realmSet$coordinates(unmanagedcoordinatesList);
      // Each coordinate is copied one level deeper and shares the same cache.
      int nextDepth = currentDepth + 1;
      int size = managedcoordinatesList.size();
      for (int i = 0; i < size; i++) {
        Coordinate item = bq.a(managedcoordinatesList.get(i), nextDepth, maxDepth, cache);
        unmanagedcoordinatesList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Overwrites an existing row's fields from the source, always passing update true for
   * coordinates. Equal-length lists are updated slot by slot; otherwise the list is cleared and
   * refilled.
   */
  static Location a(Realm realm, Location realmObject, Location newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    ed realmObjectTarget = (ed) realmObject;
    ed realmObjectSource = (ed) newObject;
    realmObjectTarget.realmSet$responseId(realmObjectSource.realmGet$responseId());
    realmObjectTarget.realmSet$questionId(realmObjectSource.realmGet$questionId());
    realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
    realmObjectTarget.realmSet$createdOnDeviceAt(realmObjectSource.realmGet$createdOnDeviceAt());
    realmObjectTarget.realmSet$lastModifiedOnDeviceAt(realmObjectSource.realmGet$lastModifiedOnDeviceAt());
    RealmList<Coordinate> coordinatesList = realmObjectSource.realmGet$coordinates();
    RealmList<Coordinate> coordinatesRealmList = realmObjectTarget.realmGet$coordinates();
    // A null source list fails this test, so the else branch empties the target and adds nothing.
    if (coordinatesList != null && coordinatesList.size() == coordinatesRealmList.size()) {
      // For lists of equal lengths, set each element directly.
      int coordinatesNewSize = coordinatesList.size();
      for (int i = 0; i < coordinatesNewSize; i++) {
        Coordinate coordinatesItem = coordinatesList.get(i);
        Coordinate cachecoordinates = (Coordinate) cache.get(coordinatesItem);
        if (cachecoordinates != null) {
          coordinatesRealmList.set(i, cachecoordinates);
        } else {
          coordinatesRealmList.set(i, bq.a(realm, coordinatesItem, true, cache));
        }
      }
    } else {
      // Re-create list
      coordinatesRealmList.clear();
      if (coordinatesList != null) {
        for (int i = 0; i < coordinatesList.size(); i++) {
          Coordinate coordinatesItem = coordinatesList.get(i);
          Coordinate cachecoordinates = (Coordinate) cache.get(coordinatesItem);
          if (cachecoordinates != null) {
            coordinatesRealmList.add(cachecoordinates);
          } else {
            coordinatesRealmList.add(bq.a(realm, coordinatesItem, true, cache));
          }
        }
      }
    }
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Proxies that are no longer valid print a fixed text instead of reading columns.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Location = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{responseId:");
    stringBuilder.append(realmGet$responseId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{questionId:");
    stringBuilder.append(realmGet$questionId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdOnDeviceAt:");
    stringBuilder.append(realmGet$createdOnDeviceAt());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastModifiedOnDeviceAt:");
    stringBuilder.append(realmGet$lastModifiedOnDeviceAt());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{coordinates:");
    // Only the list size is printed, for example "{coordinates:RealmList<Coordinate>[3]}", so the
    // linked coordinates are not read.
    stringBuilder.append("RealmList<Coordinate>[").append(realmGet$coordinates().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // This is the accessor the link code above calls on each Coordinate to reach its row index.
    return c;
  }

  @Override
  public int hashCode() {
    String realmName = c.getRealm$realm().getPath();
    String tableName = c.getRow$realm().getTable().getName();
    long rowIndex = c.getRow$realm().getIndex();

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
    ec aLocation = (ec) o;

    String path = c.getRealm$realm().getPath();
    String otherPath = aLocation.c.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.getRow$realm().getTable().getName();
    String otherTableName = aLocation.c.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.getRow$realm().getIndex() != aLocation.c.getRow$realm().getIndex()) return false;

    return true;
  }

}
