/*
 * Stores one question type record in Realm: a code, a title, an active flag and an objectId. Each
 * public getter and setter calls a realmGet$/realmSet$ method that reads or writes the backing
 * field. A Realm proxy subclass can override those methods to serve stored values, while a plain
 * instance just uses the fields. The string constants hold field names.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.fr;
import io.realm.internal.RealmObjectProxy;

public class QuestionType extends RealmObject implements fr {
    public static final String ISACTIVE = "isActive";
    public static final String CODE = "code";
    /**
     * A dotted path rather than a field of this class: it reaches code through a field named
     * questionType on whatever object holds the link.
     */
    public static final String QUESTION_TYPE_CODE = "questionType.code";
    public static final String OBJECTID = "objectId";
    public static final String TITLE = "title";

    private String code;
    private String title;
    private boolean isActive;

    private String objectId;

    public QuestionType() {
        // Only a RealmObjectProxy instance gets its object context injected; a plain new
        // QuestionType() skips this and starts with null strings and false.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
