/*
 * Supplies team form rows to a RecyclerView from a Realm result set taken from the view. Each row
 * is built with the team_form_item layout and filled by TeamFormsHolder.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment.teamFormsHolder.TeamFormsHolder;

import io.realm.RealmResults;

public class TeamFormsAdapter extends RecyclerView.Adapter<TeamFormsHolder> {

  private LayoutInflater mLayoutInflater;
  private RealmResults<Form> mForms;
  private Context mContext;

  private ITeamFormsView mTeamFormsView;

  public TeamFormsAdapter(ITeamFormsView v) {
    mTeamFormsView = v;
    mContext = mTeamFormsView.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    // The list is captured once here. A new result set therefore needs a new adapter, which is why
    // setFormRecyclerViewAdapter creates one after each setFormList.
    mForms = mTeamFormsView.getFormList();
  }

  @Override public TeamFormsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mLayoutInflater.inflate(R.layout.team_form_item, parent, false);
    // The layout is inflated with attachToRoot false, so the RecyclerView can attach it itself.
    return new TeamFormsHolder(view);
  }

  @Override public void onBindViewHolder(TeamFormsHolder holder, int position) {
    // The position is forwarded along with the form.
    holder.createFormItemView(mForms.get(position), position);
  }

  @Override public int getItemCount() {
    return mForms.size();
  }
}
