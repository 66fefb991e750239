/*
 * Decides what a form row displays, calling the view once for the title and once for the
 * description on every createFormItemView.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment.teamFormsHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.util.AppUtils;

public class TeamFormsHolderPresenter implements ITeamFormsHolderPresenter {

  private ITeamFormsHolderView mTeamFormsHolderView;

  /**
   * Holds the view for its lifetime; the holder creates one presenter per row holder.
   */
  public TeamFormsHolderPresenter(ITeamFormsHolderView teamFormsHolderView) {
    mTeamFormsHolderView = teamFormsHolderView;
  }

  @Override
  public void createFormItemView(Form form) {
    // A null or empty title clears the title view.
    if (form.getTitle() != null && !form.getTitle().isEmpty()) {
      mTeamFormsHolderView.showFormTitle(form.getTitle());
    } else {
      mTeamFormsHolderView.showFormTitle("");
    }
    // The description is always made visible; a null or empty one shows the no_description string
    // resource instead of hiding the view.
    if (form.getDescription() != null && !form.getDescription().isEmpty()) {
      mTeamFormsHolderView.showFormDescription(form.getDescription());
    } else {
      mTeamFormsHolderView.showFormDescription(AppUtils.getString(R.string.no_description));
    }
  }
}
