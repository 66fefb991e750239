/*
 * Contract for a presenter that fills one form row's view from a Form.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment.teamFormsHolder;

import com.evrilix.collect.plus.data.model.Form;

public interface ITeamFormsHolderPresenter {
    void createFormItemView(Form form);
}
