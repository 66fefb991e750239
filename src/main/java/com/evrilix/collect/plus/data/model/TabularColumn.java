/*
 * Stores one column of a tabular question as a Realm record: its label and number, the ids that
 * tie it to a question, a table and a response, a title, an answered flag and a creation time.
 * Each public getter and setter forwards to a matching realmGet$ or realmSet$ method. A
 * Realm-managed proxy subclass overrides those methods to read and write the database, while an
 * instance made with new just uses the plain fields. The string constants repeat each field name
 * as text for code that must name a field, as Realm queries do.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.hf;
import io.realm.internal.RealmObjectProxy;

public class TabularColumn extends RealmObject implements hf {

  /**
   * Named in text as "_id" by UNIQUE_ID. This class never assigns it; set_id stores whatever
   * string it is given, including null.
   */
  private String _id;
  public static final String UNIQUE_ID = "_id";

  private String label;
  public static final String LABEL = "label";

  private String question_id;
  public static final String QUESTION_ID = "question_id";

  /**
   * A plain int defaults to 0 on a new instance, so an unset column number reads the same as a
   * real column 0.
   */
  private int column_number;
  public static final String COLUMN_NUMBER = "column_number";

  private String column_id;
  public static final String COLUMN_ID = "column_id";

  private String tabular_id;
  public static final String TABULAR_ID = "tabular_id";

  private String response_id;
  public static final String RESPONSE_ID = "response_id";

  private String tabular_title;
  public static final String TABULAR_TITLE = "tabular_title";

  /**
   * False on a fresh instance until setTabular_answered stores true.
   */
  private boolean tabular_answered;
  public static final String TABULAR_ANSWERED = "tabular_answered";

  /**
   * Kept as a bare long whose unit and origin this class does not fix; it reads 0 until a caller
   * sets it.
   */
  private long created_timestamp;
  public static final String CREATED_TIMESTAMP = "created_timestamp";

  /**
   * Realm builds managed objects as proxy subclasses, so this check is true only for them, and the
   * context must be injected before any accessor runs. A plain new TabularColumn() skips it and
   * stays an unmanaged object holding values in its own fields.
   */
  public TabularColumn() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Reads through realmGet$column_id rather than the field. On a managed proxy that call is
   * overridden to fetch from the database; reading column_id directly there would bypass the
   * stored value.
   */
  public String getColumn_id() {
    return realmGet$column_id();
  }

  public void setColumn_id(String column_id) {
    this.realmSet$column_id(column_id);
  }

  public String getLabel() {
    return realmGet$label();
  }

  public void setLabel(String label) {
    this.realmSet$label(label);
  }

  public String getResponse_id() {
    return realmGet$response_id();
  }

  public void setResponse_id(String response_id) {
    this.realmSet$response_id(response_id);
  }

  public String getQuestion_id() {
    return realmGet$question_id();
  }

  public void setQuestion_id(String question_id) {
    this.realmSet$question_id(question_id);
  }

  public String get_id() {
    return realmGet$_id();
  }

  public void set_id(String _id) {
    this.realmSet$_id(_id);
  }

  public boolean isTabular_answered() {
    return realmGet$tabular_answered();
  }

  public void setTabular_answered(boolean tabular_answered) {
    this.realmSet$tabular_answered(tabular_answered);
  }

  public long getCreated_timestamp() {
    return realmGet$created_timestamp();
  }

  public void setCreated_timestamp(long created_timestamp) {
    this.realmSet$created_timestamp(created_timestamp);
  }

  public int getColumn_number() {
    return realmGet$column_number();
  }

  public void setColumn_number(int column_number) {
    this.realmSet$column_number(column_number);
  }

  public String getTabular_id() {
    return realmGet$tabular_id();
  }

  public void setTabular_id(String tabular_id) {
    this.realmSet$tabular_id(tabular_id);
  }

  public String getTabular_title() {
    return realmGet$tabular_title();
  }

  public void setTabular_title(String tabular_title) {
    this.realmSet$tabular_title(tabular_title);
  }

  /**
   * In a plain instance these backing accessors touch the fields directly. A proxy overrides them,
   * which is why every public accessor above must go through them instead of using the fields.
   */
  @Override public String realmGet$_id() {
    return _id;
  }

  @Override public String realmGet$column_id() {
    return column_id;
  }

  @Override public int realmGet$column_number() {
    return column_number;
  }

  @Override public long realmGet$created_timestamp() {
    return created_timestamp;
  }

  @Override public String realmGet$label() {
    return label;
  }

  @Override public String realmGet$question_id() {
    return question_id;
  }

  @Override public String realmGet$response_id() {
    return response_id;
  }

  @Override public boolean realmGet$tabular_answered() {
    return tabular_answered;
  }

  @Override public String realmGet$tabular_id() {
    return tabular_id;
  }

  @Override public String realmGet$tabular_title() {
    return tabular_title;
  }

  @Override public void realmSet$_id(String _id) {
    this._id = _id;
  }

  @Override public void realmSet$column_id(String column_id) {
    this.column_id = column_id;
  }

  @Override public void realmSet$column_number(int column_number) {
    this.column_number = column_number;
  }

  @Override public void realmSet$created_timestamp(long created_timestamp) {
    this.created_timestamp = created_timestamp;
  }

  @Override public void realmSet$label(String label) {
    this.label = label;
  }

  @Override public void realmSet$question_id(String question_id) {
    this.question_id = question_id;
  }

  @Override public void realmSet$response_id(String response_id) {
    this.response_id = response_id;
  }

  @Override public void realmSet$tabular_answered(boolean tabular_answered) {
    this.tabular_answered = tabular_answered;
  }

  @Override public void realmSet$tabular_id(String tabular_id) {
    this.tabular_id = tabular_id;
  }

  @Override public void realmSet$tabular_title(String tabular_title) {
    this.tabular_title = tabular_title;
  }
}
