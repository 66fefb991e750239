/*
 * Validates and saves email answers for the email holder. Debounced text arrives through
 * onTextWatcherEvent and is checked against Android's email address pattern. A matching address is
 * saved through the inherited saveAnswer and marks the question answered. Anything else is stored
 * with state "inprocess", so partial input is kept without counting as answered. The focus
 * listener repeats the pattern check when the field loses focus and shows or hides the error
 * through the view.
 */
package com.evrilix.collect.plus.questionnaire.holder.email;

import android.util.Patterns;
import android.view.View;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.SubjectiveHolderPresenter;
import com.evrilix.collect.plus.util.LogUtils;

public class EmailTextHolderPresenter extends SubjectiveHolderPresenter implements IEmailTextHolderPresenter {
    private String TAG = EmailTextHolderPresenter.class.getSimpleName();

    /**
     * The same view passed to the base class, kept with the email type so showErrorMessage can be
     * called.
     */
    IEmailTextHolderView mEmailTextView;

    public EmailTextHolderPresenter(IEmailTextHolderView view) {
        super(view);
        mEmailTextView = view;
    }

    @Override
    public View.OnFocusChangeListener getFocusListener() {
        return (v, hasFocus) -> {
            //hide keyboard when lost focus from edittext
            LogUtils.d(TAG, "*** FunctionName:  focusListener: " + hasFocus + " hide keyboard");
            // Nothing happens on gaining focus. On losing it the keyboard is hidden, and an empty
            // answer leaves the error state as it was.
            if (!hasFocus) {
                mEmailTextView.hideKeyboard(v);
                if (mEmailTextView.getAnswerText().length() > 0) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(mEmailTextView.getAnswerText()).matches()) {
                        mEmailTextView.showErrorMessage(R.string.error_email_validation);
                    } else {
                        mEmailTextView.hideQuestionError();
                    }
                }
            }
        };
    }

    @Override
    public void onTextWatcherEvent(String answerText, Question question) {
        LogUtils.d(TAG, "*** FunctionName: onTextWatcherEvent(): survey id: " + question.getFormId() +
                " question id: " + question.getObjectId() + " tabular column id: " +
                mEmailTextView.getGroupLabelQuestionId());

        // Returns early when the incoming text equals the view's current answer text and is not
        // empty; empty text always goes on, so clearing the field is saved.
        if (mEmailTextView.getAnswerText().equals(answerText) && !answerText.isEmpty()) {
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(answerText.trim()).matches()){
            mEmailTextView.changeBackgroundOfQuestionNumberIfNotAnswered(false);
            saveAnswerInProcess(answerText.trim(),question);
        } else{
            mEmailTextView.hideQuestionError();
            mEmailTextView.changeBackgroundOfQuestionNumberIfAnswered();
            saveAnswer(answerText.trim(), question);
        }
    }

    /**
     * Writes the partial text with state "inprocess" through updateOrCreateAnswerEntity, using the
     * view's response, group and session ids and the inherited in-process listener.
     */
    private void saveAnswerInProcess(String answerText, Question question) {

        mEmailTextView.getAnswerDataOperation().updateOrCreateAnswerEntity(mEmailTextView.getResponseId(),
                question.getObjectId(),
                question.getQuestionType().getCode(),
                "inprocess",
                mEmailTextView.getGroupLabelQuestionId(),
                mEmailTextView.getGroupId(),
                mEmailTextView.getGroupLabelId(),
                mEmailTextView.getSessionId(),
                mEmailTextView.getResponseVersionNumber(),
                mEmailTextView.isParentList(),
                null, null, answerText, null, null, null, 0, null, null, null, null, false,
                saveAnswerWithStateInProcessIListener());

    }
}
