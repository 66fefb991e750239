package com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService;

/**
 * Sticky while a fetch runs; removed when the service stops.
 */
public class FetchFlaggedResponseStartEvent {

    public String formId;

    public FetchFlaggedResponseStartEvent(String formId) {
        this.formId = formId;
    }
}
