package com.evrilix.collect.plus.data.service;

import static com.evrilix.collect.plus.data.service.ServiceTests.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.evrilix.collect.plus.data.dataOperation.PushDataOperation;
import com.evrilix.collect.plus.data.model.Push;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * The session and clock checks at start, the device status upload and the push
 * token registration.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {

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

  @Test
  public void aLiveSessionRefreshesTheStoredUser() {
    User user = ServiceTests.logInAsMember();
    realm.executeTransaction(r -> r.where(User.class).findFirst().setFullName("Old name"));

    new ActivityUtils(app()).startCheckDeviceTokenService("start");
    ServiceTests.run(() -> !"Old name".equals(realm.where(User.class).findFirst().getFullName()),
        CheckDeviceTokenService.class);

    assertEquals(user.getFullName(), realm.where(User.class).findFirst().getFullName());
    assertNull(ServiceTests.broadcast(AppConstantUtils.CHECK_DEVICE_TOKEN));
  }

  @Test
  public void aDeadSessionLogsOutLocallyAndSaysSoOnItsOwnAction() {
    ServiceTests.logInAsMember();
    PreferenceUtils.setSharedPreferences(app(), "authToken", "r:" + UUID.randomUUID());

    new ActivityUtils(app()).startCheckDeviceTokenService("start");
    ServiceTests.run(() -> ServiceTests.broadcast(AppConstantUtils.CHECK_DEVICE_TOKEN) != null,
        CheckDeviceTokenService.class);

    assertEquals("sessionTokenNotValid",
        ServiceTests.broadcast(AppConstantUtils.CHECK_DEVICE_TOKEN).getStringExtra("status"));
    assertNull(ServiceTests.broadcast(AppConstantUtils.CHECK_DATE_TIME));
    assertEquals(0, realm.where(User.class).count());
    assertEquals("", AppUtils.getCurrentUserId(app()));
  }

  /** A time server on this machine answering with the given offset from the real time. */
  private static Thread timeServer(DatagramSocket socket, long offsetMillis) {
    Thread thread = new Thread(() -> {
      try {
        byte[] buffer = new byte[48];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        socket.receive(packet);
        System.arraycopy(buffer, 40, buffer, 24, 8);
        long seconds = (System.currentTimeMillis() + offsetMillis) / 1000 + 2208988800L;
        for (int at : new int[] {32, 40}) {
          for (int i = 0; i < 4; i++) {
            buffer[at + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[at + 4 + i] = 0;
          }
        }
        socket.send(new DatagramPacket(buffer, buffer.length, packet.getSocketAddress()));
      } catch (Exception e) {
        // the socket was closed
      }
    });
    thread.start();
    return thread;
  }

  private String checkTime(long offsetMillis) throws Exception {
    shadowOf(app()).clearBroadcastIntents();
    try (DatagramSocket socket = new DatagramSocket(0)) {
      timeServer(socket, offsetMillis);
      PreferenceUtils.setSharedPreferences(app(), "ntp_host", "127.0.0.1:" + socket.getLocalPort());
      app().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
      ServiceTests.run(() -> ServiceTests.broadcast(AppConstantUtils.CHECK_DATE_TIME) != null,
          CheckDeviceTimeService.class);
    }
    return ServiceTests.broadcast(AppConstantUtils.CHECK_DATE_TIME).getStringExtra("status");
  }

  @Test
  public void aDateChangeChecksTheClockAgainstTheTimeServer() throws Exception {
    assertEquals("timeValid", checkTime(60 * 60 * 1000L));
    assertEquals(false, PreferenceUtils.getSharedPreferencesBoolean(app(), "timeValidation"));

    assertEquals("timeNotValid", checkTime(-2 * 24 * 60 * 60 * 1000L));
    assertEquals(true, PreferenceUtils.getSharedPreferencesBoolean(app(), "timeValidation"));
  }

  @Test
  public void loginStatusGoesUpAndAPlainUpdateWithNothingWaitingDoesNot() throws Exception {
    ServiceTests.logInAsMember();
    ServiceTests.recordRequests();
    ShadowBuild.setModel("Field phone 7");

    new ActivityUtils(app()).startRegisterDeviceService("login");
    ServiceTests.run(() -> !ServiceTests.requests.isEmpty(), DeviceStatusService.class);
    String[] call = ServiceTests.requests.get(0).split(" ", 3);
    assertEquals("POST /api/v1/classes/DeviceStatus", call[0] + " " + call[1]);
    JSONObject status = new JSONObject(call[2]);
    assertTrue(status.getString("status").startsWith("login"));
    assertEquals("Field phone 7", status.getJSONObject("deviceInfo").getString("model"));

    ServiceTests.requests.clear();
    new ActivityUtils(app()).startRegisterDeviceService("update");
    ServiceTests.run(() -> shadowOf(app()).getNextStartedService() == null,
        DeviceStatusService.class);
    Thread.sleep(500);
    assertTrue(ServiceTests.requests.isEmpty());
  }

  @Test
  public void aNewPushTokenRegistersTheInstallationOnce() {
    User user = ServiceTests.logInAsMember();
    app().getSharedPreferences("registration_token", Context.MODE_PRIVATE).edit()
        .putString("registration_token", "token-" + UUID.randomUUID()).commit();

    new ActivityUtils(app()).startUploadTokenService("start");
    ServiceTests.run(() -> new PushDataOperation().getPush(user.getObjectId(), realm) != null,
        UploadPushRegistrationTokenService.class);

    Push push = new PushDataOperation().getPush(user.getObjectId(), realm);
    assertNotNull(push.getObjectId());
    assertNotNull(push.getInstallationId());
    assertEquals(app().getSharedPreferences("registration_token", Context.MODE_PRIVATE)
        .getString("registration_token", null), push.getToken());
    assertTrue(realm.where(Push.class).count() == 1);
  }
}
