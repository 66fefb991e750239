/*
 * Declares storage operations for Dependency records and their QuestionDependency lists, keyed by
 * response, group label and question ids and by a version number. It does not extend
 * IDataOperation, and its save returns the Dependency directly. Queries return Realm results or
 * lists, and some take a caller-supplied Realm.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.evrilix.collect.plus.data.model.Dependency;
import com.evrilix.collect.plus.data.model.QuestionDependency;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

public interface IDependencyDataOperation {

    void createOrUpdateDependency(String groupLabelId, String removableGroupLabelId, int version, String questionId, boolean hasValue);

    Dependency save(Dependency dependency);

    RealmResults<Dependency> getAllDependenciesByResponseId(String responseId, String dependentGroupId);

    RealmResults<Dependency> getDependencyByResponseId(String responseId);

    Dependency getDependency(String responseId, String dependentGroupLabelId, String dependentQuestionId);

    void updateQuestionDependency(QuestionDependency questionDependency, boolean hasValue);

    Dependency getOrCreateDependency(String responseId, String dependentGroupId,
                                     boolean hasValue, int version, String ifValue,
                                     RealmList<QuestionDependency> questionDependencies);

    Dependency createDependency(String responseId, String dependendentGroupId,
                                boolean hasValue, int version, String ifValue,
                                RealmList<QuestionDependency> questionDependencies);

    /**
     * Has the same name as the factory above but returns nothing. Its parameters match
     * createOrUpdateDependency with the first two ids swapped, so passing the arguments in the
     * wrong order still compiles.
     */
    void createDependency(String removableGroupLabelId, String groupLabelId, int version, String questionId, boolean hasValue);

    RealmList<Dependency> getEditedAnswersWhichDifferByVersionNumber(String responseId, int version, Realm ReviewerRealm);

    RealmList<Dependency> getEditedAnswersWhichDifferByVersionNumber(String responseId, int version);

    void updateDependency(String dependentGroupId, int version, String ifValue, boolean hasValue);

    RealmResults<Dependency> getDependencyByResponseId(String responseId, Realm realm);
}
