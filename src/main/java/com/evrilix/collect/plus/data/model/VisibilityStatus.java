/*
 * Realm model holding one visibility record: the response, question, group and group label it
 * belongs to, whether it is visible, whether it is a parent, the response version, and its place
 * in the ordering. Each string constant matches a stored field name so Realm queries can name
 * fields through the constants. The accessors only read and write fields; no setter checks or
 * derives anything.
 */
package com.evrilix.collect.plus.data.model;

import android.support.v4.util.Pair;

import io.realm.RealmObject;

import java.util.List;

public class VisibilityStatus extends RealmObject {

    public static final String UNIQUE_ID = "id";
    public static final String RESPONSE_ID = "responseId";
    public static final String QUESTION_ID = "questionId";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_LABEL_ID = "groupLabelId";
    /**
     * The constant holds "isParent", the name of the boolean field, so it is the name to use when
     * querying on that flag.
     */
    public static final String IS_PARENT_LIST = "isParent";
    public static final String IS_VISIBLE = "isVisible";
    public static final String RESPONSE_VERSION_NUMBER = "responseVersionNumber";
    public static final String QUESTION = "question";
    public static final String ORDER = "order";
    public static final String SUB_ORDER = "subOrder";
    private String id;
    private String responseId;
    private String questionId;
    private String groupId;
    private String groupLabelId;
    private boolean isParent;
    private boolean isVisible;
    private int responseVersionNumber;
    private Question question;
    /**
     * order and subOrder are boxed Integer, so they stay null until set, unlike
     * responseVersionNumber, which starts at 0; code that unboxes them must allow for null or it
     * will throw a NullPointerException.
     */
    private Integer order;
    private Integer subOrder;

    List<Pair<String, String>> limitPairs;


    /**
     * Realm creates managed objects through this no-argument constructor; all fields start as
     * null, false or 0.
     */
    public VisibilityStatus() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean isParent() {
        return isParent;
    }

    /**
     * The setter drops the "is" prefix, following the bean naming for the boolean field isParent.
     */
    public void setParent(boolean parent) {
        isParent = parent;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupLabelId() {
        return groupLabelId;
    }

    public void setGroupLabelId(String groupLabelId) {
        this.groupLabelId = groupLabelId;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    public int getResponseVersionNumber() {
        return responseVersionNumber;
    }

    public void setResponseVersionNumber(int responseVersionNumber) {
        this.responseVersionNumber = responseVersionNumber;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getSubOrder() {
        return subOrder;
    }

    public void setSubOrder(Integer subOrder) {
        this.subOrder = subOrder;
    }

    public List<Pair<String, String>> getLimitPairs() {
        return limitPairs;
    }

    public void setLimitPairs(List<Pair<String, String>> limitPairs) {
        this.limitPairs = limitPairs;
    }

    /**
     * The question is printed through its own toString, and limitPairs is not included in the
     * output.
     */
    @Override
    public String toString() {
        return "VisibilityStatus{" +
                "id='" + id + '\'' +
                ", responseId='" + responseId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupLabelId='" + groupLabelId + '\'' +
                ", isParent=" + isParent +
                ", isVisible=" + isVisible +
                ", responseVersionNumber=" + responseVersionNumber +
                ", question=" + question +
                ", order=" + order +
                ", subOrder=" + subOrder +
                '}';
    }
}
