/*
 * Sign-up screen that asks for a name and password for a phone number handed over by the previous
 * screen. onCreate binds the views and then builds the chain: a Realm-backed UserDataOperation and
 * a DownloadAndUpdateUser feed a SignUpInteractor, which feeds a SignUpPresenter that this
 * activity attaches to as its view. The sign-up button or the keyboard Done action triggers the
 * presenter. The presenter pulls the field values back through the getters here, then calls the
 * progress, error, analytics and navigation methods below. The Realm opened in initialize is
 * closed, and the presenter detached, in onDestroy.
 */
package com.evrilix.collect.plus.start.signup;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BaseActivity;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.SmsRetrieverUtils;
import com.evrilix.collect.plus.util.event.EventUtils;
import com.evrilix.collect.plus.util.rx.AppSchedulerProvider;
import com.evrilix.collect.plus.util.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.Locale;

public class SignUpActivity extends BaseActivity implements ISignUpView {
    private static final String TAG = "SignUpActivity";

    @BindView(R.id.edittext_signup_name)
    EditText enterName;

    @BindView(R.id.edittext_signup_password)
    EditText choosePassword;

    @BindView(R.id.textview_signup_message)
    TextView errorTextView;

    @BindView(R.id.username_textView)
    TextView usernameTextView;

    @BindView(R.id.country_icon)
    ImageView countryIcon;

    @BindView(R.id.password_error_textView)
    TextView passwordErrorTextView;

    @BindView(R.id.name_error_textView)
    TextView nameErrorTextView;

    @BindView(R.id.tos_textView)
    TextView tosLabel;

    @BindView(R.id.parent_relative_layout)
    RelativeLayout parentRelativeLayout;

