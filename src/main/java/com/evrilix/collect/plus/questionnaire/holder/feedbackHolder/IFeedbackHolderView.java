/*
 * View contract that a feedback presenter drives to show answer state: highlighting a smiley,
 * labelling smileys with option text, showing answer text, hiding the smileys, and showing errors
 * or toasts. Without a public modifier it can be used only from this package.
 */
package com.evrilix.collect.plus.questionnaire.holder.feedbackHolder;

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

import io.realm.RealmList;

interface IFeedbackHolderView extends IQuestionHolderView
{
    void activateSmileyIfAnswered(int smiley);

    void applyChangesIfAnswerTextIsEmpty(boolean isEmpty);

    Question getCurrentQuestion();

    void hideSmileyViews();

    void setOptionsTextToSmileyIcons(RealmList<MultipleChoiceOptionCode> optionCodes, String optionCode);

    void setTextToTextView(String optionCodeText);

    void showErrorMessage(int resId);

    void showToastMessage(int resId);

    void setmMultipleChoiceOptionCodes(RealmList<MultipleChoiceOptionCode> optionCodes);

    void applyChangesIfAnswered(String answer);
}
