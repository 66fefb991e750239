/*
 * Screen operations the dashboard presenter calls to show a user, their device, response count,
 * progress and short messages.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreUsers;

import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserDevice;
import com.evrilix.collect.plus.data.model.UserTeam;

public interface IUserDashboardView {

    void setUser(User user);

    void setDeviceInfo(UserDevice userDevice);

    void showProgressBar(boolean value);

    void showSnackbar(int stringId);

    void setResponseCount(UserTeam userTeam);
}
