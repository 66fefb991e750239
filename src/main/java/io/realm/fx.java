/*
 * Declares the accessors a Realm proxy implements for one persisted record, each field read
 * through a realmGet$ method and written through a matching realmSet$ method. Fields mix strings,
 * booleans and ints with RealmList collections and nested objects such as Pointer, FormRevision,
 * AppVersion and TimeZone. The interface holds no state or logic, so any rule tying fields
 * together rests with the implementing proxy and its callers.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.MonitorVisibility;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.ResponseMeta;
import com.evrilix.collect.plus.data.model.ResponseTeams;
import com.evrilix.collect.plus.data.model.ResurveyMeta;
import com.evrilix.collect.plus.data.model.Text;
import com.evrilix.collect.plus.data.model.TimeZone;
import com.evrilix.collect.plus.data.model.VisibilityStatus;

import java.util.Date;

/**
 * Same realmGet$/realmSet$ naming as fz, which fy implements by reading and writing the bound
 * table row; this interface only fixes the signatures.
 */
public interface fx {
    String realmGet$phone();

    /**
     * An int counter kept beside versionNumber; nothing here enforces a relation between the two,
     * such as one never exceeding the other.
     */
    int realmGet$lastSyncedVersionNumber();

    int realmGet$versionNumber();

    RealmList<ResponseMeta> realmGet$meta();

    String realmGet$responseFamilyId();

    boolean realmGet$isTried();

    boolean realmGet$isFlagged();

    String realmGet$accessBy();

    String realmGet$deviceId();

    /**
     * Device-side times (lastModifiedOnDeviceAt, createdOnDeviceAt, submittedOnDeviceAt,
     * syncedFromDeviceAt) are Strings, while createdAt and updatedAt are java.util.Date, so moving
     * a value between the groups needs parsing or formatting.
     */
    String realmGet$lastModifiedOnDeviceAt();

    void realmSet$versionNumber(int i);

    boolean realmGet$isPreviousEditedState();

    boolean realmGet$isRestored();

    String realmGet$state();

    boolean realmGet$isSyncing();

    Date realmGet$updatedAt();

    void realmSet$resurveyMeta(RealmList<ResurveyMeta> realmList);

    boolean realmGet$isEdited();

    void realmSet$client(String str);

    /**
     * createdBy and organization share the Pointer type, so either setter accepts any Pointer with
     * no check of what it refers to.
     */
    Pointer realmGet$createdBy();

    void realmSet$formId(String str);

    void realmSet$lastSyncedVersionNumber(int i);

    boolean realmGet$isDeleted();

    String realmGet$note();

    /**
     * In fy the setter for a primary key throws once the object is built; whether this one behaves
     * the same depends on the implementing proxy.
     */
    void realmSet$objectId(String str);

    void realmSet$responseParentId(String str);

    String realmGet$createdOnDeviceAt();

    void realmSet$username(String str);

    Date realmGet$createdAt();

    void realmSet$answers(RealmList<Answer> realmList);

    void realmSet$accessBy(String str);

    String realmGet$submittedOnDeviceAt();

    void realmSet$internetStatus(String str);

    String realmGet$internetStatus();

    void realmSet$lastModifiedOnDeviceAt(String str);

    void realmSet$formTitle(String str);

    RealmList<VisibilityStatus> realmGet$visibilityStatus();

    /**
     * The sync and edit flags (isSyncState, isEditedSyncState, isPreviousEditedSyncState,
     * isPreviousEditedState, isSyncing, isBackedUp, isBackupSynced) have independent setters; no
     * method here changes them together, so keeping them consistent falls to the caller.
     */
    void realmSet$isSyncState(boolean z);

    void realmSet$visibilityStatus(RealmList<VisibilityStatus> realmList);

    void realmSet$flagNote(RealmList<Text> realmList);

    boolean realmGet$isEditedSyncState();

    void realmSet$isDeleted(boolean z);

    void realmSet$resurveyMetaId(String str);

    String realmGet$responseId();

    boolean realmGet$isPreviousEditedSyncState();

    void realmSet$createdAt(Date date);

    String realmGet$client();

    void realmSet$responseFamilyId(String str);

    void realmSet$phone(String str);

    boolean realmGet$isSyncState();

    void realmSet$isPreviousEditedSyncState(boolean z);

    void realmSet$isTried(boolean z);

    void realmSet$updatedAt(Date date);

    void realmSet$teams(RealmList<ResponseTeams> realmList);

    String realmGet$formTitle();

    boolean realmGet$isEditing();

    void realmSet$isRestored(boolean z);

    void realmSet$formRevision(FormRevision formRevision);

    void realmSet$isPreviousEditedState(boolean z);

    void realmSet$syncedFromDeviceAt(String str);

    void realmSet$responseId(String str);

    void realmSet$appVersion(AppVersion appVersion);

    void realmSet$isActive(boolean z);

    void realmSet$monitorVisibility(RealmList<MonitorVisibility> realmList);

    boolean realmGet$isSampleResponse();

    boolean realmGet$isActive();

    String realmGet$ip();

    void realmSet$isEditing(boolean z);

    String realmGet$objectId();

    void realmSet$isEditedSyncState(boolean z);

    void realmSet$state(String str);

    RealmList<ResurveyMeta> realmGet$resurveyMeta();

    Pointer realmGet$organization();

    boolean realmGet$isBackedUp();

    void realmSet$isBackedUp(boolean z);

    void realmSet$isSyncing(boolean z);

    RealmList<ResponseTeams> realmGet$teams();

    RealmList<Answer> realmGet$answers();

    String realmGet$resurveyMetaId();

    void realmSet$ip(String str);

    void realmSet$isEdited(boolean z);

    String realmGet$audioAudit();

    FormRevision realmGet$formRevision();

    void realmSet$audioAudit(String str);

    void realmSet$createdOnDeviceAt(String str);

    void realmSet$createdBy(Pointer pointer);

    String realmGet$responseParentId();

    String realmGet$syncedFromDeviceAt();

    boolean realmGet$isBackupSynced();

    void realmSet$meta(RealmList<ResponseMeta> realmList);

    void realmSet$isBackupSynced(boolean z);

    RealmList<MonitorVisibility> realmGet$monitorVisibility();

    void realmSet$organization(Pointer pointer);

    void realmSet$timeZone(TimeZone timeZone);

    TimeZone realmGet$timeZone();

    void realmSet$note(String str);

    RealmList<Text> realmGet$flagNote();

    void realmSet$deviceId(String str);

    AppVersion realmGet$appVersion();

    String realmGet$formId();

    void realmSet$isSampleResponse(boolean z);

    void realmSet$isFlagged(boolean z);

    void realmSet$submittedOnDeviceAt(String str);

    String realmGet$username();
}
