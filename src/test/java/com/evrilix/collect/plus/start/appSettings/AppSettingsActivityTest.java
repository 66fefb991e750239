package com.evrilix.collect.plus.start.appSettings;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.assertArrowBarLeaves;
import static com.evrilix.collect.plus.start.StartTests.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.service.LogoutService;
import com.evrilix.collect.plus.data.service.ServiceTests;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** App settings, here orientation and logout, which waits for unsynced responses. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

  @Before
  public void loggedIn() {
    User user = new User();
    user.setObjectId("u1");
    user.setFullName("Asha Manager");
    user.setSessionToken("r:token");
    user.setPhoneVerified(true);
    Realm realm = Realm.getDefaultInstance();
    new UserDataOperation(realm).save(user);
    realm.close();
  }

  private static AppSettingsActivity open() {
    return Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
  }

  @Test
  public void chosenOrientationIsSaved() {
    AppSettingsActivity screen = open();
    click(screen.findViewById(R.id.orientation_layout));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.landscape_textView));

    assertEquals("Landscape", PreferenceUtils.getSharedPreferences(app(), "orientation"));

    // the white arrow and title stand on the app's colour, and the arrow leaves the screen
    assertArrowBarLeaves(screen, R.id.toolbar, screen.findViewById(R.id.title_toolbar));
  }

  @Test
  public void logoutOnceConfirmedClearsTheUserAndKeepsTheServerAddresses() {
    PreferenceUtils.setSharedPreferences(app(), "base_url", ServiceTests.SERVER);
    PreferenceUtils.setSharedPreferences(app(), "ntp_host", "127.0.0.1");
    AppSettingsActivity screen = open();
    click(screen.findViewById(R.id.logout_textView));
    StartTests.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

    ServiceTests.run(() -> ServiceTests.broadcast("logout") != null, LogoutService.class);
    assertEquals("logout", ServiceTests.broadcast("logout").getStringExtra("status"));
    assertEquals("", AppUtils.getCurrentUserId(app()));
    assertEquals(ServiceTests.SERVER, PreferenceUtils.getSharedPreferences(app(), "base_url"));
    assertEquals("127.0.0.1", PreferenceUtils.getSharedPreferences(app(), "ntp_host"));
  }

  @Test
  public void logoutIsRefusedWhileACompletedResponseIsUnsynced() {
    Response response = new Response();
    response.setResponseId("resp-1");
    response.setState("COMPLETED");
    response.setActive(true);
    response.setSyncState(false);
    response.setAccessBy("u1");
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(response));
    realm.close();

    AppSettingsActivity screen = open();
    click(screen.findViewById(R.id.logout_textView));

    TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title_textView);
    assertEquals(app().getResources().getQuantityString(R.plurals.offline_responses, 1, 1),
        title.getText().toString());
    StartTests.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    assertNull(shadowOf(app()).getNextStartedService());
  }
}
