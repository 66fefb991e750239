package com.evrilix.collect.plus.start.signup;

import static com.evrilix.collect.plus.start.StartTests.MANAGER_PHONE;
import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static com.evrilix.collect.plus.start.StartTests.text;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.oneTimePassword.OtpActivity;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign up a new number against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

  @Before
  public void setUp() {
    StartTests.useServer();
  }

  /** A number no earlier run has used. */
  public static String newPhone() {
    return "+9197" + String.format("%08d", System.nanoTime() % 100000000L);
  }

  /** The screen as the landing screen opens it. */
  public static SignUpActivity open(String phoneE164) {
    return StartTests.openFromLanding(SignUpActivity.class, phoneE164);
  }

  public static void submit(SignUpActivity screen, String name, String password) {
    ((EditText) screen.findViewById(R.id.edittext_signup_name)).setText(name);
    ((EditText) screen.findViewById(R.id.edittext_signup_password)).setText(password);
    StartTests.click(screen.findViewById(R.id.signUp_button));
  }

  @Test
  public void newNumberIsSignedUpStoredAndSentToVerify() {
    String phone = newPhone();
    submit(open(phone), "Meera Field", "secret123");

    Intent next = nextScreen();

    assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("updateProfile", next.getStringExtra("status"));
    assertEquals(phone, next.getStringExtra("phoneNumber"));
    Realm realm = Realm.getDefaultInstance();
    User user = new UserDataOperation(realm).getCurrentUser();
    assertEquals("Meera Field", user.getFullName());
    assertFalse(user.isPhoneVerified());
    realm.close();
  }

  @Test
  public void nameAndPasswordAreCheckedFirst() {
    SignUpActivity screen = open(newPhone());

    submit(screen, "  ", "secret123");
    assertEquals(app().getString(R.string.name_empty_error),
        text(screen, R.id.name_error_textView));

    submit(screen, "Meera Field", "12345");
    assertEquals(app().getString(R.string.password_character_limit),
        text(screen, R.id.password_error_textView));
  }

  @Test
  public void takenNumberShowsAccountExists() {
    SignUpActivity screen = open(MANAGER_PHONE);
    submit(screen, "Someone Else", "secret123");

    View message = screen.findViewById(R.id.textview_signup_message);
    waitFor(() -> message.getVisibility() == View.VISIBLE);
    assertEquals(app().getString(R.string.account_exists),
        text(screen, R.id.textview_signup_message));
  }
}
