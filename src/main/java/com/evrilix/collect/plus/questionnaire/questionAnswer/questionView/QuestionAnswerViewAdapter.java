/*
 * Feeds the screen's question list into a RecyclerView, one row per question. The view type comes
 * from QuestionnaireUtils.getQuestionType and picks one of two row layouts. Every row is bound by
 * a QuestionAnswerHolder that receives the screen's Realm, the screen itself and this adapter. The
 * group getters pass the screen's intent values on to those holders.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.questionViewHolder.QuestionAnswerHolder;

import io.realm.RealmList;

public class QuestionAnswerViewAdapter extends RecyclerView.Adapter<QuestionAnswerHolder> {
    private IQuestionAnswerViewWithoutEdit mQuestionAnswerViewWithoutEdit;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Taken once in the constructor; it stays current because the activity's addQuestions clears
     * and refills this same list instead of replacing it.
     */
    private RealmList<Question> mQuestions;

    public QuestionAnswerViewAdapter(IQuestionAnswerViewWithoutEdit questionAnswerViewWithoutEdit) {
        this.mQuestionAnswerViewWithoutEdit = questionAnswerViewWithoutEdit;
        this.mContext = questionAnswerViewWithoutEdit.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mQuestions = mQuestionAnswerViewWithoutEdit.getQuestions();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list through the screen rather than the cached field; both are the same
        // instance, so positions match those used in onBindViewHolder.
        return QuestionnaireUtils.getQuestionType(mQuestionAnswerViewWithoutEdit.getQuestions().get(position));
    }

    @Override
    public QuestionAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // these question types are shown with the dropdown layout
        if (viewType == 2
                || viewType == 23
                || viewType == 25) {
            view = mLayoutInflater.inflate(R.layout.question_answer_view_dropdown_item, parent, false);

            // Both branches build the same holder type with the same arguments; only the inflated
            // layout differs.
            return new QuestionAnswerHolder(mContext, view, mQuestionAnswerViewWithoutEdit.getRealmInstance(),
                    mQuestionAnswerViewWithoutEdit, this);
        } else {

            view = mLayoutInflater.inflate(R.layout.question_answer_view_item, parent, false);

            return new QuestionAnswerHolder(mContext, view, mQuestionAnswerViewWithoutEdit.getRealmInstance(),
                    mQuestionAnswerViewWithoutEdit, this);
        }
    }

    @Override
    public void onBindViewHolder(QuestionAnswerHolder holder, int position) {
        holder.createItemHolderView(mQuestions.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mQuestions.size();
    }

    /**
     * These return empty strings rather than null when the intent lacked the value, because the
     * activity's getters substitute them.
     */
    public String getGroupId() {
        return mQuestionAnswerViewWithoutEdit.getGroupId();
    }

    public String getGroupLabelId() {
        return mQuestionAnswerViewWithoutEdit.getGroupLabelId();
    }

    public String getGroupLabelQuestionId() {
        return mQuestionAnswerViewWithoutEdit.getGroupLabelQuestionId();
    }

    public String getGroupChildLabel() {
        return mQuestionAnswerViewWithoutEdit.getGroupChildLabel();
    }
}
