/*
 * Presenter contract for one filter row: build the row from a MonitorValue and record a question's
 * filter value.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity.filterItemHolder;

import com.evrilix.collect.plus.data.model.MonitorValue;

public interface IFilterItemHolderPresenter {
    void createFilterItemView(MonitorValue monitorValue);
    void updateFilterArray(String questionId, String itemValue);
}
