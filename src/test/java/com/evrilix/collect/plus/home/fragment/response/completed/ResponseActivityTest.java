package com.evrilix.collect.plus.home.fragment.response.completed;

import static com.evrilix.collect.plus.home.HomeTests.app;
import static com.evrilix.collect.plus.home.HomeTests.form;
import static com.evrilix.collect.plus.home.HomeTests.idle;
import static com.evrilix.collect.plus.home.HomeTests.loggedIn;
import static com.evrilix.collect.plus.home.HomeTests.nextScreen;
import static com.evrilix.collect.plus.home.HomeTests.response;
import static com.evrilix.collect.plus.home.HomeTests.rows;
import static com.evrilix.collect.plus.home.HomeTests.save;
import static com.evrilix.collect.plus.home.HomeTests.waitFor;
import static com.evrilix.collect.plus.start.StartTests.assertArrowBarLeaves;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.ServiceTests;
import com.evrilix.collect.plus.filter.response.ResponseFilterActivity;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The completed responses of one form, in the mode the dashboard picked, narrowed by the
 * filter (H7) and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseActivityTest {

  @Before
  public void responses() {
    loggedIn(true);
    form("f1", "Household survey", null);
    save(response("r1", "f1", "COMPLETED", false, "2026-12-01T10:00:00.000Z"),
        response("r2", "f1", "COMPLETED", false, "2026-12-02T10:00:00.000Z"),
        response("r3", "f1", "COMPLETED", true, "2026-12-03T10:00:00.000Z"),
        response("r4", "f1", "INCOMPLETED", false, "2026-12-04T10:00:00.000Z"));
  }

  private static ResponseActivity open(String mode) {
    Intent intent = new Intent(app(), ResponseActivity.class).putExtra("formId", "f1")
        .putExtra("formTitle", "Household survey").putExtra(ResponseActivity.MODE, mode);
    ResponseActivity activity =
        Robolectric.buildActivity(ResponseActivity.class, intent).setup().get();
    idle(0);
    return activity;
  }

  @Test
  public void offlineModeListsTheUnsyncedResponsesNewestFirst() {
    String list = rows(open(ResponseActivity.MODE_OFFLINE).findViewById(R.id.response_recycler_view_list));

    assertTrue(list, list.indexOf("note r2") < list.indexOf("note r1"));
    assertTrue(list, list.contains("note r1"));
    assertFalse(list, list.contains("note r3"));
    assertFalse(list, list.contains("note r4"));
  }

  @Test
  public void theStoredOldestFirstOrderAndTheOnlineModeApply() {
    PreferenceUtils.setSharedPreferences(app(), "time_sort", "oldest");

    String offline = rows(open(ResponseActivity.MODE_OFFLINE).findViewById(R.id.response_recycler_view_list));
    String online = rows(open(ResponseActivity.MODE_ONLINE).findViewById(R.id.response_recycler_view_list));

    assertTrue(offline, offline.indexOf("note r1") < offline.indexOf("note r2"));
    assertTrue(online, online.contains("note r3"));
    assertFalse(online, online.contains("note r1"));
  }

  @Test
  public void theSyncedStatusAndTheDateRangeOfTheFilterNarrowTheList() {
    save(response("r5", "f1", "COMPLETED", true, "2026-12-05T10:00:00.000+0000"));
    PreferenceUtils.setSharedPreferences(app(), "startDateFilter", "02/12/2026");
    PreferenceUtils.setSharedPreferences(app(), "endDateFilter", "03/12/2026");
    PreferenceUtils.setSharedPreferences(app(), "responseStatusFilter", "true");

    String list = rows(open(ResponseActivity.MODE_ALL).findViewById(R.id.response_recycler_view_list));

    assertTrue(list, list.contains("note r3"));
    assertFalse(list, list.contains("note r2"));
    assertFalse(list, list.contains("note r5"));
  }

  @Test
  public void aSearchIsKeptWhenTheListIsFetchedAgain() {
    Response found = response("r5", "f1", "COMPLETED", false, "2026-12-05T10:00:00.000Z");
    Answer answer = ServiceTests.answer("r5", "q1", "txt");
    answer.setText("Ravi's house");
    found.setAnswers(new RealmList<>());
    found.getAnswers().add(answer);
    save(found);
    ResponseActivity activity = open(ResponseActivity.MODE_ALL);
    RecyclerView list = activity.findViewById(R.id.response_recycler_view_list);
    ((EditText) activity.findViewById(R.id.search_editText)).setText("ravi");
    waitFor(() -> !rows(list).contains("note r1"));

    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
    ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.show_oldest_radioButton))
        .setChecked(true);
    idle(0);

    String shown = rows(list);
    assertTrue(shown, shown.contains("note r5"));
    assertFalse(shown, shown.contains("note r1"));
  }

  @Test
  public void theFilterItemOpensTheResponseFilter() {
    ResponseActivity activity = open(ResponseActivity.MODE_ALL);

    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));

    assertEquals(ResponseFilterActivity.class.getName(), nextScreen().getComponent().getClassName());
    // the toolbar has the app's colour and a white title; its arrow leaves
    assertArrowBarLeaves(activity, R.id.collect_toolbar, activity.findViewById(R.id.title_toolbar_response));
  }
}
