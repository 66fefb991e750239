/*
 * FormFetchService posts this sticky, without a formId, and removes it when the fetch ends.
 */
package com.evrilix.collect.plus.data.service.formFetchService;

public class FormFetchServiceStartEvent {
    public String formId;

    public FormFetchServiceStartEvent() {
    }

    public FormFetchServiceStartEvent(String formId) {
        this.formId = formId;
    }
}
