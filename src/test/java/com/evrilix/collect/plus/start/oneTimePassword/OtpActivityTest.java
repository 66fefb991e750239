package com.evrilix.collect.plus.start.oneTimePassword;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.clickDialogButton;
import static com.evrilix.collect.plus.start.StartTests.lastOtp;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static com.evrilix.collect.plus.start.StartTests.text;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.mainActivity.MainActivity;
import com.evrilix.collect.plus.start.signup.SignUpActivityTest;
import com.evrilix.collect.plus.util.view.PinView;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Verify the phone of a user who has just signed up, with its first code or a resent one. */
@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {

  private String phone;
  private OtpActivity screen;

  @Before
  public void signUpAndOpenTheCodeScreen() {
    StartTests.useServer();
    phone = SignUpActivityTest.newPhone();
    SignUpActivityTest.submit(SignUpActivityTest.open(phone), "Meera Field", "secret123");
    Intent intent = nextScreen();
    screen = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
  }

  private void enter(String code) {
    ((PinView) screen.findViewById(R.id.otp_pinView)).setValue(code);
  }

  @Test
  public void rightCodeVerifiesThePhoneAndOpensMain() {
    enter(lastOtp(phone));

    Intent next = nextScreen();

    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("signup", next.getStringExtra("status"));
    Realm realm = Realm.getDefaultInstance();
    assertTrue(new UserDataOperation(realm).getCurrentUser().isPhoneVerified());
    realm.close();
  }

  @Test
  public void resendBeforeAnyResetSendsANewCode() throws Exception {
    // as on a server where no password has been reset yet
    if (QuestionnaireTests.server("GET", "schemas/Otp", null).getJSONObject("fields").has("resetId")) {
      QuestionnaireTests.server("PUT", "schemas/Otp", "{\"fields\":{\"resetId\":{\"__op\":\"Delete\"}}}");
    }
    String first = lastOtp(phone);
    click(screen.findViewById(R.id.resend_sms_button));
    clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    // the screen has the resend's answer once its countdown shows again: a code entered before then
    // is dropped when the countdown restarts
    waitFor(() -> !first.equals(lastOtp(phone))
        && screen.findViewById(R.id.timer_TextView).getVisibility() == View.VISIBLE
        || text(screen, R.id.resend_sms_error).length() > 0);
    assertEquals("", text(screen, R.id.resend_sms_error));
    assertNotEquals(first, lastOtp(phone));

    enter(lastOtp(phone));
    assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
  }

  @Test
  public void wrongCodeShowsTheServersReason() {
    String code = lastOtp(phone);
    enter(code.equals("1234") ? "4321" : "1234");

    View error = screen.findViewById(R.id.otp_error);
    waitFor(() -> error.getVisibility() == View.VISIBLE && text(screen, R.id.otp_error).length() > 0);
    assertEquals(app().getString(R.string.check_otp_try_again), text(screen, R.id.otp_error));
    // the verified message is not shown for a wrong code
    assertEquals(View.GONE, screen.findViewById(R.id.successful_submission_layout).getVisibility());
  }
}
