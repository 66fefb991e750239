/*
 * Event carrying a status string and the id of the form it concerns; both fields are public.
 */
package com.evrilix.collect.plus.data.service.responseDownloadService;

public class ResponseDownloadServiceEvent {
    public String status;
    public String formId;

    public ResponseDownloadServiceEvent(String status, String formId) {
        this.formId = formId;
        this.status = status;
    }
}
