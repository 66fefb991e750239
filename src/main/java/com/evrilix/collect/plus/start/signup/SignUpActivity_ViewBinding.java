package com.evrilix.collect.plus.start.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c;

import com.evrilix.collect.plus.R;

/**
 * Binds the activity's view fields and click handlers; unbind clears them.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View signUpButtonView;

  private View backNavigationButtonView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Without an explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.parentRelativeLayout = c.a(source, R.id.parent_relative_layout, "field 'parentRelativeLayout'", RelativeLayout.class);
    target.errorTextView = c.a(source, R.id.textview_signup_message, "field 'errorTextView'", TextView.class);
    target.enterName = c.a(source, R.id.edittext_signup_name, "field 'enterName'", EditText.class);
    target.choosePassword = c.a(source, R.id.edittext_signup_password, "field 'choosePassword'", EditText.class);
    target.usernameTextView = c.a(source, R.id.username_textView, "field 'usernameTextView'", TextView.class);
    target.countryIcon = c.a(source, R.id.country_icon, "field 'countryIcon'", ImageView.class);
    target.passwordErrorTextView = c.a(source, R.id.password_error_textView, "field 'passwordErrorTextView'", TextView.class);
    target.nameErrorTextView = c.a(source, R.id.name_error_textView, "field 'nameErrorTextView'", TextView.class);
    target.tosLabel = c.a(source, R.id.tos_textView, "field 'tosLabel'", TextView.class);
    // The button view is kept so unbind can remove its listener.
    view = c.a(source, R.id.signUp_button, "method 'onSignUpButtonClick'");
    signUpButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View clickedView) {
        target.onSignUpButtonClick();
      }
    });
    view = c.a(source, R.id.back_navigation_button, "method 'onBackNavigationButtonClick'");
    backNavigationButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View clickedView) {
        target.onBackNavigationButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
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

    // Listeners are removed so the buttons no longer hold a reference to the activity.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    backNavigationButtonView.setOnClickListener(null);
    backNavigationButtonView = null;
  }
}
