package com.evrilix.collect.plus.webSignIn;

import static com.evrilix.collect.plus.home.HomeTests.app;
import static com.evrilix.collect.plus.home.HomeTests.click;
import static com.evrilix.collect.plus.home.HomeTests.form;
import static com.evrilix.collect.plus.home.HomeTests.idle;
import static com.evrilix.collect.plus.home.HomeTests.loggedIn;
import static com.evrilix.collect.plus.home.HomeTests.response;
import static com.evrilix.collect.plus.home.HomeTests.save;
import static com.evrilix.collect.plus.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A Google sign-in from a sample response sets up the web dashboard, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebSignInActivityTest {

  private static final String SERVER = System.getProperty("server", "http://127.0.0.1:1337/");

  private final String googleId = "g-" + UUID.randomUUID();
  private WebSignInActivity screen;

  @Before
  public void sampleResponse() {
    PreferenceUtils.setSharedPreferences(app(), "base_url", SERVER);
    loggedIn(true);
    form("form-all-types", "All types", null);
    Response sample = response("r-" + googleId, "form-all-types", "COMPLETED", false, "2026-12-01T10:00:00.000Z");
    // as a response to a form of an organisation is created
    sample.setOrganization(AppUtils.createPointer("Organization", "org-" + googleId));
    save(sample);
    Intent intent = new Intent(app(), WebSignInActivity.class)
        .putExtra("formId", "form-all-types").putExtra("responseId", "r-" + googleId);
    screen = Robolectric.buildActivity(WebSignInActivity.class, intent).setup().get();
  }

  private void signIn() {
    signIn("Asha Manager");
  }

  private void signIn(String displayName) {
    GoogleSignIn.setDeviceAccount(
        new GoogleSignInAccount(googleId, "id-token", "asha@example.org", displayName, null));
    click(screen.findViewById(R.id.signInButton));
    ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
  }

  /** The dashboard the screen opens in the browser (an intent with a URL), once it is started. */
  private static Intent dashboard() {
    Intent[] next = new Intent[1];
    waitFor(() -> {
      Intent started = shadowOf(app()).getNextStartedActivity();
      if (started != null && started.getData() != null) {
        next[0] = started;
      }
      return next[0] != null;
    });
    return next[0];
  }

  private static int visibility(Activity activity, int id) {
    return activity.findViewById(id).getVisibility();
  }

  /** A Google account the server already knows (signed up on the web). */
  private void knownOnTheServer() throws Exception {
    HttpURLConnection post = (HttpURLConnection) new URL(SERVER + "api/v1/users").openConnection();
    post.setRequestMethod("POST");
    post.setDoOutput(true);
    post.setRequestProperty("X-Parse-Application-Id", "collect-app");
    post.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = post.getOutputStream()) {
      out.write(("{\"username\":\"" + googleId + "@example.org\",\"password\":\"pw-" + googleId
          + "\",\"fullName\":\"Asha Manager\",\"authData\":{\"google\":{\"id\":\"" + googleId
          + "\",\"id_token\":\"id-token\"}}}").getBytes(StandardCharsets.UTF_8));
    }
    assertTrue(post.getResponseCode() < 300);
  }

  @Test
  public void aKnownAccountIsSetUpAndTheDashboardOpens() throws Exception {
    knownOnTheServer();
    assertEquals(View.VISIBLE, visibility(screen, R.id.signInRl));

    signIn();
    Intent next = dashboard();

    assertNotNull("no dashboard opened", next);
    String url = next.getDataString();
    assertTrue(url, url.startsWith(SERVER + "onboarding/mobile?access_token="));
    assertTrue(url, url.contains("&formId="));
    assertTrue(PreferenceUtils.getSharedPreferencesBoolean(app(), "refresh_forms_on_demand"));
    assertTrue(screen.isFinishing());
    // the server holds the sample response
    JSONArray held = QuestionnaireTests.server("GET", "classes/Response?where=" + URLEncoder.encode(
        "{\"responseId\":\"r-" + googleId + "\"}", "UTF-8"), null).getJSONArray("results");
    assertEquals(1, held.length());
    assertEquals("Pointer", held.getJSONObject(0).getJSONObject("organization").getString("__type"));
    // in the organisation of the clone it is synced to
    String clone = url.substring(url.indexOf("&formId=") + 8);
    assertEquals(QuestionnaireTests.server("GET", "classes/Form/" + clone, null).getString("organization_id"),
        held.getJSONObject(0).getJSONObject("organization").getString("objectId"));
  }

  @Test
  public void aKnownAccountWithoutADisplayNameOpensTheDashboard() throws Exception {
    knownOnTheServer();

    signIn(null);
    Intent next = dashboard();

    assertNotNull("no dashboard opened", next);
    assertTrue(next.getDataString().startsWith(SERVER + "onboarding/mobile?access_token="));
  }

  @Test
  public void aNewAccountIsAskedForItsOrganizationFirst() {
    signIn();
    waitFor(() -> visibility(screen, R.id.accountCreationRl) == View.VISIBLE);
    assertEquals(View.VISIBLE, visibility(screen, R.id.accountCreationRl));
    assertEquals("asha@example.org",
        ((android.widget.TextView) screen.findViewById(R.id.accountUserEmailTv)).getText().toString());

    click(screen.findViewById(R.id.createAccountBtn));

    assertEquals(View.VISIBLE, visibility(screen, R.id.organizationNameErrorTv));
    assertEquals(View.VISIBLE, visibility(screen, R.id.accountCreationRl));
  }
}
