/*
 * Lets a question row look up a question's answer, decide whether it can still be edited, and bind
 * its default view.
 */
package com.evrilix.collect.plus.questionnaire.holder.questionHolder;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;

public interface IQuestionHolderPresenter {

    Answer getAnswerByQuery(Question question);

    boolean checkEditable(Question question);

    void bindQuestionDefaultView(Question question);
}
