/*
 * Stores, looks up and changes survey responses in a local Realm database, and shapes them for
 * sync with the server. Methods without a Realm argument use the instance given to the
 * constructor, and most lookups keep only responses the signed-in user created or can reach
 * through a flag. A response starts as an INCOMPLETED draft in createEntity and becomes COMPLETED
 * on submit. updateResponseBeforeSync and getUpdatedResponse mark it as syncing and serialise it,
 * and updateResponseAfterSync stores its server objectId and raises its version. Edit flags are
 * saved before editing and restored on cancel, and monitoring queries narrow the responses a
 * monitoring form may see.
 */
package com.evrilix.collect.plus.data.dataOperation;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.DBException;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IQueryDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.MonitorVisibility;
import com.evrilix.collect.plus.data.model.Query;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResponseMeta;
import com.evrilix.collect.plus.data.model.ResponseTeams;
import com.evrilix.collect.plus.data.model.ResponseValidationError;
import com.evrilix.collect.plus.data.model.ResurveyMeta;
import com.evrilix.collect.plus.data.model.ResurveyQuestions;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.ParseUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.Observable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the response data interface over Realm. Managed objects and synchronous transactions
 * must stay on the thread that opened the Realm, so an instance should be used only on the thread
 * that opened the Realm passed to its constructor.
 */
public class ResponseDataOperation implements IResponseDataOperation{

  private final String TAG = ResponseDataOperation.class.getSimpleName();

  /**
   * Realm used by every method that takes no Realm argument. The constructor also hands it to the
   * form and query helpers, so all three read and write the same database on the same thread.
   */
  private final Realm realm;

  private final IFormDataOperation mFormDataOperation;

  private final IQueryDataOperation mQueryDataOperation;

  /**
   * Class name passed to AppUtils.createPointer when createEntity links a new response to its
   * form's organization.
   */
  private static final String ORGANIZATION_CLASS_NAME = "Organization";

  /**
   * Fallback for the responseProcessingLimit config value. Once the base monitoring query matches
   * at least this many responses, narrowing by queries is skipped.
   */
  private static final int DEFAULT_RESPONSE_PROCESSING_LIMIT = 1000;

  public ResponseDataOperation(Realm realm) {
    this.realm = realm;

    // Both helpers are built on this same realm, so their results can be combined with the queries
    // built here without mixing Realm instances.
    mFormDataOperation = new FormDataOperation(realm);
    mQueryDataOperation = new QueryDataOperation(realm);
  }

  /**
   * Saves the response in DB
   *
   * @param response Parse object of response needs to be stored
   * @param listener IListener for callback
   */
  @Override
  public void save(Response response, IListener<Response> listener) {
    // The copy runs on Realm's background thread, and copyToRealmOrUpdate replaces any stored
    // response with the same primary key instead of adding a second one. The success and error
    // lambdas run back on the calling thread, which needs a looper for async transactions.
    realm.executeTransactionAsync(bgRealm -> {
      bgRealm.copyToRealmOrUpdate(response);
    }, () -> {
      // The success callback receives the response passed in, not the object created inside the
      // write lambda.
      listener.onSuccess(response);
      LogUtils.d(TAG, "save(): response callback success: " + response.getResponseId());
    }, throwable -> {
      // Only the throwable's text reaches the listener; the full description also goes to the
      // error log.
      listener.onFailure(throwable.toString());
      LogUtils.e(TAG, "save(): response callback failure: " + throwable.toString());
    });
  }

  @Override
  public void save(JSONObject response, Realm realm) {

      // Runs synchronously on the Realm passed in, not the field, and blocks until the JSON is
      // written. createOrUpdateObjectFromJson updates the stored object with the same primary key
      // if there is one.
      realm.executeTransaction(bgRealm -> {
        Response response1 = bgRealm.createOrUpdateObjectFromJson(Response.class, response);
      });

  }

  /**
   * To create new response entity in local db
   *
   * @param formId     Id of Form
   * @param responseId Id of Response
   */
  @Override
  public void createEntity(String formId, String responseId, IListener<Response> responseIListener, Context context) {
    // A missing form ends the call with a failure before anything is built or written, because the
    // title, revision and organization all come from the form.
    Form form = mFormDataOperation.getFormById(formId);
    if(form == null){
      responseIListener.onFailure("Form not found");
      return;
    }
    // The new response is built unmanaged in memory and is only stored by the async transaction at
    // the end.
    Response response = new Response();
    IUserDataOperation userDataOperation = new UserDataOperation(realm);
    response.setResponseId(responseId);
    // A first response is its own family: its family id equals its response id, and
    // makeParentResponsesInactive matches on both fields.
    response.setResponseFamilyId(responseId);
    response.setFormTitle(form.getTitle());
    response.setTimeZone(TimeUtils.getTimeZone());

    //org pointer
    if(form.getOrganization()!=null && form.getOrganization().getObjectId()!=null)
    response.setOrganization(AppUtils.createPointer(ORGANIZATION_CLASS_NAME, form.getOrganization().getObjectId()));

    AppVersion appVersion = new AppVersion();
    appVersion.setCreatedIn(AppUtils.getCurrentAppVersion(context));
    response.setAppVersion(appVersion);
    response.setDeviceId(AppUtils.getDeviceId(context));
    // Version numbering starts at 1. updateResponseAfterSync and changeResponseStateToEditedSynced
    // record the current value as last synced and then add one.
    response.setVersionNumber(1);

    // All three revision fields start at the form's current revision; submit and recompute later
    // overwrite them separately.
    FormRevision formRevision = new FormRevision();
    formRevision.setCreatedIn(form.getRevisionId());
    formRevision.setLastModifiedIn(form.getRevisionId());
    formRevision.setLastRecomputedIn(form.getRevisionId());
    response.setFormRevision(formRevision);

    response.setFormId(form.getFormId());
    String createdAt = TimeUtils.getISODate();

    // Records whether the device had a working connection at creation time, as a plain text label.
    if(NetworkUtils.actualConnectionStatus()){
      response.setInternetStatus("connected");
    }else {
      response.setInternetStatus("not_connected");
    }

    // The created and last-modified times share one timestamp, so a fresh draft reads as not yet
    // modified.
    response.setCreatedOnDeviceAt(createdAt);
    response.setLastModifiedOnDeviceAt(createdAt);

    // The read-back at the end filters on createdBy.objectId being the current user id (or on a
    // flag for that user), so this pointer decides whether the new response can be found again.
    response.setCreatedBy(AppUtils.getUserPointer());
    response.setClient("android");
    response.setActive(true);
    // The username is copied only when a user record exists for the current id; otherwise it stays
    // unset.
    User currentUser = userDataOperation.fetchCurrentUserData(AppUtils.getCurrentUserId(context));
    if(currentUser != null){
      response.setUsername(currentUser.getUsername());
    }
    // New drafts start unsynced, active and INCOMPLETED, which is what getIncompleteResponseSize
    // and getInCompletedResponses count.
    response.setSyncState(false);
    response.setState("INCOMPLETED");

    // Sample forms mark the response as a sample and copy the current user's phone, but only when
    // a current user record is found.
    if(form.getFormSettings() != null && form.getFormSettings().isSampleForm()){
      response.setSampleResponse(true);
      UserDataOperation ud = new UserDataOperation(realm);
      User user = ud.getCurrentUser();
      if(user != null){
        response.setPhone(user.getPhone());
      }
    }

    // The write runs off the calling thread. On success the response is read back from this
    // class's realm, so the listener receives a managed object; on failure the listener gets a
    // fixed message without the cause.
    realm.executeTransactionAsync(realm -> {
      Response response1 = realm.copyToRealmOrUpdate(response);
    }, ()->{
      getResponseByResponseId(responseId, responseIListener);
    },throwable -> {
      responseIListener.onFailure("Not created");
    });
  }

  /**
   * To fetch a response by its unique responseId
   *
   * @param responseId responseId of required response
   * @param listener   IListener for callback
   */
  @Override
  public void getResponseByResponseId(String responseId, IListener<Response> listener) {
    // Delegates to the synchronous lookup and turns a null result into the response_not_exist
    // string resource.
    Response response = getResponseByResponseId(responseId);
    if(response == null){
      listener.onFailure(R.string.response_not_exist);
    }else {
      listener.onSuccess(response);
    }

  }

  @Override
  public Response getResponseByResponseId(String responseId) {
    return getResponseByResponseId(responseId, realm);
  }

