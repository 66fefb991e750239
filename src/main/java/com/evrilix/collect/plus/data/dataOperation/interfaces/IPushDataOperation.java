/*
 * Declares storage for Push records looked up by user id and created from object id, installation
 * id and token, plus save through IDataOperation.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.evrilix.collect.plus.data.model.Push;

import io.realm.Realm;

public interface IPushDataOperation extends IDataOperation<Push> {

    void create(String pushObjectId, String installationId, String token);

    Push getPush(String userId, Realm realm);

    void deletePush(String userId);

    void updatePush(String token);

}
