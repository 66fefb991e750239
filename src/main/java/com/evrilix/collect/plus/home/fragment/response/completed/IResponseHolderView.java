/*
 * Declares what a row in the completed-response list exposes: its context, its Response, the
 * owning IResponseView and a form data operation. It also has show and hide setters for the flag,
 * monitoring entity, note and media status, plus setters for the answered count, submission time
 * and sync status icon.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Response;

public interface IResponseHolderView {

    Context getContext();

    Response getResponse();

    void showFlaggedTextView();

    void hideFlaggedTextView();

    void hideMonitoringEntity();

    void showMonitoringEntity(String monitoringEntity);

    void setNumberOfQuestionAnswered(int size);

    void setSubmissionTime(String timeTaken);

    void setSyncStatusImageView(int resourceId);

    IResponseView getResponseView();

    IFormDataOperation getSurveyDataOperation();

    void showNumberTextView(int responseSize);

    void hideNote();

    void showNote(String noteText);

    void hideMediaStatus();

    void showMediaStatus(String mediaCount);
}
