/*
 * Connects LandingActivity's view fields to views in its layout and attaches its two click
 * handlers, then undoes both in unbind. The one-argument constructor searches from the window's
 * decor view and passes it to the two-argument constructor. That constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the activity. It then
 * registers debounced listeners that forward clicks to the activity's handler methods. unbind
 * nulls every field and detaches both listeners, and it may run only once per binding.
 */
package com.evrilix.collect.plus.start.landing;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  /**
   * Keeps the change-language view so unbind can remove its click listener later.
   */
  private android.view.View view2131296415;

  /**
   * Keeps the next-button view so unbind can remove its click listener later.
   */
  private android.view.View view2131296385;

  public LandingActivity_ViewBinding(LandingActivity target) {
    // Uses the whole window's decor view as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error if the id is missing or the view has the wrong
    // type; the quoted text names the field in that error.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.landingPageViewPager = Utils.findRequiredViewAsType(source, R.id.landing_page_view_pager, "field 'landingPageViewPager'", ViewPager.class);
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.app_version_textView, "field 'appVersionTextView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.textview_login_message, "field 'messageView'", TextView.class);
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.edittext_login_username, "field 'usernameView'", TextInputEditText.class);
    target.countryEditText = Utils.findRequiredViewAsType(source, R.id.country_editText, "field 'countryEditText'", EditText.class);
    target.inputLayoutUsername = Utils.findRequiredViewAsType(source, R.id.input_layout_username, "field 'inputLayoutUsername'", TextInputLayout.class);
    target.mCountryIconImageView = Utils.findRequiredViewAsType(source, R.id.country_icon, "field 'mCountryIconImageView'", ImageView.class);
    target.mCountryCodeLinearLayout = Utils.findRequiredViewAsType(source, R.id.countryCode_linearLayout, "field 'mCountryCodeLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change_language_textView, "method 'onChangeLanguageClicked'");
    view2131296415 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
    // onChangeLanguageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onProceedButtonClick'");
    view2131296385 = view;
    // The same debouncing applies to the next button, so a quick double tap does not call
    // onProceedButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProceedButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.landingPageViewPager = null;
    target.appVersionTextView = null;
    target.messageView = null;
    target.usernameView = null;
    target.countryEditText = null;
    target.inputLayoutUsername = null;
    target.mCountryIconImageView = null;
    target.mCountryCodeLinearLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which the nulled
    // fields alone would not release.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
