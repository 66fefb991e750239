/*
 * Describes one entry in a Monitor's displayValues list: the question id it refers to, a label and
 * a boolean isFilter flag. Accessors delegate to realmGet$/realmSet$ so a Realm-managed subclass
 * can take over storage.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.el;
import io.realm.internal.RealmObjectProxy;

public class MonitorValue extends RealmObject implements el{


    /**
     * The values match the field names exactly, so they can serve as field-name strings in
     * queries.
     */
    public static final String QUESTION_ID = "questionId";
    public static final String LABEL = "label";
    public static final String IS_FILTER = "isFilter";

    private String questionId;
    private String label;
    /**
     * Primitive, so it defaults to false. The public pair is isFilter() and setFilter(boolean),
     * while the accessors keep the full field name.
     */
    private boolean isFilter;

    public MonitorValue(){
        // Managed proxies bind themselves to their Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getQuestionId() {
        return realmGet$questionId();
    }

    public void setQuestionId(String questionId) {
        realmSet$questionId(questionId);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public boolean isFilter() {
        return realmGet$isFilter();
    }

    public void setFilter(boolean filter) {
        realmSet$isFilter(filter);
    }

    @Override
    public boolean realmGet$isFilter() {
        return isFilter;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$questionId() {
        return questionId;
    }

    @Override
    public void realmSet$isFilter(boolean isFilter) {
        this.isFilter =  isFilter;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$questionId(String questionId) {
        this.questionId = questionId;
    }


}
