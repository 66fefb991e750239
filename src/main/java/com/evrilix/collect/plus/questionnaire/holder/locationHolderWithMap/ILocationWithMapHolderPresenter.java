/*
 * Adds two user actions of a location question to the question holder presenter contract: starting
 * the answer flow and clearing the answer.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface ILocationWithMapHolderPresenter extends IQuestionHolderPresenter {

	void onAnswerButtonClick(boolean editable , Question question);

	void onClearAnswerClick();
}
