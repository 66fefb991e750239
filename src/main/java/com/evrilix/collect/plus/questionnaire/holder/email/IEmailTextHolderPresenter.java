/*
 * Lists the presenter calls the email holder needs beyond the subjective set: a focus listener for
 * the answer field and a handler for text changes paired with their question.
 */
package com.evrilix.collect.plus.questionnaire.holder.email;

import android.view.View;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.ISubjectiveHolderPresenter;

public interface IEmailTextHolderPresenter extends ISubjectiveHolderPresenter {
    View.OnFocusChangeListener getFocusListener();
    void onTextWatcherEvent(String textValue, Question question);

}
