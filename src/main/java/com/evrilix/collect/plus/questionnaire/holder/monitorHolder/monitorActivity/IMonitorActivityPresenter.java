/*
 * Declares the presenter operations behind the monitoring list screen: setting up initial values,
 * counting and searching stored responses, handling baseline download events, deleting monitoring
 * responses, and building filter values as Realm lists of key-value pairs.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorActivity;

import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceEvent;

import io.realm.RealmList;
import io.realm.RealmResults;

public interface IMonitorActivityPresenter {

    void initializeValues();

    CharSequence showHideCancelImageView(CharSequence stringSequence);

    void setTotalEntityCount();

    void setCurrentAnswer();

    void evaluatePostEvent(final BaselineDownloadServiceEvent baselineDownloadServiceEvent);

    void searchString(String searchString, RealmResults<Response> entities);

    String getMonitorObjectId();

    String getMonitorResponseId();

    void deleteMonitoringResponses();

    /**
     * The archive selector is passed as a String rather than a boolean.
     */
    void fetchEntitiesFromDatabase(String isArchive);
    /**
     * There are two overloads: one builds from a given list of filter values and the other takes
     * no input.
     */
    RealmList<KeyValuePair> getFilterValuesArray(RealmList<KeyValuePair> filterValues);
    RealmList<KeyValuePair> getFilterValuesArray();
    String getAnswerText();
    String getAnswerState();

}
