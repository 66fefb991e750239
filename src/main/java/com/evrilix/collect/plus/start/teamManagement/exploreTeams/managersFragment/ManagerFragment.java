/*
 * Shows a searchable list of a team's managers and acts as the view side of a presenter pair.
 * onCreateView opens a Realm, and onViewCreated builds the data operation on it and then the
 * presenter, whose first fetch fills the list. Typing in the search box is debounced by a timer
 * before each new fetch, and a broadcast from the download service triggers a refetch with the
 * current text. Results arrive through setUsersList, whose change listener keeps the adapter
 * refreshed; onDestroy cancels the timer, drops listeners, closes Realm and unregisters the
 * receiver.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment;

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
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.TeamExplorerActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Timer;
import java.util.TimerTask;

public class ManagerFragment extends Fragment implements IManagerFragmentView, RealmChangeListener {

  @BindView(R.id.search_editText) EditText searchEditText;
  @BindView(R.id.device_recycler_view_list) RecyclerView deviceRecyclerView;
  @BindView(R.id.progress_layout) LinearLayout progressLayout;
  @BindView(R.id.no_devices_layout) LinearLayout noDevicesLayout;
  @BindView(R.id.cancel_search_imageView) ImageView cancelSearchImageView;

  /**
   * Delay in milliseconds between the last search keystroke and the fetch.
   */
  private final int DELAY = 500;
  private final String TAG = ManagerFragment.class.getSimpleName();
  private IManagerFragmentPresenter mManagerFragmentPresenter;
  private ManagerAdapter mManagerAdapter;
  private RealmResults<User> mUserList;
  private Timer timer;
  private InputMethodManager mInputMethodManager;
  private ActivityUtils mActivityUtils;
  private ITeamDataOperation mTeamDataOperation;
  private Realm realm;
  /**
   * Guards against registering or unregistering the receiver twice, since onResume can run many
   * times before onDestroy.
   */
  private boolean isRegistered;

  public ManagerFragment() {

    // Required empty public constructor
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_team_manager, container, false);
    ButterKnife.bind(this, view);
    setHasOptionsMenu(true);
    // A Realm is opened only when none is open, so recreating the view keeps the same instance; it
    // must exist before initialize builds TeamDataOperation on it.
    if(realm == null || realm.isClosed()) {
      realm = Realm.getDefaultInstance();
    }
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initialize();
  }

  /**
   * Initializes default values and gets ready for handling callbacks.
   */
  private void initialize() {
    // Order matters: the data operation must exist before the presenter's initializeValues fetch
    // reads it through getTeamDataOperation, and the text watcher is added last because its
    // callbacks use the presenter.
    timer = new Timer();
    mActivityUtils = new ActivityUtils(getContext());
    mTeamDataOperation = new TeamDataOperation(realm);
    mManagerFragmentPresenter = new ManagerFragmentPresenter(this);
    mManagerFragmentPresenter.initializeValues();
    mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    searchEditText.addTextChangedListener(textWatcher);

  }

  /**
   * Clearing the text fires the text watcher, which hides the cancel icon and schedules a fetch
   * with the cleared search after the delay.
   */
  @OnClick(R.id.cancel_search_imageView) public void onCancelSearchClicked() {
    searchEditText.setText("");
    searchEditText.clearFocus();
    hideKeyboard();
  }

  @Override public void hideKeyboard() {
    searchEditText.clearFocus();
    mInputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
  }

  @Override public void showProgressLayout() {
    progressLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgressLayout() {
    progressLayout.setVisibility(View.GONE);
  }

  @Override public void showRecyclerView() {
    deviceRecyclerView.setVisibility(View.VISIBLE);
  }

  @Override public void hideRecyclerView() {
    deviceRecyclerView.setVisibility(View.GONE);
  }

  @Override public void showNoDevicesLayout() {
    noDevicesLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideNoDevicesLayout() {
    noDevicesLayout.setVisibility(View.GONE);
  }

  @Override public void showCancelSearchImageView() {
    cancelSearchImageView.setVisibility(View.VISIBLE);
  }

  @Override public void hideCancelSearchImageView() {
    cancelSearchImageView.setVisibility(View.GONE);
  }

  @Override public String getSearchString() {
    return searchEditText.getText().toString();
  }

  @Override public ITeamDataOperation getTeamDataOperation() {
    return mTeamDataOperation;
  }

  /**
   * Requires the host to be a TeamExplorerActivity; when detached it returns a new empty Team
   * instead of null.
   */
  @Override public Team getCurrentTeam() {
    if(getActivity() != null) {
      return ((TeamExplorerActivity)getActivity()).getCurrentTeam();
    } else {
      return new Team();
    }
  }

  /**
   * When detached from its activity, returns an empty id rather than null.
   */
  @Override public String getTeamId() {
    if(getActivity() != null) {
      return ((TeamExplorerActivity)getActivity()).getTeamId();
    } else {
      return "";
    }
  }

  @Override public void onResume() {
    super.onResume();
    registerReceiver();
  }

  @Override public void onDestroy() {
    if(timer != null) {
      timer.cancel();
    }
    if(mUserList != null) {
      mUserList.removeAllChangeListeners();
    }
    realm.close();
    unRegisterBroadcastReceiver();
    super.onDestroy();
  }

  @Override public void onStop() {
    super.onStop();
  }

  /**
   * Registers a broadcast receiver for getting intents from a service
   */
  private void registerReceiver() {
    if(getContext() != null && !isRegistered) {
      isRegistered = true;
      getContext().registerReceiver(receiver, new IntentFilter("TeamDataDownloadService"));
    }
  }

  /**
   * Unregister broadcast receiver.
   */
  private void unRegisterBroadcastReceiver() {
    if(getContext() != null && isRegistered) {
      getContext().unregisterReceiver(receiver);
      isRegistered = false;
    }
  }

  /**
   * Stops listening to the previous results before listening to the new ones, so an old query's
   * changes no longer trigger refreshes; the new list must not be null.
   */
  @Override public void setUsersList(RealmResults<User> userList) {
    if(mUserList != null) {
      mUserList.removeChangeListener(this);
    }
    mUserList = userList;
    mUserList.addChangeListener(this);
  }

  /**
   * Realm calls this when the listened results change; an existing adapter is only notified
   * because it holds the same results object, otherwise one is created.
   */
  @Override public void onChange(Object element) {
    LogUtils.d(TAG, "*** FunctionName: onChange(): Size : " + mUserList.size());
    if(mManagerAdapter != null) {
      mManagerAdapter.notifyDataSetChanged();
    } else {
      setDeviceRecyclerViewAdapter();
    }
  }

  /**
   * Builds a fresh vertical layout manager and adapter on each call; the adapter reads getUserList
   * now, so setUsersList must come first. Does nothing when detached.
   */
  @Override public void setDeviceRecyclerViewAdapter() {
    if(getActivity() != null) {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      deviceRecyclerView.setLayoutManager(linearLayoutManager);
      mManagerAdapter = new ManagerAdapter(this);
      deviceRecyclerView.setAdapter(mManagerAdapter);
    }
  }

  @Override public void navigateToUserDashboard(String uid) {
    mActivityUtils.navigateToUserDashboardActivity(getTeamId(), uid);
  }

  TextWatcher textWatcher = new TextWatcher() {

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // Cancelling here drops any pending fetch, so rapid typing restarts the countdown; typing "a"
    // then "b" within 500 ms runs only one fetch, with "ab".
    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      mManagerFragmentPresenter.showHideCancelImageView(charSequence);
      if(timer != null) {
        timer.cancel();
      }
    }

    @Override public void afterTextChanged(final Editable s) {

      // A cancelled Timer cannot schedule again, so a new one is made for each change. The task
      // runs on the timer's thread, hence the switch to the UI thread before the presenter touches
      // views; the text is trimmed before searching.
      timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override public void run() {
          if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
              @Override public void run() {
                mManagerFragmentPresenter.fetchManagersFromLocalDatabase(s.toString().trim(), true);
              }
            });
          }
        }
      }, DELAY);

    }
  };

  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // Only the download service's action triggers a refetch, and it keeps the current search
      // text.
      if((intent != null) && (intent.getAction()).equalsIgnoreCase("TeamDataDownloadService")) {
        mManagerFragmentPresenter.fetchManagersFromLocalDatabase(getSearchString(), true);
      }
    }
  };

  @Override public RealmResults<User> getUserList() {
    return mUserList;
  }
}
