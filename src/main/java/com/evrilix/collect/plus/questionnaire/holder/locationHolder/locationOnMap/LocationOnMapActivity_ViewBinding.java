/*
 * Wires LocationOnMapActivity's views and event handlers by id when constructed, and undoes both
 * on unbind. Views that carry handlers are also kept in the three view fields, so unbind can
 * detach their listeners after the activity's fields are cleared.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolder.locationOnMap;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class LocationOnMapActivity_ViewBinding implements Unbinder {
  private LocationOnMapActivity target;

  private View view2131296345;
  private View view2131297031;
  private View view2131296797;

  public LocationOnMapActivity_ViewBinding(LocationOnMapActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LocationOnMapActivity_ViewBinding(final LocationOnMapActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.back_image_view, "field 'backImageView' and method 'onBackClicked'");
    target.backImageView = Utils.castView(view, R.id.back_image_view, "field 'backImageView'", ImageView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClicked();
      }
    });
    target.titleTextView = Utils
        .findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.addressTextView = Utils
        .findRequiredViewAsType(source, R.id.address_textView, "field 'addressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.satellite_toggle, "field 'sateliteToggle' and method 'onSatelliteToggleChanged'");
    target.sateliteToggle = Utils.castView(view, R.id.satellite_toggle, "field 'sateliteToggle'", CheckBox.class);
    view2131297031 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSatelliteToggleChanged(button);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_location, "field 'myLocation' and method 'onMyLocationClicked'");
    target.myLocation = view;
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMyLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationOnMapActivity target = this.target;
    // Unbinding twice throws rather than touching views already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backImageView = null;
    target.titleTextView = null;
    target.addressTextView = null;
    target.sateliteToggle = null;
    target.myLocation = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    ((CompoundButton) view2131297031).setOnCheckedChangeListener(null);
    view2131297031 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
