/*
 * Connects SignUpActivity's annotated fields and click handlers to the views in its layout, and
 * undoes that connection. The constructor looks up each id in the source view and fails if a
 * required view is missing or has the wrong type. The sign-up and back buttons get debouncing
 * click listeners that call onSignUpButtonClick and onBackNavigationButtonClick. unbind clears the
 * same fields and listeners and may run only once.
 */
package com.evrilix.collect.plus.start.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as released.
   */
  private SignUpActivity target;

  /**
   * Kept so unbind can remove the listener set on this button.
   */
  private View signUpButtonView;

  private View backNavigationButtonView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches the whole window decor view, so the layout must already be set with setContentView
    // before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.parentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.parent_relative_layout, "field 'parentRelativeLayout'", RelativeLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.textview_signup_message, "field 'errorTextView'", TextView.class);
    target.enterName = Utils.findRequiredViewAsType(source, R.id.edittext_signup_name, "field 'enterName'", EditText.class);
    target.choosePassword = Utils.findRequiredViewAsType(source, R.id.edittext_signup_password, "field 'choosePassword'", EditText.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.username_textView, "field 'usernameTextView'", TextView.class);
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.country_icon, "field 'countryIcon'", ImageView.class);
    target.passwordErrorTextView = Utils.findRequiredViewAsType(source, R.id.password_error_textView, "field 'passwordErrorTextView'", TextView.class);
    target.nameErrorTextView = Utils.findRequiredViewAsType(source, R.id.name_error_textView, "field 'nameErrorTextView'", TextView.class);
    target.tosLabel = Utils.findRequiredViewAsType(source, R.id.tos_textView, "field 'tosLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signUp_button, "method 'onSignUpButtonClick'");
    signUpButtonView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
    // starts one sign-up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignUpButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_navigation_button, "method 'onBackNavigationButtonClick'");
    backNavigationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackNavigationButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // The target is nulled first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentRelativeLayout = null;
    target.errorTextView = null;
    target.enterName = null;
    target.choosePassword = null;
    target.usernameTextView = null;
    target.countryIcon = null;
    target.passwordErrorTextView = null;
    target.nameErrorTextView = null;
    target.tosLabel = null;

    // Removing the listeners breaks the link from the views back to the activity.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    backNavigationButtonView.setOnClickListener(null);
    backNavigationButtonView = null;
  }
}
