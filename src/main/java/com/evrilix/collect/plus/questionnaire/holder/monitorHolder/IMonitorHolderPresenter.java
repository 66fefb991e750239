/*
 * Presenter contract for a monitor question row, adding an answer-click handler to the date-holder
 * presenter.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.IDateHolderPresenter;

public interface IMonitorHolderPresenter extends IDateHolderPresenter
{
    void onAnswerButtonClicked(boolean isOnCellEntity, Question question);
}
