/*
 * Uploads the push registration token saved in shared preferences when it differs from the token
 * stored for the current user. uploadToken stops at once when there is no connection. Otherwise it
 * reads the stored Push from Realm, picks an installation id, and either calls registerToken or
 * stops the service.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evrilix.collect.plus.data.dataOperation.PushDataOperation;
import com.evrilix.collect.plus.data.model.Push;
import com.evrilix.collect.plus.data.network.UploadPushRegistrationToken;
import com.evrilix.collect.plus.data.network.interfaces.IUploadPushRegistrationToken;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;

import io.realm.Realm;

public class UploadPushRegistrationTokenService extends IntentService {

    private static final String TAG = UploadPushRegistrationToken.class.getSimpleName();
    /**
     * A constructor is required, and must call the super <br/>
     * {@link IntentService#IntentService(String)}
     * constructor with a name for the worker thread.
     */
    public UploadPushRegistrationTokenService() {
        super(TAG);
    }

    /**
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        uploadToken();
    }


    private void uploadToken() {
        if (!NetworkUtils.actualConnectionStatus()) {
            stopService();
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        IUploadPushRegistrationToken uploadRegistrationToken = new UploadPushRegistrationToken();
        SharedPreferences sharedPreferences = getSharedPreferences("registration_token", Context.MODE_PRIVATE);
        // The preferences file and the key are both named registration_token; a missing value
        // reads as null.
        String refreshToken = sharedPreferences.getString("registration_token", null);
        PushDataOperation pushDataOperation = new PushDataOperation();
        Push push = pushDataOperation.getPush(AppUtils.getCurrentUserId(this), realm);
        String currentToken = null;
        // A fresh random id is used unless the stored Push has a non-empty installation id, which
        // is then kept.
        String installationId = AppUtils.getRandomUniqueId();
        if (push != null) {
            currentToken = push.getToken();
            if (!TextUtils.isEmpty(push.getInstallationId()))
                installationId = push.getInstallationId();
        }
        // Token and installation id are read into locals before closing, since a Realm-managed
        // object cannot be read after its Realm closes.
        realm.close();
        // A missing stored token counts as changed, and the compare ignores case, so a stored "Ab"
        // matches a saved "aB".
        boolean isTokenChanged = (currentToken == null || !currentToken.equalsIgnoreCase(refreshToken));
        if (!TextUtils.isEmpty(refreshToken) && isTokenChanged) {
            LogUtils.d(TAG, "*** FunctionName:  sendRegistrationToServer send refreshToken " + refreshToken);
            // Only a non-empty token that differs is sent; an empty or unchanged token takes the
            // else branch and stops the service.
            uploadRegistrationToken.registerToken(refreshToken, installationId);
        } else {
            stopService();
        }
    }

    private void stopService() {
        stopSelf();
    }
}
