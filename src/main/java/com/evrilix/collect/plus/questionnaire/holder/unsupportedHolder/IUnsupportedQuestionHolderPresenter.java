package com.evrilix.collect.plus.questionnaire.holder.unsupportedHolder;

import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

/**
 * Interface to represent actions for UnsupportedQuestionHolderPresenter
 *
 */
public interface IUnsupportedQuestionHolderPresenter extends IQuestionHolderPresenter {
}
