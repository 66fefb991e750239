/*
 * Contract a row presenter fulfils to render one user.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment.deviceHolder;

import com.evrilix.collect.plus.data.model.User;

public interface IDeviceHolderPresenter {

  void createDeviceItem(User user);
}
