/*
 * RecyclerView row for one form that acts as a passive view. The adapter calls createFormItemView,
 * which stores the form and delegates to a TeamFormsHolderPresenter. That presenter calls back
 * into showFormTitle and showFormDescription to fill the two bound TextViews.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment.teamFormsHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Form;

public class TeamFormsHolder extends RecyclerView.ViewHolder implements ITeamFormsHolderView {

  @BindView(R.id.form_title_textView)
  TextView formTitleTextView;

  @BindView(R.id.form_description_textView)
  TextView formDescriptionTextView;

  private ITeamFormsHolderPresenter mTeamFormsHolderPresenter;
  private Form mForm;
  private int mPosition;

  public TeamFormsHolder(View view) {
    super(view);
    // Binding must run before the presenter can call back, because the TextView fields are null
    // until ButterKnife fills them.
    ButterKnife.bind(this, view);
    mTeamFormsHolderPresenter = new TeamFormsHolderPresenter(this);
  }

  /**
   * Rows are recycled, so each call overwrites the form and position stored by the previous bind.
   */
  public void createFormItemView(Form form, int position) {
    mForm = form;
    mPosition = position;
    mTeamFormsHolderPresenter.createFormItemView(mForm);
  }

  @Override
  public void showFormTitle(String title) {
    formTitleTextView.setVisibility(View.VISIBLE);
    formTitleTextView.setText(title);
  }

  @Override
  public void showFormDescription(String description) {
    formDescriptionTextView.setVisibility(View.VISIBLE);
    formDescriptionTextView.setText(description);
  }

  @Override
  public void hideFormDescription() {
    formDescriptionTextView.setVisibility(View.GONE);
  }
}
