/*
 * Builds an AlertDialog around a custom layout instead of the standard dialog chrome. The setters
 * only store values and return the builder for chaining, and nothing is read until build().
 * build() inflates one of two layouts, fills its views through ButterKnife, wraps the view in an
 * AlertDialog, and routes both in-layout buttons to one DialogInterface.OnClickListener. build()
 * inflates with the context stored by with(), so with() has to be called before it.
 */
package com.evrilix.collect.plus.util.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;

public class SCAlertDialogBuilder {
  private Context context;

  @BindView(R.id.title_textView)
  TextView titleTextView;

  @BindView(R.id.description_textView)
  TextView messageTextView;

  @BindView(R.id.button_positive)
  Button positiveButton;

  @BindView(R.id.button_negative)
  Button negativeButton;

  @BindView(R.id.secondary_textView)
  TextView secondaryTextView;

  private String secondaryMessage = null;

  private boolean messageScrollable =
      false; // should the textview for message be scrollable ? initialized to false by default

  private String title; // top title string

  private String message; // top message string

  private String positiveText, negativeText; // string for button

  /**
   * Default listener: a negative click dismisses the dialog, and a positive click does nothing
   * until setOnClickListener replaces it.
   */
  private DialogInterface.OnClickListener onClickListener =
      (dialog, which) -> { // Click listener for buttons
        switch (which) {
          case DialogInterface.BUTTON_NEGATIVE:
            dialog.dismiss();
            break;
        }
      };

  private boolean isCancelable = false; // should the dialog be cancelable ? default set to false

  /**
   * build() draws this icon to the left of the title text.
   */
  private int icon =
      R.drawable.ic_error_outline_red; // drawable id of the error icon for title textView

  private boolean neutral = false; // if true, the neutral dialog layout is used

  private boolean isNegativeHidden = false;

  public SCAlertDialogBuilder with(Context context) {
    this.context = context;
    return this;
  }

  public SCAlertDialogBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public SCAlertDialogBuilder setMessage(String message) {
    this.message = message;
    return this;
  }

  public SCAlertDialogBuilder setSecondaryMessage(String secondaryMessage) {
    this.secondaryMessage = secondaryMessage;
    return this;
  }

  public SCAlertDialogBuilder setPositiveText(String positiveText) {
    this.positiveText = positiveText;
    return this;
  }

  public SCAlertDialogBuilder setMessageScrollable(boolean messageScrollable) {
    this.messageScrollable = messageScrollable;
    return this;
  }

  public SCAlertDialogBuilder setNegativeText(String negativeText) {
    this.negativeText = negativeText;
    return this;
  }

  public SCAlertDialogBuilder setOnClickListener(
      DialogInterface.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
    return this;
  }

  public SCAlertDialogBuilder setCancelable(boolean cancelable) {
    isCancelable = cancelable;
    return this;
  }

  public SCAlertDialogBuilder setIcon(int icon) {
    this.icon = icon;
    return this;
  }

  /**
   * There is no setter back to false, so once this is called, every later build() on this builder
   * uses the neutral layout.
   */
  public SCAlertDialogBuilder neutral() {
    this.neutral = true;
    return this;
  }

  public AlertDialog build() {
    View view =
        LayoutInflater.from(context)
            .inflate(
                neutral
                    ? com.evrilix.collect.plus.R.layout.sc_dialog_neutral
                    : com.evrilix.collect.plus.R.layout.sc_dialog,
                null);

    // This fills the @BindView fields through SCAlertDialogBuilder_ViewBinding, so it must run
    // before any of the setText calls below.
    ButterKnife.bind(this, view);

    // Title, message and secondary message go through Html.fromHtml, so markup such as <b>text</b>
    // is shown formatted instead of as literal tags.
    titleTextView.setText(Html.fromHtml(title));
    titleTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

    messageTextView.setText(Html.fromHtml(message));
    // Without a movement method, a message longer than the TextView is cut off and cannot be
    // scrolled.
    if (messageScrollable) messageTextView.setMovementMethod(new ScrollingMovementMethod());

    // GONE removes the secondary view from the layout, so no empty gap is left when there is no
    // secondary message.
    if (secondaryMessage != null) {
      secondaryTextView.setVisibility(View.VISIBLE);
      secondaryTextView.setText(Html.fromHtml(secondaryMessage));
    } else {
      secondaryTextView.setVisibility(View.GONE);
    }

    positiveButton.setText(positiveText);
    negativeButton.setText(negativeText);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(view);
    builder.setCancelable(isCancelable);

    // INVISIBLE keeps the negative button's space, so the positive button stays where it is when
    // hideNegative() was called.
    negativeButton.setVisibility(isNegativeHidden ? View.INVISIBLE : View.VISIBLE);

    final AlertDialog alertDialog = builder.create();

    // Width is set to MATCH_PARENT so the custom view spans the screen width, and the soft
    // keyboard is kept hidden when the dialog opens.
    if (alertDialog.getWindow() != null) {
      alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
      alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    // These are plain layout Buttons, not dialog buttons, so the click is passed on by hand with
    // the dialog and BUTTON_POSITIVE. The button stays disabled only while the listener runs.
    positiveButton.setOnClickListener(
        v -> {
          v.setEnabled(false);
          onClickListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
          v.setEnabled(true);
        });

    // With the default listener, this call dismisses the dialog.
    negativeButton.setOnClickListener(
        v -> {
          v.setEnabled(false);
          onClickListener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE);
          v.setEnabled(true);
        });

    return alertDialog;
  }

  public SCAlertDialogBuilder hideNegative() {
    isNegativeHidden = true;
    return this;
  }
}
