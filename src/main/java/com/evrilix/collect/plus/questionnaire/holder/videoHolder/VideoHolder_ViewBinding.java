/*
 * Binds the video-question views of a VideoHolder row onto the holder's fields, on top of the
 * question-level fields its superclass binds. The constructor first lets the superclass bind, then
 * looks up each required view by id and wires the record button's click to the holder's record
 * handler. unbind() works in reverse: it nulls this class's fields, detaches the click listener,
 * and only then lets the superclass clear its own. A second unbind throws.
 */
package com.evrilix.collect.plus.questionnaire.holder.videoHolder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class VideoHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private VideoHolder target;

  /**
   * Kept apart from the holder's field so unbind can still reach the button to remove its listener
   * after the field has been nulled.
   */
  private View videoRecordButtonView;

  public VideoHolder_ViewBinding(VideoHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is absent from the layout, and the quoted text names
    // the field in that error.
    target.videoViewButton = Utils.findRequiredViewAsType(source, R.id.view_video_button, "field 'videoViewButton'", Button.class);
    target.videoButtonSeparator = Utils.findRequiredView(source, R.id.video_button_separator, "field 'videoButtonSeparator'");
    target.videoAnswerImageView = Utils.findRequiredViewAsType(source, R.id.video_input_question_answer, "field 'videoAnswerImageView'", ImageView.class);
    target.videoAnswerFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_input_question_answer_frame_layout, "field 'videoAnswerFrameLayout'", FrameLayout.class);
    // One lookup serves both the field and the click handler, so its error text names both.
    View view = Utils.findRequiredView(source, R.id.video_record_button, "field 'videoRecordButton' and method 'onRecordVideoButtonClick'");
    target.videoRecordButton = Utils.castView(view, R.id.video_record_button, "field 'videoRecordButton'", Button.class);
    videoRecordButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one burst starts recording only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecordVideoButtonClick();
      }
    });
    target.videoDetailsSeparator = Utils.findRequiredView(source, R.id.video_details_separator, "field 'videoDetailsSeparator'");
    target.videoDurationTextView = Utils.findRequiredViewAsType(source, R.id.textview_video_question_duration, "field 'videoDurationTextView'", TextView.class);
    target.videoSizeTextView = Utils.findRequiredViewAsType(source, R.id.textview_video_question_size, "field 'videoSizeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoHolder target = this.target;
    // Blocks a second unbind, which would otherwise fail on the already-cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewButton = null;
    target.videoButtonSeparator = null;
    target.videoAnswerImageView = null;
    target.videoAnswerFrameLayout = null;
    target.videoRecordButton = null;
    target.videoDetailsSeparator = null;
    target.videoDurationTextView = null;
    target.videoSizeTextView = null;

    videoRecordButtonView.setOnClickListener(null);
    videoRecordButtonView = null;

    // Runs last, after this class has cleared its own fields and listener.
    super.unbind();
  }
}
