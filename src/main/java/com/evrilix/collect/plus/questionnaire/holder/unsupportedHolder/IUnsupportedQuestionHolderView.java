/*
 * View contract for an unsupported question row, adding a hint setter that takes a string resource
 * id.
 */
package com.evrilix.collect.plus.questionnaire.holder.unsupportedHolder;

import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

/**
 * Interface to represent actions for UnsupportedQuestionHolder
 *
 */
public interface IUnsupportedQuestionHolderView extends IQuestionHolderView {
    void setQuestionTextViewHint(int hintResourceId);
}
