/*
 * A TimePickerDialog that passes the standard constructor arguments through and overrides onStop
 * with an empty body, so the parent's stop handling never runs.
 */
package com.evrilix.collect.plus.util;

import android.app.TimePickerDialog;
import android.content.Context;

public class MyTimePickerDialog extends TimePickerDialog {

    public MyTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener, int hourOfDay, int minute,
                              boolean is24HourView) {
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);
    }

    // intentionally does not call super.onStop()
    @Override
    protected void onStop() {

    }
}
