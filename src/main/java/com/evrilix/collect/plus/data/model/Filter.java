package com.evrilix.collect.plus.data.model;

import io.realm.FilterRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The cascading levels of a filter question.
 */
public class Filter extends RealmObject implements FilterRealmProxyInterface {

    private int level;
    private RealmList<Question> levels;
    private String filterQuestionId;

    public Filter() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getLevel() {
        return realmGet$level();
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public RealmList<Question> getLevels() {
        return realmGet$levels();
    }

    public void setLevels(RealmList<Question> levels) {
        realmSet$levels(levels);
    }

    public String getFilterQuestionId() {
        return realmGet$filterQuestionId();
    }

    public void setFilterQuestionId(String filterQuestionId) {
        realmSet$filterQuestionId(filterQuestionId);
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(int value) {
        this.level = value;
    }

    @Override
    public RealmList<Question> realmGet$levels() {
        return levels;
    }

    @Override
    public void realmSet$levels(RealmList<Question> value) {
        this.levels = value;
    }

    @Override
    public String realmGet$filterQuestionId() {
        return filterQuestionId;
    }

    @Override
    public void realmSet$filterQuestionId(String value) {
        this.filterQuestionId = value;
    }

}
