/*
 * Contract TeamFormsFragment implements. TeamFormsPresenter drives the visibility of the progress,
 * list and empty layouts through it. TeamFormsAdapter reads the context and current form list from
 * it.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Form;

import io.realm.RealmResults;

public interface ITeamFormsView {

  /**
   * Returns the result set most recently passed to setFormList. The adapter captures it when it is
   * constructed.
   */
  RealmResults<Form> getFormList();

  void setFormList(RealmResults<Form> forms);

  void hideKeyboard();

  ITeamDataOperation getTeamDataOperation();

  void showCancelSearchImageView();

  void hideCancelSearchImageView();

  String getSearchString();

  void showProgressLayout();

  void hideProgressLayout();

  void showRecyclerView();

  void hideRecyclerView();

  void showNoDevicesLayout();

  void hideNoDevicesLayout();

  void setFormRecyclerViewAdapter();

  Context getContext();

  String getTeamId();
}
