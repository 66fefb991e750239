/*
 * Connects LoginActivity's annotated fields and click handlers to views found under a root view.
 * Each required view is looked up by id and cast to its field type, and three views get debounced
 * listeners that call forgotPassword, onBackNavigationButtonClick and onLoginButtonClicked. Those
 * three views are kept so that unbind can remove their listeners after clearing the activity's
 * fields. unbind works once; a second call throws.
 */
package com.evrilix.collect.plus.start.login;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  private View forgotPasswordView;
  private View backNavigationButtonView;
  private View loginButtonView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View view) {
    this.target = target;

    View view1;
    // A missing or mismatched view throws at once, with an error naming the field in the quoted
    // description.
    target.messageView = Utils.findRequiredViewAsType(view, R.id.textview_login_message, "field 'messageView'",
        TextView.class);
    target.passwordView = Utils
        .findRequiredViewAsType(view, R.id.edittext_login_password, "field 'passwordView'",
            TextInputEditText.class);
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is missing.
    view1 = Utils.findRequiredView(view, R.id.forgot_password, "field 'forgotPasswordTextView' and method 'forgotPassword'");
    target.forgotPasswordTextView = Utils.castView(view1, R.id.forgot_password, "field 'forgotPasswordTextView'", TextView.class);
    forgotPasswordView = view1;
    // The debouncing listener ignores a click that arrives right after one was handled, so a
    // double tap sends one request.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    target.usernameTextView = Utils.findRequiredViewAsType(view, R.id.username_textView, "field 'usernameTextView'", TextView.class);
    target.countryIcon = Utils.findRequiredViewAsType(view, R.id.country_icon, "field 'countryIcon'", ImageView.class);
    target.parentRelativeLayout = Utils.findRequiredViewAsType(view, R.id.parent_relative_layout, "field 'parentRelativeLayout'", RelativeLayout.class);
    target.passwordErrorTextView = Utils.findRequiredViewAsType(view, R.id.password_error_textView, "field 'passwordErrorTextView'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.back_navigation_button, "method 'onBackNavigationButtonClick'");
    backNavigationButtonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackNavigationButtonClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.login_button, "method 'onLoginButtonClicked'");
    loginButtonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it makes a repeated unbind fail at once instead of clearing
    // fields twice.
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.messageView = null;
    target.passwordView = null;
    target.forgotPasswordTextView = null;
    target.usernameTextView = null;
    target.countryIcon = null;
    target.parentRelativeLayout = null;
    target.passwordErrorTextView = null;

    // Removing the listeners drops their references to the activity, held through the captured
    // target.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    backNavigationButtonView.setOnClickListener(null);
    backNavigationButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
