/*
 * Applies a single-choice toggle rule to a filter row, comparing entities with the adapter's
 * selected entity by uniqueId. Tapping the selected row clears the selection and refreshes that
 * row; tapping any other row moves the selection and refreshes both rows. For example, with ids A,
 * B, C and B selected, tapping C finds B at index 1, selects C and calls notifyChange(2, 1).
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder.filterEntitiesItemHolder;

import com.evrilix.collect.plus.data.model.FilterEntity;

public class FilterEntitiesItemPresenter implements IFilterEntitiesItemPresenter {

    IFilterEntitiesItemView mFilterEntitiesItemView;

    public FilterEntitiesItemPresenter(IFilterEntitiesItemView filterEntitiesItemView) {
        mFilterEntitiesItemView = filterEntitiesItemView;
    }

    @Override
    public void createItemView(FilterEntity filterEntity) {
        mFilterEntitiesItemView.setOptionText(filterEntity.getLabel());
        if (entityExistsOrNot(filterEntity)) {
            mFilterEntitiesItemView.changeDrawableWhenOptionSelected();
        } else {
            mFilterEntitiesItemView.changeDrawableWhenOptionUnselected();
        }
    }

    /**
     * equals is called on the row entity's uniqueId, so that id and the adapter's selected entity
     * must both be non-null.
     */
    private boolean entityExistsOrNot(FilterEntity filterEntity) {
        if (filterEntity.getUniqueId().equals(mFilterEntitiesItemView.getFilterEntitiesAdapter().getSelectedFilterEntity().getUniqueId()))
            return true;
        return false;
    }


    @Override
    public void onOptionClick(FilterEntity filterEntity, int position) {
        if (entityExistsOrNot(filterEntity)) {
            removeEntity(position);
        } else {
            addEntityAndRemoveOtherEntity(filterEntity, position);
        }
    }

    private void addEntityAndRemoveOtherEntity(FilterEntity newFilterEntity, int position) {
        // The old row is looked up before setSelectedFilterEntity because, after that call, the
        // selection is already the new entity and the old row could no longer be found.
        int optionPositionWithTick = getPosition(mFilterEntitiesItemView.getFilterEntitiesAdapter().getSelectedFilterEntity());
        mFilterEntitiesItemView.getFilterEntitiesAdapter().setSelectedFilterEntity(newFilterEntity);
        mFilterEntitiesItemView.notifyChange(position, optionPositionWithTick);
    }

    /**
     * Scans the list by uniqueId and returns the first matching index, or -1 when the entity is
     * null or not in the list.
     */
    private int getPosition(FilterEntity oldFilterEntity) {
        if (oldFilterEntity != null) {
            for (int i = 0; i < mFilterEntitiesItemView.getFilterEntitiesAdapter().getEntitiesList().size(); i++) {
                String entityId = mFilterEntitiesItemView.getFilterEntitiesAdapter().getEntitiesList().get(i).getUniqueId();
                if (entityId.equals(oldFilterEntity.getUniqueId())) {
                    return i;
                }
            }
        }
        return -1;
    }


    private void removeEntity(int position) {
        // A fresh FilterEntity is set instead of null, which keeps the selected entity non-null
        // for entityExistsOrNot on later binds.
        mFilterEntitiesItemView.getFilterEntitiesAdapter().setSelectedFilterEntity(new FilterEntity());
        mFilterEntitiesItemView.notifyChange(position);
    }

}
