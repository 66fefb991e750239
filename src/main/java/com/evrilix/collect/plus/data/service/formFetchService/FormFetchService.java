package com.evrilix.collect.plus.data.service.formFetchService;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.RealmId;
import com.evrilix.collect.plus.data.network.DownloadForms;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadForms;
import com.evrilix.collect.plus.data.query.NetworkQueries;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageDownloadUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;
import com.evrilix.collect.plus.validation.FormRevisionHistoryUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads form definitions, either in full or as a diff against local revisions, then starts the
 * dependent download services. The outcome is posted as a sticky FormFetchServiceStopEvent.
 */
public class FormFetchService
        extends IntentService {
    private static final String TAG = FormFetchService.class.getSimpleName();
    public static final String TIME_UPDATED = "timeUpdated";
    public static final int FORM_COUNT_UNDEFINED = -1;
    /**
     * Static flag, true from the start of onHandleIntent until stopService runs.
     */
    public static boolean IS_FORM_FETCH_SERVICE_RUNNING;
    CompositeDisposable disposable;
    private IFormDataOperation mFormDataOperation;
    private Realm realm;
    private ActivityUtils mActivityUtils;
    private IDownloadForms mDownloadForms;
    private int handledStartId;

    public FormFetchService() {
        super("Form Fetch Service");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start id rides on the intent, so that stopService stops the service only when no
        // later start is queued.
        if (intent != null) intent.putExtra("startId", startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Posted before any check, so every start event is followed by a stop event from
        // stopService.
        startService();
        handledStartId = intent != null ? intent.getIntExtra("startId", -1) : -1;
        disposable = new CompositeDisposable();
        IS_FORM_FETCH_SERVICE_RUNNING = true;
        mActivityUtils = new ActivityUtils(this);
        // Opened before the early checks because stopService closes it on every exit.
        realm = Realm.getDefaultInstance();
        mFormDataOperation = new FormDataOperation(realm);
        mDownloadForms = new DownloadForms();
        boolean fullDownload = true;
        String updateStrategy = "";
        if (AppUtils.getCurrentUserId(FormFetchService.this).isEmpty()) {
            stopService("formUpdate", getString(R.string.internet_connection_unavailable),
                        FORM_COUNT_UNDEFINED);
            return;
        }

        if (!NetworkUtils.hasConnection()) {
            stopService("formUpdate", getString(R.string.internet_connection_unavailable),
                        FORM_COUNT_UNDEFINED);
            return;
        }

        if (intent != null) {
            updateStrategy = intent.getStringExtra("updateStrategy");
        }

        LogUtils.d(TAG, "*** FunctionName:  Update strategy: " + updateStrategy);

        // Only autoUpdate can skip the fetch or force a full download; any other or missing
        // strategy goes to the else branch and fetches a diff.
        if (null != updateStrategy && !updateStrategy.isEmpty() && updateStrategy.equalsIgnoreCase(
                "autoUpdate")) {
            // auto update, perform some checks
            int lastVersionCode = PreferenceUtils.getSharedPreferencesInteger(this,
                                                                              "lastVersionCode");
            // A stored lastVersionCode below 20038 forces a full download.
            // setLastUpdatePreferences stores 20038, so later auto updates go on to the time
            // check.
            if (lastVersionCode < 20038) {
                LogUtils.d(TAG, "*** FunctionName: onHandleIntent() lastVersionCode:" + lastVersionCode);
                LogUtils.d(TAG, "*** FunctionName: onHandleIntent() VersionCode:20038");
                // from updating app
                fullDownload = true;
            } else {
                long lastFormUpdateTime = PreferenceUtils.getSharedPreferencesLong(this,
                                                                                   "lastFormUpdateTime");
                // 0 means no successful update has been stored yet, so the time check is skipped
                // and a diff is fetched.
                if (lastFormUpdateTime != 0) {
                    // not first update
                    long timeDifference = AppUtils.getSystemTime() - lastFormUpdateTime;
                    LogUtils.d(TAG, "*** FunctionName:  Update time difference: " + timeDifference);
                    // For example, with a 24 hour period and a last update 1 hour ago, no fetch
                    // runs and the stop event carries status noUpdate.
                    if (timeDifference < AppUtils.getDataUpdateTimePeriod(this)) {
                        //if update was done within the data update period then don't update again
                        // check for one time monitoring questions
                        if (mFormDataOperation.getAllOneTimeMonitoringQuestions().size() > 0 && ParseConfigUtils
                                .getBoolean(this, "forceOneTimeMonitoringDataDownload", true)) {
                            // Baseline data may still be needed for one-time monitoring questions
                            // even when forms are current; the config flag defaults to true.
                            mActivityUtils.startBaselineDownloadService("");
                        }
                        stopService("noUpdate", "", FORM_COUNT_UNDEFINED);
                        // Return so that no form update is started
                        return;
                    }
                }
                //update is due, fetch only the diff of the live forms
                fullDownload = false;
            }
        } else {
            fullDownload = false;
        }
        fetchFormDiff(fullDownload);
    }

    private void fetchFormDiff(final boolean fullDownload) {
        JsonArray formArray = new JsonArray();

        // Partial update
        if (!fullDownload) {
            // Create json array
            RealmResults<Form> forms = mFormDataOperation.getLiveForms();
            // Revision history is recorded for every live form, including forms skipped below for
            // a forced update.
            for (int i = forms.size() - 1; i >= 0; i--) {
                FormRevisionHistoryUtils
                        .updateRevisionHistory(this, FormRevisionHistoryUtils.getKeyFromFormId(forms.get(i).getFormId()),
                                               forms.get(i).getRevisionId());
                Form form = forms.get(i);

                // Forms needing a forced update are deleted before the response is stored.
                if (form == null || !form.isValid() || form.isForcedFormUpdateRequired()) {
                    // Don't download diff for forms that need a fresh download.
                    continue;
                }

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("objectId", form.getObjectId());
                jsonObject.addProperty("revisionId", form.getRevisionId());
                formArray.add(jsonObject);
            }
        }

        // On a full download the forms array stays empty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("forms", formArray);
        LogUtils.d(TAG, "*** FunctionName:  Form json object: " + jsonObject);

        // Diff form update
        disposable.add(mDownloadForms.downloadFormDiffFromServer(jsonObject)
                               .subscribe(formList -> {
                                              if (fullDownload) {
                                                  // Delete only if full update required!
                                                  mFormDataOperation.deleteAllFormsFromDevice();
                                                  mFormDataOperation.deleteFeatureCompatibilityMaps();
                                              }

                                              // Delete forms that need a forced update
                                              mFormDataOperation.deleteFormsWithForcedUpdateRequired();

                                              // Inactive forms and questions are pruned in the
                                              // same transaction, after the new rows are written.
                                              realm.executeTransaction(realm -> {
                                                  realm.createOrUpdateAllFromJson(Form.class, formList);
                                                  mFormDataOperation.deleteInActiveFormsAndQuestions(realm);
                                              });
                                              downloadFilterEntities();


                                              // start baseline download
                                              mActivityUtils.startBaselineDownloadService("");
                                              // start response download
                                              mActivityUtils.startResponseCountService();
                                              mActivityUtils.startFlaggedResponseCountService();
                                              // start update check download
                                              mActivityUtils.startUpdateCheckService();
                                              // start images download
                                              if (formList.length() > 0) {
                                                  // Scans all live forms for images, not only the ones
                                                  // just received, and only when the server returned
                                                  // at least one form.
                                                  startImageDownloadService();
                                              }
                                              // Runs only on success, so a failed fetch leaves the
                                              // old update time and version marker, and the next
                                              // auto update tries again. Stored before the stop
                                              // event, whose subscribers show the update time.
                                              setLastUpdatePreferences();
                                              // The count is the number of forms on the phone
                                              // after the update, not those the diff brought.
                                              stopService("update", "", mFormDataOperation.getLiveForms().size());
                                          }, error -> {
                                              LogUtils.e(TAG, "*** FunctionName: error message: ", error);
                                              // FORM_COUNT_UNDEFINED keeps -1 distinct from a
                                              // successful fetch of zero forms.
                                              stopService("formUpdate", error.toString(),
                                                          FORM_COUNT_UNDEFINED);
                                          }
                               ));
    }

    private void setLastUpdatePreferences() {
        String lastUpdateDate = TimeUtils.currentDateString();
        PreferenceUtils.setSharedPreferences(getApplicationContext(), TIME_UPDATED, lastUpdateDate);
        PreferenceUtils.setSharedPreferencesLong(getApplicationContext(), "lastFormUpdateTime",
                                                 AppUtils.getSystemTime());
        PreferenceUtils.setSharedPreferencesBoolean(this, "formUpdateAlert", false);
        PreferenceUtils.setSharedPreferencesInteger(this, "lastVersionCode",
                                                    20038);
    }

    private void postStickyEvent(String status, String error, int count) {
        FormFetchServiceStopEvent event = new FormFetchServiceStopEvent(status, error);
        event.setCount(count);
        // the fetch is over: a screen that registers later gets its end, not a start nobody ends
        EventBus.getDefault().removeStickyEvent(FormFetchServiceStartEvent.class);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Single exit point: the Realm is released and the flag cleared before the event is posted, so
     * subscribers see the flag as false. Stopping with the handled start's id leaves the service
     * running for a start queued meanwhile, e.g. one from an updateForm push.
     */
    private void stopService(String status, String error, int count) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        realm.close();
        IS_FORM_FETCH_SERVICE_RUNNING = false;
        postStickyEvent(status, error, count);
        stopSelf(handledStartId);
    }

    private void startImageDownloadService() {
        RealmResults<Form> formList = mFormDataOperation.getLiveForms();
        List<com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode> downloadImageUrlList = new ArrayList<>();

        for (Form form : formList) {
            downloadImageUrlList.addAll(ImageUtil.getAllImagesToDownloadInForm(this, form, mFormDataOperation, true));
        }

        //if atleast one image to be downloaded
        if (downloadImageUrlList.size() > 0) {
            ImageDownloadUtils.startChoiceImagesDownloadWorker(downloadImageUrlList, mFormDataOperation);
        }
    }

    /**
     * Brings each live form's filter questions up to date with the server: entities added since the
     * latest one stored are written, deleted ones removed, and the question is marked downloaded.
     * The form shows its download on the forms list meanwhile.
     */
    private void downloadFilterEntities() {
        for (Form form : mFormDataOperation.getLiveForms()) {
            RealmResults<Question> questions = mFormDataOperation.getFilterQuestionsByFormId(form.getFormId());
            for (int i = 0; i < questions.size(); i++) {
                String questionId = questions.get(i).getObjectId();
                String progress = (i + 1) + "/" + questions.size();
                realm.executeTransaction(r -> {
                    form.setFilterEntityDownloading(true);
                    form.setDownloadProgress(progress);
                });
                // maximumDate: the latest entity of the question on the phone
                Date lastSync = realm.where(FilterEntity.class).equalTo("questionId", questionId).maximumDate("updatedAt");
                disposable.add(mDownloadForms.downloadFilterEntities(new NetworkQueries().getFilterEntityFetchQuery(questionId, lastSync))
                                       .subscribe(download -> {
                                           realm.executeTransaction(r -> {
                                               for (FilterEntity entity : download.getAdded()) {
                                                   r.copyToRealmOrUpdate(entity);
                                               }
                                               for (RealmId deleted : download.getDeleted()) {
                                                   r.where(FilterEntity.class).equalTo("uniqueId", deleted.get_id())
                                                           .findAll().deleteAllFromRealm();
                                               }
                                           });
                                           mFormDataOperation.updateQuestionFilterEntityStatus(questionId, true);
                                       }, error -> LogUtils.e(TAG, "*** FunctionName: downloadFilterEntities: ", error)));
            }
            if (form.isFilterEntityDownloading()) {
                realm.executeTransaction(r -> form.setFilterEntityDownloading(false));
            }
        }
    }

    private void startService() {
        EventBus.getDefault().postSticky(new FormFetchServiceStartEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
