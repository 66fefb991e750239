/*
 * Full-screen activity that shows one answer's image and acts as the view driven by
 * FullScreenImagePresenter. onCreate inflates the layout, binds views with ButterKnife and opens a
 * Realm instance. It then builds the presenter on that instance, sets the orientation and reads
 * the answer ids from the launching intent, which starts the load. The presenter calls back into
 * the show, hide and load methods here, which use Picasso to draw either a local file or a URL.
 * The Realm opened in onCreate is closed in onDestroy.
 */
package com.evrilix.collect.plus.util.fullScreenImage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import java.io.File;

/**
 * Full Screen Image Preview Activity class
 */
public class FullScreenImageViewActivity extends Activity implements IFullScreenImageView{

    @BindView(R.id.full_screen_image_view)
    ImageView fullScreenImageView;
    @BindView(R.id.close_image_view)
    ImageView closeImageView;
    @BindView(R.id.image_preview_unavailable_textView)
    TextView imagePreviewUnavailable;

    IFullScreenImagePresenter mFullScreenImagePresenter;

    private String responseId;
    private String questionId;
    private String groupId;
    private String groupLabelId;
    private Realm realm;

    /**
     * Activity Lifecycle methods
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_view);
        // Views must be bound before initialisation, because getIntentValues leads straight to
        // presenter callbacks that touch these fields.
        ButterKnife.bind(this);
        // The presenter's data operation reads through this instance, which stays open until
        // onDestroy.
        realm = Realm.getDefaultInstance();
        initializeFullScreenImageActivity();
    }

    /**
     *  FullScreenPreview activity initialisation with Presenter class and other needed params
     */
    private void initializeFullScreenImageActivity() {
        // The presenter must exist before getIntentValues runs, since that method calls it.
        mFullScreenImagePresenter = new FullScreenImagePresenter(this, realm);
        setOrientation();
        getIntentValues();
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setOrientation(){
        // Any stored value other than "Landscape", ignoring case, gives portrait; either way the
        // sensor can flip between the two directions of that orientation.
        if (PreferenceUtils.getSharedPreferences(this, "orientation").equalsIgnoreCase("Landscape"))
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     *  Other methods
     */

    @Override
    public void getIntentValues() {
        Intent intent = getIntent();
        // Without an intent every id stays null, and the load is still requested with those nulls.
        if (intent != null) {
            responseId = intent.getStringExtra("responseId");
            questionId = intent.getStringExtra("questionId");
            groupId = intent.getStringExtra("groupId");
            groupLabelId = intent.getStringExtra("groupLabelId");
        }
        mFullScreenImagePresenter.loadImageView(responseId, questionId, groupId, groupLabelId);
    }

    @Override
    public void loadImageInView(File mFile) {
        fullScreenImageView.setVisibility(View.VISIBLE);
        // fit scales the image to the view's laid-out size, and centerInside keeps the whole image
        // visible without cropping.
        Picasso.with(this).load(mFile).fit().centerInside().into(fullScreenImageView);
    }

    @Override
    public void hideImagePreviewUnavailable() {
        imagePreviewUnavailable.setVisibility(View.GONE);
    }

    @Override
    public void hideImageView() {
        fullScreenImageView.setVisibility(View.GONE);
    }

    @Override
    public void showImagePreviewUnavailable() {
        imagePreviewUnavailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadUri(String uri) {
        fullScreenImageView.setVisibility(View.VISIBLE);
        // A failed download shows the error drawable instead of a blank view; this path leaves the
        // unavailable notice's visibility unchanged.
        Picasso.with(this).load(uri).error(R.drawable.ic_error_black).fit().centerInside().into(fullScreenImageView);
    }

    /**
     * Close button of activity
     */

    @OnClick(R.id.close_image_view)
    public void onCloseButtonClicked() {
        // finishAfterTransition exists only from Lollipop on and lets an activity transition
        // reverse before closing; older versions simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }else {
            finish();
        }
    }

}
