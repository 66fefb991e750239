/*
 * Callbacks the support presenter uses to drive the form screen: field errors, image preview,
 * contact prefill, snackbar messages, progress dialog and final success.
 */
package com.evrilix.collect.plus.start.support;

import android.net.Uri;

interface ISupportView {

    void showQueryTypeError(int resId);

    void showSubjectError(int resId);

    void showNoteError(int resId);

    void onSubmitSuccess();

    void showImage(Uri uri);

    void setContact(String phone);

    void showSnackbar(int resId);

    void showProgressDialog(int titleRes, int messageRes);

    void hideProgressDialog();
}
