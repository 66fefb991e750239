/*
 * Declares the data-access contract for Answer records. It extends IDataOperation<Answer>, so
 * implementers also provide save with a listener. Its methods create or update answers,
 * multiple-choice answers and media audit records, look up single Answer or MediaAnswer objects,
 * run queries that return Realm collections, and delete answers. Many lookups come in pairs, one
 * taking a Realm from the caller and one without. Several operations report through an IListener
 * instead of returning a value.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.DateDifference;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.HashMap;

public interface IAnswerDataOperation extends IDataOperation<Answer> {

    /**
     * Passes every argument it receives and fills the nine extra slots of the longer overload.
     * dateDifference, mainAdditionalValue, mainAdditionalUnit, label2Value, label2Unit, area,
     * distance and pathPoints get null, and is_number_visibility_on gets false. The call has 32
     * arguments, so it matches only the overload that ends with the listener. The selfResponseId
     * overload takes 33.
     */
    default void updateOrCreateAnswerEntity(String responseId, String questionId, String formId, String name, String groupId, String groupLabelId, String value, String text, int version, boolean isEdited, String staticGroupLabelId, String unit, String answerId, String type, String answerQuery, FilterEntity filterEntity, int order, Location location, String assignedEntityId, String fullAnswerText, RealmList<KeyValuePair> question_audit, boolean deleteDataEnabled, IListener<Answer> listener) {
        updateOrCreateAnswerEntity(responseId, questionId, formId, name, groupId, groupLabelId, value, text, version, isEdited, staticGroupLabelId, unit, answerId, type, answerQuery, filterEntity, order, location, assignedEntityId, fullAnswerText, question_audit,
                deleteDataEnabled, null, false, null, null, null, null, null, null, null, listener);
    }

    /**
     * This is the full form with the listener last, and it is the target of the default method
     * above.
     */
    void updateOrCreateAnswerEntity(String responseId, String questionId, String formId, String name, String groupId, String groupLabelId, String value, String text, int version, boolean isEdited, String staticGroupLabelId, String unit, String answerId, String type, String answerQuery, FilterEntity filterEntity, int order, Location location, String assignedEntityId, String fullAnswerText, RealmList<KeyValuePair> question_audit,
                                          boolean deleteDataEnabled, DateDifference dateDifference, boolean is_number_visibility_on, String mainAdditionalValue
            , String mainAdditionalUnit, String label2Value, String label2Unit, Area area, Distance distance, LatLng[] pathPoints, IListener<Answer> listener);

    /**
     * Differs from the previous overload by an extra selfResponseId and by placing the listener
     * before area, distance and pathPoints. Callers pick between the two by argument count and
     * order.
     */
    void updateOrCreateAnswerEntity(String responseId, String questionId, String formId, String name, String groupId, String groupLabelId, String value, String text, int version, boolean isEdited, String staticGroupLabelId, String unit, String answerId, String type, String answerQuery, FilterEntity filterEntity, int order, Location location, String assignedEntityId, String fullAnswerText, RealmList<KeyValuePair> question_audit,
                                          boolean deleteDataEnabled, DateDifference dateDifference, boolean is_number_visibility_on, String mainAdditionalValue
            , String mainAdditionalUnit, String label2Value, String label2Unit, String selfResponseId, IListener<Answer> listener, Area area, Distance distance, LatLng[] pathPoints);

    /**
     * Takes the selected options as a RealmList of option codes plus otherText, instead of the
     * single value and text pair that the answer overloads take.
     */
    void updateOrCreateMultipleChoiceEntity(String responseId, String questionId, String formId, String name, String groupId, String groupLabelId, String type, int version, boolean isEdited, RealmList<MultipleChoiceOptionCode> options, String otherText, IListener<Answer> listener);

    /**
     * Unlike the list-based method above, this one takes a single MultipleChoiceOptionCode
     * together with value and fullAnswerText.
     */
    void updateMultipleChoiceEntityIfExistsOrCreateIfNotAndRemoveAllOther(String responseId, String questionId, String formId, String name, String groupId, String groupLabelId, String value, int version, boolean isEdited, String fullAnswerText, MultipleChoiceOptionCode multipleChoiceOptionCode, IListener<Answer> listener);

    /**
     * Takes a RealmResults, so the answers to remove come from an earlier query.
     */
    void removeAnswers(RealmResults<Answer> answersToRemove);

    /**
     * Returns the MediaAnswer it builds from response, question, form and answer ids plus an audio
     * file path.
     */
    MediaAnswer createMediaAnswerForAudit(String responseId, String questionId, String formId, String answerId, String audioFilePath);

    Answer getActiveAnswerByQuery(String responseId, String questionId, String type, String groupLabelId);

    /**
     * getAnswerByAnswerId comes in three forms: a direct return, one that takes a caller-supplied
     * Realm, and a void one that reports through the listener.
     */
    Answer getAnswerByAnswerId(String answerId);

    Answer getAnswerByAnswerId(String responseId, Realm realm);

    void getAnswerByAnswerId(String answerId, IListener<Answer> listener);

    Answer getAnswerByParentId(String parentId, String response_id);

    Answer getLabelAnswerByQuery(String responseId, String questionId, String groupLabelId);

    RealmResults<Answer> getSyncingMediaAnswer(String response_id);

    MediaAnswer getMediaAnswerById(String answerId, Realm realm);

    RealmResults<Answer> getAnswersByResponseIdWithoutGroup(String responseId);

    RealmResults<Answer> getAnswersByQuestionId(String responseId, String questionId);

    /**
     * filterValueMap maps string keys to string values. includeInProcess and version are passed
     * alongside it.
     */
    RealmResults<Answer> getAnswersByQuestionIdWithFilters(String questionId, String responseId, HashMap<String, String> filterValueMap, boolean includeInProcess, int version);

    /**
     * Returns nothing directly; the matching answers reach the listener as RealmResults.
     */
    void getAnswersByQuery(String responseId, String questionId, String type, String groupLabelId, boolean includeInProcess, IListener<RealmResults<Answer>> listener);

    RealmResults<Answer> getAllAnswerByResponseId(String responseId);

    RealmResults<Answer> getAnswersByGroupId(String responseId, String groupId);

    RealmResults<Answer> getAnswersByGroupLabelId(String responseId, String groupId, String groupLabelId);

    RealmResults<Answer> getMonitoringAnswers(String responseId);

    RealmResults<Answer> getAllAnswersByResponseId(String responseId);

    /**
     * Paired with the overload below that takes no Realm. RealmResults stay bound to the Realm
     * that produced them, so this form lets the caller control that instance.
     */
    RealmResults<Answer> getAnswerByResponseIdWithoutGroupLabels(String responseId, Realm realm);

    RealmResults<Answer> getResolvedAnswersByResponseIdWithoutGroupLabels(String responseId, Realm realm);

    RealmResults<Answer> getAnswerByResponseIdWithoutGroupLabels(String responseId);

    RealmResults<Answer> getAnswerByResponseId(String responseId);

    /**
     * Both media-state changes take the Realm to write in, named ReviewerRealm, rather than
     * choosing one themselves.
     */
    void changeMediaAnswerToSyncing(Answer answer, Realm ReviewerRealm);

    void changeMediaAnswerToSynced(String response_id, String answerId, Realm ReviewerRealm);

    /**
     * Returns a RealmList rather than RealmResults. Variants exist with and without a Realm, and
     * for in-process answers.
     */
    RealmList<Answer> getEditedAnswersWhichDifferByVersionNumber(String responseId, int version, Realm ReviewerRealm);

    RealmResults<Answer> getUnsyncedMediaAnswer(String response_id);

    RealmResults<MediaAnswer> getUnsyncedAudits(Realm ReviewerRealm, String responseId);

    RealmResults<MediaAnswer> getAllAudits(Realm ReviewerRealm, String responseId);

    RealmResults<MediaAnswer> getAllAudits(String responseId);

    /**
     * Returns nothing directly; its outcome is delivered to a listener typed to
     * RealmResults<Answer>.
     */
    void deleteAllAnswersWithResponseId(String responseId, IListener<RealmResults<Answer>> listener);

    void updateMediaAnswerAfterSynced(String responseId, String questionId, Realm realm);

    void removeAnswersForRemovedStaticLabels(String responseId, String groupId, RealmResults<Question> allStaticLabels);

    void deleteAnswersForRemovedQuestionsOrOptions(String responseId);

    /**
     * The other clearAnswer overload locates the answer by response, question, group and group
     * label ids and reports through a listener, instead of taking the Answer itself.
     */
    void clearAnswer(Answer answer);

    RealmResults<Answer> getSyncedMediaAnswer(String response_id);

    void removeAllLabelAnswers(String responseId);

    /**
     * Returns a boolean, unlike the other removal methods here, which are void.
     */
    boolean removeAnswerEntityDueToConditionality(String responseId, String questionId, String groupId, String groupLabelId, String type, int version);

    void clearAnswer(String responseId, String questionId, String groupId, String groupLabelId, IListener<Answer> listener);

    RealmList<Answer> getEditedAnswersWhichDifferByVersionNumberInProcess(String responseId, int version, Realm ReviewerRealm);

    RealmList<Answer> getEditedAnswersWhichDifferByVersionNumberWithInProcessIncluded(String responseId, int version, Realm ReviewerRealm);

    RealmList<Answer> getEditedAnswersWhichDifferByVersionNumber(String responseId, int version);

    RealmResults<Answer> getUnsyncedMediaAnswerByResponseId(Realm realm, String responseId);

    void removeLabelAnswer(Answer answer, String groupLabelId, int version);

    void changeMediaSyncingState(String answerId, boolean isSyncing, Realm realm);

    /**
     * getAnswerByQuery exists with and without a Realm. getActiveAnswerByQuery takes the same four
     * ids.
     */
    Answer getAnswerByQuery(Realm realm, String responseId, String questionId, String type, String groupLabelId);

    Answer getAnswerByQuery(String responseId, String questionId, String type, String groupLabelId);

    /**
     * Returns a boolean computed from monitorId and formId, with selfResponseId passed alongside.
     */
    boolean isMonitorEntityPartOfAnotherResponse(String monitorId, String formId, String selfResponseId);
}
