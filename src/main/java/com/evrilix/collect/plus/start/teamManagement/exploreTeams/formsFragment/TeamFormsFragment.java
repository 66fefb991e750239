/*
 * Lists the forms of the current team and filters them as the user types in the search field. The
 * fragment opens a Realm in onCreateView and creates the presenter in onViewCreated. The presenter
 * loads all forms with an empty query. Each loaded result set is handed back through setFormList.
 * The fragment listens to that result set and refreshes or creates the adapter on change.
 * Keystrokes are debounced with a Timer before a new query runs. onDestroy cancels the timer,
 * removes the listeners and closes the Realm.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment;

import android.content.Context;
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
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.TeamExplorerActivity;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Timer;
import java.util.TimerTask;

public class TeamFormsFragment extends Fragment implements ITeamFormsView, RealmChangeListener {

  @BindView(R.id.search_editText) EditText                searchEditText;
  @BindView(R.id.forms_recycler_view_list) RecyclerView formsRecyclerView;
  @BindView(R.id.progress_layout) LinearLayout          progressLayout;
  @BindView(R.id.no_forms_layout) LinearLayout          noFormsLayout;
  @BindView(R.id.cancel_search_imageView) ImageView     cancelSearchImageView;

  private RealmResults<Form>  mForms;
  private ITeamDataOperation  mTeamDataOperation;
  private ITeamFormsPresenter mTeamFormsPresenter;
  private TeamFormsAdapter    mTeamFormsAdapter;
  private Realm               realm;
  private InputMethodManager  mInputMethodManager;

  /**
   * Debounce delay in milliseconds between the last keystroke and the search.
   */
  private final int DELAY = 500;
  private Timer     timer;
  private final String TAG = TeamFormsFragment.class.getSimpleName();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_team_forms, container, false);
    ButterKnife.bind(this, view);
    setHasOptionsMenu(true);
    getActivity().invalidateOptionsMenu();

    // A new instance is taken if none exists or if onDestroy closed the previous one, so a
    // recreated view never uses a closed Realm.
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

  private void initialize() {
    timer = new Timer();
    // The data operation is built on this fragment's Realm, so queries it runs belong to that
    // instance.
    mTeamDataOperation = new TeamDataOperation(realm);
    mTeamFormsPresenter = new TeamFormsPresenter(this);
    mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // The watcher is attached before initializeValues, so that load starts with an empty field and
    // an empty query.
    searchEditText.addTextChangedListener(textWatcher);

    mTeamFormsPresenter.initializeValues();
  }

  /**
   * Each new result set gets this fragment as a listener in place of the earlier set. onDestroy
   * removes it from the latest set.
   */
  @Override public void setFormList(RealmResults<Form> forms) {
    // Each new result set gets this fragment as its listener in place of the earlier set.
    // Otherwise an old query could still trigger onChange and refresh the adapter.
    if (mForms != null) {
      mForms.removeChangeListener(this);
    }
    mForms = forms;
    mForms.addChangeListener(this);
  }

  @Override public RealmResults<Form> getFormList() {
    return mForms;
  }

  @OnClick(R.id.cancel_search_imageView) public void onCancelSearchClicked() {
    // Setting empty text fires the watcher. It hides the cancel icon and, after the delay, reloads
    // every form with an empty query.
    searchEditText.setText("");
    searchEditText.clearFocus();

    hideKeyboard();
  }

  @Override public void hideKeyboard() {
    searchEditText.clearFocus();
    // Hides the soft keyboard shown for the search field's window.
    mInputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
  }

  @Override public ITeamDataOperation getTeamDataOperation() {
    return mTeamDataOperation;
  }

  /**
   * Debounces search. Each change cancels the pending timer, and afterTextChanged schedules a new
   * one. For example, typing a then b within 500 ms cancels the search for a, and only the query
   * ab runs, 500 ms after the b.
   */
  TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence text, int i, int i1, int i2) {
      mTeamFormsPresenter.showHideCancelImageView(text);
      if (timer != null) {
        timer.cancel();
      }
    }

    // Search only once typing has paused for DELAY milliseconds
    @Override
    public void afterTextChanged(final Editable s) {
      timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          // The task runs on the Timer's background thread. The hop to the UI thread is needed
          // because the presenter touches views and the Realm, which belongs to the main thread.
          // The null check skips the search if the fragment has been detached meanwhile.
          if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // Surrounding spaces are trimmed, so a query of only spaces searches with an empty
                // string.
                mTeamFormsPresenter.fetchFormsFromLocalDatabase(s.toString().trim(), true);
              }
            });
          }
        }
      }, DELAY);
    }
  };

  @Override public String getSearchString() {
    return searchEditText.getText().toString();
  }

  @Override public void showCancelSearchImageView() {
    cancelSearchImageView.setVisibility(View.VISIBLE);
  }

  @Override public void hideCancelSearchImageView() {
    cancelSearchImageView.setVisibility(View.GONE);
  }

  @Override public void showProgressLayout() {
    progressLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgressLayout() {
    progressLayout.setVisibility(View.GONE);
  }

  @Override public void showRecyclerView() {
    formsRecyclerView.setVisibility(View.VISIBLE);
  }

  @Override public void hideRecyclerView() {
    formsRecyclerView.setVisibility(View.GONE);
  }

  @Override public void showNoDevicesLayout() {
    noFormsLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideNoDevicesLayout() {
    noFormsLayout.setVisibility(View.GONE);
  }

  /**
   * Called when the listened result set changes. An existing adapter holds that same set and only
   * needs a redraw. If no adapter exists yet, one is built.
   */
  @Override public void onChange(Object o) {
    LogUtils.d(TAG, "*** FunctionName: onChange(): Size : " + mForms.size());
    if (mTeamFormsAdapter != null) {
      mTeamFormsAdapter.notifyDataSetChanged();
    } else {
      setFormRecyclerViewAdapter();
    }
  }

  @Override public void setFormRecyclerViewAdapter() {
    // Skipped while detached, since getContext would then have no activity to use.
    if (getActivity() != null) {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      formsRecyclerView.setLayoutManager(linearLayoutManager);
      // The new adapter reads getFormList now, so setFormList must have run first.
      mTeamFormsAdapter = new TeamFormsAdapter(this);
      formsRecyclerView.setAdapter(mTeamFormsAdapter);
    }
  }

  @Override public String getTeamId() {
    if (getActivity() != null) {
      // The host must be a TeamExplorerActivity, or this cast throws. While detached, an empty id
      // is used instead.
      return ((TeamExplorerActivity) getActivity()).getTeamId();
    } else {
      return "";
    }
  }

  @Override public void onResume() {
    super.onResume();

  }

  @Override
  public void onDestroy() {
    // Cancelling stops a pending search from running after the Realm closes below.
    if (timer != null) {
      timer.cancel();
    }
    if (mForms != null) {
      mForms.removeAllChangeListeners();
    }
    // Closes the instance opened in onCreateView. Its results must not be used afterwards.
    realm.close();
    super.onDestroy();
  }
}
