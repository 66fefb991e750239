/*
 * Pairs a recorded video's file name with the id of the question it belongs to. Both values are
 * fixed in the constructor and only read afterwards.
 */
package com.evrilix.collect.plus.questionnaire.holder.videoHolder;

public class VideoRecordingEvent {
  private String fileName;
  private String questionId;

  public VideoRecordingEvent(String fileName, String questionId) {
    this.fileName = fileName;
    this.questionId = questionId;
  }

  public String getFileName() {
    return fileName;
  }

  public String getQuestionId() {
    return questionId;
  }
}
