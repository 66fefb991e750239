/*
 * Result of a flagged-response count run: error is empty on success, otherwise the failure text.
 */
package com.evrilix.collect.plus.data.service.flaggedResponseCountService;

public class FlaggedResponseCountStopEvent {

    public String error;

    public FlaggedResponseCountStopEvent(String error) {
        this.error = error;
    }
}
