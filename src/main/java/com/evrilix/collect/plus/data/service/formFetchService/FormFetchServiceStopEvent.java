/*
 * Outcome of a form fetch: status names how it ended, error holds the failure text, count the live
 * forms afterwards.
 */
package com.evrilix.collect.plus.data.service.formFetchService;

public class FormFetchServiceStopEvent {
    public String error;
    public String status;
    public int count;

    public FormFetchServiceStopEvent() {
    }

    public FormFetchServiceStopEvent(String status, String error) {
        this.error = error;
        this.status = status;
        // -1 equals FormFetchService.FORM_COUNT_UNDEFINED, the count used for every ending except
        // "update".
        this.count = -1;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
