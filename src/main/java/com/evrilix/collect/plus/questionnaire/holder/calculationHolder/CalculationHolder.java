/*
 * Shows one calculation question in the questionnaire list and reacts to taps on it. The holder
 * builds a presenter with itself as the view; on bind the presenter loads the stored answer and
 * calls back through ICalculationHolderView to fill the field, or to clear it and mark the
 * question number as unanswered. Tapping the row opens a read-only dialog with the parsed equation
 * when the question falls under a custom calculation rule. Otherwise it only shows a not-editable
 * snackbar. bindSubjectiveQuestionView has to run before any tap, because the tap handler and the
 * dialog read the question it stores.
 */
package com.evrilix.collect.plus.questionnaire.holder.calculationHolder;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.questionnaire.rules.CalculationComputation;
import com.evrilix.collect.plus.util.LogUtils;

public class CalculationHolder extends QuestionHolder implements ICalculationHolderView {

  private static final String TAG = "CalculationHolder";

  /**
   * Created in the constructor with this holder as its view, and kept for the holder's whole life.
   */
  private final ICalculationHolderPresenter mCalculationHolderPresenter;
  /**
   * Must already be bound when the constructor sets its hint.
   */
  @BindView(R.id.textview_numerical_question_input) TextView questionInputTextView;
  private Question mQuestion;
  private int      mPosition;
  private Context  mContext;
  private IQuestionAnswerView mQuestionAnswerView;

  public CalculationHolder(Context context, View itemView, IAnswerDataOperation answerDataOperation, String recyclerViewQuestionGroupId, boolean isParentList, QuestionAnswerAdapter questionAnswerAdapter, IQuestionAnswerView mQuestionAnswerView) {
    super(context, itemView, recyclerViewQuestionGroupId, questionAnswerAdapter, answerDataOperation, isParentList);
    this.mQuestionAnswerView = mQuestionAnswerView;

    mCalculationHolderPresenter = new CalculationHolderPresenter(this);
    mContext = context;
    setQuestionTextViewHint(R.string.calculation_hint);
  }

  private void setQuestionTextViewHint(int resourceId) {
    questionInputTextView.setHint(resourceId);
  }

  /**
   * Stores the question and position before the presenter binds, because later taps, the dialog
   * and isAnswerActive all read the stored question.
   */
  public void bindSubjectiveQuestionView(Question question, int position, boolean isParentList) {
    setFlagged(isParentList);
    mQuestion = question;
    mPosition = position;
    mCalculationHolderPresenter.bindQuestionDefaultView(question);
  }

  @OnClick ( value = {R.id.question_holder_parent_layout} )
  void onSubjectiveButtonClick() {
    // Only questions under a custom calculation rule open the equation dialog; every other
    // calculation row stays read-only and just shows a snackbar.
    if (CalculationComputation.isCustomCalculationRule(mQuestionAnswerView.getRealm(), mQuestion.getObjectId())){
      showCustomCalcDialog();
      return;
    }
    getQuestionAnswerAdapter().showSnackbar(R.string.not_editable);
  }

  private void showCustomCalcDialog(){
    Spanned descText = CalculationComputation.customCalculationParsedEquationString(mContext, mQuestionAnswerView.getRealm(), mQuestion.getObjectId(), mQuestionAnswerView.getResponseId(), mQuestion.getGroupId(), mQuestionAnswerView.getGroupLabelId(), mQuestionAnswerView.getQuestions());
    // A null parsed equation stops here with an error snackbar instead of opening an empty dialog.
    if (descText == null){
      mQuestionAnswerView.showSnackbar(mContext.getString(R.string.custom_calc_dialog_error));
      return;
    }

    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_calculation_expression, null);

    TextView title = (TextView) view.findViewById(R.id.textview_question_title);
    TextView questionNumberView = (TextView) view.findViewById(R.id.textview_question_number);
    TextView done = (TextView) view.findViewById(R.id.textView_done);

    title.setText(mQuestion.getTitle());
    questionNumberView.setText(String.valueOf(mQuestion.getDisplayOrder()));
    // The number badge gets the answered background only when the stored answer's state is active;
    // otherwise the layout's own background stays.
    if (mCalculationHolderPresenter.isAnswerActive()) {
      questionNumberView.setBackgroundResource(R.drawable.answered_question_number_background);
    }

    TextView description = (TextView) view.findViewById(R.id.description_textView);
    description.setText(descText);

    dialog.setCancelable(true);
    dialog.setView(view);
    AlertDialog dialog1 = dialog.create();
    dialog1.show();
    // The done label cancels the dialog it was created for, and setCancelable also lets back or an
    // outside tap close it.
    done.setOnClickListener( v -> dialog1.cancel());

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
    LogUtils.showCenteredToast(mContext, mContext.getString(resId));
  }

  private String getAnswerTextFromTextView() {
    return questionInputTextView.getText().toString();
  }

  @Override
  public void setTextToTextView(String answer) {
    questionInputTextView.setText(answer);
  }

  @Override
  public void applyChangesIfAnswered(String answer) {
    setTextToTextView(answer);
    changeBackgroundOfQuestionNumberIfAnswered();
  }

  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean showUnansweredWarning) {
    // Marks the number as unanswered, with or without the warning, then empties the field so a
    // reused row does not keep an old value.
    changeBackgroundOfQuestionNumberIfNotAnswered(showUnansweredWarning);
    clearAnswerTextView();
  }

  private void clearAnswerTextView() {
    questionInputTextView.setText("");
  }

}
