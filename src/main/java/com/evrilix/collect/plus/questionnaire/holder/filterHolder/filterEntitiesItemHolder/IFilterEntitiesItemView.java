/*
 * View contract for a filter row, letting the presenter set the label and ring icon, reach the
 * shared adapter, and ask for one or two rows to be redrawn.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder.filterEntitiesItemHolder;

import com.evrilix.collect.plus.questionnaire.holder.filterHolder.FilterEntitiesAdapter;

public interface IFilterEntitiesItemView {


    void setOptionText(String label);

    void changeDrawableWhenOptionSelected();

    void changeDrawableWhenOptionUnselected();

    void notifyChange(int position, int position2);

    void notifyChange(int position);

    FilterEntitiesAdapter getFilterEntitiesAdapter();


}
