/*
 * Shows the view's user list as RecyclerView rows, each inflated from the device item layout and
 * filled by a ManagerHolder. The list is read once from the view when the adapter is built, so the
 * view must already hold its results at that point; later changes to that same results object
 * appear after notifyDataSetChanged.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment.managerHolder.ManagerHolder;

import io.realm.RealmResults;

public class ManagerAdapter extends RecyclerView.Adapter<ManagerHolder> {

    private IManagerFragmentView mManagerFragmentView;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private RealmResults<User> mUsers;

    /**
     * A list set on the view after this point is not seen by this adapter instance; a new adapter
     * is needed for it.
     */
    public ManagerAdapter(IManagerFragmentView deviceFragmentView) {
        mManagerFragmentView = deviceFragmentView;
        mContext = mManagerFragmentView.getContext();
        mUsers = mManagerFragmentView.getUserList();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ManagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View deviceView = mLayoutInflater.inflate(R.layout.device_item, parent, false);
        return new ManagerHolder(deviceView, mContext, mManagerFragmentView, this);
    }

    @Override
    public void onBindViewHolder(ManagerHolder holder, int position) {
        User user = (User) mUsers.get(position);
        holder.createManagerItemView(user, position);
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }
}
