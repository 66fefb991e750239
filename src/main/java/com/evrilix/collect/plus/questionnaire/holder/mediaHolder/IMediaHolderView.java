/*
 * Declares what a media question row must let its presenter do: show a saved answer image from a
 * URL or a local file, toggle the prompt text and the image, set the hint, and return the current
 * question.
 */
package com.evrilix.collect.plus.questionnaire.holder.mediaHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

import java.io.File;

public interface IMediaHolderView extends IQuestionHolderView {

    void showMediaActivity();

    void applyChangesIfAnswered(String path);

    void applyChangesIfAnswered(File file);

    void hideQuestionTextView();

    void showQuestionTextView();

    void applyChangesIfAnswerTextIsEmpty(boolean isNotAnswered);

    void setQuestionTextViewHint(int strResId);

    Question getCurrentQuestion();

    void hideImageView();


}
