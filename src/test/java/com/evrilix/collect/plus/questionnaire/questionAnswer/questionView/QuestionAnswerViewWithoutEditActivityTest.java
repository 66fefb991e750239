package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.util.ActivityUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A completed response opened read-only from the responses list. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerViewWithoutEditActivityTest {

  private static List<String> shownAnswers(QuestionAnswerViewWithoutEditActivity screen) {
    RecyclerView list = screen.findViewById(R.id.question_answer_recycler_view);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView answer = list.getChildAt(i).findViewById(R.id.answer_textView);
      if (answer != null && answer.getVisibility() == View.VISIBLE && answer.getText().length() > 0) {
        texts.add(answer.getText().toString());
      }
    }
    return texts;
  }

  @Test
  public void aCompletedResponseShowsItsAnswersWithoutEditing() {
    QuestionnaireTests.signInAndDownloadForms();
    String responseId = QuestionnaireTests.newResponse(QuestionnaireTests.FORM_ALL_REVISION);
    QuestionnaireTests.answer(responseId, "all-txt", "Meena Devi", null);
    QuestionnaireTests.answerOptions(responseId, "all-mcq-1", Collections.singletonList("all-mcq-1-o2"));
    Realm realm = Realm.getDefaultInstance();
    Response response = realm.copyFromRealm(new ResponseDataOperation(realm).getResponseByResponseId(responseId));
    // the form's settings forbid editing
    realm.executeTransaction(r -> new FormDataOperation(r).getFormById(QuestionnaireTests.FORM_ALL_REVISION)
        .getFormSettings().setResponseEditable(false));
    realm.close();

    new ActivityUtils(app()).navigateToQuestionAnswerViewWithoutEditActivity(response, "completed_response");
    Intent started = shadowOf(app()).getNextStartedActivity();
    QuestionAnswerViewWithoutEditActivity screen =
        Robolectric.buildActivity(QuestionAnswerViewWithoutEditActivity.class, started).setup().get();
    RecyclerView list = screen.findViewById(R.id.question_answer_recycler_view);
    waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);

    List<String> shown = shownAnswers(screen);
    assertTrue(shown.toString(), shown.contains("Meena Devi"));
    assertTrue(shown.toString(), shown.contains("Male"));
    assertEquals(responseId, screen.getResponseId());
    assertEquals(View.GONE, screen.findViewById(R.id.edit_form_button).getVisibility());
  }
}
