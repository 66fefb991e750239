package com.evrilix.collect.plus.util.fullScreenImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** An image answer opens full screen from its local file or its uploaded address. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenImageViewActivityTest {

  /** Saves an image answer as the camera screen does, with the uploaded address when given. */
  private static void imageAnswer(String questionId, String fileName, String url) {
    Realm realm = Realm.getDefaultInstance();
    AnswerDataOperation answers = new AnswerDataOperation(realm);
    answers.updateOrCreateAnswerEntity("response-9", questionId, "img", "active", null, null, null,
        "session-9", 1, true, fileName, "image/jpeg", null, null, null, null, 0, null, null, null,
        null, false, new IListener<Answer>() {
          @Override public void onSuccess(Answer object) {
          }

          @Override public void onFailure(String errorMessage) {
          }

          @Override public void onFailure(int errorCode) {
          }
        });
    if (url != null) {
      Answer answer = answers.getAnswerByQuery("response-9", questionId, null, null);
      realm.executeTransaction(r -> ((MediaAnswer) answer.getMedia().get(0)).setUrl(url));
    }
    realm.close();
  }

  private static File photo(String fileName, int color) {
    Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    ImageUtil.saveBitmap(bitmap, fileName);
    return ImageUtil.loadMediaFileFromStorage(org.robolectric.RuntimeEnvironment.getApplication(), fileName);
  }

  /** The viewer as a question's row opens it, through ActivityUtils. */
  private static FullScreenImageViewActivity open(String questionId) {
    Activity questionnaire = Robolectric.buildActivity(Activity.class).setup().get();
    new ActivityUtils(questionnaire).navigateToFullScreenImageActivity("response-9", questionId, null, null, null);
    Intent started = shadowOf(questionnaire).getNextStartedActivity();
    return Robolectric.buildActivity(FullScreenImageViewActivity.class, started).setup().get();
  }

  private static Drawable shown(FullScreenImageViewActivity screen, Predicate<Drawable> done) throws InterruptedException {
    ImageView image = screen.findViewById(R.id.full_screen_image_view);
    for (int i = 0; i < 250 && (image.getDrawable() == null || !done.test(image.getDrawable())); i++) {
      // Picasso batches its results on a delay, so the looper's clock keeps pace with real time.
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    assertNotNull(image.getDrawable());
    return image.getDrawable();
  }

  private static int centreColour(Drawable drawable) {
    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
    return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
  }

  @Test
  public void theAnswersPhotoFillsTheScreenAndCloses() throws Exception {
    photo("photo-local.jpg", Color.RED);
    imageAnswer("q-local", "photo-local.jpg", null);

    FullScreenImageViewActivity screen = open("q-local");
    Drawable drawable = shown(screen, d -> d instanceof BitmapDrawable);
    assertEquals(255, Color.red(centreColour(drawable)), 8);
    assertEquals(View.GONE, screen.findViewById(R.id.image_preview_unavailable_textView).getVisibility());

    screen.findViewById(R.id.close_image_view).performClick();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void anUploadedAddressWinsAFailedLoadShowsTheErrorAndNoFileShowsUnavailable() throws Exception {
    photo("photo-both.jpg", Color.RED);
    File uploaded = photo("photo-uploaded.jpg", Color.GREEN);
    imageAnswer("q-url", "photo-both.jpg", "file://" + uploaded.getAbsolutePath());
    Drawable drawable = shown(open("q-url"), d -> d instanceof BitmapDrawable);
    assertEquals(255, Color.green(centreColour(drawable)), 8);

    imageAnswer("q-gone", "photo-gone.jpg", "file:///nowhere/photo.jpg");
    FullScreenImageViewActivity failed = open("q-gone");
    Drawable error = shown(failed, d -> !(d.getClass().getSimpleName().startsWith("Picasso")));
    assertEquals(R.drawable.ic_error_black, shadowOf(error).getCreatedFromResId());

    FullScreenImageViewActivity none = open("q-none");
    assertEquals(View.GONE, none.findViewById(R.id.full_screen_image_view).getVisibility());
    assertEquals(View.VISIBLE, none.findViewById(R.id.image_preview_unavailable_textView).getVisibility());
  }
}
