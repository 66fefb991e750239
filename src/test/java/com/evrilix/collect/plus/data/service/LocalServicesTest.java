package com.evrilix.collect.plus.data.service;

import static com.evrilix.collect.plus.data.service.ServiceTests.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evrilix.collect.plus.data.event.ServiceStoppedEvent;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormSettings;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.receiver.AlarmManagerReceiver;
import com.evrilix.collect.plus.data.receiver.OtpEvent;
import com.evrilix.collect.plus.data.service.push.CollectFcmListenerService;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.BackupStorageUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.google.android.gms.common.api.Status;

import io.realm.Realm;

import java.io.File;
import java.util.UUID;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the device: synced-response deletion, the offline alarm, the state reset at
 * start, backup, restore and backup upload, and the receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalServicesTest {

  private Realm realm;

  @Before
  public void setUp() {
    ServiceTests.fresh();
    realm = Realm.getDefaultInstance();
  }

  @After
  public void tearDown() {
    realm.close();
  }

  private Response stored(String id) {
    return realm.where(Response.class).equalTo("responseId", id).findFirst();
  }

  private boolean stopped(String service) {
    return ServiceTests.events.stream().anyMatch(e -> e instanceof ServiceStoppedEvent
        && service.equals(((ServiceStoppedEvent) e).name));
  }

  @Test
  public void syncedResponsesOfFormsThatAllowItLoseTheirAnswersAndPhotos() throws Exception {
    ServiceTests.logInAsMember();
    Form form = new Form();
    form.setObjectId("f1");
    form.setFormId("f1");
    form.setActive(true);
    form.setPublished(true);
    form.setUserId(AppUtils.getCurrentUserId(app()));
    FormSettings settings = new FormSettings();
    settings.setResponseDeleteEnabled(true);
    form.setFormSettings(settings);
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(form));
    ServiceTests.completedResponse("r1", "f1", "q1");
    Answer photo = ServiceTests.photoAnswer("r1", "q2");
    File file = ImageUtil.loadMediaFromStorage(app(), photo.getMedia().get(0).get_id());
    realm.executeTransaction(r -> {
      stored("r1").setSyncState(true);
      stored("r1").setObjectId("server-r1");
      realm.where(Answer.class).equalTo("_id", photo.get_id()).findFirst().setMediaSynced(true);
    });

    app().startService(new Intent(app(), DeleteSyncedResponseService.class));
    ServiceTests.run(() -> stored("r1").isDeleted(), DeleteSyncedResponseService.class);

    assertEquals(0, realm.where(Answer.class).equalTo("responseId", "r1").count());
    assertFalse(file.exists());
  }

  @Test
  public void theAlarmWarnsOnlyWhenTenOrMoreResponsesWait() {
    ServiceTests.logInAsMember();
    for (int i = 0; i < 9; i++) {
      ServiceTests.completedResponse("r" + i, "f1", "q1");
    }
    NotificationManager manager =
        (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

    new AlarmManagerReceiver().onReceive(app(), new Intent());
    ServiceTests.run(() -> true, OfflineResponseNotificationService.class);
    assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

    ServiceTests.completedResponse("r9", "f1", "q1");
    new AlarmManagerReceiver().onReceive(app(), new Intent());
    ServiceTests.run(() -> shadowOf(manager).getNotification(200) != null,
        OfflineResponseNotificationService.class);
    Notification warning = shadowOf(manager).getNotification(200);
    assertTrue(shadowOf(warning).getContentTitle().toString().contains("10"));
    assertEquals(CollectFcmListenerService.ALERTS_CHANNEL_ID, warning.getChannelId());
    assertNotNull(manager.getNotificationChannel(warning.getChannelId()));
  }

  @Test
  public void atStartResponsesLeftInEditingGoBackToTheirStateBeforeTheEdit() {
    ServiceTests.logInAsMember();
    for (String id : new String[] {"r1", "r2"}) {
      ServiceTests.completedResponse(id, "f1", "q1");
      realm.executeTransaction(r -> {
        Response response = stored(id);
        response.setEditing(true);
        response.setEdited(true);
        response.setPreviousEditedState(false);
        response.setPreviousEditedSyncState(true);
        response.setLastSyncedVersionNumber(3);
        response.setSyncState(true);
      });
    }
    // r1 holds an answer changed since the synced version, not in process: it only stops editing
    Answer kept = ServiceTests.answer("r1", "q2", "txt");
    kept.setResponseVersionNumber(4);
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(kept));

    new ActivityUtils(app()).startResponseStateChangeService();
    ServiceTests.run(() -> !stored("r1").isEditing() && !stored("r2").isEditing(),
        ResponseStateChangeService.class);

    assertTrue(stored("r1").isEdited());
    assertFalse(stored("r2").isEdited());
    assertTrue(stored("r2").isEditedSyncState());
  }

  @Test
  public void responsesAreBackedUpRestoredAndUploaded() throws Exception {
    ServiceTests.logInAsMember();
    String id = UUID.randomUUID().toString();
    ServiceTests.completedResponse(id, "form-all-types", "q1");

    new ActivityUtils(app()).startResponseBackupService();
    ServiceTests.run(() -> stopped(AppConstantUtils.RESPONSE_BACKUP_SERVICE),
        ResponseBackupService.class);
    assertTrue(stored(id).isBackedUp());
    File backup = BackupStorageUtils.loadResponseFileFromBackup(app(), id);
    assertTrue(backup.exists());

    realm.executeTransaction(r -> stored(id).deleteFromRealm());
    new ActivityUtils(app()).startResponseRestoreService();
    ServiceTests.run(() -> stopped(AppConstantUtils.RESPONSE_RESTORE_SERVICE),
        ResponseRestoreService.class);
    assertTrue(stored(id).isRestored());
    assertEquals("COMPLETED", stored(id).getState());

    new ActivityUtils(app()).startBackupUploadService();
    ServiceTests.run(() -> stopped(AppConstantUtils.BACKUP_UPLOAD_SERVICE),
        BackupUploadService.class);
    assertTrue(stored(id).isBackupSynced());
    JSONArray onServer = (JSONArray) ServiceTests.function("checkFileUpload",
        "{\"files\":[{\"filename\":\"" + id + "\",\"answerId\":\"a\"}]}");
    assertEquals(1, onServer.length());

  }

  @Test
  public void internetBackStartsTheSyncUnlessItRuns() {
    app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    shadowOf(Looper.getMainLooper()).idle();
    Intent sync = shadowOf(app()).getNextStartedService();
    assertEquals(ResponseUploadService.class.getName(), sync.getComponent().getClassName());

    ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING = true;
    try {
      app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(null, shadowOf(app()).getNextStartedService());
    } finally {
      ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING = false;
    }
  }

  private static Intent sms(int status, String message) {
    return new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(status))
        .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message);
  }

  @Test
  public void anSmsHandsOnTheFirstFourDigitsOfItsCode() {
    app().sendBroadcast(sms(15, "Your code is 4821"));
    app().sendBroadcast(sms(0, "Your code is 4821 for 12345678"));
    app().sendBroadcast(sms(0, "No code here"));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, ServiceTests.events.stream().filter(e -> e instanceof OtpEvent).count());
    assertEquals("4821", ServiceTests.event(OtpEvent.class).otp);
    assertNotNull(ServiceTests.event(OtpEvent.class));
  }
}
