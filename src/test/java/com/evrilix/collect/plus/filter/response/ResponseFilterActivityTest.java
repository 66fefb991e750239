package com.evrilix.collect.plus.filter.response;

import static com.evrilix.collect.plus.home.HomeTests.app;
import static com.evrilix.collect.plus.home.HomeTests.click;
import static com.evrilix.collect.plus.home.HomeTests.form;
import static com.evrilix.collect.plus.home.HomeTests.idle;
import static com.evrilix.collect.plus.home.HomeTests.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The response filter writes the filters the response list reads. */
@RunWith(RobolectricTestRunner.class)
public class ResponseFilterActivityTest {

  private ResponseFilterActivity filter;

  @Before
  public void open() {
    loggedIn(true);
    form("f1", "Household survey", null);
    filter = Robolectric.buildActivity(ResponseFilterActivity.class).setup().get();
    idle(0);
  }

  private static String pref(String key) {
    return PreferenceUtils.getSharedPreferences(app(), key);
  }

  @Test
  public void theChosenFiltersAreStoredAndCounted() {
    ((TextView) filter.findViewById(R.id.survey_name_autocomplete_view)).setText("Household survey");
    ((RadioButton) filter.findViewById(R.id.last_seven_radioButton)).setChecked(true);
    ((RadioButton) filter.findViewById(R.id.synced_response_radioButton)).setChecked(true);

    click(filter.findViewById(R.id.apply_filters));
    idle(0);

    assertEquals("Household survey", pref("surveyNameFilter"));
    assertEquals(TimeUtils.lastWeekDateInLocalFormat(), pref("startDateFilter"));
    assertEquals(TimeUtils.currentDateInLocalFormat(), pref("endDateFilter"));
    assertEquals("true", pref("responseStatusFilter"));
    assertEquals("3", pref("completedResponseFilterCount"));
    assertTrue(filter.isFinishing());
  }

  @Test
  public void aSurveyNameOfNoFormIsRefused() {
    ((TextView) filter.findViewById(R.id.survey_name_autocomplete_view)).setText("Unknown survey");

    click(filter.findViewById(R.id.apply_filters));
    idle(0);

    assertEquals(View.VISIBLE, filter.findViewById(R.id.survey_name_error_textView).getVisibility());
    assertEquals("", pref("surveyNameFilter"));
    assertFalse(filter.isFinishing());
  }
}
