/*
 * Hosts the password step of phone-number login, using phone details passed in the intent's
 * "bundle_data" bundle and forwarding login, forgot-password and OTP-resend actions to a
 * LoginPresenter built in onCreate. The presenter calls back through the ILoginView methods to
 * read the password and formatted number, toggle the progress dialog and messages, and navigate
 * on. The Realm opened in onCreate backs the user data operation and is closed in onDestroy before
 * the presenter is detached. Forgot-password and resend first start the SMS retriever, so its
 * status can be handed to the OTP screen.
 */
package com.evrilix.collect.plus.start.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BaseActivity;
import com.evrilix.collect.plus.configuration.DebugInitializer;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.SmsRetrieverUtils;
import com.evrilix.collect.plus.util.event.EventUtils;
import com.evrilix.collect.plus.util.rx.AppSchedulerProvider;
import com.evrilix.collect.plus.util.view.SCAlertDialogBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.Locale;

public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.textview_login_message)
    TextView messageView;
    @BindView(R.id.edittext_login_password)
    TextInputEditText passwordView;
    @BindView(R.id.forgot_password)
    TextView forgotPasswordTextView;
    @BindView(R.id.username_textView)
    TextView usernameTextView;
    @BindView(R.id.country_icon)
    ImageView countryIcon;
    @BindView(R.id.parent_relative_layout)
    RelativeLayout parentRelativeLayout;
    @BindView(R.id.password_error_textView)
    TextView passwordErrorTextView;
    /**
     * Used to build the flag drawable name and returned by getDefaultCountryCode; it keeps "IN"
     * unless an intent bundle is present, in which case the bundle's countryCode replaces it.
     */
    private String countryCode = "IN";
    /**
     * Raw number from the intent bundle, used as the title of the register prompt, in the
     * forgot-password text and for sign-up; null when no bundle was passed.
     */
    private String phoneNumber;
    /**
     * E.164 number from the bundle's "phoneNumberE164"; it is the login username and the number
     * attached to every analytics event here.
     */
    private String formattedPhoneNumber;
    /**
     * showProgressBar assigns a fresh dialog on each call; onStop dismisses it and clears the
     * reference.
     */
    private ProgressDialog progressDialog;
    private ILoginPresenter<ILoginView, ILoginInteractor> loginPresenter;
    private Realm realm;
    /**
     * Stays -1 until an SMS retriever start succeeds; a failed start leaves the previous value,
     * and navigateToOTPActivity forwards whatever value is held.
     */
    private int readSMSStatus = -1;
    private ActivityUtils activityUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initialize, which registers listeners on passwordView and fills
        // usernameTextView and countryIcon.
        ButterKnife.bind(this);

        // The same instance is given to UserDataOperation and exposed through getRealm, so it must
        // stay open until onDestroy.
        realm = Realm.getDefaultInstance();

        DebugInitializer.populatePassword(passwordView);

        EventUtils.logEvent(this, 0, "Login Screen");

        initialize();
    }

    /**
     * Builds the interactor and presenter by hand and attaches this view before the keyboard done
     * listener is registered, so a done action can only reach an attached presenter.
     */
    private void initialize() {
        UserDataOperation userRepository = new UserDataOperation(realm);
        DownloadAndUpdateUser updateUserRepository = new DownloadAndUpdateUser();
        LoginInteractor loginInteractor = new LoginInteractor(userRepository, updateUserRepository);
        loginPresenter = new LoginPresenter<>(loginInteractor, new AppSchedulerProvider(),
                new CompositeDisposable());
        loginPresenter.onAttach(this);

        activityUtils = new ActivityUtils(this);
        passwordView.addTextChangedListener(textWatcher);

        setupProgressDialog();
        setOrientation();
        setIntentValues();
        setKeyboardDoneEventListener();
    }

    /**
     * Any edit to the password hides both the top message and the password error, so old feedback
     * vanishes as soon as the user retypes.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                int i2) {
            // no need to implement
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            hideMessageView();
            removeErrorMessages();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // no need to implement
        }
    };

    /**
     * Treats the keyboard's done action like the login button. Returning true consumes it; any
     * other action returns false and keeps its default handling.
     */
    private void setKeyboardDoneEventListener() {
        TextView.OnEditorActionListener editorActionListener =
                (v, actionId, event) -> {
                    // Make a login attempt when the keyboard's done action is pressed.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        passwordView.clearFocus();
                        loginPresenter.loginUser();
                        return true;
                    }

                    return false;
                };
        passwordView.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Runs only when the intent carries "bundle_data"; without it the phone fields stay null and
     * the flag and username view are left unset. The country details and raw number are also saved
     * through AppUtils.
     */
    private void setIntentValues() {
        Intent usernameIntent = getIntent();
        if (usernameIntent.getBundleExtra("bundle_data") != null) {
            Bundle bundle = usernameIntent.getBundleExtra("bundle_data");
            String countryDialCode = bundle.getString("countryDialCode");
            String countryName = bundle.getString("countryName");
            countryCode = bundle.getString("countryCode");
            phoneNumber = bundle.getString("phoneNumber");
            formattedPhoneNumber = bundle.getString("phoneNumberE164");

            usernameTextView.setText(formattedPhoneNumber);
            setCountryFlagDrawable(
                    "flag_" + countryCode.toLowerCase(Locale.ENGLISH));

            AppUtils.saveUserCountryDetails(this, countryCode, countryDialCode, countryName);
            AppUtils.saveUserPhoneNumber(this, phoneNumber);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Only opens the confirmation dialog; the SMS retriever and the reset request start from its
     * positive button.
     */
    @OnClick(R.id.forgot_password)
    public void forgotPassword() {
        hideMessageView();
        showForgotPasswordDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Clears the phone number stored by setIntentValues before returning to the landing screen,
     * and finishes so this screen is not kept on the back stack.
     */
    @Override
    public void onBackPressed() {
        AppUtils.saveUserPhoneNumber(this, "");
        activityUtils.navigateToLandingActivity(false);
        finish();
    }

    @OnClick(R.id.back_navigation_button)
    public void onBackNavigationButtonClick() {
        onBackPressed();
    }

    @Override
    public void displayMessage(int messageResourceId) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(messageResourceId);
    }

    @Override
    public void displayMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    private void removeErrorMessages() {
        passwordErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideMessageView() {
        messageView.setVisibility(View.GONE);

    }

    /**
     * Sensor landscape is chosen only when the "orientation" preference equals "Landscape"
     * ignoring case; any other value gives sensor portrait.
     */
    public void setOrientation() {
        if (PreferenceUtils.getSharedPreferences(this, "orientation")
                .equalsIgnoreCase("Landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * The login username is the formatted number from the intent, not text typed on this screen.
     */
    @Override
    public String getUsername() {
        return formattedPhoneNumber;
    }

    @Override
    public String getPassword() {
        return passwordView.getText().toString();
    }

    @Override
    public void showPasswordError(int resourceId) {
        passwordErrorTextView.setVisibility(View.VISIBLE);
        passwordErrorTextView.setText(getString(resourceId));
    }

    /**
     * Records a successful login with Answers and with EventUtils, passing the formatted number.
     * It then opens the main screen with "login" as its origin and finishes this one.
     */
    @Override
    public void navigateToMainActivity() {
        Answers.getInstance().logLogin(
                new LoginEvent().putMethod("PhoneNumber").putSuccess(true));

        Bundle param = new Bundle();
        param.putBoolean("Status", true);
        param.putString("PhoneNumber", getUsername());
        EventUtils.logEvent(this, 1, "Login Event", param);

        activityUtils.navigateToMainActivity("login");
        finish();
    }

    @OnClick(R.id.login_button)
    public void onLoginButtonClicked() {
        hideMessageView();
        loginPresenter.loginUser();
    }

    /**
     * Prepares a non-cancelable, indeterminate dialog with the sign-up wait text; showProgressBar
     * replaces it with its own dialog on the first show.
     */
    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait_signup));
    }

    /**
     * Hides the keyboard first, and skips the dialog while the activity is finishing because its
     * window is already being torn down.
     */
    @Override
    public void showProgressBar(int messageResourceId) {
        hideKeyboard();
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(messageResourceId));
            progressDialog.show();
        }
    }

    /**
     * Does nothing when there is no dialog or it is not showing, so error paths can call it
     * without checking.
     */
    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoginError(String message) {
        showErrorMessage(message);
    }

    /**
     * Unlike the String overload, this one also hides the keyboard before showing the text.
     */
    @Override
    public void showLoginError(int resourceId) {
        hideKeyboard();

        showErrorMessage(getString(resourceId));
    }

    /**
     * The progress dialog is not cancelable, so it is dismissed first; otherwise the message would
     * sit behind it.
     */
    private void showErrorMessage(String message) {
        hideProgressBar();
        displayMessage(message);
    }

    /**
     * The password field's window token identifies the window whose keyboard is closed;
     * getSystemService may return null, hence the check.
     */
    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(passwordView.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Realm getRealm() {
        return realm;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getFormattedPhoneNumber() {
        return formattedPhoneNumber;
    }

    /**
     * Unlike hideProgressBar, this also drops the reference, so no dialog is held after onStop.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    /**
     * Closes the Realm opened in onCreate, then detaches the presenter before the superclass
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        loginPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public String getDefaultCountryCode() {
        return countryCode;
    }

    /**
     * Starts the SMS retriever and, whether the start succeeds or fails, hides the progress bar
     * and asks the presenter to resend the OTP. Only success stores the status in readSMSStatus,
     * and a failure is also sent to Crashlytics.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onResetOtp() {
        SmsRetrieverUtils
                .startSmsRetriever(this).subscribe(
                status -> {
                    readSMSStatus = status;
                    hideProgressBar();
                    loginPresenter.resentOTP();
                },
                throwable -> {
                    hideProgressBar();
                    loginPresenter.resentOTP();
                    LogUtils.sendCrashlyticsLogError(throwable);
                }
        );
    }

    /**
     * Records a successful login only when the origin equals "updateProfile" ignoring case. In
     * every case the OTP screen gets the origin, the formatted number and readSMSStatus, and this
     * activity finishes.
     */
    @Override
    public void navigateToOTPActivity(String comeFrom) {
        if (comeFrom.equalsIgnoreCase("updateProfile")) {
            Answers.getInstance().logLogin(
                    new LoginEvent().putMethod("PhoneNumber").putSuccess(true));

            Bundle param = new Bundle();
            param.putBoolean("Status", true);
            param.putString("PhoneNumber", getUsername());
            EventUtils.logEvent(this, 1, "Login Event", param);
        }

        activityUtils.navigateToOTPActivity(comeFrom, getUsername(), readSMSStatus);
        finish();
    }

    /**
     * The OK action has an empty handler; any action adds a button, and a snackbar closes itself
     * when its action is tapped.
     */
    @Override
    public void showSnackbar(int textResourceId) {
        Snackbar snackbar =
                Snackbar.make(parentRelativeLayout, textResourceId, Snackbar.LENGTH_LONG)
                        .setAction(R.string.button_ok,
                                v -> {
                                    // no need to implement
                                });
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    /**
     * Works like onResetOtp, but without touching the progress bar: forgotPassword runs after the
     * retriever start either succeeds or fails, and only success updates readSMSStatus.
     */
    @SuppressLint("CheckResult")
    private void onForgotPasswordClickedSendOtp() {
        SmsRetrieverUtils
                .startSmsRetriever(this)
                .subscribe(
                        status -> {
                            readSMSStatus = status;
                            loginPresenter.forgotPassword();
                        },
                        throwable -> {
                            loginPresenter.forgotPassword();
                            LogUtils.sendCrashlyticsLogError(throwable);
                        }
                );
    }

    /**
     * The drawable id is resolved from the name by AppUtils.
     */
    private void setCountryFlagDrawable(String iconName) {
        countryIcon.setImageResource(AppUtils.getResIdByDrawableName(this, iconName));
    }

    /**
     * For request code 205 the forgot-password request runs whatever the grant results are; other
     * codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        switch (requestCode) {
            case 205:
                loginPresenter.forgotPassword();
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * The dialog is titled with the raw phone number. Yes opens sign-up with that number and
     * finishes this screen; No only closes the dialog.
     */
    @Override
    public void showRegisterPrompt() {
        new SCAlertDialogBuilder().with(this)
                .setTitle(getPhoneNumber())
                .setMessage(getString(R.string.not_registered_yet_prompt))
                .setPositiveText(getString(R.string.yes))
                .setNegativeText(getString(R.string.no))
                .setOnClickListener((dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        activityUtils.navigateToSignUpActivity(getPhoneNumber());
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Either button closes the dialog, but only the positive button starts the SMS retriever and
     * then the forgot-password request.
     */
    @Override
    public void showForgotPasswordDialog() {
        new SCAlertDialogBuilder().with(this)
                .setTitle(getString(R.string.reset_password))
                .setMessage(getString(R.string.dialog_text_forgot_password, getPhoneNumber()))
                .setPositiveText(getString(R.string.button_ok))
                .setNegativeText(getString(R.string.button_cancel))
                .setOnClickListener((dialog, which) -> {
                    dialog.dismiss();
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        onForgotPasswordClickedSendOtp();
                    }
                })
                .build()
                .show();
    }

    /**
     * Records a failed login with Answers, with the error as a custom attribute, and with
     * EventUtils, using status false, the formatted number and the error.
     */
    @Override
    public void postErrorEvent(String errorMessage) {
        Answers.getInstance().logLogin(
                new LoginEvent().putSuccess(false).putMethod("PhoneNumber")
                        .putCustomAttribute("Error", errorMessage));

        Bundle param = new Bundle();
        param.putBoolean("Status", false);
        param.putString("PhoneNumber", getUsername());
        param.putString("Error", errorMessage);

        EventUtils.logEvent(this, 1, "Login Event", param);
    }
}
