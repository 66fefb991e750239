/*
 * Wires the dashboard fragment's annotated fields and click handlers to views in its layout,
 * following ButterKnife's binding pattern. The constructor looks up each required view in the
 * inflated source, assigns the six text fields on the target and attaches debounced listeners that
 * forward clicks on the four item views to the fragment's navigation methods. unbind reverses this
 * exactly once: it nulls the fields, removes the listeners and forgets the target.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.dashboardFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class TeamDashboardFragment_ViewBinding implements Unbinder {
  private TeamDashboardFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View formsItemView;
  private View membersItemView;
  private View managersItemView;
  private View invitationsItemView;

  public TeamDashboardFragment_ViewBinding(final TeamDashboardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the described field or method if the id is absent
    // from source or has the wrong type, so layout and fragment must stay in step.
    target.lastUpdatedTime = Utils.findRequiredViewAsType(source, R.id.last_updated_time, "field 'lastUpdatedTime'", TextView.class);
    target.responseCountTextView = Utils.findRequiredViewAsType(source, R.id.response_count_textView, "field 'responseCountTextView'", TextView.class);
    target.formsCountTextView = Utils.findRequiredViewAsType(source, R.id.forms_count_textView, "field 'formsCountTextView'", TextView.class);
    target.deviceCountTextView = Utils.findRequiredViewAsType(source, R.id.device_count_textView, "field 'deviceCountTextView'", TextView.class);
    target.managerCountTextView = Utils.findRequiredViewAsType(source, R.id.manager_count_textView, "field 'managerCountTextView'", TextView.class);
    target.invitationCountTextView = Utils.findRequiredViewAsType(source, R.id.invitation_count_textView, "field 'invitationCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forms_item_clickable, "method 'showFormsFragment'");
    formsItemView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap does not push two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFormsFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.members_item_clickable, "method 'showTeamMembersFragment'");
    membersItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTeamMembersFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.managers_item_clickable, "method 'showTeamManagersFragment'");
    managersItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTeamManagersFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.invitations_item_clickable, "method 'showInvitationsFragment'");
    invitationsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInvitationsFragment();
      }
    });
  }

  @Override
  public void unbind() {
    TeamDashboardFragment target = this.target;
    // target doubles as the bound flag: it is cleared before anything else, so a second unbind
    // call throws instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastUpdatedTime = null;
    target.responseCountTextView = null;
    target.formsCountTextView = null;
    target.deviceCountTextView = null;
    target.managerCountTextView = null;
    target.invitationCountTextView = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    formsItemView.setOnClickListener(null);
    formsItemView = null;
    membersItemView.setOnClickListener(null);
    membersItemView = null;
    managersItemView.setOnClickListener(null);
    managersItemView = null;
    invitationsItemView.setOnClickListener(null);
    invitationsItemView = null;
  }
}
