/*
 * Drives the flagged-responses screen: it reads counts and flagged, active responses for the
 * view's form through the view's response data operation, then pushes results, visibility changes
 * and snackbars back to the view. The sort order is kept in shared preferences under
 * "time_sort_flagged" and copied into filterPreferences, which every later fetch reuses.
 * createFlaggedResponsesActivity must set the total count before fetching, because initialiseViews
 * formats its result text from getTotalEntityCount. It must also set the form before
 * checkDownloadButtonStatus, which reads getForm.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService.FetchFlaggedResponseStopEvent;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.RealmResults;

import java.util.HashMap;

public class FlaggedResponsePresenter implements IFlaggedResponsePresenter {

  private static final String TAG = "FlaggedResponsePresenter";
  private IFlaggedResponseView mFlaggedResponseView;
  /**
   * Null until fillHashMapWithFilterValuesAndFetch first runs; fetches pass whatever it holds to
   * the query.
   */
  private HashMap<String, String> filterPreferences;

  public FlaggedResponsePresenter(IFlaggedResponseView flaggedResponseView) {
    this.mFlaggedResponseView = flaggedResponseView;
  }

  @Override
  public void createFlaggedResponsesActivity() {
    setTotalFlagResponseCount();
    fillHashMapWithFilterValuesAndFetch();
    mFlaggedResponseView.setForm(
        mFlaggedResponseView.getFormDataOperation().getFormByFormId(mFlaggedResponseView.getFormId()));
    checkDownloadButtonStatus();
  }

  @Override
  public void setTotalFlagResponseCount() {
    mFlaggedResponseView.setTotalEntityCount(
        mFlaggedResponseView.getResponseDataOperation()
            .getAllFlaggedAndActiveResponses(mFlaggedResponseView.getFormId()).size());
  }

  @Override
  public void fetchFlaggedResponsesFromDatabase(String query) {
    // Any failure in the query or while updating the views leaves the list hidden and the
    // no-response state shown; the count text keeps whatever was last set.
    try {
      initialiseViews(
          mFlaggedResponseView.getResponseDataOperation()
              .getAllFlaggedAndActiveResponsesWithQuery(query,
                  mFlaggedResponseView.getFormId(), filterPreferences));
    } catch (Exception ex) {
      mFlaggedResponseView.hideRecyclerViewAndShowNoResponse();
      LogUtils.e(TAG, "fetchFlaggedResponsesFromDatabase: ", ex);
    }
  }

  private void initialiseViews(RealmResults<Response> flaggedResponses) {
    // With 3 matches out of a total of 10, showing_x_responses is formatted with 3 and 10.
    mFlaggedResponseView.setResultCountTextView(
        mFlaggedResponseView.getContext()
            .getString(R.string.showing_x_responses, flaggedResponses.size(),
                mFlaggedResponseView.getTotalEntityCount()));
    if (flaggedResponses.size() > 0) {
      mFlaggedResponseView.showRecyclerViewAndHideNoResponse();
    } else {
      mFlaggedResponseView.hideRecyclerViewAndShowNoResponse();
    }
    mFlaggedResponseView.setFlaggedResponses(flaggedResponses);
    mFlaggedResponseView.setEntityRecyclerViewAdapter();
  }

  @Override
  public CharSequence showHideCancelImageView(CharSequence c) {
    // Returns the text unchanged, so a caller can pass it on after the icon is toggled.
    if (c.length() > 0) {
      mFlaggedResponseView.showCancelSearchImageView();
    } else {
      mFlaggedResponseView.hideCancelSearchImageView();
    }
    return c;
  }

  @Override
  public void showLatestFirst() {
    // Persisted so that fillHashMapWithFilterValuesAndFetch reads the choice back from
    // preferences.
    PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(),
        "time_sort_flagged", "latest");
    fillHashMapWithFilterValuesAndFetch();
  }

  @Override
  public void showOldestFirst() {
    PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(),
        "time_sort_flagged", "oldest");
    fillHashMapWithFilterValuesAndFetch();
  }

  @Override
  public void fillHashMapWithFilterValuesAndFetch() {
    filterPreferences = new HashMap<>();
    //TIME
    String time = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(),
        "time_sort_flagged");
    // An empty stored value falls back to latest first.
    if (time.isEmpty()) {
      filterPreferences.put("time_sort", "latest");
    } else {
      filterPreferences.put("time_sort", time);
    }
    // Reloads with an empty query, not getSearchString, so a sort change drops any typed search
    // from the results.
    fetchFlaggedResponsesFromDatabase("");
  }

  @Override
  public void onDeleteResponseClicked() {
    // Deletes by form id, not by the shown list. On success the total is recounted before the
    // reload, so the count text uses the new total, and the current search text is kept.
    if (mFlaggedResponseView.getResponseDataOperation()
        .deleteFlaggedResponseByFormId(mFlaggedResponseView.getFormId())) {
      mFlaggedResponseView.showSnackbar(R.string.flaged_responses_deleted);
      setTotalFlagResponseCount();
      fetchFlaggedResponsesFromDatabase(mFlaggedResponseView.getSearchString());
    } else {
      mFlaggedResponseView.showSnackbar(R.string.flagged_response_could_not_be_deleted);
    }
  }

  @Override
  public void checkDownloadButtonStatus() {
    if (mFlaggedResponseView.getForm().isFlaggedAvailable()) {
      mFlaggedResponseView.showDownloadResponseButton();
      mFlaggedResponseView.setDownloadResponseLabel();
    } else {
      mFlaggedResponseView.hideDownloadResponseButton();
    }
  }

  @Override
  public void showSnackbar(FetchFlaggedResponseStopEvent fetchFlaggedResponseStopEvent) {
    // A null or empty error shows the updated message; any other error text shows the
    // could-not-download message.
    if(fetchFlaggedResponseStopEvent.error == null || fetchFlaggedResponseStopEvent.error.isEmpty()) {
      mFlaggedResponseView.showSnackbar(R.string.flagged_responses_updated);
    }
    else {
      mFlaggedResponseView.showSnackbar(R.string.flagged_response_could_not_be_downloaded);
    }
  }
}
