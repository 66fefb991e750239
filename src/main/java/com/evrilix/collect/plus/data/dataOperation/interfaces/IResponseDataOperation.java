/*
 * Declares the Realm-backed store contract for survey responses, extending the generic
 * IDataOperation for Response. Many operations come in pairs: one form takes a caller-supplied
 * Realm so the work runs on that caller's Realm and thread, and the other takes none. Results come
 * back in one of three ways: as live RealmResults or single objects, through an IListener
 * callback, or as an RxJava Observable. The declared methods save server JSON, query by form and
 * state, move a response between its sync, backup and editing states, and record validation
 * errors.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import android.content.Context;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.DBException;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResponseMeta;
import com.evrilix.collect.plus.data.model.ResponseTeams;
import com.evrilix.collect.plus.data.model.ResponseValidationError;
import com.evrilix.collect.plus.data.model.ResurveyQuestions;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Interface for the response store operations
 */
public interface IResponseDataOperation extends IDataOperation<Response> {
    /**
     *  Method overloading done to make operations particular to specific Realm
     * @param responseObjectId{@link String}  the response Object id
     * @param realm{@link Realm} the Realm instance to perform the operation
     * @return {@link Response} the response object
     */
    Response getResponseByResponseId (String responseObjectId, Realm realm);

    /**
     * Same lookup as the overload above, but without a caller-supplied Realm. The caller therefore
     * cannot tie the returned Response to a Realm it controls.
     */
    Response getResponseByResponseId(String responseObjectId);

    void saveValidationError(ResponseValidationError validationError);

    void saveResponseJSONArray(JSONArray responsesJsonArray);

    /**
     * The result goes to the listener, not to a return value, so an implementation may answer
     * later. Callers should handle the results only inside the callback. The map pairs question
     * keys with answer values and narrows the search together with the query string and the two
     * flags.
     */
    void getAllCompletedAndActiveResponsesWithQuery(String formId,
                                                    String queryString,
                                                    HashMap<String, String> questionAnswer,
                                                    boolean isValidationError,
                                                    boolean isResponseFlag,
                                                    IListener<RealmResults<Response>> listener);

    RealmResults<Response> getAllCompletedAndActiveResponse();

    /**
     * Realm objects and results are confined to the thread of their Realm. The response, answers
     * and visibility statuses passed here must therefore be usable on the thread of the given
     * Realm.
     */
    Response updateResponseBeforeSync(RealmResults<VisibilityStatus> visibilityStatusList,
                                      RealmResults<Answer> answers,
                                      Response response,
                                      Realm realm);

    /**
     * The returned RealmResults are live and bound to the given Realm, so they stay readable only
     * while that Realm is open.
     */
    RealmResults<Response> getCompletedAndUnSyncedResponseAndTriedAndSortDescendingOrder(Realm realm);

    RealmResults<ResponseValidationError> getUnSyncedResponseValidationErrors();

    boolean responseValidationErrorExist(String onlineId);

    /**
     * Finds the response by formServerId and records the server timestamps and online id on the
     * caller's Realm.
     */
    void updateResponseAfterSync(String formServerId,
                                 Date createdAt,
                                 Date updatedAt,
                                 String onlineServerId,
                                 Realm realm);

    void makeParentResponsesInactive(String objectId);

    Response checkIfResponseExistsWithParentId(String objectId, Realm realm);

    RealmResults<Response> getAllSyncedBackupResponses(Realm realm);

    void updateResponseAfterBackup(String formServerId, boolean isNotBacked, Realm realm);

    int getIncompleteResponseSize(String formId);

    void changeResponseLastModifiedTimeStamp(String uuid);

    void insertResponseMetaData(String formServerId, ResponseMeta responseMeta);

    void updateMonitoredResponse(Response response,
                                 String status,
                                 boolean publish);

    int getAllCompletedAndUnResponseSize();

    /**
     * Deletion is reported through the listener with the affected Response, not through a return
     * value.
     */
    void deleteResponse(String responseId, IListener<Response> responseIListener);

    void updateResponseOnSubmitClick(String formServerId,
                                     String formId,
                                     IListener<Response> listener);

    boolean deleteFlaggedResponseByFormId(String formServerId);

    void getAllMonitoringResponsesByFormId(Context context, String formId,
                                           String query,
                                           String[] sortList,
                                           boolean ascending,
                                           RealmList<KeyValuePair> questionAnswer,
                                           IListener<RealmResults<Response>> listener,
                                           Question question,
                                           String startDate, String endDate);

    void getAllMonitoringResponsesByFormIdWithoutSearch(Context context, String formId,
                                                        boolean ascending,
                                                        RealmList<KeyValuePair> questionAnswer,
                                                        IListener<RealmResults<Response>> listener, Question question, String startDate, String endDate);

    /**
     * Returns a count built from the same kind of form, query and question filters as the two
     * monitoring queries above. The updated-at filter is a single String here rather than a start
     * and end date.
     */
    int getAllMonitoringResponsesSizeByFormId(Context context, String formId, String query, Question question, String updatedAtFilter);

    void deleteMonitoringResponsesByFormId(Context context, String formId, String query, Question question, IListener<Boolean> listener);

    void getIncompleteResponseWithNote(String formId,
                                       String query,
                                       HashMap<String, String> questionAnswer,
                                       IListener<RealmResults<Response>> listener);

    void updateTitle(String formId, String title);

    Date getLastUpdatedResponseTimestampForBaselineDownload(String formServerId, String teamServerId);

