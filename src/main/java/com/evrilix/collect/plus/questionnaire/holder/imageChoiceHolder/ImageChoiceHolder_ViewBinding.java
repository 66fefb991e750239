/*
 * Butter Knife view binding for ImageChoiceHolder. The constructor runs the base binding, then
 * looks up the parent layout, answer text, choice image preview and "more" text views by id and
 * assigns them to the holder's fields. It fails when any of those views is absent or of the wrong
 * type.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public final class ImageChoiceHolder_ViewBinding extends QuestionHolder_ViewBinding {

  private ImageChoiceHolder target;

  public ImageChoiceHolder_ViewBinding(ImageChoiceHolder target, View source) {
    super(target, source);

    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.questionInputTextview = Utils.findRequiredViewAsType(source, R.id.textview_answer_choices, "field 'questionInputTextview'", TextView.class);
    target.choiceImagePreview = Utils.findRequiredViewAsType(source, R.id.imageview_choice, "field 'choiceImagePreview'", ImageView.class);
    target.viewMoreTv = Utils.findRequiredViewAsType(source, R.id.textview_more_images, "field 'viewMoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageChoiceHolder target = this.target;
    // unbind may run only once. The target reference is cleared before the fields, so a second
    // call throws. The base unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.questionInputTextview = null;
    target.choiceImagePreview = null;
    target.viewMoreTv = null;

    super.unbind();
  }
}
