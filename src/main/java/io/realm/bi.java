/*
 * Maps the CommunicationEventLog model onto a Realm table row. bi subclasses the model, and each
 * realmGet$ and realmSet$ override reads or writes one column of the Row held by proxyState, using
 * column indices that the nested a_2 resolves once by field name from the schema. Static helpers
 * move data into that table: createOrUpdateUsingJsonObject imports a JSONObject, and copyOrUpdate
 * sends an object either to update, which rewrites the row already stored under its eventId key,
 * or to copy, which inserts a new row. createDetachedCopy goes the other way and builds plain
 * model objects down to a depth limit. The six linked objects (organization, createdBy, timeZone,
 * meta, settings, appVersion) are handed to the matching helpers of ey, hm, fu, bk and ay, and
 * copy, update and createDetachedCopy share a cache map so an object met twice maps to one result.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.CommunicationEventLog;
import com.evrilix.collect.plus.data.model.CommunicationEventSettings;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.ResponseMeta;
import com.evrilix.collect.plus.data.model.TimeZone;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance can only be used once proxyState and columnInfo have been set by c(). Every accessor
 * dereferences both without a null check.
 */
public class bi extends CommunicationEventLog
    implements RealmObjectProxy, bj {

    /**
     * Holds the column index of each of the 20 CommunicationEventLog fields, looked up once in the
     * constructor so that accessors index the Row by a stored long instead of by name. The 20
     * passed to super matches the 20 fields assigned below and the 20 properties declared in
     * createExpectedObjectSchemaInfo, so adding a field means changing all three places.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Column of the primary key. createOrUpdateUsingJsonObject and copyOrUpdate read it from
         * the Realm's a_2 to find an existing row by eventId.
         */
        long eventIdIndex;
        long responseIdIndex;
        long stateIndex;
        long formIdIndex;
        long organizationIndex;
        long isActiveIndex;
        long deviceIdIndex;
        long objectIdIndex;
        long createdByIndex;
        long timeZoneIndex;
        long ipIndex;
        long clientIndex;
        long metaIndex;
        long settingsIndex;
        long isTriedIndex;
        long appVersionIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long errorIndex;
        long typeIndex;

        /**
         * Looks up the "CommunicationEventLog" object schema in schemaInfo and resolves each field
         * through the inherited a, passing the same name as both of the first two arguments. The
         * order follows createExpectedObjectSchemaInfo.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CommunicationEventLog");
            this.eventIdIndex = a("eventId", "eventId", objectSchemaInfo);
            this.responseIdIndex = a("responseId", "responseId", objectSchemaInfo);
            this.stateIndex = a("state", "state", objectSchemaInfo);
            this.formIdIndex = a("formId", "formId", objectSchemaInfo);
            this.organizationIndex = a("organization", "organization", objectSchemaInfo);
            this.isActiveIndex = a("isActive", "isActive", objectSchemaInfo);
            this.deviceIdIndex = a("deviceId", "deviceId", objectSchemaInfo);
            this.objectIdIndex = a("objectId", "objectId", objectSchemaInfo);
            this.createdByIndex = a("createdBy", "createdBy", objectSchemaInfo);
            this.timeZoneIndex = a("timeZone", "timeZone", objectSchemaInfo);
            this.ipIndex = a("ip", "ip", objectSchemaInfo);
            this.clientIndex = a("client", "client", objectSchemaInfo);
            this.metaIndex = a("meta", "meta", objectSchemaInfo);
            this.settingsIndex = a("settings", "settings", objectSchemaInfo);
            this.isTriedIndex = a("isTried", "isTried", objectSchemaInfo);
            this.appVersionIndex = a("appVersion", "appVersion", objectSchemaInfo);
            this.createdAtIndex = a("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = a("updatedAt", "updatedAt", objectSchemaInfo);
            this.errorIndex = a("error", "error", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 src_ = (a_2) src;
            final a_2 dst_ = (a_2) dst;
            dst_.eventIdIndex = src_.eventIdIndex;
            dst_.responseIdIndex = src_.responseIdIndex;
            dst_.stateIndex = src_.stateIndex;
            dst_.formIdIndex = src_.formIdIndex;
            dst_.organizationIndex = src_.organizationIndex;
            dst_.isActiveIndex = src_.isActiveIndex;
            dst_.deviceIdIndex = src_.deviceIdIndex;
            dst_.objectIdIndex = src_.objectIdIndex;
            dst_.createdByIndex = src_.createdByIndex;
            dst_.timeZoneIndex = src_.timeZoneIndex;
            dst_.ipIndex = src_.ipIndex;
            dst_.clientIndex = src_.clientIndex;
            dst_.metaIndex = src_.metaIndex;
            dst_.settingsIndex = src_.settingsIndex;
            dst_.isTriedIndex = src_.isTriedIndex;
            dst_.appVersionIndex = src_.appVersionIndex;
            dst_.createdAtIndex = src_.createdAtIndex;
            dst_.updatedAtIndex = src_.updatedAtIndex;
            dst_.errorIndex = src_.errorIndex;
            dst_.typeIndex = src_.typeIndex;
        }
    }

    /**
     * Built once when the class loads. getSchemaInfo returns this same object on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in c(), from the context's c() result. Every getter and setter reads its
     * column index from here.
     */
    private a_2 columnInfo;
    /**
     * Null until c() runs. c() tests this field so that its setup happens only once per instance.
     */
    private ProxyState<CommunicationEventLog> proxyState;

    bi() {
        // Both places in this class that run new bi() fill the RealmObjectContext from
        // BaseRealm.f.get() just before the call and call f() on it in a finally block right
        // after.
        proxyState.g();
    }

    @Override
    public void c() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast expects the context to hold an a_2. Column info of any other class throws
        // ClassCastException here.
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<CommunicationEventLog>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventId() {
        // Like every getter, this calls proxyState.a().f() before touching the row. The key column
        // may hold null, since both createOrUpdateUsingJsonObject and copyOrUpdate handle a null
        // eventId.
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.eventIdIndex);
    }

    public void realmSet$eventId(String value) {
        // The key column is never written through this setter. When proxyState.f() is true the
        // call is silently ignored; otherwise it throws RealmException. The key is therefore fixed
        // by the realm.a call that creates the row in copy or createOrUpdateUsingJsonObject.
        if (proxyState.f()) {
            // Primary Key
            return;
        }
        proxyState.a().f();
        throw new RealmException("Primary key field 'eventId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$responseId() {
        // Returns the stored string directly. Because responseId is declared required in the
        // schema, a row written through these setters never holds null here.
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.responseIdIndex);
    }

    public void realmSet$responseId(String value) {
        // String setters have two write paths. When proxyState.f() is true, the value is written
        // only if proxyState.c() is also true, and it goes through the row's Table with the row
        // index from row.c() and a trailing true. When f() is false, the value is written directly
        // on the Row after proxyState.a().f().
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // responseId is required, so null is rejected with IllegalArgumentException before
            // anything is written. The other branch applies the same rule.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'responseId' to null.");
            } else {
                row.b().a(columnInfo.responseIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'responseId' to null.");
        } else {
            proxyState.b().a(columnInfo.responseIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.a().f();
        // Plain string read, like the responseId getter.
        return (java.lang.String) proxyState.b().l(columnInfo.stateIndex);
    }

    public void realmSet$state(String value) {
        // Same two-branch shape and null rule as realmSet$responseId. state is also declared as a
        // required string.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // Null throws here instead of clearing the cell. Callers such as copy and update pass
            // the source's value straight through, so a null state in the source fails at this
            // point.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                row.b().a(columnInfo.stateIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
        } else {
            proxyState.b().a(columnInfo.stateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$formId() {
        proxyState.a().f();
        // Plain string read of the formId column.
        return (java.lang.String) proxyState.b().l(columnInfo.formIdIndex);
    }

    public void realmSet$formId(String value) {
        // formId is required like responseId and state: null throws IllegalArgumentException in
        // either branch, and a non-null value overwrites the cell.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
            } else {
                row.b().a(columnInfo.formIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
        } else {
            proxyState.b().a(columnInfo.formIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Pointer realmGet$organization() {
        proxyState.a().f();
        // This is a link column. When row.a(index) is true, the getter returns null without any
        // lookup. Otherwise the target row index from row.n(index) is turned into a Pointer by
        // proxyState.a().a, with false and an empty exclusion list.
        if (proxyState.b().a(columnInfo.organizationIndex)) {
            return null;
        }
        return (Pointer) proxyState.a().a(Pointer.class, proxyState.b().n(columnInfo.organizationIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$organization(Pointer value) {
        // In the f() branch the link setters check three things in order. Nothing happens unless
        // proxyState.c() is true, a field whose name is listed in proxyState.d() is skipped, and
        // an unmanaged value is replaced by the object returned from the Realm's a before its row
        // index is taken.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // The name checked against proxyState.d() is the literal "organization", so it must
            // match the field name used in the schema and in createOrUpdateUsingJsonObject.
            if (proxyState.d().contains("organization")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // From here on, value is the object returned by a, not the one the caller passed
                // in.
                value = ((Realm) proxyState.a()).a(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                // Null clears the link with row.o instead of writing an index, so the getter
                // afterwards returns null.
                row.o(columnInfo.organizationIndex);
            } else {
                // proxyState.a(value) runs with the target before the index is written. The other
                // branch keeps the same order.
                proxyState.a(value);
                // A link stores the target's row index, read through the target's own proxy state
                // as d().b().c().
                row.b().b(columnInfo.organizationIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().o(columnInfo.organizationIndex);
        } else {
            // Only the f() branch converts unmanaged values. Here value must already be a
            // RealmObjectProxy, or the cast below throws ClassCastException.
            proxyState.a(value);
            proxyState.b().b(columnInfo.organizationIndex, ((RealmObjectProxy) value).d().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isActive() {
        proxyState.a().f();
        // Primitive boolean column, so there is no null case and the stored value is returned
        // directly.
        return (boolean) proxyState.b().h(columnInfo.isActiveIndex);
    }

    public void realmSet$isActive(boolean value) {
        // value is a primitive and needs no null check. The write otherwise follows the same f()
        // and c() branching as the string setters.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.isActiveIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        // Writes through the Row's boolean overload of a once proxyState.a().f() has run.
        proxyState.b().a(columnInfo.isActiveIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceId() {
        proxyState.a().f();
        // deviceId is optional in the schema, so this getter may return null.
        return (java.lang.String) proxyState.b().l(columnInfo.deviceIdIndex);
    }

    public void realmSet$deviceId(String value) {
        // Optional string, declared with a false last flag: null is stored as a null cell instead
        // of throwing. The f() branch uses the Table's null overload with the row index, and the
        // other branch uses Row.c(index).
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.deviceIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.deviceIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            // The null path calls c on the Row rather than the string overload of a.
            proxyState.b().c(columnInfo.deviceIdIndex);
        } else {
            proxyState.b().a(columnInfo.deviceIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        proxyState.a().f();
        // objectId is an optional string and may read back as null.
        return (java.lang.String) proxyState.b().l(columnInfo.objectIdIndex);
    }

    public void realmSet$objectId(String value) {
        // Same optional handling as deviceId: null empties the cell and any other string is
        // written as given.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.objectIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.objectIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.objectIdIndex);
        } else {
            proxyState.b().a(columnInfo.objectIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Pointer realmGet$createdBy() {
        proxyState.a().f();
        // Same link read as organization. createdBy also targets a Pointer row, so both getters
        // pass Pointer.class.
        if (proxyState.b().a(columnInfo.createdByIndex)) {
            return null;
        }
        return (Pointer) proxyState.a().a(Pointer.class, proxyState.b().n(columnInfo.createdByIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$createdBy(Pointer value) {
        // Mirrors realmSet$organization, with "createdBy" as the name checked against
        // proxyState.d() and createdByIndex as the column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("createdBy")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // An unmanaged Pointer is passed through the Realm's a first, so the link always
                // refers to an object that can report a row index.
                value = ((Realm) proxyState.a()).a(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                // Clearing createdBy leaves any Pointer row it referred to in place; only the link
                // cell changes.
                row.o(columnInfo.createdByIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.createdByIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().o(columnInfo.createdByIndex);
        } else {
            proxyState.a(value);
            proxyState.b().b(columnInfo.createdByIndex, ((RealmObjectProxy) value).d().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public TimeZone realmGet$timeZone() {
        proxyState.a().f();
        // Link to a TimeZone row. A link that reads as unset through row.a(index) comes back as
        // null.
        if (proxyState.b().a(columnInfo.timeZoneIndex)) {
            return null;
        }
        return (TimeZone) proxyState.a().a(TimeZone.class, proxyState.b().n(columnInfo.timeZoneIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$timeZone(TimeZone value) {
        // Same guard order as the other link setters: proxyState.c(), then the "timeZone" name
        // check against proxyState.d(), then conversion of an unmanaged TimeZone.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("timeZone")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.a()).a(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.timeZoneIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.timeZoneIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().o(columnInfo.timeZoneIndex);
        } else {
            proxyState.a(value);
            // Stores the TimeZone's row index taken from its proxy state. The value must already
            // be a proxy on this path.
            proxyState.b().b(columnInfo.timeZoneIndex, ((RealmObjectProxy) value).d().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ip() {
        proxyState.a().f();
        // ip is optional and may read back as null.
        return (java.lang.String) proxyState.b().l(columnInfo.ipIndex);
    }

    public void realmSet$ip(String value) {
        // Optional string handled exactly like deviceId and objectId.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.ipIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.ipIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.ipIndex);
        } else {
            proxyState.b().a(columnInfo.ipIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$client() {
        proxyState.a().f();
        // client is a required string, so a row written through these setters returns a non-null
        // value here.
        return (java.lang.String) proxyState.b().l(columnInfo.clientIndex);
    }

    public void realmSet$client(String value) {
        // client is required. Null throws IllegalArgumentException in both branches, matching the
        // true last flag in the schema and the checks in responseId, state and formId.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'client' to null.");
            } else {
                row.b().a(columnInfo.clientIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'client' to null.");
        } else {
            proxyState.b().a(columnInfo.clientIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ResponseMeta realmGet$meta() {
        proxyState.a().f();
        // Link to a ResponseMeta row, read the same way as the other link getters.
        if (proxyState.b().a(columnInfo.metaIndex)) {
            return null;
        }
        return (ResponseMeta) proxyState.a().a(ResponseMeta.class, proxyState.b().n(columnInfo.metaIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$meta(ResponseMeta value) {
        // Same link-setter logic with "meta" as the name checked against proxyState.d().
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("meta")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.a()).a(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.metaIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.metaIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            // Null clears the meta link through Row.o.
            proxyState.b().o(columnInfo.metaIndex);
        } else {
            proxyState.a(value);
            proxyState.b().b(columnInfo.metaIndex, ((RealmObjectProxy) value).d().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public CommunicationEventSettings realmGet$settings() {
        proxyState.a().f();
        // Link to a CommunicationEventSettings row, read the same way as the other link getters.
        if (proxyState.b().a(columnInfo.settingsIndex)) {
            return null;
        }
        return (CommunicationEventSettings) proxyState.a().a(CommunicationEventSettings.class, proxyState.b().n(columnInfo.settingsIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$settings(CommunicationEventSettings value) {
        // Same link-setter logic with "settings" as the name checked against proxyState.d().
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("settings")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.a()).a(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.settingsIndex);
            } else {
                proxyState.a(value);
                // The table write takes the column, this row's index, the target row index and a
                // trailing true, the same argument pattern the other link setters use.
                row.b().b(columnInfo.settingsIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().o(columnInfo.settingsIndex);
        } else {
            proxyState.a(value);
            proxyState.b().b(columnInfo.settingsIndex, ((RealmObjectProxy) value).d().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isTried() {
        proxyState.a().f();
        // Primitive boolean column, read like isActive.
        return (boolean) proxyState.b().h(columnInfo.isTriedIndex);
    }

    public void realmSet$isTried(boolean value) {
        // No null case for the primitive. The write path matches realmSet$isActive.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.isTriedIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isTriedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public AppVersion realmGet$appVersion() {
        proxyState.a().f();
        // Link to an AppVersion row, read the same way as the other link getters.
        if (proxyState.b().a(columnInfo.appVersionIndex)) {
            return null;
        }
        return (AppVersion) proxyState.a().a(AppVersion.class, proxyState.b().n(columnInfo.appVersionIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$appVersion(AppVersion value) {
        // Same link-setter logic with "appVersion" as the name checked against proxyState.d().
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("appVersion")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.a()).a(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.appVersionIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.appVersionIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().o(columnInfo.appVersionIndex);
        } else {
            proxyState.a(value);
            // Writes the AppVersion's row index into appVersionIndex.
            proxyState.b().b(columnInfo.appVersionIndex, ((RealmObjectProxy) value).d().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$createdAt() {
        proxyState.a().f();
        // Dates use row.b(index) as the null test, where links use row.a(index), and then read the
        // value with k(index).
        if (proxyState.b().b(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().k(columnInfo.createdAtIndex);
    }

    public void realmSet$createdAt(Date value) {
        // Optional date: null goes through the null overloads (the Table with the row index, or
        // Row.c), and a non-null Date goes through the value overloads.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.createdAtIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.createdAtIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.createdAtIndex);
        } else {
            proxyState.b().a(columnInfo.createdAtIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updatedAt() {
        proxyState.a().f();
        // Same null test and read as createdAt, on the updatedAt column.
        if (proxyState.b().b(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().k(columnInfo.updatedAtIndex);
    }

    public void realmSet$updatedAt(Date value) {
        // Same optional-date handling as realmSet$createdAt.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.updatedAtIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.updatedAtIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.updatedAtIndex);
        } else {
            proxyState.b().a(columnInfo.updatedAtIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$error() {
        proxyState.a().f();
        // error is an optional string and may read back as null.
        return (java.lang.String) proxyState.b().l(columnInfo.errorIndex);
    }

    public void realmSet$error(String value) {
        // Optional string handled like deviceId: null clears the cell.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.errorIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.errorIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.errorIndex);
        } else {
            proxyState.b().a(columnInfo.errorIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.a().f();
        // type is an optional string and may read back as null.
        return (java.lang.String) proxyState.b().l(columnInfo.typeIndex);
    }

    public void realmSet$type(String value) {
        // Optional string handled like deviceId: null clears the cell.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.typeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.typeIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.typeIndex);
        } else {
            proxyState.b().a(columnInfo.typeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the 20 properties in the same order in which a_2 resolves them, with 0 as the
        // builder's third argument. Each string, boolean and date field passes three flags.
        // eventId alone gets true for the first two, and the last flag is true only for
        // responseId, state, formId, client, isActive and isTried: the string fields whose setters
        // reject null and the two primitives.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CommunicationEventLog", 20, 0);
        builder.a("eventId", RealmFieldType.STRING, true, true, false);
        builder.a("responseId", RealmFieldType.STRING, false, false, true);
        builder.a("state", RealmFieldType.STRING, false, false, true);
        builder.a("formId", RealmFieldType.STRING, false, false, true);
        // Link properties pass the target class name instead of flags. organization and createdBy
        // both target "Pointer".
        builder.a("organization", RealmFieldType.OBJECT, "Pointer");
        builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("deviceId", RealmFieldType.STRING, false, false, false);
        builder.a("objectId", RealmFieldType.STRING, false, false, false);
        builder.a("createdBy", RealmFieldType.OBJECT, "Pointer");
        builder.a("timeZone", RealmFieldType.OBJECT, "TimeZone");
        builder.a("ip", RealmFieldType.STRING, false, false, false);
        builder.a("client", RealmFieldType.STRING, false, false, true);
        builder.a("meta", RealmFieldType.OBJECT, "ResponseMeta");
        builder.a("settings", RealmFieldType.OBJECT, "CommunicationEventSettings");
        builder.a("isTried", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("appVersion", RealmFieldType.OBJECT, "AppVersion");
        builder.a("createdAt", RealmFieldType.DATE, false, false, false);
        builder.a("updatedAt", RealmFieldType.DATE, false, false, false);
        builder.a("error", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.STRING, false, false, false);
        // The built info is what getSchemaInfo hands out.
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        // Returns the single instance built at class load, so every caller shares the same object.
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a new a_2 and repeats all 20 name lookups against schemaInfo.
        return new a_2(schemaInfo);
    }

    /**
     * Works in two phases: first it finds or creates the target row, then it copies each key
     * present in json onto it through the setters. A key missing from json leaves the field
     * unchanged, while an explicit JSON null is passed on as null, or rejected for the two
     * booleans.
     */
    public static CommunicationEventLog createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 6 matches the six link keys that may be added below. The list is filled
        // only when a new row is created.
        final List<String> excludeFields = new ArrayList<String>(6);
        bi obj = null;
        if (update) {
            Table table = realm.c(CommunicationEventLog.class);
            long pkColumnIndex = ((a_2) realm.m().c(CommunicationEventLog.class)).eventIdIndex;
            long rowIndex;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so a json
            // without eventId searches for a null key here. table.o handles the null key and
            // table.b a string key.
            if (json.isNull("eventId")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("eventId"));
            }
            // -1 means no row has that key. obj then stays null and a new row is created below
            // even though update was requested.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    // The context is filled just before new bi(), and f() runs in the finally
                    // block, so the context is reset even if the constructor throws.
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(CommunicationEventLog.class), false, Collections.<String> emptyList());
                    obj = new bi();
                } finally {
                    objectContext.f();
                }
            }
        }
        // Reached when update is false or when no stored row matched the key.
        if (obj == null) {
            // Each link key present in json is listed in excludeFields for the realm.a call that
            // creates the row. The links themselves are set further down from the nested JSON.
            if (json.has("organization")) {
                excludeFields.add("organization");
            }
            if (json.has("createdBy")) {
                excludeFields.add("createdBy");
            }
            if (json.has("timeZone")) {
                excludeFields.add("timeZone");
            }
            if (json.has("meta")) {
                excludeFields.add("meta");
            }
            if (json.has("settings")) {
                excludeFields.add("settings");
            }
            if (json.has("appVersion")) {
                excludeFields.add("appVersion");
            }
            // Creating a row needs the eventId key. An explicit null creates a row with a null
            // key, and a missing key throws IllegalArgumentException, including the update case
            // where the null-key lookup found nothing.
            if (json.has("eventId")) {
                if (json.isNull("eventId")) {
                    obj = (bi) realm.a(CommunicationEventLog.class, null, true, excludeFields);
                } else {
                    obj = (bi) realm.a(CommunicationEventLog.class, json.getString("eventId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'eventId'.");
            }
        }
        // From here on, found and newly created objects are filled the same way, one key at a
        // time.
        final bj objProxy = (bj) obj;
        if (json.has("responseId")) {
            if (json.isNull("responseId")) {
                // A JSON null is passed to the setter, which throws IllegalArgumentException
                // because responseId is required.
                objProxy.realmSet$responseId(null);
            } else {
                objProxy.realmSet$responseId((String) json.getString("responseId"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                objProxy.realmSet$formId(null);
            } else {
                objProxy.realmSet$formId((String) json.getString("formId"));
            }
        }
        // A nested object is first imported by ey.createOrUpdateUsingJsonObject with the same
        // update flag, and the returned Pointer is then linked. A JSON null clears the link
        // instead.
        if (json.has("organization")) {
            if (json.isNull("organization")) {
                objProxy.realmSet$organization(null);
            } else {
                Pointer organizationObj = ey.createOrUpdateUsingJsonObject(realm, json.getJSONObject("organization"), update);
                objProxy.realmSet$organization(organizationObj);
            }
        }
        // isActive is a primitive, so a JSON null is rejected here with IllegalArgumentException.
        // getBoolean throws JSONException if the value is neither a boolean nor a "true" or
        // "false" string.
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        if (json.has("deviceId")) {
            if (json.isNull("deviceId")) {
                objProxy.realmSet$deviceId(null);
            } else {
                objProxy.realmSet$deviceId((String) json.getString("deviceId"));
            }
        }
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                objProxy.realmSet$objectId(null);
            } else {
                objProxy.realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // createdBy is also a Pointer, so it is imported through ey just like organization.
        if (json.has("createdBy")) {
            if (json.isNull("createdBy")) {
                objProxy.realmSet$createdBy(null);
            } else {
                Pointer createdByObj = ey.createOrUpdateUsingJsonObject(realm, json.getJSONObject("createdBy"), update);
                objProxy.realmSet$createdBy(createdByObj);
            }
        }
        // timeZone is imported through hm.createOrUpdateUsingJsonObject, and its result is linked.
        if (json.has("timeZone")) {
            if (json.isNull("timeZone")) {
                objProxy.realmSet$timeZone(null);
            } else {
                TimeZone timeZoneObj = hm.createOrUpdateUsingJsonObject(realm, json.getJSONObject("timeZone"), update);
                objProxy.realmSet$timeZone(timeZoneObj);
            }
        }
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                objProxy.realmSet$ip(null);
            } else {
                objProxy.realmSet$ip((String) json.getString("ip"));
            }
        }
        // A JSON null for client reaches the setter and throws, as it does for the other required
        // strings.
        if (json.has("client")) {
            if (json.isNull("client")) {
                objProxy.realmSet$client(null);
            } else {
                objProxy.realmSet$client((String) json.getString("client"));
            }
        }
        // meta is imported through fu.createOrUpdateUsingJsonObject with the same update flag.
        if (json.has("meta")) {
            if (json.isNull("meta")) {
                objProxy.realmSet$meta(null);
            } else {
                ResponseMeta metaObj = fu.createOrUpdateUsingJsonObject(realm, json.getJSONObject("meta"), update);
                objProxy.realmSet$meta(metaObj);
            }
        }
        // settings is imported through bk.createOrUpdateUsingJsonObject with the same update flag.
        if (json.has("settings")) {
            if (json.isNull("settings")) {
                objProxy.realmSet$settings(null);
            } else {
                CommunicationEventSettings settingsObj = bk.createOrUpdateUsingJsonObject(realm, json.getJSONObject("settings"), update);
                objProxy.realmSet$settings(settingsObj);
            }
        }
        // Same rule as isActive: a JSON null is rejected before the primitive setter is reached.
        if (json.has("isTried")) {
            if (json.isNull("isTried")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTried' to null.");
            } else {
                objProxy.realmSet$isTried((boolean) json.getBoolean("isTried"));
            }
        }
        // appVersion is imported through ay.createOrUpdateUsingJsonObject with the same update
        // flag.
        if (json.has("appVersion")) {
            if (json.isNull("appVersion")) {
                objProxy.realmSet$appVersion(null);
            } else {
                AppVersion appVersionObj = ay.createOrUpdateUsingJsonObject(realm, json.getJSONObject("appVersion"), update);
                objProxy.realmSet$appVersion(appVersionObj);
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                // A timestamp may be a string, which is parsed by JsonUtils.a, or a number taken
                // as milliseconds since the epoch. For example, 1500 becomes a Date 1.5 seconds
                // after the epoch.
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdAt(io.realm.internal.android.JsonUtils.a((String) timestamp));
                } else {
                    objProxy.realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                // Same string-or-number rule as createdAt.
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedAt(io.realm.internal.android.JsonUtils.a((String) timestamp));
                } else {
                    objProxy.realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // error and type are optional, so a JSON null simply clears them.
        if (json.has("error")) {
            if (json.isNull("error")) {
                objProxy.realmSet$error(null);
            } else {
                objProxy.realmSet$error((String) json.getString("error"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // Returns obj as a managed bi on both the update path and the create path.
        return obj;
    }

    /**
     * Returns a managed CommunicationEventLog for object. That is the object itself if it already
     * belongs to this Realm, or a result cached earlier in the same operation. Otherwise it is the
     * stored row with the same eventId, rewritten by update when update is true and such a row
     * exists, or else a new row from copy.
     */
    public static CommunicationEventLog copyOrUpdate(Realm realm, CommunicationEventLog object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies whose d().a() is not null go through this check. Unmanaged models go
        // straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).d().a();
            // Different c_3 values throw before the i() comparison runs, so an object from another
            // thread is never returned as is.
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Equal i() strings mean the object already lives in this Realm, so it is returned
            // without copying and without touching the cache.
            if (otherRealm.i().equals(realm.i())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // A cache hit returns the result produced earlier in the same operation, which is how
        // repeated or cyclic references end up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommunicationEventLog) cachedRealmObject;
        }

        CommunicationEventLog realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(CommunicationEventLog.class);
            long pkColumnIndex = ((a_2) realm.m().c(CommunicationEventLog.class)).eventIdIndex;
            String value = ((bj) object).realmGet$eventId();
            long rowIndex;
            // The key lookup mirrors createOrUpdateUsingJsonObject: table.o for a null eventId,
            // table.b for a string, and -1 when nothing matches.
            if (value == null) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // With no matching row the method falls back to copy, which still receives the
                // original update flag and so can update linked objects whose keys do exist.
                canUpdate = false;
            } else {
                try {
                    context.a(realm, table.i(rowIndex), realm.m().c(CommunicationEventLog.class), false, Collections.<String> emptyList());
                    realmObject = new bi();
                    // The found row is cached before update runs, so a link back to object met
                    // during update resolves to this same instance.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.f();
                }
            }
        }

        // For example, with update true and an eventId that is already stored, update rewrites
        // that row. With update false, or with update true and an eventId that is not stored, copy
        // inserts a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the source's eventId through realm.a, then copies every other field
     * with the setters. Nested objects are linked through their own copyOrUpdate helpers.
     */
    public static CommunicationEventLog copy(Realm realm, CommunicationEventLog newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommunicationEventLog) cachedRealmObject;
        }

        CommunicationEventLog realmObject = realm.a(CommunicationEventLog.class, ((bj) newObject).realmGet$eventId(), false, Collections.<String>emptyList());
        // The new row is cached before any link is followed, so a nested object that points back
        // to newObject reuses this row instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        bj realmObjectSource = (bj) newObject;
        bj realmObjectCopy = (bj) realmObject;

        // A null responseId, state, formId or client in the source makes its setter throw
        // IllegalArgumentException at that point, after the row has already been created.
        realmObjectCopy.realmSet$responseId(realmObjectSource.realmGet$responseId());
        realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectCopy.realmSet$formId(realmObjectSource.realmGet$formId());

        // For each link, null clears it, a cached result is reused, and otherwise ey.copyOrUpdate
        // supplies the managed Pointer, using the same update flag and cache.
        Pointer organizationObj = realmObjectSource.realmGet$organization();
        if (organizationObj == null) {
            realmObjectCopy.realmSet$organization(null);
        } else {
            Pointer cacheorganization = (Pointer) cache.get(organizationObj);
            if (cacheorganization != null) {
                realmObjectCopy.realmSet$organization(cacheorganization);
            } else {
                realmObjectCopy.realmSet$organization(ey.copyOrUpdate(realm, organizationObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectCopy.realmSet$deviceId(realmObjectSource.realmGet$deviceId());
        realmObjectCopy.realmSet$objectId(realmObjectSource.realmGet$objectId());

        // createdBy follows the same null, cache, then ey.copyOrUpdate order as organization.
        Pointer createdByObj = realmObjectSource.realmGet$createdBy();
        if (createdByObj == null) {
            realmObjectCopy.realmSet$createdBy(null);
        } else {
            Pointer cachecreatedBy = (Pointer) cache.get(createdByObj);
            if (cachecreatedBy != null) {
                realmObjectCopy.realmSet$createdBy(cachecreatedBy);
            } else {
                realmObjectCopy.realmSet$createdBy(ey.copyOrUpdate(realm, createdByObj, update, cache));
            }
        }

        // timeZone is resolved through hm.copyOrUpdate when it is not already in the cache.
        TimeZone timeZoneObj = realmObjectSource.realmGet$timeZone();
        if (timeZoneObj == null) {
            realmObjectCopy.realmSet$timeZone(null);
        } else {
            TimeZone cachetimeZone = (TimeZone) cache.get(timeZoneObj);
            if (cachetimeZone != null) {
                realmObjectCopy.realmSet$timeZone(cachetimeZone);
            } else {
                realmObjectCopy.realmSet$timeZone(hm.copyOrUpdate(realm, timeZoneObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$ip(realmObjectSource.realmGet$ip());
        realmObjectCopy.realmSet$client(realmObjectSource.realmGet$client());

        // meta is resolved through fu.copyOrUpdate when it is not already in the cache.
        ResponseMeta metaObj = realmObjectSource.realmGet$meta();
        if (metaObj == null) {
            realmObjectCopy.realmSet$meta(null);
        } else {
            ResponseMeta cachemeta = (ResponseMeta) cache.get(metaObj);
            if (cachemeta != null) {
                realmObjectCopy.realmSet$meta(cachemeta);
            } else {
                realmObjectCopy.realmSet$meta(fu.copyOrUpdate(realm, metaObj, update, cache));
            }
        }

        // settings is resolved through bk.copyOrUpdate when it is not already in the cache.
        CommunicationEventSettings settingsObj = realmObjectSource.realmGet$settings();
        if (settingsObj == null) {
            realmObjectCopy.realmSet$settings(null);
        } else {
            CommunicationEventSettings cachesettings = (CommunicationEventSettings) cache.get(settingsObj);
            if (cachesettings != null) {
                realmObjectCopy.realmSet$settings(cachesettings);
            } else {
                realmObjectCopy.realmSet$settings(bk.copyOrUpdate(realm, settingsObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$isTried(realmObjectSource.realmGet$isTried());

        // appVersion is resolved through ay.copyOrUpdate when it is not already in the cache.
        AppVersion appVersionObj = realmObjectSource.realmGet$appVersion();
        if (appVersionObj == null) {
            realmObjectCopy.realmSet$appVersion(null);
        } else {
            AppVersion cacheappVersion = (AppVersion) cache.get(appVersionObj);
            if (cacheappVersion != null) {
                realmObjectCopy.realmSet$appVersion(cacheappVersion);
            } else {
                realmObjectCopy.realmSet$appVersion(ay.copyOrUpdate(realm, appVersionObj, update, cache));
            }
        }

        // Dates and optional strings are copied as they are, and null values become null cells.
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectCopy.realmSet$error(realmObjectSource.realmGet$error());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        return realmObject;
    }

    /**
     * Rewrites every field except the key on the managed realmObject from newObject and returns
     * realmObject. eventId is skipped because it already matched in copyOrUpdate and its setter
     * would throw.
     */
    public static CommunicationEventLog update(Realm realm, CommunicationEventLog realmObject, CommunicationEventLog newObject, Map<RealmModel, RealmObjectProxy> cache) {
        bj realmObjectTarget = (bj) realmObject;
        bj realmObjectSource = (bj) newObject;
        // A null required string in newObject throws here, after any fields written before it have
        // already been changed.
        realmObjectTarget.realmSet$responseId(realmObjectSource.realmGet$responseId());
        realmObjectTarget.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectTarget.realmSet$formId(realmObjectSource.realmGet$formId());

        Pointer organizationObj = realmObjectSource.realmGet$organization();
        if (organizationObj == null) {
            realmObjectTarget.realmSet$organization(null);
        } else {
            Pointer cacheorganization = (Pointer) cache.get(organizationObj);
            if (cacheorganization != null) {
                realmObjectTarget.realmSet$organization(cacheorganization);
            } else {
                // Unlike copy, nested objects always go through copyOrUpdate with update set to
                // true, so linked rows with matching keys are rewritten as well.
                realmObjectTarget.realmSet$organization(ey.copyOrUpdate(realm, organizationObj, true, cache));
            }
        }

        realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectTarget.realmSet$deviceId(realmObjectSource.realmGet$deviceId());
        realmObjectTarget.realmSet$objectId(realmObjectSource.realmGet$objectId());

        Pointer createdByObj = realmObjectSource.realmGet$createdBy();
        if (createdByObj == null) {
            realmObjectTarget.realmSet$createdBy(null);
        } else {
            Pointer cachecreatedBy = (Pointer) cache.get(createdByObj);
            if (cachecreatedBy != null) {
                realmObjectTarget.realmSet$createdBy(cachecreatedBy);
            } else {
                // createdBy is also resolved with update forced to true.
                realmObjectTarget.realmSet$createdBy(ey.copyOrUpdate(realm, createdByObj, true, cache));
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
                // timeZone is resolved through hm.copyOrUpdate with update forced to true.
                realmObjectTarget.realmSet$timeZone(hm.copyOrUpdate(realm, timeZoneObj, true, cache));
            }
        }

        realmObjectTarget.realmSet$ip(realmObjectSource.realmGet$ip());
        realmObjectTarget.realmSet$client(realmObjectSource.realmGet$client());

        ResponseMeta metaObj = realmObjectSource.realmGet$meta();
        if (metaObj == null) {
            realmObjectTarget.realmSet$meta(null);
        } else {
            ResponseMeta cachemeta = (ResponseMeta) cache.get(metaObj);
            if (cachemeta != null) {
                realmObjectTarget.realmSet$meta(cachemeta);
            } else {
                // meta is resolved through fu.copyOrUpdate with update forced to true.
                realmObjectTarget.realmSet$meta(fu.copyOrUpdate(realm, metaObj, true, cache));
            }
        }

        CommunicationEventSettings settingsObj = realmObjectSource.realmGet$settings();
        if (settingsObj == null) {
            realmObjectTarget.realmSet$settings(null);
        } else {
            CommunicationEventSettings cachesettings = (CommunicationEventSettings) cache.get(settingsObj);
            if (cachesettings != null) {
                realmObjectTarget.realmSet$settings(cachesettings);
            } else {
                // settings is resolved through bk.copyOrUpdate with update forced to true.
                realmObjectTarget.realmSet$settings(bk.copyOrUpdate(realm, settingsObj, true, cache));
            }
        }

        realmObjectTarget.realmSet$isTried(realmObjectSource.realmGet$isTried());

        AppVersion appVersionObj = realmObjectSource.realmGet$appVersion();
        if (appVersionObj == null) {
            realmObjectTarget.realmSet$appVersion(null);
        } else {
            AppVersion cacheappVersion = (AppVersion) cache.get(appVersionObj);
            if (cacheappVersion != null) {
                realmObjectTarget.realmSet$appVersion(cacheappVersion);
            } else {
                // appVersion is resolved through ay.copyOrUpdate with update forced to true.
                realmObjectTarget.realmSet$appVersion(ay.copyOrUpdate(realm, appVersionObj, true, cache));
            }
        }

        // Plain values overwrite the target as they are, including nulls in the optional columns.
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectTarget.realmSet$error(realmObjectSource.realmGet$error());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        return realmObject;
    }

    /**
     * Builds a plain CommunicationEventLog holding the row's values, following each link one level
     * deeper per call until currentDepth exceeds maxDepth. Links beyond that limit come back as
     * null.
     */
    public static CommunicationEventLog createDetachedCopy(CommunicationEventLog realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, with maxDepth 1 and a start at depth 0, this object and its linked objects
        // at depth 1 are copied, but their own links are requested at depth 2 and return null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        CommunicationEventLog unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CommunicationEventLog) cachedObject.b;
            } else {
                unmanagedObject = (CommunicationEventLog) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new CommunicationEventLog();
            // The new object is cached before its fields are filled, so a cycle back to
            // realmObject returns this instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        bj unmanagedCopy = (bj) unmanagedObject;
        bj realmSource = (bj) realmObject;
        // unmanagedCopy is a plain CommunicationEventLog, not a bi, so these calls use the model's
        // own setters rather than the row-writing ones above.
        unmanagedCopy.realmSet$eventId(realmSource.realmGet$eventId());
        unmanagedCopy.realmSet$responseId(realmSource.realmGet$responseId());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());

        // Deep copy of organization
        unmanagedCopy.realmSet$organization(ey.createDetachedCopy(realmSource.realmGet$organization(), currentDepth + 1, maxDepth, cache));
        // Scalar fields are copied at every depth; only the links depend on maxDepth.
        unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
        unmanagedCopy.realmSet$deviceId(realmSource.realmGet$deviceId());
        unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());

        // Deep copy of createdBy
        unmanagedCopy.realmSet$createdBy(ey.createDetachedCopy(realmSource.realmGet$createdBy(), currentDepth + 1, maxDepth, cache));

        // Deep copy of timeZone
        unmanagedCopy.realmSet$timeZone(hm.createDetachedCopy(realmSource.realmGet$timeZone(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        unmanagedCopy.realmSet$client(realmSource.realmGet$client());

        // Deep copy of meta
        unmanagedCopy.realmSet$meta(fu.createDetachedCopy(realmSource.realmGet$meta(), currentDepth + 1, maxDepth, cache));

        // Deep copy of settings
        unmanagedCopy.realmSet$settings(bk.createDetachedCopy(realmSource.realmGet$settings(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$isTried(realmSource.realmGet$isTried());

        // Deep copy of appVersion
        unmanagedCopy.realmSet$appVersion(ay.createDetachedCopy(realmSource.realmGet$appVersion(), currentDepth + 1, maxDepth, cache));
        // Dates are passed on as the getter returns them, so a null date stays null in the copy.
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$error(realmSource.realmGet$error());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        return unmanagedObject;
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
        // Folds the 64-bit index into an int by xoring its two halves. Row 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass() must match, a plain CommunicationEventLog never equals a bi, even
        // when all its field values are the same.
        if (o == null || getClass() != o.getClass()) return false;

        bi aCommunicationEventLog = (bi)o;

        String path = proxyState.a().i();
        String otherPath = aCommunicationEventLog.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aCommunicationEventLog.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aCommunicationEventLog.proxyState.b().c()) return false;

        return true;
    }

}
