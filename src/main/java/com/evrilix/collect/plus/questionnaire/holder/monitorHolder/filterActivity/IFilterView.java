/*
 * Declares what a filter screen exposes: switching between the filter list and a no-filter
 * message, showing or hiding the apply-filters button, and giving access to the
 * question-id-to-value filter map, the baseline form id, the current question, online mode and the
 * form and answer data operations.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.Question;

import io.realm.RealmList;

import java.util.HashMap;

public interface IFilterView {

    /**
     * Both methods change visibility together, so the list and the no-filter message are never
     * left in mismatched states.
     */
    void showRecyclerViewAndHideNoFilter();

    void hideRecyclerViewAndShowNoFilter();

    void setFilterRecyclerViewAdapter();

    void setToolbarTitle();

    void hideApplyFiltersButton();

    void showApplyFiltersButton();

    HashMap<String, String> getFilterValuesHashMap();

    /**
     * Replaces the whole map rather than merging into it.
     */
    void setFilterValuesHashMap(HashMap<String, String> filterValuesHashMap);

    String getBaselineFormId();

    void setBaselineFormId(String baselineFormId);

    String getmQuestionId();

    Question getQuestion();

    void setCurrentQuestion(Question question);

    IFormDataOperation getFormDataOperation();

    IAnswerDataOperation getAnswerDataOperation();

    boolean isOnlineMode();

    Context getContext();

    RealmList<MonitorValue> getFilterQuestionIds();

}
