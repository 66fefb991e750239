/*
 * Presenter for free-text questions. It saves debounced text from TextHolder and recolours the
 * question number to match whether the trimmed text is empty. It also hides the keyboard when the
 * answer field loses focus.
 */
package com.evrilix.collect.plus.questionnaire.holder.textHolder;

import android.view.View;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.SubjectiveHolderPresenter;
import com.evrilix.collect.plus.util.LogUtils;

public class TextHolderPresenter extends SubjectiveHolderPresenter implements
    ITextHolderPresenter {

  private String TAG = TextHolderPresenter.class.getSimpleName();

  ITextHolderView mTextHolderView;

  public TextHolderPresenter(ITextHolderView textHolderView) {
    super(textHolderView);
    mTextHolderView = textHolderView;
  }

  @Override
  public View.OnFocusChangeListener getFocusListener() {
    // Each call builds a new listener; gaining focus only logs.
    return (view, hasFocus) -> {
      LogUtils.d(TAG, "*** FunctionName:  focusListener: " + hasFocus + " hide keyboard");
      if (!hasFocus) {
        mTextHolderView.hideKeyboard(view);
      }
    };
  }

  @Override
  public void onTextWatcherEvent(String answer, Question question) {
    // The raw text is compared, but the trimmed text is saved. Example: typing "abc " while "abc"
    // is the view's answer text triggers a save of "abc".
    if (!mTextHolderView.getAnswerText().equals(answer)) {
      LogUtils.d(TAG, "*** FunctionName: onTextWatcherEvent(): survey id: " + question
          .getFormId() + " question id: " + question
          .getObjectId() + " tabular column id: " + mTextHolderView
          .getGroupLabelQuestionId());
      saveAnswer(answer.trim(), question);
    }
    // Runs on every event, saved or not. Whitespace-only text such as "  " counts as unanswered,
    // without the unanswered warning.
    if (answer.trim().isEmpty()) {
      mTextHolderView.changeBackgroundOfQuestionNumberIfNotAnswered(false);
    } else {
      mTextHolderView.changeBackgroundOfQuestionNumberIfAnswered();
    }
  }
}
