/*
 * Declares operations on saved Query records: reading active queries for a form and response,
 * saving a JSONArray of queries, and finding which response ids satisfy a query. It also reads
 * questions linked to baseline and monitoring forms, and clears or sets a maximum batch timestamp
 * on them. Most operations come in a plain form and a form taking a caller-supplied Realm.
 * getResponseIdArraySatisfyingQuery also has a listener form.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.evrilix.collect.plus.data.model.Query;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;
import io.realm.Realm;

import org.json.JSONArray;

public interface IQueryDataOperation {

    RealmResults<Query> getActiveQueries(String formId, String responseId);

    RealmResults<Query> getActiveQueries(Realm realm, String formId, String responseId);

    void saveQueryJSONArray(JSONArray queryJSONArray);

    String[] getResponseIdArraySatisfyingQuery(String responseId, String questionFormId);

    String[] getResponseIdArraySatisfyingQuery(Realm realm, String responseId, String questionFormId);

    /**
     * Takes the RealmResults that getActiveQueries returns and reduces them to one boolean.
     */
    boolean isAnyOfTheQueryAvailableToShowAllData(RealmResults<Query> activeQueries);

    RealmResults<Question> getQuestionsWithBaselineAndMonitoringFormId(String questionSelectControllerFormId, String questionSelectControllerResponseId);

    RealmResults<Question> getQuestionsWithBaselineAndMonitoringFormId(Realm realm, String questionSelectControllerFormId, String questionSelectControllerResponseId);

    void removeMaximumBatchTimestampInQuestions(String questionSelectControllerFormId, String questionSelectControllerResponseId);

    void removeMaximumBatchTimestampInQuestions(Realm realm, String questionSelectControllerFormId, String questionSelectControllerResponseId);

    void updateMaximumBatchTimestampInQuestions(String formId, String queryResponseId, String timestamp);

    /**
     * Watch the argument order here: this listener form takes formId then responseId, while the
     * returning forms take responseId then questionFormId.
     */
    void getResponseIdArraySatisfyingQuery(String formId, String responseId, IListener<String[]> listener);

    void resetUpdatedAtIfThereAreNewQueries(String formId, String responseId);

}
