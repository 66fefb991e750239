/*
 * Loads a user's dashboard data, locally by user and team id, then online, and stops that work on
 * destroy.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreUsers;

public interface IUserDashboardPresenter {

    void getUserFromUserId(String userId);

    void getDeviceInfo(String userId);

    void getResponseCount(String userId, String teamId);

    void fetchOnline(String userId,String teamId);

    void onDestroy();
}
