/*
 * Shows one rating question in the questionnaire list as a rating bar plus a text view holding the
 * saved answer text, and passes user input to a RatingHolderPresenter built over this holder.
 * Binding stores the question and position, lets the presenter draw the saved state, then sets the
 * bar's step size and change listener. After each save the presenter calls back through the
 * IRatingHolderView methods to redraw the bar and text. Later rating changes are compared against
 * the text view's content, so that text acts as the holder's record of the current answer.
 */
package com.evrilix.collect.plus.questionnaire.holder.ratingHolder;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.LogUtils;

public class RatingHolder extends QuestionHolder implements IRatingHolderView {
  private static final String TAG = RatingHolder.class.getSimpleName();
  /**
   * Created with this holder as its view, so every presenter callback lands on this instance and
   * reads the question stored by the latest bind.
   */
  private final IRatingHolderPresenter mRatingHolderPresenter = new RatingHolderPresenter(this);
  @BindView(R.id.question_rating_input)
  RatingBar mRatingView;
  @BindView(R.id.textview_numerical_question_input)
  TextView questionInputTextView;
  private Question mQuestion;
  private Context mContext;
  private int mPosition;

  public RatingHolder(Context context, View itemView, IAnswerDataOperation iAnswerDataOperation,
      String responseId, boolean isParentList, QuestionAnswerAdapter questionAnswerAdapter) {
    super(context, itemView, responseId, questionAnswerAdapter, iAnswerDataOperation, isParentList);
    mContext = context;
    // The bound view fields must already be set when this runs, or setting the hint fails with a
    // null reference.
    setQuestionTextViewHint(R.string.rating_question_hint);
  }

  private void setQuestionTextViewHint(int hint) {
    questionInputTextView.setHint(hint);
  }

  public void bindSubjectiveQuestionView(Question question, int questionPosition, boolean isFlagged) {
    setFlagged(isFlagged);
    mQuestion = question;
    mPosition = questionPosition;
    // The presenter draws the saved state before the listener is attached, so the bar is set from
    // the saved answer before the new listener is in place.
    mRatingHolderPresenter.bindQuestionDefaultView(question);
    setRatingListener();
  }

  private void setRatingListener() {
    // With no settings the step size is left as it was, so a reused holder keeps the step from the
    // question it showed before.
    if (mQuestion.getSettings() != null) {
      if (mQuestion.getSettings().isDecimal()) {
        mRatingView.setStepSize(0.5f);
      } else {
        mRatingView.setStepSize(1.0f);
      }
    }
    // Only the user's changes are answers; the bar set from a saved answer is not saved again.
    mRatingView.setOnRatingBarChangeListener((v, rating, fromUser) -> {
      if (!fromUser) return;
      // A locked question rejects the change and puts the bar back to the displayed answer, or to
      // 0 when no answer is shown.
      if (!mRatingHolderPresenter.checkEditable(mQuestion)) {
        getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
        String shownAnswer = getAnswerTextFromTextView();
        if (shownAnswer.isEmpty()) {
          resetRatingBar();
        } else {
          setRating(shownAnswer);
        }
        return;
      }
      // A bar at 0 counts as no answer and becomes empty text; otherwise the float's text is used,
      // so 2.5f gives "2.5" and 3f gives "3.0".
      String currentRating = String.valueOf(rating == 0 ? "" : rating);
      // Picking a value whose text equals the displayed answer clears the answer by saving empty
      // text instead of saving it again.
      if (!currentRating.equals(getAnswerTextFromTextView())) {
        mRatingHolderPresenter.onRatingSelect(currentRating, mQuestion);
      } else {
        mRatingHolderPresenter.saveNumericalAnswer("", mQuestion);
      }
    });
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
  public void showErrorMessage(int resId) {

  }

  @Override
  public void showErrorMessageOnTextView(int resId) {

  }

  @Override
  public void showToastMessage(int resId) {
    LogUtils.showCenteredToast(mContext, mContext.getString(resId));
  }

  @Override
  public void showDialogWhenValueIsChanged(String answerText) {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
    builder.setTitle(mContext.getResources().getString(R.string.group_parent_numerical_value_change));
    builder.setMessage(
        mContext.getResources().getString(R.string.group_parent_numerical_value_change_message));
    builder.setPositiveButton(mContext.getResources().getString(R.string.text_ok), (dialog, i) -> {
      mRatingHolderPresenter.saveNumericalAnswer(answerText, getCurrentQuestion());
      dialog.dismiss();
    });
    builder.setNegativeButton(mContext.getResources().getString(R.string.cancel),
        (dialog, i) -> dialog.dismiss());
    builder.show();
  }

  private String getAnswerTextFromTextView() {
    return questionInputTextView.getText().toString();
  }

  @Override
  public void setTextToTextView(String questionAnswerText) {
    questionInputTextView.setText(questionAnswerText);
  }

  @Override
  public void applyChangesIfAnswered(String savedAnswerText) {
    setTextToTextView(savedAnswerText);
    changeBackgroundOfQuestionNumberIfAnswered();

  }

  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean showErrorMessageOnQuestionNumberView) {
    // Clears both the text and the bar, so an empty or inactive answer leaves the bar at 0.
    changeBackgroundOfQuestionNumberIfNotAnswered(showErrorMessageOnQuestionNumberView);
    clearAnswerTextView();
    resetRatingBar();

  }

  @Override
  public void setRating(float rating) {
    mRatingView.setRating(rating);
  }

  /**
   * Float.valueOf rejects text such as ""; the error is logged and the bar keeps its position.
   */
  private void setRating(String savedAnswerText) {
    try {
      setRating(Float.valueOf(savedAnswerText));
    } catch (Exception e) {
      LogUtils.e(TAG, "*** FunctionName: setRating: error parsing rating from answer object", e);
    }
  }

  private void clearAnswerTextView() {
    questionInputTextView.setText("");
  }

  private void resetRatingBar() {
    setRating(0);
  }
}
