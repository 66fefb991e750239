package com.evrilix.collect.plus.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.BackupCleanupWorker;
import com.evrilix.collect.plus.data.service.BackupUploadService;
import com.evrilix.collect.plus.data.service.CheckDeviceTimeService;
import com.evrilix.collect.plus.data.service.CheckDeviceTokenService;
import com.evrilix.collect.plus.data.service.CheckUpdateService;
import com.evrilix.collect.plus.data.service.DeleteAllFormsService;
import com.evrilix.collect.plus.data.service.DeviceStatusService;
import com.evrilix.collect.plus.data.service.FetchTeamDataService;
import com.evrilix.collect.plus.data.service.FetchTeamResponseCountService;
import com.evrilix.collect.plus.data.service.LogoutService;
import com.evrilix.collect.plus.data.service.ProbeService;
import com.evrilix.collect.plus.data.service.ResponseBackupService;
import com.evrilix.collect.plus.data.service.ResponseRestoreService;
import com.evrilix.collect.plus.data.service.ResponseStateChangeService;
import com.evrilix.collect.plus.data.service.UploadPushRegistrationTokenService;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceIterative;
import com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService.FetchFlaggedResponsesDifferenceIterative;
import com.evrilix.collect.plus.data.service.fetchTeamsService.FetchTeamsService;
import com.evrilix.collect.plus.data.service.flaggedResponseCountService.FlaggedResponseCountService;
import com.evrilix.collect.plus.data.service.formFetchService.FormFetchService;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadServiceBatch;
import com.evrilix.collect.plus.data.service.userFormResponseCount.UserFormResponseCountService;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.home.fragment.response.completed.ResponseActivity;
import com.evrilix.collect.plus.home.fragment.response.dashboard.ResponseDashboardActivity;
import com.evrilix.collect.plus.home.fragment.response.draft.DraftActivity;
import com.evrilix.collect.plus.home.fragment.response.flagged.FlaggedResponseActivity;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.filter.FilterSearchActivity;
import com.evrilix.collect.plus.questionnaire.geoPoly.GeoPolyMapActivity;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.DrawingOption;
import com.evrilix.collect.plus.questionnaire.holder.barcodeHolder.BarcodeCaptureActivity;
import com.evrilix.collect.plus.questionnaire.holder.locationHolder.locationOnMap.LocationOnMapActivity;
import com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap.LocationWithMapsActivity;
import com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorActivity.MonitorActivity;
import com.evrilix.collect.plus.questionnaire.holder.videoHolder.VideoPlayerActivity;
import com.evrilix.collect.plus.questionnaire.imageChoice.ImageChoiceActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.QuestionAnswerViewWithoutEditActivity;
import com.evrilix.collect.plus.questionnaire.satelliteData.SatelliteInformationActivity;
import com.evrilix.collect.plus.start.EnvironmentSettingsActivity;
import com.evrilix.collect.plus.start.appSettings.AppSettingsActivity;
import com.evrilix.collect.plus.start.backup.ResponseBackupActivity;
import com.evrilix.collect.plus.start.changeLanguage.ChangeLanguageActivity;
import com.evrilix.collect.plus.start.dateTimeReset.DateTimeResetActivity;
import com.evrilix.collect.plus.start.landing.LandingActivity;
import com.evrilix.collect.plus.start.login.LoginActivity;
import com.evrilix.collect.plus.start.mainActivity.MainActivity;
import com.evrilix.collect.plus.start.oneTimePassword.OtpActivity;
import com.evrilix.collect.plus.start.organization.OrganizationActivity;
import com.evrilix.collect.plus.start.permissions.PermissionsActivity;
import com.evrilix.collect.plus.start.resetPassword.ResetPasswordActivity;
import com.evrilix.collect.plus.start.signup.SignUpActivity;
import com.evrilix.collect.plus.start.support.SupportActivity;
import com.evrilix.collect.plus.start.teamManagement.TeamManagementActivity;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.TeamExplorerActivity;
import com.evrilix.collect.plus.start.teamManagement.exploreUsers.UserDashboardActivity;
import com.evrilix.collect.plus.start.updateProfile.UpdateProfileActivity;
import com.evrilix.collect.plus.util.camera.CameraActivity;
import com.evrilix.collect.plus.util.fullScreenImage.FullScreenImageViewActivity;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;
import com.evrilix.collect.plus.webSignIn.WebSignInActivity;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * The app's navigation hub: each method opens the screen, or starts the service, its name says,
 * with the intent extras that screen or service reads. Results come back to the calling activity
 * under the request codes of {@link AppConstantUtils}.
 */
