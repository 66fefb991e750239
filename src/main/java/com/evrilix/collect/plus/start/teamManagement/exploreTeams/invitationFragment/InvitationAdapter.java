/*
 * Feeds a RecyclerView of invitation rows from RealmResults held by the fragment view, inflating
 * invitation_item for each holder. Removals from a row are passed back up to the view, which
 * forwards them to the presenter.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Invitation;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment.invitationHolder.InvitationHolder;

import io.realm.RealmResults;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationHolder> {

  private Context mContext;
  private IInvitationFragmentView mInvitationFragmentView;
  private LayoutInflater mLayoutInflater;
  private RealmResults<Invitation> mInvitations;

  public InvitationAdapter(IInvitationFragmentView invitationFragmentView) {
    this.mInvitationFragmentView = invitationFragmentView;
    mContext = mInvitationFragmentView.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    // The list is read once here, so this adapter keeps showing these results even if the view
    // later holds different ones.
    mInvitations = mInvitationFragmentView.getInvitationsList();
  }

  @Override
  public InvitationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View invitationItemView = mLayoutInflater.inflate(R.layout.invitation_item, parent, false);
    return new InvitationHolder(invitationItemView, mContext, this);
  }

  @Override
  public void onBindViewHolder(InvitationHolder holder, int position) {
    holder.createInvitationView(mInvitations.get(position), position);
  }

  @Override
  public int getItemCount() {
    // Counts the live results, so after a Realm change the count already reflects it, and the
    // fragment then calls notifyDataSetChanged.
    return mInvitations.size();
  }

  public void removeInvitation(Invitation invitation) {
    mInvitationFragmentView.removeInvitationFromTeam(invitation);
  }
}
