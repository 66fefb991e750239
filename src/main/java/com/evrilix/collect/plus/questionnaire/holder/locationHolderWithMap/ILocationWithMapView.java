/*
 * Lists what a location-with-map row lets its presenter do: set or clear the answer text and hint,
 * switch between the answered and unanswered looks, show or hide the map preview, start the answer
 * flow and return the bound question.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap;

import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface ILocationWithMapView extends IQuestionHolderView {

	void changeTextToAnswerOfAnswerButton();

	void changeTextFromAnswerToEditOfAnswerButton();

	void setQuestionTextViewHint(int res);

	void applyChangesIfAnswered(String data, Location location);

	void applyChangesIfAnswerTextIsEmpty(boolean editable);

	void performOnAnswerClickAction();

	void setTextToAnswerTextView(String answer);

	void clearAnswerTextView();

	Question getCurrentQuestion();

	void hideMapImageView();

	void showMapImageView();

}
