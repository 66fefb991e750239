/*
 * Shows a free-text question in a recycled list row and turns typing into saved answers. Each bind
 * attaches the presenter's focus listener and replaces the text-change subscription. It also
 * enables the field only when the presenter allows editing, and picks single-line or multi-line
 * input. Typed text reaches TextHolderPresenter.onTextWatcherEvent after a 500 ms pause in typing.
 * Tapping the row card focuses the field, opens the keyboard and scrolls the row into view. The
 * holder owns one Disposable, and every bind swaps it for a fresh subscription.
 */
package com.evrilix.collect.plus.questionnaire.holder.textHolder;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.SubjectiveHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TextHolder extends SubjectiveHolder implements ITextHolderView {

  public static final String TAG = "TextHolder";
  /**
   * Created once per holder and reused across binds; it calls back into this holder through
   * ITextHolderView.
   */
  ITextHolderPresenter mTextHolderPresenter = new TextHolderPresenter(this);
  Context mContext;
  /**
   * Live subscription to the answer field's text changes for the current bind;
   * bindSubjectiveQuestionView disposes it before subscribing again.
   */
  private Disposable disposable;

  public TextHolder(final Context context, final View itemView,
      final InputMethodManager inputMethodManager, IFormDataOperation formDataOperation,
      IAnswerDataOperation answerDataOperation, String groupLabelId,
      boolean isParentList, QuestionAnswerAdapter questionAnswerAdapter) {
    super(context, itemView, inputMethodManager, formDataOperation, answerDataOperation,
        groupLabelId, isParentList, questionAnswerAdapter);
    mContext = context;
    // Until the card is tapped the field shows the question hint; onCardClick switches it to the
    // answer hint.
    setQuestionEditTextHint(R.string.text_question_hint);
  }

  @OnClick(R.id.question_holder_parent_layout)
  public void onCardClick() {
    // A non-editable question only gets a snackbar, and the field is left without focus and
    // without a keyboard.
    if (!mTextHolderPresenter.checkEditable(getCurrentQuestion())) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
      return;
    }
    requestFocusOnAnswerEditText();
    showKeyboard();
    // Scrolling to this holder's own adapter position brings the focused field into view.
    scrollToPosition(getCurrentPosition());
    setQuestionEditTextHint(R.string.text_answer_hint);
  }

  @Override
  public void bindSubjectiveQuestionView(Question question, int position, boolean isFlagged) {
    super.bindSubjectiveQuestionView(question, position, isFlagged);
    setFlagged(isFlagged);
    // Set on every bind because the same EditText is reused by whichever question the recycled
    // holder now shows.
    getSubjectiveEdittext()
        .setOnFocusChangeListener(mTextHolderPresenter.getFocusListener());

    // Without this, a rebound holder would keep the previous subscription on the same EditText,
    // and each edit would be handled once per earlier bind.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
      disposable = null;
    }
    // debounce emits on a background scheduler, so observeOn moves the work back to the main
    // thread before the presenter touches views. The question is read at emission time through
    // getCurrentQuestion(), not captured here. RxTextView also emits the field's current text on
    // subscribe, so freshly bound text passes through onTextWatcherEvent too. Errors are only
    // logged.
    disposable = RxTextView.textChanges(getSubjectiveEdittext())
        .debounce(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(sequence -> mTextHolderPresenter
                .onTextWatcherEvent(sequence.toString(), getCurrentQuestion()),
            e -> LogUtils.e(TAG, "textWatcher error: ", e));
    // onCardClick repeats this editable check so it can show a snackbar instead of focusing.
    getSubjectiveEdittext().setEnabled(mTextHolderPresenter.checkEditable(question));

    // Question type code 0 gets single-line input; any other code also allows line breaks.
    // Keyboard suggestions are off in both cases.
    if (QuestionnaireUtils.getQuestionType(question) == 0) {
      getSubjectiveEdittext().setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    } else {
      getSubjectiveEdittext().setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
              | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }
  }

  @Override
  public void showErrorMessage(int errorMessage) {
    // Turns the resource id into text with the holder's context before showing it as the question
    // error.
    showQuestionError(mContext.getString(errorMessage));
  }

}
