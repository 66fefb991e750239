/*
 * Operations the filter question holder calls on its presenter: enable checks, reading the stored
 * selection, loading options, and saving a choice.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder;

import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IFilterHolderPresenter extends IQuestionHolderPresenter {

    boolean isQuestionEnabled(Question mFilterQuestion);

    /**
     * Returns the entity stored for the question's level, never modifying it.
     */
    FilterEntity setCurrentFilterEntity(Question mFilterQuestion);

    void createAvailableEntities(Question mFilterQuestion);

    void onSaveButtonClick(FilterEntity mFilterEntity, Question mFilterQuestion);

}
