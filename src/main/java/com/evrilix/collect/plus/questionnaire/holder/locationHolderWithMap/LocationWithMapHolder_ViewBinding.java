/*
 * Fills and clears the three view fields that LocationWithMapHolder declares with @BindView. The
 * constructor lets QuestionHolder_ViewBinding bind the parent's fields first, then looks each view
 * up by id and casts it to its widget type. unbind reverses this: it clears this class's fields,
 * then calls the parent's unbind.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class LocationWithMapHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private LocationWithMapHolder target;

  public LocationWithMapHolder_ViewBinding(LocationWithMapHolder target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails at construction if the layout lacks any of these ids or holds a
    // view of another type there.
    target.questionInputTextView =
        Utils.findRequiredViewAsType(source, R.id.textview_location_question_input,
            "field 'questionInputTextView'", TextView.class);
    target.subjectiveParentLayout =
        Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout,
            "field 'subjectiveParentLayout'", LinearLayout.class);
    target.mapImageView = Utils.findRequiredViewAsType(source, R.id.map_imageView,
	    "field 'mapImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationWithMapHolder target = this.target;
    // A second unbind throws, because the first call already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;
    target.subjectiveParentLayout = null;
    target.mapImageView = null;

    super.unbind();
  }
}
