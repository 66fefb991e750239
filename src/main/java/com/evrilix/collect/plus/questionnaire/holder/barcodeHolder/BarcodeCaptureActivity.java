package com.evrilix.collect.plus.questionnaire.holder.barcodeHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.barcode.BarcodeGraphic;
import com.evrilix.collect.plus.util.barcode.BarcodeTrackerFactory;
import com.evrilix.collect.plus.util.barcode.CameraSource;
import com.evrilix.collect.plus.util.barcode.CameraSourcePreview;
import com.evrilix.collect.plus.util.barcode.GraphicOverlay;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

import java.io.IOException;

/**
 * Full-screen scanner for one question. A tap or the capture button offers the first barcode on
 * the overlay, and accepting it saves that value as the answer. The activity then finishes with an
 * "isSaveSuccessful" extra.
 */
public final class BarcodeCaptureActivity extends Activity {

  public static final String BarcodeObject = "Barcode";
  private static final String TAG = "Barcode-reader";
  private static final int RC_HANDLE_GMS = 9001;
  @BindView(R.id.capture)
  FloatingActionButton capture;
  private static final int RC_HANDLE_CAMERA_PERM = 2;
  private CameraSource mCameraSource;
  private CameraSourcePreview mPreview;
  private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
  private GestureDetector gestureDetector;
  private ScaleGestureDetector scaleGestureDetector;
  private Activity activity;
  private String mResponseId;
  private String mSessionId;
  private String mQuestionId;
  private float rawX = 0, rawY = 0;
  public static String barcodeValue = "";
  private IAnswerDataOperation mAnswerDataOperation;
  private Realm mRealm;
  private String mGroupId;
  private String mGroupLabelId;
  private String mGroupLabelQuestionId;
  private boolean isParentList;
  private int mVersionNumber;
  private String mQuestionType;

  // Intent values are initialized and started from  -> BarcodeHolder  .
  private void setIntentValues() {
    // Without an intent every field keeps its default. Missing extras give null strings,
    // isParentList true and version 1.
    Intent intent = getIntent();
    if (intent != null) {
      mQuestionId = intent.getStringExtra("objectId");
      mResponseId = intent.getStringExtra("responseId");
      mSessionId = intent.getStringExtra("sessionId");
      mQuestionType = intent.getStringExtra("questionType");
      mGroupId = intent.getStringExtra("groupId");
      mGroupLabelId = intent.getStringExtra("groupLabelId");
      mGroupLabelQuestionId =
          intent.getStringExtra("groupLabelQuestionId");
      isParentList =
          intent.getBooleanExtra("isParent", true);
      mVersionNumber = intent.getIntExtra("versionNumber", 1);
    }
  }

  /** Initializes the UI and creates the detector pipeline. */
  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    setContentView(R.layout.activity_barcode_capture);

    ButterKnife.bind(this);

    mPreview = (CameraSourcePreview) findViewById(R.id.preview);
    mGraphicOverlay = (GraphicOverlay<BarcodeGraphic>) findViewById(R.id.graphicOverlay);
    activity = this;

    // This instance backs the answer operation below and is closed in onDestroy.
    mRealm = Realm.getDefaultInstance();
    mAnswerDataOperation = new AnswerDataOperation(mRealm);
    setIntentValues();

    // Must come after the overlay lookup, because the tracker factory is built with
    // mGraphicOverlay. Requests continuous autofocus and no torch.
    createCameraSource(true, false);

