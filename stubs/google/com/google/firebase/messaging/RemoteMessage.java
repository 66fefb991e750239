package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firebase Cloud Messaging push message. The device stand-in builds it from a Bundle:
 * the "from" entry is the sender, every other string entry is part of the data payload.
 */
public class RemoteMessage {
  public static final String EXTRA_FROM = "from";
  private final String from;
  private final Map<String, String> data = new HashMap<>();

  public RemoteMessage(Bundle bundle) {
    from = bundle.getString(EXTRA_FROM);
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      if (!EXTRA_FROM.equals(key) && value instanceof String) {
        data.put(key, (String) value);
      }
    }
  }

  public String getFrom() {
    return from;
  }

  public Map<String, String> getData() {
    return data;
  }
}
