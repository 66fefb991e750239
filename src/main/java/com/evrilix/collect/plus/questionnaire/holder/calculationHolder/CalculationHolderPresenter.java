/*
 * Decides what a calculation question row shows and stores its value. On bind it loads the saved
 * answer, shows the limit text for type 4 questions, and tells the view to fill or clear the field
 * depending on whether the answer's state reads active. onOKButtonClick checks a value in two
 * stages: first it must parse as a finite number, whole unless decimals are allowed, or be empty;
 * then it must fall inside the min and max limits from the question's settings.
 * saveNumericalAnswer writes the value, and its listener then reruns the rules and calculations
 * that depend on this question.
 */
package com.evrilix.collect.plus.questionnaire.holder.calculationHolder;

import android.text.TextUtils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Observable;

import java.util.List;

class CalculationHolderPresenter extends QuestionHolderPresenter implements ICalculationHolderPresenter {

  private static final String TAG = CalculationHolderPresenter.class.getSimpleName();

  private final ICalculationHolderView mCalculationHolderView;

  CalculationHolderPresenter(ICalculationHolderView calculationHolderView) {
    super(calculationHolderView);
    mCalculationHolderView = calculationHolderView;
  }

  @Override
  public void bindQuestionDefaultView(Question question) {
    super.bindQuestionDefaultView(question);
    showAllViewsDependingUponViewState(question);
  }

