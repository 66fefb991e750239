/*
 * Calls FlaggedResponseHolderPresenter makes on a row: show or hide each text view, and fetch the
 * response data operation for identifier lookups.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged.flaggedResponseHolder;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;

public interface IFlaggedResponseHolderView {

  void showFlagNote(String flagNote);

  IResponseDataOperation getResponseDataOperation();

  void hideFlagNote();

  void showFlaggedQuestionCount(int count);

  void setLastUpdatedTimeForEntity(String timeForEntity);

  void showResponseIdentifiers(String entityIdentifier);

  void hideResponseIdentifier();
}
