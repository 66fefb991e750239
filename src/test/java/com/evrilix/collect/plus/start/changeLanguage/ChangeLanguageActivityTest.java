package com.evrilix.collect.plus.start.changeLanguage;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.home.HomeTests;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.landing.LandingActivity;
import com.evrilix.collect.plus.start.mainActivity.MainActivity;
import com.evrilix.collect.plus.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first start's language choice; the app restarts in it and shows its text. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

  @Test
  public void chosenLanguageIsSavedAndTheAppRestartsInIt() {
    ChangeLanguageActivity screen = Robolectric.buildActivity(ChangeLanguageActivity.class,
        new Intent(app(), ChangeLanguageActivity.class).putExtra("viewStatus", "showSkip"))
        .setup().get();
    RecyclerView list = screen.findViewById(R.id.language_recyclerView);
    StartTests.waitFor(() -> list.getChildCount() > 1);
    assertEquals(9, list.getAdapter().getItemCount());

    click(list.getChildAt(1).findViewById(R.id.language_item_layout));
    click(screen.findViewById(R.id.select_language_button));

    assertEquals("fr", PreferenceUtils.getSharedPreferences(app(), "appLanguage"));
    assertTrue(PreferenceUtils.getSharedPreferencesBoolean(app(), "isLanguageShown"));
    Intent restart = nextScreen();
    assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    // screens after the restart wrap their resources in the chosen locale and show its text
    LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    assertEquals("fr", landing.getResources().getConfiguration().locale.getLanguage());
    StartTests.waitFor(() -> landing.findViewById(R.id.splash_message) != null);
    assertEquals("Créez votre enquête sur le site web",
        ((TextView) landing.findViewById(R.id.splash_message)).getText().toString());
  }

  @Test
  public void fromTheSettingsTheBackArrowLeavesAndTheChosenLanguageIsMarked() {
    HomeTests.loggedIn(true);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    click(home.findViewById(R.id.settings_menu));
    click(home.findViewById(R.id.language_layout));
    Intent intent = nextScreen();
    assertEquals(ChangeLanguageActivity.class.getName(), intent.getComponent().getClassName());
    ChangeLanguageActivity screen =
        Robolectric.buildActivity(ChangeLanguageActivity.class, intent).setup().get();
    RecyclerView list = screen.findViewById(R.id.language_recyclerView);
    StartTests.waitFor(() -> list.getChildCount() > 1);

    ImageView back = screen.findViewById(R.id.back_image_button);
    assertEquals(View.VISIBLE, back.getVisibility());
    assertNotNull(back.getDrawable());
    assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
    assertEquals(screen.getString(R.string.language),
        ((TextView) screen.findViewById(R.id.language_header)).getText().toString());
    ImageView chosen = list.getChildAt(0).findViewById(R.id.language_selected_imageView);
    assertEquals(View.VISIBLE, chosen.getVisibility());
    assertNotNull(chosen.getDrawable());
    assertNotEquals(View.VISIBLE,
        list.getChildAt(1).findViewById(R.id.language_selected_imageView).getVisibility());

    click(back);
    assertTrue(screen.isFinishing());
    assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
  }
}
