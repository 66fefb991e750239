/*
 * Butter Knife binding for GeoTagHolder. It finds the question text, answer image, separator and
 * parent layout by id and assigns them to the holder. Debounced clicks on the answer image are
 * routed to onImageViewClicked. unbind clears all of this once and throws on a second call.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageGeotagHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class GeoTagHolder_ViewBinding extends QuestionHolder_ViewBinding {

  private GeoTagHolder target;
  private View imageClickView;

  public GeoTagHolder_ViewBinding(GeoTagHolder target, View source) {
    super(target, source);

    this.target = target;

    target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textView_geo_tag_question_input, "field 'questionInputTextView'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    View imageView = Utils.findRequiredView(source, R.id.imageView_input_question_answer, "field 'answerImageView' and method 'onImageViewClicked'");
    target.answerImageView = Utils.castView(imageView, R.id.imageView_input_question_answer, "field 'answerImageView'", ImageView.class);
    // The image view is kept in its own field so that unbind can still remove the click listener
    // after the holder's fields are nulled.
    imageClickView = imageView;
    imageClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked();
      }
    });
    target.separator = Utils.findRequiredView(source, R.id.image_button_separator, "field 'separator'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'parentLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    GeoTagHolder target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;
    target.answerImageView = null;
    target.separator = null;
    target.parentLayout = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;

    super.unbind();
  }
}
