package com.evrilix.collect.plus.data.model;


/**
 * Whether a question is shown, as conditionality computes it.
 */
public class QuestionVisibility {

    private String questionId;
    private boolean visible;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
