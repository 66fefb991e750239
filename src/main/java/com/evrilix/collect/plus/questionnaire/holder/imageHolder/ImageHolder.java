/*
 * Renders one image-type question row and handles picking its answer from the camera or the
 * gallery. Binding hands the question to ImageHolderPresenter, which decides which picker buttons
 * to show and whether to display a saved image from a URL or a local file, calling back into this
 * view. A picker click first checks editability and records the source on the shared
 * QuestionAnswerAdapter. It then ensures the matching runtime permission and asks the presenter to
 * choose the source, which calls onCameraClick or onGalleryClick here to start the capture or file
 * picker. The holder's Context must be an Activity because the permission requests cast it.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageHolder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;
import com.evrilix.collect.plus.util.LogUtils;

import java.io.File;

public class ImageHolder extends QuestionHolder implements IImageHolderView {

    private static final String TAG = ImageHolder.class.getSimpleName();

    /**
     * Set on each bind and read by the click handlers, by onCameraClick and by the presenter
     * through getCurrentQuestion, so they all act on whichever question was bound last.
     */
    protected Question mQuestion;
    protected int mPosition;

    @BindView(R.id.imageview_input_question_answer)
    ImageView answerImageView;
    @BindView(R.id.image_button_seperator)
    View imageButtonSeparator;

    @BindView(R.id.camera_picker_button)
    Button cameraPickerButton;

    @BindView(R.id.gallery_picker_button)
    Button galleryPickerButton;

    @BindView(R.id.camera_gallery_partition)
    View cameraGalleryPartition;

    /**
     * Created once per holder with this view; it reads the bound question through
     * getCurrentQuestion and answers back through the IImageHolderView methods.
     */
    private IImageHolderPresenter mImageHolderPresenter;
    private QuestionAnswerAdapter mQuestionAnswerAdapter;
    private Context mContext;
    private ActivityUtils mActivityUtils;


    /**
     * The adapter goes to the superclass and is also kept here, because picker clicks record the
     * media status and the current question on it.
     */
    public ImageHolder(Context context, final View itemView, IAnswerDataOperation answerDataOperation,
                       String responseId, boolean isParentList, QuestionAnswerAdapter questionAnswerAdapter) {
        super(context, itemView, responseId, questionAnswerAdapter, answerDataOperation, isParentList);
        mContext = context;
        mQuestionAnswerAdapter = questionAnswerAdapter;

        mImageHolderPresenter = new ImageHolderPresenter(this);
        mActivityUtils = new ActivityUtils(mContext);

    }

    /**
     * Must run before any click handler, since they and the presenter read mQuestion; the
     * presenter sets button and image visibility, and the gallery listener is replaced on every
     * bind.
     */
    public void bindImageQuestionView(Question question, int position, boolean isFlagged) {
        setFlagged(isFlagged);
        mQuestion = question;
        mPosition = position;

        mImageHolderPresenter.bindQuestionDefaultView(question);
        setGalleryClickListener();
    }

    private void setGalleryClickListener() {

        // Rebuilt on each bind with 500 passed to DebouncedOnClickListener; the camera button gets
        // its listener from ImageHolder_ViewBinding instead.
        galleryPickerButton.setOnClickListener(new DebouncedOnClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {
                onGalleryButtonClicked();
            }
        });

    }

    @Override
    public Question getCurrentQuestion() {
        return mQuestion;
    }

    /**
     * Used for an answer saved as a local file: a missing file hides the image instead of loading
     * it, and the question number background is updated in both branches.
     */
    @Override
    public void applyChangesIfAnswered(File imageFile) {

        if (imageFile.exists()) {
            setImageViewIfAnswered(imageFile);
        } else {
            hideImageView();
        }

        changeBackgroundOfQuestionNumberIfAnswered();
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either one hides the image.
     */
    @Override
    public void applyChangesIfAnswered(String mediaUrl) {

        if (!TextUtils.isEmpty(mediaUrl)) {
            setImageViewIfAnswered(mediaUrl);
        } else {
            hideImageView();
        }

        changeBackgroundOfQuestionNumberIfAnswered();
    }

    /**
     * Separator and image are made visible before Picasso loads; fit() sizes the image to the
     * view's bounds and centerInside keeps the whole picture visible; a failed load shows
     * R.drawable.ic_error_black.
     */
    private void setImageViewIfAnswered(String mediaUrl) {

        imageButtonSeparator.setVisibility(View.VISIBLE);
        answerImageView.setVisibility(View.VISIBLE);

        Picasso.with(mContext)
                .load(mediaUrl)
                .error(R.drawable.ic_error_black)
                .fit()
                .centerInside()
                .into(answerImageView);
    }

    /**
     * Same display steps as the URL overload, but with no error drawable set.
     */
    private void setImageViewIfAnswered(File imageFile) {

        imageButtonSeparator.setVisibility(View.VISIBLE);
        answerImageView.setVisibility(View.VISIBLE);

        Picasso.with(mContext)
                .load(imageFile)
                .fit()
                .centerInside()
                .into(answerImageView);


    }

    /**
     * Reached when the presenter found neither a URL nor a local file; the flag comes from
     * showUnansweredWarning.
     */
    @Override
    public void applyChangesIfAnswerTextIsEmpty(boolean isAnswerEmpty) {
        changeBackgroundOfQuestionNumberIfNotAnswered(isAnswerEmpty);
        hideImageView();
    }

    @Override
    public void hideImageView() {
        imageButtonSeparator.setVisibility(View.GONE);
        answerImageView.setVisibility(View.GONE);

    }

    /**
     * The gallery and camera toggles share cameraGalleryPartition, so the last call wins: with
     * gallery allowed and no camera, showGalleryButton then hideCameraButton leaves the partition
     * hidden, and with gallery disallowed and a camera present it stays hidden as well.
     */
    @Override
    public void hideGalleryButton() {
        galleryPickerButton.setVisibility(View.GONE);
        cameraGalleryPartition.setVisibility(View.GONE);
    }


    @Override
    public void showGalleryButton() {
        galleryPickerButton.setVisibility(View.VISIBLE);
        cameraGalleryPartition.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCameraButton() {
        cameraPickerButton.setVisibility(View.GONE);
        cameraGalleryPartition.setVisibility(View.GONE);
    }

    @Override
    public void showCameraButton() {
        cameraPickerButton.setVisibility(View.VISIBLE);
        cameraGalleryPartition.setVisibility(View.VISIBLE);
    }

    /**
     * When not editable, only a snackbar shows and nothing on the adapter changes; otherwise the
     * adapter's media status is set to the same string that later reaches chooseMediaSource.
     */
    @OnClick(R.id.camera_picker_button)
    void onCameraButtonClicked() {
        if (!mImageHolderPresenter.checkEditable(mQuestion)) {
            getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
            return;
        }
        mQuestionAnswerAdapter.setmMediaStatus("cameraClick");
        showMediaActivity("cameraClick");
    }


    /**
     * Same guard and flow as the camera path, with "galleryClick" as the source string.
     */
    private void onGalleryButtonClicked() {
        if (!mImageHolderPresenter.checkEditable(mQuestion)) {
            getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
            return;
        }
        mQuestionAnswerAdapter.setmMediaStatus("galleryClick");
        showMediaActivity("galleryClick");
    }

    /**
     * Builds a fresh ActivityUtils instead of using mActivityUtils and passes the image view along
     * with the response, question and group ids; mQuestion must already be bound.
     */
    @OnClick(R.id.imageview_input_question_answer)
    void onImageViewClicked() {
        ActivityUtils activityUtils = new ActivityUtils(mContext);
        activityUtils.navigateToFullScreenImageActivity(getResponseId(), mQuestion.getObjectId(), getGroupId(), getGroupLabelId(), answerImageView);
    }

    // Requests the needed runtime permission first; picks the media source once it is granted
    private void showMediaActivity(String sourceType) {
        // Set before the permission checks, so it is recorded even when this call returns early to
        // wait for a permission.
        mQuestionAnswerAdapter.setCurrentQuestion(mQuestion);

        // Camera needs CAMERA and gallery needs WRITE_EXTERNAL_STORAGE; a source string that
        // matches neither skips both checks and goes straight to chooseMediaSource, which ignores
        // it.
        if (sourceType.equals("cameraClick") && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {


            // The explanatory dialog appears only when shouldShowRequestPermissionRationale
            // returns false; its OK button sends the same request with code 201 and Cancel just
            // closes it, and either way this call ends without opening the camera.
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CAMERA)) {
                showMessageOKCancel(mContext.getString(R.string.rationale_camera_permission),
                        (dialog, which) -> ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.CAMERA},
                                201));
                return;
            }

            // When a rationale is reported, the request goes out directly; the grant result
            // arrives in the Activity's onRequestPermissionsResult with code 201, not in this
            // method.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA},
                    201);
            return;
        } else if (sourceType.equals("galleryClick") && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Mirrors the camera branch, using the storage permission and code 203.
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showMessageOKCancel(mContext.getString(R.string.rationale_write_external_storage_permission),
                        (dialog, which) -> ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                203));
                return;
            }

            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    203);
            return;
        }
        // Reached only when the needed permission is already granted.
        mImageHolderPresenter.chooseMediaSource(sourceType);
    }


    /**
     * The Cancel button has no listener, so it only dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        builder.setPositiveButton(R.string.text_ok, okListener);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setMessage(message);
        builder.create();
        builder.show();


    }

    /**
     * Called back by ImageHolderPresenter.chooseMediaSource once the permission check has passed.
     */
    @Override
    public void onGalleryClick() {
        mActivityUtils.navigateToFilePicker();

    }

    /**
     * Passes the fixed tag "imageQuestion", the session, response and group ids, the question type
     * code, the response version, the parent-list flag, the description, and the resolution from
     * getResolution, which falls back to "low" when the question has none.
     */
    @Override
    public void onCameraClick() {
        LogUtils.d(TAG, "*** FunctionName:  navigateToCameraActivity: description: " + mQuestion.getDescription());
        mActivityUtils.navigateToCameraActivity("imageQuestion", getSessionId(), mQuestion.getObjectId(),
                getResponseId(), getGroupLabelQuestionId(), getGroupLabelId(), getGroupId(), mQuestion.getQuestionType().getCode(), getResponseVersionNumber(), isParentList(), mImageHolderPresenter.getResolution(mQuestion), mQuestion.getDescription());
    }


}
