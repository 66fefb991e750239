/*
 * Presenter contract for a file-upload question holder, adding to the shared question presenter a
 * lookup of the stored media answer and the clearing of a question's answer.
 */
package com.evrilix.collect.plus.questionnaire.holder.fileUploadHolder;

import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IFileUploadHolderPresenter extends IQuestionHolderPresenter
{
    MediaAnswer getMediaAnswer(Question question);

    void onClearAnswerClick(Question question);
}
