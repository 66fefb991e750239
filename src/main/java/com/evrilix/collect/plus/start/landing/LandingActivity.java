/*
 * Shows the landing screen where a user enters a phone number and picks a country, and exposes the
 * view callbacks the landing presenter drives to validate the input and move on to login or
 * sign-up. onCreate binds the views and calls initialize, which sets up the presenter,
 * orientation, an auto-scrolling pager and the input listeners, then fills in the country from
 * saved details or the SIM. The three country fields are shared state: setCountryDetails writes
 * them, and getCountryCode, the navigation bundles and the unsupported-country payload read them.
 * onDestroy undoes the setup in order: layout listener, pending scroll, subscriptions, then the
 * presenter.
 */
package com.evrilix.collect.plus.start.landing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.PatternsCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BaseActivity;
import com.evrilix.collect.plus.configuration.DebugInitializer;
import com.evrilix.collect.plus.data.model.Country;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.DownloadAndUploadDevice;
import com.evrilix.collect.plus.start.landing.fragment.PageAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DeviceUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.event.EventUtils;
import com.evrilix.collect.plus.util.rx.AppSchedulerProvider;
import com.evrilix.collect.plus.util.view.CountryListDialog;
import com.evrilix.collect.plus.util.view.CountryPickerDialog;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LandingActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener,
    ILandingView {

  /**
   * Keys are used both to read saved details in setSimDetailsIfAvailable and to build the bundles
   * passed to login and sign-up, so renaming one changes both sides.
   */
  public static final String BUNDLE_COUNTRY_CODE = "countryCode";
  public static final String BUNDLE_COUNTRY_DIAL_CODE = "countryDialCode";
  public static final String BUNDLE_COUNTRY_NAME = "countryName";
  public static final String BUNDLE_PHONE_NUMBER = "phoneNumber";
  public static final String BUNDLE_PHONE_NUMBER_E164 = "phoneNumberE164";
  private static final String TAG = LandingActivity.class.getSimpleName();

  @BindView(R.id.app_version_textView)
  TextView appVersionTextView;
  @BindView(R.id.landing_page_view_pager)
  ViewPager landingPageViewPager;
  @BindView(R.id.edittext_login_username)
  TextInputEditText usernameView;
  @BindView(R.id.input_layout_username)
  TextInputLayout inputLayoutUsername;
  @BindView(R.id.textview_login_message)
  TextView messageView;
  @BindView(R.id.country_editText)
  EditText countryEditText;
  @BindView(R.id.countryCode_linearLayout)
  LinearLayout mCountryCodeLinearLayout;
  @BindView(R.id.country_icon)
  ImageView mCountryIconImageView;
  @BindView(R.id.parent_layout)
  RelativeLayout parentLayout;
  /**
   * Created and attached in initPresenter and detached in onDestroy; most validation and the
   * choice of screen go through it.
   */
  private ILandingPresenter<ILandingView, ILandingInteractor> landingPresenter;
  /**
   * Holds the dialog from the last showProgressBar call, or null once hideProgressBar has
   * dismissed it.
   */
  private ProgressDialog progressDialog;
  private ActivityUtils activityUtils;
  /**
   * Defaults stay in use when there are no saved details and no SIM country can be resolved; all
   * three are changed together through setCountryDetails.
   */
  private String countryCode = "IN";
  private String countryName = "India";
  private String countryDialCode = "+91";
  /**
   * Created on first use in setAutoScroll and then reused, so stopScroll removes callbacks from
   * the same handler that posted them.
   */
  private Handler handler;
  /**
   * One shared Runnable instance is needed because removeCallbacks only removes posts of that
   * exact object.
   */
  private Runnable viewPagerScrollRunnable = () -> scroll();
  /**
   * Gathers every subscription this activity makes, including those from the unsupported-country
   * dialog; all are disposed together in onDestroy.
   */
  private CompositeDisposable compositeDisposable;

  @Override
  protected void onCreate(Bundle savedInstanceBundle) {
    super.onCreate(savedInstanceBundle);
    setContentView(R.layout.activity_landing);
    ButterKnife.bind(this);

    EventUtils.logEvent(this, 0, "Landing Screen");

    DebugInitializer.populateUserName(usernameView);
    initialize();
  }

  /**
   * activityUtils has to exist before checkLanguageFirstTime, which may navigate with it, and
   * compositeDisposable before the listeners that add to it. If checkLanguageFirstTime finishes
   * the activity, the rest of this method still runs.
   */
  private void initialize() {
    activityUtils = new ActivityUtils(this);
    compositeDisposable = new CompositeDisposable();
    checkLanguageFirstTime();

    initPresenter();
    setOrientation();
    setViewAdapter();
    setAppVersion();
    addTextChangeListener();
    onCountryEditTextClicked();
    setSimDetailsIfAvailable();
    setUsernameOnEditorChangeListener();
    setViewTreeListener();
  }

  /**
   * Any non-empty text hides the message view; clearing the field does not bring the message back.
   */
  private void addTextChangeListener() {
    compositeDisposable.add(
        RxTextView.textChanges(usernameView).subscribe(
            charSequence -> {
              if (charSequence.length() > 0) {
                hideMessageView();
              }
            }
        )
    );
  }

  /**
   * The presenter gets its own CompositeDisposable, separate from the activity's, so detaching it
   * in onDestroy ends its work on its own.
   */
  private void initPresenter() {
    AppSchedulerProvider schedulerProvider = new AppSchedulerProvider();
    DownloadAndUpdateUser model = new DownloadAndUpdateUser();
    DownloadAndUploadDevice deviceModel = new DownloadAndUploadDevice();

    LandingInteractor landingInteractor = new LandingInteractor(model, deviceModel);
    landingPresenter = new LandingPresenter<>(landingInteractor, new CompositeDisposable(), schedulerProvider);
    landingPresenter.onAttach(LandingActivity.this);
  }

  /**
   * Registers onGlobalLayout for every layout pass; removeViewTreeObserver takes it off before
   * each navigation and again in onDestroy.
   */
  private void setViewTreeListener() {
    parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  private void setUsernameOnEditorChangeListener() {
    // Only the keyboard's Done action is handled. Returning false for any other action leaves it
    // to the default editor handling.
    usernameView.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        usernameView.clearFocus();
        hideKeyboard();
        // Runs the same check as the Next button, but without hiding the message first; typing has
        // already hidden it unless the field is empty.
        landingPresenter.checkPhoneNumberInput();

        return true;
      }

      return false;
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    removeViewTreeObserver();
    stopScroll();
    compositeDisposable.dispose();
    landingPresenter.onDetach();
  }

  /**
   * Saved details take priority. If a bundle exists, the name, code, dial code and phone number
   * all come from it. Otherwise the defaults are shown first and then replaced by the SIM country
   * when it resolves.
   */
  private void setSimDetailsIfAvailable() {
    Bundle bundle = AppUtils.getUserDetails(this);

    if (bundle != null) {
      countryName = bundle.getString(BUNDLE_COUNTRY_NAME);
      countryCode = bundle.getString(BUNDLE_COUNTRY_CODE);
      countryDialCode = bundle.getString(BUNDLE_COUNTRY_DIAL_CODE);
      String phoneNumber = bundle.getString(BUNDLE_PHONE_NUMBER);

      usernameView.setText(phoneNumber);
      setCountryDetails(countryName, countryCode, countryDialCode);
    } else {
      // The defaults are applied before the SIM lookup so the country field is filled even when
      // the lookup returns early.
      setCountryDetails(countryName, countryCode, countryDialCode);

      TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

      if (tm != null) {
        // getSimCountryIso returns the ISO country code of the SIM provider, or an empty string
        // when it is not available, which skips the override.
        String simCountryIso = tm.getSimCountryIso();

        if (simCountryIso != null && !simCountryIso.isEmpty()) {
          Country sim = CountryListDialog.getCountryFromCode(this, simCountryIso);

          // An unknown SIM code keeps the defaults already displayed.
          if (sim == null) {
            return;
          }

          setCountryDetails(sim.getName(), sim.getCode(), sim.getDialCode());
        }
      }
    }
  }

  private void checkLanguageFirstTime() {
    // When the flag is unset or false, this opens the language screen with "showSkip" and finishes
    // this activity.
    if (!PreferenceUtils.getSharedPreferencesBoolean(this, "isLanguageShown")) {
      navigateToChangeLanguageActivity("showSkip");
    }
  }

  @Override
  public void setOrientation() {
    // Any stored value other than "Landscape", compared without case, locks the screen to sensor
    // portrait.
    if (PreferenceUtils.getSharedPreferences(this, "orientation").equalsIgnoreCase("Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  private void setAppVersion() {
    try {
      // The text is "v " followed by the package's versionName.
      String versionName = "v " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      appVersionTextView.setText(versionName);
    } catch (PackageManager.NameNotFoundException e) {
      LogUtils.e(TAG, "error getting package name: " + e.toString());
      e.printStackTrace();
    }
  }

  public void setViewAdapter() {
    landingPageViewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
    setAutoScroll();
  }

  /**
   * Posts the shared runnable with a 5000 ms delay. scroll re-enters here each time, which keeps a
   * single timed chain running.
   */
  private void setAutoScroll() {
    if (handler == null) {
      handler = new Handler();
    }

    try {
      handler.postDelayed(viewPagerScrollRunnable, 5000);
    } catch (Exception e) {
      LogUtils.sendCrashlyticsLogError(e);
    }
  }

  private void scroll() {
    if (landingPageViewPager != null) {
      int currentPage = landingPageViewPager.getCurrentItem();
      // Wraps at the last page: with 3 pages, index 2 goes to 0 and index 0 goes to 1. The adapter
      // is set in setViewAdapter before the first post.
      currentPage = currentPage == landingPageViewPager.getAdapter().getCount() - 1 ? 0 : ++currentPage;
      landingPageViewPager.setCurrentItem(currentPage);
    }

    // Rescheduling on every tick keeps the pager cycling until stopScroll removes the pending
    // post.
    setAutoScroll();
  }

  private void stopScroll() {
    // A null handler means auto-scroll never started, so there is nothing to cancel.
    if (handler == null) {
      return;
    }

    try {
      handler.removeCallbacks(viewPagerScrollRunnable);
    } catch (Exception e) {
      LogUtils.sendCrashlyticsLogError(e);
    }
  }

  @Override
  public void navigateToChangeLanguageActivity(String flag) {
    // Removes the layout listener before starting the next screen and finishing this one.
    removeViewTreeObserver();
    activityUtils.navigateToChangeLanguageActivity(flag);
    finish();
  }

  @OnClick(R.id.button_next)
  public void onProceedButtonClick() {
    // The old message is cleared first, so only the result of this check is shown.
    hideMessageView();
    landingPresenter.checkPhoneNumberInput();
  }

  @OnClick(R.id.change_language_textView)
  public void onChangeLanguageClicked() {
    navigateToChangeLanguageActivity("showBack");
  }

  @Override
  public void displayMessage(int resId) {
    // Resolves the string resource and falls through to the String overload, which shows the view
    // and sets its text.
    displayMessage(getString(resId));
  }

  @Override
  public void displayMessage(String message) {
    messageView.setVisibility(View.VISIBLE);
    messageView.setText(message);
  }

  @Override
  public void hideMessageView() {
    messageView.setVisibility(View.GONE);
  }

  @Override
  public String getUsername() {
    // Returns the presenter's formatted number, while getPhoneNumber returns the raw text of the
    // field.
    return landingPresenter.getFormattedPhoneNumber();
  }

  @Override
  public void showProgressBar(int resId) {
    // The keyboard is hidden even when no dialog is shown. The dialog is skipped while the
    // activity is finishing, so progressDialog can stay null.
    hideKeyboard();

    if (!isFinishing()) {
      progressDialog = new ProgressDialog(this);

      progressDialog.setIndeterminate(true);
      // Not cancelable, so it stays up until hideProgressBar or onStop dismisses it.
      progressDialog.setCancelable(false);
      progressDialog.setMessage(getString(resId));
      progressDialog.show();
    }
  }

  @Override
  public void hideProgressBar() {
    // The null and showing checks let this be called with no dialog up, for example from onStop or
    // showErrorMessage.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  public void showLoginError(int resId) {
    showErrorMessage(getString(resId));
  }

  private void showErrorMessage(String validationMessage) {
    // Any progress dialog is dismissed first so the error message below it is visible.
    hideProgressBar();
    displayMessage(validationMessage);
  }

  @Override
  public void onError(String message) {
    displayMessage(message);
  }

  @Override
  public void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    if (imm != null) {
      imm.hideSoftInputFromWindow(usernameView.getWindowToken(), 0);
    }
  }

  @Override
  public String getPhoneNumber() {
    return usernameView.getText().toString();
  }

  public void onCountryEditTextClicked() {
    // Taps on the text field and on the flag layout are merged, and the 200 ms debounce turns a
    // burst of taps into one picker. debounce emits on RxJava's computation scheduler, so
    // observeOn brings the dialog building back to the main thread.
    compositeDisposable.add(Observable.merge(RxView.clicks(countryEditText), RxView.clicks(mCountryCodeLinearLayout))
        .debounce(200, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          // The current selection is passed to the picker as a Country built from the three shared
          // fields.
          Country country = new Country();
          country.setName(countryName);
          country.setCode(countryCode);
          country.setDialCode(countryDialCode);

          new CountryPickerDialog()
              .with(this)
              .current(country)
              .setOnCountrySelectListener(
                  new CountryPickerDialog.OnCountrySelectListener() {
                    @Override
                    public void selectedCountry(String name, String code, String dialCode) {
                      // A choice goes through setCountryDetails, so the text, fields and flag
                      // change together.
                      setCountryDetails(name, code, dialCode);
                    }

                    @Override
                    public void dismiss() {
                    }
                  })
              .build();
        }));
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Dismisses any progress dialog when the screen stops being visible so it does not remain
    // attached to the window.
    hideProgressBar();
  }

  @Override
  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setCountryDialCode(String countryDialCode) {
    this.countryDialCode = countryDialCode;
  }

  public void setCountryName(String countryName) {
    this.countryName = countryName;
  }

  private void setCountryFlagDrawable(String name) {
    // -1 means no drawable with that name was found; the previous icon is left in place.
    int resId = AppUtils.getResIdByDrawableName(LandingActivity.this, name);

    if (resId != -1) {
      mCountryIconImageView.setImageResource(resId);
    }
  }

  /**
   * The one path that updates the shown text, the three fields and the flag at once. For example
   * ("India", "IN", "+91") shows "India (+91)" and looks up the drawable "flag_in". Locale.ENGLISH
   * keeps lowercasing independent of the device locale, which for Turkish would turn "I" into a
   * dotless i.
   */
  final void setCountryDetails(String countryName, String countryCode, String countryDialCode) {
    LogUtils.d(TAG, "*** FunctionName: setCountryDetails() called with: name = [" + countryName +
        "], code = [" + countryCode + "], dialCode = [" + countryDialCode + "]");

    countryEditText.setText(countryName.concat(" (" + countryDialCode + ")"));
    setCountryCode(countryCode);
    setCountryName(countryName);
    setCountryDialCode(countryDialCode);
    setCountryFlagDrawable("flag_" + countryCode.toLowerCase(Locale.ENGLISH));
  }

  @Override
  public void navigateToLoginActivity() {
    removeViewTreeObserver();

    // The bundle carries both the raw field text and the presenter's formatted number under the
    // shared keys, and is logged as the login event before navigating.
    Bundle bundle = new Bundle();
    bundle.putString(BUNDLE_COUNTRY_CODE, countryCode);
    bundle.putString(BUNDLE_COUNTRY_DIAL_CODE, countryDialCode);
    bundle.putString(BUNDLE_COUNTRY_NAME, countryName);
    bundle.putString(BUNDLE_PHONE_NUMBER, getPhoneNumber());
    bundle.putString(BUNDLE_PHONE_NUMBER_E164, landingPresenter.getFormattedPhoneNumber());
    EventUtils.logEvent(this, 1, "Login Event", bundle);
    activityUtils.navigateToLoginActivity(bundle);
    finish();
  }

  @Override
  public void navigateToSignUpActivity() {
    removeViewTreeObserver();

    // Same payload as the login route; only the event name and the target activity differ.
    Bundle bundle = new Bundle();
    bundle.putString(BUNDLE_COUNTRY_CODE, countryCode);
    bundle.putString(BUNDLE_COUNTRY_DIAL_CODE, countryDialCode);
    bundle.putString(BUNDLE_COUNTRY_NAME, countryName);
    bundle.putString(BUNDLE_PHONE_NUMBER, getPhoneNumber());
    bundle.putString(BUNDLE_PHONE_NUMBER_E164, landingPresenter.getFormattedPhoneNumber());
    EventUtils.logEvent(this, 1, "SignUp Event", bundle);
    activityUtils.navigateToSignUpActivity(bundle);
    finish();
  }

  @Override
  public void showUnsupportedCountryDialog() {
    // The unsupported country is reported twice: to Answers by name, and to EventUtils with both
    // name and code.
    Answers.getInstance().logCustom(new CustomEvent("UnsupportedCountryEvent")
        .putCustomAttribute("Country", countryName));

    Bundle bundle = new Bundle();
    bundle.putString("Country", countryName);
    bundle.putString("CountryCode", countryCode);
    EventUtils.logEvent(this, 0, "UnSupported Country Screen", bundle);

    // Inflated with a null parent because the AlertDialog supplies the container.
    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_signup_unsupported_country, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
    builder.setView(dialogView);
    // Not cancelable, so back presses and outside touches do not close it; the submit click below
    // dismisses it.
    builder.setCancelable(false);
    AlertDialog dialog = builder.create();
    dialog.show();

    final TextInputLayout nameLayout = (TextInputLayout) dialogView.findViewById(R.id.til_dialog_signup_name);
    final TextInputLayout emailTextInputLayout = (TextInputLayout) dialogView.findViewById(R.id.til_dialog_signup_email);
    final TextInputLayout noteTextInputLayout = (TextInputLayout) dialogView.findViewById(R.id.til_dialog_signup_noteText);

    final EditText nameEditText = (EditText) dialogView.findViewById(R.id.et_dialog_signup_name);
    final EditText emailEditText = (EditText) dialogView.findViewById(R.id.et_dialog_signup_email);
    final EditText noteEditText = (EditText) dialogView.findViewById(R.id.et_dialog_signup_noteEditText);

    Button btnNextDialog = (Button) dialogView.findViewById(R.id.btn_dialog_signup_submit);
    // Stays disabled until the combined validation below emits true.
    btnNextDialog.setEnabled(false);

    // Enable the submit button only once name, email and note are all valid
    compositeDisposable.add(Flowable.combineLatest(
        RxTextView.textChanges(nameEditText).skip(1).toFlowable(BackpressureStrategy.LATEST),
        RxTextView.textChanges(emailEditText).skip(1).toFlowable(BackpressureStrategy.LATEST),
        RxTextView.textChanges(noteEditText).skip(1).toFlowable(BackpressureStrategy.LATEST),
        (name, email, note) -> {
          boolean isEmailValid = !TextUtils.isEmpty(email) &&
              PatternsCompat.EMAIL_ADDRESS.matcher(email).matches();

          if (!isEmailValid) {
            String errorEmailMessage = getString(R.string.please_add_email);
            emailTextInputLayout.setError(errorEmailMessage);
          } else {
            // setErrorEnabled(false) clears the error text and the space kept for it.
            emailTextInputLayout.setErrorEnabled(false);
          }

          // TextUtils.isEmpty checks only null or zero length, so a note made of spaces counts as
          // present.
          boolean isNoteValid = !TextUtils.isEmpty(note);
          if (!isNoteValid) {
            noteTextInputLayout.setError(getString(R.string.please_add_note));
          } else {
            noteTextInputLayout.setErrorEnabled(false);
          }

          boolean isNameValid = !TextUtils.isEmpty(name);
          if (!isNameValid) {
            nameLayout.setError(getString(R.string.please_add_name));
          } else {
            nameLayout.setErrorEnabled(false);
          }

          // All three checks run before the result is returned, so each field's error state is
          // refreshed on every change, not only the first failing one.
          return isEmailValid && isNoteValid && isNameValid;
        })
        .subscribe(allValid -> {
          if (allValid) {
            btnNextDialog.setEnabled(true);
          } else {
            btnNextDialog.setEnabled(false);
          }
        })
    );

    compositeDisposable.add(
        RxView.clicks(btnNextDialog).subscribe(aVoid -> {
          // Builds the payload only while the validation has the button enabled.
          if (btnNextDialog.isEnabled()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("phoneNumber", getPhoneNumber());
            jsonObject.addProperty("email", emailEditText.getText().toString());
            jsonObject.addProperty("note", noteEditText.getText().toString());
            // The device info is serialized to a JSON string and stored as a string property, so
            // it travels as escaped text, not as a nested object.
            jsonObject.addProperty("device", new Gson().toJson(new DeviceUtils().getDeviceInfoIgnoringPermissions(this)));
            jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));
            jsonObject.addProperty("country", countryName);
            jsonObject.addProperty("name", nameEditText.getText().toString());

            // The dialog closes right after the hand-off; the outcome arrives through the callback
            // below.
            landingPresenter.sendHubSpotTicket(jsonObject);
            dialog.dismiss();
          }
        })
    );
  }

  @Override
  public void onHubSpotTicketCallback(boolean success, boolean callbackMessage) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(LandingActivity.this, R.style.AppCompatAlertDialogStyle);
    if (success) {
      builder.setIcon(ContextCompat.getDrawable(LandingActivity.this, R.drawable.ic_check_circle_green));
      builder.setTitle(R.string.great);
      builder.setMessage(R.string.sales_rep_will_get_in_touch);
    } else if (callbackMessage) {
      builder.setIcon(ContextCompat.getDrawable(LandingActivity.this, R.drawable.ic_error_outline_red));
      builder.setTitle(R.string.sorry);
      builder.setMessage(R.string.text_dialog_signup_hubspot_callback_message);
    } else {
      builder.setIcon(ContextCompat.getDrawable(LandingActivity.this, R.drawable.ic_error_outline_red));
      builder.setTitle(R.string.sorry);
      builder.setMessage(R.string.request_not_received);
    }

    builder.setPositiveButton(R.string.text_ok, (dialogInterface, i) -> dialogInterface.dismiss());
    builder.show();
  }

  @Override
  public void showAlertDialog(int title, int message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
    // Always shows the red error icon, whatever title and message are passed.
    builder.setIcon(getResources().getDrawable(R.drawable.ic_error_outline_red));
    builder.setTitle(title);
    builder.setMessage(getString(message));
    builder.setPositiveButton(R.string.text_ok, (dialogInterface, i) -> dialogInterface.dismiss());
    builder.show();
  }

  @Override
  public void setLoginEvent() {
    // The Answers event carries status, country code and next step, while the EventUtils bundle
    // carries only the next step.
    CustomEvent customEvent = new CustomEvent("Get Started Event");
    customEvent.putCustomAttribute("status", "success");
    customEvent.putCustomAttribute(BUNDLE_COUNTRY_CODE, getCountryCode());

    Bundle bundle = new Bundle();
    customEvent.putCustomAttribute("next", "login");
    bundle.putString("next", "login");
    EventUtils.logEvent(this, 1, "Get Started Event", bundle);

    Answers.getInstance().logCustom(customEvent);
  }

  @Override
  public void setErrorEvent(String error) {
    // Both trackers get the same status and error values.
    CustomEvent customEvent = new CustomEvent("Get Started Event");
    customEvent.putCustomAttribute("status", "failed");
    customEvent.putCustomAttribute("error", error);
    Answers.getInstance().logCustom(customEvent);

    Bundle bundle = new Bundle();
    bundle.putString("status", "failed");
    bundle.putString("error", error);
    EventUtils.logEvent(this, 1, "Get Started Event", bundle);
  }

  @Override
  public String getStringById(int resId) {
    // Lets the presenter resolve string resources without holding a Context.
    return getResources().getString(resId);
  }

  @Override
  public void updateParseConfig(JsonObject response) {
    // Hands the whole response to ParseConfigUtils to update the stored config keys.
    ParseConfigUtils.updateAllKeys(this, response);
  }

  @Override
  public void setSignUpEvent() {
    // Mirrors setLoginEvent, with "signup" as the next step.
    CustomEvent customEvent = new CustomEvent("Get Started Event");
    customEvent.putCustomAttribute("status", "success");
    customEvent.putCustomAttribute(BUNDLE_COUNTRY_CODE, getCountryCode());

    Bundle bundle = new Bundle();
    customEvent.putCustomAttribute("next", "signup");
    bundle.putString("next", "signup");
    EventUtils.logEvent(this, 1, "Get Started Event", bundle);

    Answers.getInstance().logCustom(customEvent);
  }

  @Override
  public void onGlobalLayout() {
    // Hide the pager while the soft keyboard covers more than 15% of the screen
    Rect r = new Rect();
    // getWindowVisibleDisplayFrame gives the part of the window not covered by the soft keyboard.
    // The gap below its bottom edge is taken as the keyboard height. With a 2000 px root view the
    // threshold is 300: a bottom of 1200 gives a gap of 800 and hides the pager, while a bottom of
    // 1950 gives 50 and shows it.
    parentLayout.getWindowVisibleDisplayFrame(r);
    int screenHeight = parentLayout.getRootView().getHeight();
    int heightDifference = screenHeight - (r.bottom);

    if (heightDifference > screenHeight * 0.15) {
      landingPageViewPager.setVisibility(View.GONE);
    } else {
      landingPageViewPager.setVisibility(View.VISIBLE);
    }
  }

  private void removeViewTreeObserver() {
    try {
      // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older releases only have the
      // removeGlobalOnLayoutListener name.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      } else {
        parentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      }
    } catch (Exception e) {
      LogUtils.e(TAG, "*** FunctionName: removeViewTreeObserver: unable to remove listener", e);
    }
  }

  @Override
  public void onBackPressed() {
    // The pending auto-scroll is cancelled as the screen is left, and the exit is logged.
    super.onBackPressed();
    stopScroll();
    EventUtils.logEvent(this, 1, "Landing Screen Exit");
  }
}
