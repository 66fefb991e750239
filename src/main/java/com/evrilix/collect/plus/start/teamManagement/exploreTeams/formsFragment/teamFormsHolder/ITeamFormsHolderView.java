/*
 * Display operations a form row offers its presenter: set the title, and show or hide the
 * description.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment.teamFormsHolder;

public interface ITeamFormsHolderView {
    void showFormTitle(String title);

    void showFormDescription(String description);

    void hideFormDescription();
}
