package com.evrilix.collect.plus.questionnaire.geoPoly;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class GeoPolyMapActivity_ViewBinding implements Unbinder {
  private GeoPolyMapActivity target;

  private View backArrowView;

  public GeoPolyMapActivity_ViewBinding(GeoPolyMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeoPolyMapActivity_ViewBinding(final GeoPolyMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_arrow_iv, "field 'backArrowIv' and method 'onBackArrowClicked'");
    target.backArrowIv = Utils.castView(view, R.id.back_arrow_iv, "field 'backArrowIv'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackArrowClicked(clickedView);
      }
    });
    target.gpsButton = Utils.findRequiredViewAsType(source, R.id.gps_button, "field 'gpsButton'", FloatingActionButton.class);
    target.mapFrameLayout = Utils.findRequiredViewAsType(source, R.id.map_frame_layout, "field 'mapFrameLayout'", FrameLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.parent_linear_layout, "field 'parentLinearLayout'", LinearLayout.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", FloatingActionButton.class);
    target.satelliteBtn = Utils.findRequiredViewAsType(source, R.id.satellite_btn, "field 'satelliteBtn'", FloatingActionButton.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", FloatingActionButton.class);
    target.undoBtn = Utils.findRequiredViewAsType(source, R.id.undo_btn, "field 'undoBtn'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    GeoPolyMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrowIv = null;
    target.gpsButton = null;
    target.mapFrameLayout = null;
    target.messageTv = null;
    target.parentLinearLayout = null;
    target.resetBtn = null;
    target.satelliteBtn = null;
    target.saveBtn = null;
    target.undoBtn = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
