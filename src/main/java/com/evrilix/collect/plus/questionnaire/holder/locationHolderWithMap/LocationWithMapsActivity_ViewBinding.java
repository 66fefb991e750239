/*
 * Links the five view fields of LocationWithMapsActivity to their layout views by id.
 * Utils.findRequiredViewAsType is given a field description for each lookup, and unbind sets the
 * same fields back to null so the views can be released.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class LocationWithMapsActivity_ViewBinding implements Unbinder {
  private LocationWithMapsActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public LocationWithMapsActivity_ViewBinding(LocationWithMapsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationWithMapsActivity_ViewBinding(LocationWithMapsActivity target, View source) {
    this.target = target;
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.search, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.back_image_view, "field 'backImageView'", ImageView.class);
    target.clearImageView = Utils.findRequiredViewAsType(source, R.id.clear_image_view, "field 'clearImageView'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", FloatingActionButton.class);
    target.selectedPlace = Utils.findRequiredViewAsType(source, R.id.selected_place, "field 'selectedPlace'", TextView.class);

  }

  @Override
  public void unbind() {
    LocationWithMapsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.autoCompleteTextView = null;
    target.backImageView = null;
    target.clearImageView = null;
    target.done = null;
    target.selectedPlace = null;
  }
}
