/*
 * Loads a team's forms through the view's data operation and switches the progress, list and empty
 * layouts according to the outcome. Each successful load hands the result set to the view and
 * rebuilds the adapter. Both failure callbacks show the empty layout.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;

public class TeamFormsPresenter implements ITeamFormsPresenter {

  private ITeamFormsView mTeamFormsView;
  private final String TAG = TeamFormsPresenter.class.getSimpleName();

  public TeamFormsPresenter(ITeamFormsView v) {
    mTeamFormsView = v;
  }

  /**
   * The first load uses an empty query. For the screen, this means all the team's forms.
   */
  @Override public void initializeValues() {
    fetchFormsFromLocalDatabase("", true);
  }

  @Override public void fetchFormsFromLocalDatabase(String query, boolean shouldNoFormsLayoutBeVisible) {
    // The query, the current team id and a fresh callback go to getFormsByTeam. When the fragment
    // is detached, the team id is an empty string.
    mTeamFormsView.getTeamDataOperation()
      .getFormsByTeam(query, mTeamFormsView.getTeamId(), getFormsCallback(shouldNoFormsLayoutBeVisible));
  }

  /**
   * The flag only matters for empty results. Both failures show the empty layout whatever its
   * value.
   */
  private IListener<RealmResults<Form>> getFormsCallback(final boolean shouldNoFormsLayoutBeVisible) {
    return new IListener<RealmResults<Form>>() {
      @Override
      public void onSuccess(RealmResults<Form> forms) {
        LogUtils.d(TAG, "*** FunctionName: getDevicesCallback() : Success : Size : " + forms.size());
        // setFormList must come before setFormRecyclerViewAdapter, because the new adapter reads
        // the list in its constructor.
        mTeamFormsView.setFormList(forms);
        mTeamFormsView.setFormRecyclerViewAdapter();

        // For example, 3 forms show the list and hide the empty and progress layouts. 0 forms hide
        // the list, and the empty layout appears only when the flag is true. When it is false, the
        // progress layout keeps its current state.
        if (forms.size() > 0) {
          mTeamFormsView.hideNoDevicesLayout();
          mTeamFormsView.hideProgressLayout();
          mTeamFormsView.showRecyclerView();
        } else {
          mTeamFormsView.hideRecyclerView();
          if (shouldNoFormsLayoutBeVisible) {
            mTeamFormsView.showNoDevicesLayout();
            mTeamFormsView.hideProgressLayout();
          }
        }
      }

      @Override
      public void onFailure(String error) {
        LogUtils.e(TAG, "*** FunctionName: getDevicesCallback() : Failure : " + error);
        mTeamFormsView.hideProgressLayout();
        mTeamFormsView.hideRecyclerView();
        mTeamFormsView.showNoDevicesLayout();
      }

      @Override
      public void onFailure(int code) {
        // The numeric code is turned into text only for the log message.
        LogUtils.e(TAG, "*** FunctionName: getDevicesCallback() : Failure : " + AppUtils.getString(code));
        mTeamFormsView.hideProgressLayout();
        mTeamFormsView.hideRecyclerView();
        mTeamFormsView.showNoDevicesLayout();
      }
    };
  }

  @Override public void showHideCancelImageView(CharSequence charSequence) {
    // Any non-empty text shows the icon, including spaces alone, because the length is checked
    // before trimming.
    if (charSequence.length() > 0) {
      mTeamFormsView.showCancelSearchImageView();
    } else {
      mTeamFormsView.hideCancelSearchImageView();
    }
  }
}
