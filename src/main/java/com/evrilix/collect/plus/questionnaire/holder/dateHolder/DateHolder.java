/*
 * Shows one date question in the questionnaire list and collects its answer. DateHolder acts as
 * the view and leaves decisions to DateHolderPresenter. Binding asks the presenter to fill the
 * field and set the date format. A tap on the question layout asks it whether to take today's date
 * or open a picker. Either path formats the date for display, stores that text in mAnswerText, and
 * then asks the presenter to save it along with an ISO form of the same date.
 */
package com.evrilix.collect.plus.questionnaire.holder.dateHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.MyDatePickerDialog;
import com.evrilix.collect.plus.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHolder extends QuestionHolder implements IDateHolderView {

  private final IDateHolderPresenter mDateHolderPresenter;
  private final String TAG = DateHolder.class.getSimpleName();
  private final Context mContext;
  /**
   * Kept across picks, so the picker opens on the last chosen date, or on the current date before
   * any pick.
   */
  private Calendar mCalendar;
  protected Question mQuestion;
  protected int position;
  private String mAnswerText;
  /**
   * Null until setDateFormat runs. The presenter sets it on every bind, so bindDateQuestionView
   * must run before a date is picked or the current date is taken.
   */
  private SimpleDateFormat simpleDateFormat;
  @BindView(R.id.textview_date_question_input)
  TextView questionInputTextView;
  @BindView(R.id.question_holder_parent_layout)
  LinearLayout subjectiveParentLayout;

  public DateHolder(Context context,
    View view,
    IAnswerDataOperation answerDataOperation,
    String answerId,
    QuestionAnswerAdapter adapter,
    boolean isFlagged) {
    super(context, view, answerId, adapter, answerDataOperation, isFlagged);
    mContext = context;
    mDateHolderPresenter = new DateHolderPresenter(this);
    this.mCalendar = Calendar.getInstance();
    // The bound views must already be set by the time the superclass constructor returns, because
    // the hint and the click listener are applied to them here.
    setQuestionTextViewHint(R.string.date_answer_hint);
    setDebounceAnswerButtonClick();
  }

  public void bindDateQuestionView(Question
    question,
    int position,
    boolean isFlagged) {
    setFlagged(isFlagged);
    this.position = position;
    mQuestion = question;
    // The presenter calls back into this view to show the saved answer, mark the question number
    // and set the date format.
    mDateHolderPresenter.bindQuestionDefaultView(question);
  }

  @Override
  public void setDateFormat(String dateFormat) {
    // Locale.ENGLISH keeps month and day names in English whatever the device locale is.
    this.simpleDateFormat = new SimpleDateFormat(QuestionnaireUtils.getDateFormat(dateFormat), Locale.ENGLISH);
  }

  private void setDebounceAnswerButtonClick() {
    subjectiveParentLayout.setOnClickListener(new DebouncedOnClickListener(500L) {
      @Override
      public void onDebouncedClick(View v) {
        // A question that is not editable shows a snackbar, and the tap never reaches the
        // presenter.
        if (!mDateHolderPresenter.checkEditable(mQuestion)) {
          getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
          return;
        }
        mDateHolderPresenter.onAnswerButtonClick(true, mQuestion);
      }
    });
  }

  @Override
  public void setQuestionTextViewHint(int resId) {
    questionInputTextView.setHint(resId);
  }

  @Override
  public void setQuestionTextViewHint(String s) {
    questionInputTextView.setHint(s);
  }

  @Override
  public Question getCurrentQuestion() {
    return mQuestion;
  }

  @Override
  public void applyChangesIfAnswered() {
    changeBackgroundOfQuestionNumberIfAnswered();
  }

  @Override
  public void setTextToAnswerTextView(String s) {
    questionInputTextView.setText(s);
  }

  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean showError) {
    changeBackgroundOfQuestionNumberIfNotAnswered(showError);
    // Also empties the field, removing any date shown from an earlier bind.
    clearAnswerTextView();
  }

  @Override
  public void clearAnswerTextView() {
    questionInputTextView.setText("");
  }

  @Override
  public void showCalendar() {
    MyDatePickerDialog mDatePicker = new MyDatePickerDialog(mContext, R.style.DatePickerTheme, (
      datePicker,
      year,
      monthOfYear,
      dayOfMonth) -> {
        // monthOfYear goes straight into Calendar.MONTH, which counts January as 0, so the picker
        // must use the same zero-based count.
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, monthOfYear);
        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The display text must be set before the save, because the presenter reads it back
        // through getmAnswerText when it builds the answer.
        setAnswerText(simpleDateFormat.format(mCalendar.getTime()));
        addAnswerToDatabase(TimeUtils.getISODateAnswer(mCalendar.getTime()));
    }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
    mDatePicker.setCancelable(false);
    mDatePicker.show();
  }

  @Override
  public void addAnswerToDatabase(String answerInIsoDate) {
    LogUtils.d(TAG, "*** FunctionName:  addAnswerToDatabase: date answer " + answerInIsoDate);
    mDateHolderPresenter.saveDateTextToDatabase(answerInIsoDate, mQuestion);
  }

  @Override
  public int getCurrentPosition() {
    return position;
  }

  public void setAnswerText(String s) {
    this.mAnswerText = s;
  }

  @Override
  public String getmAnswerText() {
    return this.mAnswerText;
  }

  @Override
  public void setCurrentDate() {
    Date d = new Date();
    // Same order as the picker callback: display text first, then the save that reads it.
    setAnswerText(simpleDateFormat.format(d));
    addAnswerToDatabase(TimeUtils.getISODateAnswer(d));
  }

}
