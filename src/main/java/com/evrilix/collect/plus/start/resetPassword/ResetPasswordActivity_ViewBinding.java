/*
 * Fills ResetPasswordActivity's bound fields from its layout and wires the reset button's click to
 * onResetPasswordClicked. unbind undoes both steps. Each lookup passes a description of the field,
 * which Butter Knife puts in its error if the id is missing or the view has the wrong type. The
 * binding can be unbound only once, because unbind clears target and a second call finds it null.
 */
package com.evrilix.collect.plus.start.resetPassword;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

/**
 * ViewBinding for ResetPasswordActivity
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {

  private ResetPasswordActivity target;

  /**
   * Kept separately so unbind can still detach the listener after target.resetPasswordButton has
   * been nulled.
   */
  private View resetPasswordButtonView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.newPasswordEditText =
        Utils.findRequiredViewAsType(source, R.id.new_password_editText, "field 'newPasswordEditText'",
            EditText.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'errorTextView'",
        TextView.class);
    target.currentPasswordInputLayout =
        Utils.findRequiredViewAsType(source, R.id.current_password_inputLayout, "field 'currentPasswordInputLayout'",
            TextInputLayout.class);
    target.newPasswordInputLayout =
        Utils.findRequiredViewAsType(source, R.id.new_password_inputLayout, "field 'newPasswordInputLayout'",
            TextInputLayout.class);
    target.currentPasswordEditText =
        Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPasswordEditText'",
            EditText.class);
    // Looked up as a plain View first, so one reference serves both the typed field cast and the
    // click listener.
    View view =
        Utils.findRequiredView(source, R.id.reset_password_button, "field 'resetPasswordButton' and method 'onResetPasswordClicked'");
    target.resetPasswordButton =
        Utils.castView(view, R.id.reset_password_button, "field 'resetPasswordButton'", Button.class);
    resetPasswordButtonView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, which limits duplicate reset
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetPasswordClicked();
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.titleToolbar = null;
    target.newPasswordEditText = null;
    target.errorTextView = null;
    target.currentPasswordInputLayout = null;
    target.newPasswordInputLayout = null;
    target.currentPasswordEditText = null;
    target.resetPasswordButton = null;
    target.parentLayout = null;

    // Removes the listener so the button no longer refers to this binding or, through it, to the
    // activity.
    resetPasswordButtonView.setOnClickListener(null);
    resetPasswordButtonView = null;
  }
}
