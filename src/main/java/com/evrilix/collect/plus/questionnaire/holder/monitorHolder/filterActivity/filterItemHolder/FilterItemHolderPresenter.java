/*
 * Decides what a filter row displays and keeps the adapter's filter-value map, keyed by question
 * id, in step with the row's tag.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity.filterItemHolder;

import com.evrilix.collect.plus.data.model.MonitorValue;

public class FilterItemHolderPresenter implements IFilterItemHolderPresenter {

    private IFilterItemView mFilterItemView;

    public FilterItemHolderPresenter(IFilterItemView filterItemView) {
        mFilterItemView = filterItemView;
    }

    @Override
    public void createFilterItemView(MonitorValue monitorValue) {
        mFilterItemView.showFilterTitle(monitorValue.getLabel());
        // A key that holds an empty string counts as unset: with {q1:""} the tag is hidden, and
        // with {q1:"yes"} the tag shows "yes".
        if (mFilterItemView.getFilterAdapter().getFilterValuesHashMap().containsKey(monitorValue.getQuestionId()) && !mFilterItemView.getFilterAdapter().getFilterValuesHashMap().get(monitorValue.getQuestionId()).isEmpty()) {
            mFilterItemView.setTagText(mFilterItemView.getFilterAdapter().getFilterValuesHashMap().get(monitorValue.getQuestionId()));
        } else {
            mFilterItemView.removeTagText();
        }
    }

    @Override
    public void updateFilterArray(String questionId, String itemValue) {
        // put overwrites any earlier value for the question, and clearing stores "" so the key
        // stays in the map.
        mFilterItemView.getFilterAdapter().getFilterValuesHashMap().put(questionId, itemValue);
    }
}
