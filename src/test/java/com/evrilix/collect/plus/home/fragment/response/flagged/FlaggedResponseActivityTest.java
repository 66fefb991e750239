package com.evrilix.collect.plus.home.fragment.response.flagged;

import static com.evrilix.collect.plus.home.HomeTests.app;
import static com.evrilix.collect.plus.home.HomeTests.click;
import static com.evrilix.collect.plus.home.HomeTests.form;
import static com.evrilix.collect.plus.home.HomeTests.idle;
import static com.evrilix.collect.plus.home.HomeTests.loggedIn;
import static com.evrilix.collect.plus.home.HomeTests.nextScreen;
import static com.evrilix.collect.plus.home.HomeTests.response;
import static com.evrilix.collect.plus.home.HomeTests.rows;
import static com.evrilix.collect.plus.home.HomeTests.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResurveyMeta;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;

import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The responses flagged back to the user, opened as a re-survey. */
@RunWith(RobolectricTestRunner.class)
public class FlaggedResponseActivityTest {

  private static Intent intent(String formId) {
    return new Intent(app(), FlaggedResponseActivity.class).putExtra("formId", formId)
        .putExtra("formTitle", "Household survey");
  }

  @Test
  public void aFlaggedResponseOpensAsAResurvey() {
    loggedIn(true);
    form("f1", "Household survey", null);
    Response flagged = response("r1", "f1", "RESURVEY", true, "2026-12-01T10:00:00.000Z");
    flagged.setFlagged(true);
    flagged.setAccessBy("u1");
    ResurveyMeta meta = new ResurveyMeta();
    meta.setFlagNote(" Recheck the household size ");
    RealmList<ResurveyMeta> metas = new RealmList<>();
    metas.add(meta);
    flagged.setResurveyMeta(metas);
    save(flagged);
    RecyclerView list = Robolectric.buildActivity(FlaggedResponseActivity.class, intent("f1"))
        .setup().get().findViewById(R.id.response_recycler_view_list);
    idle(0);
    // the title the code sets on the toolbar is white
    TextView title =
        ReflectionHelpers.getField(list.getRootView().findViewById(R.id.toolbar), "mTitleTextView");
    assertEquals(app().getColor(R.color.white), title.getCurrentTextColor());

    String rows = rows(list);
    assertTrue(rows, rows.contains("Recheck the household size|"));
    click(list.getChildAt(0).findViewById(R.id.layout_flagged_item));

    Intent next = nextScreen();
    assertEquals(QuestionAnswerActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("r1", next.getStringExtra("responseId"));
    assertEquals("RESURVEY", next.getStringExtra("state"));
    assertTrue(next.getBooleanExtra("isFlagged", false));
  }

  @Test
  public void aFlaggedResponseWithoutResurveyMetaIsListedWithNoFlaggedQuestions() {
    loggedIn(true);
    form("f1", "Household survey", null);
    Response flagged = response("r1", "f1", "RESURVEY", true, "2026-12-01T10:00:00.000Z");
    flagged.setFlagged(true);
    flagged.setAccessBy("u1");
    save(flagged);
    RecyclerView list = Robolectric.buildActivity(FlaggedResponseActivity.class, intent("f1"))
        .setup().get().findViewById(R.id.response_recycler_view_list);
    idle(0);

    String rows = rows(list);
    assertTrue(rows, rows.contains(app().getString(R.string.x_flagged_questions, 0)));
  }

  @Test
  public void aFlaggedResponseWithoutANoteIsListed() {
    loggedIn(true);
    form("f1", "Household survey", null);
    Response flagged = response("r1", "f1", "RESURVEY", true, "2026-12-01T10:00:00.000Z");
    flagged.setFlagged(true);
    flagged.setAccessBy("u1");
    RealmList<ResurveyMeta> metas = new RealmList<>();
    metas.add(new ResurveyMeta());
    flagged.setResurveyMeta(metas);
    save(flagged);
    RecyclerView list = Robolectric.buildActivity(FlaggedResponseActivity.class, intent("f1"))
        .setup().get().findViewById(R.id.response_recycler_view_list);
    idle(0);

    assertEquals(1, list.getChildCount());
  }

  @Test
  public void anUnknownFormClosesTheScreen() {
    loggedIn(true);

    // Android goes on to no other step of a screen that finishes while it is created.
    assertTrue(Robolectric.buildActivity(FlaggedResponseActivity.class, intent("missing"))
        .create().get().isFinishing());
  }
}
