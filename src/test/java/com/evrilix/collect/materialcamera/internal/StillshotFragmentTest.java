package com.evrilix.collect.materialcamera.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrilix.collect.materialcamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The still-shot preview shows the photo taken and hands it on or back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StillshotFragmentTest {

  /** The capture screen: gives the labels and takes the answer. */
  public static class CaptureScreen extends Activity implements BaseCaptureInterface {
    String retried;
    String confirmed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FrameLayout frame = new FrameLayout(this);
      frame.setId(1);
      setContentView(frame);
    }

    @Override public String getRetryLabel() {
      return "Retake";
    }

    @Override public String getConfirmLabel() {
      return "Use photo";
    }

    @Override public void retry(String outputUri) {
      retried = outputUri;
    }

    @Override public void confirm(String outputUri) {
      confirmed = outputUri;
    }
  }

  private ActivityController<CaptureScreen> controller;

  private CaptureScreen screen() {
    controller = Robolectric.buildActivity(CaptureScreen.class).setup();
    return controller.get();
  }

  /** Leaving the screen drops the decoded preview the fragments share. */
  @After
  public void leave() {
    controller.destroy();
  }

  private static String photo(CaptureScreen screen, boolean image) throws IOException {
    File file = new File(screen.getFilesDir(), "shot.jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      if (image) {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      } else {
        out.write("not an image".getBytes("UTF-8"));
      }
    }
    return "file://" + file.getAbsolutePath();
  }

  private static View preview(CaptureScreen screen, String uri, boolean allowRetry) {
    screen.getFragmentManager().beginTransaction()
        .add(1, StillshotFragment.newInstance(uri, allowRetry, Color.BLUE)).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    View view = screen.findViewById(R.id.stillshot_imageview);
    view.getViewTreeObserver().dispatchOnPreDraw();
    return screen.getWindow().getDecorView();
  }

  @Test
  public void thePhotoShowsAndEitherAnswerHandsItsFileOn() throws IOException {
    CaptureScreen screen = screen();
    String uri = photo(screen, true);
    View root = preview(screen, uri, true);

    ImageView image = root.findViewById(R.id.stillshot_imageview);
    assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    Button retry = root.findViewById(R.id.retry);
    assertEquals("Retake", retry.getText().toString());

    root.findViewById(R.id.confirm).performClick();
    assertEquals(uri, screen.confirmed);
    retry.performClick();
    assertEquals(uri, screen.retried);
  }

  @Test
  public void aFileThatIsNoImageShowsTheErrorAndRetryCanBeOff() throws IOException {
    CaptureScreen screen = screen();
    View root = preview(screen, photo(screen, false), false);

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(screen.getString(R.string.mcam_image_preview_error_title),
        shadowOf(dialog).getTitle().toString());
    assertNull(((ImageView) root.findViewById(R.id.stillshot_imageview)).getDrawable());
    assertEquals(View.GONE, root.findViewById(R.id.retry).getVisibility());
  }
}
