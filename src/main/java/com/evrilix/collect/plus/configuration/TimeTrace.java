/*
 * Holds optional start and end times and reports their difference, treating either missing time as
 * zero.
 */
package com.evrilix.collect.plus.configuration;

public final class TimeTrace {
    private Long endTime;
    private Long startTime;

    public final void start() {
    }

    public final void stop() {
    }

    public final long getTimeInMillis() {

        return (endTime != null ? endTime : 0)- (startTime != null ? startTime : 0);
    }
}
