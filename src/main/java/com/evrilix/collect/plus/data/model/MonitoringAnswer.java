/*
 * Plain in-memory holder, not a Realm model, for a monitor's response id, object id and display
 * text; isEmpty decides whether it carries both ids.
 */
package com.evrilix.collect.plus.data.model;

import com.evrilix.collect.plus.data.DataUtils;

/**
 * Holds a monitoring reference
 */
public class MonitoringAnswer {
    private String monitorResponseId;
    private String monitorObjectId;
    private String monitorText;

    public String getMonitorResponseId() {
        return monitorResponseId;
    }

    public void setMonitorResponseId(String monitorResponseId) {
        this.monitorResponseId = monitorResponseId;
    }

    public String getMonitorObjectId() {
        return monitorObjectId;
    }

    public void setMonitorObjectId(String monitorObjectId) {
        this.monitorObjectId = monitorObjectId;
    }

    public String getMonitorText() {
        return monitorText;
    }

    public void setMonitorText(String monitorText) {
        this.monitorText = monitorText;
    }

    /**
     * Tells if the monitoring reference is empty or not
     */
    public boolean isEmpty() {
        // True if DataUtils.isEmpty reports either id as empty. For example, a response id set
        // with no object id still counts as empty, and monitorText is never checked.
        return DataUtils.isEmpty(monitorResponseId) || DataUtils.isEmpty(monitorObjectId);
    }
}
