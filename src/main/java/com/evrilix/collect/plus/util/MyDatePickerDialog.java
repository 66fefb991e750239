/*
 * A DatePickerDialog that passes the standard constructor arguments through and overrides onStop
 * with an empty body, so the parent's stop handling never runs.
 */
package com.evrilix.collect.plus.util;

import android.app.DatePickerDialog;
import android.content.Context;

public class MyDatePickerDialog extends DatePickerDialog {
    public MyDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear,
                              int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
    }

    // intentionally does not call super.onStop()
    @Override
    protected void onStop() {

    }
}
