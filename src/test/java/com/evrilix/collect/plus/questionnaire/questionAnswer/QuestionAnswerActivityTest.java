package com.evrilix.collect.plus.questionnaire.questionAnswer;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.start.StartTests;

import io.realm.Realm;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs Q1 and Q2 on the seeded form: a new response submitted, a draft saved. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerActivityTest {

  @Before
  public void setUp() {
    QuestionnaireTests.signInAndDownloadForms();
  }

  /** The screen as the forms list opens it for a new response. */
  static QuestionAnswerActivity open(String state, String responseId) {
    Intent intent = new Intent(app(), QuestionAnswerActivity.class)
        .putExtra("revision_id", QuestionnaireTests.FORM_ALL_REVISION)
        .putExtra("responseId", responseId)
        .putExtra("state", state)
        .putExtra("formId", QuestionnaireTests.FORM_ALL)
        .putExtra("isFlagged", false);
    QuestionAnswerActivity screen = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
    waitFor(() -> screen.getResponseId() != null && screen.getAnswers() != null);
    return screen;
  }

  private static Response response(String responseId) {
    Realm realm = Realm.getDefaultInstance();
    Response response = new ResponseDataOperation(realm).getResponseByResponseId(responseId);
    Response copy = response == null ? null : realm.copyFromRealm(response);
    realm.close();
    return copy;
  }

  private static View dialogView(int id) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog == null ? null : dialog.findViewById(id);
  }

  @Test
  public void aNewResponseIsValidatedCompletedAndSentForUpload() {
    QuestionAnswerActivity screen = open("new_response", null);
    String responseId = screen.getResponseId();
    QuestionnaireTests.answer(responseId, screen.getSessionId(), "all-txt", "Ravi Kumar", null);
    QuestionnaireTests.answerOptions(responseId, screen.getSessionId(), "all-mcq-1", Collections.singletonList("all-mcq-1-o2"));
    QuestionnaireTests.answer(responseId, screen.getSessionId(), "all-num-age", "41", null);

    click(screen.findViewById(R.id.submit_survey_button));
    waitFor(() -> dialogView(R.id.positive_textView) != null);
    click(dialogView(R.id.positive_textView));

    waitFor(() -> "COMPLETED".equalsIgnoreCase(response(responseId).getState()));
    waitFor(() -> screen.findViewById(R.id.successful_submission_layout).getVisibility() == View.VISIBLE);
    StartTests.runStartedServices();
    waitFor(() -> response(responseId).getSyncState());
    assertEquals("Ravi Kumar", QuestionnaireTests.serverAnswerText(responseId, "all-txt"));
  }

  @Test
  public void aDraftKeepsItsNoteAndAnswersAndOpensAgain() {
    QuestionAnswerActivity screen = open("new_response", null);
    String responseId = screen.getResponseId();
    QuestionnaireTests.answer(responseId, screen.getSessionId(), "all-txt", "Meena", null);

    shadowOf(screen).clickMenuItem(R.id.save_draft);
    waitFor(() -> dialogView(R.id.add_alias_button) != null);
    ((EditText) dialogView(R.id.alias_editText)).setText("North lane");
    click(dialogView(R.id.add_alias_button));
    waitFor(screen::isFinishing);

    assertEquals("North lane", response(responseId).getNote());
    QuestionAnswerActivity draft = open("draft_response", responseId);
    assertEquals(responseId, draft.getResponseId());
    assertEquals(1, draft.getAnswers().size());
    assertEquals("Meena", draft.getAnswers().get(0).getText());
  }

  @Test
  public void leavingANewResponseWithoutAnswersDeletesIt() {
    QuestionAnswerActivity screen = open("new_response", null);
    String responseId = screen.getResponseId();

    screen.onBackPressed();
    waitFor(screen::isFinishing);

    assertNull(response(responseId));
  }
}
