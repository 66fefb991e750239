package com.evrilix.collect.plus.home.fragment.response.draft;

import static com.evrilix.collect.plus.home.HomeTests.app;
import static com.evrilix.collect.plus.home.HomeTests.click;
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

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.filter.draft.DraftFilterActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The drafts of one form, narrowed by the draft filter. */
@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {

  private DraftActivity drafts;
  private RecyclerView list;

  @Before
  public void drafts() {
    loggedIn(true);
    form("f1", "Household survey", null);
    save(response("d1", "f1", "INCOMPLETED", false, "2026-12-01T10:00:00.000Z"),
        response("d2", "f1", "INCOMPLETED", false, "2026-12-02T10:00:00.000Z"),
        response("r1", "f1", "COMPLETED", false, "2026-12-03T10:00:00.000Z"));
    Intent intent = new Intent(app(), DraftActivity.class).putExtra("formId", "f1")
        .putExtra("formTitle", "Household survey");
    drafts = Robolectric.buildActivity(DraftActivity.class, intent).setup().get();
    idle(0);
    list = drafts.findViewById(R.id.response_recycler_view_list);
  }

  @Test
  public void aDraftOpensInTheQuestionnaire() {
    String rows = rows(list);
    assertTrue(rows, rows.indexOf("note d2") < rows.indexOf("note d1"));
    assertFalse(rows, rows.contains("note r1"));

    click(list.getChildAt(0).findViewById(R.id.layout_draft_top));
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = nextScreen()) != null);

    Intent next = started[0];
    assertEquals(QuestionAnswerActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("d2", next.getStringExtra("responseId"));
    assertEquals("draft_response", next.getStringExtra("state"));
  }

  @Test
  public void aConfirmedDeleteRemovesTheDraft() {
    rows(list);
    click(list.getChildAt(0).findViewById(R.id.delete_draft_textView));
    waitFor(() -> ShadowDialog.getLatestDialog() != null);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_textView));
    idle(0);

    Realm realm = Realm.getDefaultInstance();
    Response deleted = realm.where(Response.class).equalTo("responseId", "d2").findFirst();
    boolean gone = deleted == null || !deleted.isActive();
    realm.close();
    assertTrue(gone);
    String rows = rows(list);
    assertFalse(rows, rows.contains("note d2"));
  }

  @Test
  public void theDateRangeOfTheDraftFilterNarrowsTheList() {
    PreferenceUtils.setSharedPreferences(app(), "startDateDraftFilter", "02/12/2026");
    PreferenceUtils.setSharedPreferences(app(), "endDateDraftFilter", "03/12/2026");
    Intent intent = new Intent(app(), DraftActivity.class).putExtra("formId", "f1");
    DraftActivity filtered = Robolectric.buildActivity(DraftActivity.class, intent).setup().get();

    String rows = rows(filtered.findViewById(R.id.response_recycler_view_list));
    assertTrue(rows, rows.contains("note d2"));
    assertFalse(rows, rows.contains("note d1"));
  }

  @Test
  public void theFilterItemOpensTheDraftFilter() {
    drafts.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));

    assertEquals(DraftFilterActivity.class.getName(), nextScreen().getComponent().getClassName());
    // the toolbar has the app's colour and a white title; its arrow leaves
    assertArrowBarLeaves(drafts, R.id.toolbar_response, drafts.findViewById(R.id.title_toolbar_response));
  }
}
