/*
 * Decides what a date question shows and how its answer is saved or cleared, driving the view only
 * through IDateHolderView. On bind it loads the stored answer and either shows its text or marks
 * the question unanswered, then sets the display date format. A tap chooses between today's date
 * and the picker. The chosen date is saved as an active answer. A successful save notifies the
 * view, runs any calculation rules that reference the question, and clears answers of dependant
 * plugins. Clearing goes through the data layer with its own callback, which also notifies the
 * view.
 */
package com.evrilix.collect.plus.questionnaire.holder.dateHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

public class DateHolderPresenter extends QuestionHolderPresenter implements IDateHolderPresenter {

  private IDateHolderView mDateHolderView;
  private String TAG = DateHolderPresenter.class.getSimpleName();

  public DateHolderPresenter(IDateHolderView dateHolderView) {
    super(dateHolderView);
    mDateHolderView = dateHolderView;
  }

  @Override
  public void bindQuestionDefaultView(Question question) {
    super.bindQuestionDefaultView(question);
    showAllViewsDependingUponViewState(question);
  }

  private void showAllViewsDependingUponViewState(Question question) {
    Answer answer = getAnswer(question);
    // The format hint is shown for question type code 5 only.
    if (QuestionnaireUtils.getQuestionType(question) == 5) {
      mDateHolderView.showQuestionLimit(getQuestionLimitString(question));
    }

    // A stored answer that is inactive or has no text counts as unanswered, and
    // showUnansweredWarning decides whether that case shows a warning.
    String answerText = getAnswerTextState(question, answer);
    if (!answerText.isEmpty()) {
      mDateHolderView.setTextToAnswerTextView(answerText);
      mDateHolderView.applyChangesIfAnswered();
    } else {
      mDateHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
    }

    // The format is set on every bind, with an empty string when the question has none, so the
    // view always has a formatter before a date is chosen.
    if (question.getSettings() != null
      && question.getSettings().getDateFormat() != null
      && !question.getSettings()
        .getDateFormat()
        .isEmpty()) {
      mDateHolderView.setDateFormat(question.getSettings()
        .getDateFormat());
    } else {
      mDateHolderView.setDateFormat("");
    }
  }

  /**
   * Returns the question's own date format in upper case, so "dd/MM/yyyy" becomes "DD/MM/YYYY". It
   * falls back to the dd_mm_yyyy string resource when the settings or the format are null or
   * empty.
   */
  private String getQuestionLimitString(Question question) {
    String dateFormatString;
    if (question.getSettings() != null
      && question.getSettings().getDateFormat() != null
      && !question.getSettings()
        .getDateFormat()
        .isEmpty()) {
      dateFormatString = question.getSettings()
        .getDateFormat()
        .toUpperCase();
    } else {
      dateFormatString = AppUtils.getString(R.string.dd_mm_yyyy)
        .toUpperCase();
    }
    return dateFormatString;
  }

  /**
   * hasInternetConnection is not read here, and a question without settings always gets the
   * picker.
   */
  @Override
  public void onAnswerButtonClick(boolean hasInternetConnection, Question question) {
    // Questions set to use the current date skip the picker
    if (question.getSettings() != null && question.getSettings()
      .isCurrentDate()) {
      mDateHolderView.setCurrentDate();
    } else {
      mDateHolderView.showCalendar();
    }
  }

  private String getAnswerTextState(Question question, Answer answer) {
    // The state check ignores case, so "Inactive" and "INACTIVE" are hidden as well.
    if (answer == null || answer.getState()
      .equalsIgnoreCase("inactive")
      || answer.getText() == null) {
      return "";
    }
    return answer.getText();
  }

  private Answer getAnswer(Question question) {
    return getAnswerByQuery(question);
  }

  @Override
  public void saveDateTextToDatabase(String date, Question question) {
    // Saves with state "active", passing the view's display text and the ISO date together with
    // the response, group, session and version identifiers. The outcome arrives in
    // saveDateListener.
    mDateHolderView.getAnswerDataOperation()
      .updateOrCreateAnswerEntity(mDateHolderView.getResponseId(), question.getObjectId(), question.getQuestionType()
        .getCode(), "active", mDateHolderView.getGroupLabelQuestionId(), mDateHolderView.getGroupId(),
        mDateHolderView.getGroupLabelId(), mDateHolderView.getSessionId(), mDateHolderView.getResponseVersionNumber(), mDateHolderView.isParentList(), null, null, mDateHolderView
        .getmAnswerText(), date, null, null, 0, null, null, null, null, false, saveDateListener());
  }

  @Override
  public void onClearAnswerClick() {
    // Clears by question, response, group and group label ids, and the result arrives in
    // getClearAnswerCallback.
    mDateHolderView.getAnswerDataOperation()
      .clearAnswer(mDateHolderView.getCurrentQuestion()
          .getObjectId(), mDateHolderView.getResponseId(), mDateHolderView.getGroupId(),
        mDateHolderView.getGroupLabelId(), getClearAnswerCallback());
  }

  private IListener<Answer> saveDateListener() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer answer) {
        LogUtils.d(TAG, "*** FunctionName: saveDateListener(): Save successful " + answer);
        // The view is notified first. Calculation rules run only when at least one is found for
        // this question, and dependant plugin answers are cleared after them.
        mDateHolderView.notifyAnswerSaved();

        if (mDateHolderView.getRuleDataOperation()
          .findCalculationRulesByQuestionId(mDateHolderView.getCurrentQuestion()
            .getObjectId()).size() > 0) {
          performCalculationComputation(mDateHolderView.getCurrentQuestion()
            .getObjectId());
        }

        clearDependantPluginAnswer(mDateHolderView.getCurrentQuestion()
            .getFormId(),
          mDateHolderView.getCurrentQuestion()
            .getObjectId());
      }

      @Override
      public void onFailure(String error) {
        LogUtils.e(TAG, "*** FunctionName: saveDateListener(): Save ERROR: " + error);
      }

      @Override
      public void onFailure(int error) {
      }
    };
  }

  private IListener<Answer> getClearAnswerCallback() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer data) {
        LogUtils.d(TAG, "*** FunctionName:  getClearAnswerCallback():: onSuccess(): answer id: " + data
          .get_id());
        // A successful clear notifies the view in the same way as a save, but does not run
        // calculation rules or clear plugin answers.
        mDateHolderView.notifyAnswerSaved();
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + message);

      }

      @Override
      public void onFailure(int message) {
        // The integer form is a string resource id, turned into text for the log.
        LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + AppUtils
          .getString(message));
      }
    };
  }

}
