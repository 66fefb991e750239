package com.evrilix.collect.plus.util.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.LogUtils;

/**
 * The capture part of {@link CameraActivity}: the back camera's preview with a shutter button and,
 * after a shot, the photo for review. "Retake" (the activity's onCancel) or Back returns to the
 * preview; "Use photo" hands the photo to the activity's save method for its status: a profile
 * photo is sent back, an "imageGeotag" photo gets the location and time drawn on it, and a "high"
 * resolution keeps the camera's full-size picture.
 */
public class CameraFragment extends Fragment implements SurfaceHolder.Callback, Camera.PictureCallback,
        FragmentManager.OnBackStackChangedListener {

    public static final String TAG = "CameraFragment";

    private Camera camera;
    private int cameraId;
    private SurfaceHolder surfaceHolder;
    private View captureButton;
    private View reviewLayout;
    private SquareImageView photoImageView;
    private byte[] photoData;
    private int photoRotation;
    private Bitmap photo;

    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        ((SurfaceView) view.findViewById(R.id.camera_preview_view)).getHolder().addCallback(this);
        ((TextView) view.findViewById(R.id.camera_description_textView))
                .setText(((CameraActivity) getActivity()).getDescriptionText());
        captureButton = view.findViewById(R.id.capture_image_button);
        captureButton.setOnClickListener(v -> takePicture());
        reviewLayout = view.findViewById(R.id.photo_review_layout);
        photoImageView = view.findViewById(R.id.photo_imageView);
        view.findViewById(R.id.use_photo_button).setOnClickListener(v -> usePhoto());
        getFragmentManager().addOnBackStackChangedListener(this);
        return view;
    }

    @Override public void onDestroyView() {
        getFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();
        try {
            cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(rotation());
            startPreview();
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "Camera could not be opened", e);
            camera = null;
            Toast.makeText(getActivity(), R.string.camera_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onPause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    /** Degrees the camera's picture turns to stand upright on the screen as it is held now. */
    private int rotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int screen;
        switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: screen = 90; break;
            case Surface.ROTATION_180: screen = 180; break;
            case Surface.ROTATION_270: screen = 270; break;
            default: screen = 0;
        }
        return (info.orientation - screen + 360) % 360;
    }

    private void startPreview() {
        if (camera == null || surfaceHolder == null || photo != null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            LogUtils.e(TAG, "Camera preview could not start", e);
        }
    }

    @Override public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void takePicture() {
        if (camera != null) {
            captureButton.setEnabled(false);
            camera.takePicture(null, null, this);
        }
    }

    /** The camera's JPEG: shown for review, or a toast and the preview again when it holds no picture. */
    @Override public void onPictureTaken(byte[] data, Camera taken) {
        captureButton.setEnabled(true);
        Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (!isAdded()) {
            return;
        }
        if (bitmap == null) {
            Toast.makeText(getActivity(), R.string.camera_picture_failed, Toast.LENGTH_SHORT).show();
            startPreview();
            return;
        }
        photoRotation = rotation();
        Matrix matrix = new Matrix();
        matrix.postRotate(photoRotation);
        photo = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        photoData = data;
        photoImageView.setImageBitmap(photo);
        reviewLayout.setVisibility(View.VISIBLE);
        captureButton.setVisibility(View.GONE);
        // Retake (CameraActivity.onCancel) and Back pop this entry, which returns to the preview.
        getFragmentManager().beginTransaction().addToBackStack(TAG).commit();
    }

    @Override public void onBackStackChanged() {
        if (photo != null && getFragmentManager().getBackStackEntryCount() == 0) {
            photo = null;
            photoData = null;
            reviewLayout.setVisibility(View.GONE);
            captureButton.setVisibility(View.VISIBLE);
            startPreview();
        }
    }

    private void usePhoto() {
        CameraActivity activity = (CameraActivity) getActivity();
        boolean fullSize = AppConstantUtils.HIGH.equalsIgnoreCase(activity.getResolution());
        if ("profileUpdate".equalsIgnoreCase(activity.getIntentStatus())) {
            activity.sendPhotoUri(photo);
        } else if ("imageGeotag".equalsIgnoreCase(activity.getIntentStatus())) {
            if (fullSize) {
                activity.saveFullSizePhotoWithLocation(photoData, photoRotation, photo);
            } else {
                activity.savePhotoUriWithLocation(photo);
            }
        } else if (fullSize) {
            activity.saveFullPhotoUri(photoData, photoRotation);
        } else {
            activity.savePhotoUri(photo);
        }
    }
}
