/*
 * Presenter for time questions. On bind it shows the saved answer text, or the unanswered state
 * when there is none. For type code 6 it also shows a format label. A tap either opens the time
 * picker or, when the question settings ask for the current time, uses the time now. Each time is
 * formatted as "HH:mm" and converted to 12-hour form unless the settings select 24 hours. That
 * display text is stored on the view, and the display text and an ISO time are then saved as an
 * active answer. Successful saves and clears notify the view and clear answers of dependent
 * plugins for the same form question.
 */
package com.evrilix.collect.plus.questionnaire.holder.timeHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import java.text.ParseException;
import java.util.Date;

public class TimeHolderPresenter extends QuestionHolderPresenter implements
    ITimeHolderPresenter {

  private final String TAG = TimeHolderPresenter.class.getSimpleName();
  private ITimeHolderView mTimeHolderView;

  public TimeHolderPresenter(ITimeHolderView questionHolderView) {
    super(questionHolderView);
    mTimeHolderView = questionHolderView;
  }

  @Override
  public void bindQuestionDefaultView(Question question) {
    super.bindQuestionDefaultView(question);
    showAllViewsDependingUponViewState(question);
  }

  private void showAllViewsDependingUponViewState(Question question) {
    Answer answer = getAnswer(question);
    // The format label appears only for question type code 6.
    if (QuestionnaireUtils.getQuestionType(question) == 6) {
      mTimeHolderView.showQuestionLimit(getQuestionLimitString(question));
    }
    String answerTextState = getAnswerTextState(question, answer);
    if (!answerTextState.isEmpty()) {
      mTimeHolderView.setTextToAnswerTextView(answerTextState);
      mTimeHolderView.applyChangesIfAnswered();
    } else {
      // An answer that is missing, inactive or without text counts as empty; showUnansweredWarning
      // decides whether the warning is shown.
      mTimeHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
    }
  }

  @Override
  public void onAnswerButtonClick(boolean shouldShowDialogFragment, Question currentQuestion) {
    // The current-time setting skips the picker completely, and null settings fall through to the
    // picker.
    if (currentQuestion.getSettings() != null && currentQuestion.getSettings().isCurrentTime()) {
      mTimeHolderView.setCurrentTime();
      return;
    }
    mTimeHolderView.showTimePicker(is24HourView(currentQuestion));
  }

  /**
   * Only a non-empty format other than "12" (compared ignoring case) selects 24 hours. Example:
   * "24" gives true, "12" gives false, and null settings or a null or empty format give false.
   */
  private boolean is24HourView(Question currentQuestion) {
    boolean is24HourView = false;
    if (currentQuestion.getSettings() != null) {
      if (currentQuestion.getSettings().getTimeFormat() != null &&
          !currentQuestion.getSettings().getTimeFormat().isEmpty()) {
        is24HourView = !currentQuestion.getSettings().getTimeFormat().equalsIgnoreCase("12");
      }
    }
    return is24HourView;
  }

  /**
   * A non-empty format is shown as itself followed by the hour string, for example "24" plus the
   * hr resource. Otherwise the upper-cased twelve-hour resource text is used, even where
   * is24HourView would be false for the same reason.
   */
  private String getQuestionLimitString(Question currentQuestion) {
    if(currentQuestion.getSettings() != null) {
      if(currentQuestion.getSettings().getTimeFormat() != null &&
          !currentQuestion.getSettings().getTimeFormat().isEmpty()) {
        return currentQuestion.getSettings().getTimeFormat() + " " + AppUtils.getString(R.string.hr);
      }
    }
    return AppUtils.getString(R.string.twelve_hour_format).toUpperCase();
  }

  @Override
  public void getTimeInRequiredFormat(int hourOfDay, int minute, Question question) {
    LogUtils.d(TAG, "*** FunctionName: getTimeInRequiredFormat(): " + hourOfDay + " : " + minute);
    // Starts from now and replaces only hour and minute, so the saved ISO value keeps today's date
    // and the current seconds.
    Date date = new Date();
    date.setHours(hourOfDay);
    date.setMinutes(minute);

    String strMinute = String.valueOf(minute);
    String strHour = String.valueOf(hourOfDay);

    // Both parts are zero-padded to two digits: hour 9 and minute 5 give "09:05", and hour 13 and
    // minute 30 give "13:30".
    strMinute = (minute < 10) ? "0" + strMinute : strMinute;
    strHour = (hourOfDay < 10) ? "0" + strHour : strHour;

    String strTime = strHour + ":" + strMinute;
    if (is24HourView(question)) {
      mTimeHolderView.setmAnswerText(strTime);
    } else {
      try {
        // When the conversion throws ParseException, only a log entry is written and the view's
        // display text keeps its earlier value.
        mTimeHolderView.setmAnswerText(TimeUtils.convert24hto12h(strTime));
      } catch (ParseException e) {
        LogUtils.e(TAG,
            "*** FunctionName: getTimeInRequiredFormat(): parse exception:  " + e.toString());
      }
    }
    // Runs whether or not the display text was updated.
    saveTimeTextToDatabase(TimeUtils.getISOTimeAnswer(date), question);
  }

  /**
   * Returns the saved text whatever the answer's state, or "" when there is no answer or no text.
   */
  private String getAnswerTextState(Question question) {
    Answer savedAnswer = getAnswerByQuery(question);
    if (savedAnswer != null && savedAnswer.getText() != null) {
      return savedAnswer.getText();
    }
    return "";
  }

  private String getAnswerTextState(Question question, Answer answer) {
    // Answers whose state is "inactive", in any letter case, are shown as empty.
    if (answer != null && !answer.getState().equalsIgnoreCase("inactive") &&
        answer.getText() != null) {
      return answer.getText();
    }
    return "";
  }

  private Answer getAnswer(Question question) {
    return getAnswerByQuery(question);
  }

  @Override
  public void saveTimeTextToDatabase(String timeText, Question question) {
    LogUtils.d(TAG, "*** FunctionName:  saveTimeTextToDatabase(): " + timeText);
    // Saves as state "active". The view's display text, set just before by
    // getTimeInRequiredFormat, goes in the text slot, and timeText goes in a separate slot.
    // Outcomes arrive through saveDateListener.
    mTimeHolderView.getAnswerDataOperation()
        .updateOrCreateAnswerEntity(mTimeHolderView.getResponseId(),
            question.getObjectId(), question.getQuestionType().getCode(),
            "active", mTimeHolderView.getGroupLabelQuestionId(),
            mTimeHolderView.getGroupId(), mTimeHolderView.getGroupLabelId(),
            mTimeHolderView.getSessionId(), mTimeHolderView.getResponseVersionNumber(),
            mTimeHolderView.isParentList(), null, null, mTimeHolderView.getAnswerText(), null,
            timeText, null, 0, null, null, null, null, false, saveDateListener());
  }

  @Override
  public void onClearAnswerClick() {
    // Clears by question id, response, group and group label; the outcome arrives through
    // getClearAnswerCallback.
    mTimeHolderView.getAnswerDataOperation().clearAnswer(
        mTimeHolderView.getCurrentQuestion().getObjectId(), mTimeHolderView.getResponseId(),
        mTimeHolderView.getGroupId(), mTimeHolderView.getGroupLabelId(), getClearAnswerCallback());
  }

  /**
   * On success the view is notified and the dependent plugin answers for this form question are
   * cleared. A failure given as a resource id is ignored, and one given as a message is only
   * logged.
   */
  private IListener<Answer> saveDateListener() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer object) {
        mTimeHolderView.notifyAnswerSaved();
        clearDependantPluginAnswer(mTimeHolderView.getCurrentQuestion().getFormId(),
            mTimeHolderView.getCurrentQuestion().getObjectId());
      }

      @Override
      public void onFailure(int resId) {

      }

      @Override
      public void onFailure(String message) {
        LogUtils.d(TAG, "*** FunctionName: saveTimeListener(): Save ERROR : " + message);
      }
    };
  }

  /**
   * Same success handling as a save; both failure forms are logged as errors, and a resource id is
   * resolved to text first.
   */
  private IListener<Answer> getClearAnswerCallback() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer object) {
        mTimeHolderView.notifyAnswerSaved();
        clearDependantPluginAnswer(mTimeHolderView.getCurrentQuestion().getFormId(),
            mTimeHolderView.getCurrentQuestion().getObjectId());
      }

      @Override
      public void onFailure(int resId) {
        LogUtils.e(TAG,
            "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " +
                AppUtils.getString(resId));
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG,
            "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + message);
      }
    };
  }
}
