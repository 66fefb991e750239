/*
 * Validates the form, then picks one of two DownloadAndUpdateUser requests by the view's status.
 * "updateProfile" sends the stored user's username with the current and new passwords, and the
 * result comes back to this presenter's own IListener methods. There it updates the Realm user and
 * goes to the base activity. Other statuses send a forgot-password request with an anonymous
 * listener that returns to the landing screen. Each request failure shows an error and dismisses
 * the progress dialog, so the form can be submitted again.
 */
package com.evrilix.collect.plus.start.resetPassword;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

/**
 * ResetPasswordPresenter class responsible for validation and for calling the network layer
 * to reset the password.
 */
public class ResetPasswordPresenter implements IResetPasswordPresenter, IListener<JsonObject> {

  private static final String TAG = "ResetPasswordPresenter";

  /**
   * Only channel back to the screen. It is kept for the presenter's whole life.
   */
  private IResetPasswordView mResetPasswordView;

  /**
   * Realm-backed user access, built on the activity's Realm instance.
   */
  private IUserDataOperation mUserDataOperation;

  /**
   * Network layer used for both password requests.
   */
  private IDownloadAndUpdateUser mDownloadAndUpdateUser;

  /**
   * constructor to inject View and dependencies then initialising it
   */
  ResetPasswordPresenter(IResetPasswordView view, Realm realm) {
    mResetPasswordView = view;
    mDownloadAndUpdateUser = new DownloadAndUpdateUser();
    mUserDataOperation = new UserDataOperation(realm);
  }

  /**
   * user clicks resetPassword operation. if a field not fulfill error is printed on the
   * corresponding field. If network connectivity is not available then an error message
   * is shown.
   */
  public void onResetPasswordClicked() {
    // Read before validation but used only in the "updateProfile" branch. A null result means no
    // user is stored.
    User user = mUserDataOperation.getCurrentUser();
    String newPassword = mResetPasswordView.getNewPassword();
    String currentPassword = mResetPasswordView.getCurrentPassword();

    // The current password is checked only outside "resetPassword" mode. For example, "abc12" has
    // 5 characters, so the field gets password_character_limit and the method stops.
    if (!mResetPasswordView.getStatus().equalsIgnoreCase("resetPassword")) {
      if (currentPassword.isEmpty()) {
        mResetPasswordView.setCurrentPasswordError(R.string.field_cannot_empty);
        return;
      } else if (currentPassword.length() < 6) {
        mResetPasswordView.setCurrentPasswordError(R.string.password_character_limit);
        return;
      }
    }
    // Each check returns at its first failure, so at most one field error appears per click.
    // "abcdef" has 6 characters and passes.
    if (newPassword.isEmpty()) {
      mResetPasswordView.setNewPasswordError(R.string.field_cannot_empty);
      return;
    } else if (newPassword.length() < 6) {
      mResetPasswordView.setNewPasswordError(R.string.password_character_limit);
      return;
    }

    // Runs after validation, so field errors show even when offline. The offline message appears
    // without the progress dialog ever being shown.
    if (!NetworkUtils.actualConnectionStatus()) {
      mResetPasswordView.showError(R.string.internet_connection_unavailable);
      return;
    }
    // From here every path must either dismiss the dialog or navigate away.
    mResetPasswordView.hidePasswordResetLayoutAndShowProgressBar();
    mResetPasswordView.hideKeyboard();
    if (mResetPasswordView.getStatus().equalsIgnoreCase("updateProfile")) {
      if (user != null) {
        mDownloadAndUpdateUser.resetPassword(user.getUsername(), currentPassword, newPassword,
            this);
      } else {
        // With no stored user, no request is sent. The error and the dialog dismissal happen right
        // away.
        mResetPasswordView.showError(R.string.error);
        mResetPasswordView.showPasswordResetLayoutAndHideProgressBar();
      }
    } else {
      // The username here is the phone number extra, sent together with the "id" extra.
      mDownloadAndUpdateUser.resetForgotPassword(mResetPasswordView.getUsername(), newPassword,
          mResetPasswordView.getId(), navigateAfterResetPassword());
    }
  }

  /**
   * called after reset password
   *
   * @return listener
   */
  private IListener<String> navigateAfterResetPassword() {
    // A fresh listener is made for each submit and calls back into the same view.
    return new IListener<String>() {
      @Override
      public void onSuccess(String result) {
        mResetPasswordView.showToast(R.string.reset_password_success);
        // The toast is shown before navigation, because navigateToLandingActivity finishes this
        // screen.
        mResetPasswordView.navigateToLandingActivity();
      }

      @Override
      public void onFailure(String error) {
        mResetPasswordView.showError(error);
        mResetPasswordView.showPasswordResetLayoutAndHideProgressBar();
      }

      @Override
      public void onFailure(int errorResourceId) {
        mResetPasswordView.showError(errorResourceId);
        mResetPasswordView.showPasswordResetLayoutAndHideProgressBar();
      }
    };
  }

  /**
   * set view according to use case
   */
  public void setView() {
    // Called once from the activity's initialize, after its toolbar setup.
    if (mResetPasswordView.getStatus().equalsIgnoreCase("resetPassword")) {
      mResetPasswordView.setTitleBarText(R.string.reset_password);
      mResetPasswordView.setButtonLabel(R.string.reset_password);
      mResetPasswordView.hideCurrentPassword();
    } else {
      mResetPasswordView.setTitleBarText(R.string.change_password);
      mResetPasswordView.setButtonLabel(R.string.change_password);
      mResetPasswordView.showCurrentPassword();
    }
  }

  @Override
  public void onSuccess(JsonObject result) {
    LogUtils.d(TAG, "*** FunctionName:  onSuccess: " + result);
    // The returned user data is written to Realm before navigating, while the activity's Realm is
    // still open.
    mUserDataOperation.updateUser(result);
    mResetPasswordView.showToast(R.string.reset_password_success);
    mResetPasswordView.navigateToBaseActivity();
  }

  @Override
  public void onFailure(String error) {
    LogUtils.e(TAG, "*** FunctionName: onFailure(): error " + error);
    // This one server message, matched case-insensitively, is replaced by the localized
    // incorrect_credentials text. Any other message is shown as it came.
    if (error.equalsIgnoreCase("Invalid username/password.")) {
      mResetPasswordView.showError(R.string.incorrect_credentials);
    } else {
      mResetPasswordView.showError(error);
    }
    mResetPasswordView.showPasswordResetLayoutAndHideProgressBar();
  }

  @Override
  public void onFailure(int errorResourceId) {
    // The resource is resolved to text only for the log line. The view receives the id.
    LogUtils.e(TAG, "*** FunctionName: onFailure(): error " + AppUtils.getString(errorResourceId));
    mResetPasswordView.showError(errorResourceId);
    mResetPasswordView.showPasswordResetLayoutAndHideProgressBar();
  }
}
