/*
 * Realm model holding three string identifiers, questionId, groupId and groupLabelId, with
 * constants holding each field's name. Each public getter and setter calls its realmGet$/realmSet$
 * counterpart, which on a plain instance reads or writes the field and which a Realm proxy can
 * override to use stored data.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.gt;
import io.realm.internal.RealmObjectProxy;

public class ResurveyQuestions extends RealmObject implements gt {
    public static final String QUESTION_ID = "questionId";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_LABEL_ID = "groupLabelId";
    /**
     * The three ids are independent strings; nothing here checks that groupLabelId belongs to
     * groupId.
     */
    private String questionId;
    private String groupId;
    private String groupLabelId;

    public ResurveyQuestions() {
        // A proxy instance gets its object context injected here; a plain new ResurveyQuestions()
        // starts with all three ids null.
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

    public String getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(String groupId) {
        realmSet$groupId(groupId);
    }

    public String getGroupLabelId() {
        return realmGet$groupLabelId();
    }

    public void setGroupLabelId(String groupLabelId) {
        realmSet$groupLabelId(groupLabelId);
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$groupLabelId() {
        return groupLabelId;
    }

    @Override
    public String realmGet$questionId() {
        return questionId;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$groupLabelId(String groupLabelId) {
        this.groupLabelId = groupLabelId;
    }

    @Override
    public void realmSet$questionId(String questionId) {
        this.questionId = questionId;
    }
}
