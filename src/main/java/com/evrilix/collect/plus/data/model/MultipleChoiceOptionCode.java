package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import java.util.Comparator;

/**
 * One option of a choice question: simple, image or special ("aota"/"nota" system codes).
 * Answers keep their own copies of the chosen options.
 */
public class MultipleChoiceOptionCode extends RealmObject {

    private String id;
    private String label;
    private String type;
    private String systemCode;
    private boolean isActive;
    private int displayOrder;
    private RealmList<Image> images;
    private String formId;
    private String questionId;

    public MultipleChoiceOptionCode() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public RealmList<Image> getImages() {
        return images;
    }

    public void setImages(RealmList<Image> images) {
        this.images = images;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Orders options by their display order.
     */
    public static final Comparator<MultipleChoiceOptionCode> getOrderedListComparable =
            (first, second) -> Integer.compare(first.getDisplayOrder(), second.getDisplayOrder());

}
