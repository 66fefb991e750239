/*
 * Declares the data-access contract for Form records and their questions, extending
 * IDataOperation<Form> for saving. It covers question lookups by form, group and id, form lookups
 * and deletion, and updates to question filters, order and monitoring state. It also covers
 * feature-compatibility maps and a permission list for a response. Many lookups come in up to
 * three forms: a direct return, one that takes a caller-supplied Realm, and one that delivers the
 * result to an IListener. Callers pick the form that fits the thread and Realm they hold.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import android.annotation.SuppressLint;

import com.evrilix.collect.plus.data.model.FeatureCompatibility;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.QuestionFilterEntityStatus;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

public interface IFormDataOperation extends IDataOperation<Form> {

    long getQuestionCount(Form form);

    /**
     * Both flagged-question lookups return RealmList rather than RealmResults. The group variant
     * takes the form as a String and adds label and group ids.
     */
    RealmList<Question> getFlaggedQuestions(Response response, Form form);

    RealmList<Question> getGroupChildFlaggedQuestions(Response response, String form, String labelId, String groupId);

    RealmResults<Question> getParentQuestions(Form form);

    void getParentQuestions(Form form, IListener<RealmList<Question>> listener);

    RealmResults<Question> getAllParentListQuestionsWithoutLabelQuestion(String formId);

    RealmResults<Question> getParentQuestionsByFormId(String formId);

    RealmResults<Question> getAllActiveQuestionsByFormId(String formId);

    RealmResults<Question> getAllFormQuestions(String formId);

    RealmResults<Question> getAllIsDependantParentListQuestions(String formId);

    RealmResults<Question> getAllRepeatChildQuestionsByFormId(String formId);

    RealmResults<Question> getAllRepeatChildQuestionsByGroupId(String groupId);

    RealmList<Question> getGroupQuestionsByGroupId(String groupId);

    RealmList<Question> getAllMandatoryGroupQuestionsByGroupId(String groupId);

    RealmList<Question> getNotMandatoryGroupQuestionsForRepeatGroupByGroupId(String groupId);

    RealmList<Question> getMandatoryGroupQuestionsForRepeatGroupByGroupId(String groupId);

    /**
     * getQuestionById has three overloads: a direct return, one that takes a caller-supplied
     * Realm, and a listener form.
     */
    Question getQuestionById(String questionId);

    Question getQuestionById(String questionId, Realm realm);

    void getQuestionById(String questionId, IListener<Question> listener);

    Question getQuestionByIdIfActive(String questionId);

    RealmResults<Question> getAllDependentRepeatChildQuestions(String formId);

    RealmResults<Question> getAllOneTimeMonitoringQuestions();

    RealmResults<Question> getFilterQuestionsByFormId(String id);

    RealmResults<Question> getMonitoringQuestions();

    RealmResults<Question> getMonitoringQuestionsFormId(String formId);

    RealmResults<Form> getLiveFormsWhereDeleteDataIsTrue();

    Question getGroupLabelQuestion(String groupId, String formId);

    RealmResults<Question> getAllStaticLabelsQuestionsFromGroupId(String formId);

    /**
     * getFormById and getFormByFormId both take a formId. getFormById also has a listener overload
     * and getFormByFormId a Realm overload.
     */
    void getFormById(String formId, IListener<Form> listener);

    Form getFormById(String formId);

    Form getFormByFormId(String formId);

    Form getFormByFormId(String formId, Realm realm);

    void getFormsFromLocalStore(IListener<RealmResults<Form>> listener);

    RealmResults<Question> getAllQuestions(Form form);

    Form getUnManagedFormForDump(Form form);

    RealmResults<Form> getLiveForms();

    RealmResults<Form> getPublishedFormsByFormIds(String[] formIds);

    RealmResults<Form> getLiveForms(Realm realm);

    RealmResults<Question> getGroupLabelsAndNoRepeatQuestionsByGroupId(String formId);

    void deleteFormWithFormId(String formId);

    @Deprecated
    void deleteInActiveForms(Realm realm);

    @SuppressLint("CheckResult")
    void deleteInActiveFormsAndQuestions(Realm realm);

    void deleteAllFormsFromDevice();

    void updateQuestionMonitoringFilters(Question question, RealmList<KeyValuePair> realmList);

    void updateQuestionFilterEntityStatus(String questionId, boolean value);

    void updateFormStatusDuringMonitorEntityDownload(String formId, boolean isDownloading, boolean isActive, String monitorId);

    /**
     * orderCount and subCount are boxed Integer, so callers can pass null where an int would not
     * allow it.
     */
    void updateQuestionOrderAndSubOrder(Question question, Integer orderCount, Integer subCount);

    RealmResults<Question> getMonitoringQuestionsUsingBaselineForm(String formId);

    Question saveGroupLabelQuestion(Question question);

    Question getStaticOrDynamicGroupLabelQuestion(String formId, String labelId);

    void setForcedFormUpdateRequired(String formId);

    void deleteFormsWithForcedUpdateRequired();

    void deleteFeatureCompatibilityMaps();

    RealmResults<Form> getResurveyEnabledForms(Realm realm, String resurveyEnabledFormId);

    /**
     * Overloads the two-argument getGroupLabelQuestion above. That one takes groupId then formId,
     * while this one takes questionId first and adds a boolean. Any two-String call therefore
     * reaches the earlier method.
     */
    Question getGroupLabelQuestion(String questionId, String groupId, boolean isFullInsightsLive);

    QuestionFilterEntityStatus getQuestionFilterEntityStatus(String selfLookupQuestionId);

    FilterEntity getNotApplicableFilterEntity();

    /**
     * Returns nothing directly; the FilterEntity list arrives through the listener. retries and
     * organizationId are passed alongside the question id.
     */
    void getEntityList(int retries, String questionId, String organizationId, IListener<RealmList<FilterEntity>> listener);

    RealmResults<FeatureCompatibility> getAppFeatureMaps();

    FeatureCompatibility getAppFeatureCompatibility(String featureId);

    boolean isFormFeatureCompatible(Form form);

    /**
     * The matching questions are handed to the listener as RealmResults instead of being returned.
     */
    void checkIfQuestionsNeedGooglePlayServices(IListener<RealmResults<Question>> listener);

    /**
     * Returns a String array for the given response id.
     */
    String[] getRequiredPermissions(String responseId);
}
