package com.evrilix.collect.plus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.login.LoginActivity;
import com.evrilix.collect.plus.start.login.LoginActivityTest;
import com.evrilix.collect.plus.start.signup.SignUpActivityTest;
import com.evrilix.collect.plus.util.PreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared by the start/ tests: the server stand-in's address, waiting for background work, the
 * screen that comes next, the OTP from the server's log.
 */
public final class StartTests {

  public static final String SERVER = System.getProperty("server", "http://127.0.0.1:1337/");
  public static final String MANAGER_PHONE = "+919900000001";
  public static final String MANAGER_PASSWORD = "manager123";

  private StartTests() {
  }

  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** The screen opened as the landing screen opens it, for an Indian number in E.164 form. */
  public static <T extends Activity> T openFromLanding(Class<T> screen, String phoneE164) {
    Bundle bundle = new Bundle();
    bundle.putString("countryCode", "IN");
    bundle.putString("countryDialCode", "+91");
    bundle.putString("countryName", "India");
    bundle.putString("phoneNumber", phoneE164.substring(3));
    bundle.putString("phoneNumberE164", phoneE164);
    Intent intent = new Intent(app(), screen).putExtra("bundle_data", bundle);
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Points the app at the server stand-in; a phone also has an Android id, which it sends. */
  public static void useServer() {
    PreferenceUtils.setSharedPreferences(app(), "base_url", SERVER);
    Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID,
        "5e7a1c0d2b3f4a69");
  }

  /**
   * Clicks as a user does. ButterKnife takes one click per main-looper turn and re-enables clicks
   * from the looper, so it is run before and after; a re-enable that an earlier test's end dropped
   * is done here.
   */
  public static void click(View view) {
    shadowOf(Looper.getMainLooper()).idle();
    try {
      Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    try {
      view.performClick();
    } finally {
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Logs the seed's manager in through the login screen. */
  public static void logInAsManager() {
    useServer();
    LoginActivity screen = LoginActivityTest.open(MANAGER_PHONE);
    ((EditText) screen.findViewById(R.id.edittext_login_password)).setText(MANAGER_PASSWORD);
    click(screen.findViewById(R.id.login_button));
    nextScreen();
  }

  /**
   * Signs a new number up through the sign-up screen, leaving that user logged in with an
   * unverified phone; returns the number.
   */
  public static String signUpNewUser(String password) {
    String phone = SignUpActivityTest.newPhone();
    SignUpActivityTest.submit(SignUpActivityTest.open(phone), "Meera Field", password);
    nextScreen();
    return phone;
  }

  /**
   * Runs the main looper, its clock keeping pace with real time, until the condition holds; io
   * threads work in between.
   */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting");
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits for the next activity started by anyone and returns its intent. */
  public static Intent nextScreen() {
    Intent[] next = new Intent[1];
    waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
    return next[0];
  }

  /**
   * A screen's toolbar that carries the white back arrow stands on the app's colour with its title
   * white, and the arrow (the toolbar's one ImageButton, its navigation button) leaves the screen.
   */
  public static void assertArrowBarLeaves(Activity screen, int toolbarId, TextView title) {
    Toolbar toolbar = screen.findViewById(toolbarId);
    assertTrue(toolbar.getBackground() instanceof ColorDrawable
        && ((ColorDrawable) toolbar.getBackground()).getColor() == app().getColor(R.color.SC));
    assertEquals(app().getColor(R.color.white), title.getCurrentTextColor());
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        click(toolbar.getChildAt(i));
      }
    }
    assertTrue(screen.isFinishing());
  }

  /**
   * Clicks a button of the dialog shown last: an AlertDialog's own button, else the button_positive
   * or button_negative of the app's own dialog layout.
   */
  public static void clickDialogButton(int which) {
    shadowOf(Looper.getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    View button = null;
    if (dialog instanceof android.support.v7.app.AlertDialog) {
      button = ((android.support.v7.app.AlertDialog) dialog).getButton(which);
    } else if (dialog instanceof android.app.AlertDialog) {
      button = ((android.app.AlertDialog) dialog).getButton(which);
    }
    if (button == null || button.getVisibility() != View.VISIBLE) {
      button = dialog.findViewById(which == DialogInterface.BUTTON_POSITIVE
          ? R.id.button_positive : R.id.button_negative);
    }
    button.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs each service the app has started, as Android would, until none is left. */
  public static void runStartedServices() {
    Intent intent;
    while ((intent = shadowOf(app()).getNextStartedService()) != null) {
      try {
        Class<? extends Service> type =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
      } catch (ClassNotFoundException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The text of the snackbar the screen shows, or null. */
  public static String snackbar(Activity activity) {
    TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
    return text == null ? null : text.getText().toString();
  }

  public static String text(Activity activity, int id) {
    View view = activity.findViewById(id);
    return ((TextView) view).getText().toString();
  }

  /** The last code the server stand-in wrote to its log for this phone ("+91..."). */
  public static String lastOtp(String phone) {
    try {
      List<String> lines = Files.readAllLines(new File("stubs/server/server.log").toPath(),
          StandardCharsets.UTF_8);
      Pattern pattern = Pattern.compile("OTP for " + Pattern.quote(phone) + " : (\\d+)");
      String code = null;
      for (String line : lines) {
        Matcher matcher = pattern.matcher(line);
        if (matcher.find()) {
          code = matcher.group(1);
        }
      }
      return code;
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }
}
