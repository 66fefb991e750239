/*
 * Shows the users of a RealmResults list as rows inflated from device_item, with one DeviceHolder
 * per row. Each holder gets the context, the fragment view and this adapter, and a row's removal
 * request passes back through removeUser to the fragment view.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment.deviceHolder.DeviceHolder;

import io.realm.RealmResults;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceHolder> {

  private RealmResults<User> mUsers;
  private Context mContext;
  private LayoutInflater mLayoutInflater;
  private IDeviceFragmentView mDeviceFragmentView;

  /**
   * The context and the user list are read once here, so the adapter keeps using the RealmResults
   * instance the view held at construction.
   */
  public DeviceAdapter(IDeviceFragmentView fragmentView) {
    mDeviceFragmentView = fragmentView;
    mContext = mDeviceFragmentView.getContext();
    mUsers = mDeviceFragmentView.getUserList();
    mLayoutInflater = LayoutInflater.from(mContext);
  }

  @Override
  public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mLayoutInflater.inflate(R.layout.device_item, parent, false);
    return new DeviceHolder(view, mContext, mDeviceFragmentView, this);
  }

  @Override
  public void onBindViewHolder(DeviceHolder holder, int position) {
    // The position is passed along with the user so the holder knows which row it is filling.
    holder.createDeviceView(mUsers.get(position), position);
  }

  @Override
  public int getItemCount() {
    // The count comes from the live RealmResults, so it reflects Realm changes once the fragment
    // calls notifyDataSetChanged.
    return mUsers.size();
  }

  public void removeUser(User user) {
    mDeviceFragmentView.removeUserFromTeam(user);
  }
}
