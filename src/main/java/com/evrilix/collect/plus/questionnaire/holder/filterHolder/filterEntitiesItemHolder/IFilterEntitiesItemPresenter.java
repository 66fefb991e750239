/*
 * Presenter contract for a filter row: fill the row from an entity, and handle a tap on the entity
 * at a given position.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder.filterEntitiesItemHolder;

import com.evrilix.collect.plus.data.model.FilterEntity;

public interface IFilterEntitiesItemPresenter {


    void createItemView(FilterEntity filterEntity);

    void onOptionClick(FilterEntity filterEntity, int position);

}