public class ActivityUtils {

    private final Context context;

    public ActivityUtils(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- plumbing

    private Intent intent(Class<?> target) {
        return new Intent(context, target);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void start(Intent intent) {
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Outside an activity there is no one to receive the result, so the screen is only opened.
     */
    private void startForResult(Intent intent, int requestCode) {
        Activity activity = findActivity(context);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            start(intent);
        }
    }

    private void startClearingTask(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void startService(Intent intent) {
        context.startService(intent);
    }

    /** For the services that put themselves in the foreground as they start. */
    private void startForegroundService(Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    private void openUri(String uri) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private Intent questionIntent(Class<?> target, String sessionId, String questionId,
            String responseId, String groupLabelQuestionId, String groupLabelId, String groupId,
            String questionTypeCode, int versionNumber, boolean isParent) {
        return intent(target)
                .putExtra("sessionId", sessionId)
                .putExtra("objectId", questionId)
                .putExtra("responseId", responseId)
                .putExtra("groupLabelQuestionId", groupLabelQuestionId)
                .putExtra("groupLabelId", groupLabelId)
                .putExtra("groupId", groupId)
                .putExtra("questionType", questionTypeCode)
                .putExtra("versionNumber", versionNumber)
                .putExtra("isParent", isParent);
    }

    // ---------------------------------------------------------------- questionnaire screens

    public static Intent getQuestionAnswerIntent(Context context, Form form) {
        return new Intent(context, QuestionAnswerActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("revision_id", form.getRevisionId())
                .putExtra("responseId", "")
                .putExtra("state", "new_response")
                .putExtra("formId", form.getFormId())
                .putExtra("isFlagged", false);
    }

    public void navigateToQuestionAnswerActivity(String formRevisionId, String responseId,
            String state, String formId, boolean isFlagged) {
        navigateToQuestionAnswerActivity(formRevisionId, responseId, state, formId, isFlagged, false);
    }

    public void navigateToQuestionAnswerActivity(String formRevisionId, String responseId,
            String state, String formId, boolean isFlagged, boolean autoSubmit) {
        start(intent(QuestionAnswerActivity.class)
                .putExtra("revision_id", formRevisionId)
                .putExtra("responseId", responseId)
                .putExtra("state", state)
                .putExtra("formId", formId)
                .putExtra("isFlagged", isFlagged)
                .putExtra(QuestionAnswerActivity.AUTO_SUBMIT, autoSubmit));
    }

    public void navigateToQuestionAnswerViewWithoutEditActivity(Response response, String state) {
        start(intent(QuestionAnswerViewWithoutEditActivity.class)
                .putExtra("revision_id", response.getFormRevision() != null
                        ? response.getFormRevision().getLastModifiedIn() : null)
                .putExtra("responseId", response.getResponseId())
                .putExtra("state", state)
                .putExtra("formId", response.getFormId())
                .putExtra("isFlagged", response.isFlagged())
                .putExtra("syncState", response.getSyncState())
                .putExtra("versionNumber", response.getVersionNumber()));
    }

    /**
     * A group label question opens the same questionnaire screen on the questions of its group
     * ("tabular_response"), continuing the caller's response.
     */
    public void startGroupQuestionAnswerActivity(Question question, String responseId,
            boolean syncState, int versionNumber, String sessionId,
            boolean isResponseUpdatedToNewVersion, boolean isFlagged, int randomSeed,
            boolean isAudioAuditEnabled) {
        startForResult(groupIntent(QuestionAnswerActivity.class, question, responseId, syncState,
                versionNumber, sessionId, isFlagged)
                .putExtra("isResponseUpdatedToNewVersion", isResponseUpdatedToNewVersion)
                .putExtra(QuestionAnswerActivity.OPTION_RANDOMISATION_SEED, randomSeed)
                .putExtra(QuestionAnswerActivity.IS_AUDIO_AUDIT_ENABLED, isAudioAuditEnabled),
                AppConstantUtils.REPEAT_GROUP_ACTIVITY_CODE);
    }

    public void startGroupQuestionAnswerActivityWithoutEdit(Question question, String responseId,
            boolean syncState, int versionNumber, String sessionId, boolean isFlagged) {
        start(groupIntent(QuestionAnswerViewWithoutEditActivity.class, question, responseId,
                syncState, versionNumber, sessionId, isFlagged));
    }

    /**
     * The group screen belongs to the calling questionnaire's form revision.
     */
    private Intent groupIntent(Class<?> target, Question question, String responseId,
            boolean syncState, int versionNumber, String sessionId, boolean isFlagged) {
        Activity caller = findActivity(context);
        Intent callerIntent = caller != null ? caller.getIntent() : null;
        String formId = callerIntent != null && callerIntent.getStringExtra("formId") != null
                ? callerIntent.getStringExtra("formId") : question.getFormId();
        return intent(target)
                .putExtra("revision_id",
                        callerIntent != null ? callerIntent.getStringExtra("revision_id") : null)
                .putExtra("formId", formId)
                .putExtra("responseId", responseId)
                .putExtra("state", "tabular_response")
                .putExtra("sessionId", sessionId)
                .putExtra("groupId", question.getGroupId())
                .putExtra("groupLabelQuestionId", question.getObjectId())
                .putExtra("groupLabelId", question.getGroupLabelId())
                .putExtra("groupLabel", question.getTitle())
                .putExtra("isParent", false)
                .putExtra("isFlagged", isFlagged)
                .putExtra("syncState", syncState)
                .putExtra("versionNumber", versionNumber);
    }

    public void navigateToCameraActivity(String status, String sessionId, String questionId,
            String responseId, String groupLabelQuestionId, String groupLabelId, String groupId,
            String questionTypeCode, int versionNumber, boolean isParent, String resolution,
            String description) {
        navigateToCameraActivity(status, sessionId, questionId, responseId, groupLabelQuestionId,
                groupLabelId, groupId, questionTypeCode, versionNumber, isParent, resolution, null,
                description);
    }

    public void navigateToCameraActivity(String status, String sessionId, String questionId,
            String responseId, String groupLabelQuestionId, String groupLabelId, String groupId,
            String questionTypeCode, int versionNumber, boolean isParent, String resolution,
            android.location.Location location, String description) {
        Intent intent = questionIntent(CameraActivity.class, sessionId, questionId, responseId,
                groupLabelQuestionId, groupLabelId, groupId, questionTypeCode, versionNumber, isParent)
                .putExtra("cameraStatus", status)
                .putExtra("resolution", resolution)
                .putExtra("description", description);
        if (location != null) {
            intent.putExtra("latitude", location.getLatitude())
                    .putExtra("longitude", location.getLongitude())
                    .putExtra("accuracy", location.getAccuracy());
        }
        startForResult(intent, AppConstantUtils.CAMERA_REQUEST);
    }

    /**
     * The profile photo: CameraActivity returns the saved file under "filename", which the
     * profile screen reads for request code 1.
     */
    public void navigateToCameraActivity(String status, boolean isParent, String uri) {
        startForResult(intent(CameraActivity.class)
                .putExtra("cameraStatus", status)
                .putExtra("isParent", isParent)
                .putExtra("uri", uri), 1);
    }

    public void navigateToFullScreenImageActivity(String responseId, String questionId,
            String groupId, String groupLabelId, View sharedView) {
        start(intent(FullScreenImageViewActivity.class)
                .putExtra("responseId", responseId)
                .putExtra("questionId", questionId)
                .putExtra("groupId", groupId)
                .putExtra("groupLabelId", groupLabelId));
    }

    public void navigateToBarcodeActivity(String sessionId, String questionId, String responseId,
            String groupLabelQuestionId, String groupLabelId, String groupId,
            String questionTypeCode, int versionNumber, boolean isParent) {
        startForResult(questionIntent(BarcodeCaptureActivity.class, sessionId, questionId,
                responseId, groupLabelQuestionId, groupLabelId, groupId, questionTypeCode,
                versionNumber, isParent), AppConstantUtils.BARCODE_REQUEST);
    }

    public void navigateToLocationWithMapsActivity(String sessionId, String questionId,
            String responseId, String groupLabelQuestionId, String groupLabelId, String groupId,
            String questionTypeCode, int versionNumber, boolean isParent) {
        startForResult(questionIntent(LocationWithMapsActivity.class, sessionId, questionId,
                responseId, groupLabelQuestionId, groupLabelId, groupId, questionTypeCode,
                versionNumber, isParent), AppConstantUtils.LOCATION_WITH_MAP_REQUEST);
    }

    public void navigateToLocationOnMapActivity(String responseId, String questionId,
            String groupId, String groupLabelId) {
        start(intent(LocationOnMapActivity.class)
                .putExtra("responseId", responseId)
                .putExtra("questionId", questionId)
                .putExtra("groupId", groupId)
                .putExtra("groupLabelId", groupLabelId));
    }

    public void navigateToMonitorActivity(String responseId, String questionId, String groupId,
            String groupLabelId, String groupLabelQuestionId, String questionTypeCode,
            String sessionId, int versionNumber, boolean isParent, String organizationId) {
        startForResult(questionIntent(MonitorActivity.class, sessionId, questionId, responseId,
                groupLabelQuestionId, groupLabelId, groupId, questionTypeCode, versionNumber,
                isParent).putExtra("organizationId", organizationId),
                AppConstantUtils.MONITOR_REQUEST_CODE);
    }

    public void navigateToFilterSearchActivity(String questionId, String label,
            String baselineFormId, boolean isOnlineMode, HashMap<String, String> filterValues) {
        startForResult(intent(FilterSearchActivity.class)
                .putExtra("questionId", questionId)
                .putExtra("label", label)
                .putExtra("baselineFormId", baselineFormId)
                .putExtra("isOnlineMode", isOnlineMode)
                .putExtra(FilterSearchActivity.FILTER_MAP, filterValues),
                AppConstantUtils.FILTER_SUGGESTION_REQUEST_CODE);
    }

    public void navigateToImageChoiceActivity(String responseId, String formId, String questionId,
            String groupId, String groupLabelId, boolean isSingleChoice, String sessionId,
            String groupLabelQuestionId, String questionTypeCode, boolean isParent,
            int responseVersionNumber, int randomSeed) {
        startForResult(intent(ImageChoiceActivity.class)
                .putExtra("responseId", responseId)
                .putExtra("formId", formId)
                .putExtra("objectId", questionId)
                .putExtra("groupId", groupId)
                .putExtra("groupLabelId", groupLabelId)
                .putExtra("isSingleChoice", isSingleChoice)
                .putExtra("sessionId", sessionId)
                .putExtra("groupLabelQuestionId", groupLabelQuestionId)
                .putExtra("questionTypeCode", questionTypeCode)
                .putExtra("isParent", isParent)
                .putExtra("responseVersionNumber", responseVersionNumber)
                .putExtra(QuestionAnswerActivity.OPTION_RANDOMISATION_SEED, randomSeed),
                AppConstantUtils.IMAGE_CHOICE_REQUEST_CODE);
    }

    /**
     * Distance questions draw a line, the others a polygon. Given coordinates are the stored
     * answer, shown again for editing.
     */
    public void navigateToGeoPolyMap(Context context, Question question, List<LatLng> coordinates) {
        DrawingOption.PolygonType type =
                QuestionnaireUtils.getQuestionType(question) == QuestionnaireUtils.GEO_DISTANCE
                        ? DrawingOption.PolygonType.DISTANCE : DrawingOption.PolygonType.POLYGON;
        new ActivityUtils(context).startForResult(new Intent(context, GeoPolyMapActivity.class)
                        .putExtra(GeoPolyMapActivity.MAP_OPTION, new DrawingOption(type, coordinates)),
                AppConstantUtils.GEO_POLYGON_REQUEST_CODE);
    }

    /**
     * Records with the device's camera app into a new file in the given folder; the result
     * carries the file's Uri. Quality 5 and 6 (720p, 1080p) ask for high quality.
     */
    public void navigateToVideoRecordingActivity(File directory, boolean audioDisabled,
            int maxVideoLengthSeconds, int videoQuality, int videoBitrate) {
        directory.mkdirs();
        File output = new File(directory, "VID_" + System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output))
                .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality > 4 ? 1 : 0)
                .putExtra("audioDisabled", audioDisabled)
                .putExtra("videoBitrate", videoBitrate);
        if (maxVideoLengthSeconds > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxVideoLengthSeconds);
        }
        startForResult(intent, AppConstantUtils.VIDEO_CAMERA_REQUEST);
    }

    public void navigateToVideoPlayerActivity(String videoFilePath) {
        start(intent(VideoPlayerActivity.class).putExtra("videoFileName", videoFilePath));
    }

    /** An image from the gallery or files. */
    public void navigateToFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        startForResult(intent, AppConstantUtils.GALLERY_FILE_PICKER_REQUEST);
    }

    /** Any file, for the file-upload question. */
    public void navigateToFilePickerActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        startForResult(intent, AppConstantUtils.FILE_STORAGE_REQUEST);
    }

