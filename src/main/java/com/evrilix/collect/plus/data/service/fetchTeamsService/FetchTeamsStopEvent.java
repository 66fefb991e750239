/*
 * Result of a teams fetch: error is empty on success, otherwise the failure text;
 * FetchTeamsService always sets status empty.
 */
package com.evrilix.collect.plus.data.service.fetchTeamsService;

public class FetchTeamsStopEvent {

    public String error;
    public String status;

    public FetchTeamsStopEvent() {
        // Default constructor
    }

    public FetchTeamsStopEvent(String status, String error) {
        this.error = error;
        this.status = status;
    }
}
