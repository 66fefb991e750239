package com.evrilix.collect.plus.questionnaire.questionAnswer.unansweredQuestionSearch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.questionSearch.QuestionSearchHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the unanswered mandatory questions in the unanswered-question dialog, filtered by title
 * or display order. A tap closes the dialog and scrolls the questionnaire to the question.
 */
public class UnansweredQuestionSearchAdapter extends RecyclerView.Adapter<QuestionSearchHolder> {

    private final IQuestionAnswerView mQuestionAnswerView;
    private List<Question> mFilterQuestionList = new ArrayList<>();
    private QuestionFilter filter;

    public UnansweredQuestionSearchAdapter(IQuestionAnswerView questionAnswerView) {
        mQuestionAnswerView = questionAnswerView;
        getFilter().performFiltering("");
    }

    @Override
    public QuestionSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_search_item, parent, false);
        return new QuestionSearchHolder(mQuestionAnswerView.getContext(), itemView, mQuestionAnswerView, mQuestionAnswerView.getRealm());
    }

    @Override
    public void onBindViewHolder(QuestionSearchHolder holder, int position) {
        Question question = mFilterQuestionList.get(position);
        holder.createQuestionItemView(question, position);
        holder.itemView.findViewById(R.id.question_layout).setOnClickListener(view -> {
            mQuestionAnswerView.closeUnansweredQuestionDialog();
            mQuestionAnswerView.hideKeyboard();
            mQuestionAnswerView.scrollToPosition(mQuestionAnswerView.getQuestions().indexOf(question));
        });
    }

    @Override
    public int getItemCount() {
        return mFilterQuestionList.size();
    }

    public QuestionFilter getFilter() {
        if (filter == null) {
            filter = new QuestionFilter();
        }
        return filter;
    }

    public class QuestionFilter {
        /**
         * Keeps the unanswered questions whose title contains the text or whose display order
         * equals it, ignoring case; empty text keeps them all.
         */
        public void performFiltering(String filterText) {
            List<Question> filtered = new ArrayList<>();
            String text = filterText == null ? "" : filterText.toLowerCase();
            for (Question question : mQuestionAnswerView.getUnansweredQuestions()) {
                if (text.isEmpty()
                        || (question.getTitle() != null && question.getTitle().toLowerCase().contains(text))
                        || String.valueOf(question.getDisplayOrder()).equals(text)) {
                    filtered.add(question);
                }
            }
            mFilterQuestionList = filtered;
            notifyDataSetChanged();
        }
    }
}
