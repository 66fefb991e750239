/*
 * Contract for the presenter that fills one search-result row from a Question.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionSearch;

import com.evrilix.collect.plus.data.model.Question;

public interface IQuestionHolderSearchPresenter {

    void initializeItemViewWithValues(Question question);
}
