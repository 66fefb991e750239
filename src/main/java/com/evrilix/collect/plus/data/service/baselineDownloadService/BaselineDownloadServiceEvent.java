/*
 * Carries one baseline download progress notice: a status string, the baseline and monitoring form
 * ids, and the current offset and total count, as public fields posted on EventBus.
 */
package com.evrilix.collect.plus.data.service.baselineDownloadService;

public class BaselineDownloadServiceEvent {
    public String status, baselineFormId, monitoringFormId;
    public int currentDownloadCount, totalDownloadCount;

    public BaselineDownloadServiceEvent(String status, String baselineId, String monitoringFormId, int currentDownloadCount, int totalDownloadCount) {
        this.monitoringFormId = monitoringFormId;
        this.baselineFormId = baselineId;
        this.status = status;
        this.currentDownloadCount = currentDownloadCount;
        this.totalDownloadCount = totalDownloadCount;
    }
}
