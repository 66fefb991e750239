/*
 * Connects TeamViewHolder's annotated fields and click handlers to the views of a row. The
 * constructor looks up the three text views, failing when any is missing, and attaches debouncing
 * click listeners that forward to onTeamClicked, onViewDetailsClicked and showAddDeviceDialog. The
 * clicked views are kept in fields so unbind can detach their listeners and clear every reference.
 */
package com.evrilix.collect.plus.start.teamManagement.teamHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class TeamViewHolder_ViewBinding implements Unbinder {

  private TeamViewHolder target;

  private View view2131297185;

  private View view2131297312;

  private View view2131296304;

  /**
   * target is final so the anonymous listeners can call it; the local view is reused for each
   * lookup.
   */
  public TeamViewHolder_ViewBinding(final TeamViewHolder target, View source) {
    this.target = target;

    View view;
    target.teamNameTextView =
        Utils.findRequiredViewAsType(source, R.id.team_name_textView, "field 'teamNameTextView'",
            TextView.class);
    target.teamDescriptionTextView = Utils.findRequiredViewAsType(source,
        R.id.team_description_textView, "field 'teamDescriptionTextView'", TextView.class);
    target.teamOrganisationTextView = Utils.findRequiredViewAsType(source,
        R.id.team_organisation_textView, "field 'teamOrganisationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_layout, "method 'onTeamClicked'");
    view2131297185 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_details_textView, "method 'onViewDetailsClicked'");
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_device_textView, "method 'showAddDeviceDialog'");
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddDeviceDialog();
      }
    });
  }

  @Override
  public void unbind() {
    TeamViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamNameTextView = null;
    target.teamDescriptionTextView = null;
    target.teamOrganisationTextView = null;

    // Listeners are removed so the views no longer hold handler objects that reference the holder.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
