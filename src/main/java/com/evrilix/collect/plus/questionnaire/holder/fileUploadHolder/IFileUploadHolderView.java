/*
 * View contract that a file-upload presenter uses to resolve message strings, with or without
 * question-order arguments, and to show the answered or empty state.
 */
package com.evrilix.collect.plus.questionnaire.holder.fileUploadHolder;

import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface IFileUploadHolderView extends IQuestionHolderView
{
    String getStringById(int stringId, String parentQuestionOrderString, int childQuestionOrder);

    String getStringById(int questionNotAnsweredError);

    void applyChangesIfAnswered(MediaAnswer mediaAnswer);

    void applyChangesIfAnswerTextIsEmpty(boolean isEmpty);
}
