/*
 * Builds a filter for the draft query from shared preferences and asks the view's data operation
 * for the form's incomplete responses, then updates the view from the result.
 * fillHashMapWithFilterValuesAndFetch is the single fetch path: the first load, every resume and
 * every sort change go through it. The filter map is rebuilt from scratch on each call. The
 * success callback hands the results to the view before asking it to build the adapter, which
 * reads them.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;

import java.util.HashMap;

public class DraftActivityPresenter implements IDraftActivityPresenter {


  private static final String TAG = DraftActivityPresenter.class.getSimpleName();

  private final IDraftView mDraftView;
  /**
   * Passed to the data operation on each fetch. It holds the sort order and, when both ends are
   * set, the date range.
   */
  private HashMap<String, String> filterPreferences;

  public DraftActivityPresenter(IDraftView draftView) {
    this.mDraftView = draftView;
  }

  @Override
  public void createResponseFragment() {
    mDraftView.showProgressBar();
    fillHashMapWithFilterValuesAndFetch();
  }

  @Override
  public void fillHashMapWithFilterValuesAndFetch() {
    // A new map is made each time, so a date filter cleared in preferences is not carried over
    // from the previous fetch.
    filterPreferences = new HashMap<>();
    String startDate = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "startDateDraftFilter");
    String endDate = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "endDateDraftFilter");
    String order = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "time_sort_draft");

    // An unset order falls back to "latest", so the map always holds a sort key.
    if (order.isEmpty()) {
      filterPreferences.put("time_sort_draft", "latest");
    } else {
      filterPreferences.put("time_sort_draft", order);
    }

    // The range is used only when both ends are set. A start date with no end date, for example,
    // adds neither key.
    if (!(startDate.isEmpty() || endDate.isEmpty())) {
      filterPreferences.put("startDate", startDate);
      filterPreferences.put("endDate", endDate);
    }

    // Every fetch started here passes an empty node name.
    fetchIncompleteResponses("");
  }

  @Override
  public void fetchIncompleteResponses(String nodeName) {
    mDraftView.getResponseDataOperation().getIncompleteResponseWithNote(mDraftView.getmFormId(), nodeName, filterPreferences,
        getResponseCallbackListener());
  }

  /**
   * Builds a new listener for each fetch. All three outcomes hide the progress bar first.
   */
  public IListener<RealmResults<Response>> getResponseCallbackListener() {
    return new IListener<RealmResults<Response>>() {
      @Override
      public void onSuccess(RealmResults<Response> responses) {
        mDraftView.hideProgressBar();
        if (responses.size() == 0) {
          mDraftView.hideRecyclerViewAndShowNoResponse();
        } else {
          mDraftView.showRecyclerViewAndHideNoResponse();
        }

        mDraftView.setDraftResponse(responses);
        mDraftView.setResponseRecyclerViewAdapter();
        LogUtils.d(TAG, "*** FunctionName: getResponseCallbackListener()\t " + " + onSuccess: " + responses.size());
      }

      @Override
      public void onFailure(String message) {
        // Both failure forms leave the empty layout showing and only log the message.
        mDraftView.hideProgressBar();
        mDraftView.hideRecyclerViewAndShowNoResponse();
        LogUtils.e(TAG, "*** FunctionName: getResponseCallbackListener()\t " + " + onFailure: " + message);
      }

      @Override
      public void onFailure(int resId) {
        mDraftView.hideProgressBar();
        mDraftView.hideRecyclerViewAndShowNoResponse();
        LogUtils.e(TAG, "*** FunctionName: getResponseCallbackListener()\t " + " + onFailure: " + AppUtils.getString(resId));
      }
    };
  }

  @Override
  public void showHideCancelImageView(CharSequence s) {
    // A one-character query such as "a" shows the cancel icon; an empty one hides it.
    if (s.length() > 0) {
      mDraftView.showCancelSearchImageView();
    } else {
      mDraftView.hideCancelSearchImageView();
    }
  }

  @Override
  public void showLatestFirst() {
    PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(), "time_sort_draft", "latest");
    fillHashMapWithFilterValuesAndFetch();
  }

  @Override
  public void showOldestFirst() {
    PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(), "time_sort_draft", "oldest");
    fillHashMapWithFilterValuesAndFetch();
  }

  @Override
  public void checkNoDraftLayoutVisibility() {
    if (mDraftView.getDraftResponses().size() == 0) {
      mDraftView.hideRecyclerViewAndShowNoResponse();
    }
  }
}
