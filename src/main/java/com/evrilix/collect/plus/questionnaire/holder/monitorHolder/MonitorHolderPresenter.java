/*
 * Presenter for a monitor question row that reuses the date-holder presenter logic and, on an
 * answer click, asks its view to open the monitor screen.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolderPresenter;

public class MonitorHolderPresenter extends DateHolderPresenter implements IMonitorHolderPresenter
{
    IMonitorHolderView mMonitorHolderView;
    public MonitorHolderPresenter(IMonitorHolderView mDateHolderView)
    {
        super(mDateHolderView);
        mMonitorHolderView = mDateHolderView;
    }

    @Override
    public void onAnswerButtonClicked(boolean isMonitor, Question question)
    {
        mMonitorHolderView.showMonitorActivity();
    }
}
