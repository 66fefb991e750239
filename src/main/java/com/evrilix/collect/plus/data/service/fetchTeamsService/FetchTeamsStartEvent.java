/*
 * Carries no data; the type alone signals that a teams fetch began.
 */
package com.evrilix.collect.plus.data.service.fetchTeamsService;

public class FetchTeamsStartEvent {

    public FetchTeamsStartEvent() {
        // Default constructor
    }
}
