package com.evrilix.collect.materialcamera.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.evrilix.collect.materialcamera.R;
import com.evrilix.collect.materialcamera.util.BitmapDecoder;

public class StillshotFragment extends BaseCaptureFragment {

    public static StillshotFragment newInstance(String outputUri, boolean allowRetry, int primaryColor) {
        StillshotFragment fragment = new StillshotFragment();
        fragment.setRetainInstance(true);
        Bundle args = new Bundle();
        args.putString("output_uri", outputUri);
        args.putBoolean("allow_retry", allowRetry);
        args.putInt("primary_color", primaryColor);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so the decoded bitmap outlives this instance and is reused by later views until
     * onDestroyView recycles it and clears it.
     */
    private static Bitmap previewBitmap;
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mcam_fragment_stillshot, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.stillshot_imageview);
        retryButton.setText(captureActions.getRetryLabel());
        confirmButton.setText(captureActions.getConfirmLabel());
        confirmButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        // Decode only once the view is measured, so the bitmap can be scaled to its size
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                loadPreview();
                // The listener is removed after its first pass, so the decode runs once per view.
                // Returning true lets this frame draw.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycling an already recycled bitmap is skipped. Clearing the field afterwards makes the
        // next loadPreview decode again.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            try {
                previewBitmap.recycle();
                previewBitmap = null;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private void loadPreview() {
        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight();
        // A bitmap that is still cached is reused as is, even if it was decoded for a different
        // view size.
        if (previewBitmap == null) {
            previewBitmap = BitmapDecoder.decode(Uri.parse(outputUri).getPath(), width, height);
        }
        // A null result from the decoder shows an error instead of a blank image.
        if (previewBitmap == null) {
            showError(getString(R.string.mcam_image_preview_error_title),
                    getString(R.string.mcam_image_preview_error_message));
        } else {
            imageView.setImageBitmap(previewBitmap);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retry) {
            captureActions.retry(outputUri);
        } else if (v.getId() == R.id.confirm) {
            captureActions.confirm(outputUri);
        }
    }
}
