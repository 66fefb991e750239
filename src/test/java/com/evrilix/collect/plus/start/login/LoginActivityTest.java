package com.evrilix.collect.plus.start.login;

import static com.evrilix.collect.plus.start.StartTests.MANAGER_PASSWORD;
import static com.evrilix.collect.plus.start.StartTests.MANAGER_PHONE;
import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static com.evrilix.collect.plus.start.StartTests.text;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.mainActivity.MainActivity;
import com.evrilix.collect.plus.start.oneTimePassword.OtpActivity;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in and the first step of a forgotten password, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

  @Before
  public void setUp() {
    StartTests.useServer();
  }

  /** The screen as the landing screen opens it, for an Indian number in E.164 form. */
  public static LoginActivity open(String phoneE164) {
    return StartTests.openFromLanding(LoginActivity.class, phoneE164);
  }

  private static void submit(LoginActivity screen, String password) {
    ((EditText) screen.findViewById(R.id.edittext_login_password)).setText(password);
    StartTests.click(screen.findViewById(R.id.login_button));
  }

  @Test
  public void rightPasswordStoresTheUserAndOpensMain() {
    LoginActivity screen = open(MANAGER_PHONE);
    submit(screen, MANAGER_PASSWORD);

    Intent next = nextScreen();

    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("login", next.getStringExtra("status"));
    assertTrue(PreferenceUtils.getSharedPreferencesBoolean(app(), "isLoggedIn"));
    Realm realm = Realm.getDefaultInstance();
    assertEquals("Asha Manager", new UserDataOperation(realm).getCurrentUser().getFullName());
    realm.close();
  }

  @Test
  public void passwordChecksComeBeforeAnyRequest() {
    LoginActivity screen = open(MANAGER_PHONE);

    submit(screen, "");
    assertEquals(app().getString(R.string.password_empty_error),
        text(screen, R.id.password_error_textView));

    submit(screen, "abc12");
    assertEquals(app().getString(R.string.password_character_limit),
        text(screen, R.id.password_error_textView));
  }

  @Test
  public void wrongPasswordShowsTheServersErrorAsIncorrectCredentials() {
    LoginActivity screen = open(MANAGER_PHONE);
    submit(screen, "wrong-password");

    View message = screen.findViewById(R.id.textview_login_message);
    waitFor(() -> message.getVisibility() == View.VISIBLE);
    assertEquals(app().getString(R.string.incorrect_credentials),
        text(screen, R.id.textview_login_message));
    assertEquals(false, PreferenceUtils.getSharedPreferencesBoolean(app(), "isLoggedIn"));
  }

  @Test
  public void forgotPasswordRequestsACodeAndOpensTheCodeScreenInForgotMode() {
    LoginActivity screen = open(MANAGER_PHONE);
    StartTests.click(screen.findViewById(R.id.forgot_password));
    StartTests.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);

    Intent next = nextScreen();

    assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("forgotPassword", next.getStringExtra("status"));
    assertEquals(MANAGER_PHONE, next.getStringExtra("phoneNumber"));
  }
}
