/*
 * Handles Firebase Cloud Messaging for the app. An incoming data message carries a JSON string
 * under the "data" key. That string is parsed and dispatched by its "type" field to background
 * work started through ActivityUtils, and some types also become a user notification. The
 * notification path runs sendMessage, then sendNotification, then getIntentType, which calls
 * checkIfFormIsAvailable to decide where a tap leads. Token refreshes are saved to private
 * preferences and uploaded only when a user is logged in and the token differs from the one in the
 * stored Push record.
 */
package com.evrilix.collect.plus.data.service.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.PushDataOperation;
import com.evrilix.collect.plus.data.model.Push;
import com.evrilix.collect.plus.data.network.UploadPushRegistrationToken;
import com.evrilix.collect.plus.home.fragment.response.flagged.FlaggedResponseActivity;
import com.evrilix.collect.plus.start.mainActivity.MainActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectFcmListenerService extends FirebaseMessagingService {

    public static final String TAG = CollectFcmListenerService.class.getSimpleName();
    /**
     * Set at the start of each onMessageReceived, so checkData can use it only after that
     * assignment has run.
     */
    private ActivityUtils mActivityUtils;

    /**
     * Channel id shared by channel creation and the notification builder; on Android O and later a
     * notification posted to a channel that was never created is not shown.
     */
    public static final String ALERTS_CHANNEL_ID = "com.evrilix.collect.plus.notification.alert";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        mActivityUtils = new ActivityUtils(this);
        String from = remoteMessage.getFrom();
        Map<String, String> message = remoteMessage.getData();
        LogUtils.d(TAG, "*** FunctionName:  onMessageReceived" + ":  From: " + from);
        LogUtils.d(TAG, "*** FunctionName:  onMessageReceived" + ": Message: " + message);
        // Only the "data" entry is processed; a message without it gives null, which checkData
        // ignores, and other payload keys are only logged.
        checkData((String) remoteMessage.getData().get("data"));
    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        LogUtils.d(TAG, "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Keeps the locally stored token current on every call, but contacts the server only for a
     * logged-in user whose token actually changed.
     */
    private void sendRegistrationToServer(String refreshedToken) {
        LogUtils.d(TAG, "*** FunctionName:  sendRegistrationToServer fcm refresh token: " + refreshedToken);
        // The token is saved before the login check, so it is kept even while nobody is signed in.
        SharedPreferences registrationToken = getSharedPreferences("registration_token",
                Context.MODE_PRIVATE);
        registrationToken.edit()
                         .putString("registration_token", refreshedToken)
                         .apply();
        String userAuthToken = AppUtils.getUserAuthToken(getApplicationContext());
        // With no auth token the upload is skipped entirely; a later login is the point at which
        // the saved preference value can be used.
        if (userAuthToken != null && !userAuthToken.isEmpty()) {
            Realm realm = Realm.getDefaultInstance();
            String oldToken = null;
            PushDataOperation pushDataOperation = new PushDataOperation();
            Push pushObject = pushDataOperation.getPush(AppUtils.getCurrentUserId(this), realm);
            // A fresh random id is used only when there is no Push record or it has an empty
            // installation id; otherwise the stored id is reused so the server sees the same
            // installation.
            String installationId = AppUtils.getRandomUniqueId();
            if (pushObject != null) {
                oldToken = pushObject.getToken();
                if (!TextUtils.isEmpty(pushObject.getInstallationId())) {
                    installationId = pushObject.getInstallationId();
                }
            }

            // The token and installation id are copied into local strings before closing, because
            // managed Realm objects cannot be read after their Realm is closed.
            realm.close();
            // The comparison ignores case: a stored "AbC" and a refreshed "abc" count as equal, so
            // no upload happens.
            if (oldToken == null || !oldToken.equalsIgnoreCase(refreshedToken)) {
                new UploadPushRegistrationToken().registerToken(refreshedToken, installationId);
            }
        }
    }

    /**
     * function to check data from notification
     *
     * @param data notification data
     */
    private void checkData(String data) {
        if (data != null) {
            try {

                JSONObject jsonObject = new JSONObject(data);

                // A payload without "type", or with a type matching no case below, is silently
                // ignored.
                if (jsonObject.has("type")) {
                    switch (jsonObject.getString("type")) {
                        case "updateForm":
                            // call form fetch service
                            mActivityUtils.startFormFetchService("pushNotification");
                            // The fetch service is started before the notification is built, so a
                            // JSON error in sendMessage does not stop the fetch.
                            sendMessage(jsonObject);
                            break;
                        case "deleteAllForms":
                            mActivityUtils.startDeleteFormsService();
                            break;
                        case "appUpdate":
                            sendMessage(jsonObject);
                            break;
                        case "syncDeviceStatus":
                            mActivityUtils.startRegisterDeviceService(TAG);
                            break;
                        case "logout":
                            mActivityUtils.startLogoutService();
                            break;
                        case "formUpdateAlert":
                            // The flag is set before the notification is attempted, so it stays
                            // true even if building the notification fails.
                            PreferenceUtils.setSharedPreferencesBoolean(this, "formUpdateAlert", true);
                            sendMessage(jsonObject);
                            break;
                        case "alert":
                            sendMessage(jsonObject);
                            break;
                        case "probe":
                            // Each optional field is read only when present; "limit" defaults to
                            // 0, and the raw payload string is passed along as well.
                            String action = jsonObject.has("action") && jsonObject.getString("action") != null ?
                                    jsonObject.getString("action") : null;
                            String formId = jsonObject.has("formId") && jsonObject.getString("formId") != null ?
                                    jsonObject.getString("formId") : null;
                            String state = jsonObject.has("state") && jsonObject.getString("state") != null ?
                                    jsonObject.getString("state") : null;
                            // "limit" must parse as an int; a value like "ten" throws
                            // JSONException, which skips the probe service start entirely.
                            int limit = jsonObject.has("limit") && jsonObject.getString("limit") != null ?
                                    jsonObject.getInt("limit") : 0;
                            mActivityUtils.startProbeService(action, state, limit, formId,data);
                            break;
                        case "baselineResponseUpdate":
                            // A missing questionId becomes an empty string rather than null before
                            // it is passed to the baseline download service.
                            String questionId = jsonObject.has("questionId") && jsonObject.getString("questionId") != null ?
                                    jsonObject.getString("questionId") : "";
                            mActivityUtils.startBaselineDownloadService(questionId);
                            sendMessage(jsonObject);
                            break;
                        case "uploadAllBackups":
                            mActivityUtils.startBackupUploadService();
                            break;
                        case "syncResponse":
                            mActivityUtils.startResponseSyncService();
                            sendMessage(jsonObject);
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.e(TAG, "*** FunctionName: json data: " + e.toString());
            }
        }
    }

    /**
     * function to send message
     *
     * @param jsonObject for message
     * @throws JSONException if data not in json form
     */
    private void sendMessage(JSONObject jsonObject) throws JSONException {
        // Missing keys fall back to "" for title, message and type, but to null for formId and
        // source; getIntentType relies on the null and empty checks that follow.
        String title = jsonObject.has("title") ? jsonObject.getString("title") : "";
        String message = jsonObject.has("message") ? jsonObject.getString("message") : "";
        String pushType = jsonObject.has("type") ? jsonObject.getString("type") : "";
        String formId = jsonObject.has("formId") ? jsonObject.getString("formId") : null;
        String source = jsonObject.has("source") ? jsonObject.getString("source") : null;
        // A notification is shown when either the title or the message is non-empty; for example,
        // a title with no message still produces a notification with an empty body.
        if (!title.isEmpty() || !message.isEmpty()) {
            sendNotification(title, message, pushType, source, formId);
        }
    }

    /**
     * function to generate notification
     *
     * @param messageBody notification message
     */
    private void sendNotification(String title, String messageBody, String pushType, String source, String formId) {
        Intent intent = getIntentType(pushType, source, formId);

        // CLEAR_TASK clears any existing task of the target activity when the notification is
        // tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 together with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are replaced by the latest ones; FLAG_ONE_SHOT lets it fire
        // only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O onward; creating the same channel id again does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = getString(R.string.alerts);
            NotificationChannel notificationChannel = new NotificationChannel(ALERTS_CHANNEL_ID, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);

        }

        // BigTextStyle lets a long message expand beyond the single collapsed line that
        // setContentText shows.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ALERTS_CHANNEL_ID)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setContentTitle((CharSequence) title)
                .setContentText(messageBody)
                .setColor(ContextCompat.getColor(this, R.color.sc_black))
                .setSound(defaultSoundUri)
                .setPriority(1)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Pre-Lollipop devices get the full icon; later versions get the white logo.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.collect);
        } else {
            builder.setSmallIcon(R.drawable.c_logo_white);
        }

        // The fixed notification id 0 makes each new alert replace the previous one instead of
        // stacking.
        if (notificationManager != null)
            notificationManager.notify(0, builder.build());
    }

    private Intent getIntentType(String pushType, String source, String formId) {
        Intent intent;
        // A null or empty type always opens MainActivity.
        if (pushType != null && !pushType.isEmpty()) {
            switch (pushType) {
                case "appUpdate":
                    String appPackageName = getPackageName();
                    // Opens the store listing for this app's own package in whatever app handles
                    // the URL.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                    break;

                case "formUpdateAlert":
                    // Falls back to MainActivity when formId or source is missing, or when the
                    // form is not in the local database, so the flagged-response screen is never
                    // opened for an unknown form.
                    if (TextUtils.isEmpty(formId) || TextUtils.isEmpty(source) || !checkIfFormIsAvailable(formId)) {
                        intent = new Intent(this, MainActivity.class);
                    } else {
                        // Only the "responseFlag" source, in any letter case, leads to the
                        // flagged-response screen; any other source opens MainActivity.
                        if (source.equalsIgnoreCase("responseFlag")) {
                            intent = new Intent(this, FlaggedResponseActivity.class);
                            intent.putExtra("formId", formId);
                            intent.putExtra("source", "responseFlag");
                        } else {
                            intent = new Intent(this, MainActivity.class);

                        }
                    }
                    break;

                default:
                    intent = new Intent(this, MainActivity.class);
                    break;
            }
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        return intent;
    }

    /**
     * Opens its own Realm and closes it in finally; any exception, including failure to open the
     * Realm, is treated as the form being absent.
     */
    private boolean checkIfFormIsAvailable(String formId) {
        try {
            Realm realm = Realm.getDefaultInstance();
            try {
                return new FormDataOperation(realm).getFormByFormId(formId) != null;
            } finally {
                realm.close();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
