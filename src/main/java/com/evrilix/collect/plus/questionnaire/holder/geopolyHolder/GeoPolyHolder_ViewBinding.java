/*
 * Sets the geopoly holder's answer text view, parent layout and map image view from the row by id,
 * on top of the bindings made by QuestionHolder_ViewBinding.
 */
package com.evrilix.collect.plus.questionnaire.holder.geopolyHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class GeoPolyHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private GeoPolyHolder target;

  public GeoPolyHolder_ViewBinding(GeoPolyHolder target, View source) {
    // The base binding runs first, so the shared question fields are set before these.
    super(target, source);

    this.target = target;

    target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_location_question_input, "field 'questionInputTextView'", TextView.class);
    target.subjectiveParentLayout = Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'subjectiveParentLayout'", LinearLayout.class);
    target.mapImageView = Utils.findRequiredViewAsType(source, R.id.map_imageView, "field 'mapImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeoPolyHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;
    target.subjectiveParentLayout = null;
    target.mapImageView = null;

    // The holder's own fields are cleared first, then the base class clears the shared fields and
    // any listeners it set.
    super.unbind();
  }
}
