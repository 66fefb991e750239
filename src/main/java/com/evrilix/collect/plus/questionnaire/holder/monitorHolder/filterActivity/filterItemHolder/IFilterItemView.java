/*
 * Contract a filter row offers its presenter: showing the title, setting or clearing the value
 * tag, and reaching the owning FilterAdapter for the shared filter map and data access.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity.filterItemHolder;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity.FilterAdapter;

public interface IFilterItemView {
    FilterAdapter getFilterAdapter();

    IFormDataOperation getFormDataOperation();

    IAnswerDataOperation getAnswerDataOperation();

    void showFilterTitle(String questionLabel);

    boolean isOnlineMode();

    MonitorValue getMonitorValue();

    String getBaselineFormId();

    /**
     * The presenter calls this only for a non-empty value and calls removeTagText otherwise.
     */
    void setTagText(String TagText);

    void removeTagText();
}
