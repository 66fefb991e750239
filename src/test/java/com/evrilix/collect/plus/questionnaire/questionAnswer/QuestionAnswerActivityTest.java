package com.evrilix.collect.plus.questionnaire.questionAnswer;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;
import com.evrilix.collect.plus.home.HomeTests;
import com.evrilix.collect.plus.home.fragment.response.flagged.FlaggedResponseActivity;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.QuestionAnswerViewWithoutEditActivity;
import com.evrilix.collect.plus.questionnaire.rules.RuleComputation;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;

import io.realm.Realm;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the seeded form: a new response submitted, a draft saved, a completed response
 * edited, a flagged response re-surveyed.
 */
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

  /** Answers a new response on the screen, submits it and lets the upload run; returns its id. */
  private static String submitAndUpload(String name) {
    QuestionAnswerActivity screen = open("new_response", null);
    String responseId = screen.getResponseId();
    QuestionnaireTests.answer(responseId, screen.getSessionId(), "all-txt", name, null);
    QuestionnaireTests.answerOptions(responseId, screen.getSessionId(), "all-mcq-1", Collections.singletonList("all-mcq-1-o2"));
    QuestionnaireTests.answer(responseId, screen.getSessionId(), "all-num-age", "41", null);

    click(screen.findViewById(R.id.submit_survey_button));
    waitFor(() -> dialogView(R.id.positive_textView) != null);
    click(dialogView(R.id.positive_textView));

    waitFor(() -> "COMPLETED".equalsIgnoreCase(response(responseId).getState()));
    waitFor(() -> screen.findViewById(R.id.successful_submission_layout).getVisibility() == View.VISIBLE);
    StartTests.runStartedServices();
    waitFor(() -> response(responseId).getSyncState() && !ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING);
    StartTests.runStartedServices();
    return responseId;
  }

  @Test
  public void aNewResponseIsValidatedCompletedAndUploaded() {
    String responseId = submitAndUpload("Ravi Kumar");
    assertEquals("Ravi Kumar", QuestionnaireTests.serverAnswerText(responseId, "all-txt"));
  }

  @Test
  public void aSubmitWithAMandatoryQuestionOpenIsRefused() {
    QuestionAnswerActivity screen = open("new_response", null);
    String responseId = screen.getResponseId();
    QuestionnaireTests.answer(responseId, screen.getSessionId(), "all-txt", "Ravi", null);

    click(screen.findViewById(R.id.submit_survey_button));

    waitFor(() -> dialogView(R.id.unanswered_question_recyclerView) != null);
    RecyclerView open = (RecyclerView) dialogView(R.id.unanswered_question_recyclerView);
    waitFor(() -> open.getAdapter() != null && open.getAdapter().getItemCount() > 0);
    assertEquals(2, open.getAdapter().getItemCount());
    assertFalse("COMPLETED".equalsIgnoreCase(response(responseId).getState()));
  }

  @Test
  public void theSearchDrawerListsTheOpenMandatoryQuestions() {
    QuestionAnswerActivity screen = open("new_response", null);
    QuestionnaireTests.answer(screen.getResponseId(), screen.getSessionId(), "all-txt", "Ravi", null);

    shadowOf(screen).clickMenuItem(R.id.search);
    RecyclerView shown = screen.findViewById(R.id.question_search_recyclerView);
    waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() > 2);
    // a search typed and cleared: the drawer shows the filter's copy of the list
    EditText search = screen.findViewById(R.id.question_search_editText);
    search.setText("no such question");
    waitFor(() -> shown.getAdapter().getItemCount() == 0);
    search.setText("");
    waitFor(() -> shown.getAdapter().getItemCount() > 2);
    ((CheckBox) screen.findViewById(R.id.unanswered_question_checkBox)).setChecked(true);
    waitFor(() -> screen.getQuestionSearchList().size() == 2);

    List<String> ids = new ArrayList<>();
    for (Question question : screen.getQuestionSearchList()) {
      ids.add(question.getObjectId());
    }
    assertEquals(Arrays.asList("all-mcq-1", "all-num-age"), ids);
    assertEquals(2, shown.getAdapter().getItemCount());
    ((CheckBox) screen.findViewById(R.id.unanswered_question_checkBox)).setChecked(false);
    assertTrue(shown.getAdapter().getItemCount() > 2);
  }

  @Test
  public void aDraftReopenedAfterAFormRevisionDropsRemovedAnswersAndRecomputes() {
    String responseId = QuestionnaireTests.newResponse(QuestionnaireTests.FORM_ALL_REVISION);
    QuestionnaireTests.answer(responseId, "all-txt", "Meena", null);
    QuestionnaireTests.answer(responseId, "all-ema", "m@x.in", null);
    QuestionnaireTests.answer(responseId, "all-num-a", "4", null);
    QuestionnaireTests.answer(responseId, "all-num-b", "2", null);
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> {
      new FormDataOperation(r).getFormById(QuestionnaireTests.FORM_ALL_REVISION).setRevisionId("rev-2");
      new FormDataOperation(r).getQuestionById("all-ema").setActive(false);
    });
    realm.close();

    open("draft_response", responseId);

    waitFor(() -> "rev-2".equals(response(responseId).getFormRevision().getLastRecomputedIn()));
    assertNull(QuestionnaireTests.answerText(responseId, "all-ema"));
    assertEquals(6, Double.parseDouble(QuestionnaireTests.answerText(responseId, "all-cal-add")), 1e-9);
    assertEquals("Meena", QuestionnaireTests.answerText(responseId, "all-txt"));
  }

  @Test
  public void anEditedCompletedResponseIsSyncedAgain() throws Exception {
    String responseId = submitAndUpload("Ravi Kumar");
    new ActivityUtils(app()).navigateToQuestionAnswerViewWithoutEditActivity(response(responseId), "completed_response");
    QuestionAnswerViewWithoutEditActivity view = Robolectric.buildActivity(
        QuestionAnswerViewWithoutEditActivity.class, StartTests.nextScreen()).setup().get();
    waitFor(() -> view.getForm() != null);
    assertEquals(View.VISIBLE, view.findViewById(R.id.edit_form_button).getVisibility());
    click(view.findViewById(R.id.edit_form_button));
    // the read-only screen gives way, so the edited answers are not left under a stale view
    assertTrue(view.isFinishing());
    QuestionAnswerActivity screen = Robolectric.buildActivity(QuestionAnswerActivity.class,
        StartTests.nextScreen()).setup().get();
    waitFor(() -> dialogView(R.id.positive_textView) != null);
    click(dialogView(R.id.positive_textView));
    waitFor(() -> screen.getAnswers() != null && response(responseId).isEditing());

    QuestionnaireTests.answer(responseId, screen.getSessionId(), screen.getVersionNumber(), "all-txt", "Ravi K", null);
    // the age now over 60 shows the senior question, as the number holder's rules do
    QuestionnaireTests.answer(responseId, screen.getSessionId(), screen.getVersionNumber(), "all-num-age", "70", null);
    new RuleComputation(screen.getRealm().copyFromRealm(screen.getQuestions()), "all-num-age", responseId, "70",
        new ArrayList<>(), true, screen.getVersionNumber(), "", "", screen.getSessionId()).evaluateRules();
    screen.onBackPressed();
    waitFor(screen::isFinishing);
    StartTests.runStartedServices();

    waitFor(() -> "Ravi K".equals(QuestionnaireTests.serverAnswerText(responseId, "all-txt")));
    assertEquals("70", QuestionnaireTests.serverAnswerText(responseId, "all-num-age"));
    JSONObject onServer = QuestionnaireTests.server("GET", "classes/Response?where=" + URLEncoder.encode(
        "{\"responseId\":\"" + responseId + "\"}", "UTF-8"), null).getJSONArray("results").getJSONObject(0);
    assertTrue(onServer.getInt("versionNumber") > 1);
    JSONArray shown = onServer.getJSONArray("visibilityStatus");
    boolean senior = false;
    for (int i = 0; i < shown.length(); i++) {
      senior |= "all-rule-senior".equals(shown.getJSONObject(i).getString("questionId"))
          && shown.getJSONObject(i).getBoolean("isVisible");
    }
    assertTrue(shown.toString(), senior);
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

  @Test
  public void aFlaggedResponseIsResurveyedFromTheFlaggedListAndSubmitted() throws Exception {
    // the manager's own flagged response, as a supervisor flags one on the server
    String name = "Meena " + UUID.randomUUID();
    String flagged = ("{responseId:'" + UUID.randomUUID() + "', formId:'form-all-types',"
        + " formTitle:'All question types', state:'COMPLETED', isActive:true, isFlagged:true, accessBy:'%u',"
        + " createdBy:{__type:'Pointer', className:'_User', objectId:'%u'},"
        + " formRevision:{createdIn:'rev-1', submittedIn:'rev-1', lastModifiedIn:'rev-1'}, answers:["
        + "{_id:'%a1', questionId:'all-txt', questionTypeCode:'txt', state:'active', isIdentifier:true, text:'%n'},"
        + "{_id:'%a2', questionId:'all-mcq-1', questionTypeCode:'mcq', state:'active', options:[{id:'all-mcq-1-o1'}]},"
        + "{_id:'%a3', questionId:'all-num-age', questionTypeCode:'num', state:'active', text:'210', number:210}],"
        + " resurveyMeta:[{resurveyQuestions:[{questionId:'all-num-age'}], flagNote:'Age looks wrong'}]}")
        .replace("%u", AppUtils.getCurrentUserId(app())).replace("%n", name)
        .replace("%a1", UUID.randomUUID().toString()).replace("%a2", UUID.randomUUID().toString())
        .replace("%a3", UUID.randomUUID().toString());
    String parentId = QuestionnaireTests.server("POST", "classes/Response", new JSONObject(flagged).toString())
        .getString("objectId");
    RecyclerView list = Robolectric.buildActivity(FlaggedResponseActivity.class, new Intent(app(),
        FlaggedResponseActivity.class).putExtra("formId", QuestionnaireTests.FORM_ALL)).setup().get()
        .findViewById(R.id.response_recycler_view_list);
    StartTests.runStartedServices();
    waitFor(() -> HomeTests.rows(list).contains(name));
    while (shadowOf(app()).getNextStartedActivity() != null) {
      continue;
    }
    List<String> rows = Arrays.asList(HomeTests.rows(list).split("\n"));
    int row = 0;
    while (!rows.get(row).contains(name)) {
      row++;
    }
    click(list.getChildAt(row).findViewById(R.id.layout_flagged_item));

    QuestionAnswerActivity screen = Robolectric.buildActivity(QuestionAnswerActivity.class,
        StartTests.nextScreen()).setup().get();
    waitFor(() -> screen.getAnswers() != null && !screen.getAnswers().isEmpty());
    String responseId = screen.getResponseId();
    QuestionnaireTests.answer(responseId, screen.getSessionId(), screen.getVersionNumber(), "all-num-age", "42",
        null);
    click(screen.findViewById(R.id.submit_survey_button));
    waitFor(() -> dialogView(R.id.positive_textView) != null);
    click(dialogView(R.id.positive_textView));
    waitFor(() -> "COMPLETED".equalsIgnoreCase(response(responseId).getState()));
    StartTests.runStartedServices();
    waitFor(() -> response(responseId).getSyncState() && !ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING);

    assertEquals("42", QuestionnaireTests.serverAnswerText(responseId, "all-num-age"));
    assertEquals(name, QuestionnaireTests.serverAnswerText(responseId, "all-txt"));
    JSONObject parent = QuestionnaireTests.server("GET", "classes/Response/" + parentId, null);
    assertFalse(parent.getBoolean("isFlagged"));
  }
}
