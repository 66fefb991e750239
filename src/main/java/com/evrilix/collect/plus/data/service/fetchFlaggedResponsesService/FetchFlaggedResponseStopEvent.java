/*
 * Event posted when a fetch run ends; its error is null when the run succeeded.
 */
package com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService;

public class FetchFlaggedResponseStopEvent {

    public String error;

    public FetchFlaggedResponseStopEvent(String error) {
        this.error = error;
    }
}
