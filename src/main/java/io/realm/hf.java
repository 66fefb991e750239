/*
 * Declares getter and setter pairs for the ten TabularColumn properties. he implements it, and its
 * static copy, update and JSON methods cast both source and target objects to this type so they
 * can move values field by field whether an object is managed or not.
 */
package io.realm;

public interface hf {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$column_id();
    public void realmSet$column_id(String value);
    public int realmGet$column_number();
    public void realmSet$column_number(int value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$response_id();
    public void realmSet$response_id(String value);
    public String realmGet$question_id();
    public void realmSet$question_id(String value);
    public String realmGet$tabular_id();
    public void realmSet$tabular_id(String value);
    public String realmGet$tabular_title();
    public void realmSet$tabular_title(String value);
    public boolean realmGet$tabular_answered();
    public void realmSet$tabular_answered(boolean value);
    public long realmGet$created_timestamp();
    public void realmSet$created_timestamp(long value);
}
