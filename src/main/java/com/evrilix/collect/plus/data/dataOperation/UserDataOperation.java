/*
 * Persists the logged-in user in Realm and keeps its id, session token and login flag in shared
 * preferences. Each save variant marks the user as logged in, upserts it, and writes the
 * preferences inside the same transaction. Lookups find the current user by the id stored in
 * preferences, so a successful save has to happen before getCurrentUser can return anything. The
 * variants differ only in delivery: an async transaction with a listener, an Rx Single built on
 * its own Realm instance, or a synchronous transaction.
 */
package com.evrilix.collect.plus.data.dataOperation;

import android.content.Context;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.realm.Realm;

public class UserDataOperation implements IUserDataOperation {

    public final String TAG = UserDataOperation.class.getSimpleName();
    /**
     * Shared instance used by every method except rxSave and the variants that take their own
     * Realm argument.
     */
    private final Realm realm;

    private final Context mContext = BootstrapApplication.getContext();

    public UserDataOperation(Realm realm) {
        this.realm = realm;
    }

    @Override
    public void save(final User user, final IListener<User> listener) {
        // When the shared instance is already closed nothing is saved and the listener is never
        // called.
        if (!realm.isClosed()) {
            // The transaction runs on a background thread with its own instance, which is the
            // lambda parameter; the user's preferences are written before the commit, and the
            // success or error callback follows.
            realm.executeTransactionAsync(realm -> {
                user.setLoggedIn(true);
                realm.copyToRealmOrUpdate(user);
                saveUserParameters(user);
            }, () -> {
                LogUtils.d(TAG, "*** FunctionName: save():on success():" + "\t" + "user object saved" + " " + "user id: " + user.getObjectId() + " " + user.getUsername());
                listener.onSuccess(user);
            }, error -> {
                LogUtils.e(TAG, "*** FunctionName: save():on error():" + "\t" + "user object save" + " " + "error(): " + error.toString());
                listener.onFailure(error.toString());
            });
        }
    }

    @Override
    public Single<User> rxSave(User user) {

        return Single.create((SingleOnSubscribe<User>) emitter ->
        {
            // Opens a separate instance so the Single can run on whatever thread subscribes, and
            // try-with-resources releases it even when an error occurs.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 ->
                {
                    user.setLoggedIn(true);
                    realm1.copyToRealmOrUpdate(user);
                    saveUserParameters(user);
                });
                // Reads the user back using the id that saveUserParameters just stored, not the
                // passed object.
                User currentUser = getCurrentUser(realm);
                // Detaches a plain copy so the emitted user stays usable after this instance
                // closes.
                currentUser = realm.copyFromRealm(currentUser);
                realm.close();
                emitter.onSuccess(currentUser);
            } catch (Throwable e) {
                // Any failure, from the transaction, the lookup or the copy, reaches subscribers
                // as an error instead of being thrown.
                emitter.onError(e);
            }
        });
    }

    @Override
    public void save(User user) {
        // Synchronous counterpart of the async save; a closed instance again makes this a silent
        // no-op.
        if (!realm.isClosed()) {
            realm.executeTransaction(realm -> {
                user.setLoggedIn(true);
                realm.copyToRealmOrUpdate(user);
                saveUserParameters(user);
            });
        }
    }

    private void saveUserParameters(User user) {
        if (user == null) {
            return;
        }
        // Each preference is written only when present, so a missing id or token leaves the
        // earlier value in place, while isLoggedIn is always set to true.
        if (user.getObjectId() != null) {
            LogUtils.d(TAG, "saveUserParameters():" + "\t user id:" + user.getObjectId());
            PreferenceUtils.setSharedPreferences(mContext, "userId", user.getObjectId());
        }
        if (user.getSessionToken() != null) {
            LogUtils.d(TAG, "saveUserParameters():" + "\t user authtoken saved");
            PreferenceUtils.setSharedPreferences(mContext, "authToken", user.getSessionToken());
        }
        PreferenceUtils.setSharedPreferencesBoolean(mContext, "isLoggedIn", true);
    }

    @Override
    public void removeCurrentUserData(Realm realm) {
        final User data = realm.where(User.class).equalTo("objectId", AppUtils.getCurrentUserId(mContext)).findFirst();
        // If no stored user matches the current id, both the row and the preferences are left as
        // they are.
        if (data != null) {
            realm.beginTransaction();
            data.deleteFromRealm();
            PreferenceUtils.setSharedPreferences(mContext, "orgId", "");
            PreferenceUtils.setSharedPreferences(mContext, "userId", "");
            PreferenceUtils.setSharedPreferences(mContext, "authToken", "");
            PreferenceUtils.setSharedPreferencesBoolean(mContext, "isLoggedIn", false);
            realm.commitTransaction();
        }

    }

    @Override
    public void fetchCurrentUserData(String id, IListener<User> listener) {
        User user = fetchCurrentUserData(id);

        if (user != null) {
            LogUtils.d(TAG, "*** FunctionName: fetchCurrentUserData():onloaded():\tuser object saved" + " " + "user id: " + user.getObjectId());
            listener.onSuccess(user);
        } else {
            LogUtils.e(TAG, "*** FunctionName: fetchCurrentUserData():onloaded():" + "\t" + "user object load" + " " + "failure");
            // Reports a string resource id rather than a message, using the int overload of
            // onFailure.
            listener.onFailure(R.string.user_unavailable);
        }
    }

    @Override
    public User fetchCurrentUserData(String id) {
        LogUtils.d(TAG, "fetchCurrentUserData():" + "\t user id:" + id);
        // Returns a live object tied to the shared instance, or null when no user has that id.
        return this.realm.where(User.class).equalTo("objectId", id).findFirst();
    }

    @Override
    public User getCurrentUser() {
        if (!realm.isClosed()) {
            return realm.where(User.class).equalTo("objectId", AppUtils.getCurrentUserId(mContext)).findFirst();
        }
        return null;
    }

    @Override
    public User getCurrentUser(Realm realm) {
        if (!realm.isClosed()) {
            return realm.where(User.class).equalTo("objectId", AppUtils.getCurrentUserId(mContext)).findFirst();
        }
        return null;
    }

    @Override
    public void updateUser(JsonObject jsonObject, IListener<User> listener) {
        // Upserts the user from the JSON object; the JSON must include the primary key for the
        // existing row to be updated.
        realm.executeTransaction(realm1 -> realm1.createOrUpdateObjectFromJson(User.class, jsonObject.getAsJsonObject().toString()));
        // The stored current user must exist, because getSessionToken is called on this result
        // without a null check.
        User user = getCurrentUser();
        PreferenceUtils.setSharedPreferences(mContext, "authToken", user.getSessionToken());
        saveUserParameters(user);
        listener.onSuccess(user);
    }

    @Override
    public void updateUser(JsonObject jsonObject) {
        realm.executeTransaction(realm1 -> realm1.createOrUpdateObjectFromJson(User.class, jsonObject.getAsJsonObject().toString()));
        // saveUserParameters returns immediately on null, so a missing current user just skips the
        // preference update.
        saveUserParameters(getCurrentUser());
    }
}
