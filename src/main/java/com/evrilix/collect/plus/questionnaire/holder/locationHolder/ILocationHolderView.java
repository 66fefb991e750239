/*
 * Callbacks the location presenter makes on its holder. They render an answered, in-process or
 * empty location answer and toggle the map preview, the view-on-map button and the location note.
 * They also show a progress loader and start the answer click flow that captures a location, all
 * on top of the shared question-holder view.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolder;

import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface ILocationHolderView extends IQuestionHolderView {

    void applyChangesIfAnswered(String answerLocationValue,Location location);

    void setTextToAnswerTextWhenInProcess(boolean shouldShowWarning);

    void applyChangesIfAnswerTextIsEmpty(boolean b);

    void clearAnswerTextView();

    void performOnAnswerClickAction();

    void setTextToAnswerTextView(String locationValue);

    void showMapImageView();

    void hideMapImageView();

    void showViewOnMapButton();

    void hideViewOnMapButton();

    void hideLocationNote();

    void showLocationNote();

    Question getCurrentQuestion();

    void showLoader(int message);

    void hideLoader();

    void setQuestionTextViewHint(int hint);
}
