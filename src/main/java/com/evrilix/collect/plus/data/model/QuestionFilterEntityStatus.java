/*
 * Stores a question id and a download flag as a Realm row; callers find rows through QUESTION_ID
 * and read IS_FILTER_ENTITY_DOWNLOADED.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

/**
 * Model communicating if filter entity of a question is downloaded. Mapped with questionId
 */

public class QuestionFilterEntityStatus extends RealmObject{

    public static final String QUESTION_ID = "questionId";
    public static final String IS_FILTER_ENTITY_DOWNLOADED = "isFilterEntityDownloaded";

    private String questionId;
    /**
     * Primitive flag, false on a new instance, so a fresh row reports that nothing is downloaded
     * until setFilterEntityDownloaded(true) is called.
     */
    private boolean isFilterEntityDownloaded;

    public QuestionFilterEntityStatus() {

    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean isFilterEntityDownloaded() {
        return isFilterEntityDownloaded;
    }

    public void setFilterEntityDownloaded(boolean filterEntityDownloaded) {
        isFilterEntityDownloaded = filterEntityDownloaded;
    }
}
