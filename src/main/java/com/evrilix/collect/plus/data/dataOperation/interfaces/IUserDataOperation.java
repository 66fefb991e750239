/*
 * Declares the store contract for the current user, extending IDataOperation for User. It offers
 * synchronous, listener-based and RxJava Single variants for updating, fetching and saving.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Single;
import io.realm.Realm;

public interface IUserDataOperation extends IDataOperation<User> {
    /**
     * Deprecated listener form; the overload below takes the same JsonObject without a callback.
     */
    @Deprecated
    void updateUser(JsonObject user, IListener<User> listener);

    void updateUser(JsonObject user);

    User fetchCurrentUserData(String userId);

    void fetchCurrentUserData(String serverId, IListener<User> listener);

    User getCurrentUser();

    User getCurrentUser(Realm realm);

    void removeCurrentUserData(Realm realm);

    Single<User> rxSave(User currentUser);

    void save(User currentUser);
}
