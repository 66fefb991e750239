/*
 * Stores one dependency rule as a Realm row: the parent question it refers to, a query type kept
 * as text, a list of DependencyRequiredValue entries to match against, and a boolean result.
 * Nothing here evaluates the rule; the class only holds the values and their query names.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Model representing conditions a question depends on
 */
public class QuestionDependency extends RealmObject {

    public static final String PARENT_QUESTION_ID = "parentQuestionId";
    public static final String QUERY_TYPE = "queryType";
    public static final String MATCH_VALUE = "matchValue";
    public static final String RESULT = "result";

    private String parentQuestionId;
    private String queryType;
    /**
     * Realm list that is null on a new unmanaged instance until it is set.
     */
    private RealmList<DependencyRequiredValue> matchValue;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean result;

    public QuestionDependency() {

    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public RealmList<DependencyRequiredValue> getMatchValue() {
        return matchValue;
    }

    public void setMatchValue(RealmList<DependencyRequiredValue> matchValue) {
        this.matchValue = matchValue;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
