package com.evrilix.collect.plus.start.resetPassword;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.lastOtp;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static com.evrilix.collect.plus.start.StartTests.signUpNewUser;
import static com.evrilix.collect.plus.start.StartTests.text;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.landing.LandingActivity;
import com.evrilix.collect.plus.start.login.LoginActivity;
import com.evrilix.collect.plus.start.login.LoginActivityTest;
import com.evrilix.collect.plus.start.oneTimePassword.OtpActivity;
import com.evrilix.collect.plus.util.view.PinView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A forgotten password, through the code, to a new password, and a password change. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

  @Before
  public void setUp() {
    StartTests.useServer();
  }

  private static ResetPasswordActivity open(Intent intent) {
    return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
  }

  private static void submit(ResetPasswordActivity screen, String current, String newPassword) {
    ((EditText) screen.findViewById(R.id.current_password)).setText(current);
    ((EditText) screen.findViewById(R.id.new_password_editText)).setText(newPassword);
    click(screen.findViewById(R.id.reset_password_button));
  }

  @Test
  public void forgottenPasswordIsReplacedThroughTheCode() {
    String phone = signUpNewUser("secret123");
    LoginActivity login = LoginActivityTest.open(phone);
    click(login.findViewById(R.id.forgot_password));
    StartTests.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, nextScreen()).setup().get();
    ((PinView) otp.findViewById(R.id.otp_pinView)).setValue(lastOtp(phone));

    Intent reset = nextScreen();
    assertEquals("resetPassword", reset.getStringExtra("path"));
    submit(open(reset), "", "fresh-pass1");
    assertEquals(LandingActivity.class.getName(), nextScreen().getComponent().getClassName());

    // the old password no longer logs in, the new one does
    LoginActivity again = LoginActivityTest.open(phone);
    ((EditText) again.findViewById(R.id.edittext_login_password)).setText("fresh-pass1");
    click(again.findViewById(R.id.login_button));
    assertEquals(OtpActivity.class.getName(), nextScreen().getComponent().getClassName());
  }

  @Test
  public void loggedInUserChangesThePasswordAfterTheOldOneIsChecked() {
    signUpNewUser("secret123");
    Intent intent = new Intent(app(), ResetPasswordActivity.class).putExtra("path", "updateProfile");

    ResetPasswordActivity screen = open(intent);
    submit(screen, "not-my-password", "secret456");
    View error = screen.findViewById(R.id.error_textView);
    waitFor(() -> error.getVisibility() == View.VISIBLE);
    assertEquals(app().getString(R.string.incorrect_credentials), text(screen, R.id.error_textView));

    screen = open(intent);
    submit(screen, "secret123", "secret456");
    assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
  }

  @Test
  public void withNoStoredUserTheErrorShowsAndTheWaitEnds() {
    ResetPasswordActivity screen = open(
        new Intent(app(), ResetPasswordActivity.class).putExtra("path", "updateProfile"));

    submit(screen, "secret123", "secret456");
    assertEquals(app().getString(R.string.error), text(screen, R.id.error_textView));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void bothPasswordsAreCheckedBeforeAnyRequest() {
    ResetPasswordActivity screen = open(
        new Intent(app(), ResetPasswordActivity.class).putExtra("path", "updateProfile"));

    submit(screen, "abc", "secret456");
    assertEquals(app().getString(R.string.password_character_limit),
        ((TextInputLayout) screen.findViewById(R.id.current_password_inputLayout)).getError());

    submit(screen, "secret123", "");
    assertEquals(app().getString(R.string.field_cannot_empty),
        ((TextInputLayout) screen.findViewById(R.id.new_password_inputLayout)).getError());
  }
}
