/*
 * Holds the settings screen's logic behind IAppSettingsView. It reads and saves the orientation
 * preference, allows logout only when no responses are unsynced and the device is online, clears
 * downloaded forms along with their media and queued work, and reports internet status. Its only
 * state is the view reference; it reaches data through the Realm-backed operations the view
 * exposes, so those must exist before any call that uses them. The internet check and the debug
 * form-response load show the view's progress dialog first and hide it in each success or failure
 * callback.
 */
package com.evrilix.collect.plus.start.appSettings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.work.WorkManager;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.configuration.DebugHttpClient;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.QuestionType;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.network.CheckInternetStatus;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Observable;
import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSettingsPresenter implements IAppSettingsPresenter {

    private final String TAG = AppSettingsPresenter.class.getSimpleName();
    /**
     * The presenter's only state; all UI and data access goes through this view.
     */
    private IAppSettingsView mAppSettingsView;

    /**************************************************************************************************
     * Main Methods
     **************************************************************************************************/

    public AppSettingsPresenter(IAppSettingsView appSettingsView) {
        mAppSettingsView = appSettingsView;
    }

    @Override
    public void initializeValues() {
        setCurrentOrientation();
    }

    /****
     * Saves the orientation into pref, shows it and restarts the app
     * @param orientationType orientation type
     */
    @Override
    public void setOrientationPreference(String orientationType) {

        // Saved under "orientation", the key the activity's setOrientation reads, before the
        // restart so the new process sees the choice.
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(), "orientation", orientationType);
        mAppSettingsView.setCurrentOrientationTextView(orientationType);
        mAppSettingsView.triggerRebirth();
    }

    /**
     * shows the saved orientation value
     */
    private void setCurrentOrientation() {

        // Passes the stored string as it is, for example "Landscape", straight to the label.
        String currentOrientation = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "orientation");
        mAppSettingsView.setCurrentOrientationTextView(currentOrientation);
    }

    @Override
    public void logoutClicked() {

        // Counts completed but unsynced responses. Any count above zero blocks logout: with 2
        // unsynced, the warning titled with 2 appears and the connectivity check is never reached.
        int unSyncedResponse = mAppSettingsView.getResponseDataOperation().getCompletedAndUnSyncedResponse().size();
        if (unSyncedResponse > 0) {
            mAppSettingsView.showOfflineResponsesDialog(unSyncedResponse);
        } else {
            // Logout also needs a live connection, checked only when no responses are pending.
            if (NetworkUtils.actualConnectionStatus()) {
                mAppSettingsView.showLogoutDialog();
            } else {
                mAppSettingsView.showSnackbar(R.string.internet_error);
            }
        }
    }

    @Override
    public void logoutUser() {

        // The progress dialog opens before the logout service starts; the activity's logout
        // receiver hides it.
        mAppSettingsView.showProgressDialog(R.string.logout, R.string.logout_wait);
        mAppSettingsView.logout();
    }

    /**
     * clears all forms and their media from the device
     */
    @SuppressLint("CheckResult")
    @Override
    public void clearAllForms() {

        // A performance trace covers the whole clear and is tagged with the current user id.
        Trace trace = FirebasePerformance.getInstance().newTrace("clear_forms");
        trace.start();
        trace.putAttribute("userId", AppUtils.getCurrentUserId(mAppSettingsView.getContext()));

        // Media are deleted first. The live forms' ids are then collected synchronously with
        // blockingGet, and WorkManager work tagged with each id is cancelled, with errors only
        // logged, before the form rows are deleted.
        ImageUtil.deleteAllMedia(mAppSettingsView.getContext());

        // pass the id of every live form to the work manager
        Observable.fromIterable(Observable.fromIterable(mAppSettingsView.getFormDataOperation().getLiveForms())
            .map(Form::getFormId)
            .toList()
            .blockingGet())
            .subscribe(formId -> WorkManager.getInstance().cancelAllWorkByTag(formId),
                throwable -> LogUtils.e(TAG, throwable.getMessage(), throwable));

        //delete all forms from the local device db
        mAppSettingsView.getFormDataOperation().deleteAllFormsFromDevice();
        // Feature compatibility maps are removed after the forms, and the snackbar is posted only
        // once every delete has returned.
        mAppSettingsView.getFormDataOperation().deleteFeatureCompatibilityMaps();
        mAppSettingsView.showSnackbar(R.string.forms_have_been_deleted);

        trace.stop();
    }

    @Override
    public void checkInternetStatus() {

        // The dialog stays open until one of the three callbacks hides it.
        mAppSettingsView.showProgressDialog(R.string.checking_internet_status, R.string.please_wait);
        CheckInternetStatus checkInternetStatus = new CheckInternetStatus();
        checkInternetStatus.checkInternet(new IListener<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // The Boolean result selects the connected or not-connected text.
                mAppSettingsView.hideProgressDialog();
                mAppSettingsView.setTextForInternetStatus(response);
            }

            @Override
            public void onFailure(String error) {
                // Both failure callbacks are treated as not connected.
                mAppSettingsView.hideProgressDialog();
                mAppSettingsView.setTextForInternetStatus(false);
            }

            @Override
            public void onFailure(int errorCode) {
                mAppSettingsView.hideProgressDialog();
                mAppSettingsView.setTextForInternetStatus(false);
            }
        });
    }

    @Override
    public void loadFormResponse() {
        // left empty in this build
    }

    /******************************************************************************
     * Dialogs & Click Listeners
     ****************************************************************************************************************/

    private void onLoadFormResponseConfirmed(EditText editText, AlertDialog dialog, View view) {
        // The typed text is used as the log id; the dialog closes before the download starts.
        String fileLoc = editText.getText().toString();
        dialog.dismiss();
        loadFormResponsePair(fileLoc);
    }

    private void loadFormResponsePair(String logId) {

        // The progress dialog covers the whole load and is hidden in each of the three callbacks.
        mAppSettingsView.showProgressDialog(R.string.download, R.string.please_wait);
        Realm realm = mAppSettingsView.getRealm();

        // Question types are reloaded from the bundled asset when Realm holds fewer active ones
        // than the asset lists. For example, 10 active against 12 in the file writes all 12 with
        // createOrUpdate, so existing entries are updated by primary key rather than duplicated.
        String jsonQtnTyeStr = AppUtils.loadJSONFromAssetFile(mAppSettingsView.getContext(), "questionTypes.json");
        if (jsonQtnTyeStr != null) {
            JsonArray loadedQtnTye = new JsonParser().parse(jsonQtnTyeStr).getAsJsonArray();
            long activeQuestionTypesSize = realm.where(QuestionType.class).equalTo("isActive", true).count();
            if (activeQuestionTypesSize < loadedQtnTye.size()) {
                realm.executeTransaction(realm1 -> realm1.createOrUpdateAllFromJson(QuestionType.class, jsonQtnTyeStr));
            }
        }

        // Fetches a form and its response for the current user and the given log id.
        DebugHttpClient.getFormResponsePairByLogId(AppUtils.getCurrentUserId(mAppSettingsView.getContext()), logId,
            new IListener<kotlin.Pair<JSONObject, JSONObject>>() {
                @Override
                public void onSuccess(kotlin.Pair<JSONObject, JSONObject> response) {
                    // The form and then the response are written in separate transactions.
                    realm.executeTransaction((realm1) -> {
                        Form processedForm = realm1.createOrUpdateObjectFromJson(Form.class, response.getFirst());
                    });
                    realm.executeTransaction((realm1) -> {
                        Response processedResponse = realm1.createOrUpdateObjectFromJson(Response.class, response.getSecond());
                    });

                    try {
                        // The toast uses the form JSON's title; if there is no title, the generic
                        // message is shown instead.
                        Toast.makeText(mAppSettingsView.getContext(), "Added debugging form-response: " + response.getFirst().get("title").toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        Toast.makeText(mAppSettingsView.getContext(), "Added debugging form-response!", Toast.LENGTH_SHORT).show();
                    }
                    mAppSettingsView.hideProgressDialog();
                }

                @Override
                public void onFailure(String error) {
                    mAppSettingsView.hideProgressDialog();
                    Toast.makeText(mAppSettingsView.getContext(), error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(int errorCode) {
                    // A numeric error code only hides the progress dialog, without a toast.
                    mAppSettingsView.hideProgressDialog();
                }
            });
    }
}
