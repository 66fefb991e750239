/*
 * Presenter contract for free-text question rows, adding nothing to the base presenter.
 */
package com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder;

import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface ISubjectiveHolderPresenter extends IQuestionHolderPresenter {

}
