/*
 * Loads, validates and saves the answer for one rating question and redraws its holder from the
 * stored answer. Binding reads the stored answer and shows it when its state is "active", or shows
 * the empty state with an unanswered warning. A rating from the bar goes through onRatingSelect,
 * and typed text goes through onOKButtonClick, which checks the format and limits, then checks
 * dependent groups before saving. Every save writes through the view's answer data operation. Its
 * success listener reads the answer back, redraws the holder and clears dependent plugin answers,
 * so the view always reflects what was stored.
 */
package com.evrilix.collect.plus.questionnaire.holder.ratingHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;

class RatingHolderPresenter extends QuestionHolderPresenter implements IRatingHolderPresenter {
  private static final String TAG = RatingHolderPresenter.class.getSimpleName();
  private final IRatingHolderView mRatingHolderView;

  RatingHolderPresenter(IRatingHolderView ratingHolderView) {
    super(ratingHolderView);
    mRatingHolderView = ratingHolderView;
  }

  @Override
  public void bindQuestionDefaultView(Question currentQuestion) {
    super.bindQuestionDefaultView(currentQuestion);
    showAllViewsDependingUponViewState(currentQuestion);
  }

  private void showAllViewsDependingUponViewState(Question currentQuestion) {
    Answer answer = getAnswer(currentQuestion);
    String answerTextState = getAnswerTextState(currentQuestion, answer);
    // The limit hint is shown only for questions whose type code is 4; other types skip it.
    if (QuestionnaireUtils.getQuestionType(currentQuestion) == 4) {
      mRatingHolderView.showQuestionLimit(getQuestionLimitString(currentQuestion));
    }

    // Computed before the state check, so the unanswered warning is decided whether or not an
    // answer exists.
    boolean checkMandatoryValidate = showUnansweredWarning(currentQuestion, answer);

    if (answerTextState.equalsIgnoreCase("active")) {
      // An active answer is assumed to carry a number; the bar takes that number and the text view
      // takes the stored text.
      mRatingHolderView.setRating(answer.getNumber().floatValue());
      mRatingHolderView.applyChangesIfAnswered(getAnswerText(currentQuestion, answer));

    } else {
      mRatingHolderView.applyChangesIfAnswerTextIsEmpty(checkMandatoryValidate);
    }
  }

  @Override
  public String getQuestionLimitString(Question currentQuestion) {
    String minLimit = "";
    String maxLimit = "";
    if (currentQuestion.getSettings() == null) {
      return "";
    }
    if (currentQuestion.getSettings().getMaxLimit() != null && !currentQuestion.getSettings()
        .getMaxLimit()
        .isEmpty()) {
      maxLimit = currentQuestion.getSettings().getMaxLimit();
    }

    if (currentQuestion.getSettings().getMinLimit() != null && !currentQuestion.getSettings()
        .getMinLimit()
        .isEmpty()) {
      minLimit = currentQuestion.getSettings().getMinLimit();
    }
    boolean isDigitValidationRequire = currentQuestion.getSettings().isDigitValidation();

    if (maxLimit.isEmpty() && !minLimit.isEmpty()) {
      return mRatingHolderView.getContext()
          .getString(isDigitValidationRequire ? R.string.gte_x_digits : R.string.gte_x, minLimit);
    }

    if (minLimit.isEmpty() && !maxLimit.isEmpty()) {
      return mRatingHolderView.getContext()
          .getString(isDigitValidationRequire ? R.string.lte_x_digits : R.string.lte_x, maxLimit);
    }

    if (minLimit.isEmpty() && maxLimit.isEmpty()) {
      return "";
    }
    if (isDigitValidationRequire) {
      if (minLimit.equalsIgnoreCase(maxLimit)) {
        return mRatingHolderView.getContext().getString(R.string.x_digits, maxLimit);
      }
      return mRatingHolderView.getContext()
          .getString(R.string.between_x_y_digits, minLimit, maxLimit);
    }
    return mRatingHolderView.getContext()
        .getString(R.string.between_x_y, minLimit, maxLimit);
  }

  private String getAnswerText(Question currentQuestion, Answer answer) {
    if (answer != null && answer.getText() != null) {
      return answer.getText();
    }
    return "";
  }

