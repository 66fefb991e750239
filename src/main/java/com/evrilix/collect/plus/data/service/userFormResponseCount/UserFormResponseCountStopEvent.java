/*
 * Event posted when the response-count service stops; an empty error means success, and the
 * no-argument constructor leaves it null.
 */
package com.evrilix.collect.plus.data.service.userFormResponseCount;

public class UserFormResponseCountStopEvent {
    public String error;

    public UserFormResponseCountStopEvent() {
    }

    public UserFormResponseCountStopEvent(String error) {
        this.error = error;
    }
}
