/*
 * Contract between a geo-poly question holder and its presenter, extending IQuestionHolderView. It
 * renders answered and empty states and shows or hides the map image. It also relabels the answer
 * button between answer and edit, and exposes the current question.
 */
package com.evrilix.collect.plus.questionnaire.holder.geopolyHolder;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface IGeoPolyView extends IQuestionHolderView {
    /**
     * checkAnswerMessage is passed alongside the answer text and an optional single image path.
     */
    void applyChangesIfAnswered(String answerText, String singleImagePath,
                                boolean checkAnswerMessage);

    void applyChangesIfAnswerTextIsEmpty(boolean shouldAddNotAnsweredLabel);

    void setTextToAnswerTextView(String text);

    void setQuestionTextViewHint(int value);

    void showPreview(Answer answer);

    void showMapImageView();

    void hideMapImageView();

    void clearAnswerTextView();

    void performOnAnswerClickAction();

    void changeTextToAnswerOfAnswerButton();

    void changeTextFromAnswerToEditOfAnswerButton();

    Question getCurrentQuestion();
}
