package com.evrilix.collect.plus.util;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import io.reactivex.Single;

/**
 * Starts Play services' SMS retriever, which hands the OTP message to SmsRetrieverBroadcastReceiver
 * for five minutes.
 */
public class SmsRetrieverUtils {

    /** The status passed on when the retriever listens; -1 means it was never started. */
    public static final int SMS_RETRIEVER_STARTED = 0;

    public static Single<Integer> startSmsRetriever(Context context) {
        return Single.create(emitter -> SmsRetriever.getClient(context).startSmsRetriever()
                .addOnSuccessListener(result -> emitter.onSuccess(SMS_RETRIEVER_STARTED))
                .addOnFailureListener(emitter::onError));
    }
}
