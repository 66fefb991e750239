/*
 * HelpContent is a Realm-stored help entry made of four string fields, tag, category, question and
 * answer, each with a plain getter and setter and no checks. The constants give field names as
 * strings for use where a field is referred to by name.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

public class HelpContent extends RealmObject {

  public static final String HEADER = "header";
  public static final String TAG = "tag";
  public static final String CATEGORY = "category";
  public static final String QUESTION = "question";
  public static final String ANSWER = "answer";
  public static final String CONTENT = "content";

  private String tag;
  private String category;
  private String question;
  private String answer;

  /**
   * All four strings stay null until set, because this constructor assigns nothing.
   */
  public HelpContent() {
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public String getAnswer() {
    return answer;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }
}
