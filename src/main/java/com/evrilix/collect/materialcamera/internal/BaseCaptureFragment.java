package com.evrilix.collect.materialcamera.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evrilix.collect.materialcamera.R;

/**
 * Base of the fragments that show a captured file: reads the output uri from the arguments,
 * finds the retry and confirm buttons and talks to the hosting activity.
 */
public abstract class BaseCaptureFragment extends Fragment implements View.OnClickListener {

    protected BaseCaptureInterface captureActions;
    protected String outputUri;
    protected Button retryButton;
    protected Button confirmButton;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        captureActions = (BaseCaptureInterface) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        outputUri = getArguments().getString("output_uri");
        retryButton = view.findViewById(R.id.retry);
        confirmButton = view.findViewById(R.id.confirm);
        retryButton.setVisibility(getArguments().getBoolean("allow_retry", true) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        captureActions = null;
    }

    protected void showError(String title, String message) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
