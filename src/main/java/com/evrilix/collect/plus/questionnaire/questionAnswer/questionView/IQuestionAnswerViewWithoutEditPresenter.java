/*
 * Presenter calls for the read-only screen: build the question list, apply a form's answers, and
 * fetch a form with the result handed to a listener.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.util.listener.IListener;

public interface IQuestionAnswerViewWithoutEditPresenter {
    void createQuestionList();

    void setQuestionAnswer(Form mForm);

    void continueToFormFetch(IListener<Form> formIListener);
}
