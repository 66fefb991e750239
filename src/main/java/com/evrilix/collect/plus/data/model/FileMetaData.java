package com.evrilix.collect.plus.data.model;

import com.google.gson.JsonObject;

/**
 * Describes an uploaded file to the server (file/upload); the field names are the JSON keys.
 */
public class FileMetaData {

    private String filename;
    private long size;
    private String responseId;
    private String answerId;
    private JsonObject form;
    private JsonObject createdBy;
    private String deviceId;
    private String type;
    private String contentType;
    private String mimeType;
    private String extension;
    private String sourceFileName;
    private JsonObject question;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public JsonObject getForm() {
        return form;
    }

    public void setForm(JsonObject form) {
        this.form = form;
    }

    public JsonObject getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(JsonObject createdBy) {
        this.createdBy = createdBy;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    public JsonObject getQuestion() {
        return question;
    }

    public void setQuestion(JsonObject question) {
        this.question = question;
    }

}
