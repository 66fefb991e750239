/*
 * Connects InvitationFragment's view fields to the layout's views by id and routes taps on the
 * cancel-search icon to its onCancelSearchClicked method. The constructor fills the fields from
 * the source view, and unbind clears them together with the click listener; unbind may be called
 * only once.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View cancelSearchView;

  public InvitationFragment_ViewBinding(final InvitationFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, this fails with the quoted field
    // description.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    target.invitationRecyclerView = Utils.findRequiredViewAsType(source, R.id.invitation_recycler_view_list, "field 'invitationRecyclerView'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.noInvitationsLayout = Utils.findRequiredViewAsType(source, R.id.no_invitations_layout, "field 'noInvitationsLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_search_imageView, "field 'cancelSearchImageView' and method 'onCancelSearchClicked'");
    target.cancelSearchImageView = Utils.castView(view, R.id.cancel_search_imageView, "field 'cancelSearchImageView'", ImageView.class);
    cancelSearchView = view;
    // ButterKnife's debouncing listener drops a rapid second tap, so one burst of taps clears the
    // search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvitationFragment target = this.target;
    // A second unbind throws instead of failing silently on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.invitationRecyclerView = null;
    target.progressLayout = null;
    target.noInvitationsLayout = null;
    target.cancelSearchImageView = null;

    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
  }
}
