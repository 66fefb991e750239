/*
 * Contract for a presenter that fills one manager row from a User.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment.managerHolder;

import com.evrilix.collect.plus.data.model.User;

public interface IManagerHolderPresenter {

    void createManagerItem(User manager);
}
