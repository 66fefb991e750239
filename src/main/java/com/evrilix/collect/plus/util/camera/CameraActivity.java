/*
 * Hosts a full-screen camera fragment and turns a captured picture into a saved image file that is
 * recorded as an answer, or, in the profile-update flow, into a bare file name handed back to the
 * caller. onCreate opens a Realm for AnswerDataOperation, copies the launch extras into fields and
 * attaches CameraFragment on first creation. The save methods write a file through ImageUtil,
 * check that it exists and is non-empty, then call updateOrCreateAnswerEntity, whose listener sets
 * the activity result and finishes. Two save paths use RxJava to do the heavy work on the io
 * scheduler and return to the main thread, and onDestroy disposes that work before closing Realm.
 */
package com.evrilix.collect.plus.util.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.GPS;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;

public class CameraActivity extends SuperActivity {

    public static final String TAG = "CameraActivity";

    /**
     * Answer identity fields read from the launch extras and passed unchanged to every
     * updateOrCreateAnswerEntity call.
     */
    private String mSessionId;
    private int mVersionNumber;
    private String mResponseId;
    private String mQuestionId;
    private String mQuestionType;
    private String mGroupId;
    private String mGroupLabelId;
    private String mGroupLabelQuestionId;
    private IAnswerDataOperation mAnswerDataOperation;
    /**
     * Opened in onCreate and closed in onDestroy; mAnswerDataOperation writes through it, so
     * answers can only be saved between those two calls.
     */
    private Realm realm;
    private boolean isParentList;
    /**
     * The value "profileUpdate" (compared ignoring case) skips reading every other extra, leaving
     * the answer fields null or zero.
     */
    private String intentStatus;
    /**
     * A null or empty value selects the ImageUtil.saveBitmap overloads that take no resolution
     * argument.
     */
    private String resolution;
    /**
     * Both default to 0 when the extras are absent, and they are stamped onto geo images as given.
     */
    private double latitude, longitude;
    private float accuracy;
    private String mDescriptionText;
    /**
     * Holds only the most recent background save, so onDestroy can stop its callbacks.
     */
    private Disposable mSaveDisposable;


    /**
     * The theme is applied before super.onCreate and setContentView so that the inflated views
     * pick it up.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        /*
        set fullscreen camera theme
         */
        setTheme(R.style.squarecamera__CameraFullScreenTheme);

        super.onCreate(savedInstanceState);