  /**
   * To fetch a response by its unique responseId
   *
   * @param responseId responseId of required response
   */
  @Override
  public Response getResponseByResponseId(String responseId, Realm realm) {

    // Returns one active response with this id that the current user either created or can access
    // through a flag. It yields null when the response is inactive, or when someone else made it
    // and it is not flagged for this user. For example, copies deactivated by
    // makeParentResponsesInactive are never returned here.
    return realm.where(Response.class).beginGroup()
        .equalTo("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).or()
        .beginGroup()
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .equalTo("isFlagged", true).endGroup().endGroup()
        .equalTo("responseId", responseId).equalTo("isActive", true).findFirst();
  }

  /**
   * To fetch an active response by its unique responseId
   *
   * @param responseId responseId of required response
   */
  @Override
  public Response getResponseForDeactivationOnceMonitored(String responseId) {
    // Unlike getResponseByResponseId, no user filter is applied, so any active response with this
    // id is found whoever created it.
    return realm.where(Response.class)
        .equalTo("responseId", responseId)
        .equalTo("isActive", true).findFirst();
  }

  /**
   * To fetch the response on click submit
   *
   * @param formRevisionId        Id of current form revision
   * @param responseId     Id of required response
   * @param listener Call back on success
   */
  @Override
  public void updateResponseOnSubmitClick(String formRevisionId, String responseId, IListener<Response> listener) {
    // On a successful lookup, the listener from getResponseCallbackListener applies the submit
    // updates. If the response is not found, the caller gets response_not_exist and nothing
    // changes.
    getResponseByResponseId(responseId, getResponseCallbackListener(formRevisionId, listener));
  }

  /**
   * Callback method on response fetch
   * @param formRevisionId Form revision id
   * @param responseCallbackListenerOnSubmitClick Listener for successful or unsuccessful fetch
   */
  private IListener<Response> getResponseCallbackListener(String formRevisionId, IListener<Response> responseCallbackListenerOnSubmitClick) {
    // The returned listener does the submit write in a synchronous transaction on the shared
    // realm, so it must run on that realm's thread and outside any other transaction.
    return new IListener<Response>() {
      @Override
      public void onSuccess(Response response) {
        realm.beginTransaction();
        String lastModifiedOnDeviceAt = TimeUtils.getISODate();
        // The submitted and last-modified times share one timestamp, taken before the writes.
        response.setSubmittedOnDeviceAt(lastModifiedOnDeviceAt);
        // FormRevision and AppVersion are used without null checks; createEntity sets both on
        // every response it creates.
        response.getFormRevision().setSubmittedIn(formRevisionId);
        response.getFormRevision().setLastModifiedIn(formRevisionId);
        // COMPLETED together with a false sync flag is what brings the response into
        // getCompletedAndUnSyncedResponse for upload.
        response.setState("COMPLETED");
        response.setActive(true);
        response.getAppVersion().setLastModifiedIn(AppUtils.getCurrentAppVersion(BootstrapApplication.getContext()));
        response.getAppVersion().setSubmittedIn(AppUtils.getCurrentAppVersion(BootstrapApplication.getContext()));
        response.setLastModifiedOnDeviceAt(lastModifiedOnDeviceAt);
        response.setSyncState(false);
        realm.commitTransaction();
        // The listener is called only after the commit, so it sees the stored values.
        responseCallbackListenerOnSubmitClick.onSuccess(response);
      }

      @Override
      public void onFailure(String errorMessage) {
        responseCallbackListenerOnSubmitClick.onFailure(errorMessage);
      }

      @Override
      public void onFailure(int errorMessageId) {
        responseCallbackListenerOnSubmitClick.onFailure(errorMessageId);
      }
    };
  }


  /**
   * To get all responses which are completed and synced with server
   *
   @return List of synced responses
   */
  @Override
  public Observable<Response> getAllCompletedSyncedResponses() {
    // Not limited to the current user or to active responses; every completed response with the
    // sync flag set is emitted in stored order.
    return Observable.fromIterable(realm.where(Response.class).equalTo("state", "COMPLETED").equalTo("isSyncState", true).findAll());
  }

  /**
   * To get all completed, active and synced responses of a form created by the current user
   *
   @return Completed configuration responses
   */
  @Override
  public RealmResults<Response> getAllCompletedOnlineAndSyncedResponse(String formId) {
    // Combines five conditions with AND: completed, this form, active, synced and created by the
    // current user. Flagged access does not count here.
    return realm.where(Response.class).equalTo("state", "COMPLETED").equalTo("formId", formId).equalTo("isActive", true).equalTo("isSyncState", true).equalTo("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).findAll();
  }

  /**
   * Reverting the state of all previous response to its state before changing
   * its state to EDITED
   *
   * @param responseId response to be converted from EDITED to previous state
   */
  @Override
  public void changeResponseStateToNotEditedAndSynced(String responseId, Realm realm) {
    // Restores the edit flags saved by changeResponseStateToEdited and clears both editing and
    // syncing. An unknown or inaccessible id leaves everything untouched.
    Response response = getResponseByResponseId(responseId, realm);
    if (response != null) {
        realm.beginTransaction();
        response.setEdited(response.isPreviousEditedState());
        response.setEditedSyncState(response.isPreviousEditedSyncState());
        response.setEditing(false);
        response.setSyncing(false);
        realm.commitTransaction();
    }
  }

  /**
   * Builds the query for completed responses of a form which are visible in the monitoring form,
   * narrowed down to the responses satisfying the active queries when limits allow it
   */
  private RealmQuery<Response> getMonitoringResponseFetchQuery(Context context, String monitorFormId, Question question,
                                                                      String formId, String currentTeamId){
    // Base filter, in order: completed, or known to the server (objectId set) and not in RESURVEY
    // state; active; this form; accessible to the current user. The response must also have no
    // monitor visibility entries, or an entry for a form other than monitorFormId. Realm link
    // conditions match when any list entry satisfies them.
    RealmQuery<Response> responseQuery = realm.where(Response.class).beginGroup().equalTo("state", "COMPLETED").or()
        .isNotNull("objectId").notEqualTo("state", "RESURVEY").endGroup()
        .equalTo("isActive", true)
        .equalTo("formId", formId)
        .equalTo("accessBy", AppUtils.getCurrentUserId(context)).beginGroup().notEqualTo("monitorVisibility.formId", monitorFormId).or()
        .isEmpty("monitorVisibility").endGroup();


    // count() runs the query here and runs it again in the limit check below.
    LogUtils.d(TAG, "*** FunctionName: getMonitoringResponseFetchQuery: count "+responseQuery.count());

    // Both limits and the blacklist come from remote config, with local fallbacks. The blacklist
    // is a JSON array of team ids parsed with Gson; a null result leaves showAllData false.
    int responseProcessingLimit = ParseConfigUtils.getInt(context, "responseProcessingLimit", DEFAULT_RESPONSE_PROCESSING_LIMIT);
    String scopingBlackListIds = ParseConfigUtils.getString(context, "scopingBlacklist", "[]");
    Gson gson = new Gson();
    String[] scopingBlackListIdArray = gson.fromJson(scopingBlackListIds, String[].class);
    boolean showAllData = false;
    if(scopingBlackListIdArray != null && scopingBlackListIdArray.length > 0){
      // Teams on the blacklist skip all narrowing below and see every response matched by the base
      // filter.
      showAllData = Arrays.asList(scopingBlackListIdArray).contains(currentTeamId);
    }

    // Fallback of 50 active queries for the queryProcessingLimit config value.
    int queryProcessingLimit = ParseConfigUtils.getInt(context, "queryProcessingLimit", 50);
    RealmResults<Query> queryList = mQueryDataOperation.getActiveQueries(formId, monitorFormId);
    // Any one of three conditions returns the base query unchanged. With the fallbacks, 50 active
    // queries or 1000 matching responses is enough to skip narrowing, while 49 queries and 999
    // responses go on to the checks below.
    if((showAllData) || queryList.size() >= queryProcessingLimit || responseQuery.count() >= responseProcessingLimit){
      return responseQuery; //Do nothing show all data
    }


    // With active queries, narrowing applies only when none of them allows all data, and the ids
    // come from the query helper. A null or empty id array adds no condition, so the full base
    // result stays.
    if(queryList.size() > 0){
      if(!mQueryDataOperation.isAnyOfTheQueryAvailableToShowAllData(queryList)){
        String[] responseIdArray = mQueryDataOperation.getResponseIdArraySatisfyingQuery(formId, monitorFormId);
        if(responseIdArray != null && responseIdArray.length > 0)
          responseQuery.in("responseId", responseIdArray);
      }
    }else { //No query available so block other data
      // Without active queries the question's monitor settings decide. Narrowing is tried only
      // when a monitor exists and does not allow all data; a question without a monitor keeps the
      // base result.
      if(question.getMonitor() != null && !question.getMonitor().isShowAllData()){ //Should not show all data
        String[] responseIdArray = mQueryDataOperation.getResponseIdArraySatisfyingQuery(formId, monitorFormId);
        if(responseIdArray != null && responseIdArray.length > 0)
          responseQuery.in("responseId", responseIdArray);
      }
    }
    return responseQuery;
  }

  /***
   NOT IN USE
   ***/
  private void getMonitoringResponseFetchQuery(String formId, String monitorFormId,
                                                         Question question, IListener<RealmQuery<Response>> listener){
    RealmQuery<Response> responseQuery = realm.where(Response.class).beginGroup().equalTo("state", "COMPLETED").or()
        .isNotNull("objectId").endGroup()
        .equalTo("isActive", true)
        .equalTo("formId", formId)
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).beginGroup().notEqualTo("monitorVisibility.formId", monitorFormId).or()
        .isEmpty("monitorVisibility").endGroup();

    RealmResults<Query> queryList = mQueryDataOperation.getActiveQueries(formId, monitorFormId);
    if(queryList.size() > 0){
      if(!mQueryDataOperation.isAnyOfTheQueryAvailableToShowAllData(queryList)){
        mQueryDataOperation.getResponseIdArraySatisfyingQuery(formId, monitorFormId, new IListener<String[]>() {
          @Override
          public void onSuccess(String[] responseIdArray) {
            if(responseIdArray != null && responseIdArray.length > 0)
              responseQuery.in("responseId", responseIdArray);
            listener.onSuccess(responseQuery);
          }
          @Override
          public void onFailure(int messageId) {
          }
          @Override
          public void onFailure(String message) {
          }
        });
      } else {
        listener.onSuccess(responseQuery);
      }
    }else {
      if(!question.getMonitor().isShowAllData()){
        mQueryDataOperation.getResponseIdArraySatisfyingQuery(formId, monitorFormId, new IListener<String[]>() {
          @Override
          public void onSuccess(String[] responseIdArray) {
            if(responseIdArray != null && responseIdArray.length > 0)
              responseQuery.in("responseId", responseIdArray);
            listener.onSuccess(responseQuery);
          }
          @Override
          public void onFailure(int messageId) {
          }
          @Override
          public void onFailure(String message) {
          }
        });
      }else {
        listener.onSuccess(responseQuery);
      }
    }
  }

  @Override
  public int getAllMonitoringResponsesSizeByFormId(Context context, String formId, String monitorFormId,
                                                   Question question, String currentTeamId) {
    // count() returns a long, which is cast to int for the interface.
    RealmQuery<Response> responseQuery = getMonitoringResponseFetchQuery(context, monitorFormId, question, formId, currentTeamId);
    return (int) responseQuery.count();
  }

  @Override
  public void deleteMonitoringResponsesByFormId(Context context, String formId, String monitorFormId,
                                                   Question question, IListener<Boolean> listener) {
    // Everything below runs in one background transaction, so answers, queries and responses are
    // all deleted or none are. The listener is then called on the calling thread.
    realm.executeTransactionAsync(bgRealm -> {

      // Same shape as the monitoring base filter, but without the isActive and not-RESURVEY
      // conditions. Inactive responses, and server-known ones in RESURVEY state, are therefore
      // deleted too.
      RealmResults<Response> responses = bgRealm.where(Response.class).beginGroup().equalTo("state", "COMPLETED").or()
          .isNotNull("objectId").endGroup()
          .equalTo("formId", formId)
          .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).beginGroup().notEqualTo("monitorVisibility.formId", monitorFormId).or()
          .isEmpty("monitorVisibility").endGroup().findAll();

      if(responses.size() >0 ){
        // The ids are collected before the responses are deleted, because the live results are
        // empty once deleteAllFromRealm has run.
        String[] responseIds = new String[responses.size()];
        String logData="Monitoring response to delete : ";
        ((List<String>)Observable.fromIterable(responses)
            .map(Response::getResponseId).toList().blockingGet()).toArray(responseIds);
        LogUtils.d(TAG, "*** FunctionName: deleteMonitoringResponsesByFormId: " + logData +  Arrays.toString(responseIds));
        // Answers are stored as separate objects keyed by responseId, so they are removed by that
        // id and not through the response.
        bgRealm.where(Answer.class)
            .in("responseId", responseIds)
            .findAll()
            .deleteAllFromRealm();
      }

      // The bgRealm overloads keep the query lookup and the timestamp cleanup inside this
      // transaction's Realm. The field realm belongs to another thread and cannot be used here.
      RealmResults<Query> queryList = mQueryDataOperation.getActiveQueries(bgRealm, formId, monitorFormId);
      mQueryDataOperation.removeMaximumBatchTimestampInQuestions(bgRealm, formId, monitorFormId);

      // Queries are deleted before the responses. Both result sets were fetched in this
      // transaction and stay valid until their own delete.
      queryList.deleteAllFromRealm();
      responses.deleteAllFromRealm();
    }, () -> {
      listener.onSuccess(true);
    }, realmError -> {
      LogUtils.e(TAG, "*** FunctionName: Delete async realm error : ", realmError);
      listener.onSuccess(false);
    });
  }

