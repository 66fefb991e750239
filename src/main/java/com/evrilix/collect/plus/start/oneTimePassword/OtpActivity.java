/*
 * Runs the phone verification screen, which accepts a four-digit one-time code either typed into a
 * PIN view or delivered as a sticky EventBus OtpEvent. The activity is the view for an
 * OtpPresenter that it builds over a Realm-backed user store. It calls the presenter to verify,
 * resend, request a call or refresh the user, and the presenter answers through the IOtpView
 * callbacks below. A shared viewAction code records which action is in flight, so that each error
 * lands in the matching label, snackbar or loader state. A sixty-second countdown hides the resend
 * and call actions until it ends, and the call button becomes a missed-call or request-call button
 * depending on the number's country code and remote config.
 */
package com.evrilix.collect.plus.start.oneTimePassword;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BaseActivity;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.receiver.OtpEvent;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.SmsRetrieverUtils;
import com.evrilix.collect.plus.util.event.EventUtils;
import com.evrilix.collect.plus.util.rx.AppSchedulerProvider;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;
import com.evrilix.collect.plus.util.view.PinView;
import com.evrilix.collect.plus.util.view.SCAlertDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtpActivity extends BaseActivity implements IOtpView {

  private static final String TAG = "OtpActivityV2";
  /**
   * Intent extra key for the SMS read status. When the extra is absent, readSMSStatus stays -1 and
   * init starts the SMS retriever.
   */
  public static final String SMS_READ_STATUS_KEY = "readSMSStatus";

  /**
   * Length of the resend countdown in seconds. startTimer shows it as mm:ss, so 60 appears first
   * as 01:00.
   */
  private static final int OTP_TIMEOUT_SECONDS = 60;
  /**
   * Serves as the pause after the success animation before leaving, and as the wait after
   * returning from the dialer before the user is refreshed.
   */
  private static final int ANIMATION_WAIT_MILLIS = 2000;

  @BindColor(R.color.primaryText) int primary;
  @BindColor(R.color.sc_red) int red;
  @BindDrawable(R.drawable.ic_check_mark_green) Drawable staticCheckDrawable;

  @BindView(R.id.textview_survey_completed) TextView successfulTextView;
  @BindView(R.id.successful_submission_layout) ViewGroup successfulView;
  @BindView(R.id.animation_view) LottieAnimationView successfulCheckMark;

  @BindView(R.id.title_toolbar) TextView backButtonTextView;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.label_message) TextView phoneLabelMessageTextView;
  @BindView(R.id.otp_retry_label) TextView timeoutLabelMessageTextView;
  @BindView(R.id.otp_pinView) PinView otpView;
  @BindView(R.id.otp_error) TextView otpVerifyErrorTextView;
  @BindView(R.id.resend_sms_error) TextView resendSmsErrorTextView;
  @BindView(R.id.otp_actions_parent) RelativeLayout actionsParentRelativeLayout;
  @BindView(R.id.otp_loader_parent) LinearLayout loaderParentRelativeLayout;
  @BindView(R.id.loader_status_TextView) TextView loaderStatusTextView;
  @BindView(R.id.timer_TextView) TextView timerTextView;
  @BindView(R.id.linearLayout_or) LinearLayout labelOrLinearLayout;
  @BindView(R.id.check_status_textView) TextView checkUserStatusTextView;
  @BindView(R.id.missed_call_error) TextView missedCallErrorTextView;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.call_button) Button callButton;

  @BindView(R.id.parent_layout) RelativeLayout parentRelativeLayout;

  private ProgressDialog progressDialog;

  /**
   * Starts at 1 in init and grows by one for each confirmed resend. It is only reported with
   * analytics events.
   */
  private int attempts;
  private ActivityUtils activityUtils;
  private CompositeDisposable compositeDisposable;
  private IOtpPresenter<IOtpView, IOtpInteractor> otpPresenter;
  private IUserDataOperation userDataOperation;

  private String missCallNumber;
  private Realm realm;
  private String phoneNumber;
  private String status;
  private List<TextView> errorTextViews;
  private String otp;
  private boolean isVerifyLaterEnabled;
  /**
   * Set once in init and not reset on resend, so the reported OTP and verification times count
   * from when the screen opened.
   */
  private long timeAtRequest;
  private long timeAtSuccess;

  /**
   * Holds the STATE_ code of the action in progress. placeErrorMessage and hideErrorMessage read
   * it to choose where an error is shown or cleared.
   */
  private int viewAction;
  private int readSMSStatus = -1;
  private boolean isMissedCalledActive = false;
  /**
   * True from the first countdown tick until the countdown completes. While it is true,
   * placeErrorMessage keeps the loader up instead of bringing back the actions.
   */
  private boolean isTimerInitialized = false;

  /**
   * Codes 0 to 2 double as indexes into errorTextViews (resend, missed call, verify). Codes 3 and
   * 4 have no label of their own: refresh errors go to a snackbar and request-call errors reuse
   * index 1.
   */
  private final int STATE_RESEND_SMS_EVENT = 0;
  private final int STATE_MISSED_CALL_EVENT = 1;
  private final int STATE_VERIFY_OTP_EVENT = 2;
  private final int STATE_REFRESH_EVENT = 3;
  private final int STATE_REQUEST_CALL_EVENT = 4;

  /**
   * Chooses which dialog the single call button opens. showLoader(false) picks the value through
   * setCallButtonAction.
   */
  private final int BUTTON_ACTION_REQUEST_CALL = 0;
  private final int BUTTON_ACTION_MISS_CALL = 1;
  private int callButtonAction = BUTTON_ACTION_REQUEST_CALL;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_otp);
    // Views must be bound before init, which reads the toolbar, the PIN view and the labels.
    ButterKnife.bind(this);
    init();
  }

  /**
   * The order matters. status and phoneNumber come from the intent before initViews reads them.
   * realm is opened before initPresenter hands it to UserDataOperation. compositeDisposable and
   * the presenter exist before initViews starts the timer and asks the presenter for the phone
   * number. viewAction is still 0 when the timer first starts, so the loader reads waiting for
   * SMS.
   */
  private void init() {
    EventUtils.logEvent(this, 0, "Verification Screen");

    setSupportActionBar(toolbar);
    setIntentValues();
    attempts = 1;
    timeAtRequest = System.currentTimeMillis();
    // Marks the OTP step as pending. It goes back to false only through verify later or the
    // forgot-password back path.
    PreferenceUtils.setSharedPreferencesBoolean(this, "state_otp", true);
    realm = Realm.getDefaultInstance();
    compositeDisposable = new CompositeDisposable();
    activityUtils = new ActivityUtils(this);
    initPresenter();
    initViews();
    initVerifyLaterConfig();

    setListener();
    viewAction = STATE_VERIFY_OTP_EVENT;
    // The list order fixes the index mapping used by STATE_ codes 0, 1 and 2.
    errorTextViews = Arrays.asList(resendSmsErrorTextView, missedCallErrorTextView,
        otpVerifyErrorTextView);

    otpView.showCursor();

    // -1 means the launching intent carried no SMS read status.
    if (readSMSStatus == -1) {
      initSmsRetrieverClient();
    }

  }

  /**
   * The intent must carry status, because initViews, showLoader, onCreateOptionsMenu and the back
   * handler call methods on it directly.
   */
  private void setIntentValues() {
    Intent intent = getIntent();
    status = intent.getStringExtra("status");
    phoneNumber = intent.getStringExtra("phoneNumber");
    readSMSStatus = intent.getIntExtra(SMS_READ_STATUS_KEY, -1);

  }

  private void initPresenter() {
    AppSchedulerProvider appSchedulerProvider = new AppSchedulerProvider();
    // The store shares realm with this activity, and onDestroy closes that instance.
    userDataOperation = new UserDataOperation(realm);
    DownloadAndUpdateUser downloadAndUpdateUser = new DownloadAndUpdateUser();
    OtpInteractor otpInteractor = new OtpInteractor(userDataOperation, downloadAndUpdateUser);
    otpPresenter =
        new OtpPresenter<>(otpInteractor, appSchedulerProvider, new CompositeDisposable());
    otpPresenter.onAttach(this);
  }

  private void initVerifyLaterConfig() {
    // Both values come from remote config. The defaults leave verify later off and the missed-call
    // number empty, which forces the request-call mode in showLoader.
    isVerifyLaterEnabled = ParseConfigUtils.getBoolean(this, "isVerifyLaterEnabled", false);
    missCallNumber = ParseConfigUtils.getString(this, "missCallNumber", "");
  }

  private void initViews() {

    successfulTextView.setText(R.string.otp_verification_success);

    // The number is wrapped in bold tags and the string is rendered as HTML. getPhoneNumber
    // prefers the stored user's phone over the intent value.
    String phoneLabelFormattedString =
        getString(R.string.message_sms_sent_small, "<b>" + getPhoneNumber() + "</b>");
    phoneLabelMessageTextView.setText(Html.fromHtml(phoneLabelFormattedString));

    // initViews runs again through onOtpResent, so every resend or requested call restarts the
    // countdown.
    startTimer(OTP_TIMEOUT_SECONDS);

    // The status-check link is hidden only on the forgot-password path.
    if (status.equals("forgotPassword")) {
      checkUserStatusTextView.setVisibility(View.GONE);
    } else {
      checkUserStatusTextView.setVisibility(View.VISIBLE);
    }
  }

  private void setListener() {
    backButtonTextView.setOnClickListener((v -> onBackKeyPressed()));

    // Each change stores the current value and schedules a check 500 ms later. The check reads the
    // otp field rather than the emitted value, so it judges the latest entry. For example, "1234"
    // starts verification, while "12a4" or "123" does nothing.
    otpView.setPinViewEventListener((pinview, fromUser) -> {
      otp = pinview.getValue();

      // These delayed checks live in compositeDisposable, which startTimer clears. A check still
      // pending when the countdown restarts is therefore dropped.
      compositeDisposable.add(Observable.fromArray(pinview.getValue())
          .delay(500, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(value -> {
            if (otp.length() == 4 && otp.matches("[0-9]+")) {
              setLoaderMessage(getString(R.string.label_missed_call_verify_user), false);
              showLoader(true);
              hideErrorMessage();
              viewAction = STATE_VERIFY_OTP_EVENT;
              // The presenter reads the code back through getOtp. The keyboard is hidden while the
              // result is awaited.
              otpPresenter.verifyOtp(status);
              setInputEnabled(false);
            }
          }));

    });
  }

  @OnClick(R.id.resend_sms_button)
  public void onResendOtpClick() {
    hideErrorMessage();
    setInputEnabled(false);
    showResendSMSConfirmDialog();
  }

  private void showResendSMSConfirmDialog() {
    new SCAlertDialogBuilder().with(this)
        .setTitle(getString(R.string.resend_sms))
        .setMessage(getString(R.string.resend_sms_alert_message, "<b>" + getPhoneNumber() + "</b>"))
        .setIcon(R.drawable.ic_sms_black_24dp)
        .setPositiveText(getString(R.string.button_ok))
        .setNegativeText(getString(R.string.button_cancel))
        .setCancelable(false)
        .setOnClickListener((dialog, which) -> {
          dialog.dismiss();
          if (which == DialogInterface.BUTTON_POSITIVE) {
            otpView.clearPinView();
            attempts++;

            Answers.getInstance().logCustom(new CustomEvent("ResendOTP")
                .putCustomAttribute("attempts", attempts)
                .putCustomAttribute("userId", AppUtils.getCurrentUserId(this)));

            // Set before the request so that a resend failure appears in the resend label at index
            // 0.
            viewAction = STATE_RESEND_SMS_EVENT;
            otpPresenter.resendOtp(status);
            setLoaderMessage(getString(R.string.waiting_for_sms), false);
            showLoader(true);
          }
        })
        .build()
        .show();
  }

  /**
   * Reached from the menu item, or from the back key when status is verifyUser.
   */
  private void verifyLaterClicked() {
    String phoneNumberPlaceholderValue =
        getString(R.string.verify_later_alert_message, "<b>" + getPhoneNumber() + "</b>");

    new SCAlertDialogBuilder().with(this)
        .setTitle(getString(R.string.verify_later_alert_title))
        .setMessage(phoneNumberPlaceholderValue)
        .setIcon(R.drawable.ic_error_outline_red)
        .setPositiveText(getString(R.string.yes))
        .setNegativeText(getString(R.string.no))
        .setCancelable(false)
        .setOnClickListener((dialog, which) -> {
          dialog.dismiss();
          if (which == DialogInterface.BUTTON_POSITIVE) {
            navigateToMainActivity();
          }
        })
        .build()
        .show();
  }

  @OnClick(R.id.call_button)
  public void onMissedCallVerifyEvent() {
    hideErrorMessage();
    // callButtonAction holds whatever showLoader(false) last chose, when the countdown ended or an
    // error brought the actions back.
    if (callButtonAction == BUTTON_ACTION_MISS_CALL) {
      showMissCallAlertDialog();
    } else {
      showRequestCallDialog();
    }
  }

  private void showRequestCallDialog() {
    String phoneNumberPlaceholdervalue =
        getString(R.string.label_request_call_message, "<b>" + getPhoneNumber() + "</b>");

    String text = phoneNumberPlaceholdervalue + "<br><br>" + getString(R.string.label_note_miss_call);

    new SCAlertDialogBuilder().with(this)
        .setTitle(getString(R.string.request_call_title))
        .setIcon(R.drawable.ic_call_24dp_teal)
        .setMessage(text)
        .setPositiveText(getString(R.string.call_me))
        .setNegativeText(getString(R.string.cancel))
        .setCancelable(false)
        .setOnClickListener((dialog, which) -> {
          dialog.dismiss();
          if (which == DialogInterface.BUTTON_POSITIVE) {
            // A request-call error is shown in the label at index 1 through placeErrorMessage.
            viewAction = STATE_REQUEST_CALL_EVENT;

            setProgressVisibility(View.VISIBLE, "Request Call", "Requesting a call, please wait...");
            Answers.getInstance()
                .logCustom(new CustomEvent("Request Call Event")
                    .putCustomAttribute("triedAfter", attempts)
                    .putCustomAttribute("phone", getPhoneNumber())
                    .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
                );
            otpPresenter.requestCall(status);
          }
        })
        .build()
        .show();
  }

  @Override
  public void requestCallSuccess() {
    Snackbar
        .make(parentRelativeLayout, "We have requested a call on your device, please wait...",
            Snackbar.LENGTH_LONG)
        .setAction(R.string.text_ok, v -> { })
        .setActionTextColor(getResources().getColor(R.color.SC))
        .show();
    onOtpResent();
  }

  @OnClick(R.id.check_status_textView)
  public void onCheckStatusClick() {
    hideErrorMessage();
    viewAction = STATE_REFRESH_EVENT;
    setProgressVisibility(View.VISIBLE, R.string.label_missed_call_verify_user);
    otpPresenter.getUpdatedUserObject();
  }

  /**
   * Sticky and main-thread, so an event posted before onStart registers the activity is still
   * delivered once registration happens.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onOtpEvent(OtpEvent otpEvent) {
    final long millis = System.currentTimeMillis();
    // Events without a code are ignored.
    if (otpEvent == null || TextUtils.isEmpty(otpEvent.otp)) {
      return;
    }
    // timeTaken is measured from init, not from the latest resend.
    Answers.getInstance()
        .logCustom(new CustomEvent("OTPReceived")
            .putCustomAttribute("timeTaken", millis - timeAtRequest)
            .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
            .putCustomAttribute("phone", getPhoneNumber())
        );

    otpView.setValue(otpEvent.otp);
  }

  private void startTimer(int duration) {
    // Clearing first cancels any earlier countdown, pending PIN checks and a pending post-dialer
    // refresh, so only one countdown runs at a time.
    compositeDisposable.clear();
    timeoutLabelMessageTextView.setVisibility(View.GONE);

    showLoader(true);
    setLoaderMessage(getString(viewAction == STATE_REQUEST_CALL_EVENT ?
        R.string.waiting_for_call : R.string.waiting_for_sms), true);

    // zip pairs the values duration, duration-1, …, 1 with one-second ticks. For 60, the label
    // shows 01:00 after one second and 00:01 after sixty; the stream completes once the range runs
    // out.
    compositeDisposable.add(
        Observable.zip(
            Observable.range(0, duration).map(i -> duration - i),
            Observable.interval(1, TimeUnit.SECONDS),
            (x, y) -> x
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (timer) -> {
                  isTimerInitialized = true;
                  LogUtils.d(TAG, "*** FunctionName: startTimer: " + String.valueOf(timer));
                  // For example, 75 gives minutes "01" and seconds "15". Locale.ENGLISH keeps the
                  // digits in ASCII.
                  final String minutes = String.format(Locale.ENGLISH, "%02d", timer / 60);
                  final String seconds = String.format(Locale.ENGLISH, "%02d", timer % 60);
                  timerTextView.setText(getString(R.string.message_retry_timeout_timer, minutes, seconds));
                }, throwable -> LogUtils.e(TAG, "*** FunctionName: startTimer: ", throwable),
                () -> {
                  // When the countdown ends, the loader gives way to the actions and
                  // showLoader(false) picks the call button mode.
                  isTimerInitialized = false;
                  timerTextView.setText("");
                  timeoutLabelMessageTextView.setVisibility(View.VISIBLE);
                  showLoader(false);
                }
            )
    );
  }

  @Override
  public String getPhoneNumber() {
    // Prefers the phone number of the user the presenter has stored, and falls back to the intent
    // extra when there is none.
    User currentUser = otpPresenter.getCurrentUser();
    return currentUser == null ? phoneNumber : currentUser.getPhone();
  }

  @Override
  public String getOtp() {
    return otp;
  }

  @Override
  public void onResetVerificationSuccess(String token) {
    timeAtSuccess = System.currentTimeMillis();
    Answers.getInstance()
        .logCustom(new CustomEvent("OTPVerified")
            .putCustomAttribute("timeTaken", timeAtSuccess - timeAtRequest)
            .putCustomAttribute("status", "resetPassword")
            .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
        );
    navigateToResetPasswordActivity(token);
  }

  @Override
  public void onVerificationError(Throwable throwable) {
    LogUtils.e(TAG, "onVerificationError: ", throwable);
    // The -1 is never resolved as a string, because only the VISIBLE branch reads the message.
    setProgressVisibility(View.INVISIBLE, -1);

    if (throwable instanceof RestException) {
      // RestException supplies a string resource id. Any other throwable is shown as an internet
      // error.
      showError(((RestException) throwable).getErrorResId(), red);
    } else {
      showError(R.string.internet_error, red);
    }
  }

  @Override
  public void onVerificationSuccess(User user) {
    showLoader(false);
    hideErrorMessage();
    setProgressVisibility(View.GONE, -1);

    final CardView cardView = (CardView) findViewById(R.id.otp_container);
    cardView.setCardElevation(0);
    // View elevation exists only from API 21, hence the version check before flattening the
    // toolbar.
    if (Build.VERSION.SDK_INT >= 21) {
      toolbar.setElevation(0);
    }

    timeAtSuccess = System.currentTimeMillis();
    Answers.getInstance()
        .logCustom(new CustomEvent("OTPVerified")
            .putCustomAttribute("timeTaken", timeAtSuccess - timeAtRequest)
            .putCustomAttribute("status", "phoneVerify")
            .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
            .putCustomAttribute("phone", getPhoneNumber())
        );
    navigateToMainActivityDelayed();
  }

  @Override
  public void showError(String s, int errorLabelColorRes) {
    placeErrorMessage(s);
  }

  @Override
  public void showError(int stringId, int errorLabelColorRes) {
    placeErrorMessage(getString(stringId));
  }

  @Override
  public void showError(String message) {
    placeErrorMessage(message);
  }

  @Override
  public void showError(int stringId) {
    placeErrorMessage(getString(stringId));
  }

  @Override
  public void navigateToLandingActivity() {
    activityUtils.navigateToLandingActivity();
    finish();
  }

  @Override
  public void onOtpResent() {
    // Re-running initViews refreshes the phone label and restarts the countdown. The progress
    // dialog is then hidden.
    initViews();
    setProgressVisibility(View.INVISIBLE, -1);
  }

  @Override
  public void onResendError(Throwable throwable) {
    setProgressVisibility(View.INVISIBLE, -1);
    if (throwable instanceof RestException) {
      showError(((RestException) throwable).getErrorResId(), red);
    } else {
      showError(R.string.internet_error, red);
    }
    setInputEnabled(false);
  }

  @Override
  public void onLogoutNoInternet() {
    super.onLogoutNoInternet();
    activityUtils.navigateToLandingActivityAndKillPreviousActivities();
  }

  @Override
  public void updatedUserObject(User user) {
    setProgressVisibility(View.INVISIBLE, -1);
    if (user.isPhoneVerified()) {
      onVerificationSuccess(user);
    } else {
      showError(getString(R.string.label_number_not_verified));
    }

  }

  private void navigateToResetPasswordActivity(String token) {
    // Uses the intent's phone number, not getPhoneNumber, with every '+' removed. For example,
    // +441234 becomes 441234.
    activityUtils.navigateToResetPasswordActivity("resetPassword", token,
        phoneNumber.replace("+", ""));
    finish();
  }

  private void navigateToMainActivityDelayed() {
    showSuccess();

    // The Handler runs on the main thread here. The main screen opens ANIMATION_WAIT_MILLIS after
    // the check-mark animation starts.
    new Handler().postDelayed(() -> {
      new ActivityUtils(OtpActivity.this).navigateToMainActivity("signup");
      finish();
    }, ANIMATION_WAIT_MILLIS);
  }

  /**
   * Default back-key path. Confirming hides the keyboard, shows a logout progress dialog and
   * starts the logout service.
   */
  public void showWrongNumberDialog() {
    new SCAlertDialogBuilder().with(this)
        .setTitle(getString(R.string.change_phone_number))
        .setMessage("<b>" + getPhoneNumber() + "</b>")
        .setIcon(R.drawable.ic_error_outline_red)
        .setPositiveText(getString(R.string.yes))
        .setNegativeText(getString(R.string.no))
        .setCancelable(false)
        .setOnClickListener((dialog, which) -> {
          dialog.dismiss();
          if (which == DialogInterface.BUTTON_POSITIVE) {
            setInputEnabled(false);
            setProgressVisibility(View.VISIBLE, getString(R.string.logout), getString(R.string.logout_wait));
            activityUtils.startLogoutService();
          }
        })
        .build()
        .show();
  }

  private void showMissCallAlertDialog() {
    String phoneNumberPlaceholdervalue =
        getString(R.string.label_miss_call_message, "<b>" + missCallNumber + "</b>");
    String phonePlaceHolderValue =
        getString(R.string.label_registered_mobile_number, "<b>" + getPhoneNumber() + "</b>");

    String text =
        phoneNumberPlaceholdervalue + "<br><br>" + phonePlaceHolderValue + "<br><br>" + getString(
            R.string.label_note_miss_call);

    new SCAlertDialogBuilder().with(this)
        .setTitle(getString(R.string.label_missed_call))
        .setMessage(text)
        .setIcon(R.drawable.ic_call_24dp_teal)
        .setPositiveText(getString(R.string.call))
        .setNegativeText(getString(R.string.button_cancel))
        .setCancelable(false)
        .setOnClickListener((dialog, which) -> {
          dialog.dismiss();
          // The isFinishing check keeps a closing activity from launching the dialer.
          if (which == DialogInterface.BUTTON_POSITIVE && !isFinishing()) {
            viewAction = STATE_MISSED_CALL_EVENT;
            // This flag makes onResume, on return from the dialer, refresh the user to see whether
            // the call verified the number.
            isMissedCalledActive = true;
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + missCallNumber));
            try {
              startActivity(intent);
              Answers.getInstance()
                  .logCustom(new CustomEvent("Missed Call Event")
                      .putCustomAttribute("phone", getPhoneNumber())
                      .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
                      .putCustomAttribute("usedAfterAttempts", attempts));

            } catch (ActivityNotFoundException e) {
              // Fallback when no app handles dialing. It offers to copy the number, or shows a
              // plain toast if there is no clipboard service.
              ClipboardManager clipboard =
                  (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

              if (clipboard != null) {
                Snackbar
                    .make(parentRelativeLayout, "No app found to dial the number.Copy the number and dial manually", 5000)
                    .setAction(R.string.text_copy, v -> {
                      ClipData clip = ClipData.newPlainText(missCallNumber, missCallNumber);
                      clipboard.setPrimaryClip(clip);

                      // The clipboard is read back, and the toast is shown only if its first
                      // item's text equals the number.
                      if (clipboard.getPrimaryClip() != null
                          && clipboard.getPrimaryClip().getItemCount() > 0) {

                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);

                        if (item == null) {
                          return;
                        }

                        CharSequence clippedValue = item.getText();
                        if (clippedValue != null && missCallNumber.contentEquals(
                            clippedValue)) {
                          Toast.makeText(this, "Copied number", Toast.LENGTH_SHORT).show();
                        }
                      }
                    }).show();
              } else {
                Toast.makeText(this, "No app found to dial the number.Please dial manually", Toast.LENGTH_SHORT)
                    .show();
              }
            }
          }
        })
        .build()
        .show();
  }

  private void navigateToMainActivity() {
    User currentUser = userDataOperation.getCurrentUser();
    // With no stored user, the attempt is logged and a toast is shown, and the screen stays open.
    if (currentUser == null) {
      String userId = AppUtils.getCurrentUserId(this);
      Answers.getInstance().logCustom(new CustomEvent("Verify Later Event")
          .putCustomAttribute("error", "current user is null")
          .putCustomAttribute("userId",
              TextUtils.isEmpty(userId) ? "userId is null or empty" : userId));
      Toast.makeText(this, "Some error occurred. Please try again", Toast.LENGTH_SHORT).show();
      return;
    }
    Answers.getInstance().logCustom(new CustomEvent("Verify Later Event")
        .putCustomAttribute("attempt", attempts)
        .putCustomAttribute("userId", currentUser.getObjectId())
        .putCustomAttribute("phone", currentUser.getUsername()));
    // Clears the pending OTP flag and sets verifyLater before the main screen opens.
    PreferenceUtils.setSharedPreferencesBoolean(this, "state_otp", false);
    PreferenceUtils.setSharedPreferencesBoolean(this, "verifyLater", true);
    activityUtils.navigateToMainActivity("verifyLater");
    finish();
  }

  private void setProgressVisibility(int visibility, String title, String message) {
    // The dialog is created once and shared with the other overload. Its title is set only at
    // creation, so a later call with a different title keeps the first one.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(OtpActivity.this);
      progressDialog.setIndeterminate(true);
      progressDialog.setCancelable(false);
      progressDialog.setTitle(title);
    }
    if (visibility == View.VISIBLE) {

      progressDialog.setMessage(message);
      progressDialog.show();
    } else {
      progressDialog.dismiss();
    }
  }

  /**
   * message is a string resource id and is read only when showing. Callers pass -1 when hiding.
   */
  private void setProgressVisibility(int visibility, int message) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(OtpActivity.this);
      progressDialog.setIndeterminate(true);
      progressDialog.setCancelable(false);
      progressDialog.setTitle("Verifying User");
    }
    if (visibility == View.VISIBLE) {

      progressDialog.setMessage(getString(message));
      progressDialog.show();
    } else {
      progressDialog.dismiss();
    }
  }

  private void showLoader(boolean showLoader) {
    if (showLoader) {
      loaderParentRelativeLayout.setVisibility(View.VISIBLE);
      actionsParentRelativeLayout.setVisibility(View.GONE);
    } else {
      loaderParentRelativeLayout.setVisibility(View.GONE);
      actionsParentRelativeLayout.setVisibility(View.VISIBLE);
      // Only when the loader hides does the call button mode get chosen. The forgot-password path
      // always gets request call.
      if (!status.equals("forgotPassword")) {

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
          // Parsing with an empty region needs the number in international form with a leading
          // '+'. Otherwise NumberParseException falls back to request call.
          PhoneNumber phNumber = phoneUtil.parse(getPhoneNumber(), "");

          int countryCode = phNumber.getCountryCode();
          // The missed call option is offered only for Indian (+91) numbers
          if (missCallNumber.isEmpty() || countryCode != 91) {
            setCallButtonAction(BUTTON_ACTION_REQUEST_CALL);
          } else {

            setCallButtonAction(BUTTON_ACTION_MISS_CALL);
          }
        } catch (NumberParseException e) {
          setCallButtonAction(BUTTON_ACTION_REQUEST_CALL);
        }
      } else {

        setCallButtonAction(BUTTON_ACTION_REQUEST_CALL);
      }
    }
  }

  private void setLoaderMessage(String message, boolean showTimer) {
    timerTextView.setVisibility(showTimer ? View.VISIBLE : View.GONE);
    // An empty message leaves the previous status text in place, and only the timer's visibility
    // changes.
    if (!message.isEmpty()) {
      loaderStatusTextView.setText(message);
    }
  }

  public void setInputEnabled(boolean enabled) {
    InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);

    if(imm != null) {
      if (enabled) {
        otpView.showCursor();
        // SHOW_FORCED toggles the soft keyboard open for the PIN view.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
      } else {
        LogUtils.d(TAG, "*** FunctionName: hideKeypad: keyboard hide");
        imm.hideSoftInputFromWindow(otpView.getWindowToken(), 0);
      }
    }
  }

  public void showSuccess() {
    successfulView.setVisibility(View.VISIBLE);
    successfulCheckMark.playAnimation();
  }

  private void placeErrorMessage(String errorMessage) {
    // The progress dialog is dismissed first, whichever route the error takes.
    setProgressVisibility(View.INVISIBLE, -1);
    Log.d(TAG, "placeErrorMessage: viewAction state: " + viewAction);
    // Routing by viewAction: refresh errors become a snackbar, request-call errors use the label
    // at index 1, and codes 0 to 2 use their own labels.
    if (viewAction == STATE_REFRESH_EVENT) {
      Snackbar
          .make(parentRelativeLayout, errorMessage, 5000)
          .setAction(R.string.text_ok, v -> { })
          .setActionTextColor(getResources().getColor(R.color.SC))
          .show();

    } else if (viewAction == STATE_REQUEST_CALL_EVENT) {
      errorTextViews.get(1).setVisibility(View.VISIBLE);
      errorTextViews.get(1).setText(errorMessage);
    } else {

      // While the countdown is running, the loader stays and only its message resets to waiting
      // for SMS. Otherwise the actions come back.
      if (!isTimerInitialized) {
        showLoader(false);
      } else {
        setLoaderMessage(getString(R.string.waiting_for_sms), true);
      }
      // viewAction is 0, 1 or 2 on this branch, matching the label indexes.
      errorTextViews.get(viewAction).setVisibility(View.VISIBLE);
      errorTextViews.get(viewAction).setText(errorMessage);
    }
  }

  private void hideErrorMessage() {
    // Codes 0 to 2 clear their own label and code 4 clears the shared label at index 1. Code 3 has
    // no label to clear.
    if (viewAction < STATE_REFRESH_EVENT) {
      errorTextViews.get(viewAction).setText("");
      errorTextViews.get(viewAction).setVisibility(View.GONE);
    }
    if (viewAction == STATE_REQUEST_CALL_EVENT) {
      errorTextViews.get(1).setText("");
      errorTextViews.get(1).setVisibility(View.GONE);
    }
  }

  private void setCallButtonAction(int actionType) {
    this.callButtonAction = actionType;
    boolean isMissCallBtnVisible = true;
    boolean isRequestBtnVisible = true;

    PackageManager manager = this.getPackageManager();

    // The missed-call button is hidden on devices without telephony, since they cannot place the
    // call.
    if (manager != null &&
        !manager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
        actionType == BUTTON_ACTION_MISS_CALL) {
      isMissCallBtnVisible = false;
    }

    // The request-call button hides only when config sets hideRequestCall and the number's country
    // code is missing from voiceCallEnabledCountryCodes. For example, with hideRequestCall true,
    // the list ["91"] and a +1 number, "1" is not listed, so the button hides.
    if (actionType == BUTTON_ACTION_REQUEST_CALL) {
      boolean shouldHide = ParseConfigUtils.getBoolean(this, "hideRequestCall", false);

      List<String> enableCountries = ParseConfigUtils.getStringArray(this,
          "voiceCallEnabledCountryCodes", "[\"91\"]");
      String countryCode = getCountryCodeFromNumber();

      isRequestBtnVisible = !shouldHide || enableCountries.contains(countryCode);
    }



    // The "or" separator and the button share one visibility rule, so they hide together.
    labelOrLinearLayout.setVisibility((isMissCallBtnVisible && isRequestBtnVisible) ?
        View.VISIBLE : View.GONE);

    callButton.setText(
        actionType == BUTTON_ACTION_MISS_CALL ? R.string.label_missed_call : R.string.call_me);

    callButton.setVisibility((isMissCallBtnVisible && isRequestBtnVisible) ?
        View.VISIBLE : View.GONE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // After returning from the dialer, clears the PIN and waits ANIMATION_WAIT_MILLIS before
    // asking the presenter for a fresh user. The flag is reset only when that timer fires.
    if (isMissedCalledActive) {
      otpView.clearPinView();
      showLoader(true);
      setLoaderMessage(getString(R.string.label_missed_call_verify_user), false);
      compositeDisposable.add(Observable.timer(ANIMATION_WAIT_MILLIS, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(tick -> {
            otpPresenter.getUpdatedUserObject();
            isMissedCalledActive = false;
          }));
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The isRegistered check avoids registering twice across repeated start cycles.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

  }

  @Override
  protected void onStop() {
    super.onStop();
    // Unregistering here means a sticky OtpEvent posted while the screen is stopped waits until
    // onStart registers again.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected void onDestroy() {
    // Detaches the presenter and disposes subscriptions before closing the shared realm. Any open
    // progress dialog is dismissed before the window goes away.
    otpPresenter.onDetach();
    if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
      compositeDisposable.dispose();
    }

    if (realm != null && !realm.isClosed()) {
      realm.close();
    }

    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }

    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Re-reads the config flag instead of using the value from init. Returning false keeps the
    // menu hidden on the forgot-password path, or when verify later is off.
    isVerifyLaterEnabled = ParseConfigUtils.getBoolean(this, "isVerifyLaterEnabled", false);
    if (isVerifyLaterEnabled && !status.equals("forgotPassword")) {
      getMenuInflater().inflate(R.menu.menu_activity_otp, menu);
      return true;
    }
    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_verify_later) {
      verifyLaterClicked();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    onBackKeyPressed();
  }

  private void onBackKeyPressed() {
    // Routes by flow: verifyUser offers verify later, forgotPassword clears the pending flag and
    // returns to landing, and any other status offers to change the number by logging out.
    switch (status) {
      case "verifyUser":
        verifyLaterClicked();
        break;
      case "forgotPassword":
        PreferenceUtils.setSharedPreferencesBoolean(this, "state_otp", false);
        activityUtils.navigateToLandingActivityAndKillPreviousActivities();
        break;
      default:
        showWrongNumberDialog();
    }
  }

  @Override
  public void onError(String message) {
    Snackbar
        .make(parentRelativeLayout, message, Snackbar.LENGTH_SHORT)
        .setAction(R.string.text_ok, v -> { })
        .setActionTextColor(getResources().getColor(R.color.SC))
        .show();
  }

  @SuppressLint("CheckResult")
  private void initSmsRetrieverClient() {
    // Starts the SMS retriever. Success is only logged, and failures go to the crash log.
    SmsRetrieverUtils.startSmsRetriever(this)
        .subscribe(v ->
            LogUtils.d(TAG, "sms retriever started: " + v),
            LogUtils::sendCrashlyticsLogError);
  }

  /**
   * Returns the calling code as text, for example "91" for a +91 number. It returns "-1" when
   * parsing fails.
   */
  private String getCountryCodeFromNumber() {
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    PhoneNumber phNumber;
    try {
      phNumber = phoneUtil.parse(getPhoneNumber(), "");
      return String.valueOf(phNumber.getCountryCode());
    } catch (NumberParseException e) {
      return String.valueOf("-1");
    }
  }
}
