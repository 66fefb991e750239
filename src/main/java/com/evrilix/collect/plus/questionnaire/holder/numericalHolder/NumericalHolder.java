/*
 * Shows one numerical question in the questionnaire list and collects its answer through a bottom
 * dialog with a number keypad. A tap on the row first passes editability and limit checks.
 * showNumericDialog then builds a fresh dialog, pre-filled from the row's answer text. OK or the
 * keyboard's done action hands the typed text to the presenter, which decides whether it is valid
 * and calls back through the view methods to update the row, show toasts or open warning dialogs.
 * Choosing re-enter in a warning reopens the input dialog with its text selected. mQuestion and
 * mPosition are set by bindSubjectiveQuestionView and read by every later click and callback, so
 * binding comes first.
 */
package com.evrilix.collect.plus.questionnaire.holder.numericalHolder;

import static android.content.Context.INPUT_METHOD_SERVICE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.inputmethod.EditorInfo.IME_ACTION_DONE;
import static com.evrilix.collect.plus.questionnaire.QuestionnaireUtils.convertIntegerToRomanNumeral;
import static com.evrilix.collect.plus.util.LogUtils.showCenteredToast;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.view.SCAlertDialogBuilder;

public class NumericalHolder extends QuestionHolder implements INumericalHolderView {
  private static final String TAG = NumericalHolder.class.getSimpleName();

  /**
   * Used to build the dialogs and to resolve strings and colors.
   */
  private Context mContext;
  /**
   * Keeps the last dialog built so a second tap while it is still showing does not stack another
   * one.
   */
  private AppCompatDialog numericalDialog;
  private Question mQuestion;
  private int mPosition;
  private IQuestionAnswerView mQuestionAnswerView;
  private final INumericalHolderPresenter mNumericalHolderPresenter;

  @BindView(R.id.textview_numerical_question_input) TextView questionInputTextView;
  @BindView(R.id.message_textView) TextView messageTextView;

  public NumericalHolder(Context context, View itemView,
                         IAnswerDataOperation answerDataOperation, String customId, boolean isFlagged,
                         QuestionAnswerAdapter questionAnswerAdapter, IQuestionAnswerView IQuestionAnswerView) {
    super(context, itemView, customId, questionAnswerAdapter, answerDataOperation,
        isFlagged);
    this.mQuestionAnswerView = IQuestionAnswerView;
    // The presenter gets this holder as its view, so its callbacks land in the
    // INumericalHolderView methods below.
    this.mNumericalHolderPresenter = new NumericalHolderPresenter(this);
    this.mContext = context;

    setQuestionTextViewHint(R.string.numerical_question_hint);
  }

  private void setQuestionTextViewHint(int resId) {
    this.questionInputTextView.setHint(resId);
  }

  /**
   * Stores the question and position for later clicks and callbacks, then lets the presenter draw
   * the default row state for the same question.
   */
  public void bindSubjectiveQuestionView(Question question, int position, boolean isFlagged) {
    this.setFlagged(isFlagged);
    this.mQuestion = question;
    this.mPosition = position;
    this.mNumericalHolderPresenter.bindQuestionDefaultView(question);
  }