    private ProgressDialog progressDialog;
    private ISignUpPresenter<ISignUpView, ISignUpInteractor> signUpPresenter;
    private String phoneNumber;
    private ActivityUtils activityUtils;
    /**
     * Default used when the intent carries no "bundle_data" extra; otherwise it is replaced by the
     * bundle's countryCode and sent with the sign-up request.
     */
    private String countryCode = "IN";
    /**
     * E.164 form of the phone number taken from the intent. It is shown in the header and returned
     * by getUsername as the username sent to the server. It stays null when no bundle was passed.
     */
    private String formattedPhoneNumber;
    private Realm realm;
    /**
     * Holds -1 until the SMS retriever emits a status. It is passed to the OTP screen when
     * navigating there.
     */
    private int readSMSStatus = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must happen before initialize, because initialize attaches listeners to and
        // writes into the bound views.
        ButterKnife.bind(this);
        EventUtils.logEvent(this, 0, "SignUp Screen");
        initialize();
    }

    private void initialize() {
        // This activity owns the Realm instance; the UserDataOperation built on it is used for the
        // local save after sign-up.
        realm = Realm.getDefaultInstance();
        UserDataOperation userDataOperation = new UserDataOperation(realm);
        DownloadAndUpdateUser userDownloadAndUpdate = new DownloadAndUpdateUser();
        ISignUpInteractor signUpInteractor =
                new SignUpInteractor(userDataOperation, userDownloadAndUpdate);
        SchedulerProvider schedulerProvider = new AppSchedulerProvider();
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        signUpPresenter = new SignUpPresenter<>(signUpInteractor, schedulerProvider, compositeDisposable);
        // The presenter calls getMvpView for every field read and UI update, so it is attached
        // before any listener that can trigger signUp is set up.
        signUpPresenter.onAttach(this);
        activityUtils = new ActivityUtils(this);

        setOrientation();
        setupProgressDialog();
        // Both fields share one watcher, so typing in either one hides all three error labels.
        enterName.addTextChangedListener(textWatcher);
        choosePassword.addTextChangedListener(textWatcher);
        setTosLabel();
        setIntentValues();
        setKeyboardDoneEventListener();
    }

    /**
     * Fills countryCode, phoneNumber and formattedPhoneNumber from the "bundle_data" extra, shows
     * the E.164 number and picks the flag. The drawable name is "flag_" plus the lowercased
     * country code, so "IN" becomes "flag_in". Locale.ENGLISH keeps that lowercasing the same on
     * every device locale.
     */
    private void setIntentValues() {
        Intent intent = getIntent();
        if (intent.getBundleExtra("bundle_data") != null) {
            Bundle args = intent.getBundleExtra("bundle_data");
            countryCode = args.getString("countryCode");
            phoneNumber = args.getString("phoneNumber");
            formattedPhoneNumber = args.getString("phoneNumberE164");
            usernameTextView.setText(formattedPhoneNumber);
            setCountryFlagDrawable("flag_" + countryCode.toLowerCase(Locale.ENGLISH));
        }
    }

    /**
     * Done on the password keyboard runs the same sign-up as the button, but without first hiding
     * the error text or the keyboard. Returning true consumes the action; any other action id gets
     * the default handling.
     */
    private void setKeyboardDoneEventListener() {
        choosePassword.setOnEditorActionListener(
                (v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        choosePassword.clearFocus();
                        signUpPresenter.signUp();
                        return true;
                    }
                    return false;
                });
    }

    /**
     * Subscribes to the SMS retriever and stores each emitted status in readSMSStatus; errors go
     * to the Crashlytics log. The returned Disposable is not kept, hence the suppressed
     * CheckResult lint.
     */
    @SuppressLint("CheckResult")
    private void startSmsReceiver() {
        SmsRetrieverUtils.startSmsRetriever(this)
                .subscribe(
                        integer -> readSMSStatus = integer,
                        LogUtils::sendCrashlyticsLogError);
    }

    /**
     * Only an "orientation" preference equal to "Landscape" (ignoring case) gives sensor
     * landscape; any other value gives sensor portrait.
     */
    @Override
    public void setOrientation() {
        if (PreferenceUtils.getSharedPreferences(this, "orientation")
                .equalsIgnoreCase("Landscape")) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); // landscape mode
        } else {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT); // portrait mode
        }
    }

    /**
     * Indeterminate and non-cancelable, so the user cannot dismiss it while the request runs;
     * showProgressDialog replaces its message on each show.
     */
    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait_signup));
    }

    @Override
    protected void onDestroy() {
        // The check lets onDestroy run even if initialize never opened the Realm or it was already
        // closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        signUpPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showProgressDialog(int message) {
        if (progressDialog != null) {
            progressDialog.setMessage(getString(message));
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // isShowing keeps dismiss from being called on a dialog that was never shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public String getUsername() {
        return formattedPhoneNumber;
    }

    /**
     * Clears the general error text and the keyboard before the presenter validates, so only
     * errors from this attempt stay visible.
     */
    @OnClick(R.id.signUp_button)
    public void onSignUpButtonClick() {
        hideErrorTextView();
        hideKeyboard();

        signUpPresenter.signUp();
    }

    /**
     * Back (system or on-screen) returns to the landing screen and finishes this one rather than
     * popping the back stack.
     */
    @Override
    public void onBackPressed() {
        activityUtils.navigateToLandingActivity(
                false); // navigating to landing activity and finishing this
        finish();
    }

    @OnClick(R.id.back_navigation_button)
    public void onBackNavigationButtonClick() {
        onBackPressed();
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getPassword() {
        return choosePassword.getText().toString();
    }

    @Override
    public String getName() {
        // Trimmed, so a name of only spaces reaches the presenter as empty and triggers the name
        // error.
        return enterName.getText().toString().trim();
    }

    @Override
    public void setErrorMessage(int message) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(message);
    }

    @Override
    public void setErrorMessage(String message) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(message);
    }

    @Override
    public void hideErrorTextView() {
        errorTextView.setVisibility(View.GONE);
    }

    @Override
    public void navigateToMainActivity() {
        ActivityUtils activityUtils = new ActivityUtils(this);
        activityUtils.navigateToMainActivity("signup");
        finish();
    }

    @Override
    public void showNameError(int message) {
        nameErrorTextView.setVisibility(View.VISIBLE);
        nameErrorTextView.setText(getString(message));
    }

    @Override
    public void showPasswordError(int message) {
        // Moves the cursor to the password field so the user can correct it right away.
        choosePassword.requestFocus();
        passwordErrorTextView.setVisibility(View.VISIBLE);
        passwordErrorTextView.setText(getString(message));
    }

    @Override
    public String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public void navigateToOTPActivity() {
        startSmsReceiver();
        activityUtils.navigateToOTPActivity("updateProfile", getUsername(), readSMSStatus);
        finish();
    }

    @Override
    public void showSnackbar(int s) {
        onError(getString(s));
    }

    /**
     * Long snackbar anchored on the root layout. Its OK action has an empty listener, so tapping
     * it only dismisses the bar.
     */
    @Override
    public void onError(String message) {
        Snackbar snackbar =
                Snackbar.make(parentRelativeLayout, message, Snackbar.LENGTH_LONG)
                        .setAction(
                                R.string.button_ok,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view in this window gives a valid token; the password field is used because it
            // is always bound.
            imm.hideSoftInputFromWindow(choosePassword.getWindowToken(), 0);
        }
    }

    @Override
    public void postSignUpFailureEvent(String error) {
        Answers.getInstance()
                .logSignUp(
                        new SignUpEvent()
                                .putMethod("PhoneNumber")
                                .putSuccess(false)
                                .putCustomAttribute("Error", error));
        Bundle bundle = new Bundle();
        bundle.putBoolean("Status", false);
        bundle.putString("PhoneNumber", getUsername());
        bundle.putString("Error", error);
        EventUtils.logEvent(this, 1, "SignUp Event", bundle);
    }

    @Override
    public void postSignUpSuccessEvents() {
        Answers.getInstance()
                .logSignUp(new SignUpEvent().putMethod("PhoneNumber").putSuccess(true));
        Bundle bundle = new Bundle();
        bundle.putBoolean("Status", true);
        bundle.putString("PhoneNumber", getUsername());
        EventUtils.logEvent(this, 1, "SignUp Event", bundle);
    }

    private void setCountryFlagDrawable(String drawableName) {
        countryIcon.setImageResource(AppUtils.getResIdByDrawableName(this, drawableName));
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this watcher is
     * already non-null when initialize registers it.
     */
    TextWatcher textWatcher =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    removeErrorMessages();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            };

    private void removeErrorMessages() {
        errorTextView.setVisibility(View.GONE);
        nameErrorTextView.setVisibility(View.GONE);
        passwordErrorTextView.setVisibility(View.GONE);
    }

    /**
     * The tos_label string is parsed as HTML, and LinkMovementMethod makes any links in it
     * tappable.
     */
    private void setTosLabel() {
        Spanned HTMLmsg = Html.fromHtml(getString(R.string.tos_label));
        tosLabel.setText(HTMLmsg);
        tosLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
