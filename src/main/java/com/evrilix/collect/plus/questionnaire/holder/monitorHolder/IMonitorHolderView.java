/*
 * View side of a monitor question row; adds opening the monitor screen.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder;

import com.evrilix.collect.plus.questionnaire.holder.dateHolder.IDateHolderView;

public interface IMonitorHolderView extends IDateHolderView
{
    void showMonitorActivity();
}
