/*
 * Shows a time question in a list row that opens a time picker, or fills in the current time, when
 * tapped. Binding stores the question and position, then lets TimeHolderPresenter draw the saved
 * answer or the unanswered state. A picked or current time goes back to the presenter, which
 * formats it, stores the display text here through setmAnswerText, and saves both forms. The
 * shared state between the two is mQuestion, mAnswerText and mCalendar.
 */
package com.evrilix.collect.plus.questionnaire.holder.timeHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;
import com.evrilix.collect.plus.util.MyTimePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class TimeHolder extends QuestionHolder implements ITimeHolderView {

  @BindView(R.id.textview_time_question_input) TextView questionInputTextView;
  @BindView(R.id.question_holder_parent_layout) LinearLayout subjectiveParentLayout;
  private final Context mContext;
  private final ITimeHolderPresenter mTimeHolderPresenter;
  /**
   * Question of the current bind; click handlers and picker callbacks read it when they fire.
   */
  private Question mQuestion;
  private int position;
  /**
   * Display form of the last picked or current time, set by the presenter before it saves; null
   * until the first pick.
   */
  private String mAnswerText;
  /**
   * Supplies the picker's starting hour and minute. It holds the construction time until
   * setCurrentTime moves it to the latest current time.
   */
  private Calendar mCalendar;


  public TimeHolder(final Context context, final View itemView,
      IAnswerDataOperation answerDataOperation, String groupLabelId,
      QuestionAnswerAdapter questionAnswerAdapter, boolean isParentList) {
    super(context, itemView, groupLabelId, questionAnswerAdapter, answerDataOperation,
        isParentList);
    mContext = context;
    mTimeHolderPresenter = new TimeHolderPresenter(this);
    // These calls use the bound views, so the super constructor must have set
    // questionInputTextView and subjectiveParentLayout by this point.
    setQuestionTextViewHint(R.string.time_answer_hint);
    mCalendar = Calendar.getInstance();
    setDebounceAnswerClick();
  }

  /**
   * Only the saved answer is redrawn here; mAnswerText is left as it was from any earlier pick.
   */
  public void bindTimeQuestionView(Question question, int position, boolean isFlagged) {
    setFlagged(isFlagged);
    this.position = position;
    mQuestion = question;
    mTimeHolderPresenter.bindQuestionDefaultView(question);
  }

  @Override
  public Question getCurrentQuestion() {
    return mQuestion;
  }

  @Override
  public String getAnswerText() {
    return mAnswerText;
  }

  private void setDebounceAnswerClick() {
    // Taps within 500 ms of one another count once, so a double tap cannot open two pickers.
    subjectiveParentLayout.setOnClickListener(
        new DebouncedOnClickListener(500) {
          @Override
          public void onDebouncedClick(View v) {
            if (!mTimeHolderPresenter.checkEditable(mQuestion)) {
              getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
              return;
            }
            // Passes true for shouldShowDialogFragment; the presenter's choice between picker and
            // current time depends only on the question settings.
            mTimeHolderPresenter.onAnswerButtonClick(true, mQuestion);
          }
        }
    );
  }

  @Override
  public void setQuestionTextViewHint(int resource) {
    questionInputTextView.setHint(resource);
  }

  @Override
  public void applyChangesIfAnswered() {
    changeBackgroundOfQuestionNumberIfAnswered();
  }

  @Override
  public void setTextToAnswerTextView(String text) {
    questionInputTextView.setText(text);
  }

  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean shouldShowUnansweredWarning) {
    // Clearing the text removes a time left over from the question this recycled holder showed
    // before.
    changeBackgroundOfQuestionNumberIfNotAnswered(shouldShowUnansweredWarning);
    clearAnswerTextView();
  }

  @Override
  public int getCurrentPosition() {
    return position;
  }

  @Override
  public void clearAnswerTextView() {
    questionInputTextView.setText("");
  }

  @Override
  public void showTimePicker(boolean is24HourView) {
    // Returns the chosen hour (0–23) and minute to the presenter for the question of the current
    // bind.
    MyTimePickerDialog timePickerDialog = new MyTimePickerDialog(mContext, R.style.TimePickerTheme,
        (timePicker, hourOfDay, minute) -> mTimeHolderPresenter
            .getTimeInRequiredFormat(hourOfDay, minute, mQuestion),
        mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), is24HourView);
    // Back presses and outside touches do not dismiss the dialog.
    timePickerDialog.setCancelable(false);
    timePickerDialog.show();
  }

  @Override
  public void setmAnswerText(String answerText) {
    mAnswerText = answerText;
  }

  @Override
  public void setCurrentTime() {
    // Example: at 14:07 this passes hour 14 and minute 7, and the presenter formats and saves them
    // like a picked time.
    Date date = new Date();
    mCalendar.setTime(date);
    mTimeHolderPresenter
        .getTimeInRequiredFormat(mCalendar.get(Calendar.HOUR_OF_DAY),
            mCalendar.get(Calendar.MINUTE), mQuestion);
  }
}
