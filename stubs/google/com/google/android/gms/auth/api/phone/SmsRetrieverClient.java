package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for the SMS retriever client: starting it arms the retriever for the next SMS. */
public final class SmsRetrieverClient {
  private final Context context;

  SmsRetrieverClient(Context context) {
    this.context = context;
  }

  public Task<Void> startSmsRetriever() {
    SmsRetriever.start(context);
    return Tasks.forResult(null);
  }
}
