/*
 * Fills a DeviceHolder row from a User by pushing the name, phone, image link and remove option to
 * the view, in that order.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment.deviceHolder;

import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;

public class DeviceHolderPresenter implements IDeviceHolderPresenter {

  private IDeviceHolderView mDeviceHolderView;

  public DeviceHolderPresenter(IDeviceHolderView view) {
    mDeviceHolderView = view;
  }

  /**
   * The remove option is shown for every user, whatever the user's role.
   */
  @Override public void createDeviceItem(User user) {
    mDeviceHolderView.showFullName(user.getFullName());
    mDeviceHolderView.showPhoneNumber(user.getPhone());
    mDeviceHolderView.showUserImage(user.getImageLink());
    mDeviceHolderView.showRemoveUser();
  }

  private boolean checkIfUserIsManager(User user, Team team) {
    return team.getManagers().where().equalTo("objectId", user.getObjectId()).findFirst() != null;
  }
}
