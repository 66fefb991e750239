/*
 * Binds the location question holder's views by id from the item view onto its fields, on top of
 * what the base question-holder binding sets, and clears them again on unbind.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class LocationHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private LocationHolder target;

  public LocationHolder_ViewBinding(LocationHolder target, View source) {
    // The base binding runs first, so the shared question-holder fields are set before the
    // location-specific ones below.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws here, with the
    // quoted field name in the message.
    target.questionInputTextView = Utils
        .findRequiredViewAsType(source, R.id.textview_location_question_input, "field 'questionInputTextView'",
            TextView.class);
    target.viewOnMapButton = Utils
        .findRequiredViewAsType(source, R.id.button_view_on_map, "field 'viewOnMapButton'", TextView.class);
    target.viewOnMapFrameLayout = Utils
        .findRequiredViewAsType(source, R.id.view_on_map_frameLayout, "field 'viewOnMapFrameLayout'",
            FrameLayout.class);
    // This separator alone is bound as a plain View, with no type check.
    target.bottomSeparator = Utils.findRequiredView(source, R.id.bottom_seperator, "field 'bottomSeparator'");
    target.locationNoteTextView = Utils
        .findRequiredViewAsType(source, R.id.textview_location_note, "field 'locationNoteTextView'", TextView.class);
    target.mapImageView = Utils.findRequiredViewAsType(source, R.id.map_imageView, "field 'mapImageView'", ImageView.class);
    target.mParentLayout = Utils
        .findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'mParentLayout'",
            LinearLayout.class);
    target.retryLocationTextView = Utils
        .findRequiredViewAsType(source, R.id.retry_location, "field 'retryLocationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.questionInputTextView = null;
    target.viewOnMapButton = null;
    target.viewOnMapFrameLayout = null;
    target.bottomSeparator = null;
    target.locationNoteTextView = null;
    target.mapImageView = null;
    target.mParentLayout = null;
    target.retryLocationTextView = null;

    // The base fields are released last, after this class's own fields.
    super.unbind();
  }
}
