/*
 * Callbacks the filter presenter uses to show answered or unanswered state, keep the current
 * selection and option list, and open the selection dialog.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder;

import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

import io.realm.RealmList;

public interface IFilterHolderView extends IQuestionHolderView {

    void applyChangesIfAnswered(String labelAnswer);

    void applyChangesIfNotAnswered(boolean showUnanswered);

    FilterEntity getSelectedEntity();

    void setSelectedEntity(FilterEntity mFilterEntity);

    /**
     * The presenter sets this only with a non-empty list, just before setupEntitySelectionDialog.
     */
    void setFilterEntityList(RealmList<FilterEntity> mFilterEntityList);

    void setupEntitySelectionDialog();

    /**
     * The argument is a string resource id.
     */
    void showToastMessage(int message);

    RealmList<FilterEntity> getFilterEntitiesList();
}
