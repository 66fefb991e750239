/*
 * Shows a question row for a question type the app cannot answer. The constructor builds a
 * presenter around this holder. When the row is bound, the presenter calls back into
 * setQuestionTextViewHint with the unsupported-question message. Tapping the row or the update
 * control reaches onSubjectiveButtonClick, which hands off to ActivityUtils.navigateToPlayStore.
 * bindSubjectiveQuestionView must run for each question the row displays, because the flag and
 * hint are set there and not in the constructor.
 */
package com.evrilix.collect.plus.questionnaire.holder.unsupportedHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;

public class UnsupportedQuestionHolder extends QuestionHolder implements IUnsupportedQuestionHolderView {

    private static final String TAG = UnsupportedQuestionHolder.class.getSimpleName();
    private final IUnsupportedQuestionHolderPresenter mNumericalHolderPresenter;
    private Context mContext;

    @BindView(R.id.textview_numerical_question_input)
    TextView questionInputTextView;

    private int mPosition;
    private Question mQuestion;

    private ActivityUtils activityUtils;


    public UnsupportedQuestionHolder(Context context, View itemView, IAnswerDataOperation answerDataOperation, String responseId, boolean isReadOnly, QuestionAnswerAdapter questionAnswerAdapter) {
        super(context, itemView, responseId, questionAnswerAdapter, answerDataOperation, isReadOnly);
        // The presenter gets this holder as its view, and all of its output comes back through
        // IUnsupportedQuestionHolderView.
        mNumericalHolderPresenter = new UnsupportedQuestionHolderPresenter(this);
        this.mContext = context;
        activityUtils = new ActivityUtils(mContext);
    }


    @Override
    public void setQuestionTextViewHint(int hintResourceId) {
        questionInputTextView.setHint(hintResourceId);
    }


    /**
     * Method to bindSubjective view of the holder
     *
     * @param question question for which view is attached
     * @param position position of question
     */
    public void bindSubjectiveQuestionView(Question question, int position, boolean isFlagged) {
        setFlagged(isFlagged);
        this.mQuestion = question;
        this.mPosition = position;
        // The presenter's default binding ends by setting the hint, so each bind resets it for the
        // recycled row.
        mNumericalHolderPresenter.bindQuestionDefaultView(question);
    }

    /**
     * Taps on the parent layout arrive here, and the binding class also routes the update control
     * to this method.
     */
    @OnClick(R.id.question_holder_parent_layout)
    public void onSubjectiveButtonClick() {
        activityUtils.navigateToPlayStore();
    }
}
