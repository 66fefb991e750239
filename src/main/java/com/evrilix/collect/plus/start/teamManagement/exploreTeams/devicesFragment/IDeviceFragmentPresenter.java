/*
 * Actions the device fragment forwards to its presenter: the initial load, search filtering, the
 * add dialog, and adding or removing members.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment;

import com.evrilix.collect.plus.data.model.User;

public interface IDeviceFragmentPresenter {

  void initializeValues();

  void showAddDeviceDialog();

  void fetchDevicesFromLocalDatabase(String searchString, boolean isNoDeviceLayoutApplicable);

  void showHideCancelImageView(CharSequence charSequence);

  void addDevice();

  void removeUser(User user);
}
