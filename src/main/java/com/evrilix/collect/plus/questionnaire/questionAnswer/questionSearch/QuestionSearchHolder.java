/*
 * Shows one question as a row in the question search list, and moves the main questionnaire to
 * that question when the row is tapped. The constructor binds the row's views, keeps the question
 * list and response id from the questionnaire view, and creates its own presenter over the given
 * Realm. On each bind, createQuestionItemView stores the question and asks the presenter to fill
 * the row. The presenter reads context back through the getters and calls the show and style
 * methods here. A tap uses the stored question to find its place in the main list.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionSearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;

import io.realm.RealmList;
import io.realm.Realm;

public class QuestionSearchHolder extends RecyclerView.ViewHolder
        implements IQuestionSearchHolderView{
    @BindView(R.id.question_number_textView)TextView questionNumberTextView;
    @BindView(R.id.question_title_textView) TextView questionTitleTextView;
    @BindView(R.id.question_type_textView) TextView questionTypeTextView;
    @BindView(R.id.question_layout) RelativeLayout questionLayout;

    private IQuestionAnswerView mQuestionAnswerView;
    private IQuestionHolderSearchPresenter mQuestionSearchHolderPresenter;
    /**
     * Full question list from getQuestions, taken once at construction; the click handler searches
     * this list, not the filtered search results.
     */
    private RealmList<Question> mQuestions;
    private Context mContext;
    private String mResponseId;
    private Question mQuestion;
    private int scrollPosition;

    public QuestionSearchHolder(Context context, View itemView, IQuestionAnswerView questionAnswerView,Realm realm) {
        super(itemView);
        ButterKnife.bind(this,itemView);

        mContext = context;
        mQuestionAnswerView = questionAnswerView;
        mQuestions = mQuestionAnswerView.getQuestions();
        mResponseId = questionAnswerView.getResponseId();
        mQuestionSearchHolderPresenter = new QuestionSearchHolderPresenter(this,realm);

    }

    public void createQuestionItemView(Question question,int index)
    {
        // Stored before delegating because the click handler needs it to work out the scroll
        // position.
        mQuestion = question;
        mQuestionSearchHolderPresenter.initializeItemViewWithValues(question);

    }

    @Override
    public String getResponseId() {
        return mResponseId;
    }

    @Override
    public String getGroupId() {
        return mQuestionAnswerView.getGroupId();
    }

    @Override
    public String getGroupLabelId() {
        return mQuestionAnswerView.getGroupLabelId();
    }

    @Override
    public void showQuestionTitle(String questionTitle) {
        questionTitleTextView.setText(questionTitle);
    }

    @Override
    public void showQuestionNumber(String questionNumber) {
        questionNumberTextView.setText(questionNumber);
    }

    @Override
    public void changeQuestionNumberBackgroundIfNormalQuestion() {
        questionNumberTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ebony_unanswered_ring_drawable));
        questionNumberTextView.setTextColor(mContext.getResources().getColor(R.color.sc_black));
        questionNumberTextView.setVisibility(View.VISIBLE);
        questionTitleTextView.setTextColor(mContext.getResources().getColor(R.color.sc_black));
        questionLayout.setBackgroundColor(mContext.getResources().getColor(R.color.question_card_background));
    }

    @Override
    public void changeQuestionNumberBackGroundIfSection() {
        questionTitleTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        questionNumberTextView.setVisibility(View.GONE);
        questionLayout.setBackgroundColor(mContext.getResources().getColor(R.color.section_background_color));
    }


    @Override
    public void changeQuestionNumberBackGroundIfGroup() {
        questionTitleTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        questionNumberTextView.setVisibility(View.GONE);
        questionLayout.setBackgroundColor(mContext.getResources().getColor(R.color.group_head));
    }

    @Override
    public void changeQuestionNumberBackgroundIfAnswered() {
        questionNumberTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.answered_question_number_background));
        questionNumberTextView.setTextColor(mContext.getResources().getColor(R.color.sc_black));
        questionNumberTextView.setVisibility(View.VISIBLE);
        questionTitleTextView.setTextColor(mContext.getResources().getColor(R.color.sc_black));
        questionLayout.setBackgroundColor(mContext.getResources().getColor(R.color.question_card_background));
    }

    @Override
    public void showQuestionType(String questionType) {
        questionTypeTextView.setText(questionType);
    }

    @Override
    public void showAnswer(String questionAnswers) {
    }

    @OnClick(R.id.question_layout)
    public void onQuestionLayoutClicked() {
        // The index comes from the full list, so the position refers to the main questionnaire
        // rather than to the filtered results; a question missing from that list gives -1.
        scrollPosition = mQuestions.indexOf(mQuestion);
        mQuestionAnswerView.closeQuestionSearchDrawer();
        mQuestionAnswerView.hideKeyboard();
        mQuestionAnswerView.scrollToPosition(scrollPosition);
    }
}
