package com.crashlytics.android.answers;

/** Stand-in for Fabric Answers' content-view event (not served). */
public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
  public ContentViewEvent putContentType(String contentType) {
    attributes.put("contentType", contentType);
    return this;
  }

  public ContentViewEvent putContentId(String contentId) {
    attributes.put("contentId", contentId);
    return this;
  }
}
