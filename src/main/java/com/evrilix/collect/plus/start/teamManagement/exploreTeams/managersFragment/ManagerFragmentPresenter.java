/*
 * Drives the managers view: each fetch asks the view's data operation for a team's managers
 * matching a search string, and the callback hands the results to the view and switches which
 * layout is visible. The first fetch runs from initializeValues with an empty search string.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment;

import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;

public class ManagerFragmentPresenter implements IManagerFragmentPresenter {

  private final String TAG = ManagerFragmentPresenter.class.getSimpleName();
  private IManagerFragmentView mManagerFragmentView;

  public ManagerFragmentPresenter(IManagerFragmentView deviceFragmentView) {

    mManagerFragmentView = deviceFragmentView;
  }

  @Override public void initializeValues() {
    fetchManagersFromLocalDatabase("", true);
  }

  @Override public void fetchManagersFromLocalDatabase(String searchString, boolean isNoDeviceLayoutApplicable) {

    mManagerFragmentView.getTeamDataOperation().getManagersByTeam(searchString, mManagerFragmentView.getTeamId(), getManagersCallback(isNoDeviceLayoutApplicable));
  }

  /**
   * Results are set on the view before the adapter is built, because the adapter reads the list
   * from the view. With no users the list hides; the no-devices layout shows and progress hides
   * only when the flag is true, otherwise the progress state is left as it is.
   */
  private IListener<RealmResults<User>> getManagersCallback(final boolean isNoDeviceLayoutApplicable) {

    return new IListener<RealmResults<User>>() {

      @Override public void onSuccess(RealmResults<User> users) {

        LogUtils.d(TAG, "*** FunctionName: getDevicesCallback() : Success : Size : " + users.size());
        mManagerFragmentView.setUsersList(users);
        mManagerFragmentView.setDeviceRecyclerViewAdapter();

        if(users.size() > 0) {
          mManagerFragmentView.hideNoDevicesLayout();
          mManagerFragmentView.hideProgressLayout();
          mManagerFragmentView.showRecyclerView();
        } else {
          mManagerFragmentView.hideRecyclerView();
          if(isNoDeviceLayoutApplicable) {
            mManagerFragmentView.showNoDevicesLayout();
            mManagerFragmentView.hideProgressLayout();
          }
        }
      }

      // Both failure overloads, a text message or a string resource id, log and show the
      // no-devices layout regardless of the flag.
      @Override public void onFailure(String errorMessage) {

        LogUtils.e(TAG, "*** FunctionName: getDevicesCallback() : Failure : " + errorMessage);
        mManagerFragmentView.hideProgressLayout();
        mManagerFragmentView.hideRecyclerView();
        mManagerFragmentView.showNoDevicesLayout();
      }

      @Override public void onFailure(int errorMessage) {

        LogUtils.e(TAG, "*** FunctionName: getDevicesCallback() : Failure : " + AppUtils.getString(errorMessage));
        mManagerFragmentView.hideProgressLayout();
        mManagerFragmentView.hideRecyclerView();
        mManagerFragmentView.showNoDevicesLayout();
      }
    };
  }

  /**
   * Any non-empty text, even spaces, shows the cancel icon; empty text hides it.
   */
  @Override public void showHideCancelImageView(CharSequence charSequence) {
    if(charSequence.length() > 0) {
      mManagerFragmentView.showCancelSearchImageView();
    } else {
      mManagerFragmentView.hideCancelSearchImageView();
    }
  }
}
