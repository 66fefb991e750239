/*
 * Backs a VisibilityStatus object with a row of the "VisibilityStatus" table. Every realmGet$ and
 * realmSet$ method reads or writes one column: the column index comes from the a_2 holder kept in
 * field b, and the row is reached through the object kept in field c. Both fields stay null until
 * c() fills them from the thread-local context io.realm.a_2.f, so c() has to run before any
 * accessor. The static methods do four jobs: they build the table schema, create or update rows
 * from a JSONObject, copy a plain VisibilityStatus in through a shared identity cache, and copy a
 * stored one back out to plain objects up to a depth limit. Every path that handles the question
 * link hands it to fo.a.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.VisibilityStatus;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class hy extends VisibilityStatus
    implements io.realm.internal.n, hz {

  // Column indices of the "VisibilityStatus" table
  static final class a_2 extends io.realm.internal.c {
    /**
     * Fields a through k hold the column indices of the eleven properties, in the order the
     * constructor assigns them: a is id, b responseId, c questionId, d groupId, e groupLabelId, f
     * isParent, g isVisible, h responseVersionNumber, i question, j order, k subOrder.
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

    /**
     * The count of 11 passed to super matches the eleven column lookups below, and each lookup
     * takes the column name as its key.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super(11);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VisibilityStatus");
      this.a = a("id", "id", objectSchemaInfo);
      this.b = a("responseId", "responseId", objectSchemaInfo);
      this.c = a("questionId", "questionId", objectSchemaInfo);
      this.d = a("groupId", "groupId", objectSchemaInfo);
      this.e = a("groupLabelId", "groupLabelId", objectSchemaInfo);
      this.f = a("isParent", "isParent", objectSchemaInfo);
      this.g = a("isVisible", "isVisible", objectSchemaInfo);
      this.h = a("responseVersionNumber", "responseVersionNumber", objectSchemaInfo);
      this.i = a("question", "question", objectSchemaInfo);
      this.j = a("order", "order", objectSchemaInfo);
      this.k = a("subOrder", "subOrder", objectSchemaInfo);
    }

    /**
     * Copies all eleven indices from src into dst. Both arguments must be a_2 instances or the
     * casts throw ClassCastException. A column added to the constructor must also be added here,
     * or dst keeps whatever index it held before.
     */
    @Override
    protected final void a(io.realm.internal.c src, io.realm.internal.c dst) {
      final hy.a_2 src_ = (hy.a_2) src;
      final hy.a_2 dst_ = (hy.a_2) dst;
      dst_.a = src_.a;
      dst_.b = src_.b;
      dst_.c = src_.c;
      dst_.d = src_.d;
      dst_.e = src_.e;
      dst_.f = src_.f;
      dst_.g = src_.g;
      dst_.h = src_.h;
      dst_.i = src_.i;
      dst_.j = src_.j;
      dst_.k = src_.k;
    }
  }

  /**
   * b holds the column indices and c holds this object's row access; both are null until c() fills
   * them.
   */
  private hy.a_2 b;
  private v<VisibilityStatus> c;

  hy() {
        this.c.g();
  }


  /**
   * Returns at once once c is set, so repeated calls keep the state from the first call. Otherwise
   * it reads the context stored in the thread-local io.realm.a_2.f and copies four of its values
   * into c, so it has to run on a thread where that context was filled in.
   */
  @Override
