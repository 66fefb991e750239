package com.evrilix.collect.plus.util.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.ImageUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** The camera screen takes a photo, stamps it when asked, and saves the answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

  private Activity questionnaire;
  private ActivityController<CameraActivity> camera;

  @Before
  public void backCamera() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, info);
    questionnaire = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** The camera screen as the question's row starts it, through ActivityUtils. */
  private CameraActivity open(String status, String type, String resolution, Location location) {
    ActivityUtils utils = new ActivityUtils(questionnaire);
    if (status.equals("profileUpdate")) {
      utils.navigateToCameraActivity(status, false, null);
    } else {
      utils.navigateToCameraActivity(status, "session-1", "q-photo", "response-1", null, null, null,
          type, 2, true, resolution, location, "Photo of the shop front");
    }
    Intent started = shadowOf(questionnaire).getNextStartedActivityForResult().intent;
    camera = Robolectric.buildActivity(CameraActivity.class, started).setup();
    return camera.get();
  }

  private static byte[] jpeg() {
    Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.BLUE);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    return out.toByteArray();
  }

  /** The shutter; the camera hands its JPEG to the screen's picture callback. */
  private static CameraFragment shoot(CameraActivity screen, byte[] picture) {
    CameraFragment fragment = (CameraFragment) screen.getSupportFragmentManager()
        .findFragmentByTag(CameraFragment.TAG);
    screen.findViewById(R.id.capture_image_button).performClick();
    fragment.onPictureTaken(picture, null);
    shadowOf(Looper.getMainLooper()).idle();
    return fragment;
  }

  private static void waitUntilFinished(Activity screen) throws InterruptedException {
    for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(screen.isFinishing());
  }

  private static Answer savedAnswer() {
    Realm realm = Realm.getDefaultInstance();
    Answer answer = new AnswerDataOperation(realm).getAnswerByQuery("response-1", "q-photo", null, null);
    Answer copy = answer == null ? null : realm.copyFromRealm(answer);
    realm.close();
    return copy;
  }

  @Test
  public void aPhotoTakenAndUsedIsSavedAsTheQuestionsAnswer() throws Exception {
    CameraActivity screen = open("imageQuestion", "img", "low", null);
    assertEquals("Photo of the shop front",
        ((android.widget.TextView) screen.findViewById(R.id.camera_description_textView)).getText().toString());

    shoot(screen, jpeg());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.photo_review_layout).getVisibility());
    screen.findViewById(R.id.use_photo_button).performClick();
    waitUntilFinished(screen);

    assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isSaveSuccessful", false));
    Answer answer = savedAnswer();
    assertNotNull(answer);
    String fileName = ((MediaAnswer) answer.getMedia().get(0)).get_id();
    File file = ImageUtil.loadMediaFileFromStorage(screen, fileName);
    assertTrue(file.length() > 0);
    assertNull(answer.getLocation());
  }

  @Test
  public void aGeotaggedFullSizePhotoKeepsTheFixAndAProfilePhotoComesBackByName() throws Exception {
    Location fix = new Location("gps");
    fix.setLatitude(12.97);
    fix.setLongitude(77.59);
    fix.setAccuracy(8f);
    CameraActivity screen = open("imageGeotag", "geo", AppConstantUtils.HIGH, fix);
    shoot(screen, jpeg()).getView().findViewById(R.id.use_photo_button).performClick();
    waitUntilFinished(screen);

    Answer answer = savedAnswer();
    assertEquals(12.97, answer.getLocation().getCoordinates().get(0).getLatitude(), 1e-9);
    assertEquals(77.59, answer.getLocation().getCoordinates().get(0).getLongitude(), 1e-9);
    assertTrue(ImageUtil.loadMediaFileFromStorage(screen,
        ((MediaAnswer) answer.getMedia().get(0)).get_id()).length() > 0);

    CameraActivity profile = open("profileUpdate", null, null, null);
    shoot(profile, jpeg());
    profile.findViewById(R.id.use_photo_button).performClick();
    waitUntilFinished(profile);
    String name = shadowOf(profile).getResultIntent().getStringExtra("filename");
    assertTrue(name.endsWith(".jpeg"));
    assertTrue(ImageUtil.loadMediaFileFromStorage(profile, name).length() > 0);
  }

  @Test
  public void anEmptyPictureKeepsThePreviewAndRetakeReturnsToIt() {
    CameraActivity screen = open("imageQuestion", "img", "low", null);
    shoot(screen, new byte[0]);
    assertEquals(screen.getString(R.string.camera_picture_failed), ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, screen.findViewById(R.id.photo_review_layout).getVisibility());

    shoot(screen, jpeg());
    screen.findViewById(R.id.retake_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, screen.findViewById(R.id.photo_review_layout).getVisibility());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.capture_image_button).getVisibility());
    assertNull(savedAnswer());
  }

  @Test
  public void leavingWhileAFullSizePhotoIsStillSavingDoesNotCrash() throws Exception {
    List<Throwable> crashes = new ArrayList<>();
    RxJavaPlugins.setErrorHandler(crashes::add);
    try {
      CameraActivity screen = open("imageQuestion", "img", AppConstantUtils.HIGH, null);
      shoot(screen, jpeg());
      screen.findViewById(R.id.use_photo_button).performClick();
      camera.pause().stop().destroy();

      Thread.sleep(1000);
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(crashes.toString(), crashes.isEmpty());
    } finally {
      RxJavaPlugins.reset();
    }
  }
}
