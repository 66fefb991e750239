/*
 * Lists the calls the rating presenter makes back into its holder: reading the bound question,
 * showing toasts, error messages and a confirmation dialog, and setting the rating bar and answer
 * text for the answered or empty state.
 */
package com.evrilix.collect.plus.questionnaire.holder.ratingHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface IRatingHolderView extends IQuestionHolderView {

    Question getCurrentQuestion();

    void showToastMessage(int messageId);

    void showDialogWhenValueIsChanged(String answerText);

    void applyChangesIfAnswered(String savedAnswerText);

    void applyChangesIfAnswerTextIsEmpty(boolean checkMandatoryField);

    void setTextToTextView(String questionAnswerText);

    void setRating(float rating);

    void showErrorMessage(int resId);

    void showErrorMessageOnTextView(int resId);
}
