package com.evrilix.collect.plus.questionnaire.audioAudit;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.start.StartTests;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

/** The audio audit recorded while a response is filled is zipped and uploaded with it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioAuditTest.Microphone.class)
public class AudioAuditTest {

  private static final byte[] RECORDING = "#!AMR\n||||".getBytes(StandardCharsets.US_ASCII);

  /** The microphone: what the recorder took down is in its output file once it stops. */
  @Implements(MediaRecorder.class)
  public static class Microphone extends ShadowMediaRecorder {
    @Override
    @Implementation
    protected void stop() {
      super.stop();
      try {
        Files.write(Paths.get(getOutputPath()), RECORDING);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  @Before
  public void setUp() {
    // Android creates a bound service of the app and hands its binder to the connection
    System.setProperty("robolectric.bindRealServices", "true");
    QuestionnaireTests.signInAndDownloadForms();
  }

  @After
  public void tearDown() {
    System.clearProperty("robolectric.bindRealServices");
  }

  private static View dialogView(int id) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog == null ? null : dialog.findViewById(id);
  }

  private static Response stored(String responseId) {
    Realm realm = Realm.getDefaultInstance();
    Response response = realm.copyFromRealm(realm.where(Response.class).equalTo("responseId", responseId).findFirst());
    realm.close();
    return response;
  }

  private static InputStream get(String url, boolean master) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setRequestProperty("X-Parse-Application-Id", "collect-app");
    if (master) {
      connection.setRequestProperty("X-Parse-Master-Key", "collect-master-local");
    }
    return connection.getInputStream();
  }

  @Test
  public void theAuditRecordedWhileTheFormIsFilledGoesUpZippedWithTheResponse() throws Exception {
    Intent intent = new Intent(app(), QuestionAnswerActivity.class)
        .putExtra("revision_id", "rev-audit-1")
        .putExtra("state", "new_response")
        .putExtra("formId", "form-audit")
        .putExtra("isFlagged", false);
    QuestionAnswerActivity screen = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
    waitFor(() -> screen.getResponseId() != null && screen.getAnswers() != null);
    String responseId = screen.getResponseId();
    QuestionnaireTests.answer(responseId, screen.getSessionId(), "au-shop", "Sharma General Store", null);

    click(screen.findViewById(R.id.submit_survey_button));
    waitFor(() -> dialogView(R.id.positive_textView) != null);
    click(dialogView(R.id.positive_textView));
    waitFor(() -> screen.findViewById(R.id.successful_submission_layout).getVisibility() == View.VISIBLE);
    StartTests.runStartedServices();
    waitFor(() -> stored(responseId).getSyncState() && !ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING);

    String url = stored(responseId).getAudioAudit();
    String query = StartTests.SERVER + "api/v1/classes/Response?where="
        + URLEncoder.encode("{\"responseId\":\"" + responseId + "\"}", "UTF-8");
    JSONObject onServer = new JSONObject(new Scanner(get(query, true), "UTF-8").useDelimiter("\\A").next())
        .getJSONArray("results").getJSONObject(0);
    assertEquals(url, onServer.getString("audioAudit"));
    Realm realm = Realm.getDefaultInstance();
    String audit = realm.where(MediaAnswer.class).equalTo("responseId", responseId).equalTo("state", "audit")
        .findFirst().get_id();
    realm.close();
    try (ZipInputStream zip = new ZipInputStream(get(url, false))) {
      ZipEntry entry = zip.getNextEntry();
      assertEquals(audit + Authenticator.getAudioFileExtension(), entry.getName());
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      zip.transferTo(bytes);
      assertArrayEquals(RECORDING, bytes.toByteArray());
      assertNull(zip.getNextEntry());
    }
  }
}