  private IListener<RealmQuery<Response>> getQueryResult() {
    return new IListener<RealmQuery<Response>>() {
      @Override
      public void onSuccess(RealmQuery<Response> responseQuery) {

      }

      @Override
      public void onFailure(String message) {

      }

      @Override
      public void onFailure(int messageId) {

      }
    };
  }

  /**
   * To get all monitoring responses filtered by the given key value pairs and sorted by timestamp
   * @param ascending Sorting timestamp
   * @param listener IListener for returning all responses
   */
  @Override
  public void getAllMonitoringResponsesByFormIdWithoutSearch(Context context, String formId, boolean ascending,
   RealmList<KeyValuePair> keyValuePairs, IListener<RealmResults<Response>> listener, Question question,
   String monitorFormId, String currentTeamId) {

    // The monitoring base query is built first, and every filter below is ANDed onto it.
    RealmQuery<Response> responseQuery = getMonitoringResponseFetchQuery(context, formId, question, monitorFormId, currentTeamId);

    //apply filters to query --------------------
    if(!keyValuePairs.isEmpty()){
      // Each pair with a non-empty key and value adds a group on answer text and question id, so a
      // response must satisfy every pair. Null pairs and pairs with a blank side are skipped.
      int len=keyValuePairs.size();
      for(int i=0;i<len;i++){
        KeyValuePair keyValuePair = keyValuePairs.get(i);
        if(keyValuePair != null){
          if(!TextUtils.isEmpty(keyValuePair.getKey()) && !TextUtils.isEmpty(keyValuePair.getValue())){
            responseQuery.beginGroup()
                .equalTo("answers.text", keyValuePair.getValue())
                .equalTo("answers.questionId", keyValuePair.getKey())
                .endGroup();
          }
        }
      }
    }
    //set sort params --------------------
    responseQuery.sort("updatedAt", ascending ? Sort.DESCENDING : Sort.ASCENDING);
    // findAll runs synchronously, and the live results go straight to the listener; this method
    // never calls onFailure.
    listener.onSuccess(responseQuery.findAll());
  }

  /**
   * To get all completed responses with given searchQuery and timestamp
   * @param formId formId of required form
   * @param searchQuery To query for search results
   * @param ascending Sorting timestamp
   * @param listener IListener for returning all responses
   */
  @Override
  public void getAllMonitoringResponsesByFormId(Context context, String formId, String searchQuery,
                                                String[] textSearchKeys, boolean ascending,
                                                RealmList<KeyValuePair> keyValuePairs,
                                                IListener<RealmResults<Response>> listener, Question question,
                                                String monitorFormId, String currentTeamId) {


    // Same monitoring base query as the variant without search.
    RealmQuery<Response> responseQuery = getMonitoringResponseFetchQuery(context, formId, question, monitorFormId, currentTeamId);

    //apply filters to query --------------------
    if (!searchQuery.isEmpty() && textSearchKeys != null && textSearchKeys.length > 0) {
      // Text search applies only when the search text is non-empty and at least one question id is
      // given. It requires answers.questionId to be in the list and answers.text to contain the
      // text in any letter case; for example, "ab" matches "Cabin".
      responseQuery.beginGroup()
          .in("answers.questionId", textSearchKeys)
          .contains("answers.text", searchQuery, Case.INSENSITIVE)
          .endGroup();
    }

    // Key-value filters are ANDed after the search, with the same rules as the variant without
    // search: blank or null pairs are skipped.
    if(!keyValuePairs.isEmpty()){
      int len=keyValuePairs.size();
      for(int i=0;i<len;i++){
        KeyValuePair keyValuePair = keyValuePairs.get(i);
        if(keyValuePair != null){
          if(!TextUtils.isEmpty(keyValuePair.getKey()) && !TextUtils.isEmpty(keyValuePair.getValue())){
            responseQuery.beginGroup()
                .equalTo("answers.text", keyValuePair.getValue())
                .equalTo("answers.questionId", keyValuePair.getKey())
                .endGroup();
          }
        }
      }
    }
    //set sort params --------------------
    responseQuery.sort("updatedAt", ascending ? Sort.DESCENDING : Sort.ASCENDING);
    // The results are handed over synchronously; there is no failure path.
    listener.onSuccess(responseQuery.findAll());
  }

  /**
   * To get count of all incomplete responses
   *
   * @return size of Incomplete responses
   */
  @Override
  public int getIncompleteResponseSize(String formId) {
    // Counts active drafts of this form created by the current user; flagged access is not
    // considered.
    return realm.where(Response.class).equalTo("state", "INCOMPLETED").equalTo("isActive", true).equalTo("createdBy" +
        ".objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).equalTo("formId",
        formId).findAll().size();
  }

