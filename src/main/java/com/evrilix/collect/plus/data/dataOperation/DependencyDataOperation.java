/*
 * Reads and writes Dependency records, which tie a question and a response column to a visibility
 * result and a response version number, through the Realm instance given at construction. Each
 * write opens and commits its own transaction on that instance, so callers must not already be
 * inside one and must stay on the thread that owns it. The overloads that take a Realm run the
 * same queries on that instance instead. createOrUpdateDependency and getOrCreateDependency both
 * look a record up with getDependency and create one only when none matches.
 */
package com.evrilix.collect.plus.data.dataOperation;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IDependencyDataOperation;
import com.evrilix.collect.plus.data.model.Dependency;
import com.evrilix.collect.plus.data.model.QuestionDependency;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

public class DependencyDataOperation implements IDependencyDataOperation {

  private static final String TAG = DependencyDataOperation.class.getSimpleName();
  private final Realm realm;

  public DependencyDataOperation(Realm realm) {
    this.realm = realm;
  }

  @Override
  public void createOrUpdateDependency(String responseId, String columnId, int columnVersionNumber,
      String dependentQuestionId, boolean isQuestionVisible) {
    // The lookup uses the same argument-to-field mapping that createDependency stores, so
    // repeating a call with equal ids updates the stored record instead of adding a second one.
    Dependency dependency =
        getDependency(responseId, columnId, dependentQuestionId);
    LogUtils.d(TAG, "*** FunctionName: createOrUpdateDependency(): visibility state: "
        + isQuestionVisible);
    if (dependency != null) {
      updateDependency(dependency.get_id(), columnVersionNumber,
          dependentQuestionId,
          isQuestionVisible);
    } else {
      createDependency(responseId, columnId, columnVersionNumber, dependentQuestionId,
          isQuestionVisible);
    }
  }

  @Override
  public Dependency getDependency(String responseId, String columnId, String dependencyQuestionId) {
    // Arguments are compared by position: the first against the questionId field, the second
    // against responseId, the third against columnId; findFirst gives null when nothing matches.
    return realm.where(Dependency.class)
        .equalTo("questionId", responseId)
        .equalTo("responseId", columnId)
        .equalTo("columnId", dependencyQuestionId)
        .findFirst();
  }

  @Override
  public void createDependency(String responseId, String columnId, int columnVersionNumber,
      String dependentQuestionId, boolean isQuestionVisible) {
    Dependency dependency = new Dependency();
    // Stores columnId in responseId, responseId in questionId and dependentQuestionId in columnId,
    // the same mapping getDependency searches by.
    dependency.setResponseId(columnId);
    // The random _id is the key that save upserts by.
    dependency.set_id(AppUtils.getRandomUniqueId());
    dependency.setQuestionId(responseId);
    dependency.setColumnId(dependentQuestionId);
    dependency.setResponseVersionNumber(columnVersionNumber);
    dependency.setVisibilityResult(isQuestionVisible);
    save(dependency);
  }

  @Override
  public Dependency createDependency(String questionId, String responseId,
      boolean isVisibilityPropertiesSatisfied, int responseVersionNumber, String columnId,
      RealmList<QuestionDependency> questionDependencyList) {
    Dependency dependency = new Dependency();
    dependency.setResponseId(responseId);
    dependency.set_id(AppUtils.getRandomUniqueId());
    dependency.setQuestionId(questionId);
    dependency.setQuestionDependency(questionDependencyList);
    dependency.setVisibilityResult(isVisibilityPropertiesSatisfied);
    dependency.setColumnId(columnId);
    dependency.setResponseVersionNumber(responseVersionNumber);
    return save(dependency);
  }

  @Override
  public void updateDependency(String dependencyId, int columnVersionNumber,
      String dependentQuestionId, boolean isQuestionVisible) {
    LogUtils.d(TAG, "*** FunctionName: updateDependency(): visibility state: "
        + isQuestionVisible);
    // Nothing happens when no record has this id, and the caller gets no signal either way.
    Dependency dependency = getDependencyById(dependencyId);
    if (dependency != null) {
      realm.beginTransaction();
      dependency.setColumnId(dependentQuestionId);
      dependency.setResponseVersionNumber(columnVersionNumber);
      dependency.setVisibilityResult(isQuestionVisible);
      realm.commitTransaction();
    }
  }

