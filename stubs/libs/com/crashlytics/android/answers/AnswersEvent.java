package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Fabric Answers' event base class (not served): keeps the custom attributes an event
 * carries so that Answers can log them.
 */
public abstract class AnswersEvent<T extends AnswersEvent<T>> {
  final Map<String, Object> attributes = new LinkedHashMap<>();

  @SuppressWarnings("unchecked")
  public T putCustomAttribute(String key, String value) {
    attributes.put(key, value);
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public T putCustomAttribute(String key, Number value) {
    attributes.put(key, value);
    return (T) this;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + attributes;
  }
}