        /*
        hide the action bar from the camera screen
         */
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_camera);
        // Realm is opened before AnswerDataOperation is built, because the operation keeps this
        // instance for its writes.
        realm = Realm.getDefaultInstance();
        mAnswerDataOperation = new AnswerDataOperation(realm);
        checkIntentStatus();
        // On recreation the fragment manager restores CameraFragment itself, so adding it only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {

            /*
             * attach camera fragment to camera activity
             */
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, CameraFragment.newInstance(), CameraFragment.TAG)
                    .commit();
        }

    }

    private void checkIntentStatus() {
        if (getIntent() != null) {
            intentStatus = getIntent().getStringExtra("cameraStatus");
            if (!intentStatus.equalsIgnoreCase("profileUpdate")) {
                setIntentValues();
            }
        }
    }

    public String getIntentStatus() {
        return intentStatus;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Missing extras fall back to version 1, isParent true, and zero coordinates and accuracy.
     */
    private void setIntentValues() {
        Intent intent = getIntent();
        if (intent != null) {
            mQuestionId = intent.getStringExtra("objectId");
            mResponseId = intent.getStringExtra("responseId");
            mSessionId = intent.getStringExtra("sessionId");
            mQuestionType = intent.getStringExtra("questionType");
            mVersionNumber = intent.getIntExtra("versionNumber", 1);
            mGroupId = intent.getStringExtra("groupId");
            mGroupLabelId = intent.getStringExtra("groupLabelId");
            mGroupLabelQuestionId = intent.getStringExtra("groupLabelQuestionId");
            isParentList = intent.getBooleanExtra("isParent", true);
            resolution = intent.getStringExtra("resolution");
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            accuracy = intent.getFloatExtra("accuracy", 0);
            mDescriptionText = intent.getStringExtra("description");
            LogUtils.d(TAG, "*** FunctionName:  setIntentValues: description " + mDescriptionText);
        }
    }


    /**
     * The file name is chosen up front so the background write and the answer record share it.
     * Null or empty data does nothing: no result is set and the activity stays open.
     */
    void saveFullPhotoUri(byte[] data, int rotation) {
        String filename = AppUtils.getRandomUniqueId();
        final CameraActivity activity = this;
        if (data != null && data.length > 0) {
            mSaveDisposable = Single.<File>create(e -> {
                // Resolution is read inside the background task, just before rotating and saving
                // the bytes.
                String resolution = activity.resolution;
                ImageUtil.rotateAndSaveImageFile(activity, filename, data, rotation, resolution);

                File file = ImageUtil.loadMediaFileFromStorage(activity, filename);
                // A missing or zero-length file counts as failure; tryOnError does not push the
                // error to the global handler if the subscription was already disposed.
                if (file == null || !file.exists() || file.length() == 0) {
                    e.tryOnError(new Throwable("Could not save file"));
                    return;
                }
                // The subscriber runs on the main thread and records the answer with the image
                // content type, no location and a final false flag, while errors go to
                // onImageFileSaveFailed.
                e.onSuccess(file);


            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(uri -> activity.mAnswerDataOperation.updateOrCreateAnswerEntity(activity.mResponseId, activity.mQuestionId, activity.mQuestionType,
                    "active", activity.mGroupLabelQuestionId, activity.mGroupId, activity.mGroupLabelId, activity.mSessionId,
                    activity.mVersionNumber, activity.isParentList, filename, Authenticator.getImageContentType(), null, null, null, null, 0, null, null, null, null, false, activity.cameraImageSaveListener()),
                    (Throwable throwable) -> activity.onImageFileSaveFailed());
        }
    }


    /**
     * Runs entirely on the calling thread; a null bitmap does nothing, so no result is set.
     */
    void savePhotoUri(Bitmap bitmap) {
        String filename = AppUtils.getRandomUniqueId();

        if (bitmap != null) {
            if (resolution != null && !resolution.isEmpty()) {
                ImageUtil.saveBitmap(bitmap, this.resolution, filename);
            } else {
                ImageUtil.saveBitmap(bitmap, filename);
            }

            File file = ImageUtil.loadMediaFileFromStorage(this, filename);
            if (file == null || !file.exists() || file.length() == 0) {
                onImageFileSaveFailed();
                return;
            }
            mAnswerDataOperation.updateOrCreateAnswerEntity(mResponseId, mQuestionId, mQuestionType,
                    "active", mGroupLabelQuestionId, mGroupId, mGroupLabelId, mSessionId,
                    mVersionNumber, isParentList, filename, Authenticator.getImageContentType(), null, null, null, null, 0, null, null, null, null, false, cameraImageSaveListener());
        }
    }

    /**
     * The stamp text is built before going to the background: latitude, a space and its reference,
     * a comma and space, longitude, a space and its reference, three spaces, then the local time
     * string.
     */
    void saveFullSizePhotoWithLocation(byte[] data, int rotation, Bitmap bitmap) {
        String latlong = latitude + " " + GPS.latitudeRef(latitude) + ", " + longitude + " " + GPS.longitudeRef(longitude);
        String timeStamp = TimeUtils.currentLocalDateString();

        final CameraActivity activity = this;
        mSaveDisposable = Single.<Bitmap>create(e -> {
            // Decodes the full-size bytes with the rotation applied and draws the stamp; a null
            // result becomes an error, which routes to the preview-bitmap fallback below.
            Bitmap stampedBitmap = ImageUtil.drawTextToBitmapData(data, rotation, latlong + "   " + timeStamp);
            if (stampedBitmap == null) {
                e.tryOnError(new Throwable("Could not load full size image"));
                return;
            }
            e.onSuccess(stampedBitmap);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        stampedBitmap -> {
                            // The location is built in the callback from the fields and written
                            // both into the saved image and into the answer.
                            Location location = new Location("custom");
                            location.setLatitude(activity.latitude);
                            location.setLongitude(activity.longitude);
                            location.setAccuracy(activity.accuracy);

                            // Unlike saveFullPhotoUri, the name is generated only once the stamped
                            // bitmap exists.
                            String filename = AppUtils.getRandomUniqueId();
                            if (activity.resolution != null && !activity.resolution.isEmpty()) {
                                ImageUtil.saveBitmap(stampedBitmap, activity.resolution, filename, location);
                            } else {
                                ImageUtil.saveBitmap(stampedBitmap, filename, location);
                            }
                            // The stamped bitmap is recycled once written, so it must not be
                            // touched afterwards.
                            stampedBitmap.recycle();

                            File file = ImageUtil.loadMediaFileFromStorage(activity, filename);
                            if (file == null || !file.exists() || file.length() == 0) {
                                activity.onImageFileSaveFailed();
                                return;
                            }

                            // A location and a final true flag distinguish geo-stamped answers
                            // from the plain saves.
                            activity.mAnswerDataOperation.updateOrCreateAnswerEntity(activity.mResponseId, activity.mQuestionId, activity.mQuestionType,
                                    "active", activity.mGroupLabelQuestionId, activity.mGroupId, activity.mGroupLabelId, activity.mSessionId,
                                    activity.mVersionNumber, activity.isParentList, filename, Authenticator.getImageContentType(), null, null, null, null, 0, location, null, null, null, true, activity.cameraImageSaveListener());

                        },
                        throwable -> {
                            // The bitmap argument is used only here: when full-size stamping
                            // fails, the failure is logged and reported to Answers, then the
                            // smaller bitmap is stamped and saved synchronously.
                            LogUtils.e(TAG, "Error saving image in background", throwable);
                            Answers.getInstance().logCustom(new CustomEvent("ImageGeoFullResolutionEvent")
                                    .putCustomAttribute("error", "could not draw on full size image, fallback to default image"));

                            savePhotoUriWithLocation(bitmap);
                        }
                );
    }

    /**
     * Works on the calling thread. If drawTextToBitmap returns null, nothing is saved and the
     * activity stays open with no result.
     */
    void savePhotoUriWithLocation(Bitmap bitmap) {
        String latlong = latitude + " " + GPS.latitudeRef(latitude) + ", " + longitude + " " + GPS.longitudeRef(longitude);
        String timeStamp = TimeUtils.currentLocalDateString();
        bitmap = ImageUtil.drawTextToBitmap(bitmap, latlong + "   " + timeStamp);

        Location location = new Location("custom");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);


        String filename = AppUtils.getRandomUniqueId();

        if (bitmap != null) {
            if (resolution != null && !resolution.isEmpty()) {
                ImageUtil.saveBitmap(bitmap, this.resolution, filename, location);
            } else {
                ImageUtil.saveBitmap(bitmap, filename, location);
            }

            File file = ImageUtil.loadMediaFileFromStorage(this, filename);
            if (file == null || !file.exists() || file.length() == 0) {
                onImageFileSaveFailed();
                return;
            }
            mAnswerDataOperation.updateOrCreateAnswerEntity(mResponseId, mQuestionId, mQuestionType,
                    "active", mGroupLabelQuestionId, mGroupId, mGroupLabelId, mSessionId,
                    mVersionNumber, isParentList, filename, Authenticator.getImageContentType(), null, null, null, null, 0, location, null, null, null, true, cameraImageSaveListener());
        }

    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    /**
     * Finishing on stop ends the capture whenever the screen is left; the caller then receives
     * whatever result was set, or RESULT_CANCELED if none was.
     */
    @Override protected void onStop() {
        super.onStop();
        finish();
    }

    /**
     * Disposing first keeps pending main-thread callbacks, which write through
     * mAnswerDataOperation, from running after Realm is closed.
     */
    @Override protected void onDestroy() {
        if (mSaveDisposable != null) {
            mSaveDisposable.dispose();
        }
        realm.close();
        super.onDestroy();
    }

    /**
     * The View parameter matches the signature a layout onClick attribute needs; the method pops
     * the top back-stack entry.
     */
    public void onCancel(View view) {
        getSupportFragmentManager().popBackStack();
    }

    //Listener for the AnswerDataOperation Create/Update operation
    private IListener<Answer> cameraImageSaveListener() {
        // Success and failure both return RESULT_OK, so the caller must read isSaveSuccessful to
        // tell them apart.
        return new IListener<Answer>() {
            @Override public void onSuccess(Answer object) {
                LogUtils.d(TAG, "*** FunctionName: cameraSaveImageListener(): Save successful");

                //Sending result back
                Intent returnIntent = new Intent();
                returnIntent.putExtra("isSaveSuccessful", true);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }

            @Override public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: cameraSaveImageListener(): Save ERROR : " + errorMessage);

                //Sending result back
                Intent returnIntent = new Intent();
                returnIntent.putExtra("isSaveSuccessful", false);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }

            @Override public void onFailure(int errorCode) {

            }
        };
    }

    /**
     * The profile-update path skips the existence check and the answer record and returns only the
     * name; for example, a user id of u1 at 12345 ms gives "u1_12345.jpeg", saved at the fixed
     * "high" size.
     */
    public void sendPhotoUri(Bitmap bitmap) {

        String filename = AppUtils.getCurrentUserId(this) + "_" + String.valueOf(System.currentTimeMillis()) + ".jpeg";
        String imageSize = "high";
        ImageUtil.saveBitmap(bitmap, imageSize, filename);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("filename", filename);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();


    }

    /**
     * Produces the same result shape as the listener's string failure, so callers handle both
     * alike.
     */
    private void onImageFileSaveFailed() {
        LogUtils.e(TAG, "*** FunctionName: cameraSaveImageListener() Save ERROR : Image file not saved");

        Intent returnIntent = new Intent();
        returnIntent.putExtra("isSaveSuccessful", false);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Never returns null: an absent extra, or the profile-update flow, yields an empty string.
     */
    public String getDescriptionText() {
        return mDescriptionText == null ? "" : mDescriptionText;
    }
}