    public void navigateToPlacePickerActivity() {
        Activity activity = findActivity(context);
        try {
            activity.startActivityForResult(new PlacePicker.IntentBuilder().build(activity),
                    AppConstantUtils.PLACE_PICKER_REQUEST);
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
        }
    }

    /**
     * @return false when no installed app handles the add-on intent
     */
    public boolean navigateToExternalPlugin(Intent intent, int requestCode) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            startForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public void navigateToSatelliteInformationActivity() {
        start(intent(SatelliteInformationActivity.class));
    }

    public void navigateToWebSignUpFlow(String formId, String responseId) {
        start(intent(WebSignInActivity.class)
                .putExtra("formId", formId)
                .putExtra("responseId", responseId));
    }

    // ---------------------------------------------------------------- app screens

    public void navigateToMainActivity(String status) {
        navigateToMainActivity(status, true);
    }

    /**
     * @param clearPrevious whether the screens below are closed, so back leaves the app
     */
    public void navigateToMainActivity(String status, boolean clearPrevious) {
        Intent intent = intent(MainActivity.class).putExtra("status", status);
        if (clearPrevious) {
            startClearingTask(intent);
        } else {
            start(intent);
        }
    }

    public void navigateToLandingActivity() {
        navigateToLandingActivity(true);
    }

