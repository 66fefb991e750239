/*
 * Displays and records the video answer for one question row. bindVideoQuestionView stores the
 * question and hands it to VideoHolderPresenter, which calls back with either the stored answer
 * file or an unanswered state. An existing file gets a thumbnail, a duration and size line, and
 * tap targets that open the player; otherwise the preview is hidden. Tapping record checks
 * editability and then camera permission, and then goes through the presenter's chooseMediaSource
 * back to onRecordVideoClick, which turns the question's settings into recording parameters. Every
 * handler reads mQuestion, so the row must be bound before any button is tapped.
 */
package com.evrilix.collect.plus.questionnaire.holder.videoHolder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.IOException;

/**
 * VideoHolder is used to hold things related to videos in question answer
 *
 */

public class VideoHolder extends QuestionHolder implements IVideoHolderView {
    private static final String TAG = VideoHolder.class.getSimpleName();
    private Context mContext;

    /**
     * Created in the constructor with this holder as its view; bind, record and editability checks
     * all go through it.
     */
    IVideoHolderPresenter mVideoHolderPresenter;


    @BindView(R.id.video_record_button)
    Button videoRecordButton;
    @BindView(R.id.view_video_button)
    Button videoViewButton;

    @BindView(R.id.video_input_question_answer_frame_layout)
    FrameLayout videoAnswerFrameLayout;
    @BindView(R.id.video_input_question_answer)
    ImageView videoAnswerImageView;
    @BindView(R.id.video_button_separator)
    View videoButtonSeparator;
    @BindView(R.id.video_details_separator)
    View videoDetailsSeparator;
    @BindView(R.id.textview_video_question_duration)
    TextView videoDurationTextView;
    @BindView(R.id.textview_video_question_size)
    TextView videoSizeTextView;

    private QuestionAnswerAdapter mQuestionAnswerAdapter;
    protected Question mQuestion;
    protected int mPosition;
    /**
     * Built on the first thumbnail request together with videoRequestHandler, and then reused for
     * later binds of this holder.
     */
    private Picasso picassoInstance;
    private ActivityUtils mActivityUtils;

    // Loads a thumbnail for "video:" uris from the video file itself
    private class VideoRequestHandler extends RequestHandler {
        /**
         * Scheme prefix that setThumbnail writes into each load string, so the requests it builds
         * are the ones canHandleRequest accepts.
         */
        String SCHEME_VIDEO = "video";

        @Override
        public boolean canHandleRequest(Request request) {

            String scheme = request.uri.getScheme();
            // Calling equals on the constant keeps a URI with no scheme (null) from throwing; such
            // a URI is just not handled here.
            return (SCHEME_VIDEO.equals(scheme));
        }

