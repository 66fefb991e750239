package com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder;

import android.text.InputFilter;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

/*
This presenter is supposed to perform all processing inside SubjectiveHolder.
It performs the following tasks:
1. Displays all views inside SubjectiveHolder.
2. Implement the operations related to text entered into EditText.
 */
public class SubjectiveHolderPresenter extends QuestionHolderPresenter implements ISubjectiveHolderPresenter {
  private final String TAG = SubjectiveHolderPresenter.class.getSimpleName();
  private final ISubjectiveHolderView mSubjectiveHolderView;

  public SubjectiveHolderPresenter(ISubjectiveHolderView subjectiveHolderView) {
    super(subjectiveHolderView);
    mSubjectiveHolderView = subjectiveHolderView;
  }

  @Override
  public void bindQuestionDefaultView(Question question) {
    super.bindQuestionDefaultView(question);
    showAllViewsDependingUponViewState(question);
  }

  /*
    Provides processing and displays the corresponding views.
    It would check for the answer saved in database and then update view accordingly.
   */
  private void showAllViewsDependingUponViewState(Question question) {
    // Runs on every bind, so a recycled EditText gets the listener again.
    mSubjectiveHolderView.attachDoneAction();
    setEditTextLimit(question);
    String questionLimit = getQuestionLimit(question);
    // Only type 0 shows the limit text.
    if (QuestionnaireUtils.getQuestionType(question) == 0 && !questionLimit.isEmpty()) {
      mSubjectiveHolderView.showQuestionLimit(questionLimit);
    }

    Answer answer = getAnswer(question);
    // Falls back to "txt" when the type code is missing and reports it, so the placeholder answer
    // still carries a type code.
    String code = "txt";
    if (question.getQuestionType() != null && question.getQuestionType().getCode() != null && !question.getQuestionType().getCode().isEmpty()) {
      code = question.getQuestionType().getCode();
    } else {
      LogUtils.sendCrashlyticsLogError(new Exception("Question type code is null or not available. Form id : " + question.getFormId()));
    }
    // The first bind of a question creates an empty inactive answer record; the local answer stays
    // null, so this bind still renders the empty state.
    if (answer == null) {
      mSubjectiveHolderView.getAnswerDataOperation().updateOrCreateAnswerEntity(mSubjectiveHolderView.getResponseId(), question.getObjectId(),
              code, "inactive", mSubjectiveHolderView.getGroupLabelQuestionId(),
              mSubjectiveHolderView.getGroupId(), mSubjectiveHolderView.getGroupLabelId(),
              mSubjectiveHolderView.getSessionId(), mSubjectiveHolderView.getResponseVersionNumber(), mSubjectiveHolderView.isParentList(), null, null,
              "", null, null, null, 0, null, null, null, null, false, saveAnswerIListener());
    }
    // A null answer or a null state counts as inactive and ends in the empty branch below.
    String answerState = getAnswerTextState(answer);
    mSubjectiveHolderView.setAnswerText(getAnswerText(answer));

    boolean showUnansweredWarning = showUnansweredWarning(question, answer);

    // States are matched case-insensitively; any state other than active or inprocess clears the
    // field.
    if (answerState.equalsIgnoreCase("active")) {
      mSubjectiveHolderView.applyChangesIfAnswered(getAnswerText(answer));
    } else if (answerState.equalsIgnoreCase("inprocess")) {
      mSubjectiveHolderView.applyChangesIfInProcess(false, getAnswerText(answer), showUnansweredWarning);
    } else {
      mSubjectiveHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning);
    }
  }

  /*
  Sets maximum limit to the number of characters inside EditText
   */
  private void setEditTextLimit(Question question) {
    // Example: maxLimit "200" installs a 200-character LengthFilter and replaces all existing
    // filters on the EditText.
    if (question.getSettings() != null && question.getSettings().getMaxLimit() != null
            && !question.getSettings().getMaxLimit().isEmpty()) {
      try {
        int maxLength = Integer.parseInt(question.getSettings().getMaxLimit());
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        mSubjectiveHolderView.getSubjectiveEdittext().setFilters(filterArray);
      } catch (Exception e) {
        LogUtils.e(TAG, "*** FunctionName: setEditTextLimit():" + e.toString());
        LogUtils.sendCrashlyticsLogError(e);
      }
    }
  }

  private String getQuestionLimit(Question question) {
    // Example: maxLimit "200" gives "200 " followed by the characters-allowed string.
    return (question.getSettings() != null && question.getSettings().getMaxLimit() != null
            && !question.getSettings().getMaxLimit().isEmpty()) ? question.getSettings().getMaxLimit().concat(" " + AppUtils.getString(R.string.characters_allowed))
            : AppUtils.getString(R.string.no_character_limit);
  }

  //  Checks if answer length exceeds Maximum limit
  private boolean checkHigherLimitForQuestion(int currentLength, Question question) {
    boolean shouldSaveAnswer = true;
    Settings settings = question.getSettings();
    if (settings != null && question.getSettings().getMaxLimit() != null && !question.getSettings().getMaxLimit().isEmpty()) {
      // The limit is compared as a double; with "200", 201 characters is rejected. A missing or
      // empty limit always allows saving.
      if (currentLength > Double.parseDouble(question.getSettings().getMaxLimit())) {
        shouldSaveAnswer = false;
      }
    }
    return shouldSaveAnswer;
  }

  /*
  Returns state of the answer corresponding to a question.
   */
  private String getAnswerTextState(Answer answer) {
    return (answer != null && answer.getState() != null) ? answer.getState() : "inactive";
  }

  /*
  Returns answer text from Answer.
   */
  private String getAnswerText(Answer answer) {
    return (answer != null && answer.getText() != null) ? answer.getText() : "";
  }

  /*
  Provides answer corresponding to a question.
   */
  private Answer getAnswer(Question question) {
    return getAnswerByQuery(question);
  }

  /*
  Saves the answer if its length does not exceed the maximum limit of the question.
   */
  protected void saveAnswer(String newAnswerText, Question question) {
    // Text over the limit is dropped with no save and no error shown.
    if (checkHigherLimitForQuestion(newAnswerText.length(), question)) {
      saveSubjectiveAnswer(newAnswerText, question);
    }
  }

  /*
  Saves answer. State of the answer depends upon the answer text provided as input.
   */
  private void saveSubjectiveAnswer(String answerText, Question question) {
    // Empty text saves as inactive, so clearing the field marks the question unanswered.
    String answerState = answerText.isEmpty() ? "inactive" : "active";
    mSubjectiveHolderView.getAnswerDataOperation().updateOrCreateAnswerEntity(mSubjectiveHolderView.getResponseId(),
            question.getObjectId(), question.getQuestionType() != null ? question.getQuestionType().getCode() : "txt", answerState, mSubjectiveHolderView.getGroupLabelQuestionId(),
            mSubjectiveHolderView.getGroupId(), mSubjectiveHolderView.getGroupLabelId(),
            mSubjectiveHolderView.getSessionId(), mSubjectiveHolderView.getResponseVersionNumber(), mSubjectiveHolderView.isParentList(), null, null,
            answerText, null, null, null, 0, null, null, null, null, false, saveAnswerIListener());
  }

  // Listener for saving answer in database.
  private IListener<Answer> saveAnswerIListener() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer answer) {
        LogUtils.d(TAG, "*** FunctionName: saveAnswerIListener()\tanswer is saved: " + answer.get_id());
        evaluateRulesAfterSave(answer);
        mSubjectiveHolderView.setAnswerText(getAnswerText(answer));
        // Every successful save also clears dependant plugin answers for this question's form and
        // object id.
        clearDependantPluginAnswer(mSubjectiveHolderView.getCurrentQuestion().getFormId(), mSubjectiveHolderView.getCurrentQuestion().getObjectId());
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\tanswer save error: " + message);
      }

      @Override
      public void onFailure(int stringId) {
        LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\tanswer save error: " + AppUtils.getString(stringId));
      }
    };
  }

  // Dynamic limits and rules are re-evaluated only when a criterion references this question, and
  // calculations run only when it feeds one, as the numerical holder does. Called before the saved
  // text is cached: a save that leaves the text as it was (the empty answer a bind saves) changes
  // nothing, and re-evaluating would rebind the list and so save again.
  private void evaluateRulesAfterSave(Answer answer) {
    if (mSubjectiveHolderView.getAnswerText().equals(getAnswerText(answer))) {
      return;
    }
    Question question = mSubjectiveHolderView.getCurrentQuestion();
    if (mSubjectiveHolderView.getRuleDataOperation().getCriteriaByQuestionId(question.getObjectId()).size() > 0) {
      evaluateDynamicLimitRules(mSubjectiveHolderView.getResponseId(), question.getObjectId(), question.getGroupId(), mSubjectiveHolderView.getGroupLabelId());
      evaluateRule(question.getObjectId(), question.getFormId(), answer);
    }
    if (mSubjectiveHolderView.getRuleDataOperation().findCalculationRulesByQuestionId(question.getObjectId()).size() > 0) {
      performCalculationComputation(question.getObjectId());
    }
  }

  /**
   * Unlike saveAnswerIListener, this caches the answer's raw text, which may be null, and clears
   * no dependant answers.
   */
  protected IListener<Answer> saveAnswerWithStateInProcessIListener() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer answer) {
        evaluateRulesAfterSave(answer);
        mSubjectiveHolderView.setAnswerText(answer.getText());
        LogUtils.d(TAG, "*** FunctionName: saveAnswerWithStateInProcessIListener()\tanswer is saved: " + answer.get_id());
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: saveAnswerWithStateInProcessIListener()\tanswer save error: " + message);
      }

      @Override
      public void onFailure(int stringResId) {
        LogUtils.e(TAG, "*** FunctionName: saveAnswerWithStateInProcessIListener()\tanswer save error: " + AppUtils.getString(stringResId));
      }
    };
  }
}
