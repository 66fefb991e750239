/*
 * Hosts a password form in two modes, chosen by the "path" intent extra: "resetPassword" asks only
 * for a new password, and any other value shows the change-password form with a current-password
 * field. onCreate binds the views and opens a Realm, then builds the presenter and lets it set the
 * title, button label and field visibility. Button clicks go to the presenter, which reports back
 * only through the IResetPasswordView methods here. The Realm is handed to the presenter and
 * closed in onDestroy.
 */
package com.evrilix.collect.plus.start.resetPassword;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

/**
 * Screen for resetting a forgotten password or changing the current password.
 */
public class ResetPasswordActivity extends SuperActivity implements IResetPasswordView {

  @BindView(R.id.parent_layout)
  LinearLayout parentLayout;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.title_toolbar)
  TextView titleToolbar;
  @BindView(R.id.new_password_editText)
  EditText newPasswordEditText;
  @BindView(R.id.error_textView)
  TextView errorTextView;
  @BindView(R.id.current_password_inputLayout)
  TextInputLayout currentPasswordInputLayout;
  @BindView(R.id.new_password_inputLayout)
  TextInputLayout newPasswordInputLayout;
  @BindView(R.id.current_password)
  EditText currentPasswordEditText;
  @BindView(R.id.reset_password_button)
  Button resetPasswordButton;
  /**
   * Mode string from the "path" extra. The presenter reads it through getStatus for validation and
   * request choice, and onBackPressed uses it to pick the back destination.
   */
  private String mStatus;
  /**
   * Returned by getUsername and sent as the username of a forgot-password reset.
   */
  private String mPhoneNumber;
  /**
   * Passed through getId to the forgot-password request.
   */
  private String mId;
  /**
   * Created on the first show and reused for later submits.
   */
  private ProgressDialog mProgressDialog;
  private ActivityUtils mActivityUtils;
  private IResetPasswordPresenter mResetPasswordPresenter;
  /**
   * Opened in onCreate and shared with the presenter's UserDataOperation until onDestroy closes
   * it.
   */
  private Realm realm;
  /**
   * One watcher serves both password fields. Any edit clears both field errors and the error
   * banner, so old messages vanish as soon as the user retypes.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      removeErrorMessages();
      hideErrorTextView();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_password);
    // Must follow setContentView so the bound ids exist, and precede initialize, which touches the
    // bound views.
    ButterKnife.bind(this);
    realm = Realm.getDefaultInstance();
    // Runs after the Realm is opened because the presenter constructor receives it.
    initialize();
  }

  /**
   * initialize instance and listeners
   */
  private void initialize() {
    mStatus = getIntent().getStringExtra("path");
    mId = getIntent().getStringExtra("id");
    mPhoneNumber = getIntent().getStringExtra("phoneNumber");
    mActivityUtils = new ActivityUtils(this);

    // Built after the extras are read, since the presenter's setView immediately calls getStatus.
    mResetPasswordPresenter = new ResetPasswordPresenter(this, realm);

    setupToolbar();
    setOrientation();
    // Must follow setupToolbar: setupToolbar always writes the reset_password title, and setView
    // then overwrites it with the title for the current mode.
    mResetPasswordPresenter.setView();
    newPasswordEditText.addTextChangedListener(textWatcher);
    currentPasswordEditText.addTextChangedListener(textWatcher);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // Closed before super.onDestroy, matching the open in onCreate.
    realm.close();
    super.onDestroy();
  }

  /**
   * set up toolbar title and navigation
   */
  private void setupToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    titleToolbar.setText(R.string.reset_password);

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    // The toolbar arrow goes through onBackPressed, so it follows the same mode-based route as the
    // system back key.
    toolbar.setNavigationOnClickListener(view -> onBackPressed());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onBackPressed() {
    // Each recognised mode opens its own destination and finishes this screen. super.onBackPressed
    // is not called, so only these two routes exist.
    if (mStatus.equalsIgnoreCase("resetPassword")) {
      mActivityUtils.navigateToLandingActivity();
      finish();
    } else if (mStatus.equalsIgnoreCase("updateProfile")) {
      mActivityUtils.navigateToProfileActivity("normal");
      finish();
    }
  }

  /**
   * remove error message
   */
  private void removeErrorMessages() {
    // Clears the message and then disables the error, which also collapses the space the error
    // line took.
    currentPasswordInputLayout.setError(null);
    currentPasswordInputLayout.setErrorEnabled(false);

    newPasswordInputLayout.setError(null);
    newPasswordInputLayout.setErrorEnabled(false);
  }

  /**
   * Set orientation
   */
  @SuppressWarnings("WrongConstant")
  private void setOrientation() {
    // Any stored value other than "Landscape" (case-insensitive) gives sensor portrait.
    if ((PreferenceUtils.getSharedPreferences(this, "orientation")).equalsIgnoreCase(
        "Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  /**
   * Hide soft keyboard If it is in focus
   */
  public void hideKeyboard() {
    // getCurrentFocus is null when no view has focus, and then there is no window token to hide
    // the keyboard from.
    if (getCurrentFocus() != null) {
      InputMethodManager inputMethodManager =
          (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }
  }

  /**
   * Show a progress dialog while the password is being reset
   */
  public void hidePasswordResetLayoutAndShowProgressBar() {
    // Returns early once the activity is finishing, so no dialog is shown on a closing window.
    if (isFinishing()) return;
    // Built once and not cancelable, so the user cannot dismiss it while a request is running.
    // Later submits reuse it.
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(this);
      mProgressDialog.setMessage(getString(R.string.reset_password_wait_message));
      mProgressDialog.setIndeterminate(true);
      mProgressDialog.setCancelable(false);
    }
    mProgressDialog.show();
  }

  /**
   * Dismiss the progress dialog
   */
  public void showPasswordResetLayoutAndHideProgressBar() {
    if (isFinishing()) return;
    // Null if the dialog was never shown, for example when validation failed before any request.
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  /**
   * return newPassword written in ResetPasswordActivity
   */
  public String getNewPassword() {
    return newPasswordEditText.getText().toString();
  }

  /**
   * set error message
   */
  public void showError(int resourceId) {
    errorTextView.setVisibility(View.VISIBLE);
    errorTextView.setText(resourceId);
  }

  /**
   * set currentPassword error message
   */
  public void setCurrentPasswordError(int resourceId) {
    // Enables the error line first, then sets its text. removeErrorMessages reverses both steps.
    currentPasswordInputLayout.setErrorEnabled(true);
    currentPasswordInputLayout.setError(getString(resourceId));
  }

  /**
   * set newPassword error message
   */
  public void setNewPasswordError(int resourceId) {
    newPasswordInputLayout.setErrorEnabled(true);
    newPasswordInputLayout.setError(getString(resourceId));
  }

  /**
   * The click is wired through the view binding and handled entirely by the presenter.
   */
  @OnClick(R.id.reset_password_button)
  public void onResetPasswordClicked() {
    mResetPasswordPresenter.onResetPasswordClicked();
  }

  @Override
  public void showSnackbar(int resourceId) {
    // An indefinite snackbar stays until the user taps OK. The empty action lambda exists only to
    // show that button, and tapping it dismisses the bar.
    Snackbar.make(parentLayout, resourceId, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.button_ok, view -> {
        })
        .show();
  }

  @Override
  public void showSnackbar(String resourceId) {
    Snackbar.make(parentLayout, resourceId, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.button_ok, view -> {
        })
        .show();
  }

  /**
   * Starts the base activity with the helper that finishes all activities, then finishes this one
   * as well.
   */
  public void navigateToBaseActivity() {
    mActivityUtils.navigateToBaseActivityAndFinishAllActivities();
    finish();
  }

  public String getCurrentPassword() {
    return currentPasswordEditText.getText().toString();
  }

  public String getStatus() {
    return mStatus;
  }

  public String getId() {
    return mId;
  }

  public void hideCurrentPassword() {
    currentPasswordInputLayout.setVisibility(View.GONE);
  }

  public void showCurrentPassword() {
    currentPasswordInputLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Shows literal text, such as a server error message, in the same banner as the resource
   * overload.
   */
  @Override
  public void showError(String resourceId) {
    errorTextView.setVisibility(View.VISIBLE);
    errorTextView.setText(resourceId);
  }

  /**
   * hide errorTextView
   */
  public void hideErrorTextView() {
    // Uses GONE rather than INVISIBLE so the hidden banner takes no layout space.
    errorTextView.setVisibility(View.GONE);
  }

  public void navigateToLandingActivity() {
    mActivityUtils.navigateToLandingActivity();
    finish();
  }

  /**
   * Returns the "phoneNumber" extra, which the presenter sends as the username.
   */
  public String getUsername() {
    return mPhoneNumber;
  }

  @Override
  public void setTitleBarText(int resourceId) {
    titleToolbar.setText(resourceId);
  }

  @Override
  public void setButtonLabel(int resourceId) {
    resetPasswordButton.setText(resourceId);
  }

  @Override
  public void showToast(int resource) {
    Toast.makeText(this, resource, Toast.LENGTH_LONG).show();
  }
}
