/*
 * Contract for the support-ticket presenter: lifecycle hooks plus one call that validates the form
 * input and submits it.
 */
package com.evrilix.collect.plus.start.support;

import android.content.Context;

import java.io.File;

public interface ISupportPresenter {
    void onCreate();

    void onDestroy();

    void validateThenSubmit(String queryType, String subject, String description, String phone, File imageFile, Context context);
}