        @Override
        public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
            // The thumbnail is decoded from the local file path taken from the URI, so no network
            // policy applies, and the result is reported as loaded from disk.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(request.uri.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            return new RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK);
        }
    }

    private VideoRequestHandler videoRequestHandler;


    public VideoHolder(Context context, View itemView, IAnswerDataOperation answerDataOperation, String responseId, boolean isClickable, QuestionAnswerAdapter questionAnswerAdapter) {
        super(context, itemView, responseId, questionAnswerAdapter, answerDataOperation, isClickable);
        mContext = context;
        this.mQuestionAnswerAdapter = questionAnswerAdapter;
        mVideoHolderPresenter = new VideoHolderPresenter(this);
        mActivityUtils = new ActivityUtils(mContext);
    }

    /**
     * Flag, question and position are stored before the presenter binds, so later taps (record,
     * clear, permission flow) act on this row's current question.
     */
    public void bindVideoQuestionView(Question question, int position, boolean isFlaggedByUser) {
        setFlagged(isFlaggedByUser);
        this.mQuestion = question;
        this.mPosition = position;
        mVideoHolderPresenter.bindQuestionDefaultView(question);
    }

    @Override
    public Question getCurrentQuestion() {
        return mQuestion;
    }

    @Override
    public void applyChangesIfAnswered(File answerFile) {

        // The stored answer can point to a file that is not on disk; in that case the preview is
        // hidden, but the question number is still styled as answered below.
        if (answerFile.exists()) {
            setVideoViewIfAnswered(answerFile);
        } else {
            hideVideoView();
        }
        changeBackgroundOfQuestionNumberIfAnswered();
    }

    /**
     * Below method is used to set video view holder in case of existing video file.
     *
     * @param answerFile stored video file
     */
    private void setVideoViewIfAnswered(final File answerFile) {
        // Listeners are set again on every bind with the current file, so a recycled row never
        // plays a previous row's video.
        videoButtonSeparator.setVisibility(View.VISIBLE);

        setVideoDetailsIfAvailable(answerFile);

        setThumbnail(answerFile.getAbsolutePath());

        videoAnswerFrameLayout.setOnClickListener((View.OnClickListener) view -> loadVideoFileIntent(answerFile));
        videoViewButton.setOnClickListener((View.OnClickListener) view -> loadVideoFileIntent(answerFile));
        // The label switches to "change", and hideVideoView switches it back for unanswered rows.
        videoRecordButton.setText(R.string.change_video);
    }

    /**
     * Below method is used to set thumbnail of video file
     *
     * @param absolutePath video file path
     */
    private void setThumbnail(String absolutePath) {
        // The handler and Picasso instance are built on the first call so the "video:" scheme is
        // registered before the load below; later calls reuse them.
        if (picassoInstance == null) {
            videoRequestHandler = new VideoRequestHandler();
            picassoInstance = new Picasso.Builder(this.mContext.getApplicationContext()).addRequestHandler(videoRequestHandler).build();
        }
        // Picasso's into() returns at once and decodes later through the request handler, so only
        // errors raised while starting the load reach this catch.
        try {
            videoAnswerFrameLayout.setVisibility(View.VISIBLE);
            videoAnswerImageView.setVisibility(View.VISIBLE);
            // For example, the path /files/a.mp4 becomes "video:/files/a.mp4", and the handler
            // reads the path back from the URI.
            picassoInstance.load(videoRequestHandler.SCHEME_VIDEO + ":" + absolutePath).into(videoAnswerImageView);
        } catch (Exception e) {
            videoAnswerFrameLayout.setVisibility(View.GONE);
            videoAnswerImageView.setVisibility(View.GONE);
        }
        // The view button becomes visible even when the thumbnail load fails, because the file
        // itself exists.
        videoViewButton.setVisibility(View.VISIBLE);
    }

    /**
     * load the video activity if the file exists.
     *
     * @param answerFile stored video file
     */
    private void loadVideoFileIntent(File answerFile) {
        LogUtils.d(TAG, "*** FunctionName: loadVideoFileIntent: fileSize : " + answerFile.length());
        mActivityUtils.navigateToVideoPlayerActivity(answerFile.getAbsolutePath());
    }

    /**
     * Below method is used to set video name and length if available.
     *
     * @param answerFile stored video file
     */
    private void setVideoDetailsIfAvailable(File answerFile) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            long durationInMilliseconds;
            // The inner finally releases the retriever even when reading the duration fails.
            try {
                retriever.setDataSource(mContext, Uri.fromFile(answerFile));
                // extractMetadata can return null for an unreadable file; parseLong then throws,
                // and the outer catch hides the details.
                durationInMilliseconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                retriever.release();
            }

            // Details are shown only after a duration has been read, and the analytics event is
            // logged each time an existing file is bound.
            showVideoDetailsView(true);
            Answers.getInstance().logCustom(new CustomEvent("Video Captured Event")
                    .putCustomAttribute("videoDuration", durationInMilliseconds)
                    .putCustomAttribute("videoFileSize", answerFile.length()));

            // Integer division truncates: 59,900 ms becomes 59 for the duration text.
            videoDurationTextView.setText(mContext.getString(R.string.video_duration, durationInMilliseconds / 1000));
            // Bytes become a float count of 1,048,576-byte units: 5,242,880 bytes gives 5.0.
            videoSizeTextView.setText(mContext.getString(R.string.video_size, (answerFile.length() / 1048576f)));

        } catch (Exception e) {
            LogUtils.e(TAG, "*** FunctionName: setVideoDetailsIfAvailable: video details find error", e);
            showVideoDetailsView(false);
        }
    }

    /**
     * Duration, size and their separator are always shown or hidden together.
     */
    private void showVideoDetailsView(boolean show) {
        if (show) {
            videoDurationTextView.setVisibility(View.VISIBLE);
            videoSizeTextView.setVisibility(View.VISIBLE);
            videoDetailsSeparator.setVisibility(View.VISIBLE);
        } else {
            videoDurationTextView.setVisibility(View.GONE);
            videoSizeTextView.setVisibility(View.GONE);
            videoDetailsSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyChangesIfAnswerTextIsEmpty(boolean showUnansweredWarning) {
        // The warning flag comes from the presenter, which decides whether this unanswered
        // question should be highlighted.
        changeBackgroundOfQuestionNumberIfNotAnswered(showUnansweredWarning);
        hideVideoView();
    }

    @Override
    public void hideVideoView() {
        videoButtonSeparator.setVisibility(View.GONE);
        videoDetailsSeparator.setVisibility(View.GONE);
        videoViewButton.setVisibility(View.GONE);
        videoAnswerFrameLayout.setVisibility(View.GONE);
        videoRecordButton.setText(R.string.record_video);
        // This also hides the details separator, and it resets the record label so a recycled row
        // shows the record text again.
        showVideoDetailsView(false);
    }


    @Override
    public void hideCameraButton() {
        videoRecordButton.setVisibility(View.GONE);
    }

    @Override
    public void showCameraButton() {
        videoRecordButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGalleryButton() {
    }

    @Override
    public void showGalleryButton() {
    }

    @OnClick(R.id.video_record_button)
    public void onRecordVideoButtonClick() {
        // A non-editable question stops here with a snackbar, before the adapter's media status or
        // any permission prompt is touched.
        if (!mVideoHolderPresenter.checkEditable(mQuestion)) {
            getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
            return;
        }
        // The adapter gets the media status before the permission check, so it is already set if
        // the flow is resumed from the activity.
        mQuestionAnswerAdapter.setmMediaStatus("videoClick");
        showMediaActivity("videoClick");
    }


    @Override
    public void onGalleryClick() {
    }

    private void showMediaActivity(String mediaStatus) {
        // The adapter records the question first, even on the permission path that returns early.
        mQuestionAnswerAdapter.setCurrentQuestion(mQuestion);
        // Only the "videoClick" status needs the camera check, and mContext must be an Activity
        // for the casts below.
        if (mediaStatus.equals("videoClick") && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When the platform reports that no rationale is needed, an OK/Cancel dialog comes
            // before the request; otherwise the request is sent at once. Both paths return without
            // starting a recording, and 201 is the request code the activity's permission callback
            // receives.
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CAMERA)) {
                showMessageOKCancel(mContext.getString(R.string.rationale_camera_permission),
                        (dialog, which) -> ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 201));
                return;
            }
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 201);
            return;
        }
        // With permission granted, the presenter picks the action; for "videoClick" it calls back
        // into onRecordVideoClick.
        mVideoHolderPresenter.chooseMediaSource(mediaStatus);
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // OK runs the given listener; Cancel has no listener and just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        builder.setPositiveButton(R.string.text_ok, okListener);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setMessage(message);
        builder.create();
        builder.show();
    }

    @Override
    public void onRecordVideoClick() {
        LogUtils.d(TAG, "*** FunctionName:  navigateToVideoActivity: description: " + mQuestion.getDescription());

        // Defaults that apply when the question has no settings or leaves a field unset; 60 is
        // passed unchanged as the maximum length.
        int maxVideoLength = 60;
        // quality level and bitrate handed to the recording screen
        int videoQuality = 4;
        int videoBitrate = 1024000;
        boolean audioDisabled = false;

        // The recording screen is opened only from QuestionAnswerActivity, which also stores which
        // question the returned video belongs to; in any other context nothing happens.
        if (mContext instanceof QuestionAnswerActivity) {
            File filesDir = mContext.getFilesDir();
            ((QuestionAnswerActivity) mContext).setVideoQuestionId(mQuestion.getObjectId());

            if (mQuestion.getSettings() != null) {
                audioDisabled = mQuestion.getSettings().isAudioDisabled();
                // A maximum length of 0 means unset, so the default of 60 is kept.
                if (mQuestion.getSettings().getMaxVideoLength() != 0) {
                    maxVideoLength = mQuestion.getSettings().getMaxVideoLength();
                }

                if ((mQuestion.getSettings().getResolution() != null) && !(mQuestion.getSettings().getResolution().isEmpty())) {
                    // Matching ignores case, so "HIGH" selects quality 6 and bitrate 5,120,000. A
                    // value that matches no case keeps the low defaults.
                    switch (mQuestion.getSettings().getResolution().toLowerCase()) {
                        case "low": {
                            videoQuality = 4;
                            videoBitrate = 1024000;
                            break;
                        }

                        case "medium": {
                            videoQuality = 5;
                            // 2.5 × 1,024,000 gives exactly 2,560,000, so the cast drops nothing.
                            videoBitrate = (int) (2.5 * 1024000);
                            break;
                        }

                        case "high": {
                            videoQuality = 6;
                            videoBitrate = 5120000;
                            break;
                        }
                    }
                }

            }
            mActivityUtils.navigateToVideoRecordingActivity(filesDir, audioDisabled, maxVideoLength, videoQuality, videoBitrate);
        }


    }

}
