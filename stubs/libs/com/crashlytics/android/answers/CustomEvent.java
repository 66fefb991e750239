package com.crashlytics.android.answers;

/** Stand-in for Fabric Answers' named custom event (not served). */
public class CustomEvent extends AnswersEvent<CustomEvent> {
  private final String eventName;

  public CustomEvent(String eventName) {
    this.eventName = eventName;
  }

  @Override
  public String toString() {
    return eventName + attributes;
  }
}
