package com.evrilix.collect.plus.start.changeLanguage;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.landing.LandingActivity;
import com.evrilix.collect.plus.start.mainActivity.MainActivity;
import com.evrilix.collect.plus.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job S9: the first start's language choice; the app restarts in it and shows its text. */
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
}
