package com.evrilix.collect.plus.questionnaire.holder.unsupportedHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;

/**
 * UnsupportedQuestionHolderPresenter Extends QuestionHolderPresenter To Take Control Of QuestionHolderView
 *
 */

class UnsupportedQuestionHolderPresenter extends QuestionHolderPresenter implements IUnsupportedQuestionHolderPresenter {

    private static final String TAG = UnsupportedQuestionHolderPresenter.class.getSimpleName();
    private final IUnsupportedQuestionHolderView unsupportedQuestionHolderView;

    UnsupportedQuestionHolderPresenter(IUnsupportedQuestionHolderView view) {
        super(view);
        unsupportedQuestionHolderView = view;
    }

    /**
     * Below method is used bind default view stuff
     *
     * @param question question detail to be bind
     */
    @Override
    public void bindQuestionDefaultView(Question question) {
        super.bindQuestionDefaultView(question);
        // Applied after the parent binding, so this hint is the last one set on the input for this
        // question.
        unsupportedQuestionHolderView.setQuestionTextViewHint(R.string.unsupprted_question);
    }
}
