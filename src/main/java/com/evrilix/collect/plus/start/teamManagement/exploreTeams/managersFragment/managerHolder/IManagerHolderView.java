/*
 * Row-side operations a manager presenter calls: show name, phone and picture, and hide the remove
 * control.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment.managerHolder;

public interface IManagerHolderView {

    void showFullName(String fullName);

    void showPhoneNumber(String phoneNumber);

    void showUserImage(String imageUrl);

    void hideRemoveUser();
}