    gestureDetector = new GestureDetector(this, new CaptureGestureListener());
    scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());

    LogUtils.showCenteredToast(this, "Tap to capture. Pinch/Stretch to zoom");

    capture.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Replays the last single-tap position; before any tap both values are 0.
        onTap(rawX, rawY);
      }
    });
  }

  /** Touch event for the screen. */
  @Override public boolean onTouchEvent(MotionEvent e) {
    // Both detectors run before the results are combined, so || short-circuiting never keeps an
    // event from the gesture detector.
    boolean b = scaleGestureDetector.onTouchEvent(e);

    boolean c = gestureDetector.onTouchEvent(e);

    return b || c || super.onTouchEvent(e);
  }

  /**
   * Tap callback that offers to save the value of the first detected barcode as the answer.
   */
  private boolean onTap(float rawX, float rawY) {
    // Only the first graphic is offered when several barcodes are on screen.
    BarcodeGraphic graphic = mGraphicOverlay.getFirstGraphic();
    Barcode barcode = null;
    if (graphic != null) {
      barcode = graphic.getBarcode();
      if (barcode != null) {  // barcode AlertDialog
        String baecodeval = barcode.c;
        AlertDialog.Builder alertDialogBuilder =
            new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);

        // set title
        alertDialogBuilder.setTitle(
            getResources().getString(R.string.barcode_success));

        // set dialog message
        alertDialogBuilder.setMessage(
            getResources().getString(R.string.barcode)+ barcode.c);

        // Accepting saves the value as an "active" answer; the listener finishes the activity once
        // the save succeeds.
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.accept),
            (dialog, id) -> mAnswerDataOperation
                .updateOrCreateAnswerEntity(mResponseId, mQuestionId, mQuestionType, "active",
                    mGroupLabelQuestionId, mGroupId, mGroupLabelId, mSessionId, mVersionNumber,
                    isParentList, null, null, baecodeval, null, null, null, 0,
                    null, null, null, null, false, barcodeSaveStringListener()));

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.reject),
            (dialog, id) -> {
              dialog.cancel();
            });

        // show alert dialog
        alertDialogBuilder.show();

      } else {
        Log.d(TAG, "barcode data is null");
      }
    }
    // True only when a barcode was found and its dialog shown.
    return barcode != null;
  }

  private class CaptureGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override public boolean onSingleTapConfirmed(MotionEvent e) {
      // Stored so the capture button can reuse this position.
      rawX = e.getRawX();
      rawY = e.getRawY();
      return onTap(e.getRawX(), e.getRawY()) || super.onSingleTapConfirmed(e);
    }
  }

  private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Responds to scaling events for a gesture in progress. Reported by pointer motion.
     *
     * @param detector The detector reporting the event - use this to retrieve extended info about
     *                 event state.
     * @return Whether or not the detector should consider this event as handled. If an event was
     * not handled, the detector will continue to accumulate movement until an event is handled.
     */
    @Override public boolean onScale(ScaleGestureDetector detector) {
      // Returning false lets the factor keep accumulating, so zoom is applied once, in onScaleEnd.
      return false;
    }

    /**
     * Responds to the beginning of a scaling gesture. Reported by new pointers going down.
     *
     * @param detector The detector reporting the event - use this to retrieve extended info about
     *                 event state.
     * @return Whether or not the detector should continue recognizing this gesture.
     */
    @Override public boolean onScaleBegin(ScaleGestureDetector detector) {
      // True keeps the gesture going, so onScaleEnd is reached.
      return true;
    }

    /**
     * Responds to the end of a scale gesture by zooming the camera with the scale factor.
     *
     * @param detector The detector reporting the event - use this to retrieve extended info about
     *                 event state.
     */
    @Override public void onScaleEnd(ScaleGestureDetector detector) {
      mCameraSource.doZoom(detector.getScaleFactor());
    }
  }

  /**
   * Creates the camera source, using the screen size as the requested preview size.
   *
   * Suppressing InlineApi since there is a check that the minimum version is met before using
   * the constant.
   */
  @SuppressLint("InlinedApi")
  private void createCameraSource(boolean autoFocus, boolean useFlash) {
    Context context = getApplicationContext();

    // A barcode detector is created to track barcodes.  An associated multi-processor instance is set to receive the barcode detection results,
    // track the barcodes, and maintain graphics for each barcode on screen.  The factory is used by the multi-processor to create a separate
    // tracker instance for each barcode.
    BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).build();
    BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(mGraphicOverlay);
    barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());

    boolean hasLowStorage = false;
    if (!barcodeDetector.b()) {
      Log.w(TAG, "Detector dependencies are not yet available.");

      // Check for low storage.  If there is low storage, the native library will not be downloaded, so detection will not become operational.
      IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
      // The storage-low broadcast is sticky. Registering a null receiver returns its current
      // intent, which is non-null only while storage is low.
      hasLowStorage = registerReceiver(null, lowStorageFilter) != null;

      if (hasLowStorage) {
        Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
        Log.w(TAG, getString(R.string.low_storage_error));
      }
    }

    Display display = getWindowManager().getDefaultDisplay();
    Point point = new Point();
    display.getSize(point);
    // The requested preview size equals the display in pixels, e.g. 1080 x 1920 on a portrait
    // phone.
    int height = point.y;
    int width = point.x;
    CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
        .setFacing(0)
        .setRequestedPreviewSize(width, height)
        .setRequestedFps(15.0f);

    // make sure that auto focus is an available option
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      // A null focus mode is passed when autoFocus is false.
      builder = builder.setFocusMode(
          autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null);
    }

    // A null flash mode is passed when useFlash is false; onCreate passes false.
    mCameraSource = builder
        .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
        .build();
  }

  /**
   * Restarts the camera.
   */
  @Override protected void onResume() {
    super.onResume();

    // The preview starts on every resume, because onPause only stops it.
    startCameraSource();
  }

  /**
   * Stops the camera.
   */
  @Override protected void onPause() {
    super.onPause();
    if (mPreview != null) {
      mPreview.stop();
    }
  }

  /**
   * Releases the resources associated with the camera preview and closes the Realm instance.
   */
  @Override
  protected void onDestroy() {
    if (mPreview != null) {
      mPreview.stop();
      mPreview.release();
    }
    // Each Realm instance from getDefaultInstance must be closed; this one was opened in onCreate.
    mRealm.close();
    super.onDestroy();
  }

  /**
   * Starts or restarts the camera source, if it exists.
   */
  private void startCameraSource() throws SecurityException {
    // check that the device has play services available.
    int code = GoogleApiAvailability.getInstance().a(
        getApplicationContext());
    // Showing this dialog does not prevent the camera start below.
    if (code != ConnectionResult.SUCCESS) {
      Dialog dlg =
          GoogleApiAvailability.getInstance().a(this, code, RC_HANDLE_GMS);
      dlg.show();
    }

    // Null after an earlier start failure.
    if (mCameraSource != null) {
      try {
        mPreview.start(mCameraSource, mGraphicOverlay);
      } catch (IOException e) {
        Log.e(TAG, "Unable to start camera source.", e);
        // Released and cleared, so later resumes skip the start. createCameraSource runs only in
        // onCreate.
        mCameraSource.release();
        mCameraSource = null;
      }
    }
  }

  private IListener<Answer> barcodeSaveStringListener() {
    return new IListener<Answer>() {
      @Override public void onSuccess(final Answer answer) {
        LogUtils.d(TAG, "*** FunctionName: barcodeSaveStringListener(): Save successful");
        Intent intent = new Intent();
        intent.putExtra("isSaveSuccessful", true);
        // Success and back navigation both return RESULT_OK, so callers must read
        // "isSaveSuccessful" to tell them apart.
        setResult(Activity.RESULT_OK, intent);      finish();
      }

      @Override public void onFailure(final int errorCode) {

      }

      @Override public void onFailure(final String errorMessage) {
        LogUtils.d(TAG, "*** FunctionName: barcodeSaveStringListener(): Save Error: " + errorMessage);
        LogUtils.showCenteredToast(activity, getString(R.string.error));
        // Goes through onBackPressed, so the caller receives isSaveSuccessful false.
        onBackPressed();
      }
    };
  }

  @Override public void onBackPressed() {
    Intent intent = new Intent();
    intent.putExtra("isSaveSuccessful", false);
    // RESULT_OK here too; the outcome is carried only by the extra.
    setResult(Activity.RESULT_OK, intent);

    finish();
  }
}
