/*
 * Drives an organization list screen: it reads stored organizations through the view's data
 * operation, filters them by a search query, and tells the view whether to show the list or the
 * empty placeholder, along with match and total counts. A network refresh runs on the io scheduler
 * and is observed on the main thread. On success it stores the refresh time in shared preferences
 * under "lastOrganizationsRefresh", saves the results and re-queries with the view's current
 * search string. That stored time feeds the "refreshed ago" label, and the held Disposable lets
 * onStop end a refresh still in flight.
 */
package com.evrilix.collect.plus.start.organization;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Organization;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;

class OrganizationPresenter implements IOrganizationPresenter {

  private IDownloadAndUpdateUser downloadAndUpdateUser;
  private IOrganizationView organizationView;
  /**
   * Only the latest refresh subscription; each fetchOrganizations call overwrites it, so onStop
   * disposes just the most recent one.
   */
  private Disposable disposable;

  public OrganizationPresenter(IOrganizationView organizationView) {
    this.organizationView = organizationView;
    downloadAndUpdateUser = new DownloadAndUpdateUser();
  }

  @Override
  public void initializeValues() {
    // An empty query fills the screen with the whole stored list before any search is typed.
    fetchOrganizationsFromDatabase("");
    setLastTeamsRefreshTime();
  }

  @Override
  public void fetchOrganizations() {
    organizationView.showProgressDialog(R.string.downloading_data);
    final OrganizationPresenter organizationPresenter = this;
    disposable = downloadAndUpdateUser.fetchOrganizations()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(organizations -> {
          // The time is written before the save and re-query, so the setLastTeamsRefreshTime call
          // at the end of fetchOrganizationsFromDatabase already shows the new time.
          PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext()
                  .getApplicationContext(), "lastOrganizationsRefresh",
              TimeUtils.currentDateString());
          organizationPresenter.organizationView.getTeamDataOperation()
              .saveOrganizations(organizations);
          organizationPresenter.organizationView.hideProgressDialog();
          // The re-query uses the current search text rather than "", so an active filter stays
          // applied to the fresh data.
          organizationPresenter
              .fetchOrganizationsFromDatabase(organizationPresenter.organizationView
                  .getSearchString());
        }, httpErrorException -> {
          organizationPresenter.organizationView.hideProgressDialog();
          organizationPresenter.organizationView.showSnackbar(R.string.internet_error);
        });
  }

  @Override
  public void showHideCancelImageView(CharSequence filterString) {
    // For example "a" shows the cancel icon, while "" hides it.
    if (filterString.length() > 0) {
      organizationView.showCancelSearchImageView();
    } else {
      organizationView.hideCancelSearchImageView();
    }
  }

  @Override
  public void fetchOrganizationsFromDatabase(String searchQuery) {
    RealmResults<Organization> organizations = organizationView.getTeamDataOperation()
        .getOrganizationsByQuery(searchQuery);
    // The placeholder text is set on every query, whether or not it ends up visible.
    organizationView.setPlaceholderText(R.string.no_organizations);
    if (organizations.size() > 0) {
      organizationView.showRecyclerViewAndHideNoOrganizations();
    } else {
      organizationView.hideRecyclerViewAndShowNoOrganizations();
    }
    organizationView.setOrganizationList(organizations);
    organizationView.setOrganizationRecyclerViewAdapter();
    // The second query with "" gives the unfiltered total, so a search matching 2 of 10 stored
    // organizations passes 2 and 10.
    organizationView.updateOrganizationsCountTextView(organizations.size(), organizationView
            .getTeamDataOperation().getOrganizationsByQuery("").size());
    setLastTeamsRefreshTime();
  }

  @Override
  public void setLastTeamsRefreshTime() {
    String lastRefreshDate = PreferenceUtils.getSharedPreferences(BootstrapApplication
        .getContext().getApplicationContext(), "lastOrganizationsRefresh");
    // With no stored time, null or empty, the label is left unchanged rather than cleared.
    if (lastRefreshDate != null && !lastRefreshDate.isEmpty()) {
      String refreshDate = TimeUtils
          .getTimeAgo(TimeUtils.convertStringToDate(lastRefreshDate), BootstrapApplication
              .getContext().getApplicationContext());
      if (refreshDate != null) {
        organizationView.setLastUpdatedTime(BootstrapApplication.getContext()
            .getString(R.string.refreshed_ago, refreshDate));
      } else {
        // A null result from getTimeAgo clears the label.
        organizationView.setLastUpdatedTime("");
      }
    }
  }

  @Override
  public void onStop() {
    // Skips the call when no refresh was ever started or the last one already finished or was
    // disposed.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