  private void showAllViewsDependingUponViewState(Question question) {
    Answer answer = getAnswer(question);

    String answerTextState = getAnswerTextState(answer);

    int type = QuestionnaireUtils.getQuestionType(question);

    switch (type) {
      case 4:
        mCalculationHolderView.showQuestionLimit(getQuestionLimitString(question));
    }

    // Worked out before the branch, although only the inactive path passes it on.
    boolean showUnansweredWarning = showUnansweredWarning(question, answer);

    // A missing answer or missing state counts as inactive, so a question never answered gets its
    // field cleared.
    if (answerTextState.equalsIgnoreCase("active")) {
      mCalculationHolderView.applyChangesIfAnswered(getAnswerText(answer));
    } else {
      mCalculationHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning);
    }
  }

  /**
   * Builds the limit hint from the settings' min and max strings, and picks the digit-count
   * wording when digit validation is on. For example, min "2" alone with digit validation gives
   * the gte_x_digits text filled with 2; min and max both "5" give x_digits with 5; min "1" and
   * max "10" without digit validation give between_x_y. No settings, or neither limit set, give an
   * empty string.
   */
  @Override
  public String getQuestionLimitString(Question question) {
    String maxStr = "";
    String minStr = "";

    if (question.getSettings() != null) {
      if (question.getSettings().getMaxLimit() != null && !question.getSettings().getMaxLimit().isEmpty()) {
        maxStr = question.getSettings().getMaxLimit();
      }

      if (question.getSettings().getMinLimit() != null && !question.getSettings().getMinLimit().isEmpty()) {
        minStr = question.getSettings().getMinLimit();
      }

      boolean isDigitValidation = question.getSettings().isDigitValidation();

      if (maxStr.isEmpty() && !minStr.isEmpty()) {
        String valueToShow = isDigitValidation ? R.string.gte_x_digits + "" : R.string.gte_x + "";
        return mCalculationHolderView.getContext().getString(Integer.parseInt(valueToShow), minStr);
      }

      if (minStr.isEmpty() && !maxStr.isEmpty()) {
        String valueToShow = isDigitValidation ? R.string.lte_x_digits + "" : R.string.lte_x + "";
        return mCalculationHolderView.getContext().getString(Integer.parseInt(valueToShow), maxStr);
      }

      if (minStr.isEmpty() && maxStr.isEmpty()) return "";

      if (isDigitValidation) {
        // The limits are compared as raw strings, so "5" and "5.0" count as different and produce
        // the between wording.
        if (minStr.equalsIgnoreCase(maxStr))
          return mCalculationHolderView.getContext().getString(R.string.x_digits, maxStr);
        else
          return mCalculationHolderView.getContext().getString(R.string.between_x_y_digits, minStr, maxStr);
      } else {
        return mCalculationHolderView.getContext().getString(R.string.between_x_y, minStr, maxStr);
      }
    }

    return "";
  }

  /**
   * A math error wins over a duration, and a duration wins over plain text; no answer gives an
   * empty string.
   */
  private String getAnswerText(Answer answer) {
    if (answer != null) {
      if (answer.hasMathError()) return mCalculationHolderView.getContext().getString(R.string.math_error);
      if (answer.getDuration() != null) return answer.getDuration().toString();
      if (answer.getText() != null) return answer.getText();
    }
    return "";
  }

  private String getAnswerTextState(Answer answer) {
    if (answer != null && answer.getState() != null) return answer.getState();
    return "inactive";
  }

  private Answer getAnswer(Question question) {
    return getAnswerByQuery(question);
  }

  /**
   * Looks the answer up again for the question the holder last bound, and compares its state
   * case-insensitively with active.
   */
  @Override
  public boolean isAnswerActive() {
    return getAnswerTextState(getAnswer(mCalculationHolderView.getCurrentQuestion()))
        .equalsIgnoreCase("active");
  }

  @Override
  public void onAnswerButtonClick() {

  }

  /**
   * Format checks run before limit checks, so numericalLimitValidation only ever sees text that
   * parsed or is empty; false means the value is not accepted.
   */
  @Override
  public boolean onOKButtonClick(Question currentQuestion, String answer) {
    LogUtils.d(TAG, "*** FunctionName: onOKButtonClick() called with: question = ["
        + currentQuestion + "], " + "answerText = [" + answer + "]");

    if (!userInputValidation(currentQuestion, answer)) {
      return false;
    } else if (!numericalLimitValidation(currentQuestion.getSettings(), answer)) {
      return false;
    }

    return true;
  }

  /**
   * An empty answer always passes. With digit validation the limits bound the character count of
   * the answer, sign and decimal point included, so min 2, max 4 rejects "12345" (5 characters)
   * and accepts "-12" (3). Otherwise the parsed value is compared: min 10, max 20 accepts "15" and
   * rejects "25". With neither limit set it falls through to true.
   */
  private boolean numericalLimitValidation(Settings settings, String answer) {
    if (!answer.isEmpty()) {

      double max = 0;
      double min = 0;
      boolean isDigitValidation = false;
      double value = 0;
      boolean hasMin = false;
      boolean hasMax = false;

      if (settings != null) {
        if (settings.getMinLimit() != null && !settings.getMinLimit().isEmpty()) {
          try {
            min = Double.parseDouble(settings.getMinLimit());
          } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
          }
          // a limit that fails to parse still counts as set, with the value 0
          hasMin = true;
        }

        if (settings.getMaxLimit() != null && !settings.getMaxLimit().isEmpty()) {
          try {
            max = Double.parseDouble(settings.getMaxLimit());
          } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
          }
          hasMax = true;
        }

        isDigitValidation = settings.isDigitValidation();
      }

      try {
        // From onOKButtonClick this only gets text that already parsed; a failure here would leave
        // the value at 0.
        value = Double.parseDouble(answer);
      } catch (Exception e) {
        LogUtils.e(TAG, "*** FunctionName: numericalLimitValidation: ", e);
      }

      if (isDigitValidation) {
        if (hasMax && hasMin) {
          return min <= answer.length() && answer.length() <= max;
        } else if (hasMin && !hasMax) {
          return min <= answer.length();
        } else if (hasMax) {
          return answer.length() <= max;
        }
      } else {
        if (hasMax && hasMin) {
          return min <= value && value <= max;
        } else if (hasMin && !hasMax) {
          return min <= value;
        } else if (hasMax) {
          return value <= max;
        }
      }
    }

    return true;
  }

  /**
   * Accepts any finite number, but a fractional one only when the settings allow decimals: "3.0"
   * passes either way, while "3.5" needs isDecimal. Infinity and NaN fail. Text that is not a
   * number passes only when it is empty, so the field may be cleared.
   */
  private boolean userInputValidation(Question question, String answer) {
    try {
      double value = Double.parseDouble(answer);
      if (Double.isInfinite(value) || Double.isNaN(value)) {
        return false;
      }
      /* check decimal points */
      return (question.getSettings() != null && question.getSettings().isDecimal())
          || value - Math.floor(value) == 0;

    } catch (NumberFormatException e) {
      return answer.isEmpty();
    }
  }

  private List<Rule> getRulesForQuestion(Question question) {
    return Observable.fromIterable(mCalculationHolderView.getRuleDataOperation().getCriteriaByQuestionId(question.getObjectId()))
        .distinct(Criteria::getRuleId)
        .filter(criteria -> !TextUtils.isEmpty(criteria.getRuleId()))
        .map(criteria -> mCalculationHolderView.getRuleDataOperation().getRuleByObjectId(criteria.getRuleId()))
        .toList()
        .blockingGet();
  }

  /**
   * An empty value is saved with the inactive state, the same state getAnswerTextState assumes for
   * a missing answer, so clearing the field reads as unanswered on the next bind.
   */
  @Override
  public void saveNumericalAnswer(String value, Question question) {

    String state = value.isEmpty() ? "inactive" : "active";

    mCalculationHolderView.getAnswerDataOperation()
        .updateOrCreateAnswerEntity(mCalculationHolderView.getResponseId(), question.getObjectId(),
            question.getQuestionType().getCode(), state,
            mCalculationHolderView.getGroupLabelQuestionId(),
            mCalculationHolderView.getGroupId(),
            mCalculationHolderView.getGroupLabelId(),
            mCalculationHolderView.getSessionId(),
            mCalculationHolderView.getResponseVersionNumber(),
            mCalculationHolderView.isParentList(), null,
            null, value, null, null, null, 0, null, null, null, null, false, saveAnswerIListener());
  }

  /**
   * On success it first notifies the view, then evaluates rules only if some criteria reference
   * the current question, then reruns calculations only if calculation rules reference it. These
   * lookups use the holder's current question, not the question passed to saveNumericalAnswer.
   * Failures are only logged.
   */
  private IListener<Answer> saveAnswerIListener() {

    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer newAnswer) {
        LogUtils.d(TAG, "*** FunctionName: saveAnswerIListener()\t" +
            "answer is saved: " + newAnswer.get_id());

        mCalculationHolderView.notifyAnswerSaved();

        if (mCalculationHolderView.getRuleDataOperation().getCriteriaByQuestionId(mCalculationHolderView.getCurrentQuestion().getObjectId()).size() > 0) {
          evaluateRule(mCalculationHolderView.getCurrentQuestion().getObjectId(),
              mCalculationHolderView.getCurrentQuestion().getFormId(), newAnswer);
        }

        if (mCalculationHolderView.getRuleDataOperation().findCalculationRulesByQuestionId(mCalculationHolderView.getCurrentQuestion().getObjectId()).size() > 0) {
          performCalculationComputation(mCalculationHolderView.getCurrentQuestion().getObjectId());
        }
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\t" +
            "answer save error: " + message);
      }

      @Override
      public void onFailure(int message) {
        LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\t" +
            "answer save error: " + mCalculationHolderView.getContext().getString(message));
      }
    };
  }
}
