/*
 * Holds only the question id of a tabular row as a Realm record. Its getter and setter go through
 * realmGet$ and realmSet$, so a managed proxy can serve and store the value in the database, while
 * a plain instance keeps it in the field.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.hh;
import io.realm.internal.RealmObjectProxy;

public class TabularRow extends RealmObject implements hh {

  private String question_id;
  public static final String QUESTION_ID = "question_id";

  public TabularRow() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getQuestion_id() {
    return realmGet$question_id();
  }

  public void setQuestion_id(String question_id) {
    this.realmSet$question_id(question_id);
  }

  @Override public String realmGet$question_id() {
    return question_id;
  }

  @Override public void realmSet$question_id(String question_id) {
    this.question_id = question_id;
  }
}
