package com.evrilix.collect.plus.data.service;

import static com.evrilix.collect.plus.data.service.ServiceTests.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadServiceBatch;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.realm.Realm;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Completed responses go up with their media, each by the route its state asks for. */
@RunWith(RobolectricTestRunner.class)
public class ResponseUploadServiceTest {

  private Realm realm;
  private Form form;

  @Before
  public void setUp() {
    ServiceTests.fresh();
    realm = Realm.getDefaultInstance();
  }

  @After
  public void tearDown() {
    realm.close();
  }

  private void logInWithForms() {
    ServiceTests.logInAsMember();
    FormFetchServiceTest.fetch("onDemand");
    form = realm.where(Form.class).equalTo("title", "All question types").findFirst();
  }

  private String question(String code) {
    return realm.where(Question.class).equalTo("formId", form.getFormId())
        .equalTo("questionType.code", code).findFirst().getObjectId();
  }

  static void upload() {
    shadowOf(app()).clearBroadcastIntents();
    new ActivityUtils(app()).startResponseSyncService();
    ServiceTests.run(() -> shadowOf(app()).getBroadcastIntents().stream().anyMatch(i ->
            AppConstantUtils.RESPONSE_UPLOAD_SERVICE.equals(i.getAction())
                && "ResponseUploadServiceStop".equals(i.getStringExtra("status")))
            && !ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING,
        ResponseUploadService.class);
  }

  private Response stored(String id) {
    return realm.where(Response.class).equalTo("responseId", id).findFirst();
  }

