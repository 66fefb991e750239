/*
 * Presenter contract for a feedback question holder, adding to the shared question presenter a
 * lookup of the active options, answer-button handling, setting one option code with its text, and
 * clearing the current answer.
 */
package com.evrilix.collect.plus.questionnaire.holder.feedbackHolder;

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

import io.realm.RealmList;

public interface IFeedbackHolderPresenter extends IQuestionHolderPresenter
{
    RealmList<MultipleChoiceOptionCode> getActiveOptions(Question question);

    void onAnswerButtonClick();

    void addOptionCodeAndRemoveOther(Question question, MultipleChoiceOptionCode optionCode, String optionCodeText);

    void clearCurrentAnswer();
}
