/*
 * Binds QuestionAnswerHolder's view fields to the child views of the row with ButterKnife's Utils
 * lookups and routes clicks on the parent linear layout to onParentLayoutClicked through a
 * debounced listener. The constructor does every lookup once. unbind reverses it by nulling the
 * same fields and detaching the click listener, and a second unbind throws.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.questionViewHolder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class QuestionAnswerHolder_ViewBinding implements Unbinder {
  private QuestionAnswerHolder target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View view2131296967;

  public QuestionAnswerHolder_ViewBinding(final QuestionAnswerHolder target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing from the layout, and the quoted description
    // names the field in that failure.
    target.parentCardView = Utils.findRequiredViewAsType(source, R.id.card_parent_layout, "field 'parentCardView'", CardView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.question_holder_parent_layout, "field 'parentLinearLayout' and method 'onParentLayoutClicked'");
    target.parentLinearLayout = Utils.castView(view, R.id.question_holder_parent_layout, "field 'parentLinearLayout'", LinearLayout.class);
    view2131296967 = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives right after one it
    // has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onParentLayoutClicked();
      }
    });
    target.questionAnswerLinearLayout = Utils.findRequiredViewAsType(source, R.id.question_answer_linearLayout, "field 'questionAnswerLinearLayout'", LinearLayout.class);
    target.questionNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_question_number, "field 'questionNumberTextView'", TextView.class);
    target.questionTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_question_title, "field 'questionTitleTextView'", TextView.class);
    target.rightArrowImageView = Utils.findRequiredViewAsType(source, R.id.right_arrow_imageView, "field 'rightArrowImageView'", ImageView.class);
    target.answerTextView = Utils.findRequiredViewAsType(source, R.id.answer_textView, "field 'answerTextView'", TextView.class);
    target.answerImageView = Utils.findRequiredViewAsType(source, R.id.answer_imageView, "field 'answerImageView'", ImageView.class);
    target.viewVideoAnswerButton = Utils.findRequiredViewAsType(source, R.id.view_video_button, "field 'viewVideoAnswerButton'", Button.class);
    target.sectionViewLayout = Utils.findRequiredViewAsType(source, R.id.section_view_layout, "field 'sectionViewLayout'", LinearLayout.class);
    target.sectionTitleTextView = Utils.findRequiredViewAsType(source, R.id.section_title_textView, "field 'sectionTitleTextView'", TextView.class);
    target.sectionHelpTextView = Utils.findRequiredViewAsType(source, R.id.section_help_text_textView, "field 'sectionHelpTextView'", TextView.class);
    target.videoAnswerImageView = Utils.findRequiredViewAsType(source, R.id.video_input_question_answer, "field 'videoAnswerImageView'", ImageView.class);
    target.videoAnswerFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_input_question_answer_frame_layout, "field 'videoAnswerFrameLayout'", FrameLayout.class);
    // The separators are bound as plain View with no cast, since only their visibility is changed.
    target.videoButtonSeparator = Utils.findRequiredView(source, R.id.video_button_separator, "field 'videoButtonSeparator'");
    target.videoDetailsSeparator = Utils.findRequiredView(source, R.id.video_details_separator, "field 'videoDetailsSeparator'");
    target.videoDurationTextView = Utils.findRequiredViewAsType(source, R.id.textview_video_question_duration, "field 'videoDurationTextView'", TextView.class);
    target.videoSizeTextView = Utils.findRequiredViewAsType(source, R.id.textview_video_question_size, "field 'videoSizeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionAnswerHolder target = this.target;
    // A second unbind call hits this guard because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentCardView = null;
    target.parentLinearLayout = null;
    target.questionAnswerLinearLayout = null;
    target.questionNumberTextView = null;
    target.questionTitleTextView = null;
    target.rightArrowImageView = null;
    target.answerTextView = null;
    target.answerImageView = null;
    target.viewVideoAnswerButton = null;
    target.sectionViewLayout = null;
    target.sectionTitleTextView = null;
    target.sectionHelpTextView = null;
    target.videoAnswerImageView = null;
    target.videoAnswerFrameLayout = null;
    target.videoButtonSeparator = null;
    target.videoDetailsSeparator = null;
    target.videoDurationTextView = null;
    target.videoSizeTextView = null;

    // Detaching the listener stops the view from holding a reference back to the holder after
    // unbinding.
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
