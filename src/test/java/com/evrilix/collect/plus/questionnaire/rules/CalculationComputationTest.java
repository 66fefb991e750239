package com.evrilix.collect.plus.questionnaire.rules;

import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.FORM_ALL_REVISION;
import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.SESSION;
import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.answer;
import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.answerText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.start.StartTests;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each calculation operator of the seeded form, computed as the questionnaire does. */
@RunWith(RobolectricTestRunner.class)
public class CalculationComputationTest {

  private String responseId;

  @Before
  public void setUp() {
    QuestionnaireTests.signInAndDownloadForms();
    responseId = QuestionnaireTests.newResponse(FORM_ALL_REVISION);
  }

  /** Runs the calculations fed by the answered question, as its holder does after saving. */
  private void compute(String questionId) {
    Realm realm = Realm.getDefaultInstance();
    Answer[] saved = new Answer[1];
    new CalculationComputation(responseId, questionId, "", "", "", SESSION, 1, true, realm, false,
        QuestionnaireTests.listener(saved)).performRuleComputation();
    StartTests.waitFor(() -> saved[0] != null);
    realm.close();
  }

  private double number(String questionId) {
    return Double.parseDouble(answerText(responseId, questionId));
  }

  private static String daysAgo(int years, int days) {
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.YEAR, -years);
    calendar.add(Calendar.DAY_OF_MONTH, -days);
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
  }

  @Test
  public void arithmeticOperatorsUseTheirOperandRoles() {
    answer(responseId, "all-num-a", "4", null);
    answer(responseId, "all-num-b", "2", null);
    compute("all-num-b");

    assertEquals(6, number("all-cal-add"), 1e-9);
    assertEquals(8, number("all-cal-multiply"), 1e-9);
    assertEquals(2, number("all-cal-subtract"), 1e-9);
    assertEquals(50, number("all-cal-percentage"), 1e-9);
    assertEquals(0.5, number("all-cal-ratio"), 1e-9);
    assertEquals(10, number("all-cal-custom"), 1e-9);
  }

  @Test
  public void bodyMassIndexIsWeightOverHeightSquared() {
    answer(responseId, "all-num-weight", "72", null);
    answer(responseId, "all-num-height", "1.5", null);
    compute("all-num-height");

    assertEquals(32, number("all-cal-bmi"), 1e-9);
  }

  @Test
  public void customExpressionWaitsForEveryQuestionItNames() {
    Realm realm = Realm.getDefaultInstance();
    CalculationComputation custom = new CalculationComputation(responseId, "all-cal-custom", "", "",
        "", SESSION, 1, true, realm, false, null);
    answer(responseId, "all-num-a", "4", null);
    assertFalse(custom.isDependencySatisfied());
    answer(responseId, "all-num-b", "2", null);
    assertTrue(custom.isDependencySatisfied());
    realm.close();
  }

  @Test
  public void ageAndDateDifferenceTakeTheTargetsUnit() {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> {
      new FormDataOperation(r).getQuestionById("all-cal-age").getSettings().setUnit("year");
      new FormDataOperation(r).getQuestionById("all-cal-dateDifference").getSettings().setUnit("day");
    });
    realm.close();
    answer(responseId, "all-dte-birth", null, daysAgo(30, 10));
    answer(responseId, "all-dte-visit", null, daysAgo(30, 0));
    compute("all-dte-birth");

    assertEquals("30 years", answerText(responseId, "all-cal-age"));
    assertEquals("10 days", answerText(responseId, "all-cal-dateDifference"));
  }
}
