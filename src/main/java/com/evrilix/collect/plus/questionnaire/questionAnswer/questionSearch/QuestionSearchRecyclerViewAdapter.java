/*
 * Supplies the rows of the question search list and narrows them to the questions that match typed
 * text. It keeps a source list and a displayed list. Binding and item count read only the
 * displayed list, which ArrayFilter rebuilds before refreshing the whole list. Each row holder is
 * created with the questionnaire view and that view's Realm.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionSearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.RealmList;

public class QuestionSearchRecyclerViewAdapter extends RecyclerView.Adapter<QuestionSearchHolder> {
    private final String TAG = QuestionSearchRecyclerViewAdapter.class.getSimpleName();

    private IQuestionAnswerView mQuestionAnswerView;
    private RealmList<Question> mQuestions;
    private RealmList<Question> mFilterQuestionList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayFilter filter;

    public QuestionSearchRecyclerViewAdapter(IQuestionAnswerView questionAnswerView) {

        mQuestionAnswerView=questionAnswerView;
        mContext = mQuestionAnswerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        // Both fields start from getQuestionSearchList. Filtering later replaces only the
        // displayed list with a new one, so the source list stays the base for every search.
        mQuestions = mQuestionAnswerView.getQuestionSearchList();
        mFilterQuestionList = mQuestionAnswerView.getQuestionSearchList();

    }

    @Override
    public QuestionSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mLayoutInflater.inflate(R.layout.question_search_item, parent, false);
        return new QuestionSearchHolder(mContext, itemView, mQuestionAnswerView,mQuestionAnswerView.getRealm());

    }

    @Override
    public void onBindViewHolder(QuestionSearchHolder holder, int position) {
        holder.createQuestionItemView(mFilterQuestionList.get(position), position);

    }

    @Override
    public int getItemCount() {
        return mFilterQuestionList.size();

    }
    /**
     * Created on first request and reused after that.
     */
    public ArrayFilter getFilter() {
        if (filter == null) {
            filter = new ArrayFilter();
        }
        return filter;
    }

    public class ArrayFilter{
        /**
         * Null or empty text restores every question. Otherwise a question matches if its title
         * contains the text ignoring case, its display order equals the text, or its type text
         * equals the text ignoring case. For example, "12" matches the question numbered 12 and
         * any title containing "12", but does not match question 112 by its number. A question
         * with a null title never matches.
         */
        public void performFiltering(String filterText) {
            mFilterQuestionList = new RealmList<Question>();
            if (filterText == null || filterText.length() <= 0) {
                mFilterQuestionList.addAll(mQuestions);
            } else {
                LogUtils.d(TAG,  " filter value: " + filterText);
                for (int i = 0; i < mQuestions.size(); i++) {
                    /* Filtering is being performed for question title, question type and display order
                    *  of the question */
                    if (mQuestions.get(i) != null && mQuestions.get(i).getTitle()!= null &&
                            (mQuestions.get(i).getTitle().toLowerCase().contains(filterText.toLowerCase())
                                    || String.valueOf(mQuestions.get(i).getDisplayOrder()).equalsIgnoreCase(filterText.toLowerCase())
                                    || QuestionnaireUtils.getQuestionTypeText(mQuestions.get(i),mQuestionAnswerView.getFormDataOperation()).equalsIgnoreCase(filterText.toLowerCase()))) {
                        mFilterQuestionList.add(mQuestions.get(i));
                    }
                }
            }
            // Any position can change after filtering, so the whole list is refreshed.
            notifyDataSetChanged();
        }
    }
}
