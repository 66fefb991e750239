/*
 * Maps one stored "Response" row onto a Response object: a_2 resolves 52 column keys by name, b()
 * declares the matching schema, and each realmGet$/realmSet$ pair reads or writes one column of
 * the row held in c_3. Setters split on c_3's construction flag, writing through the Table with a
 * default flag during construction and through the Row afterwards. The static a and b methods
 * create or update stored records from JSON or from another Response, finding rows by responseId
 * and sharing an identity cache so each source object is copied once per call. a(Response, int,
 * int, Map) builds a depth-limited unmanaged copy.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.MonitorVisibility;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResponseMeta;
import com.evrilix.collect.plus.data.model.ResponseTeams;
import com.evrilix.collect.plus.data.model.ResurveyMeta;
import com.evrilix.collect.plus.data.model.Text;
import com.evrilix.collect.plus.data.model.TimeZone;
import com.evrilix.collect.plus.data.model.VisibilityStatus;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Response whose state lives in a database row rather than in Java fields: each getter
 * first asks c_3's realm to check validity, then reads the cell whose key a_2 holds in b. Because
 * it is a Response, callers receive it wherever a Response is expected and cannot tell it from an
 * unmanaged one except through realmGet$proxyState. The list getters cache their RealmList
 * wrappers in d to j, so repeated gets on one instance return the same wrapper.
 */
