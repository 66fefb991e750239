package com.crashlytics.android.answers;

/** Stand-in for Fabric Answers' sign-up event (not served). */
public class SignUpEvent extends AnswersEvent<SignUpEvent> {
  public SignUpEvent putMethod(String method) {
    attributes.put("method", method);
    return this;
  }

  public SignUpEvent putSuccess(boolean success) {
    attributes.put("success", success);
    return this;
  }
}