  /**
   * To get all completed and active responses
   *
   * @return List of completed responses
   */
  @Override
  public RealmResults<Response> getAllCompletedActiveAndOnlineResponsesByFormId(String formId) {
    // Requires a non-null, non-empty objectId as well as the synced flag, so only responses the
    // server holds are returned. Access is by creation or by a flag for the current user.
    return realm.where(Response.class).equalTo("state", "COMPLETED").isNotNull("objectId").isNotEmpty("objectId").equalTo
        ("isSyncState", true).equalTo("isActive", true).equalTo
        ("formId", formId).beginGroup()
        .equalTo("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .or().beginGroup()
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .equalTo("isFlagged", true).endGroup().endGroup().findAll();
  }

  /**
   * To get all completed and active responses
   *
   * @return List of completed responses
   */
  @Override
  public RealmResults<Response> getAllCompletedActiveAndOfflineResponsesByFormId(String formId) {
    // Offline here means the sync flag is false. The result holds the current user's own unsynced
    // responses plus flagged ones they can access that are also unsynced.
    return realm.where(Response.class)
        .equalTo("state", "COMPLETED")
        .equalTo("isActive", true)
        .equalTo("formId", formId)
        .beginGroup().beginGroup()
        .equalTo("isSyncState", false)
        .equalTo("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .endGroup().or()
        .beginGroup().equalTo("isFlagged", true)
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .equalTo("isSyncState", false)
        .endGroup().endGroup().findAll();
  }

  /**
   * To get all completed and active responses
   *
   * @param searchText Search text to apply on query
   * @param sortParams HashMap containing sort id and type
   */
  @Override
  public void getAllCompletedAndActiveResponsesWithQuery(String searchText, String formId, HashMap<String, String> sortParams, boolean syncStateSynced, boolean syncStateUnsynced, IListener<RealmResults<Response>> listener) {
    // A closed shared realm is reported through onFailure instead of being queried.
    if(!realm.isClosed())
    {RealmQuery<Response> query = realm.where(Response.class).equalTo("state", "COMPLETED")
        .equalTo("isActive", true)
        .equalTo("formId", formId)
        .beginGroup()
        .equalTo("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .or().beginGroup()
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .equalTo("isFlagged", true).endGroup().endGroup();
    // Non-empty search text requires some answer text to contain it, ignoring case.
    if (searchText.length() > 0) {
      query = query.contains("answers.text", searchText, Case.INSENSITIVE);
    }
    // The two sync checkboxes narrow the result only when exactly one is set. With both set or
    // both clear, synced and unsynced responses are kept alike.
    if (syncStateUnsynced && !syncStateSynced)
    {
      query = query.equalTo("isSyncState", false);
    }
    else if (!syncStateUnsynced && syncStateSynced)
    {
      query = query.equalTo("isSyncState", true);
    }
    // applyFilters may add a syncStatus condition on top of the checkbox one. Both are ANDed, so
    // values that contradict each other give an empty result.
    query = applyFilters(query, sortParams);
    RealmResults<Response> responses = null;
    if (sortParams != null) {
      // Only a time_sort value of "oldest", in any case, sorts ascending. Any other value, a
      // missing key or no map sorts newest first by device modification time.
      if (sortParams.containsKey("time_sort")) {
        String timeSort = sortParams.get("time_sort");
        if (timeSort.equalsIgnoreCase("oldest")) {
          responses = query.sort("lastModifiedOnDeviceAt", Sort.ASCENDING).findAll();
        } else {
          responses = query.sort("lastModifiedOnDeviceAt", Sort.DESCENDING).findAll();
        }
      } else {
        responses = query.sort("lastModifiedOnDeviceAt", Sort.DESCENDING).findAll();
      }
    } else {
      responses = query.sort("lastModifiedOnDeviceAt", Sort.DESCENDING).findAll();
    }

    // The live results are handed over synchronously.
    listener.onSuccess(responses);
  }else {
    listener.onFailure("Realm instance got closed");
    }
  }

  /**
   * The filters the list presenters put in the map: syncStatus ("true" or "false") on the sync
   * flag, and startDate to endDate (dd/MM/yyyy, UTC days, both included) on
   * lastModifiedOnDeviceAt, whose fixed-width UTC text compares as its time does.
   */
  private RealmQuery<Response> applyFilters(RealmQuery<Response> query, HashMap<String, String> filters) {
    // A null map leaves the query unchanged.
    if (filters == null) {
      return query;
    }
    if (filters.containsKey("syncStatus")) {
      // Boolean.valueOf gives true only for "true" in any case; any other text, including null,
      // filters for unsynced responses.
      query = query.equalTo("isSyncState", Boolean.valueOf(filters.get("syncStatus")));
    }
    // The date range needs both keys; with only one of them, no date filter is applied.
    if (filters.containsKey("startDate") && filters.containsKey("endDate")) {
      // Day strings are formatted in UTC with a fixed locale, so they line up with the UTC text
      // stored in lastModifiedOnDeviceAt.
      SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      day.setTimeZone(TimeZone.getTimeZone("UTC"));
      String from = day.format(new Date(TimeUtils.convertDateStringToMilliseconds(filters.get("startDate"))));
      // One day is added to the end date so the whole end day is included. Example: start and end
      // both on day D give from = D and until = D+1 as yyyy-MM-dd. A timestamp on D begins with
      // D's text, so it compares at or above from and below until and is kept; one on D+1 is at or
      // above until and is excluded.
      String until = day.format(new Date(TimeUtils.convertDateStringToMilliseconds(filters.get("endDate"))
          + TimeUnit.DAYS.toMillis(1)));
      // The range is checked in Java on the currently matching responses, and the ids falling
      // outside it are collected for exclusion.
      List<String> outside = new ArrayList<>();
      for (Response response : query.findAll()) {
        String modified = response.getLastModifiedOnDeviceAt();
        // A null modification time counts as outside the range.
        if (modified == null || modified.compareTo(from) < 0 || modified.compareTo(until) >= 0) {
          outside.add(response.getResponseId());
        }
      }
      // When nothing falls outside, no condition is added, so not().in is never given an empty
      // array.
      if (!outside.isEmpty()) {
        query = query.beginGroup().not().in("responseId", outside.toArray(new String[0])).endGroup();
      }
    }
    return query;
  }

  private RealmQuery<Response> getAllFlaggedAndActiveResponsesQuery(String formId){
    // Flagged resurvey responses: RESURVEY state, active, this form, flagged and accessible to the
    // current user. Having created the response is not enough.
    return realm.where(Response.class).equalTo("state", "RESURVEY").equalTo("isActive", true).equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).equalTo("isFlagged", true).equalTo("formId", formId);
  }

  /**
   * To fetch a responses which are Flagged by user
   *
   * @return List of responses
   */
  @Override
  public RealmResults<Response> getAllFlaggedAndActiveResponses(String formId) {
    return getAllFlaggedAndActiveResponsesQuery(formId).findAll();
  }

  @Override
  public RealmResults<Response> getAllFlaggedAndActiveResponsesWithQuery(String searchText, String formId, HashMap<String, String> sortParams) throws DBException {

    // A closed realm surfaces as a checked DBException instead of a listener failure.
    if(realm.isClosed())
      throw new DBException("Realm is closed");
      RealmQuery<Response> query = getAllFlaggedAndActiveResponsesQuery(formId);
    if (searchText.length() > 0) {
        // The search matches either answer text or flag note text, ignoring case. The OR sits
        // inside one group, so it does not spill into the other conditions.
        query = query.beginGroup()
            .contains("answers.text", searchText, Case.INSENSITIVE)
            .or().contains("flagNote.text", searchText, Case.INSENSITIVE)
            .endGroup();
    }
    RealmResults<Response> responses = null;
    // Sorts on the server's updatedAt, not on the device time used by the completed and draft
    // lists; "oldest" sorts ascending and anything else descending.
    if (sortParams != null) {
      if (sortParams.containsKey("time_sort")) {
        String timeSort = sortParams.get("time_sort");
        if (timeSort.equalsIgnoreCase("oldest")) {
          responses = query.sort("updatedAt", Sort.ASCENDING).findAll();
        } else {
          responses = query.sort("updatedAt", Sort.DESCENDING).findAll();
        }
      } else {
        responses = query.sort("updatedAt", Sort.DESCENDING).findAll();
      }
    } else {
      responses = query.sort("updatedAt", Sort.DESCENDING).findAll();
    }

    return responses;
  }

  /**
   * To get all incomplete and active responses of a form sorted by last modification time
   * @param sortParams HashMap containing sort id and type
   */
  @Override
  public void getIncompleteResponseWithNote(String formId, String searchText, HashMap<String, String> sortParams,
                                            IListener<RealmResults<Response>> listener) {
    if(!realm.isClosed()){
      // Drafts: INCOMPLETED, active, this form and created by the current user. The same
      // syncStatus and date filters apply as for completed lists.
      RealmQuery<Response> query = realm.where(Response.class).equalTo
          ("state", "INCOMPLETED").equalTo("isActive", true).equalTo("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).equalTo("formId", formId);
      query = applyFilters(query, sortParams);
      RealmResults<Response> responses;
      if (sortParams != null) {
        // Draft ordering reads the time_sort_draft key, not time_sort. "oldest" sorts ascending;
        // any other value, a missing key or no map sorts descending.
        if (sortParams.containsKey("time_sort_draft")) {
          String timeSort = sortParams.get("time_sort_draft");
          if (timeSort.equalsIgnoreCase("oldest")) {
            responses = query.sort("lastModifiedOnDeviceAt", Sort.ASCENDING).findAll();
          } else {
            responses = query.sort("lastModifiedOnDeviceAt", Sort.DESCENDING).findAll();
          }
        } else {
          responses = query.sort("lastModifiedOnDeviceAt", Sort.DESCENDING).findAll();
        }
      } else {
        responses = query.sort("lastModifiedOnDeviceAt", Sort.DESCENDING).findAll();
      }
      listener.onSuccess(responses);
    }else {
      listener.onFailure("Realm instance is closed");
    }
  }

  /**
   * To get all completed and active responses created by or flagged for the current user
   *
   * @return List of completed configuration responses
   */
  @Override
  public RealmResults<Response> getAllCompletedAndActiveResponse() {
    // Same access rule as getResponseByResponseId, created by the current user or flagged for
    // them, across all forms.
    return realm.where(Response.class).equalTo("state", "COMPLETED").equalTo("isActive", true).beginGroup()
        .equalTo("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .or().beginGroup()
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .equalTo("isFlagged", true).endGroup().endGroup().findAll();
  }

  /**
   * To get all completed and active responses which are unsynced with server
   *
   * @return List of completed configuration responses
   */
  @Override
  public RealmResults<Response> getCompletedAndUnSyncedResponse() {
    // Pending upload means completed, active, created by or accessible to the current user, and
    // one of three cases. The cases are: never uploaded (unsynced, no objectId); edited after sync
    // with editing finished and the edit unsynced; or flagged and unsynced. A synced response
    // reopened and saved has isEdited true, isEditing false and isEditedSyncState false, so it is
    // listed.
    return realm.where(Response.class).equalTo("state", "COMPLETED").equalTo("isActive", true).beginGroup().equalTo
        ("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).or
        ()
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .endGroup()
        .beginGroup().beginGroup().equalTo("isSyncState", false).isNull("objectId").endGroup().or().beginGroup().equalTo
            ("isEdited", true).equalTo("isEditing", false).equalTo("isEditedSyncState", false).endGroup()
        .or().beginGroup().equalTo("isFlagged", true).equalTo("isSyncState", false).endGroup
        ().endGroup().findAll();
  }

  /**
   * To get all completed and active responses which are unsynced with server
   *
   * @return List of completed configuration responses
   */
  @Override
  public RealmResults<Response> getCompletedAndUnSyncedResponseAndSortDescendingOrder(Realm realm) {
    // Same pending-upload rule as getCompletedAndUnSyncedResponse, run on the given realm with the
    // newest device modification first.
    return realm.where(Response.class).equalTo("state", "COMPLETED").equalTo("isActive", true).beginGroup().equalTo
        ("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).or
        ()
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .endGroup()
        .beginGroup().beginGroup().equalTo("isSyncState", false).isNull("objectId").endGroup().or().beginGroup().equalTo
            ("isEdited", true).equalTo("isEditing", false).equalTo("isEditedSyncState", false).endGroup()
        .or().beginGroup().equalTo("isFlagged", true).equalTo("isSyncState", false).endGroup
            ().endGroup().sort("lastModifiedOnDeviceAt", Sort.DESCENDING).findAll();
  }

  /**
   * To get all completed and active responses which are unsynced with server
   *
   * @return List of completed configuration responses
   */
  @Override
  public RealmResults<Response> getCompletedAndUnSyncedResponseAndTriedAndSortDescendingOrder(Realm realm) {
    // Adds isTried, so only pending responses marked by
    // changeResponseStateToSyncingFalseAndTriedTrue are returned. updateResponseAfterSync,
    // changeResponseStateToEditedSynced and setTriedFalseForResponse clear that flag.
    return realm.where(Response.class).equalTo("state", "COMPLETED").equalTo("isActive", true).equalTo("isTried", true).beginGroup().equalTo
        ("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).or
        ()
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .endGroup()
        .beginGroup().beginGroup().equalTo("isSyncState", false).isNull("objectId").endGroup().or().beginGroup().equalTo
            ("isEdited", true).equalTo("isEditing", false).equalTo("isEditedSyncState", false).endGroup()
        .or().beginGroup().equalTo("isFlagged", true).equalTo("isSyncState", false).endGroup
            ().endGroup().sort("lastModifiedOnDeviceAt", Sort.DESCENDING).findAll();
  }

  /**
   * To get all incomplete responses irrespective of the form with current user access
   *
   * @return List of incomplete responses
   */
  @Override
  public RealmResults<Response> getInCompletedResponses() {
    // All active drafts of the current user across every form.
    return realm.where(Response.class).equalTo("state", "INCOMPLETED").equalTo("isActive", true)
        .equalTo
            ("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).findAll();
  }

  /**
   * To get all completed responses which haven't been backed up
   * with current user access
   *
   * @return List of configuration responses
   */
  @Override
  public RealmResults<Response> getCompletedResponsePendingBackupAndSortDescendingOrder(Realm realm) {
    // Backup candidates are completed or server-known, active, the user's own, unsynced and not
    // yet backed up. The sort is applied to the found results and returns a new sorted view.
    return realm.where(Response.class).beginGroup().equalTo("state", "COMPLETED").or()
        .isNotNull("objectId").endGroup().equalTo("isActive", true).equalTo("createdBy.objectId", AppUtils
            .getCurrentUserId(BootstrapApplication.getContext())).equalTo("isSyncState", false).equalTo
            ("isBackedUp", false).findAll()
        .sort("lastModifiedOnDeviceAt", Sort.DESCENDING);
  }

  /**
   * To get all completed responses whose backup is synced with server
   *
   * @return List of configuration Responses
   */
  @Override
  public RealmResults<Response> getAllSyncedBackupResponses(Realm realm) {
    // Backed-up responses are selected by isBackupSynced, which updateResponseAfterBackupSync
    // sets.
    return realm.where(Response.class).beginGroup().equalTo("state", "COMPLETED").or()
        .isNotNull("objectId").endGroup().equalTo("isActive", true).equalTo("createdBy.objectId", AppUtils
            .getCurrentUserId(BootstrapApplication.getContext())).equalTo("isBackupSynced", true)
        .findAll();
  }

  /**
   * To get all responses which are required for backup with server
   *
   * @return List of Responses
   */
  @Override
  public RealmResults<Response> getAllUnsyncedBackupResponses(Realm realm) {
    // Same selection as the synced variant but with isBackupSynced false, and no sort is applied.
    return realm.where(Response.class).beginGroup().equalTo("state", "COMPLETED")
        .or().isNotNull("objectId").endGroup().equalTo
            ("isActive", true)
        .equalTo("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .equalTo("isBackupSynced", false).findAll();
  }

  /**
   * To get count of incomplete responses
   *
   * @return List of incomplete responses
   */
  @Override
  public int getInCompletedResponsesSize() {
    // Reuses the cross-form draft query and returns its size.
    return getInCompletedResponses().size();
  }

  /**
   * To delete a response from local DB
   *
   * @param responseId responseId of response to be deleted
   */
  @Override
  public void deleteResponse(String responseId, IListener<Response> listener) {
    // The lookup applies the access filter, so only the user's own or flagged responses can be
    // deleted this way. A response that is not found goes to onFailure with response_not_exist.
    getResponseByResponseId(responseId, deleteResponseCallback(listener));
  }

  /**
   * To update the response after sync with server
   *
   * @param responseId Unique responseId of response to be updated
   */
  @Override
  public void updateResponseAfterSync(String objectId, Date createdAt, Date updatedAt, String responseId, Realm realm) {
    // The form is read before the transaction opens. Its response count is raised by one only if
    // it is found and still valid.
    Response response = getResponseByResponseId(responseId, realm);
    if (response != null) {
      Form tempForm = mFormDataOperation.getFormByFormId(response.getFormId(), realm);
      realm.beginTransaction();
      if (tempForm != null && tempForm.isValid()) {
        tempForm.setResponseCount(tempForm.getResponseCount() + 1);
      }
      // The current number becomes the last synced one, and the next edit gets one more. Example:
      // version 1 after upload gives lastSyncedVersionNumber 1 and versionNumber 2.
      int currentVersion = response.getVersionNumber();
      LogUtils.d(TAG, "*** FunctionName:  updateResponseAfterSync(): version number: " + currentVersion);
      response.setLastSyncedVersionNumber(currentVersion);
      response.setVersionNumber(currentVersion + 1);
      // The server's objectId and timestamps are stored. The response is marked completed, active,
      // synced, not syncing and not tried, which removes it from the pending-upload queries.
      response.setObjectId(objectId);
      response.setUpdatedAt(updatedAt);
      response.setCreatedAt(createdAt);
      response.setState("COMPLETED");
      response.setActive(true);
      response.setSyncing(false);
      response.setSyncState(true);
      response.setTried(false);
      realm.commitTransaction();
    }else {
      LogUtils.d(TAG, "*** FunctionName:  updateResponseAfterSync(): Response is null");
    }
  }

  /**
   * To update the response after backup
   *
   * @param responseId Unique responseId of response to be updated
   */
  @Override
  public void updateResponseAfterBackup(String responseId, boolean isBackedUp, Realm realm) {
    // Missing or inaccessible responses are ignored without any callback.
    Response response = getResponseByResponseId(responseId, realm);
    if (response==null) return;
    realm.beginTransaction();
    response.setBackedUp(isBackedUp);
    realm.commitTransaction();
  }

  /**
   * To update the response after backup synchronisation
   *
   * @param responseId Unique responseId of response to be updated
   */
  @Override
  public void updateResponseAfterBackupSync(String responseId, boolean isBackupSynced, Realm realm) {
    // Looked up by creator only, without the flagged-access alternative of
    // getResponseByResponseId, so flagged responses created by other users are not updated.
    Response response = realm.where(Response.class).equalTo("createdBy.objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).equalTo("responseId", responseId).equalTo("isActive", true).findFirst();
    if (response==null) return;
    realm.beginTransaction();
    response.setBackupSynced(isBackupSynced);
    realm.commitTransaction();
  }

  /**
   * To change the state of current edited response to Edited
   *
   * @param responseId               ResponseId of the response
   * @param responseCallbackListener IListener to manage success and failure callbacks
   */
  @Override
  public void changeResponseStateToEdited(String responseId, IListener<Response> responseCallbackListener) {
    // Previous edit flags are saved only for responses that are already synced. Unsynced ones only
    // gain isEditing, so a later restore changes just that flag for them.
    getResponseByResponseId(responseId, new IListener<Response>() {
      @Override
      public void onSuccess(Response response) {
        realm.beginTransaction();
        response.setEditing(true);
        if (response.getSyncState()) {
          // These are saved before isEdited and isEditedSyncState are overwritten, so the restore
          // methods can put the old values back. Swapping the order would save the new values
          // instead.
          response.setPreviousEditedState(response.isEdited());
          LogUtils.d(TAG, "*** FunctionName: changeResponseStateToEdited: previous edited sync state: "+response.isEditedSyncState()+" previous edited state: "+response.isPreviousEditedState());
          response.setPreviousEditedSyncState(response.isEditedSyncState());
          // Being marked edited and unsynced is what makes the response match the edited branch of
          // the pending-upload queries once editing ends.
          response.setEdited(true);
          response.setEditedSyncState(false);
        }
        realm.commitTransaction();
        responseCallbackListener.onSuccess(response);
      }

      @Override
      public void onFailure(String errorMessage) {
        responseCallbackListener.onFailure(errorMessage);
      }

      @Override
      public void onFailure(int errorMessageId) {
        responseCallbackListener.onFailure(errorMessageId);
      }
    });
  }

  /**
   * To change the state of current edited response to its previous state before EDITED
   *
   * @param responseId               ResponseId of the response
   * @param responseCallbackListener IListener to manage success and failure callbacks
   */
  @Override
  public void changeResponseStateToPreviousState(String responseId, IListener<Response> responseCallbackListener) {
    getResponseByResponseId(responseId, new IListener<Response>() {
      @Override
      public void onSuccess(Response response) {
        realm.beginTransaction();
        LogUtils.d(TAG, "*** FunctionName: changeResponseStateToPreviousState response: previous edited state: "+response.isPreviousEditedState()+" previous edited sync state: "+response.isPreviousEditedSyncState());
        // The restore mirrors changeResponseStateToEdited: previous flags come back only for
        // synced responses, and editing is always cleared.
        if (response.getSyncState()) {
          response.setEdited(response.isPreviousEditedState());
          response.setEditedSyncState(response.isPreviousEditedSyncState());
        }
        response.setEditing(false);
        realm.commitTransaction();
        responseCallbackListener.onSuccess(response);
      }

      @Override
      public void onFailure(String errorMessage) {
        responseCallbackListener.onFailure(errorMessage);
      }

      @Override
      public void onFailure(int errorMessageId) {
        responseCallbackListener.onFailure(errorMessageId);
      }
    });
  }

  /**
   * To change the state of current edited response to its previous state before EDITED
   *
   * @param responseId ResponseId of the response
   */
  @Override
  public void changeResponseStateToPreviousState(String responseId, Realm realm) {
    // Same restore as the listener version, run on the given realm; a missing response is ignored.
    Response response = getResponseByResponseId(responseId, realm);
    if (response != null) {
      LogUtils.d(TAG, "*** FunctionName: changeResponseStateToPreviousState response: previous edited state: "+response.isPreviousEditedState()+" previous edited sync state: "+response.isPreviousEditedSyncState());
        realm.beginTransaction();
        if (response.getSyncState()) {
          response.setEdited(response.isPreviousEditedState());
          response.setEditedSyncState(response.isPreviousEditedSyncState());
        }
        response.setEditing(false);
        realm.commitTransaction();
    }
  }

  /**
   * Callback which deletes the fetched response
   * @param listener Listener for deletion of response
   */
  private IListener<Response> deleteResponseCallback(IListener<Response> listener) {
    return new IListener<Response>() {
      @Override
      public void onSuccess(Response response) {
        // Deletes in a synchronous transaction on the shared realm. The listener then receives the
        // deleted object, which is no longer valid, so reading its fields throws.
        realm.beginTransaction();
        response.deleteFromRealm();
        realm.commitTransaction();
        listener.onSuccess(response);
      }

      @Override
      public void onFailure(String errorMessage) {
        listener.onFailure(errorMessage);
      }

      @Override
      public void onFailure(int errorMessageId) {
        listener.onFailure(errorMessageId);
      }
    };
  }

  /**
   * To update Response before sync
   * It sets response answers and visibility to response for DB
   *
   * @param visibilities All Visibility statuses for the response
   * @param answers      All answers for the response
   * @param response     Response to be updated
   * @return Updated response
   */
  @Override
  public Response updateResponseBeforeSync(RealmResults<VisibilityStatus> visibilities, RealmResults<Answer> answers, Response response, Realm realm) {
    // Answers and visibility statuses are put into fresh lists and attached to the managed
    // response in one transaction. Syncing stays true until a later sync result clears it.
    realm.beginTransaction();

    RealmList<Answer> ansList = new RealmList<>();
    // subList over the full range passes every result, and setting the new list on the managed
    // response replaces its earlier answers.
    ansList.addAll(answers.subList(0, answers.size()));
    response.setAnswers(ansList);

    RealmList<VisibilityStatus> visibilityList = new RealmList<>();
    visibilityList.addAll(visibilities.subList(0, visibilities.size()));
    response.setVisibilityStatus(visibilityList);
    response.setSyncing(true);
    // The device IP and the time the sync started are recorded with the upload.
    response.setIp(NetworkUtils.getIPAddress(true));
    response.setSyncedFromDeviceAt(TimeUtils.getISODate());
    realm.commitTransaction();

    return response;
  }

  /**
   * To create jSON response for server hit
   *
   * @param response Response object to be sent to server
   * @return jSON response for server
   */
  @Override
  public JsonObject getUpdatedResponse(Response response, RealmList<Answer> answers, RealmList<VisibilityStatus> visibilities, Realm realm) {
    // Builds the upload body by hand from a few scalar fields plus JSON made from copies detached
    // with copyFromRealm, which Gson serialises in place of live Realm objects.
    JsonObject jsonResponse = new JsonObject();
    jsonResponse.addProperty("objectId", response.getObjectId());
    jsonResponse.addProperty("responseId", response.getResponseId());
    jsonResponse.addProperty("versionNumber", response.getVersionNumber());
    FormRevision unmanagedFormRevision = realm.copyFromRealm(response.getFormRevision());
    unmanagedFormRevision.setLastModifiedIn(response.getFormRevision().getLastModifiedIn());
    JsonElement responseFormRevision = ParseUtils.gsonRealm().fromJson(ParseUtils.gsonRealm().toJson(unmanagedFormRevision), JsonElement.class);
    jsonResponse.add("formRevision", responseFormRevision);
    jsonResponse.addProperty("lastSyncedVersionNumber", response.getLastSyncedVersionNumber());
    // The app version's lastModifiedIn is set to the running app version on the detached copy
    // only; the stored response keeps its old value.
    AppVersion unmanagedAppVersion = realm.copyFromRealm(response.getAppVersion());
    unmanagedAppVersion.setLastModifiedIn(AppUtils.getCurrentAppVersion(BootstrapApplication.getContext()));
    JsonElement responseAppVersion = ParseUtils.gsonRealm().fromJson(ParseUtils.gsonRealm().toJson(unmanagedAppVersion), JsonElement.class);
    jsonResponse.add("appVersion", responseAppVersion);

    // Answers and visibility statuses come from the arguments, not from the response's own lists.
    // The round trip through text turns them into JsonElements, which must be arrays for the
    // getAsJsonArray calls below.
    JsonElement answerJSONArray = ParseUtils.gsonRealm().fromJson(ParseUtils.gsonRealm().toJson(realm.copyFromRealm(answers)), JsonElement.class);

    JsonElement visibilityJSONArray = ParseUtils.gsonRealm().fromJson(ParseUtils.gsonRealm().toJson(realm.copyFromRealm(visibilities)), JsonElement.class);

    jsonResponse.add("answers", answerJSONArray.getAsJsonArray());
    jsonResponse.add("visibilityStatus", visibilityJSONArray.getAsJsonArray());

    return jsonResponse;
  }

  /**
   * To get list of all responses that are in editing state
   *
   * @return List of edited responses
   */
  @Override
  public RealmResults<Response> getResponseWhichAreInEditingState(Realm realm) {
    // Active responses of the current user left in editing state, read from the given realm.
    return realm.where(Response.class).equalTo("isEditing", true).equalTo("createdBy" +
        ".objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).equalTo("isActive",
        true).findAll();
  }

  /**
   * To change the isEditing flag to false for responses in edited state
   *
   * @param responseId id of response to be changed to not editing
   */
  @Override
  public void changeResponseStateToEditingFalse(String responseId) {
    // Clears editing and stamps the modification time on the shared realm; a missing response is
    // ignored.
    Response response = getResponseByResponseId(responseId);
    if (response != null) {
        realm.beginTransaction();
        response.setEditing(false);
        response.setLastModifiedOnDeviceAt(TimeUtils.getISODate());
        realm.commitTransaction();

    }
  }

  /**
   * To change the isEditing flag to false for responses in edited state
   *
   * @param responseId id of response to be changed to not editing
   */
  @Override
  public void changeResponseStateToEditingFalse(String responseId, Realm realm) {
    // Same as the previous method, on the given realm.
    Response response = getResponseByResponseId(responseId, realm);
    if (response != null) {
      realm.beginTransaction();
      response.setEditing(false);
      response.setLastModifiedOnDeviceAt(TimeUtils.getISODate());
      realm.commitTransaction();

    }
  }

  /**
   * To set the response's last modified time to now
   *
   * @param responseId id of response
   */
  @Override
  public void changeResponseLastModifiedTimeStamp(String responseId) {
    // Only the device modification time changes, which moves the response in lists sorted by
    // lastModifiedOnDeviceAt.
    Response response = getResponseByResponseId(responseId);
    if(response != null){
        realm.beginTransaction();
        response.setLastModifiedOnDeviceAt(TimeUtils.getISODate());
        realm.commitTransaction();

    }
  }

  /**
   * To mark an edited response as synced and bump its version number
   *
   * @param responseId id of response to be changed to editedsynced true
   */
  @Override
  public void changeResponseStateToEditedSynced(String responseId, Realm realm) {
    // Marks an uploaded edit. Both edit sync flags become true, so a later restore also reads
    // synced; syncing and tried are cleared and the version advances. Example: version 3 gives
    // lastSyncedVersionNumber 3 and versionNumber 4.
    Response response = getResponseByResponseId(responseId, realm);
    if (response != null) {
        realm.beginTransaction();
        response.setEditedSyncState(true);
        response.setPreviousEditedSyncState(true);
        response.setSyncing(false);
        response.setLastModifiedOnDeviceAt(TimeUtils.getISODate());
      LogUtils.d(TAG, "changeResponseStateToEditedSynced(): version number: "+response.getVersionNumber());
      response.setTried(false);
        response.setLastSyncedVersionNumber(response.getVersionNumber());
        response.setVersionNumber(response.getVersionNumber() + 1);
        realm.commitTransaction();
    }
  }

  /**
   * To change the form revision the response was last modified in.
   *
   * @param responseId id of response
   */
  @Override
  public void changeResponseLastPublishedIn(String responseId, String lastModifiedIn) {
    // The form revision is used without a null check; createEntity always sets one.
    Response response = getResponseByResponseId(responseId);
    if (response != null) {
        realm.beginTransaction();
        response.getFormRevision().setLastModifiedIn(lastModifiedIn);
        realm.commitTransaction();

    }
  }

  /**
   * To add alias to any response
   *
   * @param responseId id of response
   * @param alias      to be added
   */
  @Override
  public void addAliasToResponse(String responseId, String alias) {
    Response response = getResponseByResponseId(responseId);
    if (response != null) {
        realm.beginTransaction();
        // The alias is stored in the response's note field.
        response.setNote(alias);
        realm.commitTransaction();
    }
  }

  /**
   * To mark response as not syncing
   *
   * @param responseId id of response to be changed to not syncing
   */
  @Override
  public void changeResponseStateToSyncingFalse(String responseId, Realm realm) {
    Response response = getResponseByResponseId(responseId, realm);
    if (response != null) {
        realm.beginTransaction();
        response.setSyncing(false);
        realm.commitTransaction();
      }
    }

  /**
   * To  change response marked as tried and unsynced
   *
   * @param responseId id of response
   */
  @Override
  public void changeResponseStateToSyncingFalseAndTriedTrue(String responseId, Realm realm) {
    Response response = getResponseByResponseId(responseId, realm);
    if (response != null) {
      realm.beginTransaction();
      // Marks a failed attempt: syncing stops, and isTried brings the response into
      // getCompletedAndUnSyncedResponseAndTriedAndSortDescendingOrder.
      response.setSyncing(false);
      response.setTried(true);
      realm.commitTransaction();
    }
  }

  /**
   * To get count of all completed and unsynced responses with current user
   * access
   *
   * @return Required response list
   */
  @Override
  public int getAllCompletedAndUnResponseSize() {
    // Counts the pending-upload set of getCompletedAndUnSyncedResponse.
    return getCompletedAndUnSyncedResponse().size();
  }

  /**
   * To get timestamp of latest response's updation time
   *
   * @return timestamp
   */
  @Override
  public Date getLastUpdatedResponseTimestamp(String formId) {
    // Newest server updatedAt among the user's active, flagged RESURVEY responses of this form
    // that the server holds. Realm's maximumDate returns null when nothing matches.
    return realm.where(Response.class).isNotNull("objectId").isNotEmpty("objectId")
        .equalTo("formId", formId).equalTo("accessBy",
            AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .equalTo("isFlagged", true).equalTo("state", "RESURVEY").equalTo
            ("isActive", true).maximumDate("updatedAt");
  }

  @Override
  public int getSkipCountWithMaximumUpdatedAt(String formId, Date date, Realm realm) {
    // Counts the same set as getLastUpdatedResponseTimestamp, limited to an exact updatedAt. Given
    // that method's result, it tells how many stored responses share the newest timestamp.
    return realm.where(Response.class).isNotNull("objectId").isNotEmpty("objectId")
        .equalTo("formId", formId).equalTo("accessBy",
            AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .equalTo("isFlagged", true).equalTo("state", "RESURVEY").equalTo
            ("isActive", true).equalTo("updatedAt", date).findAll().size();
  }

  /**
   * To delete flagged responses of a form along with their visibility statuses
   */
  @Override
  public boolean deleteFlaggedResponseByFormId(String formId) {
    // Runs in one synchronous transaction on the shared realm, so it must not be called while
    // another transaction is open.
    realm.beginTransaction();
    RealmResults<Response> responses = realm.where(Response.class)
        .equalTo("formId", formId)
        .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
        .equalTo("isFlagged", true)
        .equalTo("state", "RESURVEY")
        .equalTo("isActive", true)
        .findAll();
    // Observable.fromIterable without a scheduler runs this subscription synchronously, so each
    // response's visibility statuses are deleted before the responses themselves.
    Observable.fromIterable(responses).map(response -> response.getResponseId()).subscribe(responseId ->
    {
      realm.where(VisibilityStatus.class).equalTo("responseId", responseId).findAll().deleteAllFromRealm();
    });
    // Returns the result of deleteAllFromRealm, which is false when no response matched.
    boolean response = responses.deleteAllFromRealm();
    realm.commitTransaction();
    return response;
  }

  /**
   * To get flagged answers
   *
   * @param responseId Required flagged answers
   * @return Flagged answers
   */
  @Override
  public RealmResults<Answer> getFlaggedAnswersByResponseId(String responseId) {
    // Flagged answers of this response; no user filter is applied.
    return realm.where(Answer.class).equalTo("responseId", responseId).equalTo("isFlagged", true).findAll();
  }

  /**
   * To fetch the response identifier flagged answer for response
   *
   * @param responseId Required response id
   */
  @Override
  public RealmResults<Answer> getFlaggedResponseIdentifierByResponseId(String responseId) {
    // Identifier answers of this response, whether flagged or not.
    return realm.where(Answer.class).equalTo("responseId", responseId)
        .equalTo("isIdentifier", true).findAll();
  }

  /**
   * To get latest timestamp of response updation in team
   *
   * @return Timestamp of latest response
   */
  @Override
  public Date getLastUpdatedResponseTimestamp(String formId, String teamId) {
    // Newest server updatedAt among server-known responses of this form that are linked to the
    // team and accessible to the current user; null when none match.
    return realm.where(Response.class).isNotNull("objectId").equalTo("formId", formId)
        .equalTo("teams.objectId", teamId).equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).maximumDate("updatedAt");
  }

  @Override
  public Date getLastUpdatedResponseTimestampForBaselineDownload(String formId,
                                                                 String currentTeamId) {

    // Same narrowing as the monitoring query, but the team id goes in the second argument of the
    // query helper, and there are no limits or blacklist.
    RealmQuery<Response> responseQuery = realm.where(Response.class).isNotNull("objectId").equalTo("formId", formId).equalTo
        ("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()));

    // Each of the two log lines runs the full query once more.
    LogUtils.d(TAG, "*** FunctionName: getLastUpdatedResponseTimestampForBaselineDownload: Responses satisfying query before: "+responseQuery.findAll().size());
    RealmResults<Query> queryList = mQueryDataOperation.getActiveQueries(formId, currentTeamId);
    if(queryList.size() > 0){
      if(!mQueryDataOperation.isAnyOfTheQueryAvailableToShowAllData(queryList)){
        String[] responseIdArray = mQueryDataOperation.getResponseIdArraySatisfyingQuery(formId, currentTeamId);
        if(responseIdArray != null && responseIdArray.length > 0)
          responseQuery.in("responseId", responseIdArray);
      }
    }

    LogUtils.d(TAG, "*** FunctionName: getLastUpdatedResponseTimestampForBaselineDownload: Responses satisfying query after: "+responseQuery.findAll().size());

    // Returns null when no response matches.
    return responseQuery.maximumDate("updatedAt");
  }

  /**
   * To be used in table view download from server to check responses with same timestamp
   */
  @Override
  public RealmResults<Response> getResponsesForLastUpdatedResponseTimestampForBaselineDownload(String formId, Date oldDate) {
    // Server-known, accessible responses of this form whose updatedAt equals the given date
    // exactly.
    return realm.where(Response.class).isNotNull("objectId").equalTo("formId", formId).equalTo
        ("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).equalTo("updatedAt", oldDate).findAll();
  }

  @Override
  public RealmResults<ResponseTeams> getAllResponseTeamIds() {
    // Every stored team link record, unfiltered.
    return realm.where(ResponseTeams.class).findAll();
  }

  /**
   * To remove the Tried from the tried response
   *
   * @param responseId Required response Id
   */
  @Override
  public void setTriedFalseForResponse(String responseId, Realm realm) {
    Response response = getResponseByResponseId(responseId, realm);
    if (response != null) {
        realm.beginTransaction();
        response.setTried(false);
        realm.commitTransaction();
    }
  }

  @Override
  public void saveResponseJSONArrayAsync(JSONArray jsonArray, Realm.Transaction.OnSuccess onSuccess, Realm.Transaction.OnError onError) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransactionAsync(bgRealm -> {
      // createOrUpdateAllFromJson stores each element of the array as a response, updating those
      // whose primary key already exists.
      bgRealm.createOrUpdateAllFromJson(Response.class, jsonArray);
    }, onSuccess, onError);
    realm.close();
  }

  @Override
  public void saveResponseJSONArray(JSONArray jsonArray) {
    // Runs synchronously on a separate default instance that is closed after the write, so it does
    // not depend on the state of the shared realm.
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(bgRealm -> {
      bgRealm.createOrUpdateAllFromJson(Response.class, jsonArray);
    });
    realm.close();
  }

  @Override
  public void saveResponseJSONObject(JSONObject response) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransactionAsync(bgRealm -> {
      Response response1 = bgRealm.createOrUpdateObjectFromJson(Response.class, response);
    });
    realm.close();
  }

  @Override
  public void updateMonitoredResponse(Response response, String formId, boolean visibility) {
    // A visibility entry for the given form is added to the response's list. The monitoring base
    // query keeps a response only if its list is empty or has an entry for a different form.
    realm.beginTransaction();

    MonitorVisibility mv = realm.createObject(MonitorVisibility.class);
    mv.setFormId(formId);
    mv.setInvisible(visibility);
    if (response != null){
      // An existing list gets the entry appended; a null list is replaced by a new list holding
      // just this entry.
      if(response.getMonitorVisibility() != null){
        response.getMonitorVisibility().add(mv);
        LogUtils.d(TAG, "*** FunctionName: Item added in monitoring visibility");
      }else {
        RealmList<MonitorVisibility> monitorVisibility = new RealmList<>();
        monitorVisibility.add(mv);
        response.setMonitorVisibility(monitorVisibility);
        LogUtils.d(TAG, "*** FunctionName: List initialized and item added in monitoring visibility");
      }

    }

    realm.commitTransaction();
  }

  @Override
  public void updateLastModifiedIn(String responseId, String newActiveRevisionId) {
    // Uses the shared realm when it is open; otherwise a default instance is opened just for this
    // write and closed after it.
    if(realm != null && !realm.isClosed()) {
      Response response = getResponseByResponseId(responseId);
      realm.beginTransaction();
      FormRevision revision = response.getFormRevision();
      revision.setLastModifiedIn(newActiveRevisionId);
      response.setFormRevision(revision);
      realm.commitTransaction();

    }else {
      Realm realm = Realm.getDefaultInstance();
      Response response = getResponseByResponseId(responseId, realm);
      realm.beginTransaction();
      FormRevision revision = response.getFormRevision();
      revision.setLastModifiedIn(newActiveRevisionId);
      response.setFormRevision(revision);
      realm.commitTransaction();
      realm.close();
    }
  }

  @Override
  public void updateTitle(String responseId, String title) {
    // Same choice between the open shared realm and a temporary default instance as
    // updateLastModifiedIn, here writing the form title.
    if(realm != null && !realm.isClosed()) {
      Response response = getResponseByResponseId(responseId);
      realm.beginTransaction();
      response.setFormTitle(title);
      realm.commitTransaction();

    }else {
      Realm realm = Realm.getDefaultInstance();
      Response response = getResponseByResponseId(responseId, realm);
      realm.beginTransaction();
      response.setFormTitle(title);
      realm.commitTransaction();
      realm.close();
    }
  }

  @Override
  public void deleteResponseNotInCurrentTeams(ArrayList<String> teamList, String formId){
    // The team count is read first, so the array can be sized and the empty case detected.
    final int teamLength = teamList.size();
    LogUtils.d(TAG,"*** FunctionName: deleteResponseNotInCurrentTeams() : Teams Length : "+ teamLength);
    Realm backDoorRealm = Realm.getDefaultInstance();
    // Runs synchronously on its own default instance, which is closed afterwards.
    backDoorRealm.executeTransaction(bgRealm -> {
      // Candidates are server-known, unflagged responses of this form that the current user can
      // access; flagged ones are kept whatever their teams.
      RealmQuery<Response> query = bgRealm.where(Response.class)
          .isNotNull("objectId")
          .equalTo("formId", formId)
          .equalTo("accessBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
          .equalTo("isFlagged", false);
      // With teams given, responses linked to one of them are kept. With an empty list no team
      // condition is added, so every candidate is deleted.
      if(teamLength > 0){
        String[] teamIdArray = teamList.toArray(new String[teamLength]);
        query.beginGroup()
            .not()
            .in("teams.objectId", teamIdArray)
            .endGroup();
      }

      RealmResults<Response> responses = query.findAll();
      LogUtils.d(TAG,"*** FunctionName: deleteResponseNotInCurrentTeams() : Response length : "+ responses.size());
      responses.deleteAllFromRealm();
    });
    backDoorRealm.close();
  }



  @Override
  public Response checkIfResponseExistsWithParentId(String responseId, Realm mRealm){
    // Looks for an active COMPLETED or RESURVEY response whose parent is the given id. Sorting
    // state descending puts "RESURVEY" ahead of "COMPLETED", because R sorts after C, so a
    // resurvey child is returned first when both exist.
    return mRealm.where(Response.class)
        .equalTo("isActive", true)
        .beginGroup()
        .equalTo("state", "RESURVEY")
        .or()
        .equalTo("state", "COMPLETED")
        .endGroup()
        .equalTo("responseParentId", responseId)
        .sort("state", Sort.DESCENDING)
        .findFirst();
  }


  @Override
  public void makeParentResponsesInactive(String parentId){
    // A null or empty parent id does nothing.
    if(parentId != null && !parentId.isEmpty()){
      // Matches the whole family by responseFamilyId plus the response with that id, and
      // deactivates each in its own synchronous transaction on the shared realm. No transaction
      // may be open when this runs, and the deactivated responses drop out of every lookup that
      // requires isActive.
      Observable.fromIterable(realm.where(Response.class).beginGroup().equalTo("responseFamilyId", parentId).or()
          .equalTo("responseId", parentId).endGroup().findAll()).filter(parentResponse -> parentResponse != null).subscribe(parentResponse -> realm.executeTransaction(bgRealm -> {
        parentResponse.setActive(false);
      }));

    }
  }

  /**
   * To get all responses sorted by creation time
   */
  @Override
  public RealmResults<Response> getAllActiveResponses() {
    // Returns every stored response, oldest creation first, with no state, activity or user
    // filter.
    return realm.where(Response.class).sort("createdAt", Sort.ASCENDING).findAll();
  }

  /**
   * To get all responses in the given state sorted by creation time
   *
   * @param state Response state
   */
  @Override
  public RealmResults<Response> getAllActiveResponses(String state) {
    // Filters only on state; activity and user are not checked.
    return realm.where(Response.class).equalTo("state", state).sort("createdAt", Sort.ASCENDING).findAll();
  }

  /**
   * To get an unmanaged copy of the response with its answers and visibility statuses attached
   */
  @Override
  public Response getUnmanagedResponseForDump(Response response, RealmResults<Answer> answerRealmList
      , RealmResults<VisibilityStatus> visibilityStatusList) {
    // copyFromRealm gives a detached copy. The given answer and visibility results replace its
    // lists only when they are non-empty; otherwise the copy keeps the lists taken from the
    // response.
    Response tmpResponse = realm.copyFromRealm(response);
    if(!answerRealmList.isEmpty()){
      RealmList<Answer> answers = new RealmList<>();
      answers.addAll(realm.copyFromRealm(answerRealmList));
      tmpResponse.setAnswers(answers);
    }

    if(!visibilityStatusList.isEmpty()){
      RealmList<VisibilityStatus> visibilityStatuses = new RealmList<>();
      visibilityStatuses.addAll(realm.copyFromRealm(visibilityStatusList));
      tmpResponse.setVisibilityStatus(visibilityStatuses);
    }
    return tmpResponse;
  }

  /**
   * To set the form revision the response was last recomputed in
   */
  @Override
  public void updateLastRecomputedIn(String responseId, String form) {
    Response response = getResponseByResponseId(responseId);
    // Skips missing or deleted responses; isValid turns false once the object has been removed
    // from Realm.
    if(response == null || !response.isValid()){
      return;
    }
    FormRevision revision = response.getFormRevision();

    // The field realm's executeTransaction commits synchronously. revision and response belong to
    // that realm, so they are changed directly and not through bgRealm.
    realm.executeTransaction(bgRealm -> {

      revision.setLastRecomputedIn(form);
      response.setFormRevision(revision);
    });
  }

  /**
   * To get the resurvey questions from the response's resurvey meta
   */
  @Override
  public RealmList<ResurveyQuestions> getResurveyQuestionsByResponseId(String responseId) {
    // Returns an empty unmanaged list for a missing or inaccessible response.
    Response response = getResponseByResponseId(responseId);
    if(response == null){
      return new RealmList<>();
    }

    RealmList<ResurveyMeta> resurveyMeta = response.getResurveyMeta();
    // A response with no resurvey meta also gets an empty unmanaged list.
    if(resurveyMeta.isEmpty()){
      return new RealmList<>();
    }

    // Only the questions of the last resurvey meta entry are returned.
    return resurveyMeta.last().getResurveyQuestions();
  }

  @Override
  public void updateResponseAuditUrl(String responseId, String url, Realm realm) {
    // Found through the access filter on the given realm; the write uses that realm's synchronous
    // transaction.
    Response response = getResponseByResponseId(responseId, realm);
    if(response == null)
      return;
    realm.executeTransaction(bgRealm -> {
      response.setAudioAudit(url);
    });

  }

  @Override
  public void saveValidationError(ResponseValidationError responseValidationError) {
      realm.executeTransaction(bgRealm->{
        // copyToRealmOrUpdate replaces any stored error with the same primary key.
        bgRealm.copyToRealmOrUpdate(responseValidationError);
      });

  }

  @Override
  public boolean responseValidationErrorExist(String responseId) {
      // True when any validation error is stored for this response id.
      ResponseValidationError responseValidationError = realm.where(ResponseValidationError.class)
      .equalTo("responseId", responseId)
          .findFirst();
      return responseValidationError != null;
  }

  @Override
  public RealmResults<ResponseValidationError> getUnSyncedResponseValidationErrors() {
    // Returns errors with no objectId, meaning the server has not yet assigned them one.
    return realm.where(ResponseValidationError.class).isNull("objectId")
        .findAll();
  }

  @Override
  public void insertResponseMetaData(String responseId, ResponseMeta responseMeta) {
    Response response = getResponseByResponseId(responseId);
    if(response == null)
      return;

    // The meta list is cleared before the new entry is added, so the response ends with exactly
    // one meta record.
    realm.executeTransaction(bgRealm -> {
      response.getMeta().clear();
      response.getMeta().add(responseMeta);
    });

  }

}
