package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.evrilix.collect.plus.data.model.Push;

import io.realm.Realm;

/**
 * Push records. The listener-based save is inherited alongside create.
 */
public interface IPushDataOperation extends IDataOperation<Push> {

    void create(String pushId, String responseId, String text);

    Push getPush(String pushId, Realm realm);

    void deletePush(String pushId);

    void updatePush(String pushId);

}
