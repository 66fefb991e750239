package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity;

import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.Monitor;
import com.evrilix.collect.plus.data.model.Question;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the question's saved filters into the activity and turns the working map into stored key
 * value pairs.
 */
public class FilterPresenter implements IFilterPresenter
{
    private IFilterView mFilterView;

    FilterPresenter(IFilterView filterView)
    {
        mFilterView = filterView;
    }

    @Override public void initializeValues()
    {
        // Order matters here: the question must be set before the baseline form id and the title
        // are derived from it.
        mFilterView.setCurrentQuestion(mFilterView.getFormDataOperation().getQuestionById(mFilterView.getmQuestionId()));
        mFilterView.setBaselineFormId(getBaselineFormId(mFilterView.getQuestion()));
        mFilterView.setToolbarTitle();

        // The question is fetched again and checked for Realm validity before its saved filters
        // are read.
        Question question = mFilterView.getFormDataOperation().getQuestionById(mFilterView.getmQuestionId());
        if (question != null && question.isValid())
        {
            Monitor monitor = question.getMonitor();
            if (monitor != null && monitor.isValid()) setFilterValuesHashMap(monitor.getMonitoringFilters());
        }

        // The adapter is set after the map is loaded.
        setAdapter();
    }

    /**
     * This method sets the saved filter values in the hash map.
     * @param monitoringFilterValues filter values saved in the question's monitor
     */
    private void setFilterValuesHashMap(RealmList<KeyValuePair> monitoringFilterValues)
    {
        HashMap<String, String> tempFilterValuesHashMap = new HashMap<>();
        if (monitoringFilterValues != null)
        {
            int monitoringFilterValuesSize = monitoringFilterValues.size();
            for (int i = 0; i < monitoringFilterValuesSize; i++)
            {
                KeyValuePair keyValuePair = monitoringFilterValues.get(i);
                // Pairs with a null key or value are skipped, and a repeated key keeps its last
                // value.
                if (keyValuePair != null && keyValuePair.getKey() != null && keyValuePair.getValue() != null)
                    tempFilterValuesHashMap.put(keyValuePair.getKey(), keyValuePair.getValue());
            }
        }

        // A map is always set, empty when nothing is saved.
        mFilterView.setFilterValuesHashMap(tempFilterValuesHashMap);
    }

    /**
     * This method sets the adapter in the recycler view.
     */
    private void setAdapter()
    {
        // With no filter display values, the empty layout is shown and the adapter is never set.
        if (mFilterView.getFilterQuestionIds().size() > 0)
        {
            mFilterView.showRecyclerViewAndHideNoFilter();
            mFilterView.showApplyFiltersButton();
            mFilterView.setFilterRecyclerViewAdapter();
        }
        else
        {
            mFilterView.hideRecyclerViewAndShowNoFilter();
            mFilterView.hideApplyFiltersButton();
        }
    }

    private String getBaselineFormId(Question question)
    {
        if (question != null && question.getMonitor() != null && question.getMonitor().getFormId() != null
                && !question.getMonitor().getFormId().isEmpty()) return question.getMonitor().getFormId();
        // Returns an empty string when the monitor has no form id.
        return "";
    }

    /**
     * Builds the list of filter values to be saved in the question from the non-empty entries of the HashMap.
     * @param tempFilterValuesHashMap filter values keyed by question id
     * @return the filter values as key value pairs
     */
    @Override public RealmList<KeyValuePair> getFilterValuesArray(HashMap<String, String> tempFilterValuesHashMap)
    {
        RealmList<KeyValuePair> filterValueArray = new RealmList<>();
        // Entries with a null or empty value are dropped, so clearing a value removes that filter.
        // The order follows HashMap iteration, not insertion.
        if(!tempFilterValuesHashMap.isEmpty())
        {
            for (Map.Entry<String, String> entry : tempFilterValuesHashMap.entrySet())
            {
                if (entry.getValue() != null && !entry.getValue().isEmpty())
                {
                    KeyValuePair keyValuePair = new KeyValuePair();
                    keyValuePair.setKey(entry.getKey());
                    keyValuePair.setValue(entry.getValue());
                    filterValueArray.add(keyValuePair);
                }
            }
        }

        return filterValueArray;
    }

    /**
     * This method is called to save the values in the question. The values are saved to the question itself.
     * @param tempFilterValuesHashMap filter values keyed by question id
     */
    @Override public void saveFilterValues(HashMap<String, String> tempFilterValuesHashMap)
    {
        // Stores only the non-empty entries on the question held by the view.
        mFilterView.getFormDataOperation().updateQuestionMonitoringFilters(mFilterView.getQuestion(), getFilterValuesArray(tempFilterValuesHashMap));
    }
}
