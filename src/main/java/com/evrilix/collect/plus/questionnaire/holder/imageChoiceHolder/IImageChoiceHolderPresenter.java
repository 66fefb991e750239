/*
 * Empty presenter contract for image choice rows, reusing IQuestionHolderPresenter.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder;

import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IImageChoiceHolderPresenter extends IQuestionHolderPresenter {

}
