package com.evrilix.collect.plus.start.landing;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static com.evrilix.collect.plus.start.StartTests.text;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.login.LoginActivity;
import com.evrilix.collect.plus.start.signup.SignUpActivity;
import com.evrilix.collect.plus.start.signup.SignUpActivityTest;
import com.evrilix.collect.plus.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Get started with a phone number and the SIM's country. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

  @Before
  public void setUp() {
    StartTests.useServer();
    // the language was chosen on an earlier start
    PreferenceUtils.setSharedPreferencesBoolean(app(), "isLanguageShown", true);
  }

  private static LandingActivity getStarted(String simCountry, String phone) {
    TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
    shadowOf(telephony).setSimCountryIso(simCountry);
    LandingActivity screen = Robolectric.buildActivity(LandingActivity.class,
        new Intent(app(), LandingActivity.class)).setup().get();
    ((EditText) screen.findViewById(R.id.edittext_login_username)).setText(phone);
    StartTests.click(screen.findViewById(R.id.button_next));
    return screen;
  }

  @Test
  public void registeredNumberGoesToLogin() {
    getStarted("in", "9900000001");

    Intent next = nextScreen();

    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    Bundle data = next.getBundleExtra("bundle_data");
    assertEquals("+919900000001", data.getString("phoneNumberE164"));
    assertEquals("IN", data.getString("countryCode"));
  }

  @Test
  public void newNumberGoesToSignUp() {
    String phone = SignUpActivityTest.newPhone();
    getStarted("in", phone.substring(3));

    Intent next = nextScreen();

    assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(phone, next.getBundleExtra("bundle_data").getString("phoneNumberE164"));
  }

  @Test
  public void unsupportedCountryTakesTheLeadFormAndSendsIt() {
    getStarted("fr", "612345678");

    waitFor(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_signup_submit) != null);
    Dialog form = ShadowDialog.getLatestDialog();
    ((EditText) form.findViewById(R.id.et_dialog_signup_name)).setText("Jean Dupont");
    ((EditText) form.findViewById(R.id.et_dialog_signup_email)).setText("jean@example.org");
    ((EditText) form.findViewById(R.id.et_dialog_signup_noteEditText)).setText("Surveys in Lyon");
    StartTests.click(form.findViewById(R.id.btn_dialog_signup_submit));

    String thanks = app().getString(R.string.sales_rep_will_get_in_touch);
    waitFor(() -> {
      View message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
      return message != null && thanks.equals(((TextView) message).getText().toString());
    });
  }

  @Test
  public void phoneNumberIsCheckedBeforeAnyRequest() {
    LandingActivity screen = getStarted("in", "");
    assertEquals(app().getString(R.string.phone_number_empty),
        text(screen, R.id.textview_login_message));

    ((EditText) screen.findViewById(R.id.edittext_login_username)).setText("12");
    StartTests.click(screen.findViewById(R.id.button_next));
    assertEquals(app().getString(R.string.please_enter_valid_number),
        text(screen, R.id.textview_login_message));
  }
}
