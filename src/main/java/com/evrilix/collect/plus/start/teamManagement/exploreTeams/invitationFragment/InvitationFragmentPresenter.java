/*
 * Drives one team's invitation list. It loads invitations from the local store through the view's
 * team data operation and switches between the list, empty-state and progress layouts based on the
 * result. It also removes an invitation in three chained steps: a server request built from the
 * team id and the invitation's object id, then a local delete of the same invitation once the
 * server succeeds, then a reload using the view's current search text. The presenter keeps only
 * the view reference and a network helper it creates itself; the team id, search text and data
 * access all come from the view.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Invitation;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;

public class InvitationFragmentPresenter implements IInvitationFragmentPresenter {

  private final String TAG = InvitationFragmentPresenter.class.getSimpleName();
  private IInvitationFragmentView mInvitationFragmentView;
  /**
   * Created in the constructor rather than passed in, so every presenter instance sends removals
   * through its own DownloadAndUpdateUser.
   */
  private IDownloadAndUpdateUser mDownloadAndUpdateUser;

  public InvitationFragmentPresenter(IInvitationFragmentView mInvitationFragmentView) {
    this.mInvitationFragmentView = mInvitationFragmentView;
    mDownloadAndUpdateUser = new DownloadAndUpdateUser();
  }

  @Override
  public void initializeValues() {
    // The first load uses an empty search string and allows the empty-state layout, so a team with
    // no invitations shows that layout instead of a blank screen.
    fetchDevicesFromLocalDatabase("", true);
  }

  @Override
  public void fetchDevicesFromLocalDatabase(String searchString,
      boolean isNoDeviceLayoutApplicable) {
    // The search string and the view's team id both go to getInvitationsByTeam, and the result is
    // handled by the listener built for this call's empty-state flag.
    mInvitationFragmentView.getTeamDataOperation()
        .getInvitationsByTeam(searchString, mInvitationFragmentView.getTeamId(),
            getInvitationCallback(isNoDeviceLayoutApplicable));
  }

  /**
   * The flag is captured per call, so two loads issued with different flags each apply their own
   * rule.
   */
  private IListener<RealmResults<Invitation>> getInvitationCallback(
      boolean isNoDeviceLayoutApplicable) {
    return new IListener<RealmResults<Invitation>>() {
      @Override
      public void onSuccess(RealmResults<Invitation> invitations) {
        LogUtils.d(TAG,
            "*** FunctionName: getDevicesCallback() : Success : Size : " + invitations.size());
        // The list is set before the adapter is created, so the new adapter reads the fresh
        // results.
        mInvitationFragmentView.setInvitationsList(invitations);
        mInvitationFragmentView.setInvitationRecyclerViewAdapter();
        // For example, 3 results hide the empty-state and progress layouts and show the list; 0
        // results with the flag false only hide the list, leaving the progress and empty-state
        // layouts as they were.
        if (invitations.size() > 0) {
          mInvitationFragmentView.hideNoDevicesLayout();
          mInvitationFragmentView.hideProgressLayout();
          mInvitationFragmentView.showRecyclerView();
        } else {
          mInvitationFragmentView.hideRecyclerView();
          if (isNoDeviceLayoutApplicable) {
            mInvitationFragmentView.showNoDevicesLayout();
            mInvitationFragmentView.hideProgressLayout();
          }
        }
      }

      // Both failure variants give the same UI: the empty-state layout is shown whatever the flag
      // was.
      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: getDevicesCallback() : Failure : " + message);
        mInvitationFragmentView.hideProgressLayout();
        mInvitationFragmentView.hideRecyclerView();
        mInvitationFragmentView.showNoDevicesLayout();
      }

      @Override
      public void onFailure(int messageResId) {
        LogUtils.e(TAG,
            "*** FunctionName: getDevicesCallback() : Failure : " + AppUtils.getString(
                messageResId));
        mInvitationFragmentView.hideProgressLayout();
        mInvitationFragmentView.hideRecyclerView();
        mInvitationFragmentView.showNoDevicesLayout();
      }
    };
  }

  @Override
  public void showHideCancelImageView(CharSequence sequence) {
    // The sequence must not be null; one typed character shows the cancel icon, and clearing the
    // text hides it.
    if (sequence.length() > 0) {
      mInvitationFragmentView.showCancelSearchImageView();
    } else {
      mInvitationFragmentView.hideCancelSearchImageView();
    }
  }

  @Override
  public void removeInvitation(Invitation invitation) {

    // When offline, only the snackbar appears: no progress dialog and no request.
    if (!NetworkUtils.hasConnection()) {
      mInvitationFragmentView.showSnackbar(R.string.no_internet);
      return;
    }

    //Preparing request body
    JsonObject params = new JsonObject();
    // The body looks like {"teamId": <team id>, "invitationIds": [<object id>]}, an array holding
    // the single invitation.
    params.addProperty("teamId", mInvitationFragmentView.getTeamId());
    JsonArray ids = new JsonArray();
    ids.add(invitation.getObjectId());
    params.add("invitationIds", ids);

    //Show progress dialog for deleting
    mInvitationFragmentView.showProgressDialog(R.string.removing_invitation_from_team);
    // The progress dialog shown just above is hidden by every branch of the callback passed here.
    mDownloadAndUpdateUser.removeInvitationsFromTeam(params,
        callbackAfterInvitationRemoval(invitation));
  }

  /**
   * The server's response is only logged; success is signalled by onSuccess being called, not by
   * its content.
   */
  private IListener<JsonObject> callbackAfterInvitationRemoval(Invitation invitation) {
    return new IListener<JsonObject>() {
      @Override
      public void onSuccess(JsonObject response) {
        LogUtils.d(TAG, "*** FunctionName: callbackAfterInvitationRemoval:  " + response);
        //Successful response
        mInvitationFragmentView.hideProgressDialog();
        //Deleting local copy of invitation
        mInvitationFragmentView.getTeamDataOperation()
            .removeInvitationFromTeam(mInvitationFragmentView.getTeamId(), invitation,
                callbackAfterInvitationRemovedFromTeam());
      }

      // On server failure the local invitation is left untouched, so the row stays and the user
      // can retry.
      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: callbackAfterInvitationRemoval:  " + message);
        mInvitationFragmentView.hideProgressDialog();
        mInvitationFragmentView.showSnackbar(R.string.invitation_not_removed_try_again);
      }

      @Override
      public void onFailure(int messageResId) {
        LogUtils.e(TAG, "*** FunctionName: callbackAfterInvitationRemoval:  "
            + AppUtils.getString(messageResId));
        mInvitationFragmentView.hideProgressDialog();
        mInvitationFragmentView.showSnackbar(R.string.invitation_not_removed_try_again);
      }
    };
  }

  /**
   * This is the last step of a removal, run after the local delete.
   */
  private IListener<Invitation> callbackAfterInvitationRemovedFromTeam() {
    return new IListener<Invitation>() {
      @Override
      public void onSuccess(Invitation invitation) {
        // The reload reuses the view's current search string, so the list keeps the user's filter
        // after the row disappears.
        mInvitationFragmentView.hideProgressDialog();
        mInvitationFragmentView.showSnackbar(R.string.invitation_removed);
        //Fetch invitations list again
        fetchDevicesFromLocalDatabase(mInvitationFragmentView.getSearchString(), true);
      }

      // A failed local delete only hides the dialog: no message and no reload, so the list stays
      // as it was.
      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG,
            "*** FunctionName: callbackAfterInvitationRemovedFromTeam:  " + message);
        mInvitationFragmentView.hideProgressDialog();
      }

      @Override
      public void onFailure(int messageResId) {
        LogUtils.e(TAG,
            "*** FunctionName: callbackAfterInvitationRemovedFromTeam:  " + AppUtils.getString(
                messageResId));
        mInvitationFragmentView.hideProgressDialog();
      }
    };
  }
}
