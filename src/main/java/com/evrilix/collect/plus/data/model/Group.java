/*
 * Group is a Realm-stored group keyed by groupId that holds two separate lists of Question
 * objects, one for questions and one for labels. Both lists use the same element type, so the
 * field a Question is stored in decides its role.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Group extends RealmObject {

  public static final String GROUP_ID = "groupId";
  public static final String LABELS = "labels";
  public static final String QUESTIONS = "questions";

  private String groupId;
  private RealmList<Question> questions;
  private RealmList<Question> labels;

  /**
   * No field is set here, so on a new unmanaged instance groupId and both lists stay null until
   * their setters run.
   */
  public Group() {
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public RealmList<Question> getQuestions() {
    return questions;
  }

  public void setQuestions(RealmList<Question> questions) {
    this.questions = questions;
  }

  public RealmList<Question> getLabels() {
    return labels;
  }

  public void setLabels(RealmList<Question> labels) {
    this.labels = labels;
  }
}
