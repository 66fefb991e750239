/*
 * Copies a User's name, phone and image link into a manager row view, and always hides its remove
 * control.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment.managerHolder;

import com.evrilix.collect.plus.data.model.User;

public class ManagerHolderPresenter implements IManagerHolderPresenter {

    private IManagerHolderView mManagerHolderView;

    public ManagerHolderPresenter(IManagerHolderView managerHolderView) {
        mManagerHolderView = managerHolderView;
    }

    @Override
    public void createManagerItem(User manager) {
        mManagerHolderView.showFullName(manager.getFullName());
        mManagerHolderView.showPhoneNumber(manager.getPhone());
        mManagerHolderView.showUserImage(manager.getImageLink());
        // Runs on every bind, so a recycled row never shows the remove control.
        mManagerHolderView.hideRemoveUser();
    }
}