public void c() {
    if (this.c != null) {
      return;
    }
    final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    this.b = (hy.a_2) context.c();
    this.c = new v<VisibilityStatus>(this);
    this.c.a(context.a());
    this.c.a(context.b());
    this.c.a(context.d());
    this.c.a(context.e());
  }

  /**
   * Each getter first calls c.a().f() and then reads its own column from the row c.b(); the
   * getters below follow the same two steps.
   */
  @SuppressWarnings("cast")
  public String realmGet$id() {
    this.c.a().f();
    return this.c.b().l(this.b.a);
  }

  /**
   * id is the primary key, and neither branch writes the column. When c.f() is false the setter
   * calls c.a().f() and throws RealmException; when it is true the setter returns. The id is set
   * only by the create calls in the static methods, which pass it as the key.
   */
  public void realmSet$id(String value) {
    if (!this.c.f()) {
      this.c.a().f();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$responseId() {
    this.c.a().f();
    return this.c.b().l(this.b.b);
  }

  /**
   * Setters take one of two paths. When c.f() is true, they return if c.c() is false; otherwise
   * they write through the row's table b() at row index c(), with a trailing true argument. When
   * c.f() is false, they call c.a().f() and write directly on the row. In both paths a null String
   * goes to the null-writing overload. The other String setters repeat this pattern on their own
   * column.
   */
  public void realmSet$responseId(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      if (value == null) {
        row.b().a(this.b.b, row.c(), true);
      } else {
        row.b().a(this.b.b, row.c(), value, true);
      }
    } else {
      this.c.a().f();
      if (value == null) {
        this.c.b().c(this.b.b);
      } else {
        this.c.b().a(this.b.b, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$questionId() {
    this.c.a().f();
    return this.c.b().l(this.b.c);
  }

  public void realmSet$questionId(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      if (value == null) {
        row.b().a(this.b.c, row.c(), true);
      } else {
        row.b().a(this.b.c, row.c(), value, true);
      }
    } else {
      this.c.a().f();
      if (value == null) {
        this.c.b().c(this.b.c);
      } else {
        this.c.b().a(this.b.c, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$groupId() {
    this.c.a().f();
    return this.c.b().l(this.b.d);
  }

  public void realmSet$groupId(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      if (value == null) {
        row.b().a(this.b.d, row.c(), true);
      } else {
        row.b().a(this.b.d, row.c(), value, true);
      }
    } else {
      this.c.a().f();
      if (value == null) {
        this.c.b().c(this.b.d);
      } else {
        this.c.b().a(this.b.d, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$groupLabelId() {
    this.c.a().f();
    return this.c.b().l(this.b.e);
  }

  public void realmSet$groupLabelId(String value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      if (value == null) {
        row.b().a(this.b.e, row.c(), true);
      } else {
        row.b().a(this.b.e, row.c(), value, true);
      }
    } else {
      this.c.a().f();
      if (value == null) {
        this.c.b().c(this.b.e);
      } else {
        this.c.b().a(this.b.e, value);
      }
    }
  }

  /**
   * The column is declared required in b(), so the getter returns the boolean with no null check.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$isParent() {
    this.c.a().f();
    return this.c.b().h(this.b.f);
  }

  /**
   * value is a primitive, so there is no null branch; the JSON reader rejects null for this field
   * before it reaches the setter.
   */
  public void realmSet$isParent(boolean value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      row.b().a(this.b.f, row.c(), value, true);
    } else {
      this.c.a().f();
      this.c.b().a(this.b.f, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isVisible() {
    this.c.a().f();
    return this.c.b().h(this.b.g);
  }

  public void realmSet$isVisible(boolean value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      row.b().a(this.b.g, row.c(), value, true);
    } else {
      this.c.a().f();
      this.c.b().a(this.b.g, value);
    }
  }

  /**
   * The row yields a long, which is cast to int. A stored value outside the int range would wrap:
   * for example, 4294967301 (2^32 + 5) reads back as 5.
   */
  @SuppressWarnings("cast")
  public int realmGet$responseVersionNumber() {
    this.c.a().f();
    return (int) this.c.b().g(this.b.h);
  }

  public void realmSet$responseVersionNumber(int value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      row.b().a(this.b.h, row.c(), value, true);
    } else {
      this.c.a().f();
      this.c.b().a(this.b.h, value);
    }
  }

  /**
   * Returns null when the link column tests empty through c.b().a(b.i). Otherwise it fetches the
   * Question at the linked row index n(b.i) through c.a().a, with an empty field list.
   */
  @SuppressWarnings("cast")
  public Question realmGet$question() {
    this.c.a().f();
    if (this.c.b().a(this.b.i)) {
      return null;
    }
    return this.c.a().a(Question.class, this.c.b().n(this.b.i), false, Collections.<String>emptyList());
  }

  /**
   * In the c.f() branch, the setter returns early when c.d() contains "question", the same name
   * the JSON reader puts in its exclude list. When ag.isManaged(value) is false, value is first
   * passed through ((x) c.a()).a and the result is linked. The link stores the row index of
   * value's own row, read as ((n) value).d().b().c(), after c.a(value) has been called. A null
   * value clears the link with o(b.i).
   */
  public void realmSet$question(Question value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      if (this.c.d().contains("question")) {
        return;
      }
      if (value != null) {
        final boolean isManaged = ag.isManaged(value);
        if (!isManaged) {
          value = ((x) this.c.a()).a(value);
        }
      }

      io.realm.internal.p row = this.c.b();
      if (value == null) {
        row.o(this.b.i);
      } else {
        this.c.a(value);
        row.b().b(this.b.i, row.c(), ((io.realm.internal.n) value).d().b().c(), true);
      }
    } else {
      this.c.a().f();
      if (value == null) {
        this.c.b().o(this.b.i);
      } else {
        this.c.a(value);
        this.c.b().b(this.b.i, ((io.realm.internal.n) value).d().b().c());
      }
    }
  }

  /**
   * Null is tested with c.b().b(b.j) before reading, so an empty column comes back as null rather
   * than 0. Otherwise the long is cast to int.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$order() {
    this.c.a().f();
    if (this.c.b().b(this.b.j)) {
      return null;
    }
    return (int) this.c.b().g(this.b.j);
  }

  /**
   * Null is handled before value.intValue() is called, so a null Integer never gets unboxed.
   */
  public void realmSet$order(Integer value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      if (value == null) {
        row.b().a(this.b.j, row.c(), true);
      } else {
        row.b().a(this.b.j, row.c(), value.intValue(), true);
      }
    } else {
      this.c.a().f();
      if (value == null) {
        this.c.b().c(this.b.j);
      } else {
        this.c.b().a(this.b.j, value.intValue());
      }
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$subOrder() {
    this.c.a().f();
    if (this.c.b().b(this.b.k)) {
      return null;
    }
    return (int) this.c.b().g(this.b.k);
  }

  public void realmSet$subOrder(Integer value) {
    if (this.c.f()) {
      if (!this.c.c()) {
        return;
      }
      io.realm.internal.p row = this.c.b();
      if (value == null) {
        row.b().a(this.b.k, row.c(), true);
      } else {
        row.b().a(this.b.k, row.c(), value.intValue(), true);
      }
    } else {
      this.c.a().f();
      if (value == null) {
        this.c.b().c(this.b.k);
      } else {
        this.c.b().a(this.b.k, value.intValue());
      }
    }
  }

  /**
   * Builds the table layout with eleven columns. id is the only column with the first two flags
   * set. isParent, isVisible and responseVersionNumber are the only ones with the last flag set,
   * which matches the three fields the JSON reader refuses to set to null. question is an OBJECT
   * column linking to "Question".
   */
  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("VisibilityStatus", 11, 0);
    builder.a("id", RealmFieldType.STRING, true, true, false);
    builder.a("responseId", RealmFieldType.STRING, false, false, false);
    builder.a("questionId", RealmFieldType.STRING, false, false, false);
    builder.a("groupId", RealmFieldType.STRING, false, false, false);
    builder.a("groupLabelId", RealmFieldType.STRING, false, false, false);
    builder.a("isParent", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isVisible", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("responseVersionNumber", RealmFieldType.INTEGER, false, false, true);
    builder.a("question", RealmFieldType.OBJECT, "Question");
    builder.a("order", RealmFieldType.INTEGER, false, false, false);
    builder.a("subOrder", RealmFieldType.INTEGER, false, false, false);
    return builder.a();
  }

  /**
   * Returns the layout built once by b() when the class loads.
   */
  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static hy.a_2 a(OsSchemaInfo schemaInfo) {
    return new hy.a_2(schemaInfo);
  }

  private static final OsObjectSchemaInfo a = b();

  /**
   * With update true, the method looks for an existing row by id: a JSON null id searches with
   * table.o on the key column, any other id with table.b on the string. When a row is found (index
   * not -1), the context is filled for that row and new hy() is made. context.f() sits in a
   * finally block, so it runs even if construction throws.
   */
  public static VisibilityStatus a(x realm, JSONObject json,
      boolean update)
      throws JSONException {
    hy obj = null;
    if (update) {
      Table table = realm.c(VisibilityStatus.class);
      long pkColumnIndex = ((hy.a_2) realm.m().c(VisibilityStatus.class)).a;
      long rowIndex;
      if (json.isNull("id")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("id"));
      }
      if (rowIndex != -1L) {
        final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        try {
          context.a(realm, table.i(rowIndex), realm.m().c(VisibilityStatus.class), false, Collections.<String> emptyList());
          obj = new hy();
        } finally {
          context.f();
        }
      }
    }
    // Reached when update is false or no row matched. A new object is created with the JSON id as
    // key, or with null when the id is JSON null, and "question" goes in the exclude list whenever
    // the JSON carries it. If the id key is absent, IllegalArgumentException is thrown before
    // anything is written.
    if (obj == null) {
      final List<String> excludeFields = new ArrayList<String>(1);
      if (json.has("question")) {
        excludeFields.add("question");
      }
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (hy) realm.a(VisibilityStatus.class, null, true, excludeFields);
        } else {
          obj = (hy) realm.a(VisibilityStatus.class, json.getString("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // An absent key leaves the column untouched. For String and Integer columns, a JSON null
    // writes null.
    if (json.has("responseId")) {
      if (json.isNull("responseId")) {
        ((hz) obj).realmSet$responseId(null);
      } else {
        ((hz) obj).realmSet$responseId((String) json.getString("responseId"));
      }
    }
    if (json.has("questionId")) {
      if (json.isNull("questionId")) {
        ((hz) obj).realmSet$questionId(null);
      } else {
        ((hz) obj).realmSet$questionId((String) json.getString("questionId"));
      }
    }
    if (json.has("groupId")) {
      if (json.isNull("groupId")) {
        ((hz) obj).realmSet$groupId(null);
      } else {
        ((hz) obj).realmSet$groupId((String) json.getString("groupId"));
      }
    }
    if (json.has("groupLabelId")) {
      if (json.isNull("groupLabelId")) {
        ((hz) obj).realmSet$groupLabelId(null);
      } else {
        ((hz) obj).realmSet$groupLabelId((String) json.getString("groupLabelId"));
      }
    }
    // A JSON null here throws IllegalArgumentException. Fields handled earlier on the same object
    // have already been written by then.
    if (json.has("isParent")) {
      if (json.isNull("isParent")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isParent' to null.");
      } else {
        ((hz) obj).realmSet$isParent((boolean) json.getBoolean("isParent"));
      }
    }
    if (json.has("isVisible")) {
      if (json.isNull("isVisible")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isVisible' to null.");
      } else {
        ((hz) obj).realmSet$isVisible((boolean) json.getBoolean("isVisible"));
      }
    }
    if (json.has("responseVersionNumber")) {
      if (json.isNull("responseVersionNumber")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'responseVersionNumber' to null.");
      } else {
        ((hz) obj).realmSet$responseVersionNumber((int) json.getInt("responseVersionNumber"));
      }
    }
    if (json.has("question")) {
      if (json.isNull("question")) {
        ((hz) obj).realmSet$question(null);
      } else {
        // The nested object is parsed by fo.a with the same update flag, and its result is linked.
        Question questionObj = fo.a(realm, json.getJSONObject("question"), update);
        ((hz) obj).realmSet$question(questionObj);
      }
    }
    if (json.has("order")) {
      if (json.isNull("order")) {
        ((hz) obj).realmSet$order(null);
      } else {
        ((hz) obj).realmSet$order((int) json.getInt("order"));
      }
    }
    if (json.has("subOrder")) {
      if (json.isNull("subOrder")) {
        ((hz) obj).realmSet$subOrder(null);
      } else {
        ((hz) obj).realmSet$subOrder((int) json.getInt("subOrder"));
      }
    }
    return obj;
  }

  /**
   * If the object already has a d().a() value, two checks run first. A different c_3 throws; the
   * same path i() returns the object unchanged. A cache hit returns the earlier copy, so an object
   * reached twice in one copy maps to one row. With update set, the method looks up the row by id.
   * If found, it wraps that row in a new hy, caches it, and overwrites the row's fields from
   * object. If not found, canUpdate becomes false and b creates a new row.
   */
  public static VisibilityStatus a(x realm, VisibilityStatus object, boolean update,
      Map<ae, io.realm.internal.n> cache) {
    if (object instanceof io.realm.internal.n) {
      io.realm.internal.n realmObjectProxy = (io.realm.internal.n) object;
      if (realmObjectProxy.d().a() != null) {
        io.realm.a_2 otherRealm = realmObjectProxy.d().a();
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    io.realm.internal.n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (VisibilityStatus) cachedRealmObject;
    }

    hy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c(VisibilityStatus.class);
      long pkColumnIndex = ((hy.a_2) realm.m().c(VisibilityStatus.class)).a;
      String value = ((hz) object).realmGet$id();
      long rowIndex;
      if (value == null) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, value);
      }
      if (rowIndex != -1L) {
        try {
          context.a(realm, table.i(rowIndex), realm.m().c(VisibilityStatus.class), false, Collections.<String> emptyList());
          realmObject = new hy();
          cache.put(object, (io.realm.internal.n) realmObject);
        } finally {
          context.f();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return a(realm, realmObject, object, cache);
    } else {
      return b(realm, object, update, cache);
    }
  }

  /**
   * Creates a row keyed by the source's id and caches it before any field is copied. During the
   * question copy, any lookup of newObject in the same cache therefore returns this row. The
   * update flag is passed on to fo.a for the linked Question.
   */
  public static VisibilityStatus b(x realm, VisibilityStatus newObject, boolean update,
      Map<ae, io.realm.internal.n> cache) {
    io.realm.internal.n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (VisibilityStatus) cachedRealmObject;
    }

    VisibilityStatus realmObject = realm.a(VisibilityStatus.class, ((hz) newObject).realmGet$id(), false, Collections.<String>emptyList());
    cache.put(newObject, (io.realm.internal.n) realmObject);
    hz realmObjectSource = (hz) newObject;
    hz realmObjectCopy = (hz) realmObject;

    realmObjectCopy.realmSet$responseId(realmObjectSource.realmGet$responseId());
    realmObjectCopy.realmSet$questionId(realmObjectSource.realmGet$questionId());
    realmObjectCopy.realmSet$groupId(realmObjectSource.realmGet$groupId());
    realmObjectCopy.realmSet$groupLabelId(realmObjectSource.realmGet$groupLabelId());
    realmObjectCopy.realmSet$isParent(realmObjectSource.realmGet$isParent());
    realmObjectCopy.realmSet$isVisible(realmObjectSource.realmGet$isVisible());
    realmObjectCopy.realmSet$responseVersionNumber(realmObjectSource.realmGet$responseVersionNumber());

    Question questionObj = realmObjectSource.realmGet$question();
    if (questionObj == null) {
      realmObjectCopy.realmSet$question(null);
    } else {
      Question cachequestion = (Question) cache.get(questionObj);
      if (cachequestion != null) {
        realmObjectCopy.realmSet$question(cachequestion);
      } else {
        realmObjectCopy.realmSet$question(fo.a(realm, questionObj, update, cache));
      }
    }

    realmObjectCopy.realmSet$order(realmObjectSource.realmGet$order());
    realmObjectCopy.realmSet$subOrder(realmObjectSource.realmGet$subOrder());
    return realmObject;
  }

  /**
   * Returns null past the depth limit: for example, currentDepth 2 with maxDepth 1 yields null. A
   * cached entry recorded at the same or a smaller depth is returned as it is. If this visit is
   * shallower, say depth 1 against a cached 3, the same object is reused, its depth is lowered to
   * 1, and its fields are filled again. The question is requested at currentDepth + 1.
   */
  public static VisibilityStatus a(VisibilityStatus realmObject, int currentDepth,
      int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
    VisibilityStatus unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new VisibilityStatus();
      cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (VisibilityStatus)cachedObject.b;
      }
      unmanagedObject = (VisibilityStatus)cachedObject.b;
      cachedObject.a = currentDepth;
    }
    hz unmanagedCopy = (hz) unmanagedObject;
    hz realmSource = (hz) realmObject;
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$responseId(realmSource.realmGet$responseId());
    unmanagedCopy.realmSet$questionId(realmSource.realmGet$questionId());
    unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
    unmanagedCopy.realmSet$groupLabelId(realmSource.realmGet$groupLabelId());
    unmanagedCopy.realmSet$isParent(realmSource.realmGet$isParent());
    unmanagedCopy.realmSet$isVisible(realmSource.realmGet$isVisible());
    unmanagedCopy.realmSet$responseVersionNumber(realmSource.realmGet$responseVersionNumber());

    // Deep copy of question
    unmanagedCopy.realmSet$question(fo.a(realmSource.realmGet$question(), currentDepth + 1, maxDepth, cache));

    unmanagedCopy.realmSet$order(realmSource.realmGet$order());
    unmanagedCopy.realmSet$subOrder(realmSource.realmGet$subOrder());
    return unmanagedObject;
  }

  /**
   * Overwrites every column except the key on the existing row, taking values from newObject. The
   * question link resolves through the cache first and otherwise through fo.a with update forced
   * to true, whatever the caller passed. Returns the target row object.
   */
  static VisibilityStatus a(x realm, VisibilityStatus realmObject, VisibilityStatus newObject, Map<ae, io.realm.internal.n> cache) {
    hz realmObjectTarget = (hz) realmObject;
    hz realmObjectSource = (hz) newObject;
    realmObjectTarget.realmSet$responseId(realmObjectSource.realmGet$responseId());
    realmObjectTarget.realmSet$questionId(realmObjectSource.realmGet$questionId());
    realmObjectTarget.realmSet$groupId(realmObjectSource.realmGet$groupId());
    realmObjectTarget.realmSet$groupLabelId(realmObjectSource.realmGet$groupLabelId());
    realmObjectTarget.realmSet$isParent(realmObjectSource.realmGet$isParent());
    realmObjectTarget.realmSet$isVisible(realmObjectSource.realmGet$isVisible());
    realmObjectTarget.realmSet$responseVersionNumber(realmObjectSource.realmGet$responseVersionNumber());
    Question questionObj = realmObjectSource.realmGet$question();
    if (questionObj == null) {
      realmObjectTarget.realmSet$question(null);
    } else {
      Question cachequestion = (Question) cache.get(questionObj);
      if (cachequestion != null) {
        realmObjectTarget.realmSet$question(cachequestion);
      } else {
        realmObjectTarget.realmSet$question(fo.a(realm, questionObj, true, cache));
      }
    }
    realmObjectTarget.realmSet$order(realmObjectSource.realmGet$order());
    realmObjectTarget.realmSet$subOrder(realmObjectSource.realmGet$subOrder());
    return realmObject;
  }

  /**
   * Exposes c. realmSet$question reads a linked object's row index through this same d().b().c()
   * chain.
   */
  @Override
  public v<?> d() {
    return c;
  }

  /**
   * Combines the i() path, the table name and the row index with the usual 31-multiplier scheme.
   * The long index is folded into an int as rowIndex ^ (rowIndex >>> 32), so index 5 contributes
   * 5. Two objects on the same row therefore hash alike, which is consistent with equals.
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
   * Two hy objects are equal when they share the i() path, the table name and the row index, even
   * if they are different Java objects. Null paths and table names compare equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    hy aVisibilityStatus = (hy)o;

    String path = c.a().i();
    String otherPath = aVisibilityStatus.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aVisibilityStatus.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aVisibilityStatus.c.b().c()) return false;

    return true;
  }

}