  @OnClick(R.id.question_holder_parent_layout)
  void onSubjectiveButtonClick() {
    // Taps are ignored while the submit dialog is up; after that, editability is checked before
    // limits, so a locked question shows only the not-editable snackbar.
    if (mQuestionAnswerView.isSubmitDialogVisible()) return;
    if (!mNumericalHolderPresenter.checkEditable(mQuestion)) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);

    } else if (!mNumericalHolderPresenter.isQuestionLimitValid(mQuestion)) { // Validate Numeric's Dynamic Limits
      getQuestionAnswerAdapter().showSnackbar(R.string.hint_dynamic_limits);

    } else {
      showNumericDialog(false);
    }
  }

  @Override
  public void hideInputView(boolean hideInputView) {
    this.questionInputTextView.setVisibility(hideInputView ? GONE : VISIBLE);
    this.messageTextView.setVisibility(hideInputView ? VISIBLE : GONE);
  }

  private void showNumericDialog(boolean selectAll) {
    // A new dialog and new listeners are created on every open, and each listener captures this
    // call's views.
    if (numericalDialog != null && numericalDialog.isShowing()) return;

    numericalDialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    numericalDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    numericalDialog.setContentView(R.layout.dialog_numeric);

    Window numericDialogWindow = numericalDialog.getWindow();
    if (numericDialogWindow != null) {
      numericDialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
      numericDialogWindow.setGravity(Gravity.BOTTOM);
      // Keeps the keyboard shown while the dialog is open without resizing the window, and the
      // dialog stays full width at the bottom.
      numericDialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
          WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    final EditText numericValueTextView = (EditText) numericalDialog.findViewById(R.id.numeric_value);
    final TextView questionIdTextView = (TextView) numericalDialog.findViewById(R.id.textview_question_number);
    final TextView questionDescriptionTextView = (TextView) numericalDialog
        .findViewById(R.id.question_description_textView);
    final TextView questionInputErrorTextView = (TextView) numericalDialog
        .findViewById(R.id.numeric_error_textView);
    TextView titleTextView = (TextView) numericalDialog.findViewById(R.id.textview_question_title);
    TextView questionLimitTextView = (TextView) numericalDialog.findViewById(R.id.question_limit_textView);
    TextView mandatoryTextView = (TextView) numericalDialog.findViewById(R.id.textview_mandatory_question);
    LinearLayout buttonContainer = (LinearLayout) numericalDialog.findViewById(R.id.linearLayout);
    TextView cancelButtonTextView = (TextView) numericalDialog.findViewById(R.id.button_cancel_question);
    TextView okButtonTextView = (TextView) numericalDialog.findViewById(R.id.button_ok_question);

    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(numericValueTextView, 1);
    }

    questionIdTextView.setText(String.valueOf(mQuestion.getDisplayOrder()));

    // For a group child that is not a repeat child, the plain display order set just above is
    // replaced by the converted label; without settings the plain number stays.
    if(mQuestion.isGroupChild() && mQuestion.getSettings() != null
        && !mQuestion.getSettings().isRepeatChild()) { // Group Child type label convert from integer to roman numeral
      questionIdTextView.setText(convertIntegerToRomanNumeral(mQuestion.getDisplayOrder()));
    }

    if(questionDescriptionTextView != null) { // Question Description
      if(mQuestion.getDescription() != null && !mQuestion.getDescription().isEmpty()) {
        questionDescriptionTextView.setVisibility(VISIBLE);
        questionDescriptionTextView.setText(mQuestion.getDescription());
      } else questionDescriptionTextView.setVisibility(GONE);
    }

    // set keyboard type based on question settings
    if (getCurrentQuestion().getSettings() != null &&
        getCurrentQuestion().getSettings().isDecimal()) {
      numericValueTextView.setInputType(InputType.TYPE_CLASS_NUMBER |
          InputType.TYPE_NUMBER_FLAG_DECIMAL);
    } else
      numericValueTextView.setInputType(InputType.TYPE_CLASS_NUMBER);

    // Show the dialog buttons
    cancelButtonTextView.setVisibility(VISIBLE);
    okButtonTextView.setVisibility(VISIBLE);
    buttonContainer.setVisibility(VISIBLE);

    // Question is mandatory or not
    if (mQuestion.isMandatory()) {
      mandatoryTextView.setVisibility(VISIBLE);
    } else {
      mandatoryTextView.setVisibility(GONE);
    }

    titleTextView.setText(mQuestion.getTitle());

    // Question limit
    String questionLimitString = mNumericalHolderPresenter.getQuestionLimitString(mQuestion);
    if(questionLimitString.isEmpty()) { // Hide minimum and maximum limit
      questionInputTextView.setVisibility(VISIBLE);
      questionLimitTextView.setVisibility(GONE);

    } else {
      questionInputTextView.setVisibility(VISIBLE);
      questionLimitTextView.setVisibility(VISIBLE);
      questionLimitTextView.setText(questionLimitString);
    }

    okButtonTextView.setOnClickListener(view ->
        processNumericalInput(numericalDialog, numericValueTextView, questionInputErrorTextView,
            questionLimitTextView));

    // The && short-circuits, so input is processed only for the done action, and that action is
    // then reported as handled.
    numericValueTextView.setOnEditorActionListener((textView, actionId, keyEvent) ->
        (actionId == IME_ACTION_DONE) && processNumericalInput(numericalDialog, numericValueTextView,
            questionInputErrorTextView, questionLimitTextView));

    cancelButtonTextView.setOnClickListener(view -> numericalDialog.dismiss());

    // The row's current answer is the pre-filled value; the cursor goes to its end, or the whole
    // text is selected when reopened from a warning.
    numericValueTextView.setText(getAnswerTextFromTextView());
    if (selectAll) {
      numericValueTextView.selectAll();
    } else {
      numericValueTextView.setSelection(getAnswerTextFromTextView().length());
    }

    // Added after the pre-fill so setting the initial text does not fire it; any later edit clears
    // the red error state left by a rejected value.
    numericValueTextView.addTextChangedListener( new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        questionInputErrorTextView.setVisibility(GONE);
        numericValueTextView.setBackgroundResource(R.drawable.button_background);
        questionLimitTextView.setTextColor(ContextCompat.getColor(mContext, R.color.ebony));
      }

      @Override
      public void afterTextChanged(Editable s) { }
    });

    numericalDialog.show();
    // Focus is requested after show so the keypad targets the value field.
    numericValueTextView.requestFocus();
  }

  /**
   * Process the input given by user and validates if question limits is satisfied or not
   * @return always true
   */
  private boolean processNumericalInput(AppCompatDialog numericalDialog, EditText
      numericalEditText, TextView questionInputErrorTextView, TextView questionLimitTextView) {

    // Validity is decided entirely by the presenter from the bound question and the raw text,
    // which may be empty.
    boolean isInputValid = mNumericalHolderPresenter.onOKButtonClick(getCurrentQuestion(),
        numericalEditText.getText().toString());

    // Question limit validated successfully
    if (isInputValid) {
      numericalDialog.dismiss();
      return true;

    } else { // Invalid input | Show error state
      // The dialog stays open in the error state so the user can correct the value; the text
      // watcher resets the styling on the next edit.
      questionInputErrorTextView.setVisibility(VISIBLE);
      questionInputErrorTextView.setText(mContext.getString(R.string.numerical_user_input_error));
      numericalEditText.setBackgroundResource(R.drawable.button_background_red);
      questionLimitTextView.setTextColor(ContextCompat.getColor(mContext, R.color.pallet_red));
      return true;
    }
  }

  @Override
  public int getCurrentPosition() {
    return mPosition;
  }

  @Override
  public Question getCurrentQuestion() {
    return mQuestion;
  }

  @Override
  public void showToastMessage(int resId) {
    showCenteredToast(mContext, mContext.getString(resId));
  }

  @Override
  public void showGroupLabelWarningDialog(String value) {
    new SCAlertDialogBuilder()
        .with(mContext)
        .setTitle(mContext.getString(R.string.group_parent_numerical_value_change))
        .setMessage(mContext.getString(R.string.group_parent_numerical_value_change_message,
            "<b>" + value + "</b>"))
        .setPositiveText(mContext.getString(R.string.re_enter))
        .setNegativeText(mContext.getString(R.string.save_anyway))
        .neutral()
        .setOnClickListener((dialog, which) -> {
          // Save anyway stores the value as typed without going back through the OK validation;
          // re-enter reopens the input dialog with all text selected.
          if(which == DialogInterface.BUTTON_NEGATIVE) {
            mNumericalHolderPresenter.saveNumericalAnswer(value, mQuestion);

          } else {
            showNumericDialog(true);
          }
          dialog.dismiss();
        })
        .build()
        .show();
  }

  @Override
  public void showWarningMessage(String title, String message, String enteredValue) {
    // Null or empty title and message fall back to generic warning strings, and the entered value
    // is added as a second line only when it is non-empty.
    if(title == null || title.isEmpty()) title = mContext.getString(R.string.warning_title);
    if(message == null || message.isEmpty())
      message = mContext.getString(R.string.warning_default_body);
    String secondaryMsg = TextUtils.isEmpty(enteredValue) ? null
        : mContext.getString(R.string.you_entered, "<b>" + enteredValue + "</b>");

    new SCAlertDialogBuilder()
        .with(mContext)
        .setTitle(title)
        .setMessage(message)
        .setSecondaryMessage(secondaryMsg)
        .setPositiveText(mContext.getString(R.string.re_enter))
        .setNegativeText(mContext.getString(R.string.save_anyway))
        .setIcon(R.drawable.ic_error_outline_red)
        .neutral()
        .setOnClickListener((dialog, which) -> {
          // Save anyway passes the entered value to the repeat-group check instead of saving it
          // straight away; re-enter reopens the input dialog with its text selected.
          if (which == DialogInterface.BUTTON_NEGATIVE) {
            mNumericalHolderPresenter.validateRepeatGroup(enteredValue, mQuestion);
          } else {
            showNumericDialog(true);
          }
          dialog.dismiss();
        })
        .build()
        .show();
  }

  @Override
  public void applyChangesIfAnswered(String answerValue) {
    // Sets the row text first, then marks the question number as answered.
    setTextToTextView(answerValue);
    changeBackgroundOfQuestionNumberIfAnswered();
  }

  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean isFlagged) {
    // The flag is passed through to decide how the unanswered number is styled, then the row text
    // is cleared, so the next dialog opens empty.
    changeBackgroundOfQuestionNumberIfNotAnswered(isFlagged);
    clearAnswerTextView();
  }

  private void clearAnswerTextView() {
    questionInputTextView.setText("");
  }

  /**
   * The row's answer text doubles as the source of the dialog's pre-filled value.
   */
  private String getAnswerTextFromTextView() {
    return questionInputTextView.getText().toString();
  }

  @Override
  public void setTextToTextView(String answerValue) {
    questionInputTextView.setText(answerValue);
  }
}
