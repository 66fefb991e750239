/*
 * Shows a team's summary on a dashboard screen: counts of members, forms, managers and
 * invitations, an animated response count and a last-refresh label. On view creation it builds a
 * presenter, which reads the team from the hosting activity and calls the setters here. While
 * registered, a broadcast with action FetchTeamResponseCountService whose error extra is empty
 * makes the presenter run again, and a snackbar reports the outcome. Clicks on the four items
 * replace this fragment in the activity's container with a detail list, kept on the back stack so
 * back returns here.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.dashboardFragment;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.TeamExplorerActivity;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment.DeviceFragment;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment.TeamFormsFragment;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment.InvitationFragment;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment.ManagerFragment;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.Realm;

public class TeamDashboardFragment extends Fragment implements ITeamDashboardView {

  private final String TAG = TeamDashboardFragment.class.getSimpleName();
  @BindView(R.id.last_updated_time)
  TextView lastUpdatedTime;
  @BindView(R.id.response_count_textView)
  TextView responseCountTextView;
  @BindView(R.id.forms_count_textView)
  TextView formsCountTextView;
  @BindView(R.id.device_count_textView)
  TextView deviceCountTextView;
  @BindView(R.id.manager_count_textView)
  TextView managerCountTextView;
  @BindView(R.id.invitation_count_textView)
  TextView invitationCountTextView;

  /**
   * Created afresh in each initialize call, so it is null until the first view is created; the
   * receiver checks this before refreshing.
   */
  private ITeamDashboardPresenter mTeamDashboardPresenter;
  private Realm realm;
  /**
   * Tracks whether the receiver is registered with the context, so repeated onResume calls
   * register it once and onDestroy unregisters only what was registered.
   */
  private boolean isRegistered;

  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null && intent.getAction().equalsIgnoreCase("FetchTeamResponseCountService")) {
        LogUtils.d(TAG, "*** FunctionName: team response count receiver");
        // Refreshes only when the error extra is present and empty; a missing extra or any
        // non-empty message leaves the screen untouched and shows no snackbar.
        if (intent.getStringExtra("error") != null && intent.getStringExtra("error").isEmpty()) {
          // If the presenter has not been created yet, the data is reported as not updated
          // instead.
          if (mTeamDashboardPresenter != null) {
            LogUtils.d(TAG, "*** FunctionName: team response count receiver values initialized");
            mTeamDashboardPresenter.initialiseValues();
            ((TeamExplorerActivity) getActivity()).showSnackbar(R.string.team_data_updated);
          } else {
            ((TeamExplorerActivity) getActivity()).showSnackbar(R.string.team_data_not_updated);
          }
        }
      }
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_team_dashboard_alt, container, false);
    ButterKnife.bind(this, view);
    setHasOptionsMenu(true);
    // Opened at the first view creation and held until onDestroy, where it is closed.
    if (realm == null || realm.isClosed()) {
      realm = Realm.getDefaultInstance();
    }
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter runs here, after ButterKnife has bound the views in onCreateView, because its
    // callbacks write straight into those TextViews.
    initialize();
  }

  private void initialize() {
    mTeamDashboardPresenter = new TeamDashboardPresenter(this);
    mTeamDashboardPresenter.initialiseValues();
  }

  @Override
  public Team getCurrentTeam() {
    // Returns null when detached, and the presenter then skips every update.
    if (getActivity() != null) {
      return ((TeamExplorerActivity) getActivity()).getCurrentTeam();
    }
    return null;
  }

  @Override
  public void setResponseCount(int responseCount) {
    LogUtils.d(TAG, "*** FunctionName: setResponseCount() called with: responseCount = [" + responseCount + "]");
    // The animation starts from the number currently shown; text that is not a plain integer, such
    // as an empty label, makes it start from 0. Example: label "12" and responseCount 40 animate
    // from 12 up to 40.
    int initialValue = 0;
    try {
      initialValue = Integer.parseInt(responseCountTextView.getText().toString());
    } catch (NumberFormatException ignored) {
    }
    animateTextView(initialValue, responseCount, responseCountTextView);
  }

  @Override
  public void setFormCount(String formCount) {
    formsCountTextView.setText(formCount);
  }

  @Override
  public void setDeviceCount(String deviceCount) {
    deviceCountTextView.setText(deviceCount);
  }

  @Override
  public void setManagerCount(String managerCount) {
    managerCountTextView.setText(managerCount);
  }

  @Override
  public void setLastUpdatedTime(String lastUpdatedTime) {
    this.lastUpdatedTime.setText(lastUpdatedTime);
  }

  @Override
  public void setInvitationCount(String invitationCount) {
    invitationCountTextView.setText(invitationCount);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closes the Realm instance obtained in onCreateView and unregisters the receiver; since
    // registration happens in onResume, the receiver stays registered through pause and stop until
    // here.
    realm.close();
    unRegisterBroadcastReceiver();
  }

  @Override
  public void onResume() {
    super.onResume();
    registerReceiver();
  }

  /**
   * When show form view button is clicked
   */
  @OnClick(R.id.forms_item_clickable)
  public void showFormsFragment() {
    // Each navigation method replaces the dashboard in R.id.fragment_container with a new fragment
    // under a tag, with push animations for entering, leaving and the reverse back-stack moves;
    // addToBackStack(null) lets back restore the dashboard.
    getActivity().getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
      .replace(R.id.fragment_container, new TeamFormsFragment(), "Forms")
      .addToBackStack(null).commit();
  }

  @OnClick(R.id.members_item_clickable)
  public void showTeamMembersFragment() {
    // The "Members" item opens DeviceFragment, matching the device count, which the presenter
    // computes from the team's members.
    getActivity().getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
      .replace(R.id.fragment_container, new DeviceFragment(), "Members")
      .addToBackStack(null).commit();
  }

  @OnClick(R.id.managers_item_clickable)
  public void showTeamManagersFragment() {
    getActivity().getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
      .replace(R.id.fragment_container, new ManagerFragment(), "Managers")
      .addToBackStack(null).commit();
  }

  @OnClick(R.id.invitations_item_clickable)
  public void showInvitationsFragment() {
    getActivity().getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
      .replace(R.id.fragment_container, new InvitationFragment(), "Invitations")
      .addToBackStack(null).commit();
  }

  private void registerReceiver() {
    // Skips when not attached to a context or already registered.
    if (getContext() != null && !isRegistered) {
      getContext().registerReceiver(receiver, new IntentFilter("FetchTeamResponseCountService"));
      isRegistered = true;
    }
  }

  private void unRegisterBroadcastReceiver() {
    if (getContext() != null && isRegistered) {
      getContext().unregisterReceiver(receiver);
      isRegistered = false;
    }
  }

  private void animateTextView(int initialValue, int finalValue, final TextView textView) {
    LogUtils.d(TAG, "*** FunctionName: animateTextView() called with: initialValue = [" + initialValue + "], finalValue = [" + finalValue + "], textView = [" + textView + "]");
    // Counts from initialValue to finalValue in 800 ms, fast at first and slowing at the end; each
    // frame writes the current integer to textView, so the last frame shows finalValue.
    DecelerateInterpolator interpolator = new DecelerateInterpolator(1);
    ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
    valueAnimator.setDuration(800);
    valueAnimator.setInterpolator(interpolator);
    valueAnimator
      .addUpdateListener(animation -> textView.setText(animation.getAnimatedValue().toString()));
    valueAnimator.start();
  }
}
