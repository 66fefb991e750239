/*
 * Binds InvitationHolder's two text views by id and sends debounced taps on the remove control to
 * its removeInvitation method. unbind clears the fields and the listener, and may be called only
 * once.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment.invitationHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class InvitationHolder_ViewBinding implements Unbinder {
  private InvitationHolder target;

  /**
   * Kept only so unbind can detach the listener, because the holder has no field for this view.
   */
  private View removeInvitationView;

  public InvitationHolder_ViewBinding(final InvitationHolder target, View source) {
    this.target = target;

    View view;
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_textView, "field 'phoneTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'typeTextView'", TextView.class);
    // Only the click method is bound here; the view must still exist in the row layout, or binding
    // fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.remove_invitation, "method 'removeInvitation'");
    removeInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeInvitation();
      }
    });
  }

  @Override
  public void unbind() {
    InvitationHolder target = this.target;
    // Calling unbind twice throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTextView = null;
    target.typeTextView = null;

    removeInvitationView.setOnClickListener(null);
    removeInvitationView = null;
  }
}