public class fw extends Response
    implements RealmObjectProxy, fx {

    /**
     * Column-key table for the "Response" schema: the constructor looks up each of the 52
     * properties by name and stores its key, so a holds the responseId key, b objectId, c
     * createdAt, and so on in declaration order through Z for phone. Accessors read these stored
     * keys on every call instead of resolving names, so the mapping from letter to property must
     * stay in step with the constructor.
     */
    static final class a_2 extends ColumnInfo {

        /**
         * Key of the responseId primary-key column; besides the getter, both lookup paths (from
         * JSON and from another Response) read it straight from the realm's column info to search
         * the table by primary key.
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
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;
        long G;
        long H;
        long I;
        long J;
        long K;
        long L;
        long M;
        long N;
        long O;
        long P;
        long Q;
        long R;
        long S;
        long T;
        long U;
        long V;
        long W;
        long X;
        long Y;
        long Z;

        /**
         * super(52) is given the number of addColumnDetails calls below; each call passes the
         * property name twice and returns the key stored in the matching letter field. Adding a
         * property means a new field here, a line in copy, a matching builder entry in b() and a
         * new count, or the letters and properties fall out of step.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(52);
            // Every lookup below is made against this one object schema, so all 52 keys come from
            // the same table definition.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Response");
            this.a = addColumnDetails("responseId", "responseId", objectSchemaInfo);
            this.b = addColumnDetails("objectId", "objectId", objectSchemaInfo);
            this.c = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.d = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.e = addColumnDetails("answers", "answers", objectSchemaInfo);
            this.f = addColumnDetails("createdBy", "createdBy", objectSchemaInfo);
            this.g = addColumnDetails("timeZone", "timeZone", objectSchemaInfo);
            this.h = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.i = addColumnDetails("client", "client", objectSchemaInfo);
            this.j = addColumnDetails("username", "username", objectSchemaInfo);
            this.k = addColumnDetails("visibilityStatus", "visibilityStatus", objectSchemaInfo);
            this.l = addColumnDetails("note", "note", objectSchemaInfo);
            this.m = addColumnDetails("flagNote", "flagNote", objectSchemaInfo);
            this.n = addColumnDetails("appVersion", "appVersion", objectSchemaInfo);
            this.o = addColumnDetails("syncedFromDeviceAt", "syncedFromDeviceAt", objectSchemaInfo);
            this.p = addColumnDetails("versionNumber", "versionNumber", objectSchemaInfo);
            this.q = addColumnDetails("lastSyncedVersionNumber", "lastSyncedVersionNumber", objectSchemaInfo);
            this.r = addColumnDetails("formRevision", "formRevision", objectSchemaInfo);
            this.s = addColumnDetails("isEdited", "isEdited", objectSchemaInfo);
            this.t = addColumnDetails("isPreviousEditedState", "isPreviousEditedState", objectSchemaInfo);
            this.u = addColumnDetails("isPreviousEditedSyncState", "isPreviousEditedSyncState", objectSchemaInfo);
            this.v = addColumnDetails("isEditing", "isEditing", objectSchemaInfo);
            this.w = addColumnDetails("isEditedSyncState", "isEditedSyncState", objectSchemaInfo);
            this.x = addColumnDetails("deviceId", "deviceId", objectSchemaInfo);
            this.y = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.z = addColumnDetails("state", "state", objectSchemaInfo);
            this.A = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.B = addColumnDetails("internetStatus", "internetStatus", objectSchemaInfo);
            this.C = addColumnDetails("createdOnDeviceAt", "createdOnDeviceAt", objectSchemaInfo);
            this.D = addColumnDetails("submittedOnDeviceAt", "submittedOnDeviceAt", objectSchemaInfo);
            this.E = addColumnDetails("lastModifiedOnDeviceAt", "lastModifiedOnDeviceAt", objectSchemaInfo);
            this.F = addColumnDetails("formTitle", "formTitle", objectSchemaInfo);
            this.G = addColumnDetails("isSyncState", "isSyncState", objectSchemaInfo);
            this.H = addColumnDetails("isBackedUp", "isBackedUp", objectSchemaInfo);
            this.I = addColumnDetails("isBackupSynced", "isBackupSynced", objectSchemaInfo);
            this.J = addColumnDetails("isRestored", "isRestored", objectSchemaInfo);
            this.K = addColumnDetails("isSyncing", "isSyncing", objectSchemaInfo);
            this.L = addColumnDetails("isTried", "isTried", objectSchemaInfo);
            this.M = addColumnDetails("monitorVisibility", "monitorVisibility", objectSchemaInfo);
            this.N = addColumnDetails("accessBy", "accessBy", objectSchemaInfo);
            this.O = addColumnDetails("responseParentId", "responseParentId", objectSchemaInfo);
            this.P = addColumnDetails("responseFamilyId", "responseFamilyId", objectSchemaInfo);
            this.Q = addColumnDetails("resurveyMetaId", "resurveyMetaId", objectSchemaInfo);
            this.R = addColumnDetails("teams", "teams", objectSchemaInfo);
            this.S = addColumnDetails("resurveyMeta", "resurveyMeta", objectSchemaInfo);
            this.T = addColumnDetails("audioAudit", "audioAudit", objectSchemaInfo);
            this.U = addColumnDetails("meta", "meta", objectSchemaInfo);
            this.V = addColumnDetails("organization", "organization", objectSchemaInfo);
            this.W = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.X = addColumnDetails("isFlagged", "isFlagged", objectSchemaInfo);
            this.Y = addColumnDetails("isSampleResponse", "isSampleResponse", objectSchemaInfo);
            this.Z = addColumnDetails("phone", "phone", objectSchemaInfo);
        }

        /**
         * Copies every column key from one a_2 to another, letter by letter. Both arguments are
         * cast to a_2, so passing any other ColumnInfo subtype ends in ClassCastException. A field
         * left out here would keep its old key in dst after the copy while the other 51 were
         * refreshed.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
            dst.G = src.G;
            dst.H = src.H;
            dst.I = src.I;
            dst.J = src.J;
            dst.K = src.K;
            dst.L = src.L;
            dst.M = src.M;
            dst.N = src.N;
            dst.O = src.O;
            dst.P = src.P;
            dst.Q = src.Q;
            dst.R = src.R;
            dst.S = src.S;
            dst.T = src.T;
            dst.U = src.U;
            dst.V = src.V;
            dst.W = src.W;
            dst.X = src.X;
            dst.Y = src.Y;
            dst.Z = src.Z;
        }
    }

    /**
     * Schema for "Response", built once when the class is initialised by calling b(); a() hands
     * out this same instance, so the 52 property declarations are assembled a single time per
     * class load.
     */
    private static final OsObjectSchemaInfo a = b();
    /**
     * Column keys for this proxy, taken from the thread context in realm$injectObjectContext;
     * every getter and setter indexes the row with one of its fields, so a proxy used before
     * injection would fail on the first access.
     */
    private a_2 b;
    /**
     * Carries the realm, the row, the acceptDefaultValue and excludeFields settings and the
     * construction flag. It stays null until realm$injectObjectContext runs, and
     * realmGet$proxyState exposes it to code outside this class.
     */
    private ProxyState<Response> c_3;
    /**
     * Lazily built list wrappers, one per list column: d for answers, e visibilityStatus, f
     * flagNote, g monitorVisibility, h teams, i resurveyMeta and j meta. Each is filled on the
     * first matching get and then returned unchanged, so two gets on the same proxy yield the same
     * RealmList object.
     */
    private RealmList<Answer> d;
    private RealmList<VisibilityStatus> e;
    private RealmList<Text> f;
    private RealmList<MonitorVisibility> g;
    private RealmList<ResponseTeams> h;
    private RealmList<ResurveyMeta> i;
    private RealmList<ResponseMeta> j;

    /**
     * Marks construction finished so later setter calls take the Row path. c_3 must already be
     * non-null here, and the only assignment to it is in realm$injectObjectContext, which reads
     * the thread context that the callers in this class fill just before new fw().
     */
    fw() {
        c_3.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column keys and construction settings stored in the
     * current thread's context. The null check on c_3 makes the call idempotent: a second call
     * keeps the first binding instead of replacing it with whatever the context holds by then.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.c_3 != null) {
            return;
        }
        // The context must have been filled beforehand; in this class that happens through
        // objectContext.set right before new fw(), followed by clear() in a finally block, so the
        // row handed over here belongs to exactly one construction.
        final BaseRealm.RealmThreadContext context = BaseRealm.threadContext.get();
        this.b = (a_2) context.getColumnInfo();
        this.c_3 = new ProxyState<Response>(this);
        c_3.setRealm$realm(context.getRealm());
        c_3.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters that run while the object is under
        // construction write anything; the proxies made for existing rows in this class are
        // created with false, so such calls leave stored values alone.
        c_3.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link and list fields that setters skip during construction; the JSON path fills
        // this with each relation key present in the input, so those fields are written once, from
        // the JSON, after creation.
        c_3.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The schema declares responseId as primary key, indexed and not required, so the value read
     * here can be null, which is why the primary-key lookups use findFirstNull for a null key.
     */
    @Override
    public String realmGet$responseId() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.a);
    }

    /**
     * The primary key is fixed once the row exists: during construction the call is a no-op, and
     * afterwards it always throws RealmException once the realm passes checkIfValid. New keys are
     * supplied to createObjectInternal instead, as the JSON and copy paths do.
     */
    @Override
    public void realmSet$responseId(String value) {
        if (c_3.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validation runs before the throw, so a realm that checkIfValid rejects is reported by
        // that check rather than by the primary-key message.
        c_3.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'responseId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$objectId() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.b);
    }

    /**
     * Template for the nullable string setters. Under construction nothing is written unless
     * acceptDefaultValue is set, and writes go through the Table with the row index and a trailing
     * true default flag. After construction the realm is validated, then the Row receives setNull
     * for null or setString for a value. The same shape repeats for ip, client, note,
     * syncedFromDeviceAt, internetStatus, the device timestamps, accessBy, the id strings,
     * audioAudit and phone.
     */
    @Override
    public void realmSet$objectId(String value) {
        if (c_3.isUnderConstruction()) {
            // With acceptDefaultValue false the incoming value, null or not, is dropped and the
            // cell keeps what it held.
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes go through the row's Table with an explicit row index
            // rather than through the Row, so the trailing true can flag the value as a default.
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.b, row.getIndex(), true);
            } else {
                row.getTable().setString(b.b, row.getIndex(), value, true);
            }
            return;
        }
        // Every call after construction lands here; null clears the cell because objectId is
        // declared not required.
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.b);
        } else {
            c_3.getRow$realm().setString(b.b, value);
        }
    }

    /**
     * isNull is checked first so an empty cell becomes a Java null instead of being read by
     * getDate.
     */
    @Override
    public Date realmGet$createdAt() {
        c_3.getRealm$realm().checkIfValid();
        if (c_3.getRow$realm().isNull(b.c)) {
            return null;
        }
        return c_3.getRow$realm().getDate(b.c);
    }

    /**
     * Same two-path scheme as the string setters, using setDate; a null Date clears the nullable
     * createdAt cell.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.c, row.getIndex(), true);
            } else {
                row.getTable().setDate(b.c, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.c);
        } else {
            c_3.getRow$realm().setDate(b.c, value);
        }
    }

    /**
     * Null-aware in the same way as realmGet$createdAt, reading column d.
     */
    @Override
    public Date realmGet$updatedAt() {
        c_3.getRealm$realm().checkIfValid();
        if (c_3.getRow$realm().isNull(b.d)) {
            return null;
        }
        return c_3.getRow$realm().getDate(b.d);
    }

    /**
     * Mirrors realmSet$createdAt for the updatedAt column d.
     */
    @Override
    public void realmSet$updatedAt(Date value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
            } else {
                row.getTable().setDate(b.d, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.d);
        } else {
            c_3.getRow$realm().setDate(b.d, value);
        }
    }

    /**
     * Returns a live RealmList over the answers link list. The wrapper is built on first use from
     * the row's OsList and cached in d, so later calls skip getModelList and return the same
     * instance; since d is assigned before returning, this never returns null.
     */
    @Override
    public RealmList<Answer> realmGet$answers() {
        c_3.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // getModelList yields the native list for column e, which the RealmList wraps together
            // with the element class and realm.
            OsList osList = c_3.getRow$realm().getModelList(b.e);
            d = new RealmList<Answer>(Answer.class, osList, c_3.getRealm$realm());
            return d;
        }
    }

    /**
     * Replaces the answers links. During construction the call is skipped when defaults are not
     * accepted or "answers" is excluded, and an unmanaged list is rebuilt with each unmanaged
     * element copied into the realm. Construction-time and later calls then share the write below,
     * which stores row indices in the OsList.
     */
    @Override
    public void realmSet$answers(RealmList<Answer> value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("answers")) {
                return;
            }
            // Example: an unmanaged list [managed A1, unmanaged A2, null] becomes [A1, copy of A2
            // in this realm, null]; a managed list is used as given without copying any element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                final RealmList<Answer> original = value;
                value = new RealmList<Answer>();
                for (Answer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // No return ends the construction block, so construction-time calls also reach this write;
        // only the earlier guards stop them.
        c_3.getRealm$realm().checkIfValid();
        OsList osList = c_3.getRow$realm().getModelList(b.e);
        // Equal sizes overwrite links in place with setRow, otherwise the list is emptied with
        // removeAll and refilled with addRow. Example: 3 stored links and a 3-element value give
        // three setRow calls; 3 stored and 2 given give removeAll and two addRow calls; null
        // empties the list and returns.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Answer linkedObject = value.get(i);
                // Each element must pass checkValidObject before its row index is taken through
                // the RealmObjectProxy cast, so anything that check rejects is never linked.
                c_3.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Answer linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns null for an empty link; otherwise asks the realm for a Pointer at the linked row
     * index, passing false and an empty exclusion list, the same two values this class uses when
     * it wraps existing rows.
     */
    @Override
    public Pointer realmGet$createdBy() {
        c_3.getRealm$realm().checkIfValid();
        if (c_3.getRow$realm().isNullLink(b.f)) {
            return null;
        }
        return c_3.getRealm$realm().get(Pointer.class, c_3.getRow$realm().getLink(b.f), false, Collections.<String>emptyList());
    }

    /**
     * Single-link setter. During construction it honours acceptDefaultValue and the "createdBy"
     * exclusion, copies an unmanaged Pointer into the realm first, then either nullifies the link
     * or writes the target row index through the Table with the default flag. After construction
     * it validates the realm and uses nullifyLink or setLink on the Row.
     */
    @Override
    public void realmSet$createdBy(Pointer value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("createdBy")) {
                return;
            }
            // An unmanaged value has no row to point at, so copyToRealm supplies a managed copy
            // whose row index can be stored.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.nullifyLink(b.f);
                return;
            }
            // checkValidObject runs even on a freshly copied value, so a target it rejects is
            // never linked.
            c_3.checkValidObject(value);
            row.getTable().setLink(b.f, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().nullifyLink(b.f);
        } else {
            c_3.checkValidObject(value);
            c_3.getRow$realm().setLink(b.f, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same null-link handling as realmGet$createdBy, for the TimeZone link in column g.
     */
    @Override
    public TimeZone realmGet$timeZone() {
        c_3.getRealm$realm().checkIfValid();
        if (c_3.getRow$realm().isNullLink(b.g)) {
            return null;
        }
        return c_3.getRealm$realm().get(TimeZone.class, c_3.getRow$realm().getLink(b.g), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$createdBy for the timeZone link, with "timeZone" as the exclusion name.
     */
    @Override
    public void realmSet$timeZone(TimeZone value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("timeZone")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.nullifyLink(b.g);
                return;
            }
            c_3.checkValidObject(value);
            row.getTable().setLink(b.g, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().nullifyLink(b.g);
        } else {
            c_3.checkValidObject(value);
            c_3.getRow$realm().setLink(b.g, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Nullable string column h; no null substitution happens here, toString supplies "null" when
     * printing.
     */
    @Override
    public String realmGet$ip() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.h);
    }

    /**
     * Nullable string setter with the same two paths as realmSet$objectId, for column h.
     */
    @Override
    public void realmSet$ip(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.h, row.getIndex(), true);
            } else {
                row.getTable().setString(b.h, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.h);
        } else {
            c_3.getRow$realm().setString(b.h, value);
        }
    }

    @Override
    public String realmGet$client() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.i);
    }

    /**
     * Same nullable string pattern for column i.
     */
    @Override
    public void realmSet$client(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.i, row.getIndex(), true);
            } else {
                row.getTable().setString(b.i, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.i);
        } else {
            c_3.getRow$realm().setString(b.i, value);
        }
    }

    @Override
    public String realmGet$username() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.j);
    }

    /**
     * username is declared required, so null is refused with IllegalArgumentException on both
     * paths. The acceptDefaultValue check comes first, though: during construction with defaults
     * not accepted, a null is silently dropped instead of throwing.
     */
    @Override
    public void realmSet$username(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'username' to null.");
            }
            row.getTable().setString(b.j, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'username' to null.");
        }
        c_3.getRow$realm().setString(b.j, value);
    }

    /**
     * Cached in e; behaves like realmGet$answers for the VisibilityStatus link list in column k.
     */
    @Override
    public RealmList<VisibilityStatus> realmGet$visibilityStatus() {
        c_3.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = c_3.getRow$realm().getModelList(b.k);
            e = new RealmList<VisibilityStatus>(VisibilityStatus.class, osList, c_3.getRealm$realm());
            return e;
        }
    }

    /**
     * Same replace logic as realmSet$answers, for VisibilityStatus elements, column k and the
     * "visibilityStatus" exclusion name.
     */
    @Override
    public void realmSet$visibilityStatus(RealmList<VisibilityStatus> value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("visibilityStatus")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                final RealmList<VisibilityStatus> original = value;
                value = new RealmList<VisibilityStatus>();
                for (VisibilityStatus item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        c_3.getRealm$realm().checkIfValid();
        OsList osList = c_3.getRow$realm().getModelList(b.k);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VisibilityStatus linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VisibilityStatus linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public String realmGet$note() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.l);
    }

    /**
     * Nullable string setter for column l, following the objectId pattern.
     */
    @Override
    public void realmSet$note(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.l, row.getIndex(), true);
            } else {
                row.getTable().setString(b.l, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.l);
        } else {
            c_3.getRow$realm().setString(b.l, value);
        }
    }

    /**
     * Cached in f; a live list of Text links in column m, built on first use.
     */
    @Override
    public RealmList<Text> realmGet$flagNote() {
        c_3.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (f != null) {
            return f;
        } else {
            OsList osList = c_3.getRow$realm().getModelList(b.m);
            f = new RealmList<Text>(Text.class, osList, c_3.getRealm$realm());
            return f;
        }
    }

    /**
     * Same replace logic as realmSet$answers for Text elements; note that flagNote is a link list,
     * not a string like note.
     */
    @Override
    public void realmSet$flagNote(RealmList<Text> value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("flagNote")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                final RealmList<Text> original = value;
                value = new RealmList<Text>();
                for (Text item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        c_3.getRealm$realm().checkIfValid();
        OsList osList = c_3.getRow$realm().getModelList(b.m);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Text linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Text linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Null-aware single-link getter for AppVersion in column n.
     */
    @Override
    public AppVersion realmGet$appVersion() {
        c_3.getRealm$realm().checkIfValid();
        if (c_3.getRow$realm().isNullLink(b.n)) {
            return null;
        }
        return c_3.getRealm$realm().get(AppVersion.class, c_3.getRow$realm().getLink(b.n), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$createdBy for the appVersion link, with "appVersion" as the exclusion name.
     */
    @Override
    public void realmSet$appVersion(AppVersion value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("appVersion")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.nullifyLink(b.n);
                return;
            }
            c_3.checkValidObject(value);
            row.getTable().setLink(b.n, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().nullifyLink(b.n);
        } else {
            c_3.checkValidObject(value);
            c_3.getRow$realm().setLink(b.n, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Stored as a nullable string rather than a Date, so no date conversion applies here or in the
     * JSON path; the same holds for the three OnDeviceAt fields.
     */
    @Override
    public String realmGet$syncedFromDeviceAt() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.o);
    }

    @Override
    public void realmSet$syncedFromDeviceAt(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.o, row.getIndex(), true);
            } else {
                row.getTable().setString(b.o, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.o);
        } else {
            c_3.getRow$realm().setString(b.o, value);
        }
    }

    /**
     * The column is an INTEGER read as long and narrowed to int, which keeps the low 32 bits: a
     * stored 4294967297 would read back as 1. Values written through realmSet$versionNumber are
     * ints, so they round-trip unchanged.
     */
    @Override
    public int realmGet$versionNumber() {
        c_3.getRealm$realm().checkIfValid();
        return (int) c_3.getRow$realm().getLong(b.p);
    }

    /**
     * versionNumber is required and primitive, so there is no null branch; the int widens to long
     * for setLong on both paths.
     */
    @Override
    public void realmSet$versionNumber(int value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setLong(b.p, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setLong(b.p, value);
    }

    /**
     * Same long-to-int narrowing as realmGet$versionNumber, for column q.
     */
    @Override
    public int realmGet$lastSyncedVersionNumber() {
        c_3.getRealm$realm().checkIfValid();
        return (int) c_3.getRow$realm().getLong(b.q);
    }

    /**
     * Primitive setter like realmSet$versionNumber, writing column q.
     */
    @Override
    public void realmSet$lastSyncedVersionNumber(int value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setLong(b.q, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setLong(b.q, value);
    }

    /**
     * Null-aware single-link getter for FormRevision in column r.
     */
    @Override
    public FormRevision realmGet$formRevision() {
        c_3.getRealm$realm().checkIfValid();
        if (c_3.getRow$realm().isNullLink(b.r)) {
            return null;
        }
        return c_3.getRealm$realm().get(FormRevision.class, c_3.getRow$realm().getLink(b.r), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$createdBy for the formRevision link, with "formRevision" as the exclusion
     * name.
     */
    @Override
    public void realmSet$formRevision(FormRevision value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("formRevision")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.nullifyLink(b.r);
                return;
            }
            c_3.checkValidObject(value);
            row.getTable().setLink(b.r, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().nullifyLink(b.r);
        } else {
            c_3.checkValidObject(value);
            c_3.getRow$realm().setLink(b.r, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Required boolean column read directly with no null check, since the schema declares it
     * required.
     */
    @Override
    public boolean realmGet$isEdited() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.s);
    }

    /**
     * Boolean setters follow the same two paths with setBoolean and no null branch; during
     * construction they still obey acceptDefaultValue.
     */
    @Override
    public void realmSet$isEdited(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.s, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.s, value);
    }

    /**
     * Required boolean in column t, read like isEdited.
     */
    @Override
    public boolean realmGet$isPreviousEditedState() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.t);
    }

    @Override
    public void realmSet$isPreviousEditedState(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.t, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.t, value);
    }

    @Override
    public boolean realmGet$isPreviousEditedSyncState() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.u);
    }

    /**
     * Boolean setter for column u, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isPreviousEditedSyncState(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.u, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.u, value);
    }

    @Override
    public boolean realmGet$isEditing() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.v);
    }

    /**
     * Boolean setter for column v, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isEditing(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.v, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.v, value);
    }

    @Override
    public boolean realmGet$isEditedSyncState() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.w);
    }

    /**
     * Boolean setter for column w, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isEditedSyncState(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.w, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.w, value);
    }

    @Override
    public String realmGet$deviceId() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.x);
    }

    /**
     * deviceId is required: null throws IllegalArgumentException, except during construction with
     * defaults not accepted, where the call returns before the null check.
     */
    @Override
    public void realmSet$deviceId(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceId' to null.");
            }
            row.getTable().setString(b.x, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deviceId' to null.");
        }
        c_3.getRow$realm().setString(b.x, value);
    }

    @Override
    public boolean realmGet$isActive() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.y);
    }

    /**
     * Boolean setter for column y, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isActive(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.y, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.y, value);
    }

    /**
     * Required string column z; toString appends it without a null substitute.
     */
    @Override
    public String realmGet$state() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.z);
    }

    /**
     * Required string setter with the same null rule and check order as realmSet$username.
     */
    @Override
    public void realmSet$state(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            }
            row.getTable().setString(b.z, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
        }
        c_3.getRow$realm().setString(b.z, value);
    }

    @Override
    public String realmGet$formId() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.A);
    }

    /**
     * Required string setter for column A, following realmSet$username.
     */
    @Override
    public void realmSet$formId(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
            }
            row.getTable().setString(b.A, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
        }
        c_3.getRow$realm().setString(b.A, value);
    }

    @Override
    public String realmGet$internetStatus() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.B);
    }

    /**
     * Nullable string setter for column B, following the objectId pattern.
     */
    @Override
    public void realmSet$internetStatus(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.B, row.getIndex(), true);
            } else {
                row.getTable().setString(b.B, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.B);
        } else {
            c_3.getRow$realm().setString(b.B, value);
        }
    }

    @Override
    public String realmGet$createdOnDeviceAt() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.C);
    }

    /**
     * Nullable string setter for column C; the value is stored as given, with no date parsing.
     */
    @Override
    public void realmSet$createdOnDeviceAt(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.C, row.getIndex(), true);
            } else {
                row.getTable().setString(b.C, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.C);
        } else {
            c_3.getRow$realm().setString(b.C, value);
        }
    }

    @Override
    public String realmGet$submittedOnDeviceAt() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.D);
    }

    /**
     * Nullable string setter for column D, following the objectId pattern.
     */
    @Override
    public void realmSet$submittedOnDeviceAt(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.D, row.getIndex(), true);
            } else {
                row.getTable().setString(b.D, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.D);
        } else {
            c_3.getRow$realm().setString(b.D, value);
        }
    }

    @Override
    public String realmGet$lastModifiedOnDeviceAt() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.E);
    }

    /**
     * Nullable string setter for column E, following the objectId pattern.
     */
    @Override
    public void realmSet$lastModifiedOnDeviceAt(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.E, row.getIndex(), true);
            } else {
                row.getTable().setString(b.E, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.E);
        } else {
            c_3.getRow$realm().setString(b.E, value);
        }
    }

    @Override
    public String realmGet$formTitle() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.F);
    }

    /**
     * Required string setter for column F, following realmSet$username.
     */
    @Override
    public void realmSet$formTitle(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formTitle' to null.");
            }
            row.getTable().setString(b.F, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'formTitle' to null.");
        }
        c_3.getRow$realm().setString(b.F, value);
    }

    @Override
    public boolean realmGet$isSyncState() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.G);
    }

    /**
     * Boolean setter for column G, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isSyncState(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.G, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.G, value);
    }

    @Override
    public boolean realmGet$isBackedUp() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.H);
    }

    /**
     * Boolean setter for column H, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isBackedUp(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.H, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.H, value);
    }

    @Override
    public boolean realmGet$isBackupSynced() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.I);
    }

    /**
     * Boolean setter for column I, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isBackupSynced(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.I, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.I, value);
    }

    @Override
    public boolean realmGet$isRestored() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.J);
    }

    /**
     * Boolean setter for column J, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isRestored(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.J, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.J, value);
    }

    @Override
    public boolean realmGet$isSyncing() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.K);
    }

    /**
     * Boolean setter for column K, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isSyncing(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.K, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.K, value);
    }

    @Override
    public boolean realmGet$isTried() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.L);
    }

    /**
     * Boolean setter for column L, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isTried(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.L, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.L, value);
    }

    /**
     * Cached in g; a live list of MonitorVisibility links in column M.
     */
    @Override
    public RealmList<MonitorVisibility> realmGet$monitorVisibility() {
        c_3.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (g != null) {
            return g;
        } else {
            OsList osList = c_3.getRow$realm().getModelList(b.M);
            g = new RealmList<MonitorVisibility>(MonitorVisibility.class, osList, c_3.getRealm$realm());
            return g;
        }
    }

    /**
     * Same replace logic as realmSet$answers for MonitorVisibility elements and the
     * "monitorVisibility" exclusion name.
     */
    @Override
    public void realmSet$monitorVisibility(RealmList<MonitorVisibility> value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("monitorVisibility")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                final RealmList<MonitorVisibility> original = value;
                value = new RealmList<MonitorVisibility>();
                for (MonitorVisibility item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        c_3.getRealm$realm().checkIfValid();
        OsList osList = c_3.getRow$realm().getModelList(b.M);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MonitorVisibility linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MonitorVisibility linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public String realmGet$accessBy() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.N);
    }

    /**
     * Nullable string setter for column N, following the objectId pattern.
     */
    @Override
    public void realmSet$accessBy(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.N, row.getIndex(), true);
            } else {
                row.getTable().setString(b.N, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.N);
        } else {
            c_3.getRow$realm().setString(b.N, value);
        }
    }

    @Override
    public String realmGet$responseParentId() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.O);
    }

    /**
     * Nullable string setter for column O; the value is a plain string, not a link to another
     * Response row.
     */
    @Override
    public void realmSet$responseParentId(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.O, row.getIndex(), true);
            } else {
                row.getTable().setString(b.O, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.O);
        } else {
            c_3.getRow$realm().setString(b.O, value);
        }
    }

    @Override
    public String realmGet$responseFamilyId() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.P);
    }

    /**
     * Nullable string setter for column P, following the objectId pattern.
     */
    @Override
    public void realmSet$responseFamilyId(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.P, row.getIndex(), true);
            } else {
                row.getTable().setString(b.P, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.P);
        } else {
            c_3.getRow$realm().setString(b.P, value);
        }
    }

    @Override
    public String realmGet$resurveyMetaId() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.Q);
    }

    /**
     * Nullable string setter for column Q; it is separate from the resurveyMeta link list and is
     * not kept in step with it by this class.
     */
    @Override
    public void realmSet$resurveyMetaId(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.Q, row.getIndex(), true);
            } else {
                row.getTable().setString(b.Q, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.Q);
        } else {
            c_3.getRow$realm().setString(b.Q, value);
        }
    }

    /**
     * Cached in h; a live list of ResponseTeams links in column R.
     */
    @Override
    public RealmList<ResponseTeams> realmGet$teams() {
        c_3.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (h != null) {
            return h;
        } else {
            OsList osList = c_3.getRow$realm().getModelList(b.R);
            h = new RealmList<ResponseTeams>(ResponseTeams.class, osList, c_3.getRealm$realm());
            return h;
        }
    }

    /**
     * Same replace logic as realmSet$answers for ResponseTeams elements and the "teams" exclusion
     * name.
     */
    @Override
    public void realmSet$teams(RealmList<ResponseTeams> value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("teams")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                final RealmList<ResponseTeams> original = value;
                value = new RealmList<ResponseTeams>();
                for (ResponseTeams item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        c_3.getRealm$realm().checkIfValid();
        OsList osList = c_3.getRow$realm().getModelList(b.R);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ResponseTeams linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ResponseTeams linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached in i; a live list of ResurveyMeta links in column S.
     */
    @Override
    public RealmList<ResurveyMeta> realmGet$resurveyMeta() {
        c_3.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (i != null) {
            return i;
        } else {
            OsList osList = c_3.getRow$realm().getModelList(b.S);
            i = new RealmList<ResurveyMeta>(ResurveyMeta.class, osList, c_3.getRealm$realm());
            return i;
        }
    }

    /**
     * Same replace logic as realmSet$answers for ResurveyMeta elements and the "resurveyMeta"
     * exclusion name.
     */
    @Override
    public void realmSet$resurveyMeta(RealmList<ResurveyMeta> value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("resurveyMeta")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                final RealmList<ResurveyMeta> original = value;
                value = new RealmList<ResurveyMeta>();
                for (ResurveyMeta item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        c_3.getRealm$realm().checkIfValid();
        OsList osList = c_3.getRow$realm().getModelList(b.S);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ResurveyMeta linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ResurveyMeta linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public String realmGet$audioAudit() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.T);
    }

    /**
     * Nullable string setter for column T, following the objectId pattern.
     */
    @Override
    public void realmSet$audioAudit(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.T, row.getIndex(), true);
            } else {
                row.getTable().setString(b.T, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.T);
        } else {
            c_3.getRow$realm().setString(b.T, value);
        }
    }

    /**
     * Cached in j; a live list of ResponseMeta links in column U.
     */
    @Override
    public RealmList<ResponseMeta> realmGet$meta() {
        c_3.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (j != null) {
            return j;
        } else {
            OsList osList = c_3.getRow$realm().getModelList(b.U);
            j = new RealmList<ResponseMeta>(ResponseMeta.class, osList, c_3.getRealm$realm());
            return j;
        }
    }

    /**
     * Same replace logic as realmSet$answers for ResponseMeta elements and the "meta" exclusion
     * name.
     */
    @Override
    public void realmSet$meta(RealmList<ResponseMeta> value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("meta")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                final RealmList<ResponseMeta> original = value;
                value = new RealmList<ResponseMeta>();
                for (ResponseMeta item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        c_3.getRealm$realm().checkIfValid();
        OsList osList = c_3.getRow$realm().getModelList(b.U);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ResponseMeta linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ResponseMeta linkedObject = value.get(i);
                c_3.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Links to the same Pointer class as createdBy but through its own column V, so the two links
     * are independent.
     */
    @Override
    public Pointer realmGet$organization() {
        c_3.getRealm$realm().checkIfValid();
        if (c_3.getRow$realm().isNullLink(b.V)) {
            return null;
        }
        return c_3.getRealm$realm().get(Pointer.class, c_3.getRow$realm().getLink(b.V), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$createdBy for column V, with "organization" as the exclusion name.
     */
    @Override
    public void realmSet$organization(Pointer value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c_3.getExcludeFields$realm().contains("organization")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) c_3.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.nullifyLink(b.V);
                return;
            }
            c_3.checkValidObject(value);
            row.getTable().setLink(b.V, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().nullifyLink(b.V);
        } else {
            c_3.checkValidObject(value);
            c_3.getRow$realm().setLink(b.V, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public boolean realmGet$isDeleted() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.W);
    }

    /**
     * Boolean setter for column W, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.W, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.W, value);
    }

    @Override
    public boolean realmGet$isFlagged() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.X);
    }

    /**
     * Boolean setter for column X, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isFlagged(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.X, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.X, value);
    }

    @Override
    public boolean realmGet$isSampleResponse() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getBoolean(b.Y);
    }

    /**
     * Boolean setter for column Y, same shape as realmSet$isEdited.
     */
    @Override
    public void realmSet$isSampleResponse(boolean value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            row.getTable().setBoolean(b.Y, row.getIndex(), value, true);
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        c_3.getRow$realm().setBoolean(b.Y, value);
    }

    @Override
    public String realmGet$phone() {
        c_3.getRealm$realm().checkIfValid();
        return c_3.getRow$realm().getString(b.Z);
    }

    /**
     * Nullable string setter for column Z, the last key in a_2.
     */
    @Override
    public void realmSet$phone(String value) {
        if (c_3.isUnderConstruction()) {
            if (!c_3.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c_3.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.Z, row.getIndex(), true);
            } else {
                row.getTable().setString(b.Z, row.getIndex(), value, true);
            }
            return;
        }
        c_3.getRealm$realm().checkIfValid();
        if (value == null) {
            c_3.getRow$realm().setNull(b.Z);
        } else {
            c_3.getRow$realm().setString(b.Z, value);
        }
    }

    /**
     * Declares the "Response" object schema with 52 persisted properties and 0 computed ones,
     * matching the 52 keys in a_2. For addPersistedProperty the three booleans mark primary key,
     * indexed and required; a required property is what the matching setter enforces by rejecting
     * null. Link properties name their target class and use OBJECT for one link or LIST for many.
     */
    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Response", 52, 0);
        // The only property with primary key and index set, and it is not required, so a null key
        // is allowed.
        builder.addPersistedProperty("responseId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("objectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.DATE, false, false, false);
        // List of links to Answer, accessed through an OsList in realmGet$answers.
        builder.addPersistedLinkProperty("answers", RealmFieldType.LIST, "Answer");
        // Single link to Pointer; organization links to the same class in a separate column.
        builder.addPersistedLinkProperty("createdBy", RealmFieldType.OBJECT, "Pointer");
        builder.addPersistedLinkProperty("timeZone", RealmFieldType.OBJECT, "TimeZone");
        builder.addPersistedProperty("ip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("client", RealmFieldType.STRING, false, false, false);
        // First required string; the required flag here matches the IllegalArgumentException
        // thrown by realmSet$username on null.
        builder.addPersistedProperty("username", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("visibilityStatus", RealmFieldType.LIST, "VisibilityStatus");
        builder.addPersistedProperty("note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("flagNote", RealmFieldType.LIST, "Text");
        builder.addPersistedLinkProperty("appVersion", RealmFieldType.OBJECT, "AppVersion");
        builder.addPersistedProperty("syncedFromDeviceAt", RealmFieldType.STRING, false, false, false);
        // Required INTEGER; the JSON path throws on a null versionNumber before reaching the
        // setter.
        builder.addPersistedProperty("versionNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("lastSyncedVersionNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("formRevision", RealmFieldType.OBJECT, "FormRevision");
        // Required BOOLEAN; every boolean property in this schema is required, which is why their
        // getters have no null branch.
        builder.addPersistedProperty("isEdited", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isPreviousEditedState", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isPreviousEditedSyncState", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isEditing", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isEditedSyncState", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("deviceId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("state", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("formId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("internetStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdOnDeviceAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("submittedOnDeviceAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastModifiedOnDeviceAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("formTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isSyncState", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isBackedUp", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isBackupSynced", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isRestored", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isSyncing", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isTried", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("monitorVisibility", RealmFieldType.LIST, "MonitorVisibility");
        builder.addPersistedProperty("accessBy", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("responseParentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("responseFamilyId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("resurveyMetaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("teams", RealmFieldType.LIST, "ResponseTeams");
        builder.addPersistedLinkProperty("resurveyMeta", RealmFieldType.LIST, "ResurveyMeta");
        builder.addPersistedProperty("audioAudit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("meta", RealmFieldType.LIST, "ResponseMeta");
        builder.addPersistedLinkProperty("organization", RealmFieldType.OBJECT, "Pointer");
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isFlagged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isSampleResponse", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("phone", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once by b() at class initialisation.
     */
    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Builds a fresh a_2 against the given schema on each call, resolving all 52 keys by name.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates or updates a Response from JSON. With update true, a row whose responseId matches
     * the JSON value is wrapped in a new proxy; otherwise a new object is created with the key
     * from JSON, which must then be present. After that, each key present in the JSON is applied
     * through its setter and absent keys leave the field as it was. Nested objects and array
     * elements go to the related type's method with the same update flag.
     */
    public static Response a(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 12 equals the number of relation keys that can be added below: answers,
        // createdBy, timeZone, visibilityStatus, flagNote, appVersion, formRevision,
        // monitorVisibility, teams, resurveyMeta, meta and organization.
        final ArrayList<String> excludeFields = new ArrayList<String>(12);
        fw obj = null;
        if (update) {
            Table table = realm.getTable(Response.class);
            // The key column comes from the realm's own schema column info, since no proxy and
            // hence no b exists yet in this static method.
            long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(Response.class)).a;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so JSON without responseId
            // searches for a row with a null key; if none exists, the creation branch below throws
            // because the key is absent.
            if (json.isNull("responseId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("responseId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread context carries the row to the proxy; clear() in finally keeps a
                // failed construction from leaving that row in place for the next proxy built on
                // this thread.
                final BaseRealm.RealmThreadContext objectContext = BaseRealm.threadContext.get();
                try {
                    // acceptDefaultValue is false here, so setter calls during this proxy's
                    // construction cannot overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Response.class), false, Collections.<String> emptyList());
                    obj = new fw();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; relation keys present in the JSON are
        // excluded from creation so the JSON values are the only ones written into them.
        if (obj == null) {
            if (json.has("answers")) {
                excludeFields.add("answers");
            }
            if (json.has("createdBy")) {
                excludeFields.add("createdBy");
            }
            if (json.has("timeZone")) {
                excludeFields.add("timeZone");
            }
            if (json.has("visibilityStatus")) {
                excludeFields.add("visibilityStatus");
            }
            if (json.has("flagNote")) {
                excludeFields.add("flagNote");
            }
            if (json.has("appVersion")) {
                excludeFields.add("appVersion");
            }
            if (json.has("formRevision")) {
                excludeFields.add("formRevision");
            }
            if (json.has("monitorVisibility")) {
                excludeFields.add("monitorVisibility");
            }
            if (json.has("teams")) {
                excludeFields.add("teams");
            }
            if (json.has("resurveyMeta")) {
                excludeFields.add("resurveyMeta");
            }
            if (json.has("meta")) {
                excludeFields.add("meta");
            }
            if (json.has("organization")) {
                excludeFields.add("organization");
            }
            // The primary key goes to createObjectInternal rather than to realmSet$responseId,
            // which ignores it during construction and refuses it afterwards; a JSON null becomes
            // a null key.
            if (json.has("responseId")) {
                if (json.isNull("responseId")) {
                    obj = (fw) realm.createObjectInternal(Response.class, null, true, excludeFields);
                } else {
                    obj = (fw) realm.createObjectInternal(Response.class, json.getString("responseId"), true, excludeFields);
                }
            } else {
                // Creation cannot proceed without a primary key, so a missing responseId throws
                // even though every other key is optional.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'responseId'.");
            }
        }
        // All following writes go through objProxy, whether obj wraps an existing row or a new
        // one.
        final fx objProxy = (fx) obj;
        // Example of the per-key rule: {"objectId": null} clears the cell, {"objectId": "x"}
        // stores "x", and no objectId key leaves the stored value untouched.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                objProxy.realmSet$objectId(null);
            } else {
                objProxy.realmSet$objectId(json.getString("objectId"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate; any other value is read
                // with getLong and taken as milliseconds since the epoch, so 0 gives the epoch
                // instant itself.
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                // Same string-or-number timestamp handling as createdAt.
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // A JSON null empties the list through realmSet$answers(null). An array first clears the
        // managed list, then appends the Answer that aw.a returns for each element, so the array
        // replaces the previous contents instead of merging with them.
        if (json.has("answers")) {
            if (json.isNull("answers")) {
                objProxy.realmSet$answers(null);
            } else {
                objProxy.realmGet$answers().clear();
                JSONArray array = json.getJSONArray("answers");
                for (int i = 0; i < array.length(); i++) {
                    Answer item = aw.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$answers().add(item);
                }
            }
        }
        if (json.has("createdBy")) {
            if (json.isNull("createdBy")) {
                objProxy.realmSet$createdBy(null);
            } else {
                // The nested object goes to ey.a with the same update flag, and the returned
                // Pointer is linked.
                Pointer createdByObj = ey.a(realm, json.getJSONObject("createdBy"), update);
                objProxy.realmSet$createdBy(createdByObj);
            }
        }
        if (json.has("timeZone")) {
            if (json.isNull("timeZone")) {
                objProxy.realmSet$timeZone(null);
            } else {
                // The nested object goes to hm.a with the same update flag, and the returned
                // TimeZone is linked.
                TimeZone timeZoneObj = hm.a(realm, json.getJSONObject("timeZone"), update);
                objProxy.realmSet$timeZone(timeZoneObj);
            }
        }
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                objProxy.realmSet$ip(null);
            } else {
                objProxy.realmSet$ip(json.getString("ip"));
            }
        }
        if (json.has("client")) {
            if (json.isNull("client")) {
                objProxy.realmSet$client(null);
            } else {
                objProxy.realmSet$client(json.getString("client"));
            }
        }
        if (json.has("username")) {
            // Null is forwarded rather than rejected here; realmSet$username then refuses it with
            // IllegalArgumentException because the column is required.
            if (json.isNull("username")) {
                objProxy.realmSet$username(null);
            } else {
                objProxy.realmSet$username(json.getString("username"));
            }
        }
        if (json.has("visibilityStatus")) {
            if (json.isNull("visibilityStatus")) {
                objProxy.realmSet$visibilityStatus(null);
            } else {
                objProxy.realmGet$visibilityStatus().clear();
                JSONArray array = json.getJSONArray("visibilityStatus");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element goes to hy.a; the list is cleared first, as with answers.
                    VisibilityStatus item = hy.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$visibilityStatus().add(item);
                }
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                objProxy.realmSet$note(null);
            } else {
                objProxy.realmSet$note(json.getString("note"));
            }
        }
        if (json.has("flagNote")) {
            if (json.isNull("flagNote")) {
                objProxy.realmSet$flagNote(null);
            } else {
                objProxy.realmGet$flagNote().clear();
                JSONArray array = json.getJSONArray("flagNote");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element goes to hk.a; the list is cleared first, as with answers.
                    Text item = hk.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$flagNote().add(item);
                }
            }
        }
        if (json.has("appVersion")) {
            if (json.isNull("appVersion")) {
                objProxy.realmSet$appVersion(null);
            } else {
                // The nested object goes to ay.a and the returned AppVersion is linked.
                AppVersion appVersionObj = ay.a(realm, json.getJSONObject("appVersion"), update);
                objProxy.realmSet$appVersion(appVersionObj);
            }
        }
        if (json.has("syncedFromDeviceAt")) {
            if (json.isNull("syncedFromDeviceAt")) {
                objProxy.realmSet$syncedFromDeviceAt(null);
            } else {
                objProxy.realmSet$syncedFromDeviceAt(json.getString("syncedFromDeviceAt"));
            }
        }
        // Primitive fields cannot hold null, so a JSON null is refused here with
        // IllegalArgumentException; otherwise getInt supplies the value.
        if (json.has("versionNumber")) {
            if (json.isNull("versionNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'versionNumber' to null.");
            } else {
                objProxy.realmSet$versionNumber(json.getInt("versionNumber"));
            }
        }
        if (json.has("lastSyncedVersionNumber")) {
            if (json.isNull("lastSyncedVersionNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastSyncedVersionNumber' to null.");
            } else {
                objProxy.realmSet$lastSyncedVersionNumber(json.getInt("lastSyncedVersionNumber"));
            }
        }
        if (json.has("formRevision")) {
            if (json.isNull("formRevision")) {
                objProxy.realmSet$formRevision(null);
            } else {
                // The nested object goes to dg.a and the returned FormRevision is linked.
                FormRevision formRevisionObj = dg.a(realm, json.getJSONObject("formRevision"), update);
                objProxy.realmSet$formRevision(formRevisionObj);
            }
        }
        // Boolean keys follow the same rule as the integers: null throws here, otherwise
        // getBoolean supplies the value.
        if (json.has("isEdited")) {
            if (json.isNull("isEdited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEdited' to null.");
            } else {
                objProxy.realmSet$isEdited(json.getBoolean("isEdited"));
            }
        }
        if (json.has("isPreviousEditedState")) {
            if (json.isNull("isPreviousEditedState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPreviousEditedState' to null.");
            } else {
                objProxy.realmSet$isPreviousEditedState(json.getBoolean("isPreviousEditedState"));
            }
        }
        if (json.has("isPreviousEditedSyncState")) {
            if (json.isNull("isPreviousEditedSyncState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPreviousEditedSyncState' to null.");
            } else {
                objProxy.realmSet$isPreviousEditedSyncState(json.getBoolean("isPreviousEditedSyncState"));
            }
        }
        if (json.has("isEditing")) {
            if (json.isNull("isEditing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEditing' to null.");
            } else {
                objProxy.realmSet$isEditing(json.getBoolean("isEditing"));
            }
        }
        if (json.has("isEditedSyncState")) {
            if (json.isNull("isEditedSyncState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEditedSyncState' to null.");
            } else {
                objProxy.realmSet$isEditedSyncState(json.getBoolean("isEditedSyncState"));
            }
        }
        // deviceId is a required string, but unlike the primitives the null check is left to
        // realmSet$deviceId, which throws.
        if (json.has("deviceId")) {
            if (json.isNull("deviceId")) {
                objProxy.realmSet$deviceId(null);
            } else {
                objProxy.realmSet$deviceId(json.getString("deviceId"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive(json.getBoolean("isActive"));
            }
        }
        // Same as deviceId: a JSON null reaches the setter, which throws for the required state
        // column.
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state(json.getString("state"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                objProxy.realmSet$formId(null);
            } else {
                objProxy.realmSet$formId(json.getString("formId"));
            }
        }
        if (json.has("internetStatus")) {
            if (json.isNull("internetStatus")) {
                objProxy.realmSet$internetStatus(null);
            } else {
                objProxy.realmSet$internetStatus(json.getString("internetStatus"));
            }
        }
        if (json.has("createdOnDeviceAt")) {
            if (json.isNull("createdOnDeviceAt")) {
                objProxy.realmSet$createdOnDeviceAt(null);
            } else {
                objProxy.realmSet$createdOnDeviceAt(json.getString("createdOnDeviceAt"));
            }
        }
        if (json.has("submittedOnDeviceAt")) {
            if (json.isNull("submittedOnDeviceAt")) {
                objProxy.realmSet$submittedOnDeviceAt(null);
            } else {
                objProxy.realmSet$submittedOnDeviceAt(json.getString("submittedOnDeviceAt"));
            }
        }
        if (json.has("lastModifiedOnDeviceAt")) {
            if (json.isNull("lastModifiedOnDeviceAt")) {
                objProxy.realmSet$lastModifiedOnDeviceAt(null);
            } else {
                objProxy.realmSet$lastModifiedOnDeviceAt(json.getString("lastModifiedOnDeviceAt"));
            }
        }
        // Same as deviceId for the required formTitle column.
        if (json.has("formTitle")) {
            if (json.isNull("formTitle")) {
                objProxy.realmSet$formTitle(null);
            } else {
                objProxy.realmSet$formTitle(json.getString("formTitle"));
            }
        }
        if (json.has("isSyncState")) {
            if (json.isNull("isSyncState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSyncState' to null.");
            } else {
                objProxy.realmSet$isSyncState(json.getBoolean("isSyncState"));
            }
        }
        if (json.has("isBackedUp")) {
            if (json.isNull("isBackedUp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBackedUp' to null.");
            } else {
                objProxy.realmSet$isBackedUp(json.getBoolean("isBackedUp"));
            }
        }
        if (json.has("isBackupSynced")) {
            if (json.isNull("isBackupSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBackupSynced' to null.");
            } else {
                objProxy.realmSet$isBackupSynced(json.getBoolean("isBackupSynced"));
            }
        }
        if (json.has("isRestored")) {
            if (json.isNull("isRestored")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRestored' to null.");
            } else {
                objProxy.realmSet$isRestored(json.getBoolean("isRestored"));
            }
        }
        if (json.has("isSyncing")) {
            if (json.isNull("isSyncing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSyncing' to null.");
            } else {
                objProxy.realmSet$isSyncing(json.getBoolean("isSyncing"));
            }
        }
        if (json.has("isTried")) {
            if (json.isNull("isTried")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTried' to null.");
            } else {
                objProxy.realmSet$isTried(json.getBoolean("isTried"));
            }
        }
        // Each array element goes to em.a; the list is cleared first, as with answers.
        if (json.has("monitorVisibility")) {
            if (json.isNull("monitorVisibility")) {
                objProxy.realmSet$monitorVisibility(null);
            } else {
                objProxy.realmGet$monitorVisibility().clear();
                JSONArray array = json.getJSONArray("monitorVisibility");
                for (int i = 0; i < array.length(); i++) {
                    MonitorVisibility item = em.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$monitorVisibility().add(item);
                }
            }
        }
        if (json.has("accessBy")) {
            if (json.isNull("accessBy")) {
                objProxy.realmSet$accessBy(null);
            } else {
                objProxy.realmSet$accessBy(json.getString("accessBy"));
            }
        }
        if (json.has("responseParentId")) {
            if (json.isNull("responseParentId")) {
                objProxy.realmSet$responseParentId(null);
            } else {
                objProxy.realmSet$responseParentId(json.getString("responseParentId"));
            }
        }
        if (json.has("responseFamilyId")) {
            if (json.isNull("responseFamilyId")) {
                objProxy.realmSet$responseFamilyId(null);
            } else {
                objProxy.realmSet$responseFamilyId(json.getString("responseFamilyId"));
            }
        }
        if (json.has("resurveyMetaId")) {
            if (json.isNull("resurveyMetaId")) {
                objProxy.realmSet$resurveyMetaId(null);
            } else {
                objProxy.realmSet$resurveyMetaId(json.getString("resurveyMetaId"));
            }
        }
        // Each array element goes to fy.a; the list is cleared first, as with answers.
        if (json.has("teams")) {
            if (json.isNull("teams")) {
                objProxy.realmSet$teams(null);
            } else {
                objProxy.realmGet$teams().clear();
                JSONArray array = json.getJSONArray("teams");
                for (int i = 0; i < array.length(); i++) {
                    ResponseTeams item = fy.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$teams().add(item);
                }
            }
        }
        // Each array element goes to gq.a; the list is cleared first, as with answers.
        if (json.has("resurveyMeta")) {
            if (json.isNull("resurveyMeta")) {
                objProxy.realmSet$resurveyMeta(null);
            } else {
                objProxy.realmGet$resurveyMeta().clear();
                JSONArray array = json.getJSONArray("resurveyMeta");
                for (int i = 0; i < array.length(); i++) {
                    ResurveyMeta item = gq.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$resurveyMeta().add(item);
                }
            }
        }
        if (json.has("audioAudit")) {
            if (json.isNull("audioAudit")) {
                objProxy.realmSet$audioAudit(null);
            } else {
                objProxy.realmSet$audioAudit(json.getString("audioAudit"));
            }
        }
        // Each array element goes to fu.a; the list is cleared first, as with answers.
        if (json.has("meta")) {
            if (json.isNull("meta")) {
                objProxy.realmSet$meta(null);
            } else {
                objProxy.realmGet$meta().clear();
                JSONArray array = json.getJSONArray("meta");
                for (int i = 0; i < array.length(); i++) {
                    ResponseMeta item = fu.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$meta().add(item);
                }
            }
        }
        // Handled through ey.a like createdBy, but written to the separate organization link.
        if (json.has("organization")) {
            if (json.isNull("organization")) {
                objProxy.realmSet$organization(null);
            } else {
                Pointer organizationObj = ey.a(realm, json.getJSONObject("organization"), update);
                objProxy.realmSet$organization(organizationObj);
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                objProxy.realmSet$isDeleted(json.getBoolean("isDeleted"));
            }
        }
        if (json.has("isFlagged")) {
            if (json.isNull("isFlagged")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFlagged' to null.");
            } else {
                objProxy.realmSet$isFlagged(json.getBoolean("isFlagged"));
            }
        }
        if (json.has("isSampleResponse")) {
            if (json.isNull("isSampleResponse")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSampleResponse' to null.");
            } else {
                objProxy.realmSet$isSampleResponse(json.getBoolean("isSampleResponse"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                objProxy.realmSet$phone(null);
            } else {
                objProxy.realmSet$phone(json.getString("phone"));
            }
        }
        // Returns the proxy for the matched or newly created row, typed as Response.
        return obj;
    }

    /**
     * Copies a Response into realm or updates the stored one. An object already managed on the
     * same thread and file is returned as is; one from another thread is refused. With update true
     * and a row found for its responseId, the stored row is refreshed field by field; otherwise
     * b() creates a new row. The cache maps source objects to their managed results for the
     * duration of one copy.
     */
    public static Response a(Realm realm, Response object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so even an object from the same
                // file is refused if its realm belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread: the object is already managed here, so no copy is made and
                // the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmThreadContext objectContext = BaseRealm.threadContext.get();
        // A source object already handled earlier in this copy returns its managed result, which
        // keeps shared or cyclic references from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Response) cachedRealmObject;
        }
        Response realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Response.class);
            long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(Response.class)).a;
            // The key is read through the fx cast on the source, which may be managed or
            // unmanaged.
            String value = ((fx) object).realmGet$responseId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row for this key: creation takes over even though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same thread-context handoff as in the JSON path; acceptDefaultValue false
                    // keeps construction-time setters from touching the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Response.class), false, Collections.<String> emptyList());
                    realmObject = new fw();
                    // The proxy is cached before its fields are updated, so a reference back to
                    // this source met during the update resolves to this row instead of starting
                    // another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // The update path refreshes realmObject from object; the creation path passes the original
        // update flag on so related objects can still be matched by key.
        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Creates a new stored Response from newObject, or returns the cached result if newObject was
     * already copied. The row is created with the source's responseId, then every other field is
     * copied; related objects come from the cache or from the related type's method with the same
     * update flag and cache.
     */
    public static Response b(Realm realm, Response newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Response) cachedRealmObject;
        }

        fx realmObjectSource = (fx) newObject;
        // acceptDefaultValue false and an empty exclusion list: construction-time setters do
        // nothing, so every value comes from the explicit copies below.
        Response realmObjectCopy = realm.createObjectInternal(Response.class, realmObjectSource.realmGet$responseId(), false, Collections.<String>emptyList());
        // Caching before the relations are copied lets a cycle that leads back to newObject link
        // to this copy.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        fx realmObjectCopyRealmProxy = (fx) realmObjectCopy;

        realmObjectCopyRealmProxy.realmSet$objectId(realmObjectSource.realmGet$objectId());
        realmObjectCopyRealmProxy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopyRealmProxy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());

        // A null source list is skipped, leaving the new list as created; otherwise the target is
        // cleared and filled in source order, each element taken from the cache when present.
        RealmList<Answer> answersList = realmObjectSource.realmGet$answers();
        if (answersList != null) {
            RealmList<Answer> answersRealmList = realmObjectCopyRealmProxy.realmGet$answers();
            answersRealmList.clear();
            for (int i = 0; i < answersList.size(); i++) {
                Answer answersItem = answersList.get(i);
                Answer cacheanswers = (Answer) cache.get(answersItem);
                if (cacheanswers != null) {
                    answersRealmList.add(cacheanswers);
                } else {
                    answersRealmList.add(aw.a(realm, answersItem, update, cache));
                }
            }
        }

        // A null link is written as null; a cached target is reused; anything else is copied
        // through ey.a, which receives the same cache.
        Pointer createdByObj = realmObjectSource.realmGet$createdBy();
        if (createdByObj == null) {
            realmObjectCopyRealmProxy.realmSet$createdBy(null);
        } else {
            Pointer cachecreatedBy = (Pointer) cache.get(createdByObj);
            if (cachecreatedBy != null) {
                realmObjectCopyRealmProxy.realmSet$createdBy(cachecreatedBy);
            } else {
                realmObjectCopyRealmProxy.realmSet$createdBy(ey.a(realm, createdByObj, update, cache));
            }
        }

        TimeZone timeZoneObj = realmObjectSource.realmGet$timeZone();
        if (timeZoneObj == null) {
            realmObjectCopyRealmProxy.realmSet$timeZone(null);
        } else {
            TimeZone cachetimeZone = (TimeZone) cache.get(timeZoneObj);
            if (cachetimeZone != null) {
                realmObjectCopyRealmProxy.realmSet$timeZone(cachetimeZone);
            } else {
                realmObjectCopyRealmProxy.realmSet$timeZone(hm.a(realm, timeZoneObj, update, cache));
            }
        }

        realmObjectCopyRealmProxy.realmSet$ip(realmObjectSource.realmGet$ip());
        realmObjectCopyRealmProxy.realmSet$client(realmObjectSource.realmGet$client());
        // username is required, so a source with a null username makes this setter throw.
        realmObjectCopyRealmProxy.realmSet$username(realmObjectSource.realmGet$username());

        // Same list rule as answers, copying elements through hy.a.
        RealmList<VisibilityStatus> visibilityStatusList = realmObjectSource.realmGet$visibilityStatus();
        if (visibilityStatusList != null) {
            RealmList<VisibilityStatus> visibilityStatusRealmList = realmObjectCopyRealmProxy.realmGet$visibilityStatus();
            visibilityStatusRealmList.clear();
            for (int i = 0; i < visibilityStatusList.size(); i++) {
                VisibilityStatus visibilityStatusItem = visibilityStatusList.get(i);
                VisibilityStatus cachevisibilityStatus = (VisibilityStatus) cache.get(visibilityStatusItem);
                if (cachevisibilityStatus != null) {
                    visibilityStatusRealmList.add(cachevisibilityStatus);
                } else {
                    visibilityStatusRealmList.add(hy.a(realm, visibilityStatusItem, update, cache));
                }
            }
        }

        realmObjectCopyRealmProxy.realmSet$note(realmObjectSource.realmGet$note());

        // Same list rule as answers, copying elements through hk.a.
        RealmList<Text> flagNoteList = realmObjectSource.realmGet$flagNote();
        if (flagNoteList != null) {
            RealmList<Text> flagNoteRealmList = realmObjectCopyRealmProxy.realmGet$flagNote();
            flagNoteRealmList.clear();
            for (int i = 0; i < flagNoteList.size(); i++) {
                Text flagNoteItem = flagNoteList.get(i);
                Text cacheflagNote = (Text) cache.get(flagNoteItem);
                if (cacheflagNote != null) {
                    flagNoteRealmList.add(cacheflagNote);
                } else {
                    flagNoteRealmList.add(hk.a(realm, flagNoteItem, update, cache));
                }
            }
        }

        // Same link rule as createdBy, copying through ay.a.
        AppVersion appVersionObj = realmObjectSource.realmGet$appVersion();
        if (appVersionObj == null) {
            realmObjectCopyRealmProxy.realmSet$appVersion(null);
        } else {
            AppVersion cacheappVersion = (AppVersion) cache.get(appVersionObj);
            if (cacheappVersion != null) {
                realmObjectCopyRealmProxy.realmSet$appVersion(cacheappVersion);
            } else {
                realmObjectCopyRealmProxy.realmSet$appVersion(ay.a(realm, appVersionObj, update, cache));
            }
        }

        realmObjectCopyRealmProxy.realmSet$syncedFromDeviceAt(realmObjectSource.realmGet$syncedFromDeviceAt());
        // Primitive fields copy as plain values with no null handling.
        realmObjectCopyRealmProxy.realmSet$versionNumber(realmObjectSource.realmGet$versionNumber());
        realmObjectCopyRealmProxy.realmSet$lastSyncedVersionNumber(realmObjectSource.realmGet$lastSyncedVersionNumber());

        // Same link rule as createdBy, copying through dg.a.
        FormRevision formRevisionObj = realmObjectSource.realmGet$formRevision();
        if (formRevisionObj == null) {
            realmObjectCopyRealmProxy.realmSet$formRevision(null);
        } else {
            FormRevision cacheformRevision = (FormRevision) cache.get(formRevisionObj);
            if (cacheformRevision != null) {
                realmObjectCopyRealmProxy.realmSet$formRevision(cacheformRevision);
            } else {
                realmObjectCopyRealmProxy.realmSet$formRevision(dg.a(realm, formRevisionObj, update, cache));
            }
        }

        realmObjectCopyRealmProxy.realmSet$isEdited(realmObjectSource.realmGet$isEdited());
        realmObjectCopyRealmProxy.realmSet$isPreviousEditedState(realmObjectSource.realmGet$isPreviousEditedState());
        realmObjectCopyRealmProxy.realmSet$isPreviousEditedSyncState(realmObjectSource.realmGet$isPreviousEditedSyncState());
        realmObjectCopyRealmProxy.realmSet$isEditing(realmObjectSource.realmGet$isEditing());
        realmObjectCopyRealmProxy.realmSet$isEditedSyncState(realmObjectSource.realmGet$isEditedSyncState());
        // deviceId, state, formId and formTitle are required, so a null in the source makes their
        // setters throw.
        realmObjectCopyRealmProxy.realmSet$deviceId(realmObjectSource.realmGet$deviceId());
        realmObjectCopyRealmProxy.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectCopyRealmProxy.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectCopyRealmProxy.realmSet$formId(realmObjectSource.realmGet$formId());
        realmObjectCopyRealmProxy.realmSet$internetStatus(realmObjectSource.realmGet$internetStatus());
        realmObjectCopyRealmProxy.realmSet$createdOnDeviceAt(realmObjectSource.realmGet$createdOnDeviceAt());
        realmObjectCopyRealmProxy.realmSet$submittedOnDeviceAt(realmObjectSource.realmGet$submittedOnDeviceAt());
        realmObjectCopyRealmProxy.realmSet$lastModifiedOnDeviceAt(realmObjectSource.realmGet$lastModifiedOnDeviceAt());
        realmObjectCopyRealmProxy.realmSet$formTitle(realmObjectSource.realmGet$formTitle());
        realmObjectCopyRealmProxy.realmSet$isSyncState(realmObjectSource.realmGet$isSyncState());
        realmObjectCopyRealmProxy.realmSet$isBackedUp(realmObjectSource.realmGet$isBackedUp());
        realmObjectCopyRealmProxy.realmSet$isBackupSynced(realmObjectSource.realmGet$isBackupSynced());
        realmObjectCopyRealmProxy.realmSet$isRestored(realmObjectSource.realmGet$isRestored());
        realmObjectCopyRealmProxy.realmSet$isSyncing(realmObjectSource.realmGet$isSyncing());
        realmObjectCopyRealmProxy.realmSet$isTried(realmObjectSource.realmGet$isTried());

        // Same list rule as answers, copying elements through em.a.
        RealmList<MonitorVisibility> monitorVisibilityList = realmObjectSource.realmGet$monitorVisibility();
        if (monitorVisibilityList != null) {
            RealmList<MonitorVisibility> monitorVisibilityRealmList = realmObjectCopyRealmProxy.realmGet$monitorVisibility();
            monitorVisibilityRealmList.clear();
            for (int i = 0; i < monitorVisibilityList.size(); i++) {
                MonitorVisibility monitorVisibilityItem = monitorVisibilityList.get(i);
                MonitorVisibility cachemonitorVisibility = (MonitorVisibility) cache.get(monitorVisibilityItem);
                if (cachemonitorVisibility != null) {
                    monitorVisibilityRealmList.add(cachemonitorVisibility);
                } else {
                    monitorVisibilityRealmList.add(em.a(realm, monitorVisibilityItem, update, cache));
                }
            }
        }

        realmObjectCopyRealmProxy.realmSet$accessBy(realmObjectSource.realmGet$accessBy());
        realmObjectCopyRealmProxy.realmSet$responseParentId(realmObjectSource.realmGet$responseParentId());
        realmObjectCopyRealmProxy.realmSet$responseFamilyId(realmObjectSource.realmGet$responseFamilyId());
        realmObjectCopyRealmProxy.realmSet$resurveyMetaId(realmObjectSource.realmGet$resurveyMetaId());

        // Same list rule as answers, copying elements through fy.a.
        RealmList<ResponseTeams> teamsList = realmObjectSource.realmGet$teams();
        if (teamsList != null) {
            RealmList<ResponseTeams> teamsRealmList = realmObjectCopyRealmProxy.realmGet$teams();
            teamsRealmList.clear();
            for (int i = 0; i < teamsList.size(); i++) {
                ResponseTeams teamsItem = teamsList.get(i);
                ResponseTeams cacheteams = (ResponseTeams) cache.get(teamsItem);
                if (cacheteams != null) {
                    teamsRealmList.add(cacheteams);
                } else {
                    teamsRealmList.add(fy.a(realm, teamsItem, update, cache));
                }
            }
        }

        // Same list rule as answers, copying elements through gq.a.
        RealmList<ResurveyMeta> resurveyMetaList = realmObjectSource.realmGet$resurveyMeta();
        if (resurveyMetaList != null) {
            RealmList<ResurveyMeta> resurveyMetaRealmList = realmObjectCopyRealmProxy.realmGet$resurveyMeta();
            resurveyMetaRealmList.clear();
            for (int i = 0; i < resurveyMetaList.size(); i++) {
                ResurveyMeta resurveyMetaItem = resurveyMetaList.get(i);
                ResurveyMeta cacheresurveyMeta = (ResurveyMeta) cache.get(resurveyMetaItem);
                if (cacheresurveyMeta != null) {
                    resurveyMetaRealmList.add(cacheresurveyMeta);
                } else {
                    resurveyMetaRealmList.add(gq.a(realm, resurveyMetaItem, update, cache));
                }
            }
        }

        realmObjectCopyRealmProxy.realmSet$audioAudit(realmObjectSource.realmGet$audioAudit());

        // Same list rule as answers, copying elements through fu.a.
        RealmList<ResponseMeta> metaList = realmObjectSource.realmGet$meta();
        if (metaList != null) {
            RealmList<ResponseMeta> metaRealmList = realmObjectCopyRealmProxy.realmGet$meta();
            metaRealmList.clear();
            for (int i = 0; i < metaList.size(); i++) {
                ResponseMeta metaItem = metaList.get(i);
                ResponseMeta cachemeta = (ResponseMeta) cache.get(metaItem);
                if (cachemeta != null) {
                    metaRealmList.add(cachemeta);
                } else {
                    metaRealmList.add(fu.a(realm, metaItem, update, cache));
                }
            }
        }

        // Same link rule as createdBy, also through ey.a, but into the organization column.
        Pointer organizationObj = realmObjectSource.realmGet$organization();
        if (organizationObj == null) {
            realmObjectCopyRealmProxy.realmSet$organization(null);
        } else {
            Pointer cacheorganization = (Pointer) cache.get(organizationObj);
            if (cacheorganization != null) {
                realmObjectCopyRealmProxy.realmSet$organization(cacheorganization);
            } else {
                realmObjectCopyRealmProxy.realmSet$organization(ey.a(realm, organizationObj, update, cache));
            }
        }

        realmObjectCopyRealmProxy.realmSet$isDeleted(realmObjectSource.realmGet$isDeleted());
        realmObjectCopyRealmProxy.realmSet$isFlagged(realmObjectSource.realmGet$isFlagged());
        realmObjectCopyRealmProxy.realmSet$isSampleResponse(realmObjectSource.realmGet$isSampleResponse());
        realmObjectCopyRealmProxy.realmSet$phone(realmObjectSource.realmGet$phone());
        // Returns the new managed object, already registered in cache under newObject.
        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged Response holding the data of realmObject, descending into relations
     * until maxDepth. Each object reached is recorded in cache with the shallowest depth seen, so
     * an object met at several depths is built once and filled to the greatest depth needed.
     * Returns null for a null input or a depth past maxDepth.
     */
    public static Response a(Response realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: currentDepth 3 with maxDepth 2 returns null, so the caller stores null for that
        // relation.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Response standaloneObject;
        // First visit: a fresh unmanaged Response is stored with the current depth before any
        // field is copied, so cycles back to realmObject find it.
        if (cachedObject == null) {
            standaloneObject = new Response();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 1 and reached again at depth 2 returns the cached copy
                // as is; cached at depth 2 and reached at 1 falls through and refills it with
                // minDepth 1, so its relations go one level deeper.
                return (Response) cachedObject.object;
            }
            standaloneObject = (Response) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        fx standaloneRealmProxy = (fx) standaloneObject;
        fx realmObjectRealmProxy = (fx) realmObject;

        // Scalar fields, including the primary key, are copied by value at every depth.
        standaloneRealmProxy.realmSet$responseId(((fx) realmObject).realmGet$responseId());
        standaloneRealmProxy.realmSet$objectId(((fx) realmObject).realmGet$objectId());
        standaloneRealmProxy.realmSet$createdAt(((fx) realmObject).realmGet$createdAt());
        standaloneRealmProxy.realmSet$updatedAt(((fx) realmObject).realmGet$updatedAt());

        // Deep copy of answers
        if (currentDepth == maxDepth) {
            // At the last allowed depth the list is set to null instead of copied, so the copy
            // holds no list contents at or beyond maxDepth.
            standaloneRealmProxy.realmSet$answers(null);
        } else {
            // The new list is attached to the copy before it is filled; each element is copied
            // through aw.a with the same cache.
            RealmList<Answer> managedanswersList = realmObjectRealmProxy.realmGet$answers();
            RealmList<Answer> standaloneanswersList = new RealmList<Answer>();
            standaloneRealmProxy.realmSet$answers(standaloneanswersList);
            // Elements are copied at currentDepth + 1, so with currentDepth 0 and maxDepth 1 they
            // are copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedanswersList.size();
            for (int i = 0; i < size; i++) {
                Answer item = aw.a(managedanswersList.get(i), nextDepth, maxDepth, cache);
                standaloneanswersList.add(item);
            }
        }

        // Deep copy of createdBy
        standaloneRealmProxy.realmSet$createdBy(ey.a(realmObjectRealmProxy.realmGet$createdBy(), currentDepth + 1, maxDepth, cache));

        // Deep copy of timeZone
        standaloneRealmProxy.realmSet$timeZone(hm.a(realmObjectRealmProxy.realmGet$timeZone(), currentDepth + 1, maxDepth, cache));
        // The createdBy and timeZone links just above are handed to ey.a and hm.a at currentDepth
        // + 1 with no depth test in this method; scalar copying resumes here.
        standaloneRealmProxy.realmSet$ip(((fx) realmObject).realmGet$ip());
        standaloneRealmProxy.realmSet$client(((fx) realmObject).realmGet$client());
        standaloneRealmProxy.realmSet$username(((fx) realmObject).realmGet$username());

        // Deep copy of visibilityStatus
        if (currentDepth == maxDepth) {
            // Same null-at-maxDepth rule as answers for the visibilityStatus list.
            standaloneRealmProxy.realmSet$visibilityStatus(null);
        } else {
            RealmList<VisibilityStatus> managedvisibilityStatusList = realmObjectRealmProxy.realmGet$visibilityStatus();
            RealmList<VisibilityStatus> standalonevisibilityStatusList = new RealmList<VisibilityStatus>();
            standaloneRealmProxy.realmSet$visibilityStatus(standalonevisibilityStatusList);
            int nextDepth = currentDepth + 1;
            int size = managedvisibilityStatusList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied through hy.a at nextDepth with the shared cache.
                VisibilityStatus item = hy.a(managedvisibilityStatusList.get(i), nextDepth, maxDepth, cache);
                standalonevisibilityStatusList.add(item);
            }
        }
        standaloneRealmProxy.realmSet$note(((fx) realmObject).realmGet$note());

        // Deep copy of flagNote
        if (currentDepth == maxDepth) {
            // Same null-at-maxDepth rule as answers for the flagNote list.
            standaloneRealmProxy.realmSet$flagNote(null);
        } else {
            RealmList<Text> managedflagNoteList = realmObjectRealmProxy.realmGet$flagNote();
            RealmList<Text> standaloneflagNoteList = new RealmList<Text>();
            standaloneRealmProxy.realmSet$flagNote(standaloneflagNoteList);
            int nextDepth = currentDepth + 1;
            int size = managedflagNoteList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied through hk.a at nextDepth with the shared cache.
                Text item = hk.a(managedflagNoteList.get(i), nextDepth, maxDepth, cache);
                standaloneflagNoteList.add(item);
            }
        }

        // Deep copy of appVersion
        standaloneRealmProxy.realmSet$appVersion(ay.a(realmObjectRealmProxy.realmGet$appVersion(), currentDepth + 1, maxDepth, cache));
        // The appVersion link above goes to ay.a at currentDepth + 1; scalar copying resumes here.
        standaloneRealmProxy.realmSet$syncedFromDeviceAt(((fx) realmObject).realmGet$syncedFromDeviceAt());
        standaloneRealmProxy.realmSet$versionNumber(((fx) realmObject).realmGet$versionNumber());
        standaloneRealmProxy.realmSet$lastSyncedVersionNumber(((fx) realmObject).realmGet$lastSyncedVersionNumber());

        // Deep copy of formRevision
        standaloneRealmProxy.realmSet$formRevision(dg.a(realmObjectRealmProxy.realmGet$formRevision(), currentDepth + 1, maxDepth, cache));
        // The formRevision link above goes to dg.a at currentDepth + 1; the booleans below copy by
        // value.
        standaloneRealmProxy.realmSet$isEdited(((fx) realmObject).realmGet$isEdited());
        standaloneRealmProxy.realmSet$isPreviousEditedState(((fx) realmObject).realmGet$isPreviousEditedState());
        standaloneRealmProxy.realmSet$isPreviousEditedSyncState(((fx) realmObject).realmGet$isPreviousEditedSyncState());
        standaloneRealmProxy.realmSet$isEditing(((fx) realmObject).realmGet$isEditing());
        standaloneRealmProxy.realmSet$isEditedSyncState(((fx) realmObject).realmGet$isEditedSyncState());
        standaloneRealmProxy.realmSet$deviceId(((fx) realmObject).realmGet$deviceId());
        standaloneRealmProxy.realmSet$isActive(((fx) realmObject).realmGet$isActive());
        standaloneRealmProxy.realmSet$state(((fx) realmObject).realmGet$state());
        standaloneRealmProxy.realmSet$formId(((fx) realmObject).realmGet$formId());
        standaloneRealmProxy.realmSet$internetStatus(((fx) realmObject).realmGet$internetStatus());
        standaloneRealmProxy.realmSet$createdOnDeviceAt(((fx) realmObject).realmGet$createdOnDeviceAt());
        standaloneRealmProxy.realmSet$submittedOnDeviceAt(((fx) realmObject).realmGet$submittedOnDeviceAt());
        standaloneRealmProxy.realmSet$lastModifiedOnDeviceAt(((fx) realmObject).realmGet$lastModifiedOnDeviceAt());
        standaloneRealmProxy.realmSet$formTitle(((fx) realmObject).realmGet$formTitle());
        standaloneRealmProxy.realmSet$isSyncState(((fx) realmObject).realmGet$isSyncState());
        standaloneRealmProxy.realmSet$isBackedUp(((fx) realmObject).realmGet$isBackedUp());
        standaloneRealmProxy.realmSet$isBackupSynced(((fx) realmObject).realmGet$isBackupSynced());
        standaloneRealmProxy.realmSet$isRestored(((fx) realmObject).realmGet$isRestored());
        standaloneRealmProxy.realmSet$isSyncing(((fx) realmObject).realmGet$isSyncing());
        standaloneRealmProxy.realmSet$isTried(((fx) realmObject).realmGet$isTried());

        // Deep copy of monitorVisibility
        if (currentDepth == maxDepth) {
            // Same null-at-maxDepth rule as answers for the monitorVisibility list.
            standaloneRealmProxy.realmSet$monitorVisibility(null);
        } else {
            RealmList<MonitorVisibility> managedmonitorVisibilityList = realmObjectRealmProxy.realmGet$monitorVisibility();
            RealmList<MonitorVisibility> standalonemonitorVisibilityList = new RealmList<MonitorVisibility>();
            standaloneRealmProxy.realmSet$monitorVisibility(standalonemonitorVisibilityList);
            int nextDepth = currentDepth + 1;
            int size = managedmonitorVisibilityList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied through em.a at nextDepth with the shared cache.
                MonitorVisibility item = em.a(managedmonitorVisibilityList.get(i), nextDepth, maxDepth, cache);
                standalonemonitorVisibilityList.add(item);
            }
        }
        standaloneRealmProxy.realmSet$accessBy(((fx) realmObject).realmGet$accessBy());
        standaloneRealmProxy.realmSet$responseParentId(((fx) realmObject).realmGet$responseParentId());
        standaloneRealmProxy.realmSet$responseFamilyId(((fx) realmObject).realmGet$responseFamilyId());
        standaloneRealmProxy.realmSet$resurveyMetaId(((fx) realmObject).realmGet$resurveyMetaId());

        // Deep copy of teams
        if (currentDepth == maxDepth) {
            // Same null-at-maxDepth rule as answers for the teams list.
            standaloneRealmProxy.realmSet$teams(null);
        } else {
            RealmList<ResponseTeams> managedteamsList = realmObjectRealmProxy.realmGet$teams();
            RealmList<ResponseTeams> standaloneteamsList = new RealmList<ResponseTeams>();
            standaloneRealmProxy.realmSet$teams(standaloneteamsList);
            int nextDepth = currentDepth + 1;
            int size = managedteamsList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied through fy.a at nextDepth with the shared cache.
                ResponseTeams item = fy.a(managedteamsList.get(i), nextDepth, maxDepth, cache);
                standaloneteamsList.add(item);
            }
        }

        // Deep copy of resurveyMeta
        if (currentDepth == maxDepth) {
            // Same null-at-maxDepth rule as answers for the resurveyMeta list.
            standaloneRealmProxy.realmSet$resurveyMeta(null);
        } else {
            RealmList<ResurveyMeta> managedresurveyMetaList = realmObjectRealmProxy.realmGet$resurveyMeta();
            RealmList<ResurveyMeta> standaloneresurveyMetaList = new RealmList<ResurveyMeta>();
            standaloneRealmProxy.realmSet$resurveyMeta(standaloneresurveyMetaList);
            int nextDepth = currentDepth + 1;
            int size = managedresurveyMetaList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied through gq.a at nextDepth with the shared cache.
                ResurveyMeta item = gq.a(managedresurveyMetaList.get(i), nextDepth, maxDepth, cache);
                standaloneresurveyMetaList.add(item);
            }
        }
        standaloneRealmProxy.realmSet$audioAudit(((fx) realmObject).realmGet$audioAudit());

        // Deep copy of meta
        if (currentDepth == maxDepth) {
            // Same null-at-maxDepth rule as answers for the meta list.
            standaloneRealmProxy.realmSet$meta(null);
        } else {
            RealmList<ResponseMeta> managedmetaList = realmObjectRealmProxy.realmGet$meta();
            RealmList<ResponseMeta> standalonemetaList = new RealmList<ResponseMeta>();
            standaloneRealmProxy.realmSet$meta(standalonemetaList);
            int nextDepth = currentDepth + 1;
            int size = managedmetaList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied through fu.a at nextDepth with the shared cache.
                ResponseMeta item = fu.a(managedmetaList.get(i), nextDepth, maxDepth, cache);
                standalonemetaList.add(item);
            }
        }

        // Deep copy of organization
        standaloneRealmProxy.realmSet$organization(ey.a(realmObjectRealmProxy.realmGet$organization(), currentDepth + 1, maxDepth, cache));
        // The organization link above goes to ey.a at currentDepth + 1; the last scalars copy by
        // value.
        standaloneRealmProxy.realmSet$isDeleted(((fx) realmObject).realmGet$isDeleted());
        standaloneRealmProxy.realmSet$isFlagged(((fx) realmObject).realmGet$isFlagged());
        standaloneRealmProxy.realmSet$isSampleResponse(((fx) realmObject).realmGet$isSampleResponse());
        standaloneRealmProxy.realmSet$phone(((fx) realmObject).realmGet$phone());

        // Returns the unmanaged copy, which is also the object stored in cache for realmObject.
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed realmObject except responseId with the values of
     * newObject, passing true for update to every related copy. Unlike b(), a null source list
     * clears the target list instead of leaving it.
     */
    static Response a(Realm realm, Response realmObject, Response newObject, Map<RealmModel, RealmObjectProxy> cache) {
        fx realmObjectTarget = (fx) realmObject;
        fx realmObjectSource = (fx) newObject;
        // responseId is not copied; both objects already share it, since the row was found by that
        // key.
        realmObjectTarget.realmSet$objectId(realmObjectSource.realmGet$objectId());
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());

        RealmList<Answer> answersList = realmObjectSource.realmGet$answers();
        RealmList<Answer> answersRealmList = realmObjectTarget.realmGet$answers();
        // Example: target holds 2 answers and source 2, so two set calls replace them in place;
        // source 3 clears the target and adds 3; source null clears it and adds nothing.
        if (answersList != null && answersRealmList.size() == answersList.size()) {
            // For lists of equal lengths, each element is set directly.
            int size = answersList.size();
            for (int i = 0; i < size; i++) {
                Answer answersItem = answersList.get(i);
                Answer cacheanswers = (Answer) cache.get(answersItem);
                if (cacheanswers != null) {
                    answersRealmList.set(i, cacheanswers);
                } else {
                    // update is passed as true for related copies; in this class the method is
                    // reached only when the top-level update flag was true.
                    answersRealmList.set(i, aw.a(realm, answersItem, true, cache));
                }
            }
        } else {
            answersRealmList.clear();
            if (answersList != null) {
                for (int i = 0; i < answersList.size(); i++) {
                    Answer answersItem = answersList.get(i);
                    Answer cacheanswers = (Answer) cache.get(answersItem);
                    if (cacheanswers != null) {
                        answersRealmList.add(cacheanswers);
                    } else {
                        answersRealmList.add(aw.a(realm, answersItem, true, cache));
                    }
                }
            }
        }

        // Same link rule as in b(), with update true: null clears, a cached target is reused,
        // anything else goes to ey.a.
        Pointer createdByObj = realmObjectSource.realmGet$createdBy();
        if (createdByObj == null) {
            realmObjectTarget.realmSet$createdBy(null);
        } else {
            Pointer cachecreatedBy = (Pointer) cache.get(createdByObj);
            if (cachecreatedBy != null) {
                realmObjectTarget.realmSet$createdBy(cachecreatedBy);
            } else {
                realmObjectTarget.realmSet$createdBy(ey.a(realm, createdByObj, true, cache));
            }
        }

        TimeZone timeZoneObj = realmObjectSource.realmGet$timeZone();
        if (timeZoneObj == null) {
            realmObjectTarget.realmSet$timeZone(null);
        } else {
            TimeZone cachetimeZone = (TimeZone) cache.get(timeZoneObj);
            if (cachetimeZone != null) {
                realmObjectTarget.realmSet$timeZone(cachetimeZone);
            } else {
                realmObjectTarget.realmSet$timeZone(hm.a(realm, timeZoneObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$ip(realmObjectSource.realmGet$ip());
        realmObjectTarget.realmSet$client(realmObjectSource.realmGet$client());
        // Required field: a null username in newObject makes this setter throw.
        realmObjectTarget.realmSet$username(realmObjectSource.realmGet$username());

        RealmList<VisibilityStatus> visibilityStatusList = realmObjectSource.realmGet$visibilityStatus();
        RealmList<VisibilityStatus> visibilityStatusRealmList = realmObjectTarget.realmGet$visibilityStatus();
        // Same equal-size-or-rebuild rule as answers, copying through hy.a.
        if (visibilityStatusList != null && visibilityStatusRealmList.size() == visibilityStatusList.size()) {
            // For lists of equal lengths, each element is set directly.
            int size = visibilityStatusList.size();
            for (int i = 0; i < size; i++) {
                VisibilityStatus visibilityStatusItem = visibilityStatusList.get(i);
                VisibilityStatus cachevisibilityStatus = (VisibilityStatus) cache.get(visibilityStatusItem);
                if (cachevisibilityStatus != null) {
                    visibilityStatusRealmList.set(i, cachevisibilityStatus);
                } else {
                    visibilityStatusRealmList.set(i, hy.a(realm, visibilityStatusItem, true, cache));
                }
            }
        } else {
            visibilityStatusRealmList.clear();
            if (visibilityStatusList != null) {
                for (int i = 0; i < visibilityStatusList.size(); i++) {
                    VisibilityStatus visibilityStatusItem = visibilityStatusList.get(i);
                    VisibilityStatus cachevisibilityStatus = (VisibilityStatus) cache.get(visibilityStatusItem);
                    if (cachevisibilityStatus != null) {
                        visibilityStatusRealmList.add(cachevisibilityStatus);
                    } else {
                        visibilityStatusRealmList.add(hy.a(realm, visibilityStatusItem, true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$note(realmObjectSource.realmGet$note());

        RealmList<Text> flagNoteList = realmObjectSource.realmGet$flagNote();
        RealmList<Text> flagNoteRealmList = realmObjectTarget.realmGet$flagNote();
        // Same equal-size-or-rebuild rule as answers, copying through hk.a.
        if (flagNoteList != null && flagNoteRealmList.size() == flagNoteList.size()) {
            // For lists of equal lengths, each element is set directly.
            int size = flagNoteList.size();
            for (int i = 0; i < size; i++) {
                Text flagNoteItem = flagNoteList.get(i);
                Text cacheflagNote = (Text) cache.get(flagNoteItem);
                if (cacheflagNote != null) {
                    flagNoteRealmList.set(i, cacheflagNote);
                } else {
                    flagNoteRealmList.set(i, hk.a(realm, flagNoteItem, true, cache));
                }
            }
        } else {
            flagNoteRealmList.clear();
            if (flagNoteList != null) {
                for (int i = 0; i < flagNoteList.size(); i++) {
                    Text flagNoteItem = flagNoteList.get(i);
                    Text cacheflagNote = (Text) cache.get(flagNoteItem);
                    if (cacheflagNote != null) {
                        flagNoteRealmList.add(cacheflagNote);
                    } else {
                        flagNoteRealmList.add(hk.a(realm, flagNoteItem, true, cache));
                    }
                }
            }
        }

        // Same link rule as createdBy, copying through ay.a with update true.
        AppVersion appVersionObj = realmObjectSource.realmGet$appVersion();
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
        realmObjectTarget.realmSet$syncedFromDeviceAt(realmObjectSource.realmGet$syncedFromDeviceAt());
        realmObjectTarget.realmSet$versionNumber(realmObjectSource.realmGet$versionNumber());
        realmObjectTarget.realmSet$lastSyncedVersionNumber(realmObjectSource.realmGet$lastSyncedVersionNumber());

        // Same link rule as createdBy, copying through dg.a with update true.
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
        realmObjectTarget.realmSet$isEdited(realmObjectSource.realmGet$isEdited());
        realmObjectTarget.realmSet$isPreviousEditedState(realmObjectSource.realmGet$isPreviousEditedState());
        realmObjectTarget.realmSet$isPreviousEditedSyncState(realmObjectSource.realmGet$isPreviousEditedSyncState());
        realmObjectTarget.realmSet$isEditing(realmObjectSource.realmGet$isEditing());
        realmObjectTarget.realmSet$isEditedSyncState(realmObjectSource.realmGet$isEditedSyncState());
        // deviceId, state, formId and formTitle are required, so nulls in newObject make their
        // setters throw.
        realmObjectTarget.realmSet$deviceId(realmObjectSource.realmGet$deviceId());
        realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectTarget.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectTarget.realmSet$formId(realmObjectSource.realmGet$formId());
        realmObjectTarget.realmSet$internetStatus(realmObjectSource.realmGet$internetStatus());
        realmObjectTarget.realmSet$createdOnDeviceAt(realmObjectSource.realmGet$createdOnDeviceAt());
        realmObjectTarget.realmSet$submittedOnDeviceAt(realmObjectSource.realmGet$submittedOnDeviceAt());
        realmObjectTarget.realmSet$lastModifiedOnDeviceAt(realmObjectSource.realmGet$lastModifiedOnDeviceAt());
        realmObjectTarget.realmSet$formTitle(realmObjectSource.realmGet$formTitle());
        realmObjectTarget.realmSet$isSyncState(realmObjectSource.realmGet$isSyncState());
        realmObjectTarget.realmSet$isBackedUp(realmObjectSource.realmGet$isBackedUp());
        realmObjectTarget.realmSet$isBackupSynced(realmObjectSource.realmGet$isBackupSynced());
        realmObjectTarget.realmSet$isRestored(realmObjectSource.realmGet$isRestored());
        realmObjectTarget.realmSet$isSyncing(realmObjectSource.realmGet$isSyncing());
        realmObjectTarget.realmSet$isTried(realmObjectSource.realmGet$isTried());

        RealmList<MonitorVisibility> monitorVisibilityList = realmObjectSource.realmGet$monitorVisibility();
        RealmList<MonitorVisibility> monitorVisibilityRealmList = realmObjectTarget.realmGet$monitorVisibility();
        // Same equal-size-or-rebuild rule as answers, copying through em.a.
        if (monitorVisibilityList != null && monitorVisibilityRealmList.size() == monitorVisibilityList.size()) {
            // For lists of equal lengths, each element is set directly.
            int size = monitorVisibilityList.size();
            for (int i = 0; i < size; i++) {
                MonitorVisibility monitorVisibilityItem = monitorVisibilityList.get(i);
                MonitorVisibility cachemonitorVisibility = (MonitorVisibility) cache.get(monitorVisibilityItem);
                if (cachemonitorVisibility != null) {
                    monitorVisibilityRealmList.set(i, cachemonitorVisibility);
                } else {
                    monitorVisibilityRealmList.set(i, em.a(realm, monitorVisibilityItem, true, cache));
                }
            }
        } else {
            monitorVisibilityRealmList.clear();
            if (monitorVisibilityList != null) {
                for (int i = 0; i < monitorVisibilityList.size(); i++) {
                    MonitorVisibility monitorVisibilityItem = monitorVisibilityList.get(i);
                    MonitorVisibility cachemonitorVisibility = (MonitorVisibility) cache.get(monitorVisibilityItem);
                    if (cachemonitorVisibility != null) {
                        monitorVisibilityRealmList.add(cachemonitorVisibility);
                    } else {
                        monitorVisibilityRealmList.add(em.a(realm, monitorVisibilityItem, true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$accessBy(realmObjectSource.realmGet$accessBy());
        realmObjectTarget.realmSet$responseParentId(realmObjectSource.realmGet$responseParentId());
        realmObjectTarget.realmSet$responseFamilyId(realmObjectSource.realmGet$responseFamilyId());
        realmObjectTarget.realmSet$resurveyMetaId(realmObjectSource.realmGet$resurveyMetaId());

        RealmList<ResponseTeams> teamsList = realmObjectSource.realmGet$teams();
        RealmList<ResponseTeams> teamsRealmList = realmObjectTarget.realmGet$teams();
        // Same equal-size-or-rebuild rule as answers, copying through fy.a.
        if (teamsList != null && teamsRealmList.size() == teamsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int size = teamsList.size();
            for (int i = 0; i < size; i++) {
                ResponseTeams teamsItem = teamsList.get(i);
                ResponseTeams cacheteams = (ResponseTeams) cache.get(teamsItem);
                if (cacheteams != null) {
                    teamsRealmList.set(i, cacheteams);
                } else {
                    teamsRealmList.set(i, fy.a(realm, teamsItem, true, cache));
                }
            }
        } else {
            teamsRealmList.clear();
            if (teamsList != null) {
                for (int i = 0; i < teamsList.size(); i++) {
                    ResponseTeams teamsItem = teamsList.get(i);
                    ResponseTeams cacheteams = (ResponseTeams) cache.get(teamsItem);
                    if (cacheteams != null) {
                        teamsRealmList.add(cacheteams);
                    } else {
                        teamsRealmList.add(fy.a(realm, teamsItem, true, cache));
                    }
                }
            }
        }

        RealmList<ResurveyMeta> resurveyMetaList = realmObjectSource.realmGet$resurveyMeta();
        RealmList<ResurveyMeta> resurveyMetaRealmList = realmObjectTarget.realmGet$resurveyMeta();
        // Same equal-size-or-rebuild rule as answers, copying through gq.a.
        if (resurveyMetaList != null && resurveyMetaRealmList.size() == resurveyMetaList.size()) {
            // For lists of equal lengths, each element is set directly.
            int size = resurveyMetaList.size();
            for (int i = 0; i < size; i++) {
                ResurveyMeta resurveyMetaItem = resurveyMetaList.get(i);
                ResurveyMeta cacheresurveyMeta = (ResurveyMeta) cache.get(resurveyMetaItem);
                if (cacheresurveyMeta != null) {
                    resurveyMetaRealmList.set(i, cacheresurveyMeta);
                } else {
                    resurveyMetaRealmList.set(i, gq.a(realm, resurveyMetaItem, true, cache));
                }
            }
        } else {
            resurveyMetaRealmList.clear();
            if (resurveyMetaList != null) {
                for (int i = 0; i < resurveyMetaList.size(); i++) {
                    ResurveyMeta resurveyMetaItem = resurveyMetaList.get(i);
                    ResurveyMeta cacheresurveyMeta = (ResurveyMeta) cache.get(resurveyMetaItem);
                    if (cacheresurveyMeta != null) {
                        resurveyMetaRealmList.add(cacheresurveyMeta);
                    } else {
                        resurveyMetaRealmList.add(gq.a(realm, resurveyMetaItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$audioAudit(realmObjectSource.realmGet$audioAudit());

        RealmList<ResponseMeta> metaList = realmObjectSource.realmGet$meta();
        RealmList<ResponseMeta> metaRealmList = realmObjectTarget.realmGet$meta();
        // Same equal-size-or-rebuild rule as answers, copying through fu.a.
        if (metaList != null && metaRealmList.size() == metaList.size()) {
            // For lists of equal lengths, each element is set directly.
            int size = metaList.size();
            for (int i = 0; i < size; i++) {
                ResponseMeta metaItem = metaList.get(i);
                ResponseMeta cachemeta = (ResponseMeta) cache.get(metaItem);
                if (cachemeta != null) {
                    metaRealmList.set(i, cachemeta);
                } else {
                    metaRealmList.set(i, fu.a(realm, metaItem, true, cache));
                }
            }
        } else {
            metaRealmList.clear();
            if (metaList != null) {
                for (int i = 0; i < metaList.size(); i++) {
                    ResponseMeta metaItem = metaList.get(i);
                    ResponseMeta cachemeta = (ResponseMeta) cache.get(metaItem);
                    if (cachemeta != null) {
                        metaRealmList.add(cachemeta);
                    } else {
                        metaRealmList.add(fu.a(realm, metaItem, true, cache));
                    }
                }
            }
        }

        // Same link rule as createdBy, through ey.a, for the organization column.
        Pointer organizationObj = realmObjectSource.realmGet$organization();
        if (organizationObj == null) {
            realmObjectTarget.realmSet$organization(null);
        } else {
            Pointer cacheorganization = (Pointer) cache.get(organizationObj);
            if (cacheorganization != null) {
                realmObjectTarget.realmSet$organization(cacheorganization);
            } else {
                realmObjectTarget.realmSet$organization(ey.a(realm, organizationObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$isDeleted(realmObjectSource.realmGet$isDeleted());
        realmObjectTarget.realmSet$isFlagged(realmObjectSource.realmGet$isFlagged());
        realmObjectTarget.realmSet$isSampleResponse(realmObjectSource.realmGet$isSampleResponse());
        realmObjectTarget.realmSet$phone(realmObjectSource.realmGet$phone());
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds a one-line summary of the row: "Invalid object" when the proxy is no longer valid;
     * otherwise each field as {name:value}, separated by commas inside "Response = proxy[" and
     * "]". Lists show only their class and size, links only the target class name or "null", and
     * nullable values print "null" when empty.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Response = proxy[");
        stringBuilder.append("{responseId:");
        // Example start: "Response = proxy[{responseId:r1},{objectId:null},...". Nullable fields
        // are read twice, once to test and once to append.
        stringBuilder.append(realmGet$responseId() != null ? realmGet$responseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answers:");
        // Lists print as type and size, for example "RealmList<Answer>[3]", never their elements.
        stringBuilder.append("RealmList<Answer>[").append(realmGet$answers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdBy:");
        // Links print the class name rather than the target's contents.
        stringBuilder.append(realmGet$createdBy() != null ? "Pointer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeZone:");
        stringBuilder.append(realmGet$timeZone() != null ? "TimeZone" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ip:");
        stringBuilder.append(realmGet$ip() != null ? realmGet$ip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{client:");
        stringBuilder.append(realmGet$client() != null ? realmGet$client() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        // Required fields are appended without the null substitute.
        stringBuilder.append(realmGet$username());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibilityStatus:");
        stringBuilder.append("RealmList<VisibilityStatus>[").append(realmGet$visibilityStatus().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flagNote:");
        stringBuilder.append("RealmList<Text>[").append(realmGet$flagNote().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVersion:");
        stringBuilder.append(realmGet$appVersion() != null ? "AppVersion" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncedFromDeviceAt:");
        stringBuilder.append(realmGet$syncedFromDeviceAt() != null ? realmGet$syncedFromDeviceAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{versionNumber:");
        stringBuilder.append(realmGet$versionNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSyncedVersionNumber:");
        stringBuilder.append(realmGet$lastSyncedVersionNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formRevision:");
        stringBuilder.append(realmGet$formRevision() != null ? "FormRevision" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEdited:");
        stringBuilder.append(realmGet$isEdited());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPreviousEditedState:");
        stringBuilder.append(realmGet$isPreviousEditedState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPreviousEditedSyncState:");
        stringBuilder.append(realmGet$isPreviousEditedSyncState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEditing:");
        stringBuilder.append(realmGet$isEditing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEditedSyncState:");
        stringBuilder.append(realmGet$isEditedSyncState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceId:");
        stringBuilder.append(realmGet$deviceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internetStatus:");
        stringBuilder.append(realmGet$internetStatus() != null ? realmGet$internetStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdOnDeviceAt:");
        stringBuilder.append(realmGet$createdOnDeviceAt() != null ? realmGet$createdOnDeviceAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submittedOnDeviceAt:");
        stringBuilder.append(realmGet$submittedOnDeviceAt() != null ? realmGet$submittedOnDeviceAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedOnDeviceAt:");
        stringBuilder.append(realmGet$lastModifiedOnDeviceAt() != null ? realmGet$lastModifiedOnDeviceAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formTitle:");
        stringBuilder.append(realmGet$formTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSyncState:");
        stringBuilder.append(realmGet$isSyncState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBackedUp:");
        stringBuilder.append(realmGet$isBackedUp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBackupSynced:");
        stringBuilder.append(realmGet$isBackupSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRestored:");
        stringBuilder.append(realmGet$isRestored());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSyncing:");
        stringBuilder.append(realmGet$isSyncing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTried:");
        stringBuilder.append(realmGet$isTried());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{monitorVisibility:");
        stringBuilder.append("RealmList<MonitorVisibility>[").append(realmGet$monitorVisibility().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessBy:");
        stringBuilder.append(realmGet$accessBy() != null ? realmGet$accessBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseParentId:");
        stringBuilder.append(realmGet$responseParentId() != null ? realmGet$responseParentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseFamilyId:");
        stringBuilder.append(realmGet$responseFamilyId() != null ? realmGet$responseFamilyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resurveyMetaId:");
        stringBuilder.append(realmGet$resurveyMetaId() != null ? realmGet$resurveyMetaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teams:");
        stringBuilder.append("RealmList<ResponseTeams>[").append(realmGet$teams().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resurveyMeta:");
        stringBuilder.append("RealmList<ResurveyMeta>[").append(realmGet$resurveyMeta().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioAudit:");
        stringBuilder.append(realmGet$audioAudit() != null ? realmGet$audioAudit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meta:");
        stringBuilder.append("RealmList<ResponseMeta>[").append(realmGet$meta().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization:");
        stringBuilder.append(realmGet$organization() != null ? "Pointer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFlagged:");
        stringBuilder.append(realmGet$isFlagged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSampleResponse:");
        stringBuilder.append(realmGet$isSampleResponse());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives code outside this class access to the realm and row behind this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c_3;
    }

    /**
     * Hashes the row's location, not its contents: realm path, table name and row index combined
     * with the 17/31 scheme, so proxies for the same row hash alike even when built separately.
     */
    @Override
    public int hashCode() {
        String realmName = c_3.getRealm$realm().getPath();
        String tableName = c_3.getRow$realm().getTable().getName();
        long rowIndex = c_3.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5, while index 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both are fw and point at the same row of the same table in the
     * same realm file; field values are not compared, so two separately built proxies for one row
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged Response never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        fw aResponse = (fw) o;

        String path = c_3.getRealm$realm().getPath();
        String otherPath = aResponse.c_3.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) :
                otherPath != null) return false;

        String tableName = c_3.getRow$realm().getTable().getName();
        String otherTableName = aResponse.c_3.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) :
                otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (c_3.getRow$realm().getIndex() !=
                aResponse.c_3.getRow$realm().getIndex()) return false;

        return true;
    }

}
