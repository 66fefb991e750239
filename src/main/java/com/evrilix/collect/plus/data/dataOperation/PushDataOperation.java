/*
 * Keeps a Push record holding the installation id and token, looked up by the current user's id.
 * create, updatePush and deletePush each open their own default Realm instance and close it before
 * returning. getPush uses the caller's instance instead, and its result stays valid only while
 * that instance is open.
 */
package com.evrilix.collect.plus.data.dataOperation;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IPushDataOperation;
import com.evrilix.collect.plus.data.model.Push;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

public class PushDataOperation implements IPushDataOperation {

  @Override
  public void create(String pushObjectId, String installationId, String token) {
    Push push = new Push();
    push.setObjectId(pushObjectId);
    push.setInstallationId(installationId);
    push.setToken(token);
    push.setUserId(AppUtils.getCurrentUserId(BootstrapApplication.getContext()));

    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    // Inserts or replaces by primary key, so calling create again for the same key overwrites the
    // stored token and user id.
    realm.copyToRealmOrUpdate(push);
    realm.commitTransaction();
    realm.close();

  }

  @Override
  public void updatePush(String token) {
    Realm realm = Realm.getDefaultInstance();
    String currentUserId = AppUtils.getCurrentUserId(BootstrapApplication.getContext());
    // If the current user has no record, the new token is dropped silently.
    Push push = getPush(currentUserId, realm);
    if (push != null) {
      realm.executeTransaction(thread -> push.setToken(token));
    }
    realm.close();
  }

  @Override
  public Push getPush(String userId, Realm realm) {
    return realm.where(Push.class)
        .equalTo("userId", userId)
        .findFirst();
  }

  @Override
  public void deletePush(String userId) {
    Realm realm = Realm.getDefaultInstance();
    Push push = realm.where(Push.class)
        .equalTo("userId", userId)
        .findFirst();
    if (push != null) {
      realm.beginTransaction();
      push.deleteFromRealm();
      realm.commitTransaction();
    }
    realm.close();
  }

  @Override
  public void save(Push push, IListener<Push> listener) {

  }
}
