package com.evrilix.collect.plus.filter.draft;

import static com.evrilix.collect.plus.home.HomeTests.app;
import static com.evrilix.collect.plus.home.HomeTests.form;
import static com.evrilix.collect.plus.home.HomeTests.idle;
import static com.evrilix.collect.plus.home.HomeTests.loggedIn;
import static com.evrilix.collect.plus.home.HomeTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The draft filter shows the stored filters and its delete item clears them. */
@RunWith(RobolectricTestRunner.class)
public class DraftFilterActivityTest {

  @Test
  public void storedFiltersShowAndDeleteClearsThem() {
    loggedIn(true);
    form("f1", "Household survey", null);
    PreferenceUtils.setSharedPreferences(app(), "surveyNameDraftFilter", "Household survey");
    PreferenceUtils.setSharedPreferences(app(), "startDateDraftFilter", "01/12/2026");
    PreferenceUtils.setSharedPreferences(app(), "endDateDraftFilter", "08/12/2026");
    DraftFilterActivity filter = Robolectric.buildActivity(DraftFilterActivity.class).setup().get();
    idle(0);
    assertEquals("Household survey", text(filter, R.id.survey_name_autocomplete_view));
    assertEquals("01/12/2026", text(filter, R.id.start_date_textView));

    filter.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));

    assertEquals("", PreferenceUtils.getSharedPreferences(app(), "surveyNameDraftFilter"));
    assertEquals("", PreferenceUtils.getSharedPreferences(app(), "startDateDraftFilter"));
    assertEquals("", text(filter, R.id.start_date_textView));
    assertFalse(filter.isFinishing());
  }
}
