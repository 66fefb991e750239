package com.evrilix.collect.plus.data.service.push;

import static com.evrilix.collect.plus.data.service.ServiceTests.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.service.DeleteAllFormsService;
import com.evrilix.collect.plus.data.service.LogoutService;
import com.evrilix.collect.plus.data.service.ProbeService;
import com.evrilix.collect.plus.data.service.ServiceTests;
import com.evrilix.collect.plus.home.fragment.response.flagged.FlaggedResponseActivity;
import com.evrilix.collect.plus.start.mainActivity.MainActivity;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** From a push: each message type starts its job or shows its alert. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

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

  /** The message as it reaches the messaging service: its "data" entry holds the JSON. */
  static void push(String json) {
    Bundle bundle = new Bundle();
    bundle.putString("from", "sender");
    bundle.putString("data", json);
    Robolectric.buildService(CollectFcmListenerService.class).create().get()
        .onMessageReceived(new RemoteMessage(bundle));
  }

  private static List<Intent> started() {
    List<Intent> intents = new ArrayList<>();
    Intent intent;
    while ((intent = shadowOf(app()).getNextStartedService()) != null) {
      intents.add(intent);
    }
    return intents;
  }

  private static String startedClass(Intent intent) {
    String name = intent.getComponent().getClassName();
    return name.substring(name.lastIndexOf('.') + 1);
  }

  private static List<Notification> notifications() {
    NotificationManager manager =
        (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(manager).getAllNotifications();
  }

  @Test
  public void eachMessageTypeStartsItsJob() {
    String[][] cases = {
        {"updateForm", "FormFetchService"},
        {"deleteAllForms", "DeleteAllFormsService"},
        {"syncDeviceStatus", "DeviceStatusService"},
        {"logout", "LogoutService"},
        {"probe", "ProbeService"},
        {"baselineResponseUpdate", "BaselineDownloadServiceIterative"},
        {"uploadAllBackups", "BackupUploadService"},
        {"syncResponse", "ResponseUploadService"},
    };
    for (String[] c : cases) {
      push("{\"type\":\"" + c[0] + "\",\"questionId\":\"q1\",\"action\":\"dumpForms\",\"limit\":3}");
      List<Intent> intents = started();
      assertEquals(c[0], 1, intents.size());
      assertEquals(c[0], c[1], startedClass(intents.get(0)));
    }
    push("{\"type\":\"updateForm\"}");
    assertEquals("pushNotification", started().get(0).getStringExtra("updateStrategy"));
    push("{\"type\":\"baselineResponseUpdate\",\"questionId\":\"q7\"}");
    assertEquals("q7", started().get(0).getStringExtra("questionId"));
    push("{\"type\":\"probe\",\"action\":\"dumpResponses\",\"state\":\"COMPLETED\",\"limit\":5}");
    Intent probe = started().get(0);
    assertEquals("dumpResponses", probe.getAction());
    assertEquals(5, probe.getIntExtra("limit", 0));
    assertTrue(notifications().isEmpty());
  }

  @Test
  public void unknownTypesAndMessagesWithoutDataDoNothing() {
    push("{\"type\":\"somethingNew\",\"title\":\"Hi\"}");
    push("{\"title\":\"Hi\"}");
    push("not json");
    Robolectric.buildService(CollectFcmListenerService.class).create().get()
        .onMessageReceived(new RemoteMessage(new Bundle()));

    assertTrue(started().isEmpty());
    assertTrue(notifications().isEmpty());
  }

  @Test
  public void alertsShowTheirTextAndATapOpensTheRightScreen() {
    push("{\"type\":\"alert\",\"title\":\"Meeting\",\"message\":\"At 5 pm\"}");
    Notification alert = notifications().get(0);
    assertEquals("Meeting", shadowOf(alert).getContentTitle().toString());
    assertEquals("At 5 pm", shadowOf(alert).getContentText().toString());
    assertEquals(MainActivity.class.getName(),
        shadowOf(alert.contentIntent).getSavedIntent().getComponent().getClassName());

    push("{\"type\":\"appUpdate\",\"message\":\"Update now\"}");
    Intent store = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertTrue(store.getDataString().endsWith("id=" + app().getPackageName()));
  }

  @Test
  public void aFlagAlertOpensTheFlaggedResponsesOfAFormOnTheDevice() {
    PreferenceUtils.setSharedPreferences(app(), "userId", "u1");
    Form form = new Form();
    form.setObjectId("f1");
    form.setFormId("f1");
    form.setUserId("u1");
    form.setActive(true);
    form.setPublished(true);
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(form));

    push("{\"type\":\"formUpdateAlert\",\"source\":\"responseFlag\",\"formId\":\"f1\","
        + "\"message\":\"2 responses flagged\"}");
    Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
    assertEquals(FlaggedResponseActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("f1", open.getStringExtra("formId"));
    assertTrue(PreferenceUtils.getSharedPreferencesBoolean(app(), "formUpdateAlert"));

    push("{\"type\":\"formUpdateAlert\",\"source\":\"responseFlag\",\"formId\":\"other\","
        + "\"message\":\"flagged\"}");
    open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
  }

  @Test
  public void aSecondFlagAlertOpensTheFlaggedResponsesOfItsOwnForm() {
    PreferenceUtils.setSharedPreferences(app(), "userId", "u1");
    for (String id : new String[] {"f1", "f2"}) {
      Form form = new Form();
      form.setObjectId(id);
      form.setFormId(id);
      form.setUserId("u1");
      form.setActive(true);
      form.setPublished(true);
      realm.executeTransaction(r -> r.copyToRealmOrUpdate(form));
    }

    push("{\"type\":\"formUpdateAlert\",\"source\":\"responseFlag\",\"formId\":\"f1\","
        + "\"message\":\"flagged\"}");
    push("{\"type\":\"formUpdateAlert\",\"source\":\"responseFlag\",\"formId\":\"f2\","
        + "\"message\":\"flagged\"}");

    Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
    assertEquals("f2", open.getStringExtra("formId"));
  }

  @Test
  public void deleteAllFormsRemovesTheFormsFromTheDevice() {
    Form form = new Form();
    form.setObjectId("f1");
    form.setFormId("f1");
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(form));

    push("{\"type\":\"deleteAllForms\"}");
    ServiceTests.run(() -> realm.where(Form.class).count() == 0, DeleteAllFormsService.class);
  }

  @Test
  public void logoutEndsTheSessionOnTheServerAndClearsTheUser() {
    User user = ServiceTests.logInAsMember();
    realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Team.class, "[{\"objectId\":\"t1\"}]"));

    push("{\"type\":\"logout\"}");
    ServiceTests.run(() -> shadowOf(app()).getBroadcastIntents().stream()
        .anyMatch(i -> "logout".equals(i.getAction())), LogoutService.class);

    assertEquals("logout", shadowOf(app()).getBroadcastIntents().stream()
        .filter(i -> "logout".equals(i.getAction())).findFirst().get().getStringExtra("status"));
    assertEquals(0, realm.where(User.class).count());
    assertEquals(0, realm.where(Team.class).count());
    assertEquals("", AppUtils.getUserAuthToken(app()));
    try {
      new DownloadAndUpdateUser().getUser(user.getSessionToken()).blockingGet();
      fail("the session still works");
    } catch (RuntimeException expected) {
      // the server no longer knows the session
    }
  }

  @Test
  public void probeSendsItsDumpAndStops() {
    ServiceTests.logInAsMember();

    push("{\"type\":\"probe\",\"action\":\"dumpForms\"}");
    Intent intent = shadowOf(app()).getNextStartedService();
    ServiceController<ProbeService> probe = Robolectric.buildService(ProbeService.class, intent);
    probe.create().startCommand(0, 1);
    Service service = probe.get();
    ServiceTests.run(() -> shadowOf(service).isStoppedBySelf());
  }
}
