/*
 * Declares getter and setter pairs for the four QuestionType fields, which fq implements over its
 * bound row.
 */
package io.realm;

public interface fr {

    String realmGet$title();

    void realmSet$title(String title);

    boolean realmGet$isActive();

    void realmSet$isActive(boolean isActive);

    String realmGet$code();

    void realmSet$code(String code);

    String realmGet$objectId();

    void realmSet$objectId(String objectId);
}
