/*
 * Binds one row of a read-only list of questionnaire answers. The holder owns the row's views, and
 * the presenter built in the constructor decides what to show, calling back through the interface
 * methods here. Each bind goes through createItemHolderView, and the show and set methods then
 * switch the row between text, image, map, video and section layouts by changing visibility;
 * because holders are reused, most answer methods hide the views that other answer types use. A
 * row click opens a group activity, or, for an audio question with a file set, a playback dialog
 * whose MediaPlayer, chronometer and play/pause toggle share the isRecordingPlaying flag and are
 * released when the dialog is closed or cancelled. The response id and data operation are read
 * once from the hosting view, and group ids come from the adapter.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.questionViewHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.TabularColumn;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.videoHolder.VideoPlayerActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.IQuestionAnswerViewWithoutEdit;
import com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.QuestionAnswerViewAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.RealmResults;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;

public class QuestionAnswerHolder extends RecyclerView
    .ViewHolder implements IQuestionAnswerHolderView {

  @BindView(R.id.answer_imageView) ImageView answerImageView;
  @BindView(R.id.answer_textView) TextView answerTextView;
  @BindView(R.id.question_answer_linearLayout) LinearLayout questionAnswerLinearLayout;
  @BindView(R.id.textview_question_number) TextView questionNumberTextView;
  @BindView(R.id.textview_question_title) TextView questionTitleTextView;
  @BindView(R.id.right_arrow_imageView) ImageView rightArrowImageView;
  @BindView(R.id.section_title_textView) TextView sectionTitleTextView;
  @BindView(R.id.section_help_text_textView) TextView sectionHelpTextView;
  @BindView(R.id.section_view_layout) LinearLayout sectionViewLayout;
  @BindView(R.id.card_parent_layout) CardView parentCardView;
  @BindView(R.id.question_holder_parent_layout) LinearLayout parentLinearLayout;
  @BindView(R.id.video_input_question_answer_frame_layout) FrameLayout videoAnswerFrameLayout;
  @BindView(R.id.video_input_question_answer) ImageView videoAnswerImageView;
  @BindView(R.id.view_video_button) Button viewVideoAnswerButton;
  @BindView(R.id.textview_video_question_size) TextView videoSizeTextView;
  @BindView(R.id.textview_video_question_duration) TextView videoDurationTextView;
  @BindView(R.id.video_details_separator) View videoDetailsSeparator;
  @BindView(R.id.video_button_separator) View videoButtonSeparator;

  //Dialog variables
  private Chronometer chronometer;
  private AnimationDrawable micAnimation;
  private MediaPlayer mediaPlayer;
  private TextView recordStatusTextView;
  private Button playPauseButton;
  /**
   * Shared toggle read by both play/pause listeners. It is true only between a successful start()
   * and a pause, a completion or a dialog close.
   */
  private boolean isRecordingPlaying = false;
  private ImageView micImageView;
  private CardView playPauseCardView;
  private TextView closeDialogTextView;
  private AppCompatDialog appCompatDialog;
  
  private Context mContext;
  private int mPosition;
  /**
   * Supplied through setAudioFile. While it is null, a click on an audio row does nothing.
   */
  private File mAudioFile;
  private Question mQuestion;
  private Bitmap thumbnailBitmap;
  private boolean mDialogShownClick;
  private ActivityUtils mActivityUtils;
  private String mResponseId;
  private IFormDataOperation mFormDataOperation;
  private IQuestionAnswerViewWithoutEdit mQuestionAnswerViewWithoutEdit;
  private QuestionAnswerViewAdapter mQuestionAnswerViewAdapter;
  private IQuestionAnswerHolderPresenter mQuestionAnswerHolderPresenter;
  private RealmResults<TabularColumn> mTabularColumns;

  private final String TAG = QuestionAnswerHolder.class.getSimpleName();

  /**
   * Copies the response id and the data operation from the hosting view once, so later changes on
   * that view are not seen here. The presenter gets this holder as its view, so it must be built
   * after the views are bound.
   */
  public QuestionAnswerHolder(Context context, View itemView, Realm realm,
      IQuestionAnswerViewWithoutEdit questionAnswerViewWithoutEdit,
      QuestionAnswerViewAdapter questionAnswerViewAdapter) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mContext = context;
    mQuestionAnswerViewWithoutEdit = questionAnswerViewWithoutEdit;
    mQuestionAnswerViewAdapter = questionAnswerViewAdapter;
    mResponseId = questionAnswerViewWithoutEdit.getResponseId();
    mFormDataOperation = mQuestionAnswerViewWithoutEdit.getFormDataOperation();
    mActivityUtils = new ActivityUtils(mContext);
    mQuestionAnswerHolderPresenter = new QuestionAnswerHolderPresenter(this, realm);
  }

  /**
   * The question is stored before the presenter is called, so any callback made during that call
   * that reads mQuestion, such as the number-background methods, sees this item's question rather
   * than one from an earlier bind.
   */
  public void createItemHolderView(Question question, int position) {
    mQuestion = question;
    mPosition = position;
    mQuestionAnswerHolderPresenter.createQuestionAnswerItemView(question, mContext);
  }

  @Override
  public void hideGoToImageView() {
    rightArrowImageView.setVisibility(View.GONE);
  }

  @Override
  public void showGoToImageView() {
    rightArrowImageView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showQuestionTitle(String title) {
    questionTitleTextView.setText(title);
  }

  @Override
  public void showAnswer(String answer) {
    // The image and video views are hidden because a reused holder may still show them from an
    // earlier bind.
    answerImageView.setVisibility(View.GONE);
    hideVideoView();
    answerTextView.setVisibility(View.VISIBLE);
    answerTextView.setText(answer);
    // Zero for every side clears any icon that showFeedbackAnswer left on a reused holder.
    answerTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
  }

  @Override
  public void showFeedbackAnswer(String answer, int drawableResId) {

    answerImageView.setVisibility(View.GONE);
    hideVideoView();
    answerTextView.setVisibility(View.VISIBLE);
    answerTextView.setText(answer);
    // The resource id goes in the left slot, so the feedback icon sits before the text, and the
    // other three sides are cleared.
    answerTextView.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
  }

  @Override
  public void showImageChoiceAnswer(String answer, String url, boolean isLabelOn) {
    answerImageView.setVisibility(View.GONE);
    hideVideoView();
    answerTextView.setText(answer);
    // With the label off, the answer text is still set but hidden, so the row shows no answer
    // content.
    answerTextView.setVisibility(isLabelOn ? View.VISIBLE : View.GONE);
  }

  @Override
  public void hideAnswerView() {
    // Only the text and image views are hidden here; the video views keep their current
    // visibility.
    answerImageView.setVisibility(View.GONE);
    answerTextView.setVisibility(View.GONE);
  }

  @Override
  public void showQuestionNumber(String number) {
    questionNumberTextView.setText(number);
  }

  @Override
  public void setSectionTitle(String title) {
    sectionTitleTextView.setText(title);
  }

  @Override
  public void setSectionHelpTextView(String helpText) {
    sectionHelpTextView.setText(helpText);
    // The view is made visible again each time, because hideSectionHelpTextView may have hidden it
    // on a reused holder.
    sectionHelpTextView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideSectionHelpTextView() {
    sectionHelpTextView.setVisibility(View.GONE);
  }

  @Override
  public void setImageViewIfAnswered(File file) {
    answerTextView.setVisibility(View.GONE);
    answerImageView.setVisibility(View.VISIBLE);

    hideVideoView();

    // fit() scales the image to the view's measured size and centerInside() keeps the whole image
    // visible without cropping.
    Picasso.with(mContext)
        .load(file)
        .fit()
        .centerInside()
        .into(answerImageView);
  }

  @Override
  public void setMapIfAnswered(String encodedPath, boolean isPolygon) {
    // Unlike the other answer types, both the text and the image view stay visible here.
    answerTextView.setVisibility(View.VISIBLE);
    answerImageView.setVisibility(View.VISIBLE);
    hideVideoView();
    String url;
    // Both URLs request the same 600x400 static map at zoom 17 with an 8-pixel red line drawn from
    // the encoded path. The polygon version also adds a blue fill colour, and %7C is the
    // URL-encoded pipe that separates the path options.
    if (isPolygon) {
      url =
          "https://maps.googleapis.com/maps/api/staticmap?size=600x400&zoom=17.0"
              + "&path=weight:8%7Cfillcolor:0x0000FF%7Ccolor:red%7Cenc:"
              + encodedPath
              + "&key="
              + "YOUR_GOOGLE_MAPS_API_KEY";
    } else {
      url =
          "https://maps.googleapis.com/maps/api/staticmap?size=600x400&zoom=17.0"
              + "&path=weight:8%7Ccolor:red%7Cenc:"
              + encodedPath
              + "&key="
              + "YOUR_GOOGLE_MAPS_API_KEY";
    }

    Picasso.with(mContext)
        .load(url)
        .fit()
        .centerInside()
        .into(answerImageView);
  }

  @Override
  public void setVideoViewIfAnswered(File videoFile) {
    // The text and image views are hidden, while the video frame, button and separators are set by
    // the two helpers below.
    answerTextView.setVisibility(View.GONE);
    answerImageView.setVisibility(View.GONE);

    setVideoDetailsIfAvailable(videoFile);

    setThumbnail(videoFile.getAbsolutePath());
    // The thumbnail frame and the button open the same player. Both listeners are replaced on
    // every bind, so they always point at the current file.
    videoAnswerFrameLayout.setOnClickListener(view -> loadVideoIntent(videoFile));

    viewVideoAnswerButton.setOnClickListener(view -> loadVideoIntent(videoFile));
  }

  private void setVideoDetailsIfAvailable(File videoFile) {

    // The duration key returns milliseconds as a string. A missing value makes Long.parseLong
    // throw, and the catch then hides the details row instead of showing partial text.
    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
    try {
      metaRetriever.setDataSource(mContext, Uri.fromFile(videoFile));
      String durationStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      long fileDurationInSeconds = Long.parseLong(durationStr);
      // The details are made visible before the text is set. This is only reached after the
      // duration has been parsed, so a failure never leaves visible but stale labels.
      showVideoDetailsView(true);
      // Whole seconds are produced by integer division. For example, 125400 ms gives 125.
      videoDurationTextView.setText(mContext.getString(R.string.video_duration, fileDurationInSeconds / 1000));
      // Bytes are converted to megabytes as a float. For example, 5242880 bytes gives 5.0.
      videoSizeTextView.setText(mContext.getString(R.string.video_size, videoFile.length() / (1024f * 1024f)));
    } catch (
        Exception e) {

      LogUtils.e(TAG, "*** FunctionName: setVideoDetailsIfAvailable: video details find error", e);
      showVideoDetailsView(false);
    } finally {
      try {
        // Release runs in finally, so the retriever is freed whether the metadata read worked or
        // not. Errors from release are only logged.
        metaRetriever.release();
      } catch (IOException e) {
        LogUtils.e(TAG, "*** FunctionName: setVideoDetailsIfAvailable: release error", e);
      }
    }
  }

  /**
   * The duration, the size and the separator between them are always shown or hidden together.
   */
  private void showVideoDetailsView(boolean shouldShow) {

    if (shouldShow) {
      videoDurationTextView.setVisibility(View.VISIBLE);
      videoSizeTextView.setVisibility(View.VISIBLE);
      videoDetailsSeparator.setVisibility(View.VISIBLE);
    } else {
      videoDurationTextView.setVisibility(View.GONE);
      videoSizeTextView.setVisibility(View.GONE);
      videoDetailsSeparator.setVisibility(View.GONE);
    }
  }

  private void loadVideoIntent(File file) {
    LogUtils.d(TAG, "*** FunctionName: loadVideoFileIntent: fileSize : " + file.length());

    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
    // The player gets the absolute path under the extra key videoFileName rather than the File
    // itself.
    intent.putExtra("videoFileName", file.getAbsolutePath());
    mContext.startActivity(intent);
  }
  
  private void setThumbnail(String videoPath) {

    // A bitmap is built on every bind, so a reused holder shows the thumbnail of the current video.
    thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);

    // If no thumbnail can be built, the frame and its separator are hidden, but the view button
    // below stays visible so the video can still be opened.
    if (thumbnailBitmap != null) {
      videoAnswerFrameLayout.setVisibility(View.VISIBLE);
      videoAnswerImageView.setImageBitmap(thumbnailBitmap);
      videoAnswerImageView.setVisibility(View.VISIBLE);
      videoButtonSeparator.setVisibility(View.VISIBLE);
    } else {
      videoAnswerFrameLayout.setVisibility(View.GONE);
      videoButtonSeparator.setVisibility(View.GONE);
    }

    viewVideoAnswerButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideQuestionAnswerViewAndShowSection(int color) {
    questionAnswerLinearLayout.setVisibility(View.GONE);
    sectionViewLayout.setVisibility(View.VISIBLE);
    // The color argument is a resource id that is resolved here, not a packed ARGB value.
    parentCardView.setBackgroundColor(mContext.getResources().getColor(color));
  }

  @Override
  public void showQuestionAnswerViewAndHideSection() {
    questionAnswerLinearLayout.setVisibility(View.VISIBLE);
    sectionViewLayout.setVisibility(View.GONE);
    // Restores the default card colour, because a reused holder may carry a section colour from an
    // earlier bind.
    parentCardView.setBackgroundColor(mContext.getResources()
        .getColor(R.color.question_card_background));
  }

  @OnClick(R.id.parent_layout)
  public void onParentLayoutClicked() {
    // Every other question type ignores the click.
    int questionViewType = QuestionnaireUtils.getQuestionType(mQuestion);
    // 26: group question, 22: audio question
    if (questionViewType == 26) {
      mActivityUtils.startGroupQuestionAnswerActivityWithoutEdit(mQuestion, getResponseId(),
          getSyncState(), getResponseVersionNumber(), getSessionId(),
          mQuestionAnswerViewWithoutEdit.getFlagged());
    } else if (questionViewType == 22 &&
        mAudioFile != null) {
      showAudioDialog();
    }
  }

  @Override
  public Context getContext() {
    return mContext;
  }

  @Override
  public String getResponseId() {
    return mResponseId;
  }

  @Override
  public IFormDataOperation getFormDataOperation() {
    return this.mFormDataOperation;
  }

  @Override
  public void changeQuestionNumberBackgroundIfAnswered() {
    // The round answered background is set first and is then replaced by the square variant for
    // children of a group, so group children get square number badges.
    questionNumberTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.answered_question_number_background));
    if (mQuestion.isGroupChild()) {
      questionNumberTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.answered_question_square_background));
    }
  }

  @Override
  public void changeQuestionNumberBackgroundIfUnanswered() {
    // Same override order as the answered case: ring by default, square for group children.
    questionNumberTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ebony_ring_vector_drawable));
    if (mQuestion.isGroupChild()) {
      questionNumberTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_square_background));
    }
  }

  private void showAudioDialog() {
    // Each click builds a new dialog and rebinds the dialog fields, so listeners and views always
    // belong to the dialog being shown. Each lookup can return null, which is why the steps below
    // are guarded.
    appCompatDialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    appCompatDialog.setContentView(R.layout.audio_without_edit_dialog);
    appCompatDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    playPauseButton = (Button) appCompatDialog.findViewById(R.id.play_pause_recording_button);
    recordStatusTextView = (TextView) appCompatDialog.findViewById(R.id.record_status_textView);
    chronometer = (Chronometer) appCompatDialog.findViewById(R.id.chronometer);
    closeDialogTextView = (TextView) appCompatDialog.findViewById(R.id.close_dialog_textView);
    micImageView = (ImageView) appCompatDialog.findViewById(R.id.mic_imageView);
    playPauseCardView = (CardView) appCompatDialog.findViewById(R.id.play_pause_cardView);

    if (micImageView != null) {
      micImageView.setImageResource(R.drawable.animate_mic_image_view);
      // The drawable set just above is read back as an AnimationDrawable so playback can start and
      // stop the mic animation.
      micAnimation = (AnimationDrawable) micImageView.getDrawable();
    }

    if (playPauseButton != null && playPauseCardView != null) {
      // The card and the button share one toggle, so a tap on either one plays or pauses based on
      // isRecordingPlaying.
      playPauseCardView.setOnClickListener(view -> {
        if (isRecordingPlaying) {
          onPauseRecording();
        } else {
          onPlayRecording();
        }
      });

      playPauseButton.setOnClickListener(view -> {
        if (isRecordingPlaying) {
          onPauseRecording();
        } else {
          onPlayRecording();
        }
      });
    }

    if (closeDialogTextView != null) {
      closeDialogTextView.setOnClickListener(view -> {
        // dismiss() does not fire the cancel listener, so the player is released explicitly before
        // the dialog is dismissed.
        onCloseAudioDialog();
        appCompatDialog.dismiss();
      });
    }

    // Covers back-press and outside-touch cancels, so the player is also released when the close
    // text is not used.
    appCompatDialog.setOnCancelListener(dialog -> onCloseAudioDialog());
    appCompatDialog.show();
  }

  @Override
  public void setmTabularColumns(RealmResults<TabularColumn> tabularColumns) {
    mTabularColumns = tabularColumns;
  }

  @Override
  public boolean getSyncState() {
    // Delegates to the hosting view, so the value reflects its current state rather than a copy
    // taken at construction.
    return mQuestionAnswerViewWithoutEdit.getSyncState();
  }
  
  private RealmResults<TabularColumn> getmTabularColumns() {
    return mTabularColumns;
  }

  @Override
  public String getGroupId() {
    // The four group getters all forward to the adapter, which holds the group context for the
    // whole list.
    return mQuestionAnswerViewAdapter.getGroupId();
  }

  @Override
  public String getGroupLabelQuestionId() {
    return mQuestionAnswerViewAdapter.getGroupLabelQuestionId();
  }

  @Override
  public String getGroupLabelId() {
    return mQuestionAnswerViewAdapter.getGroupLabelId();
  }

  @Override
  public String getGroupChildLabel() {
    return mQuestionAnswerViewAdapter.getGroupChildLabel();
  }

  @Override
  public boolean getDialogIsNotVisible() {
    return appCompatDialog != null && appCompatDialog.isShowing();
  }

  @Override
  public int getResponseVersionNumber() {
    return 0;
  }

  @Override
  public String getSessionId() {
    return "";
  }

  @Override
  public void setAudioFile(File audioFile) {
    // Called by the presenter side; the value is read only when the row is clicked and when
    // playback starts.
    mAudioFile = audioFile;
  }

  private void onPlayRecording() {
    try {
      // A player is built and prepared from the file path only when none is held; a paused or
      // completed player is started again. prepare() is synchronous, so it finishes before start().
      if (mediaPlayer == null) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(mAudioFile.getAbsolutePath());
        mediaPlayer.prepare();
      }
      mediaPlayer.start();
      // The flag is set only after start() succeeds. If any step throws, the toggle stays in the
      // not-playing state, the player is released and the error is logged.
      isRecordingPlaying = true;
      if (playPauseButton != null) {
        playPauseButton.setText(R.string.pause);
        playPauseButton.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_pause_white), null, null, null);
      }
      if (recordStatusTextView != null) {
        recordStatusTextView.setText(R.string.playing_audio);
        recordStatusTextView.setVisibility(View.VISIBLE);
      }
      if (micAnimation != null) {
        micAnimation.start();
      }

      // Setting the base from the current position makes the chronometer count from where playback is.
      chronometer.setBase(SystemClock.elapsedRealtime() - mediaPlayer.getCurrentPosition());
      chronometer.start();

      // The listener is set again on every play. On completion it resets the toggle and the UI but
      // keeps the player, so a later play restarts the same prepared player.
      mediaPlayer.setOnCompletionListener(mp -> {
        isRecordingPlaying = false;
        chronometer.stop();
        if (playPauseButton != null) {
          playPauseButton.setText(R.string.play);                  //change pause to play button
          playPauseButton.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_play_white), null, null, null);
        }
        if (micAnimation != null) micAnimation.stop();       //Stop the mic animation
        if (recordStatusTextView != null) recordStatusTextView.setVisibility(View.GONE);
      });
    } catch (Exception e) {
      LogUtils.e(TAG, "*** FunctionName: onPlayRecording(): " + e.toString());
      // A failed build or prepare drops the player, so the next play attempt starts again from a
      // new instance.
      if (mediaPlayer != null) {
        mediaPlayer.release();
        mediaPlayer = null;
      }
    }
  }

  private void onPauseRecording() {
    // Pausing is skipped when the dialog has no button or the player is not currently playing, for
    // example after completion. In that case the flag and the UI stay as they are.
    if (mediaPlayer != null && playPauseButton != null) {
      if (mediaPlayer.isPlaying()) {
        isRecordingPlaying = false;
        mediaPlayer.pause();
        chronometer.stop();
        playPauseButton.setText(R.string.play);
        playPauseButton.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_play_white), null, null, null);
        if (recordStatusTextView != null) recordStatusTextView.setText(R.string.paused_audio);
        if (micAnimation != null) micAnimation.stop();
      }
    }
  }

  private void onCloseAudioDialog() {
    if (mediaPlayer != null) {
      // The player is stopped and released, and the field is set to null, so reopening the dialog
      // builds a fresh player through onPlayRecording.
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    isRecordingPlaying = false;
  }
  
  /**
   * Hides the thumbnail frame, its separator and the view button. The duration and size labels are
   * left as they are.
   */
  private void hideVideoView() {
    videoAnswerFrameLayout.setVisibility(View.GONE);
    videoButtonSeparator.setVisibility(View.GONE);
    viewVideoAnswerButton.setVisibility(View.GONE);
  }
}
