/*
 * Actions the flagged-responses screen asks of its presenter, implemented by
 * FlaggedResponsePresenter against an IFlaggedResponseView.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged;

import com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService.FetchFlaggedResponseStopEvent;

public interface IFlaggedResponsePresenter {

  void createFlaggedResponsesActivity();

  void setTotalFlagResponseCount();

  void fetchFlaggedResponsesFromDatabase(String text);

  CharSequence showHideCancelImageView(CharSequence c);

  void showLatestFirst();

  void showOldestFirst();

  /**
   * Rebuilds the sort filter from preferences, then reloads with an empty search query.
   */
  void fillHashMapWithFilterValuesAndFetch();

  void onDeleteResponseClicked();

  void checkDownloadButtonStatus();

  void showSnackbar(FetchFlaggedResponseStopEvent fetchFlaggedResponseStopEvent);
}
