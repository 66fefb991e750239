/*
 * Looks up the required text view and rating bar by id after the parent binding runs, and assigns
 * them to the holder's fields. unbind nulls those fields, then the parent's, and a second unbind
 * throws IllegalStateException because the target has already been cleared.
 */
package com.evrilix.collect.plus.questionnaire.holder.ratingHolder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class RatingHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private RatingHolder target;

  public RatingHolder_ViewBinding(RatingHolder target, View source) {
    super(target, source);

    this.target = target;

    target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_numerical_question_input, "field 'questionInputTextView'", TextView.class);
    target.mRatingView = Utils.findRequiredViewAsType(source, R.id.question_rating_input, "field 'mRatingView'", RatingBar.class);
  }

  @Override
  public void unbind() {
    RatingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;
    target.mRatingView = null;

    super.unbind();
  }
}
