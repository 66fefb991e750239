/*
 * Records, for one question within one response, a visibility result together with a list of
 * QuestionDependency entries, a response version number and a column id. The _id field is the
 * identifier, and its constant is named UNIQUE_ID while the stored name is "_id". All public
 * getters and setters forward to realmGet$ and realmSet$ accessors, which alone touch the fields,
 * so a Realm proxy can redirect them; the constructor injects the proxy's context before any of
 * that.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.cb;
import io.realm.internal.RealmObjectProxy;

public class Dependency extends RealmObject implements cb {

    /**
     * Queries must use the value "_id" through this constant; the Java constant name UNIQUE_ID
     * differs from the field name.
     */
    public static final String UNIQUE_ID = "_id";
    private String _id;

    public static final String QUESTION_ID ="questionId";
    private String questionId;

    public static final String RESPONSE_VERSION_NUMBER = "responseVersionNumber";
    /**
     * An int that starts at 0 on an unmanaged instance; nothing in this class increments it, so
     * each version is set explicitly through setResponseVersionNumber.
     */
    private int responseVersionNumber;

    public static final String VISIBILITY_RESULT = "visibilityResult";
    /**
     * False until set, so a new unmanaged Dependency reads false here.
     */
    private boolean visibilityResult;

    public static final String RESPONSE_ID = "responseId";
    private String responseId;

    public static final String COLUMN_ID = "columnId";
    private String columnId;

    public static final String QUESTION_DEPENDENCY = "questionDependency";
    private RealmList<QuestionDependency> questionDependency;

    public Dependency() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getQuestionId() {
        return realmGet$questionId();
    }

    public void setQuestionId(String questionId) {
        realmSet$questionId(questionId);
    }

    public String getResponseId() {
        return realmGet$responseId();
    }

    public void setResponseId(String responseId) {
        realmSet$responseId(responseId);
    }

    /**
     * Hands back the list reference held in the field, so changes to it alter this object's
     * entries; null until a list is assigned on an unmanaged instance.
     */
    public RealmList<QuestionDependency> getQuestionDependency() {
        return realmGet$questionDependency();
    }

    public void setQuestionDependency(RealmList<QuestionDependency> questionDependency) {
        realmSet$questionDependency(questionDependency);
    }

    public boolean isVisibilityResult() {
        return realmGet$visibilityResult();
    }

    public void setVisibilityResult(boolean visibilityResult) {
        realmSet$visibilityResult(visibilityResult);
    }

    /**
     * Accessor names follow the underscored field name, giving get_id and set_id rather than
     * getId.
     */
    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public int getResponseVersionNumber() {
        return realmGet$responseVersionNumber();
    }

    public void setResponseVersionNumber(int responseVersionNumber) {
        realmSet$responseVersionNumber(responseVersionNumber);
    }

    public String getColumnId() {
        return realmGet$columnId();
    }

    public void setColumnId(String columnId) {
        realmSet$columnId(columnId);
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$columnId() {
        return columnId;
    }

    @Override
    public RealmList realmGet$questionDependency() {
        return questionDependency;
    }

    @Override
    public String realmGet$questionId() {
        return questionId;
    }

    @Override
    public String realmGet$responseId() {
        return responseId;
    }

    @Override
    public int realmGet$responseVersionNumber() {
        return responseVersionNumber;
    }

    @Override
    public boolean realmGet$visibilityResult() {
        return visibilityResult;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$columnId(String columnId) {
        this.columnId = columnId;
    }

    @Override
    public void realmSet$questionDependency(RealmList questionDependency) {
        this.questionDependency = questionDependency;
    }

    @Override
    public void realmSet$questionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public void realmSet$responseId(String responseId) {
        this.responseId = responseId;
    }

    @Override
    public void realmSet$responseVersionNumber(int responseVersionNumber) {
        this.responseVersionNumber = responseVersionNumber;
    }

    @Override
    public void realmSet$visibilityResult(boolean visibilityResult) {
        this.visibilityResult = visibilityResult;
    }
}
