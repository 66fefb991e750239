/*
 * Shows the screen's current team results in a RecyclerView by inflating one team_item row per
 * Team and letting TeamViewHolder fill it. Each holder receives this adapter and the view
 * interface, so a row can reach the screen's callbacks and utilities.
 */
package com.evrilix.collect.plus.start.teamManagement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.start.teamManagement.teamHolder.TeamViewHolder;
import com.evrilix.collect.plus.util.ActivityUtils;

import io.realm.RealmResults;

public class TeamAdapter extends RecyclerView.Adapter<TeamViewHolder> {

    private ITeamManagementView mTeamManagementView;
    private LayoutInflater mLayoutInflater;
    private RealmResults<Team> mTeams;
    private Context mContext;

    public TeamAdapter(ITeamManagementView mTeamManagementView) {
        this.mTeamManagementView = mTeamManagementView;
        // The list is read once here, so the view must already hold a non-null list; getItemCount
        // and onBindViewHolder both use this reference.
        this.mTeams = mTeamManagementView.getTeamList();
        mContext = mTeamManagementView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = mLayoutInflater.inflate(R.layout.team_item, parent, false);
        return new TeamViewHolder(view, mContext, this, mTeamManagementView);
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder,
                                 int position) {
        // The position goes to the holder along with the team, so the holder knows its row index.
        holder.createTeamView(mTeams.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mTeams.size();
    }

    /**
     * Lets a holder reach the screen's ActivityUtils through the adapter it was given.
     */
    public ActivityUtils getActivityUtils() {
        return mTeamManagementView.getActivityUtils();
    }
}
