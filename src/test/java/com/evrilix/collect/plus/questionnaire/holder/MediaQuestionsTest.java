package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.util.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** An image from the gallery, a signature, audio, video and a file upload. */
@RunWith(RobolectricTestRunner.class)
public class MediaQuestionsTest {

  /** Waits until the question's answer is active and holds a media file; returns it. */
  private static Answer waitForMedia(QuestionAnswerActivity screen, String questionId) {
    StartTests.waitFor(() -> {
      Answer answer = HolderTests.answer(screen, questionId);
      return answer != null && "active".equals(answer.getState()) && answer.getMedia() != null
          && !answer.getMedia().isEmpty();
    });
    return HolderTests.answer(screen, questionId);
  }

  private static File picture(String name) throws IOException {
    File file = new File(StartTests.app().getCacheDir(), name);
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xff3366cc);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  @Test
  public void galleryImageIsStoredAndShownAgain() throws IOException {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    HolderTests.tap(HolderTests.row(screen, "all-img").itemView
        .findViewById(R.id.gallery_picker_button));
    Intent pick = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(picture("house.png"))));
    Answer answer = waitForMedia(screen, "all-img");
    String file = ((MediaAnswer) answer.getMedia().get(0)).get_id();
    assertTrue(ImageUtil.loadMediaFileFromStorage(screen, file).exists());

    screen = HolderTests.reopen(screen);
    assertEquals(View.VISIBLE, HolderTests.row(screen, "all-img").itemView
        .findViewById(R.id.imageview_input_question_answer).getVisibility());
  }

  @Test
  public void signatureIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    HolderTests.tap(HolderTests.row(screen, "all-sig").itemView
        .findViewById(R.id.question_holder_parent_layout));
    Dialog dialog = HolderTests.dialog();
    View save = dialog.findViewById(R.id.save_button);
    assertFalse(save.isEnabled());

    View pad = dialog.findViewById(R.id.signature_pad);
    long now = SystemClock.uptimeMillis();
    pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 80, 20, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 80, 20, 0));
    assertTrue(save.isEnabled());
    HolderTests.tap(save);
    waitForMedia(screen, "all-sig");

    screen = HolderTests.reopen(screen);
    assertEquals(View.VISIBLE, HolderTests.row(screen, "all-sig").itemView
        .findViewById(R.id.imageview_input_question_answer).getVisibility());
  }

  /** The picker app's side of a picked document: its name, size, type and content. */
  public static class Picked extends ContentProvider {
    static File file;

    @Override public boolean onCreate() {
      return true;
    }

    @Override public String getType(Uri uri) {
      return "image/png";
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection,
        String[] selectionArgs, String sortOrder) {
      MatrixCursor cursor = new MatrixCursor(
          new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
      cursor.addRow(new Object[] {file.getName(), file.length()});
      return cursor;
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode)
        throws FileNotFoundException {
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection,
        String[] selectionArgs) {
      return 0;
    }
  }

  @Test
  public void uploadedFileIsStoredAndShownAgain() throws IOException {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    HolderTests.tap(HolderTests.row(screen, "all-file").itemView
        .findViewById(R.id.select_file_button));
    Intent pick = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    Picked.file = picture("permit.png");
    Robolectric.setupContentProvider(Picked.class, "com.example.documents");
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
        new Intent().setData(Uri.parse("content://com.example.documents/permit.png")));
    waitForMedia(screen, "all-file");

    screen = HolderTests.reopen(screen);
    RecyclerView.ViewHolder row = HolderTests.row(screen, "all-file");
    assertEquals("File name: permit.png", HolderTests.shown(row, R.id.file_name_textView));
  }

  @Test
  public void audioIsStoredOnlyWhenSomethingWasRecorded() throws IOException {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    HolderTests.tap(HolderTests.row(screen, "all-aud").itemView
        .findViewById(R.id.question_holder_parent_layout));
    Dialog dialog = HolderTests.dialog();
    View startStop = dialog.findViewById(R.id.start_stop_recording_button);
    TextView status = dialog.findViewById(R.id.record_status_textView);

    // the recorder wrote nothing: an error, and nothing is stored
    HolderTests.tap(startStop);
    HolderTests.tap(startStop);
    assertEquals(screen.getString(R.string.audio_save_error), status.getText().toString());
    assertNull(HolderTests.answer(screen, "all-aud"));

    // the microphone's recording lands in the file the recorder was given
    HolderTests.tap(startStop);
    File recording = null;
    for (File file : new File(screen.getFilesDir(), "media").listFiles()) {
      if (file.length() == 0) {
        recording = file;
      }
    }
    try (FileOutputStream out = new FileOutputStream(recording)) {
      out.write("#!AMR\n".getBytes("US-ASCII"));
    }
    HolderTests.tap(startStop);
    assertEquals(screen.getString(R.string.audio_save_successful), status.getText().toString());
    Answer answer = waitForMedia(screen, "all-aud");
    assertEquals(recording.getName(), ((MediaAnswer) answer.getMedia().get(0)).get_id());

    // played back, the recording runs its length and the button turns back to Play
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getAbsolutePath()),
        new ShadowMediaPlayer.MediaInfo(3000, 0));
    TextView play = dialog.findViewById(R.id.play_pause_button);
    HolderTests.tap(play);
    assertEquals(screen.getString(R.string.pause), play.getText().toString());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(screen.getString(R.string.play), play.getText().toString());

    // paused after a second, it resumes there: the clock shows that second and it ends 2 s later
    HolderTests.tap(play);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    HolderTests.tap(play);
    HolderTests.tap(play);
    assertEquals("00:01", ((TextView) dialog.findViewById(R.id.chronometer)).getText().toString());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(screen.getString(R.string.play), play.getText().toString());

    screen = HolderTests.reopen(screen);
    assertEquals(screen.getString(R.string.audio_recorded_tap_to_listen), HolderTests.shown(
        HolderTests.row(screen, "all-aud"), R.id.textview_audio_question_input));
  }

  @Test
  public void recordedVideoIsStoredAndShownAgain() throws IOException {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO);
    HolderTests.tap(HolderTests.row(screen, "all-vid").itemView
        .findViewById(R.id.video_record_button));
    Intent record = shadowOf(screen).getNextStartedActivity();
    assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
    assertEquals(15, record.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
    // the camera app writes the clip where it was asked to
    Uri output = record.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
      out.write(new byte[2048]);
    }
    shadowOf(screen).receiveResult(record, Activity.RESULT_OK, new Intent().setData(output));
    waitForMedia(screen, "all-vid");
    assertFalse(new File(output.getPath()).exists());

    screen = HolderTests.reopen(screen);
    assertEquals(View.VISIBLE, HolderTests.row(screen, "all-vid").itemView
        .findViewById(R.id.view_video_button).getVisibility());
  }
}
