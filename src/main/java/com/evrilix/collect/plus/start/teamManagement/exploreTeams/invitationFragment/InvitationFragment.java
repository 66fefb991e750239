/*
 * Shows a team's invitations in a searchable list backed by Realm, acting as the view for an MVP
 * presenter that decides what to fetch and which layouts to show. A Realm opens in onCreateView,
 * and initialize then builds the data operation and presenter. setInvitationsList supplies the
 * RealmResults, whose changes drive onChange to create or refresh the adapter. Searches come from
 * debounced typing and from a TeamDataDownloadService broadcast, both calling
 * fetchDevicesFromLocalDatabase. Row removals travel from adapter to fragment to presenter, and
 * onDestroy releases the change listeners, timer, Realm and receiver.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.TeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Invitation;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.TeamExplorerActivity;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Timer;
import java.util.TimerTask;

public class InvitationFragment extends Fragment implements IInvitationFragmentView, RealmChangeListener {

  /**
   * Quiet period in milliseconds between the last keystroke and the search it triggers.
   */
  private final int DELAY = 500;

  @BindView(R.id.search_editText)
  EditText searchEditText;

  @BindView(R.id.cancel_search_imageView)
  ImageView cancelSearchImageView;

  @BindView(R.id.invitation_recycler_view_list)
  RecyclerView invitationRecyclerView;

  @BindView(R.id.progress_layout)
  LinearLayout progressLayout;

  @BindView(R.id.no_invitations_layout)
  LinearLayout noInvitationsLayout;

  private Timer timer;
  private Realm realm;
  private InputMethodManager mInputMethodManager;
  private InvitationAdapter mInvitationAdapter;
  private ITeamDataOperation mTeamDataOperation;
  private RealmResults<Invitation> mInvitations;
  private IInvitationFragmentPresenter mInvitationFragmentPresenter;
  /**
   * Guards against registering the receiver twice, since onResume can run many times before
   * onDestroy unregisters it.
   */
  private boolean isRegistered = false;
  private ProgressDialog progressDialog;
  private final String TAG = InvitationFragment.class.getSimpleName();

  /**
   * Refetches with the current search text whenever a TeamDataDownloadService broadcast arrives,
   * so new data appears without user input.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null && intent.getAction().equalsIgnoreCase("TeamDataDownloadService")) {
        LogUtils.d(TAG, "*** FunctionName: broadcast receiver in invitation fragment");
        mInvitationFragmentPresenter.fetchDevicesFromLocalDatabase(getSearchString(), true);
      }
    }
  };

  public InvitationFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_team_invitations, container, false);
    ButterKnife.bind(this, view);
    setHasOptionsMenu(true);
    // Reuses an open Realm if the view is recreated while this fragment lives, and opens a new one
    // only after a close.
    if (realm == null || realm.isClosed()) {
      realm = Realm.getDefaultInstance();
    }
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initialize();
  }

  /**
   * Order matters: the data operation needs the Realm from onCreateView, and initializeValues runs
   * last so every field reachable through this view is set before the presenter starts.
   */
  private void initialize() {
    timer = new Timer();
    mTeamDataOperation = new TeamDataOperation(realm);
    mInvitationFragmentPresenter = new InvitationFragmentPresenter(this);
    mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    searchEditText.addTextChangedListener(textWatcher);
    mInvitationFragmentPresenter.initializeValues();
  }

  @Override
  public void setInvitationsList(RealmResults<Invitation> invitations) {
    if (mInvitations != null) {
      mInvitations.removeChangeListener(this);
    }
    mInvitations = invitations;
    mInvitations.addChangeListener(this);
  }

  @Override
  public RealmResults<Invitation> getInvitationsList() {
    return mInvitations;
  }

  @Override
  public void onChange(Object o) {
    LogUtils.d(TAG, "*** FunctionName: onChange(): Size : " + mInvitations.size());
    if (mInvitationAdapter != null) {
      mInvitationAdapter.notifyDataSetChanged();
    } else {
      setInvitationRecyclerViewAdapter();
    }
  }

  @Override
  public void setInvitationRecyclerViewAdapter() {
    // Skipped while detached from an activity, leaving mInvitationAdapter null so the next
    // onChange tries again.
    if (getActivity() != null) {
      LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
      mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      invitationRecyclerView.setLayoutManager(mLayoutManager);
      mInvitationAdapter = new InvitationAdapter(this);
      invitationRecyclerView.setAdapter(mInvitationAdapter);
    }
  }

  @OnClick(R.id.cancel_search_imageView)
  public void onCancelSearchClicked() {
    // Clearing the text fires the text watcher, which schedules a fetch with an empty query.
    searchEditText.setText("");
    searchEditText.clearFocus();
    hideKeyboard();
  }

  @Override
  public void hideKeyboard() {
    searchEditText.clearFocus();
    mInputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
  }

  @Override
  public String getTeamId() {
    // Assumes the host is TeamExplorerActivity; returns an empty id when detached.
    if (getActivity() != null) {
      return ((TeamExplorerActivity) getActivity()).getTeamId();
    }
    return "";
  }

  @Override
  public ITeamDataOperation getTeamDataOperation() {
    return mTeamDataOperation;
  }

  @Override
  public String getSearchString() {
    return searchEditText.getText().toString();
  }

  @Override
  public void showCancelSearchImageView() {
    cancelSearchImageView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideCancelSearchImageView() {
    cancelSearchImageView.setVisibility(View.GONE);
  }

  @Override
  public void showProgressLayout() {
    progressLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressLayout() {
    progressLayout.setVisibility(View.GONE);
  }

  @Override
  public void showRecyclerView() {
    invitationRecyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideRecyclerView() {
    invitationRecyclerView.setVisibility(View.GONE);
  }

  @Override
  public void showNoDevicesLayout() {
    noInvitationsLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideNoDevicesLayout() {
    noInvitationsLayout.setVisibility(View.GONE);
  }

  @Override
  public void removeInvitationFromTeam(Invitation invitation) {
    mInvitationFragmentPresenter.removeInvitation(invitation);
  }

  @Override
  public void showSnackbar(int stringId) {
    if (getActivity() != null) {
      ((TeamExplorerActivity) getActivity()).showSnackbar(stringId);
    }
  }

  /**
   * Debounces search: each keystroke cancels the pending timer and afterTextChanged starts a fresh
   * one. Typing a and then b 200 ms apart cancels the first search and runs only one, for ab, at
   * 700 ms.
   */
  TextWatcher textWatcher = new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      mInvitationFragmentPresenter.showHideCancelImageView(s);
      if (timer != null) {
        timer.cancel();
      }
    }

    @Override
    public void afterTextChanged(final Editable s) {
      // debounce: search only after typing has paused for DELAY ms
      timer = new Timer();
      // A cancelled Timer cannot schedule again, hence a new one per change; the task runs on the
      // timer thread, so the fetch is posted to the UI thread.
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // Leading and trailing spaces are trimmed here, unlike the broadcast path, which
                // passes getSearchString untrimmed.
                mInvitationFragmentPresenter.fetchDevicesFromLocalDatabase(s.toString().trim(), true);
              }
            });
          }
        }
      }, DELAY);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }
  };

  @Override
  public void onResume() {
    super.onResume();
    registerReceiver();
  }

  @Override
  public void onDestroy() {
    // Listeners are removed and the pending search timer cancelled before closing the Realm that
    // the results and data operation depend on.
    if (mInvitations != null) {
      mInvitations.removeAllChangeListeners();
    }
    if (timer != null) {
      timer.cancel();
    }
    realm.close();
    unRegisterBroadcastReceiver();
    super.onDestroy();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Dismissing on stop keeps a non-cancelable dialog from outliving the visible screen.
    dismissProgressDialog();
  }

  @Override
  public void hideProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void showProgressDialog(int messageId) {
    // A new dialog is built on each call and the user cannot cancel it, so only hideProgressDialog
    // or onStop removes it.
    hideKeyboard();
    if (getContext() != null) {
      progressDialog = new ProgressDialog(getContext());
      progressDialog.setIndeterminate(true);
      progressDialog.setCancelable(false);
      progressDialog.setMessage(getString(messageId));
      progressDialog.show();
    }
  }

  private void dismissProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  private void registerReceiver() {
    if (getContext() != null && !isRegistered) {
      this.isRegistered = true;
      getContext().registerReceiver(receiver,
          new IntentFilter("TeamDataDownloadService"));
    }

  }

  private void unRegisterBroadcastReceiver() {
    if (getContext() != null && isRegistered) {
      getContext().unregisterReceiver(receiver);
      isRegistered = false;
    }
  }
}
