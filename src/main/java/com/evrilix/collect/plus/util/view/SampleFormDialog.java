/*
 * Creates a dialog from dialog_sample_form whose try_form_btn bounces into place, and whose click
 * runs the caller's listener and then closes the dialog. The Kotlin Intrinsics checks make a null
 * argument fail at once. The constructor is private and the method is static, so INSTANCE has
 * nothing to do.
 */
package com.evrilix.collect.plus.util.view;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import com.evrilix.collect.plus.R;

public final class SampleFormDialog {
  public static final SampleFormDialog INSTANCE = new SampleFormDialog();

  private SampleFormDialog() {
  }

  public static final AlertDialog createSampleFormDialog(Context context,
      ViewGroup parent, View.OnClickListener onClickListener) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");

    // Inflating with the parent but attachToRoot false gives the view layout params without adding
    // it to that parent.
    View sampleFormDialogView =
        LayoutInflater.from(context).inflate(R.layout.dialog_sample_form, parent, false);

    // The button moves from -100 px to its resting position, and a repeat count of 1 plays the
    // bounce twice. It starts before the dialog is shown.
    ObjectAnimator animY = ObjectAnimator
        .ofFloat(sampleFormDialogView.findViewById(R.id.try_form_btn), "translationY", -100f, 0f);

    Intrinsics.checkExpressionValueIsNotNull(animY, "animY");
    animY.setInterpolator(new BounceInterpolator());

    animY.setRepeatCount(1);
    animY.start();

    AlertDialog dialog = new AlertDialog.Builder(context).setView(sampleFormDialogView)
        .setNegativeButton(null, null).create();

    // The caller's listener runs first, then the dialog is dismissed.
    sampleFormDialogView.findViewById(R.id.try_form_btn).setOnClickListener(v -> {
      onClickListener.onClick(v);
      dialog.dismiss();
    });

    Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
    return dialog;
  }
}
