/*
 * Renders one free-text question row and passes its logic to a presenter it creates with itself as
 * the view. A bind stores the question and position, then asks the presenter to draw the row. The
 * presenter reads the stored answer and calls back one of the three apply methods. It also reads
 * the EditText, the current question and the cached answer text through this class. Keyboard
 * control goes through the injected input method manager.
 */
package com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.LogUtils;

public class SubjectiveHolder extends QuestionHolder implements ISubjectiveHolderView {
  private final String TAG = SubjectiveHolder.class.getSimpleName();
  @BindView(R.id.edittext_question_input)
  EditText questionInputEditText;
  private ISubjectiveHolderPresenter mSubjectiveHolderPresenter;
  private Question mQuestion;
  private InputMethodManager mInputMethodManager;
  private QuestionAnswerAdapter mQuestionAnswerAdapter;
  private final IFormDataOperation mFormDataOperation;
  private Context mContext;
  private int mPosition;
  /**
   * Text of the last loaded or saved answer, set by the presenter and kept apart from the live
   * EditText contents. The presenter compares a saved answer against it to skip rule evaluation
   * when the text did not change.
   */
  private String mAnswerText;

  public SubjectiveHolder(Context context, View itemView,
                          InputMethodManager inputMethodManager,
                          IFormDataOperation formDataOperation,
                          IAnswerDataOperation answerDataOperation,
                          String groupLabel,
                          boolean isFlagged,
                          QuestionAnswerAdapter questionAnswerAdapter) {
    super(context, itemView, groupLabel, questionAnswerAdapter, answerDataOperation, isFlagged);
    mContext = context;
    mInputMethodManager = inputMethodManager;
    mFormDataOperation = formDataOperation;
    // The presenter keeps this holder as its view, so each holder has one presenter that is reused
    // across binds.
    mSubjectiveHolderPresenter = new SubjectiveHolderPresenter(this);
    mQuestionAnswerAdapter = questionAnswerAdapter;
  }

  public void bindSubjectiveQuestionView(Question question, int position, boolean isFlagged) {
    setFlagged(isFlagged);
    // Stored before the presenter binds, because its save callbacks read the question back through
    // getCurrentQuestion.
    mQuestion = question;
    mPosition = position;
    mSubjectiveHolderPresenter.bindQuestionDefaultView(question);
  }

  @Override
  public EditText getSubjectiveEdittext() {
    return questionInputEditText;
  }

  @Override
  public Question getCurrentQuestion() {
    return mQuestion;
  }

  @Override
  public void setQuestionEditTextHint(int hintId) {
    questionInputEditText.setHint(hintId);
  }

  @Override
  public void applyChangesIfAnswered(String answerText) {
    setTextToAnswerEditText(answerText);
    changeBackgroundOfQuestionNumberIfAnswered();
  }

  @Override
  public void applyChangesIfInProcess(boolean isFlagged, String answerText, boolean showUnansweredWarning) {
    setTextToAnswerEditText(answerText);
    changeBackgroundOfQuestionNumberIfNotAnswered(showUnansweredWarning);
  }

  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean showUnansweredWarning) {
    // Used for any state other than active or inprocess, including when no answer exists. The
    // field is emptied so that text from an earlier bind does not remain.
    changeBackgroundOfQuestionNumberIfNotAnswered(showUnansweredWarning);
    clearAnswerEditText();
  }

  @Override
  public void requestFocusOnAnswerEditText() {
    questionInputEditText.requestFocus();
  }

  @Override
  public int getCurrentPosition() {
    return mPosition;
  }

  @Override
  public void attachDoneAction() {
    questionInputEditText.setOnEditorActionListener(((textView, actionId, event) -> {
      // Matches a hardware Enter key event or the keyboard Done action. It only logs, and
      // returning false leaves the default editor handling in place.
      if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
        LogUtils.d(TAG, "*** FunctionName: attachDoneAction()");
      }
      return false;
    }));
  }

  @Override
  public void showKeyboard() {
    // toggleSoftInput toggles, so calling this while the keyboard is open hides it instead.
    mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
  }

  @Override
  public void hideKeyboard() {
    mInputMethodManager.hideSoftInputFromWindow(questionInputEditText.getApplicationWindowToken(), 0);
  }

  @Override
  public void showErrorMessage(String errorMessage) {
    showQuestionError(errorMessage);
  }

  @Override
  public String getAnswerTextFromEditText() {
    // Trimmed, so whitespace-only input reads as empty.
    return questionInputEditText.getText().toString().trim();
  }

  @Override
  public void clearAnswerEditText() {
    questionInputEditText.setText("");
  }

  @Override
  public void setTextToAnswerEditText(String mAnswerText) {
    // The parameter shadows the field of the same name, so only the EditText changes. The cached
    // text is set separately through setAnswerText.
    questionInputEditText.setText(mAnswerText);
  }

  @Override
  public void showErrorMessage(int errorMessageIdResId) {
    showQuestionError(mContext.getString(errorMessageIdResId));
  }

  @Override
  public String getAnswerText() {
    // Never returns null: before any answer is set it gives an empty string.
    return (mAnswerText != null) ? mAnswerText : "";
  }

  @Override
  public void setAnswerText(String answerText) {
    mAnswerText = answerText;
  }

  @Override
  public void attachFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
    questionInputEditText.setOnFocusChangeListener(focusChangeListener);
  }

  /**
   * Requires the constructor's context to be an Activity and currentFocus to be non-null. It first
   * sets the window to keep the keyboard hidden, then hides it using the focused view's window
   * token.
   */
  @Override
  public void hideKeyboard(View currentFocus) {
    ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    LogUtils.d(TAG, "*** FunctionName:  hide keyboard: ");
    mInputMethodManager.hideSoftInputFromWindow(currentFocus.getApplicationWindowToken(), 0);
  }
}
