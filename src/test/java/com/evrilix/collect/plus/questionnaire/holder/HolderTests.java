package com.evrilix.collect.plus.questionnaire.holder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.start.StartTests;

import io.realm.Realm;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared by the question type tests: the seeded form opened on the questionnaire screen as a new
 * response or as the saved draft, a question's row, and the answer stored in Realm.
 */
public final class HolderTests {

  private static ActivityController<QuestionAnswerActivity> controller;

  private HolderTests() {
  }

  /** Signs in, downloads the forms and opens the form with every question type as a new response. */
  public static QuestionAnswerActivity openNewResponse() {
    return openNewResponse(QuestionnaireTests.FORM_ALL);
  }

  /** Signs in, downloads the forms and opens this seeded form as a new response. */
  public static QuestionAnswerActivity openNewResponse(String formId) {
    QuestionnaireTests.signInAndDownloadForms(formId);
    return open("", "new_response", formId);
  }

  /** Closes the questionnaire and opens the response again, as a draft is reopened. */
  public static QuestionAnswerActivity reopen(QuestionAnswerActivity activity) {
    String responseId = activity.getResponseId();
    String formId = activity.getIntent().getStringExtra("formId");
    String revisionId = activity.getIntent().getStringExtra("revision_id");
    controller.pause().stop().destroy();
    return open(new Intent(StartTests.app(), QuestionAnswerActivity.class)
        .putExtra("revision_id", revisionId)
        .putExtra("responseId", responseId)
        .putExtra("state", "draft_response")
        .putExtra("formId", formId)
        .putExtra("isFlagged", false));
  }

  private static QuestionAnswerActivity open(String responseId, String state, String formId) {
    return open(new Intent(StartTests.app(), QuestionAnswerActivity.class)
        .putExtra("revision_id", QuestionnaireTests.FORM_ALL_REVISION)
        .putExtra("responseId", responseId)
        .putExtra("state", state)
        .putExtra("formId", formId)
        .putExtra("isFlagged", false));
  }

  /** Opens the questionnaire as this intent (the one a screen started) asks. */
  static QuestionAnswerActivity open(Intent intent) {
    controller = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup();
    QuestionAnswerActivity activity = controller.get();
    StartTests.waitFor(() -> activity.getQuestionAnswerAdapter() != null
        && activity.getQuestionAnswerAdapter().getItemCount() > 0);
    // screens started before (the sign-in's home screen) are not this questionnaire's
    while (shadowOf(StartTests.app()).getNextStartedActivity() != null) {
      continue;
    }
    return activity;
  }

  /** The row of the question, scrolled into view and bound. */
  public static <T extends RecyclerView.ViewHolder> T row(QuestionAnswerActivity activity,
      String questionId) {
    RecyclerView list = activity.findViewById(R.id.question_answer_recycler_view);
    QuestionAnswerAdapter adapter = activity.getQuestionAnswerAdapter();
    List<Question> questions = adapter.getQuestions();
    int position = -1;
    for (int i = 0; i < questions.size(); i++) {
      if (questionId.equals(questions.get(i).getObjectId())) {
        position = i;
      }
    }
    if (position < 0) {
      throw new AssertionError("no row for " + questionId + " among " + questions.size());
    }
    return item(list, position);
  }

  /** The row at this position of a list (a question list or a dialog's option list), bound. */
  @SuppressWarnings("unchecked")
  public static <T extends RecyclerView.ViewHolder> T item(RecyclerView list, int position) {
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    list.measure(0, 0);
    list.layout(0, 0, list.getWidth(), list.getHeight());
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    if (holder == null) {
      throw new AssertionError("row " + position + " is not shown");
    }
    return (T) holder;
  }

  /** Taps a view as a user does. */
  public static void tap(View view) {
    StartTests.click(view);
  }

  /** The text of the toast shown last. */
  public static String toast() {
    shadowOf(Looper.getMainLooper()).idle();
    return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
  }

  /** The dialog shown last. */
  public static Dialog dialog() {
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowDialog.getLatestDialog();
  }

  /** The text the row shows in the view with this id. */
  public static String shown(RecyclerView.ViewHolder row, int id) {
    return ((TextView) row.itemView.findViewById(id)).getText().toString();
  }

  /** The stored answer of the question in this response (a detached copy), or null. */
  public static Answer answer(QuestionAnswerActivity activity, String questionId) {
    Realm realm = Realm.getDefaultInstance();
    Answer answer = new AnswerDataOperation(realm).getAnswerByQuery(activity.getResponseId(),
        questionId, "", "");
    Answer copy = answer == null ? null : realm.copyFromRealm(answer);
    realm.close();
    return copy;
  }

  /** Waits until the question's stored answer is active with the given text (any, if null). */
  public static Answer waitForAnswer(QuestionAnswerActivity activity, String questionId,
      String text) {
    StartTests.waitFor(() -> {
      Answer answer = answer(activity, questionId);
      return answer != null && "active".equals(answer.getState())
          && (text == null ? answer.getText() != null : text.equals(answer.getText()));
    });
    return answer(activity, questionId);
  }
}
