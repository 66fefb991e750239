/*
 * Callback with one method run when a dialog is confirmed and one run when it is cancelled.
 */
package com.evrilix.collect.plus.questionnaire.geoPoly.callback;

public interface DialogSelectionCallback {
    void onConfirmed();

    void onCancelled();
}
