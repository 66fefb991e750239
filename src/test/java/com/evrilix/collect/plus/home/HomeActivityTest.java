package com.evrilix.collect.plus.home;

import static com.evrilix.collect.plus.home.HomeTests.app;
import static com.evrilix.collect.plus.home.HomeTests.click;
import static com.evrilix.collect.plus.home.HomeTests.form;
import static com.evrilix.collect.plus.home.HomeTests.idle;
import static com.evrilix.collect.plus.home.HomeTests.loggedIn;
import static com.evrilix.collect.plus.home.HomeTests.nextScreen;
import static com.evrilix.collect.plus.home.HomeTests.rows;
import static com.evrilix.collect.plus.home.HomeTests.snackbar;
import static com.evrilix.collect.plus.home.HomeTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.home.fragment.form.FormFragment;
import com.evrilix.collect.plus.start.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** The home screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  private static HomeActivity home() {
    ActivityController<HomeActivity> controller =
        Robolectric.buildActivity(HomeActivity.class).setup();
    idle(500);
    return controller.get();
  }

  @Test
  public void signedInUserSeesTheirFormsAndProfile() {
    loggedIn(true);
    form("f1", "Household survey", null);
    form("f2", "Water points", null);

    HomeActivity home = home();

    String list = rows(home.findViewById(R.id.survey_recycler_view));
    assertTrue(list, list.contains("Household survey"));
    assertTrue(list, list.contains("Water points"));
    assertEquals("Asha Manager", text(home, R.id.name_textView));
  }

  @Test
  public void withoutASignedInUserTheLandingScreenOpens() {
    // Android goes on to no other step of a screen that finishes while it is created.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();

    Intent next = nextScreen();
    assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(home.isFinishing());
  }

  @Test
  public void syncAfterABroadcastWithoutStatusSaysThereIsNothingToSync() {
    loggedIn(true);
    HomeActivity home = home();
    // An orientation broadcast carries no status; the sync guard reads the upload service's own.
    app().sendBroadcast(new Intent("DeviceOrientationChange"));
    idle(0);

    click(home.findViewById(R.id.sync_responses_layout));
    idle(500);

    assertEquals(app().getString(R.string.there_are_no_local_responses), snackbar(home));
  }

  @Test
  public void theLowStorageWarningShowsUnder20MegabytesFree() {
    loggedIn(true);
    String data = Environment.getDataDirectory().getPath();
    // 5120 blocks of 4096 bytes are 20 MB.
    ShadowStatFs.registerStats(data, 100000, 5120, 5120);
    home();
    assertNull(ShadowDialog.getLatestDialog());

    ShadowStatFs.registerStats(data, 100000, 5119, 5119);
    home();

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(app().getString(R.string.low_storage_warning),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
  }

  @Test
  public void recreatingTheScreenKeepsOneFormList() {
    loggedIn(true);
    ActivityController<HomeActivity> controller =
        Robolectric.buildActivity(HomeActivity.class).setup();
    idle(500);
    controller.recreate();
    idle(500);

    int formLists = 0;
    for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
      if (fragment instanceof FormFragment) {
        formLists++;
      }
    }
    assertEquals(1, formLists);
  }
}
