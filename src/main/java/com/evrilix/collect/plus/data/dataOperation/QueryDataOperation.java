/*
 * Works out which response ids satisfy the active filter queries of a baseline and monitoring form
 * pair, and keeps a last-response timestamp on each matching question's monitor. Queries arrive as
 * JSON and are upserted. getResponseIdArraySatisfyingQuery copies the active queries out of Realm
 * and passes them to getResponseIdsToRetain. That method matches each query's conditions against
 * stored Answer rows and returns the union of the ids each query keeps. The listener overload does
 * this matching on a computation thread and reports back on the Android main thread.
 */
package com.evrilix.collect.plus.data.dataOperation;

import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IQueryDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Condition;
import com.evrilix.collect.plus.data.model.Query;
import com.evrilix.collect.plus.data.model.QueryCondition;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Value;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class QueryDataOperation implements IQueryDataOperation {

  private static final String TAG = QueryDataOperation.class.getSimpleName();
  private Realm realm;

  public QueryDataOperation(Realm realm) {
    this.realm = realm;
  }

  @Override
  public void saveQueryJSONArray(JSONArray array) {
    // Each JSON object is inserted, or updated when one with the same primary key exists, all in
    // one transaction that is cancelled if any object fails.
    realm.executeTransaction(thread -> thread.createOrUpdateAllFromJson(Query.class, array));
  }

  @Override
  public void resetUpdatedAtIfThereAreNewQueries(String formId,
      String monitoringFormId) {
    // Runs the no-Realm overload inside this transaction, which that overload needs because it
    // writes without opening one.
    realm.executeTransaction(thread -> removeMaximumBatchTimestampInQuestions(formId,
        monitoringFormId));
  }


  @Override
  public RealmResults<Query> getActiveQueries(String formId,
      String monitoringFormId) {
    return realm.where(Query.class)
        .equalTo("formId", formId)
        .equalTo("monitoringFormId", monitoringFormId)
        .equalTo("isActive", true)
        .findAll();
  }

  @Override
  public RealmResults<Query> getActiveQueries(Realm thread, String formId,
      String monitoringFormId) {
    return thread.where(Query.class)
        .equalTo("formId", formId)
        .equalTo("monitoringFormId", monitoringFormId)
        .equalTo("isActive", true)
        .findAll();
  }

  @Override
  public RealmResults<Question> getQuestionsWithBaselineAndMonitoringFormId(
      String formId, String monitoringFormId) {
    // The monitoringFormId argument is matched against the question's own formId, and formId
    // against the formId of its monitor object.
    return realm.where(Question.class)
        .equalTo("formId", monitoringFormId)
        .equalTo("monitor.formId", formId)
        .findAll();
  }

  @Override
  public RealmResults<Question> getQuestionsWithBaselineAndMonitoringFormId(
      Realm thread, String formId, String monitoringFormId) {
    return thread.where(Question.class)
        .equalTo("formId", monitoringFormId)
        .equalTo("monitor.formId", formId)
        .findAll();
  }

  /*This method saves the timestamp passed in the question's monitor object of the particular
  * formId and monitoringFormId.
  * */
  @Override
  public void updateMaximumBatchTimestampInQuestions(String updatedAt,
      String formId, String monitoringFormId) {
    RealmResults<Question> questions = getQuestionsWithBaselineAndMonitoringFormId(
        formId, monitoringFormId);
    Date timeStampToSave = TimeUtils.convertStringToDateUTC(updatedAt);
    if (questions.size() > 0) {
      realm.beginTransaction();
      // fromIterable with no scheduler runs the subscriber synchronously on this thread, so every
      // setter runs between beginTransaction and commitTransaction; questions without a monitor
      // are skipped.
      Observable.fromIterable(questions)
          .filter(question -> question.getMonitor() != null)
          .subscribe(question -> question.getMonitor()
              .setLastResponseTimeStamp(timeStampToSave));
      realm.commitTransaction();
    }
  }

  /*This method marks the timestamp of the question's monitor object to null.
  * */
  @Override
  public void removeMaximumBatchTimestampInQuestions(String formId,
      String monitoringFormId) {
    // Writes to managed objects without opening a transaction, so it must be called inside one.
    RealmResults<Question> questions = getQuestionsWithBaselineAndMonitoringFormId(
        formId, monitoringFormId);
    if (questions.size() > 0) {
      Observable.fromIterable(questions)
          .filter(question1 -> question1.getMonitor() != null)
          .subscribe(question -> question.getMonitor()
              .setLastResponseTimeStamp(null));
    }
  }

  @Override
  public void removeMaximumBatchTimestampInQuestions(Realm thread,
      String formId, String monitoringFormId) {
    RealmResults<Question> questions = getQuestionsWithBaselineAndMonitoringFormId(
        thread, formId, monitoringFormId);
    if (questions.size() > 0) {
      Observable.fromIterable(questions)
          .filter(question1 -> question1.getMonitor() != null)
          .subscribe(question -> question.getMonitor()
              .setLastResponseTimeStamp(null));
    }
  }

  @Override
  public String[] getResponseIdArraySatisfyingQuery(String formId,
      String monitoringFormId) {
    RealmResults<Query> queries = getActiveQueries(formId, monitoringFormId);
    // copyFromRealm gives unmanaged copies that can be read without this instance; clearing the
    // list afterwards only empties the local copy.
    List<Query> realmResultsCopy = realm.copyFromRealm(queries);
    Set<String> finalSetOfResponseIds = getResponseIdsToRetain(realmResultsCopy);
    // The array always holds at least one element: when no response matched, a freshly generated
    // random id is returned on its own.
    if (finalSetOfResponseIds.size() == 0) {
      finalSetOfResponseIds.add(AppUtils.getRandomUniqueId());
    }
    String[] finalResponseIds = new String[finalSetOfResponseIds.size()];
    finalSetOfResponseIds.toArray(finalResponseIds);
    realmResultsCopy.clear();
    return finalResponseIds;
  }

  @Override
  public String[] getResponseIdArraySatisfyingQuery(Realm thread,
      String formId, String monitoringFormId) {
    List<Query> realmResultsCopy = thread.copyFromRealm(
        getActiveQueries(thread, formId, monitoringFormId));
    Set<String> finalSetOfResponseIds = getResponseIdsToRetain(realmResultsCopy);
    if (finalSetOfResponseIds.size() == 0) {
      finalSetOfResponseIds.add(AppUtils.getRandomUniqueId());
    }
    String[] finalResponseIds = new String[finalSetOfResponseIds.size()];
    finalSetOfResponseIds.toArray(finalResponseIds);
    realmResultsCopy.clear();
    return finalResponseIds;
  }

  @Override
  public void getResponseIdArraySatisfyingQuery(String formId,
      String monitoringFormId, IListener<String[]> iListener) {
    RealmResults<Query> queries = getActiveQueries(formId, monitoringFormId);
    List<Query> realmResultsCopy = realm.copyFromRealm(queries);
    // The copy is taken above on the calling thread, because the field instance is tied to that
    // thread; getResponseIdsToRetain then runs on a computation thread with its own default
    // instance.
    Single.create((SingleOnSubscribe<Set<String>>)
        emitter -> emitter.onSuccess(getResponseIdsToRetain(realmResultsCopy)))
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(responseIds -> {
          realmResultsCopy.clear();
          // Same random-id fallback as the synchronous overloads, applied on the main thread
          // before iListener.onSuccess.
          if (responseIds.size() == 0) {
            responseIds.add(AppUtils.getRandomUniqueId());
          }
          String[] finalResponseIds = new String[responseIds.size()];
          responseIds.toArray(finalResponseIds);
          iListener.onSuccess(finalResponseIds);
        });
  }

  @Override
  public boolean isAnyOfTheQueryAvailableToShowAllData(RealmResults<Query> queries) {
    // True in exactly the cases where getResponseIdsToRetain returns early: a query with an empty
    // condition list, or one whose first condition has an empty answer list; a null list moves on
    // to the next query.
    if (queries.size() > 0) {
      for (Query query : queries) {
        String operator = query.getOperator();
        if (query.getQueryConditions() != null) {
          if (query.getQueryConditions().isEmpty()) {
            return true;
          }
          // Only the first QueryCondition is examined, here and in getResponseIdsToRetain.
          QueryCondition queryCondition = query.getQueryConditions().get(0);
          if (queryCondition != null && queryCondition.getAnswers() != null) {
            if (queryCondition.getAnswers().isEmpty()) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  private Set<String> getResponseIdsToRetain(List<Query> realmResultsCopy) {
    // Opens its own default instance so it can run on any thread; every return path closes it.
    Realm r = Realm.getDefaultInstance();
    int queryCount = realmResultsCopy.size();
    Set<String> finalSetOfResponseIds = new HashSet<>();
    // The result is a union over queries: each query builds its own queryResponseIds and adds them
    // to finalSetOfResponseIds at the end of its pass.
    if (queryCount > 0) {
      for (Query query : realmResultsCopy) {
        Set<String> queryResponseIds = new HashSet<>();
        boolean firstCondition = true;
        String operator = query.getOperator();
        if (query.getQueryConditions() != null) {
          // An empty condition list ends all matching at once and returns only the ids gathered
          // from earlier queries; later queries are not examined.
          if (query.getQueryConditions().isEmpty()) {
            r.close();
            return finalSetOfResponseIds;
          }
          QueryCondition queryCondition = query.getQueryConditions().get(0);
          if (queryCondition != null && queryCondition.getAnswers() != null) {
            if (queryCondition.getAnswers().isEmpty()) {
              r.close();
              return finalSetOfResponseIds;
            }
            for (Condition condition : queryCondition.getAnswers()) {
              // Conditions without a question id or any values are skipped, and they do not change
              // queryResponseIds.
              if (condition.getQuestionId() != null && condition.getText() != null
                  && !condition.getQuestionId().isEmpty() && !condition.getText()
                  .isEmpty()) {
                String questionId = condition.getQuestionId();
                // Null Value entries are dropped and the rest reduced to their string values;
                // blockingGet returns at once because the source is an in-memory list.
                List<String> valueList = Observable
                    .fromIterable(condition.getText())
                    .filter(DataUtils::checkIfObjectHasValue)
                    .map(Value::getValue)
                    .toList()
                    .blockingGet();
                String[] valueArray = new String[valueList.size()];
                valueList.toArray(valueArray);
                // Finds Answer rows for this question whose text equals any of the values, keeping
                // only non-empty response ids; duplicates collapse once they are added to the sets
                // below.
                List<String> responseIdFound = Observable
                    .fromIterable(r.where(Answer.class)
                        .equalTo("questionId", questionId)
                        .in("text", valueArray)
                        .findAll())
                    .filter(matchedAnswer -> matchedAnswer.getResponseId() != null
                        && !matchedAnswer.getResponseId().isEmpty())
                    .map(Answer::getResponseId)
                    .toList()
                    .blockingGet();

                /*This Logic works in the following way:
                * If its the very first condition being checked in the set of conditions,
                * then the result set of responseIds (a subset of all the responseIds) is added into
                * queryResponseIds. A first condition matching no response is passed over, as a later
                * one is.
                *
                * This condition is for "AND" operator.
                * If it is the second or third condition, then queryResponseIds is matched and
                * intersection of the response is found (responses satisfying currentSetOfCondition
                * and previous different sets of conditions as well are kept and rest are removed). If
                * the current condition matches no response, then the original set is kept.
                * */
                if (firstCondition) {
                  // Example under AND: A matches {}, B matches {r1,r2}, C matches {r2,r3}, which
                  // gives {} then {r1,r2} then {r2}; under OR the same conditions give {r1,r2,r3}.
                  firstCondition = responseIdFound.isEmpty();
                  queryResponseIds.addAll(responseIdFound);
                } else {
                  // The operator is compared ignoring case, and any value other than AND is
                  // handled as OR.
                  if (operator.equalsIgnoreCase("AND")) {
                    Set<String> conditionResponseIds = new HashSet<>();
                    conditionResponseIds.addAll(responseIdFound);
                    // Under AND, a condition matching no responses leaves queryResponseIds as it
                    // was. For example, {r1,r2} stays {r1,r2}.
                    if (!conditionResponseIds.isEmpty()) {
                      queryResponseIds.retainAll(conditionResponseIds);
                    }
                  } else /*else (OR condition)*/ {
                    queryResponseIds.addAll(responseIdFound);
                  }
                }
              }
            }
          }
        }
        // A query whose conditions never matched adds nothing here and does not narrow what other
        // queries found.
        finalSetOfResponseIds.addAll(queryResponseIds);
      }
    }
    r.close();
    return finalSetOfResponseIds;
  }
}
