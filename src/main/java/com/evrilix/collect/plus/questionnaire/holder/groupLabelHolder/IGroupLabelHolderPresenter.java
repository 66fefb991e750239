/*
 * Empty presenter contract for group label rows, reusing IQuestionHolderPresenter.
 */
package com.evrilix.collect.plus.questionnaire.holder.groupLabelHolder;

import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IGroupLabelHolderPresenter extends IQuestionHolderPresenter {

}