    public void navigateToLandingActivity(boolean clearPrevious) {
        if (clearPrevious) {
            startClearingTask(intent(LandingActivity.class));
        } else {
            start(intent(LandingActivity.class));
        }
    }

    public void navigateToLandingActivityAndKillPreviousActivities() {
        startClearingTask(intent(LandingActivity.class));
    }

    public void navigateToLoginActivity(Bundle bundle) {
        start(intent(LoginActivity.class).putExtra("bundle_data", bundle));
    }

    public void navigateToSignUpActivity(Bundle bundle) {
        start(intent(SignUpActivity.class).putExtra("bundle_data", bundle));
    }

    /**
     * Sign-up with this number and the country of the screen that calls (its own "bundle_data"),
     * else the country saved at the last login.
     */
    public void navigateToSignUpActivity(String phoneNumber) {
        Bundle bundle = new Bundle();
        Activity activity = findActivity(context);
        Bundle current = activity != null && activity.getIntent() != null
                ? activity.getIntent().getBundleExtra("bundle_data") : null;
        if (current == null) {
            current = AppUtils.getUserDetails(context);
        }
        if (current != null) {
            bundle.putAll(current);
        }
        if (bundle.getString("countryCode") == null) {
            bundle.putString("countryCode",
                    PreferenceUtils.getSharedPreferences(context, "countryCode"));
            bundle.putString("countryDialCode",
                    PreferenceUtils.getSharedPreferences(context, "countryDialCode"));
        }
        if (!phoneNumber.equals(bundle.getString("phoneNumber"))
                || bundle.getString("phoneNumberE164") == null) {
            String dialCode = bundle.getString("countryDialCode", "");
            bundle.putString("phoneNumberE164", phoneNumber.startsWith("+")
                    ? phoneNumber : dialCode + phoneNumber);
        }
        bundle.putString("phoneNumber", phoneNumber);
        navigateToSignUpActivity(bundle);
    }

