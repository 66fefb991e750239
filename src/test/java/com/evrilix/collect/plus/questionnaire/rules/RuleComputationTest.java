package com.evrilix.collect.plus.questionnaire.rules;

import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.FORM_ALL;
import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.FORM_ALL_REVISION;
import static com.evrilix.collect.plus.questionnaire.QuestionnaireTests.SESSION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.Pair;

import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Show rules of each operator, repeat rules and dynamic limits on the seeded form. */
@RunWith(RobolectricTestRunner.class)
public class RuleComputationTest {

  private String responseId;

  @Before
  public void setUp() {
    QuestionnaireTests.signInAndDownloadForms();
    responseId = QuestionnaireTests.newResponse(FORM_ALL_REVISION);
  }

  /** Evaluates the rules of an answered question as its holder does; returns the statuses. */
  private List<VisibilityStatus> answer(String questionId, String text, List<String> options) {
    Realm realm = Realm.getDefaultInstance();
    List<Question> questions = realm.copyFromRealm(new FormDataOperation(realm).getParentQuestionsByFormId(FORM_ALL));
    List<VisibilityStatus> statuses = new RuleComputation(questions, questionId, responseId, text,
        options, true, 1, "", "", SESSION).evaluateRules();
    realm.close();
    return statuses;
  }

  private static boolean visible(List<VisibilityStatus> statuses, String questionId) {
    Boolean visible = null;
    for (VisibilityStatus status : statuses) {
      if (questionId.equals(status.getQuestionId())) {
        visible = status.isVisible();
      }
    }
    if (visible == null) {
      throw new AssertionError("no status for " + questionId);
    }
    return visible;
  }

  @Test
  public void numericComparisonsShowAndHideTheirTargets() {
    List<VisibilityStatus> old = answer("all-num-age", "70", new ArrayList<>());
    assertTrue(visible(old, "all-rule-senior"));
    assertFalse(visible(old, "all-rule-minor"));
    List<VisibilityStatus> young = answer("all-num-age", "10", new ArrayList<>());
    assertFalse(visible(young, "all-rule-senior"));
    assertTrue(visible(young, "all-rule-minor"));

    assertTrue(visible(answer("all-num-b", "2", new ArrayList<>()), "all-rule-exact"));
    assertFalse(visible(answer("all-num-b", "3", new ArrayList<>()), "all-rule-exact"));
    assertFalse(visible(answer("all-num-a", "0", new ArrayList<>()), "all-rule-notzero"));
    assertTrue(visible(answer("all-num-a", "2", new ArrayList<>()), "all-rule-notzero"));
  }

  @Test
  public void rangesShowInsideOrOutside() {
    List<VisibilityStatus> inside = answer("all-sca", "5", new ArrayList<>());
    assertTrue(visible(inside, "all-rule-between"));
    assertFalse(visible(inside, "all-rule-outside"));
    List<VisibilityStatus> outside = answer("all-sca", "9", new ArrayList<>());
    assertFalse(visible(outside, "all-rule-between"));
    assertTrue(visible(outside, "all-rule-outside"));
  }

  /** Saves the selected options, then evaluates their rules, as the multiple choice holder does. */
  private List<VisibilityStatus> select(String questionId, String... optionIds) {
    QuestionnaireTests.answerOptions(responseId, questionId, Arrays.asList(optionIds));
    return answer(questionId, "", Arrays.asList(optionIds));
  }

  @Test
  public void optionRulesMatchOneNoneOrAll() {
    assertTrue(visible(select("all-mcq-1", "all-mcq-1-o1"), "all-rule-pregnant"));
    assertFalse(visible(select("all-mcq-1", "all-mcq-1-o2"), "all-rule-pregnant"));

    List<VisibilityStatus> waterAndGas = select("all-mcq-2", "all-mcq-2-o1", "all-mcq-2-o3");
    assertTrue(visible(waterAndGas, "all-rule-all"));
    assertFalse(visible(waterAndGas, "all-rule-none"));
    List<VisibilityStatus> gasOnly = select("all-mcq-2", "all-mcq-2-o3");
    assertFalse(visible(gasOnly, "all-rule-all"));
    assertTrue(visible(gasOnly, "all-rule-none"));
  }

  @Test
  public void answeringShowsAndClearingHides() {
    assertTrue(visible(answer("all-ema", "a@b.in", new ArrayList<>()), "all-rule-answered"));
    Realm realm = Realm.getDefaultInstance();
    List<Question> questions = realm.copyFromRealm(new FormDataOperation(realm).getParentQuestionsByFormId(FORM_ALL));
    List<VisibilityStatus> cleared = new RuleComputation(questions, "all-ema", responseId, "",
        new ArrayList<>(), false, 1, "", "", SESSION).evaluateRules();
    realm.close();
    assertFalse(visible(cleared, "all-rule-answered"));
  }

  @Test
  public void aNumberRepeatsTheGroupOncePerUnit() {
    QuestionnaireTests.answer(responseId, "all-members", "3", null);
    Set<String> labels = new HashSet<>();
    for (VisibilityStatus status : answer("all-members", "3", new ArrayList<>())) {
      if (status.isVisible() && status.getGroupLabelId() != null && !status.getGroupLabelId().isEmpty()) {
        labels.add(status.getGroupLabelId());
      }
    }
    assertEquals(3, labels.size());
  }

  @Test
  public void limitsComeFromTheAnswersTheyNameAndWaitForThem() {
    Realm realm = Realm.getDefaultInstance();
    Question beds = new FormDataOperation(realm).getQuestionById("all-limit-min");
    assertFalse(RuleComputation.isDynamicLimitDependencySatisfied(beds, realm, responseId, "", ""));

    QuestionnaireTests.answer(responseId, "all-num-a", "2", null);
    List<Pair<String, String>> limits = RuleComputation.computeDynamicLimitsByActionType(realm, responseId, "all-limit-min", "", "");
    assertEquals(1, limits.size());
    assertEquals("minLimit", limits.get(0).first);
    assertEquals(2.0, Double.parseDouble(limits.get(0).second), 0.0);
    assertTrue(RuleComputation.isDynamicLimitDependencySatisfied(beds, realm, responseId, "", ""));
    realm.close();
  }

  @Test
  public void aLimitSourceAnsweredWithoutANumberIsNotMet() {
    QuestionnaireTests.answer(responseId, "all-num-a", "", null);
    Realm realm = Realm.getDefaultInstance();
    Question beds = new FormDataOperation(realm).getQuestionById("all-limit-min");
    assertFalse(RuleComputation.isDynamicLimitDependencySatisfied(beds, realm, responseId, "", ""));
    realm.close();
  }
}