    /**
     * Listener form of getResponseByResponseId. It overloads on the second argument, so a call
     * like getResponseByResponseId(id, null) fails to compile. A null literal matches both the
     * Realm and the IListener overloads, and neither is more specific; a cast is needed.
     */
    void getResponseByResponseId(String responseServerId, IListener<Response> responseIListener);

    void setTriedFalseForResponse(String serverId, Realm realm);

    void changeResponseStateToEdited(String responseServerId,
                                     IListener<Response> responseIListener);

    /**
     * The same null-argument ambiguity applies between this listener form and the Realm overload
     * further down.
     */
    void changeResponseStateToPreviousState(String responseServerId,
                                            IListener<Response> responseIListener);

    void changeResponseLastPublishedIn(String formServerId, String requester);

    void addAliasToResponse(String formServerId,
                            String identifierAlias);

    int getInCompletedResponsesSize();

    void changeResponseStateToEditedSynced(String serverId, Realm realm);

    /**
     * Builds a Gson JsonObject from the response, its monitored answers and its visibility
     * statuses, all read through the given Realm.
     */
    JsonObject getUpdatedResponse(Response response,
                                  RealmList<Answer> monitoredAnswer,
                                  RealmList<VisibilityStatus> visibilityStatuses,
                                  Realm realm);

    RealmResults<Response> getAllCompletedActiveAndOfflineResponsesByFormId(String formId);

    void updateLastModifiedIn(String id, String email);

    void updateLastRecomputedIn(String id, String personName);

    int getSkipCountWithMaximumUpdatedAt(String teamId, Date maximumUpdatedAt, Realm realm);

    void updateResponseAuditUrl(String formServerId, String auditSiteUrl, Realm realm);

    void changeResponseStateToNotEditedAndSynced(String serverId, Realm realm);

    /**
     * This Realm overload and the single-argument form further down share a name. Pick the Realm
     * form when already working on a Realm the caller owns.
     */
    void changeResponseStateToEditingFalse(String serverId, Realm realm);

    void createEntity(String formServerId,
                      String deviceIdentifier,
                      IListener<Response> listener,
                      Context context);

    void changeResponseStateToSyncingFalse(String serverId, Realm realm);

    void changeResponseStateToEditingFalse(String responseServerId);

    void changeResponseStateToSyncingFalseAndTriedTrue(String serverId, Realm realm);

    void updateResponseAfterBackupSync(String formServerId, boolean isNotBacked, Realm realm);

    RealmResults<Response> getCompletedAndUnSyncedResponseAndSortDescendingOrder(Realm realm);

    /**
     * The only method in this interface that declares DBException in its throws clause, so callers
     * must catch or propagate it.
     */
    RealmResults<Response> getAllFlaggedAndActiveResponsesWithQuery(String formId, String queryString, HashMap<String, String> questionAnswer) throws DBException;

    RealmResults<Response> getCompletedResponsePendingBackupAndSortDescendingOrder(Realm realm);

    RealmResults<Response> getResponseWhichAreInEditingState(Realm realm);

    Response getResponseForDeactivationOnceMonitored(String formId);

    void saveResponseJSONObject(JSONObject jsonObject);

    RealmResults<Response> getAllActiveResponses();

    RealmResults<Response> getAllActiveResponses(String formId);

    RealmResults<Response> getCompletedAndUnSyncedResponse();

    RealmResults<Response> getAllCompletedOnlineAndSyncedResponse(String formId);

    /**
     * Unlike saveResponseJSONObject, this save writes through the caller's Realm.
     */
    void save(JSONObject jsonObject, Realm realm);

    void deleteResponseNotInCurrentTeams(ArrayList<String> teamIds, String formId);

    /**
     * Emits matching Response items through an RxJava Observable rather than returning a live
     * RealmResults.
     */
    Observable<Response> getAllCompletedSyncedResponses();

    RealmResults<ResponseTeams> getAllResponseTeamIds();

    RealmList<ResurveyQuestions> getResurveyQuestionsByResponseId(String responseId);

    Date getLastUpdatedResponseTimestamp(String formId);

    RealmResults<Response> getInCompletedResponses();

    RealmResults<Response> getAllCompletedActiveAndOnlineResponsesByFormId(String formId);

    RealmResults<Answer> getFlaggedResponseIdentifierByResponseId(String formId);

    RealmResults<Answer> getFlaggedAnswersByResponseId(String formId);

    RealmResults<Response> getAllFlaggedAndActiveResponses(String formId);

    RealmResults<Response> getResponsesForLastUpdatedResponseTimestampForBaselineDownload(String formId,
                                                                                          Date updatedAt);

    /**
     * Completion and failure are reported through the Realm transaction callbacks OnSuccess and
     * OnError, not through a return value or IListener.
     */
    void saveResponseJSONArrayAsync(JSONArray responsesJsonArray,
                                    Realm.Transaction.OnSuccess successCallback,
                                    Realm.Transaction.OnError errorCallback);

    RealmResults<Response> getAllUnsyncedBackupResponses(Realm realm);

    void changeResponseStateToPreviousState(String responseServerId, Realm realm);

    /**
     * Narrows getLastUpdatedResponseTimestamp(formId) to a single team as well as a form.
     */
    Date getLastUpdatedResponseTimestamp(String formId, String teamId);

    /**
     * Returns an unmanaged response built for the dump
     *
     * @param answers,            {@link RealmResults<Answer>}  the answers of the response
     * @param visibilityStatuses, {@link RealmResults<VisibilityStatus>} the visibility statuses of the response
     * @param response,           {@link Response}  the response object
     * @return {@link Response} the unmanaged response object
     */
    Response getUnmanagedResponseForDump(Response response,
                                         RealmResults<Answer> answers,
                                         RealmResults<VisibilityStatus> visibilityStatuses);
}