    public void navigateToOTPActivity(String status, String phoneNumber) {
        navigateToOTPActivity(status, phoneNumber, -1);
    }

    public void navigateToOTPActivity(String status, String phoneNumber, int readSmsStatus) {
        start(intent(OtpActivity.class)
                .putExtra("status", status)
                .putExtra("phoneNumber", phoneNumber)
                .putExtra(OtpActivity.SMS_READ_STATUS_KEY, readSmsStatus));
    }

    public void navigateToResetPasswordActivity(String path) {
        start(intent(ResetPasswordActivity.class).putExtra("path", path));
    }

    public void navigateToResetPasswordActivity(String path, String token, String phoneNumber) {
        start(intent(ResetPasswordActivity.class)
                .putExtra("path", path)
                .putExtra("id", token)
                .putExtra("phoneNumber", phoneNumber));
    }

    public void navigateToChangeLanguageActivity(String viewStatus) {
        start(intent(ChangeLanguageActivity.class).putExtra("viewStatus", viewStatus));
    }

    public void navigateToProfileActivity(String status) {
        start(intent(UpdateProfileActivity.class).putExtra("status", status));
    }

    /** The home screen. */
    public void navigateToBaseActivity() {
        start(intent(HomeActivity.class));
    }

    public void navigateToBaseActivityAndFinishAllActivities() {
        startClearingTask(intent(HomeActivity.class));
    }

