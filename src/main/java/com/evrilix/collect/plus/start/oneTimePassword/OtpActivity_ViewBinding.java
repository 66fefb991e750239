/*
 * Wires the one-time-password activity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It attaches debounced click listeners that call the
 * activity's handlers for status check, missed-call verification and SMS resend, and it resolves
 * two colors and a drawable. unbind reverses this by clearing every field and removing the three
 * listeners; it may run only once per binding.
 */
package com.evrilix.collect.plus.start.oneTimePassword;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.view.PinView;

@SuppressWarnings("unchecked")
public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  /**
   * These three view fields keep each clickable view so unbind can detach its listener later.
   */
  private View view2131296418;

  private View view2131296390;

  private View view2131296997;

  /**
   * Uses the activity's decor view, so lookups cover the whole window.
   */
  public OtpActivity_ViewBinding(OtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field. A layout change that drops a view therefore fails here rather than later.
    target.parentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentRelativeLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297250, "field 'toolbar'", Toolbar.class);
    target.backButtonTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'backButtonTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_status_textView, "field 'checkUserStatusTextView' and method 'onCheckStatusClick'");
    // castView checks that the found view is a TextView before the field is set; the same view is
    // then kept so its listener can be removed.
    target.checkUserStatusTextView = Utils.castView(view, R.id.check_status_textView, "field 'checkUserStatusTextView'", TextView.class);
    view2131296418 = view;
    // The listener is debounced, so a rapid second tap is dropped instead of calling
    // onCheckStatusClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckStatusClick();
      }
    });
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_pinView, "field 'otpView'", PinView.class);
    target.phoneLabelMessageTextView = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'phoneLabelMessageTextView'", TextView.class);
    target.timeoutLabelMessageTextView = Utils.findRequiredViewAsType(source, R.id.otp_retry_label, "field 'timeoutLabelMessageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_button, "field 'callButton' and method 'onMissedCallVerifyEvent'");
    target.callButton = Utils.castView(view, R.id.call_button, "field 'callButton'", Button.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMissedCallVerifyEvent();
      }
    });
    target.actionsParentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.otp_actions_parent, "field 'actionsParentRelativeLayout'", RelativeLayout.class);
    target.loaderParentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.otp_loader_parent, "field 'loaderParentRelativeLayout'", LinearLayout.class);
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timerTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.loaderStatusTextView = Utils.findRequiredViewAsType(source, R.id.loader_status_TextView, "field 'loaderStatusTextView'", TextView.class);
    target.missedCallErrorTextView = Utils.findRequiredViewAsType(source, R.id.missed_call_error, "field 'missedCallErrorTextView'", TextView.class);
    target.resendSmsErrorTextView = Utils.findRequiredViewAsType(source, R.id.resend_sms_error, "field 'resendSmsErrorTextView'", TextView.class);
    target.otpVerifyErrorTextView = Utils.findRequiredViewAsType(source, R.id.otp_error, "field 'otpVerifyErrorTextView'", TextView.class);
    target.labelOrLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_or, "field 'labelOrLinearLayout'", LinearLayout.class);
    target.successfulView = Utils.findRequiredViewAsType(source, R.id.successful_submission_layout, "field 'successfulView'", ViewGroup.class);
    target.successfulTextView = Utils.findRequiredViewAsType(source, R.id.textview_survey_completed, "field 'successfulTextView'", TextView.class);
    target.successfulCheckMark = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'successfulCheckMark'", LottieAnimationView.class);
    // The resend button has no field in the activity; it is bound only for its click handler,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.resend_sms_button, "method 'onResendOtpClick'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendOtpClick();
      }
    });
    // The two colors and the check drawable are resolved from the source view's context.
    Context context = source.getContext();
    target.red = ContextCompat.getColor(context, R.color.sc_red);
    target.primary = ContextCompat.getColor(context, R.color.primaryText);
    target.staticCheckDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_mark_green);
  }

  @Override
  public void unbind() {
    OtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentRelativeLayout = null;
    target.toolbar = null;
    target.backButtonTextView = null;
    target.checkUserStatusTextView = null;
    target.otpView = null;
    target.phoneLabelMessageTextView = null;
    target.timeoutLabelMessageTextView = null;
    target.callButton = null;
    target.actionsParentRelativeLayout = null;
    target.loaderParentRelativeLayout = null;
    target.timerTextView = null;
    target.progressBar = null;
    target.loaderStatusTextView = null;
    target.missedCallErrorTextView = null;
    target.resendSmsErrorTextView = null;
    target.otpVerifyErrorTextView = null;
    target.labelOrLinearLayout = null;
    target.successfulView = null;
    target.successfulTextView = null;
    target.successfulCheckMark = null;

    // Listeners are removed before the view references are dropped, so the clickable views no
    // longer call into the activity.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
