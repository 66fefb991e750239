/*
 * Asks FormDataOperation, using a fresh Realm, to delete all forms from the device, then closes
 * that Realm and stops itself.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;

import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;

import io.realm.Realm;

public class DeleteAllFormsService extends IntentService {

  private static final String TAG = DeleteAllFormsService.class.getSimpleName();
  private IFormDataOperation mFormDataOperation;
  Realm realm = null;

  public DeleteAllFormsService() {
    super(TAG);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    realm = Realm.getDefaultInstance();
    mFormDataOperation = new FormDataOperation(realm);
    mFormDataOperation.deleteAllFormsFromDevice();
    stopService();
  }

  /**
   * Closes the Realm that onHandleIntent opened, so this must run after that assignment.
   */
  private void stopService() {
    realm.close();
    this.stopSelf();
  }
}
