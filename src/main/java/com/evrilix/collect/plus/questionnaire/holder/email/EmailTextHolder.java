/*
 * Implements the list row for an email-address question. It binds a question into the shared
 * subjective layout, turns the answer field into an email-style input, and sends typed text to its
 * presenter for validation and saving. Each bind disposes the earlier text subscription and opens
 * a new one, so the holder reports edits only for the question it now shows. The presenter's focus
 * listener checks the address format when the field loses focus, and reports problems back through
 * showErrorMessage. Taps on the card must pass the presenter's editability check before the field
 * gets focus and the keyboard opens.
 */
package com.evrilix.collect.plus.questionnaire.holder.email;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.SubjectiveHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class EmailTextHolder extends SubjectiveHolder implements IEmailTextHolderView {

    public static final String TAG = EmailTextHolder.class.getSimpleName();
    /**
     * Created in the constructor with this holder as its view; it keeps no question of its own, so
     * each call passes getCurrentQuestion().
     */
    IEmailTextHolderPresenter mEmailTextHolderPresenter;


    Context                            mContext;
    /**
     * Subscription to the answer field's text changes; it is replaced on every bind and is null
     * before the first bind.
     */
    private Disposable                 disposable;

    public EmailTextHolder(Context context, View itemView, InputMethodManager manager,
                           IFormDataOperation iFormDataOperation,
                           IAnswerDataOperation iAnswerDataOperation, String groupLabelQuestionId,
                           boolean isParentList, QuestionAnswerAdapter questionAnswerAdapter) {
        super(context, itemView, manager, iFormDataOperation, iAnswerDataOperation, groupLabelQuestionId,
                isParentList, questionAnswerAdapter);
        mEmailTextHolderPresenter = new EmailTextHolderPresenter(this);
        mContext = context;

        // Until the card is tapped the field shows the question hint; onCardClick switches it to
        // the answer hint.
        setQuestionEditTextHint(R.string.email_question_hint);
    }

    @OnClick(R.id.question_holder_parent_layout)
    public void onCardClick() {
        // When the presenter rejects the current question as not editable, only a snackbar appears
        // and the field is neither focused nor opened for typing.
        if (!mEmailTextHolderPresenter.checkEditable(getCurrentQuestion())) {
            getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
            return;
        }
        // The field gets focus before the keyboard is shown, and the list then scrolls to this
        // holder's position.
        requestFocusOnAnswerEditText();
        showKeyboard();
        scrollToPosition(getCurrentPosition());

        setQuestionEditTextHint(R.string.email_answer_hint);
    }

    @Override
    public void bindSubjectiveQuestionView(Question question, int position,
                                           boolean isFlagged) {
        super.bindSubjectiveQuestionView(question, position, isFlagged);
        setFlagged(isFlagged);
        // An empty field clears any error left from an earlier bind; a non-empty answer keeps its
        // current error state.
        if (TextUtils.isEmpty(getAnswerTextFromEditText())) {
            hideQuestionError();
        }

        // The presenter's listener hides the keyboard and checks the address pattern whenever the
        // field loses focus.
        getSubjectiveEdittext().setOnFocusChangeListener(mEmailTextHolderPresenter.getFocusListener());
        // Disposing the earlier subscription first stops repeated binds from piling up
        // subscriptions, since each one would save text under getCurrentQuestion().
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        disposable = RxTextView.textChanges(getSubjectiveEdittext())
                               .skipInitialValue()
                               .debounce(500L, TimeUnit.MILLISECONDS)
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(charSequence -> mEmailTextHolderPresenter.onTextWatcherEvent(charSequence.toString(), getCurrentQuestion()),
                                       throwable -> LogUtils.e(TAG, "textWatcher error: ", throwable));
        // Set again on every bind because the same holder may have shown an editable question
        // before.
        getSubjectiveEdittext().setEnabled(mEmailTextHolderPresenter.checkEditable(question));
        getSubjectiveEdittext().setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Builds a watcher that passes the trimmed text to the presenter on every single change, with
     * no debounce, and then hides the question error.
     */
    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start,
                                      int lengthBefore, int lengthAfter) {
                LogUtils.d(TAG, "*** FunctionName: getTextWatcher(): textvalue: " + text.toString());
                mEmailTextHolderPresenter.onTextWatcherEvent(text.toString().trim(), getCurrentQuestion());
                hideQuestionError();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        };
    }

    @Override
    public void showErrorMessage(int resource) {
        // Called by the presenter's focus listener; it turns the resource id into text with this
        // holder's context.
        showQuestionError(mContext.getString(resource));
    }
}
