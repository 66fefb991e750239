package com.evrilix.collect.plus.questionnaire.holder.scaleHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

/**
 * It handles numerical user data and provide necessary functionality
 */
class ScaleHolderPresenter extends QuestionHolderPresenter implements IScaleHolderPresenter {
  private static final String TAG = ScaleHolderPresenter.class.getSimpleName();
  private final IScaleHolderView mScaleHolderView;

  ScaleHolderPresenter(IScaleHolderView scaleHolderView) {
    super(scaleHolderView);
    mScaleHolderView = scaleHolderView;
  }

  /**
   * Show Question, AnswerTextView and AnswerButton / Flag according to answer value
   *
   * @param question object
   */
  @Override
  public void bindQuestionDefaultView(Question question) {
    super.bindQuestionDefaultView(question);
    showAllViewsDependingUponViewState(question);
  }

  /**
   * Fetch info from answer db to update views
   *
   * @param question object
   */
  private void showAllViewsDependingUponViewState(Question question) {
    Answer answer = getAnswer(question);
    // The first bind creates an inactive row with empty text. Its success callback re-runs this
    // method, which then finds the row, so this happens only once.
    if (answer == null) {
      mScaleHolderView.getAnswerDataOperation().updateOrCreateAnswerEntity(
          mScaleHolderView.getResponseId(),
          question.getObjectId(),
          question.getQuestionType().getCode(),
          "inactive",
          mScaleHolderView.getGroupLabelQuestionId(),
          mScaleHolderView.getGroupId(),
          mScaleHolderView.getGroupLabelId(),
          mScaleHolderView.getSessionId(),
          mScaleHolderView.getResponseVersionNumber(),
          mScaleHolderView.isParentList(),
          null,
          null,
          "",
          null, null, null, 0, null, null, null, null, false, saveAnswerIListener());
    }

    // A missing answer or state counts as inactive.
    final String answerState = getAnswerTextState(question, answer);

    // 17 is the scale question type
    if (QuestionnaireUtils.getQuestionType(question) == 17) {
      // Must run before the answer is applied: it stores the minValue the seek bar position is
      // computed from.
      mScaleHolderView.showQuestionLimit(getQuestionLimitString(question));
    }

    // deciding color for warnings
    boolean showUnansweredWarning = showUnansweredWarning(question, answer);

    // This answer is already entered
    if (answerState.equalsIgnoreCase("active")) {
      if (answer != null && answer.getNumber() != null) {
        // Baseline is the answer's text, the same value the field shows.
        mScaleHolderView.setAnswerText(getAnswerText(question, answer));
      }

      String answerText = getAnswerText(question, answer);

      mScaleHolderView.applyChangesIfAnswered(answerText);
    } else {
      // An empty baseline makes any non-empty typed value count as a change.
      mScaleHolderView.setAnswerText("");
      mScaleHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning);
    }
  }

  @Override
  public String getQuestionLimitString(Question question) {
    // With neither limit set, labels become "0" and "100" and "" is returned. With one limit, only
    // the label text is returned and the constraints are left unchanged. With both, labels,
    // constraints and the range text are set.
    if (question.getSettings() != null) {
      String maxLimit = "";
      String minLimit = "";

      if (question.getSettings().getMaxLimit() != null && !question.getSettings().getMaxLimit().isEmpty()) {
        maxLimit = question.getSettings().getMaxLimit();
      }
      if (question.getSettings().getMinLimit() != null && !question.getSettings().getMinLimit().isEmpty()) {
        minLimit = question.getSettings().getMinLimit();
      }

      // A stored step of 0 falls back to 1, which keeps the seek bar's step division defined.
      int stepSize = 1;
      if (question.getSettings().getStepSize() != 0) {
        stepSize = question.getSettings().getStepSize();
      }

      if (maxLimit.isEmpty() && !minLimit.isEmpty()) {
        return mScaleHolderView.getContext().getString(R.string.gte_x, minLimit);
      }
      if (minLimit.isEmpty() && !maxLimit.isEmpty()) {
        return mScaleHolderView.getContext().getString(R.string.lte_x, maxLimit);
      }

      mScaleHolderView.setMinLimitSeekBarTextView(minLimit.isEmpty() ? "0" : minLimit);
      mScaleHolderView.setMaxLimitSeekBarTextView(maxLimit.isEmpty() ? "100" : maxLimit);
      if (!minLimit.isEmpty() || !maxLimit.isEmpty()) {
        int minLimitInt = 0;
        int maxLimitInt = 100;

        // Parsing stops at the first failure, so values parsed before it are kept; e.g. min "5",
        // max "x" gives 5..100. Decimal limits such as "2.5" also fail here.
        try {
          minLimitInt = Integer.valueOf(minLimit);
          maxLimitInt = Integer.valueOf(maxLimit);
        } catch (Exception e) {
          LogUtils.e(TAG, "*** FunctionName: getQuestionLimitString: error parsing min, max limit", e);
        }

        mScaleHolderView.setScaleConstraints(minLimitInt, maxLimitInt, stepSize);
        return mScaleHolderView.getContext().getString(R.string.between_x_y, minLimit, maxLimit);
      }
    }
    return "";
  }

  private String getAnswerText(Question question, Answer answer) {
    if (answer != null && answer.getText() != null) {
      return answer.getText();
    } else {
      return "";
    }
  }

  private String getAnswerTextState(Question question, Answer answer) {
    String answerState = "inactive";
    if (answer != null && answer.getState() != null) {
      answerState = answer.getState();
    }
    return answerState;
  }

  private Answer getAnswer(Question question) {
    Answer answer;
    answer = getAnswerByQuery(question);
    return answer;
  }

  @Override
  public void onAnswerButtonClick() {
    // "not required for this presenter"
  }

  /**
   * True only when the input is a valid number (or empty) and lies within the limits.
   */
  @Override
  public boolean onOKButtonClick(Question question, String answerText) {
    // if user input is not according to number format, then show error message
    if (!userInputValidation(question, answerText)) {
      mScaleHolderView.showErrorMessage(R.string.numerical_user_input_error);
      return false;
    } else if (!scaleLimitValidation(question.getSettings(), answerText)) {
      // if question min, max limit are not validated, show error message
      mScaleHolderView.showErrorMessage(R.string.numerical_user_input_error);
      return false;

    } else {
      return true;
    }
  }

  /**
   * Validates the specified user input in accordance with the current question.
   *
   * @param settings the current question's settings object.
   * @param userInput the raw user input as a String.
   */
  private boolean scaleLimitValidation(Settings settings, String userInput) {
    // Empty input passes. With neither limit set 0..100 applies; with one set the other side is
    // unbounded. Both bounds are inclusive. Unparsable input is compared as 0.
    if (!userInput.isEmpty()) {
      double minLimit = 0;

      double maxLimit = 100;

      if (settings != null && (hasLimit(settings.getMinLimit()) || hasLimit(settings.getMaxLimit()))) {
        if (hasLimit(settings.getMinLimit())) {
          try {
            minLimit = Double.parseDouble(settings.getMinLimit());
          } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
          }
        } else {
          minLimit = Double.NEGATIVE_INFINITY;
        }
        if (hasLimit(settings.getMaxLimit())) {
          try {
            maxLimit = Double.parseDouble(settings.getMaxLimit());
          } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
          }
        } else {
          maxLimit = Double.POSITIVE_INFINITY;
        }
      }

      double inputNumber = 0;
      try {
        inputNumber = Double.parseDouble(userInput);
      } catch (Exception e) {
        LogUtils.e(TAG, "*** FunctionName: " + e.toString());
      }

      return (minLimit <= inputNumber) && (inputNumber <= maxLimit);
    } else {
      return true;
    }
  }

  private static boolean hasLimit(String limit) {
    return limit != null && !limit.isEmpty();
  }

  /**
   * Does user input validation for numerical. Ensures data only remains valid real-number values
   *
   * @param question the current question.
   * @param userInput the raw user input as a String.
   */
  private boolean userInputValidation(Question question, String userInput) {
    try {
      double doubleInput = Double.parseDouble(userInput);

      // Double.parseDouble accepts "NaN" and "Infinity", so they are rejected explicitly.
      if (Double.isInfinite(doubleInput) || Double.isNaN(doubleInput)) {
        return false;
      }

      // Fractional part; e.g. 3.5 gives 0.5 and is rejected unless decimals are allowed, while -2
      // gives 0.
      double fraction = doubleInput - Math.floor(doubleInput);

      // data to be saved is integer and not decimal, when isDecimal returns false
      return (question.getSettings() != null && question.getSettings().isDecimal()) || fraction == 0;
    } catch (NumberFormatException e) {
      // let's check if its the case of empty string. If empty string then return true.
      return userInput.isEmpty();
    }
  }

  @Override
  public void saveNumericalAnswer(String answer, Question question) {
    LogUtils.d(TAG, "*** FunctionName: saveNumericalAnswer(): survey id: " + question.getFormId() +
        " question id: " + question.getObjectId() + " tabular column id: " + mScaleHolderView.getGroupLabelQuestionId() +
        " numerical answer: " + answer);
    String answerState = "active";
    // An empty answer is saved as inactive, which clears the answered state.
    if (answer.isEmpty()) {
      answerState = "inactive";
    }
    mScaleHolderView.getAnswerDataOperation().updateOrCreateAnswerEntity(
        mScaleHolderView.getResponseId(),
        question.getObjectId(),
        question.getQuestionType().getCode(),
        answerState,
        mScaleHolderView.getGroupLabelQuestionId(),
        mScaleHolderView.getGroupId(),
        mScaleHolderView.getGroupLabelId(),
        mScaleHolderView.getSessionId(),
        mScaleHolderView.getResponseVersionNumber(),
        mScaleHolderView.isParentList(),
        null, null,
        answer, null, null, null, 0,
        null, null, null, null, false,
        saveAnswerIListener());
  }

  /**
   * On success the views are reloaded from the database and dependent plugin answers are cleared
   * for the holder's current question. Failures only log.
   */
  private IListener<Answer> saveAnswerIListener() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer answer) {
        LogUtils.d(TAG, "*** FunctionName: saveAnswerIListener()\tanswer is saved: " + answer.get_id());
        showAllViewsDependingUponViewState(mScaleHolderView.getCurrentQuestion());
        clearDependantPluginAnswer(mScaleHolderView.getCurrentQuestion().getFormId(), mScaleHolderView.getCurrentQuestion().getObjectId());
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\tanswer save error: " + message);
      }

      @Override
      public void onFailure(int messageId) {
        LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\tanswer save error: " +
            AppUtils.getString(messageId));
      }
    };
  }
}
