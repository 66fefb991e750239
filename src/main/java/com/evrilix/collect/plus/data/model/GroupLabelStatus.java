/*
 * GroupLabelStatus is a Realm-stored flag recording whether a question has been answered within
 * one response. The responseId and questionId pair identifies the record, and isAnswered holds the
 * answer state, which is false until setAnswered(true) is called.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

public class GroupLabelStatus extends RealmObject {

  public static final String RESPONSE_ID = "responseId";
  public static final String QUESTION_ID = "questionId";
  public static final String IS_ANSWERED = "isAnswered";

  private String responseId;
  private String questionId;
  private boolean isAnswered;

  /**
   * Both id strings stay null until set, so a record built here matches no response or question
   * until they are filled in.
   */
  public GroupLabelStatus() {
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

  public boolean isAnswered() {
    return isAnswered;
  }

  public void setAnswered(boolean answered) {
    isAnswered = answered;
  }
}