  private String getAnswerTextState(Question currentQuestion, Answer answer) {
    if (answer != null && answer.getState() != null) {
      return answer.getState();
    }
    // A missing answer or missing state counts as inactive, so the empty view is shown.
    return "inactive";
  }

  private Answer getAnswer(Question currentQuestion) {
    return getAnswerByQuery(currentQuestion);
  }

  @Override
  public boolean onOKButtonClick(Question currentQuestion, String answerText) {
    if (!userInputValidation(currentQuestion, answerText)) {
      mRatingHolderView.showErrorMessage(R.string.numerical_user_input_error);
      return false;
    }

    if (!numericalLimitValidation(currentQuestion.getSettings(), answerText)) {
      mRatingHolderView.showErrorMessage(R.string.numerical_user_input_error);
      return false;
    }

    checkIfGroupWillBeAffected(answerText, currentQuestion);
    return true;
  }

  @Override
  public void onRatingSelect(String rating, Question mQuestion) {
    // -1 marks a failed parse, since Double.valueOf throws on empty text such as the "" the holder
    // sends for a 0 rating.
    double number = -1;
    try {
      number = Double.valueOf(rating);
      // For non-decimal questions the fraction is dropped, so "3.0" is saved as "3".
      if (mQuestion.getSettings() != null && !mQuestion.getSettings().isDecimal()) {
        rating = String.valueOf((int) number);
      }
    } catch (Exception e) {
      LogUtils.sendCrashlyticsLogError(e);
    }

    if (number != -1) {
      saveNumericalAnswer(rating, mQuestion);
    } else {
      saveNumericalAnswer("", mQuestion);
    }
  }

  @Override
  public void onAnswerButtonClick() {

  }

  private boolean numericalLimitValidation(Settings settings, String answerText) {
    // Empty text passes, so clearing an answer is never blocked by limits.
    if (answerText.isEmpty()) {
      return true;
    }
    double minLimit = 0;
    double maxLimit = 0;
    boolean hasMinLimit = false;
    boolean hasMaxLimit = false;
    boolean isDigitValidationRequire = false;
    if (settings != null) {
      if (settings.getMinLimit() != null && !settings.getMinLimit().isEmpty()) {
        hasMinLimit = true;

        try {
          // A limit that fails to parse still counts as present and is compared as 0.
          minLimit = Double.parseDouble(settings.getMinLimit());
        } catch (Exception crashlyticsLogError) {
          LogUtils.sendCrashlyticsLogError(crashlyticsLogError);
        }
      }
      if (settings.getMaxLimit() != null && !settings.getMaxLimit().isEmpty()) {
        hasMaxLimit = true;
        try {
          maxLimit = Double.parseDouble(settings.getMaxLimit());
        } catch (Exception crashlyticsLogError) {
          LogUtils.sendCrashlyticsLogError(crashlyticsLogError);
        }
      }
      isDigitValidationRequire = settings.isDigitValidation();
    }
    double django = 0;
    try {
      // An answer that fails to parse is compared as 0 in value mode.
      django = Double.parseDouble(answerText);
    } catch (Exception e) {
      LogUtils.e(TAG, "*** FunctionName: " + e.toString());
    }
    // With digit validation the limits bound the text length rather than the value; for example,
    // "1234" with min 3 and max 5 passes because its length is 4.
    if (isDigitValidationRequire) {
      if (hasMinLimit && hasMaxLimit) {
        return minLimit <= answerText.length() && answerText.length() <= maxLimit;
      }
      if (hasMinLimit) {
        return minLimit <= answerText.length();
      }
      if (hasMaxLimit) {
        return answerText.length() <= maxLimit;
      }
    } else {
      if (hasMinLimit && hasMaxLimit) {
        return minLimit <= django && django <= maxLimit;
      }
      if (hasMinLimit) {
        return minLimit <= django;
      }
      if (hasMaxLimit) {
        return django <= maxLimit;
      }
    }
    return true;
  }