  @Test
  public void completedResponseGoesUpWithItsPhotoAndTheCountsFollow() throws Exception {
    logInWithForms();
    String id = UUID.randomUUID().toString();
    ServiceTests.completedResponse(id, form.getFormId(), question("txt"));
    Answer photo = ServiceTests.photoAnswer(id, question("img"));
    int count = form.getResponseCount();

    upload();

    Response response = stored(id);
    assertTrue(response.getSyncState());
    assertEquals(ServiceTests.onServer(id), response.getObjectId());
    Answer media = realm.where(Answer.class).equalTo("_id", photo.get_id()).findFirst();
    assertTrue(media.isMediaSynced());
    String url = media.getMedia().get(0).getUrl();
    assertTrue(url, url.startsWith(ServiceTests.SERVER));
    // the server holds the photo: its FileMetaData row of this user, and the file behind the url
    JSONArray rows = QuestionnaireTests.server("GET", "classes/FileMetaData?where=" + URLEncoder.encode(
        "{\"filename\":\"" + photo.getMedia().get(0).get_id() + "\",\"uploadedBy\":\""
            + AppUtils.getCurrentUserId(app()) + "\"}", "UTF-8"), null).getJSONArray("results");
    assertEquals(1, rows.length());
    assertEquals(url, rows.getJSONObject(0).getString("url"));
    try (InputStream file = new URL(url).openStream()) {
      assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}, file.readAllBytes());
    }
    assertEquals(count + 1, form.getResponseCount());
    assertTrue(ServiceTests.skipped.contains("UserFormResponseCountService"));
  }

  @Test
  public void aFileNamedWithoutADotGoesUpWithNoExtension() throws Exception {
    logInWithForms();
    String id = UUID.randomUUID().toString();
    ServiceTests.completedResponse(id, form.getFormId(), question("txt"));
    Answer file = ServiceTests.photoAnswer(id, question("file"));
    realm.executeTransaction(r -> {
      MediaAnswer media = r.where(Answer.class).equalTo("_id", file.get_id()).findFirst().getMedia().get(0);
      media.setMediaType("text/plain");
      media.setSourceFileName("notes");
    });

    upload();

    JSONArray rows = QuestionnaireTests.server("GET", "classes/FileMetaData?where=" + URLEncoder.encode(
        "{\"filename\":\"" + file.getMedia().get(0).get_id() + "\"}", "UTF-8"), null).getJSONArray("results");
    assertEquals(1, rows.length());
    assertEquals("notes", rows.getJSONObject(0).getString("sourceFileName"));
    assertEquals("", rows.getJSONObject(0).getString("extension"));
  }

  @Test
  public void whenTheServerChoosesBatchesFiveResponsesGoUpTwoAtATime() throws Exception {
    QuestionnaireTests.server("PUT", "config",
        "{\"params\":{\"responseUploadService\":\"batchRecursion\",\"responseUploadBatchSize\":2}}");
    try {
      logInWithForms();
      new ActivityUtils(app()).startUpdateCheckService();
      ServiceTests.run(() -> ParseConfigUtils.getInt(app(), "responseUploadBatchSize", 0) == 2,
          CheckUpdateService.class);
      List<String> ids = new ArrayList<>();
      for (int i = 0; i < 5; i++) {
        ids.add(UUID.randomUUID().toString());
        ServiceTests.completedResponse(ids.get(i), form.getFormId(), question("txt"));
      }
      shadowOf(app()).clearBroadcastIntents();

      new ActivityUtils(app()).startResponseSyncService();
      ServiceTests.run(() -> ids.stream().allMatch(id -> stored(id).getSyncState())
          && !ResponseUploadServiceBatch.IS_RESPONSE_UPLOAD_SERVICE_RUNNING,
          ResponseUploadServiceBatch.class);

      for (String id : ids) {
        assertEquals(ServiceTests.onServer(id), stored(id).getObjectId());
      }
      // one run a batch: 2, 2 and 1
      assertEquals(3, shadowOf(app()).getBroadcastIntents().stream()
          .filter(i -> "ResponseUploadServiceStart".equals(i.getStringExtra("status"))).count());
    } finally {
      QuestionnaireTests.server("PUT", "config", "{\"params\":{\"responseUploadService\":"
          + "{\"__op\":\"Delete\"},\"responseUploadBatchSize\":10}}");
    }
  }

  @Test
  public void aResponseTriedBeforeIsAskedAboutNotSentAgain() throws Exception {
    logInWithForms();
    String id = UUID.randomUUID().toString();
    ServiceTests.completedResponse(id, form.getFormId(), question("txt"));
    upload();
    String objectId = stored(id).getObjectId();
    // the reply was lost: the app holds it as tried and unsynced
    realm.executeTransaction(r -> {
      Response response = stored(id);
      response.setSyncState(false);
      response.setObjectId(null);
      response.setTried(true);
    });

    upload();

    assertEquals(objectId, stored(id).getObjectId());
    assertTrue(stored(id).getSyncState());
    assertFalse(stored(id).isTried());
  }

  @Test
  public void aRunThatEndsWithTheTriedCheckStillRefreshesTheCounts() throws Exception {
    logInWithForms();
    String tried = UUID.randomUUID().toString();
    ServiceTests.completedResponse(tried, form.getFormId(), question("txt"));
    realm.executeTransaction(r -> stored(tried).setTried(true));
    String id = UUID.randomUUID().toString();
    ServiceTests.completedResponse(id, form.getFormId(), question("txt"));
    ServiceTests.skipped.clear();

    upload();

    assertTrue(stored(id).getSyncState());
    assertFalse(stored(tried).isTried());
    assertTrue(ServiceTests.skipped.contains("UserFormResponseCountService"));
  }

  @Test
  public void anEditedResponseSendsOnlyItsChangedAnswers() throws Exception {
    logInWithForms();
    String id = UUID.randomUUID().toString();
    ServiceTests.completedResponse(id, form.getFormId(), question("txt"));
    upload();
    Answer changed = ServiceTests.answer(id, question("num"), "num");
    int number = 100000 + new java.util.Random().nextInt(800000);
    changed.setNumber((double) number);
    changed.setResponseVersionNumber(stored(id).getVersionNumber());
    realm.executeTransaction(r -> {
      r.copyToRealmOrUpdate(changed);
      Response response = stored(id);
      response.setEdited(true);
      response.setEditedSyncState(false);
    });

    upload();

    assertTrue(stored(id).isEditedSyncState());
    JSONArray found = (JSONArray) ServiceTests.function("searchBaseline",
        "{\"formId\":\"" + form.getFormId() + "\",\"searchPhrase\":\"" + number + "\"}");
    assertEquals(1, found.length());
    assertEquals(2, found.getJSONObject(0).getJSONArray("answers").length());
  }

  @Test
  public void aSampleResponseGoesToThePendingResponses() throws Exception {
    logInWithForms();
    String id = UUID.randomUUID().toString();
    ServiceTests.completedResponse(id, form.getFormId(), question("txt"));
    realm.executeTransaction(r -> stored(id).setSampleResponse(true));

    upload();

    assertNotNull(stored(id).getObjectId());
    assertNull(ServiceTests.onServer(id));
  }

  @Test
  public void nothingGoesUpForAPhoneNotYetVerified() throws Exception {
    logInWithForms();
    String id = UUID.randomUUID().toString();
    ServiceTests.completedResponse(id, form.getFormId(), question("txt"));
    realm.executeTransaction(r -> r.where(User.class).findFirst().setPhoneVerified(false));

    upload();

    assertFalse(stored(id).getSyncState());
    assertNull(ServiceTests.onServer(id));
  }
}
