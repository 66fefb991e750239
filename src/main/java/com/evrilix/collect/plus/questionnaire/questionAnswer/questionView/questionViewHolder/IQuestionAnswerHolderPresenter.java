/*
 * Builds the item view for one question, using the given context.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.questionViewHolder;

import android.content.Context;

import com.evrilix.collect.plus.data.model.Question;

public interface IQuestionAnswerHolderPresenter {

	void createQuestionAnswerItemView(Question question,
									  Context context);
}