  private Dependency getDependencyById(String dependencyId) {
    return realm.where(Dependency.class)
        .equalTo("_id", dependencyId)
        .findFirst();
  }


  @Override
  public Dependency save(Dependency dependentQuestion) {
    realm.beginTransaction();
    // Returns the managed copy; the argument itself stays unmanaged, so later edits must go
    // through the returned object.
    Dependency savedDependency = realm.copyToRealmOrUpdate(dependentQuestion);
    realm.commitTransaction();
    return savedDependency;
  }

  @Override
  public RealmResults<Dependency> getAllDependenciesByResponseId(String responseId,
      String questionId) {
    // The questionId argument is matched against the columnId field, and only records whose
    // visibilityResult is true are returned.
    return realm.where(Dependency.class)
        .equalTo("responseId", responseId)
        .equalTo("columnId", questionId)
        .equalTo("visibilityResult", true)
        .findAll();
  }

  @Override
  public Dependency getOrCreateDependency(String questionId, String responseId,
      boolean isVisibilityPropertiesSatisfied, int responseVersionNumber, String columnId,
      RealmList<QuestionDependency> questionDependencyList) {
    // Unlike createOrUpdateDependency, an existing record is returned as it is; the visibility
    // flag, version and dependency list passed in apply only when a new record is created.
    Dependency dependency = getDependency(questionId, responseId, columnId);
    if (dependency == null) {
      dependency = createDependency(questionId, responseId, isVisibilityPropertiesSatisfied,
          responseVersionNumber,
          columnId, questionDependencyList);
    }
    return dependency;
  }

  @Override
  public void updateQuestionDependency(QuestionDependency questionDependency, boolean result) {
    // questionDependency must be managed by this Realm instance for the change to be written in
    // this transaction.
    realm.beginTransaction();
    questionDependency.setResult(result);
    realm.commitTransaction();
  }


  @Override
  public RealmResults<Dependency> getDependencyByResponseId(String responseId) {
    return realm.where(Dependency.class)
        .equalTo("responseId", responseId)
        .findAll();
  }

  @Override
  public RealmResults<Dependency> getDependencyByResponseId(String responseId,
      Realm thread) {
    return thread.where(Dependency.class)
        .equalTo("responseId", responseId)
        .findAll();
  }

  @Override
  public RealmList<Dependency> getEditedAnswersWhichDifferByVersionNumber(
      String columnId, int versionNumber) {
    RealmResults<Dependency> updatedDependencies =
        getUpdatedDependencies(columnId, versionNumber, realm);
    return getDependencyRealmList(updatedDependencies);
  }

  @Override
  public RealmList<Dependency> getEditedAnswersWhichDifferByVersionNumber(
      String columnId, int versionNumber, Realm thread) {
    RealmResults<Dependency> updatedDependencies =
        getUpdatedDependencies(columnId, versionNumber, thread);
    return getDependencyRealmList(updatedDependencies);
  }

  private RealmList<Dependency> getDependencyRealmList(
      RealmResults<Dependency> dependencyRealmResults) {
    RealmList<Dependency> dependencies = new RealmList<>();
    // Walks backwards, so results [d1, d2, d3] become the list [d3, d2, d1]; the new RealmList is
    // unmanaged and holds the managed rows.
    for (int i = dependencyRealmResults.size() - 1; i >= 0; i--) {
      dependencies.add(dependencyRealmResults.get(i));
    }
    return dependencies;
  }

  /**
   * Records of a responseVersionNumber after the given one, so those edited since that version.
   */
  private RealmResults<Dependency> getUpdatedDependencies(String columnId, int
      versionNumber, Realm thread) {
    // greaterThan is strict: with versionNumber 3, records at version 3 are left out and versions
    // 4 and up are returned. The columnId argument is compared with the responseId field.
    return thread.where(Dependency.class)
        .equalTo("responseId", columnId)
        .greaterThan("responseVersionNumber", versionNumber)
        .findAll();
  }
}
