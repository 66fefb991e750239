/*
 * Declares the presenter calls a phone number question holder needs on top of the date holder
 * presenter: the default country, the saved answer and its text, and number validation.
 */
package com.evrilix.collect.plus.questionnaire.holder.phoneHolder;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.IDateHolderPresenter;

public interface IPhoneHolderPresenter extends IDateHolderPresenter {
    String getDefaultCountry(Question question);

    Answer getAnswer(Question question);

    String getAnswerText(Answer answer);

    void validatePhoneNumber(String phoneNumber, Question question);

}
