package com.evrilix.collect.plus.util.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.d;

import com.evrilix.collect.plus.R;

/**
 * One builder, styled with AppCompatAlertDialogStyle, is created per instance and reused by every
 * showMessageOKCancel call.
 */
public class ShowOkMessageDialog {

  private final Context mContext;
  private d.a_2 mBuilder;

  public ShowOkMessageDialog(Context context) {
    mContext = context;
    mBuilder = new d.a_2(mContext, R.style.AppCompatAlertDialogStyle);
  }

  public void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {

    mBuilder.a(R.string.text_ok, okListener);
    mBuilder.b(R.string.cancel, null);
    mBuilder.b(message);
    mBuilder.b();
    mBuilder.c();
  }
}
