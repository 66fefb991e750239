/*
 * Presenter behind ResponseActivity. It builds a filter map from shared preferences for sort
 * order, date range and sync status. It adds the search text and the sync states chosen by the
 * display mode, then asks the response data operation for matching completed responses. The
 * results return through a callback that switches between list and empty layout and hands them to
 * the view. It also feeds the online or offline count, stores sort changes before refetching, and
 * guards the upload start. filterPreferences stays null until the first fill, so
 * createResponseActivity fills it before anything else fetches.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;

import java.util.HashMap;

class ResponseActivityPresenter implements IResponseActivityPresenter {


    private final IResponseView mResponseView;
    /**
     * Always holds "time_sort"; holds "startDate" and "endDate" only as a pair, and "syncStatus"
     * only when that preference is set.
     */
    private HashMap<String, String> filterPreferences;
    /** The text of the last search, which a fetch with the rebuilt filters keeps. */
    private String searchQuery = "";

    ResponseActivityPresenter(IResponseView mResponseView) {
        this.mResponseView = mResponseView;
    }

    /**
     * The progress bar stays visible until the fetch callback hides it. MODE_ONLINE feeds online
     * counts; offline, all and any other mode feed offline counts and the sync button.
     */
    @Override
    public void createResponseActivity() {
        mResponseView.showProgressBar();
        fillHashMapWithFilterValuesAndFetch();

        if (mResponseView.getDisplayMode()
                .equals(ResponseActivity.MODE_ONLINE)) {
            mResponseView.setOnlineResponses(mResponseView.getResponseDataOperation()
                    .getAllCompletedActiveAndOnlineResponsesByFormId(mResponseView.getmFormId()));
        } else {
            mResponseView.setOfflineResponses(mResponseView.getResponseDataOperation()
                    .getAllCompletedActiveAndOfflineResponsesByFormId(mResponseView.getmFormId()));
        }
    }

    @Override
    public void fillHashMapWithFilterValuesAndFetch() {
        // A new map on each call means a filter cleared in preferences does not linger from the
        // last fill.
        filterPreferences = new HashMap<>();
        String startDate = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(),
                "startDateFilter");
        String endDate =
                PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "endDateFilter");
        String responseStatus = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(),
                "responseStatusFilter");
        String sort = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(),
                "time_sort");

        // An empty sort preference becomes "latest", the same default the sort dialog preselects.
        if (sort.isEmpty()) {
            filterPreferences.put("time_sort", "latest");
        } else {
            filterPreferences.put("time_sort", sort);
        }

        // A date range applies only when both ends are set; with only a start date stored, no date
        // filter is added.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            filterPreferences.put("startDate", startDate);
            filterPreferences.put("endDate", endDate);
        }

        if (!responseStatus.isEmpty()) {
            filterPreferences.put("syncStatus", responseStatus);
        }

        // Reuses the last search text, so a resume or a sort change keeps the current search.
        fetchResponsesFromDatabase(searchQuery);
    }

    /**
     * Stores the query for later refills. The mode maps to (online, offline) as follows:
     * MODE_OFFLINE gives (false, true), MODE_ONLINE gives (true, false) and MODE_ALL gives (true,
     * true); an unknown mode leaves both false.
     */
    @Override
    public void fetchResponsesFromDatabase(String searchQuery) {
        this.searchQuery = searchQuery;
        boolean isOnline = false;
        boolean isOffline = false;
        switch (mResponseView.getDisplayMode()) {
            case ResponseActivity.MODE_OFFLINE:
                isOffline = true;
                isOnline = false;
                break;
            case ResponseActivity.MODE_ONLINE:
                isOffline = false;
                isOnline = true;
                break;
            case ResponseActivity.MODE_ALL:
                isOffline = true;
                isOnline = true;
                break;
        }
        mResponseView.getResponseDataOperation()
                .getAllCompletedAndActiveResponsesWithQuery(
                        searchQuery,
                        mResponseView.getmFormId(),
                        filterPreferences,
                        isOnline,
                        isOffline,
                        getResponseCallbackListener());
    }

    /**
     * The preference is written first because the fill reads "time_sort" back from preferences;
     * reversing the order would fetch with the old sort. showOldestFirst below follows the same
     * order.
     */
    @Override
    public void showLatestFirst() {
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(),
                "time_sort",
                "latest");
        fillHashMapWithFilterValuesAndFetch();
    }

    @Override
    public void showOldestFirst() {
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(),
                "time_sort",
                "oldest");
        fillHashMapWithFilterValuesAndFetch();
    }

    /**
     * On success it hides progress and shows the empty layout for 0 results, otherwise the list.
     * It then passes the results to the view, which moves its listener and rebuilds the adapter.
     * Both failure overloads only hide progress and show the empty layout, without replacing the
     * view's list.
     */
    private IListener<RealmResults<Response>> getResponseCallbackListener() {
        return new IListener<RealmResults<Response>>() {
            @Override
            public void onSuccess(RealmResults<Response> object) {
                mResponseView.hideProgressBar();
                if (object.size() == 0) {
                    mResponseView.hideRecyclerViewAndShowNoResponse();
                } else {
                    mResponseView.showRecyclerViewAndHideNoResponse();
                }
                mResponseView.setResponseList(object);
                mResponseView.setResponseRecyclerViewAdapter();
            }

            @Override
            public void onFailure(String message) {
                mResponseView.hideProgressBar();
                mResponseView.hideRecyclerViewAndShowNoResponse();
            }

            @Override
            public void onFailure(int errorCode) {
                mResponseView.hideProgressBar();
                mResponseView.hideRecyclerViewAndShowNoResponse();
            }
        };
    }

    /**
     * Returns the text unchanged so the Rx map passes it on to the debounce; the icon shows for
     * any nonempty text.
     */
    @Override
    public CharSequence showHideCancelImageView(CharSequence value) {
        if (value.length() > 0) {
            mResponseView.showCancelSearchImageView();
        } else {
            mResponseView.hideCancelSearchImageView();
        }
        return value;
    }

    /**
     * A positive count shows the button with that number; 0 or less hides it.
     */
    @Override
    public void setSyncResponseButton(int responseSize) {
        if (responseSize > 0) {
            mResponseView.showSyncResponsesButton(responseSize);
        } else {
            mResponseView.hideSyncResponsesButton();
        }
    }

    /**
     * Checks run in order. A running upload service gives a snackbar; otherwise a fresh query with
     * no offline responses for this form gives another. Only then is the network checked: with 2
     * offline responses and no connection, the "no internet" snackbar shows and the service is not
     * started.
     */
    @Override
    public void startResponseUploadService() {
        if (ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING) {
            mResponseView.showSnackbar(R.string.responses_are_already_syncing);
        } else if (mResponseView.getResponseDataOperation()
                .getAllCompletedActiveAndOfflineResponsesByFormId(mResponseView.getmFormId())
                .size() == 0) {
            mResponseView.showSnackbar(R.string.there_are_no_local_responses);
        } else {
            if (NetworkUtils.hasConnection()) {
                mResponseView.startResponseUploadService();
                mResponseView.showSnackbar(R.string.response_syncing_started);
            } else {
                mResponseView.showSnackbar(R.string.no_internet);
            }
        }
    }
}
