/*
 * Handles token refreshes through the instance-id service by reading the current token from
 * FirebaseInstanceId and applying the same store-then-conditionally-upload steps, keeping both
 * refresh paths consistent on the same preference key.
 */
package com.evrilix.collect.plus.data.service.push;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.evrilix.collect.plus.data.dataOperation.PushDataOperation;
import com.evrilix.collect.plus.data.model.Push;
import com.evrilix.collect.plus.data.network.UploadPushRegistrationToken;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

/**
 * Token-refresh handler on FirebaseInstanceIdService. It follows the same registration steps as
 * CollectFcmListenerService and stores the token in the same "registration_token" preferences
 * file.
 */
public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    private static final String TAG = "MyInstanceIDLS";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTokenRefresh() {
        // The token is read from FirebaseInstanceId here rather than passed in, and it may be null
        // if no token is available yet.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        LogUtils.d(TAG, "Refreshed token: " + refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        LogUtils.d(TAG, "*** FunctionName:  sendRegistrationToServer fcm refresh token: " + refreshedToken);
        // The token is always written first, whether or not a user is logged in.
        getSharedPreferences("registration_token", MODE_PRIVATE).edit().putString("registration_token", refreshedToken).apply();
        String userAuthToken = AppUtils.getUserAuthToken(getApplicationContext());
        // The upload path runs only when a non-empty user auth token exists.
        if (userAuthToken != null && !userAuthToken.isEmpty()) {
            Realm realm = Realm.getDefaultInstance();
            String oldToken = null;
            PushDataOperation pushDataOperation = new PushDataOperation();
            Push pushObject = pushDataOperation.getPush(AppUtils.getCurrentUserId(this), realm);
            // A stored, non-empty installation id wins over the freshly generated one, so the
            // server keeps seeing the same installation.
            String installationId = AppUtils.getRandomUniqueId();
            if (pushObject != null) {
                oldToken = pushObject.getToken();
                if (!TextUtils.isEmpty(pushObject.getInstallationId())) {
                    installationId = pushObject.getInstallationId();
                }
            }

            // The Realm is closed only after the token and id have been copied into plain strings.
            realm.close();
            // The upload is skipped when the stored token matches ignoring case; if no Push record
            // exists, the upload always happens.
            if (oldToken == null || !oldToken.equalsIgnoreCase(refreshedToken)) {
                new UploadPushRegistrationToken().registerToken(refreshedToken, installationId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
