/*
 * Shows a message in an OK/Cancel dialog styled with AppCompatAlertDialogStyle.
 */
package com.evrilix.collect.plus.util.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.evrilix.collect.plus.R;

public class ShowOkMessageDialog {

  private final Context mContext;
  private AlertDialog.Builder mBuilder;

  public ShowOkMessageDialog(Context context) {
    mContext = context;
    mBuilder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
  }

  /**
   * The same builder is reused, so each call replaces the previous message and buttons. Cancel has
   * no listener and only closes the dialog.
   */
  public void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {

    mBuilder.setPositiveButton(R.string.text_ok, okListener);
    mBuilder.setNegativeButton(R.string.cancel, null);
    mBuilder.setMessage(message);
    mBuilder.create();
    mBuilder.show();
  }
}