  private boolean userInputValidation(Question currentQuestion, String answerText) {
    // Rejects infinite and NaN values; for example, "2.5" on a non-decimal question fails because
    // 2.5 minus floor 2 leaves 0.5. Empty text throws NumberFormatException and is accepted as a
    // clear.
    try {
      double answerDouble = Double.parseDouble(answerText);
      if (Double.isInfinite(answerDouble) || Double.isNaN(answerDouble)) {
        return false;
      }

      return currentQuestion.getSettings().isDecimal()
          || (answerDouble - Math.floor(answerDouble)) == 0;
    } catch (NumberFormatException ex) {
      if (answerText.isEmpty()) {
        return true;
      }
      return false;
    }
  }

  /**
   * For each action whose operand source is this question, counts the true actions in that
   * action's target group for the current response. If any count exceeds the new number, the save
   * waits for the user's confirmation in the dialog. For example, answer 2 with 3 true actions
   * opens the dialog.
   */
  private void checkIfGroupWillBeAffected(String answerText, Question currentQuestion) {
    if (!answerText.isEmpty()) {
      RealmResults<Action> actionEntityRealmResults =
          mRatingHolderView.getRuleDataOperation()
              .getActionsByOperandSourceId(
                  currentQuestion.getObjectId());
      int ruleCount = actionEntityRealmResults.size();
      double answerNumber = 0;
      try {
        answerNumber = Double.parseDouble(answerText);
      } catch (Exception e) {
        LogUtils.e(TAG, "*** FunctionName: " + e.toString());
        saveNumericalAnswer("", currentQuestion);
      }
      if (ruleCount > 0) {
        for (int i = 0; i < ruleCount; i++) {
          if (mRatingHolderView.getGroupDataOperation()
              .getActionsByGroupIdWhichAreTrue(actionEntityRealmResults.get(i).getTargetId(),
                  mRatingHolderView.getResponseId())
              .size() > answerNumber) {
            mRatingHolderView.showDialogWhenValueIsChanged(answerText);
            return;
          }
        }
      }
    }
    saveNumericalAnswer(answerText, currentQuestion);
  }

  @Override
  public void saveNumericalAnswer(String answerText, Question currentQuestion) {
    LogUtils.d(TAG, "*** FunctionName: saveNumericalAnswer(): survey id: "
        + currentQuestion.getFormId()
        + " question id: "
        + currentQuestion.getObjectId()
        + " tabular column id: "
        + mRatingHolderView.getGroupLabelQuestionId()
        + " numerical answer: "
        + answerText);

    String state = "active";
    if (answerText.isEmpty()) {
      state = "inactive";
    }
    mRatingHolderView.getAnswerDataOperation()
        .updateOrCreateAnswerEntity(
            mRatingHolderView.getResponseId(),
            currentQuestion.getObjectId(),
            currentQuestion.getQuestionType().getCode(),
            state,
            mRatingHolderView.getGroupLabelQuestionId(),
            mRatingHolderView.getGroupId(),
            mRatingHolderView.getGroupLabelId(),
            mRatingHolderView.getSessionId(),
            mRatingHolderView.getResponseVersionNumber(),
            mRatingHolderView.isParentList(), null, null,
            answerText, null, null, null, 0, null, null,
            null, null, false, saveAnswerIListener());
  }

  /**
   * On success the holder is redrawn from the stored answer, not from the text that was passed in,
   * and dependent plugin answers for the question are cleared. Failures are only logged, so the
   * view keeps showing whatever it had before.
   */
  private IListener<Answer> saveAnswerIListener() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer answer) {
        LogUtils.d(TAG, "*** FunctionName: " + "saveAnswerIListener()"
            + "\tanswer is saved: "
            + answer.get_id());
        showAllViewsDependingUponViewState(mRatingHolderView.getCurrentQuestion());
        clearDependantPluginAnswer(
            mRatingHolderView.getCurrentQuestion().getFormId(),
            mRatingHolderView.getCurrentQuestion().getObjectId());
      }

      @Override
      public void onFailure(String failMessage) {
        LogUtils.e(TAG, "*** FunctionName: " + "saveAnswerIListener()"
            + "\tanswer save error: "
            + failMessage);
      }

      @Override
      public void onFailure(int resIdFailMessage) {
        LogUtils.e(TAG, "*** FunctionName: " + "saveAnswerIListener()"
            + "\tanswer save error: "
            + AppUtils.getString(resIdFailMessage));
      }
    };
  }
}
