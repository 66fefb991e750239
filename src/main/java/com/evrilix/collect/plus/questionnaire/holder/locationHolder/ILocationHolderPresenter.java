/*
 * Contract between the location question holder and its presenter: reading the stored answer and
 * its location, starting a location capture, clearing the answer and saving a fetched location, on
 * top of the shared question-holder presenter operations.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolder;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

interface ILocationHolderPresenter extends IQuestionHolderPresenter {

    Answer getAnswer(Question question);

    Location getAnswerTextState(Answer answer);

    void onAnswerButtonClick(boolean isEmpty, Question question);

    void onClearAnswerClick();

    void onLocationFetched(android.location.Location location,Question question);

    void saveLocationAnswerWithStateInProcess(Question question);
}
