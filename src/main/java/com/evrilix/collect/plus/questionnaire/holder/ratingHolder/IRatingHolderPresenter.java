package com.evrilix.collect.plus.questionnaire.holder.ratingHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IRatingHolderPresenter extends IQuestionHolderPresenter {
    /**
     * On Rating Select
     *
     * @param rating:   The Rating Selected
     * @param question: The Question for which rating has been selected.
     */
    void onRatingSelect(String rating, Question question);

    /**
     * Persists the text as the answer; empty text is stored with state "inactive", anything else
     * as "active".
     */
    void saveNumericalAnswer(String answerText, Question currentQuestion);

    /**
     * Returns false and shows an error when the text fails format or limit checks; otherwise
     * saves, possibly after a confirmation dialog.
     */
    boolean onOKButtonClick(Question question, String answerText);

    String getQuestionLimitString(Question currentQuestion);

    void onAnswerButtonClick();

}