    public void navigateToDateTimeResetActivity(String status) {
        start(intent(DateTimeResetActivity.class).putExtra("status", status));
    }

    public void navigateToDateTimeSettings() {
        start(new Intent(Settings.ACTION_DATE_SETTINGS));
    }

    public void navigateToPermissionsActivity() {
        start(intent(PermissionsActivity.class));
    }

    public void navigateToAppInfoActivity() {
        start(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    public void navigateToDeviceAppSettingsActivity() {
        navigateToAppInfoActivity();
    }

    public void navigateToAppSettingsActivity() {
        start(intent(AppSettingsActivity.class));
    }

    public void navigateToEnvSettingsActivity() {
        start(intent(EnvironmentSettingsActivity.class));
    }

    public void navigateToResponseBackupActivity() {
        start(intent(ResponseBackupActivity.class));
    }

    public void navigateToReleaseNotesActivity() {
        CustomTabUtils.openUrl(context, AppConstantUtils.RELEASE_NOTES_URL);
    }

    /** Feedback goes through the support ticket screen. */
    public void navigateToFeedbackActivity() {
        start(intent(SupportActivity.class));
    }

    public void navigateToShareCollectChooser() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        start(Intent.createChooser(send, null));
    }

    public void navigateToPlayStore() {
        openStorePage(context.getPackageName());
    }

    public void navigateToGooglePlayServicesInPlayStore() {
        openStorePage("com.google.android.gms");
    }

    private void openStorePage(String packageName) {
        try {
            openUri("market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            openUri("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public void navigateToResponseDashboard(String formId, String formTitle) {
        start(intent(ResponseDashboardActivity.class)
                .putExtra("formId", formId)
                .putExtra("formTitle", formTitle));
    }

    public void navigateToResponseActivity(String formId, String formTitle, String mode) {
        start(intent(ResponseActivity.class)
                .putExtra("formId", formId)
                .putExtra("formTitle", formTitle)
                .putExtra(ResponseActivity.MODE, mode));
    }

    public void navigateToDraftActivity(String formId, String formTitle) {
        start(intent(DraftActivity.class)
                .putExtra("formId", formId)
                .putExtra("formTitle", formTitle));
    }

    public void navigateToFlaggedResponseActivity(String formId, String formTitle) {
        start(intent(FlaggedResponseActivity.class)
                .putExtra("formId", formId)
                .putExtra("formTitle", formTitle)
                .putExtra(AppConstantUtils.NOTIFICATION_SOURCE, AppConstantUtils.SOURCE_DEFAULT));
    }

    public void navigateToTeamManagementActivity() {
        start(intent(TeamManagementActivity.class));
    }

    public void navigateToTeamExplorerActivity(String teamId) {
        start(intent(TeamExplorerActivity.class).putExtra("teamId", teamId));
    }

    public void navigateToUserDashboardActivity(String teamId, String userId) {
        start(intent(UserDashboardActivity.class)
                .putExtra("teamId", teamId)
                .putExtra("userId", userId));
    }

    /**
     * @param smsUri "smsto:" and the members' numbers
     */
    public void navigateToMessengerActivity(String smsUri) {
        start(new Intent(Intent.ACTION_SENDTO, Uri.parse(smsUri)));
    }

    public void navigateToOrganizationActivity() {
        start(intent(OrganizationActivity.class));
    }

    // ---------------------------------------------------------------- services

    public void startResponseSyncService() {
        startForegroundService(intent(ParseConfigUtils.BATCH_RECURSION.equals(ParseConfigUtils.getString(context,
                ParseConfigUtils.RESPONSE_UPLOAD_SERVICE, ParseConfigUtils.RECURSION)) ? ResponseUploadServiceBatch.class
                : ResponseUploadService.class));
    }

    public void startLogoutService() {
        startService(intent(LogoutService.class));
    }

    public void startBackupCleanupService() {
        WorkManager.getInstance(context)
                .enqueue(new OneTimeWorkRequest.Builder(BackupCleanupWorker.class).build());
    }

    public void startCheckDeviceTimeService(String status) {
        startService(intent(CheckDeviceTimeService.class).putExtra("status", status));
    }

    public void startBaselineDownloadService(String questionId) {
        startForegroundService(intent(BaselineDownloadServiceIterative.class)
                .putExtra("questionId", questionId));
    }

    public void startResponseCountService() {
        startForegroundService(intent(UserFormResponseCountService.class));
    }

    public void startResponseBackupService() {
        startService(intent(ResponseBackupService.class));
    }

    public void startResponseRestoreService() {
        startService(intent(ResponseRestoreService.class));
    }

    public void startRegisterDeviceService(String status) {
        startService(intent(DeviceStatusService.class).putExtra("status", status));
    }

    public void startUpdateCheckService() {
        startForegroundService(intent(CheckUpdateService.class));
    }

    public void startBackupUploadService() {
        startService(intent(BackupUploadService.class));
    }

    public void startFormFetchService(String updateStrategy) {
        startService(intent(FormFetchService.class).putExtra("updateStrategy", updateStrategy));
    }

    public void startFlaggedResponseCountService() {
        startForegroundService(intent(FlaggedResponseCountService.class));
    }

    public void startFetchTeamService() {
        startService(intent(FetchTeamsService.class));
    }

    public void startTeamDataFetchService(String teamId) {
        startService(intent(FetchTeamDataService.class).putExtra("teamId", teamId));
    }

    public void startTeamResponseCountFetchService(String teamId) {
        startService(intent(FetchTeamResponseCountService.class).putExtra("teamId", teamId));
    }

    /** Downloads the forms with the given strategy and uploads the waiting responses. */
    public void startDownloadAndUploadServices(String updateStrategy) {
        startFormFetchService(updateStrategy);
        startResponseSyncService();
    }

    public void startResponseStateChangeService() {
        startService(intent(ResponseStateChangeService.class));
    }

    public void startCheckDeviceTokenService(String status) {
        startService(intent(CheckDeviceTokenService.class).putExtra("status", status));
    }

    public void startUploadTokenService(String status) {
        startService(intent(UploadPushRegistrationTokenService.class).putExtra("status", status));
    }

    public void startDeleteFormsService() {
        startService(intent(DeleteAllFormsService.class));
    }

    public void startFlaggedResponseDownloadService(String formId) {
        startService(intent(FetchFlaggedResponsesDifferenceIterative.class)
                .putExtra("formId", formId));
    }

    public void startProbeService(String action, String state, int limit, String formId,
            String query) {
        startService(intent(ProbeService.class)
                .setAction(action)
                .putExtra("state", state)
                .putExtra("limit", limit)
                .putExtra("formId", formId)
                .putExtra("query", query));
    }
}
