package com.evrilix.collect.plus.start.backup;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.runStartedServices;
import static com.evrilix.collect.plus.start.StartTests.snackbar;
import static com.evrilix.collect.plus.start.StartTests.text;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.event.ServiceStoppedEvent;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.service.ServiceTests;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.ImageUtil;

import io.realm.Realm;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The backup screen's counts, and a backup of the completed responses. */
@RunWith(RobolectricTestRunner.class)
public class ResponseBackupActivityTest {

  @Test
  public void completedResponsesAreBackedUpAndCounted() {
    User user = new User();
    user.setObjectId("u1");
    user.setSessionToken("r:token");
    Response response = new Response();
    response.setResponseId("resp-1");
    response.setState("COMPLETED");
    response.setActive(true);
    Pointer createdBy = new Pointer();
    createdBy.setObjectId("u1");
    response.setCreatedBy(createdBy);
    Realm realm = Realm.getDefaultInstance();
    new UserDataOperation(realm).save(user);
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(response));
    realm.close();

    ResponseBackupActivity screen =
        Robolectric.buildActivity(ResponseBackupActivity.class).setup().get();
    assertEquals("1", text(screen, R.id.response_count_textView));
    assertEquals("0", text(screen, R.id.backup_count_textView));

    click(screen.findViewById(R.id.backup_button));
    runStartedServices();

    String done = app().getString(R.string.backup_complete);
    waitFor(() -> done.equals(snackbar(screen)));
    assertEquals("1", text(screen, R.id.backup_count_textView));
    // the upload progress card is for uploads only
    assertEquals(View.GONE, screen.findViewById(R.id.bottom_notification).getVisibility());
  }

  @Test
  public void aBackedUpResponsesPhotoGoesUpWithItsBackupThoughALaterAnswerHasNone() throws Exception {
    ServiceTests.fresh();
    ServiceTests.logInAsMember();
    String id = UUID.randomUUID().toString();
    ServiceTests.completedResponse(id, "form-all-types", "q1");
    String photo = ServiceTests.photoAnswer(id, "q2").getMedia().get(0).get_id();
    // a text answer after the photo's
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(ServiceTests.answer(id, "q3", "txt")));
    realm.close();
    ResponseBackupActivity screen =
        Robolectric.buildActivity(ResponseBackupActivity.class).setup().get();

    click(screen.findViewById(R.id.backup_button));
    runStartedServices();
    waitFor(() -> app().getString(R.string.backup_complete).equals(snackbar(screen)));
    click(screen.findViewById(R.id.upload_button));
    runStartedServices();
    waitFor(() -> app().getString(R.string.backup_upload_complete).equals(snackbar(screen)));

    JSONArray onServer = (JSONArray) ServiceTests.function("checkFileUpload",
        "{\"files\":[{\"filename\":\"" + photo + "\",\"answerId\":\"a\"}]}");
    try (InputStream stored = new URL(onServer.getJSONObject(0).getString("url")).openStream()) {
      assertArrayEquals(Files.readAllBytes(ImageUtil.loadMediaFileFromStorage(app(), photo)
          .toPath()), stored.readAllBytes());
    }
  }

  /** A backup already running when the screen opened (started from a questionnaire) ends. */
  @Test
  public void aBackupStartedBeforeTheScreenOpenedIsReportedWhenItEnds() {
    ResponseBackupActivity screen =
        Robolectric.buildActivity(ResponseBackupActivity.class).setup().get();

    // as ResponseBackupService posts it when it is done
    EventBus.getDefault().post(new ServiceStoppedEvent(AppConstantUtils.RESPONSE_BACKUP_SERVICE));
    ShadowLooper.idleMainLooper();
    assertEquals(app().getString(R.string.backup_complete), snackbar(screen));
  }
}
