package com.evrilix.collect.plus.validation;

import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.FORM_ALL;
import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.FORM_ALL_REVISION;
import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.start.StartTests;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The validation a submitted response goes through, on the seeded form. */
@RunWith(RobolectricTestRunner.class)
public class ResponseValidationTest {

  private String responseId;

  @Before
  public void setUp() {
    QuestionnaireTests.signInAndDownloadForms();
    responseId = QuestionnaireTests.newResponse(FORM_ALL_REVISION);
  }

  private List<String> validate() {
    Realm realm = Realm.getDefaultInstance();
    List<Question> questions = realm.copyFromRealm(new FormDataOperation(realm).getParentQuestionsByFormId(FORM_ALL));
    realm.close();
    return new ResponseValidation(questions, StartTests.app(), true).validateResponse(FORM_ALL, responseId).getErrors();
  }

  private static List<String> about(List<String> errors, String questionId) {
    List<String> found = new ArrayList<>();
    for (String error : errors) {
      if (error.endsWith("| " + questionId)) {
        found.add(error);
      }
    }
    return found;
  }

  @Test
  public void eachOpenMandatoryQuestionIsReportedOnce() {
    answer(responseId, "all-txt", "Asha", null);

    List<String> errors = validate();

    assertTrue(about(errors, "all-txt").isEmpty());
    assertEquals(Collections.singletonList("answer is null | all-mcq-1"), about(errors, "all-mcq-1"));
    assertEquals(Collections.singletonList("answer is null | all-num-age"), about(errors, "all-num-age"));
  }

  @Test
  public void aCompleteResponsePasses() {
    answer(responseId, "all-txt", "Asha", null);
    QuestionnaireTests.answerOptions(responseId, "all-mcq-1", Collections.singletonList("all-mcq-1-o1"));
    answer(responseId, "all-num-age", "34", null);

    assertEquals(new ArrayList<String>(), validate());
  }

  /** A dependent question whose show action was switched off has no show rules, so it is not checked. */
  @Test
  public void aDependentQuestionWithoutAnActiveShowActionIsNotChecked() {
    answer(responseId, "all-txt", "Asha", null);
    QuestionnaireTests.answerOptions(responseId, "all-mcq-1", Collections.singletonList("all-mcq-1-o1"));
    answer(responseId, "all-num-age", "34", null);
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.where(Action.class).equalTo("targetId", "all-rule-pregnant")
        .findFirst().setActive(false));
    realm.close();

    assertEquals(new ArrayList<String>(), validate());
  }
}
