/*
 * The surface the presenter works through: getters for the data the holder was built with, and
 * setters that push the card text and last-updated time into the views.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.Question;

import io.realm.RealmList;

public interface IEntityHolderView
{
    IFormDataOperation getFormDataOperation();
    IAnswerDataOperation getAnswerDataOperation();
    Question getQuestion();
    void showDisplayValues(String displayText);
    void setLastUpdatedTimeForEntity(String lastUpdated);
    /**
     * The question ids in these values choose which answers appear on the card, and their labels
     * head each line.
     */
    RealmList<MonitorValue>  getDisplayQuestionIds();
}
