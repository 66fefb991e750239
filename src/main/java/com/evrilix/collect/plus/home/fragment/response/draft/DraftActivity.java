/*
 * Shows the draft (incomplete) responses of one form in a list, with a sort dialog, a filter
 * screen and a live count of drafts. onCreate binds the views, opens a Realm instance and builds
 * the data operation and the presenter. The presenter fetches drafts through
 * getResponseDataOperation and calls back into this activity to switch between the progress bar,
 * the list and the empty layout. Each result set goes to setDraftResponse, which moves this
 * activity's change listener onto it, and a new DraftAdapter is then built over it. Later Realm
 * changes arrive in onChange, which refreshes the list and the count.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

import android.content.Intent;
import com.evrilix.collect.plus.filter.draft.DraftFilterActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Serves as the IDraftView that the presenter, the adapter and every holder call into. It is also
 * the Realm change listener on whichever draft results are current.
 */
public class DraftActivity extends SuperActivity implements IDraftView, RealmChangeListener {

  private static final String TAG = DraftActivity.class.getSimpleName();
  private static final long DELAY = 1000;


  @BindView(R.id.no_drafts_layout)
  LinearLayout noDraftsLayout;
  @BindView(R.id.no_draft_exist_textView)
  TextView noDraftsExist;
  @BindView(R.id.drafts_progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.response_recycler_view_list)
  RecyclerView responseRecyclerView;
  @BindView(R.id.toolbar_response)
  Toolbar toolbar;
  @BindView(R.id.cancel_search_imageView)
  ImageView searchCancelImageView;
  @BindView(R.id.draft_activity_relative_layout)
  RelativeLayout draftActivityRelativeLayout;
  @BindView(R.id.title_toolbar_response)
  TextView toolbarTitleTextView;
  @BindView(R.id.note_textView)
  TextView noteTextView;

  private String mFormId;
  private String mFormTitle;
  /**
   * The live results now on screen. setDraftResponse replaces them on each fetch, and DraftAdapter
   * reads them once, when it is constructed.
   */
  private RealmResults<Response> mDraftResponses;
  private InputMethodManager mInputMethodManager;
  private IDraftActivityPresenter mDraftActivityPresenter;
  private IResponseDataOperation mResponseDataOperation;
  private DraftAdapter mDraftAdapter;

  /**
   * Opened in onCreate and closed in onDestroy. It backs the data operation and reaches each
   * holder's presenter through getRealm.
   */
  private Realm realm;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_draft);

    ButterKnife.bind(this);

    // The Realm has to be open before initialize runs, because the data operation and the first
    // fetch both use it.
    realm = Realm.getDefaultInstance();

    initialize();
  }

  /**
   * The order matters here. Intent values come first because setupToolbar puts the form title into
   * the toolbar. The presenter is built only after the data operation it fetches through.
   * createResponseFragment then shows the progress bar and starts the first fetch.
   */
  public void initialize() {
    setIntentValues();
    setupToolbar();
    setOrientation();

    mResponseDataOperation = new ResponseDataOperation(realm);

    mDraftActivityPresenter = new DraftActivityPresenter(this);

    mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    mDraftActivityPresenter.createResponseFragment();
  }

  /**
   * Reads the form id and title passed by the caller. If an extra is absent, its field stays null.
   * The form id is what the presenter uses to select drafts.
   */
  private void setIntentValues() {
    final Intent intent = getIntent();
    if (intent != null) {
      mFormId = intent.getStringExtra("formId");
      mFormTitle = intent.getStringExtra("formTitle");
    }
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // The form title is formatted into the draft_title_placeholder string. The action bar's own
    // title is turned off, so only this text view shows.
    toolbarTitleTextView.setText(getString(R.string.draft_title_placeholder, mFormTitle));
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  @Override
  public void setOrientation() {
    // Any stored value other than "Landscape" (case ignored), including an empty one, locks the
    // screen to sensor portrait.
    if (PreferenceUtils.getSharedPreferences(this, "orientation")
        .equalsIgnoreCase("Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  @Override
  public void onResume() {
    // Refetches on every resume, so a filter set in DraftFilterActivity or an edited draft shows
    // up on return. On first start this runs right after the fetch begun in initialize.
    super.onResume();
    mDraftActivityPresenter.fillHashMapWithFilterValuesAndFetch();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // Listeners are removed before the Realm closes, because the results belong to that Realm
    // instance.
    mDraftResponses.removeAllChangeListeners();
    realm.close();
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void hideCancelSearchImageView() {
    searchCancelImageView.setVisibility(View.GONE);
  }

  @Override
  public void showCancelSearchImageView() {
    searchCancelImageView.setVisibility(View.VISIBLE);
  }

  @Override
  public IResponseDataOperation getResponseDataOperation() {
    return mResponseDataOperation;

  }

  @Override
  public void showProgressBar() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressBar() {
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showRecyclerViewAndHideNoResponse() {
    responseRecyclerView.setVisibility(View.VISIBLE);
    noDraftsLayout.setVisibility(View.GONE);
  }

  @Override
  public void hideRecyclerViewAndShowNoResponse() {
    responseRecyclerView.setVisibility(View.GONE);
    noDraftsLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public RealmResults<Response> getDraftResponses() {
    return mDraftResponses;
  }

  /**
   * Detaching from the previous results first stops onChange from firing for a list that is no
   * longer shown. The count note is set at once and then kept current by onChange.
   */
  @Override
  public void setDraftResponse(RealmResults<Response> responses) {
    if (mDraftResponses != null) {
      mDraftResponses.removeChangeListener(this);
    }
    mDraftResponses = responses;
    setDraftCount(mDraftResponses.size());
    mDraftResponses.addChangeListener(this);
  }

  /**
   * Returns an inflater bound to this activity, which DraftAdapter takes to inflate list rows.
   */
  @Override
  public LayoutInflater getLayoutInflater() {
    return LayoutInflater.from(this);
  }

  /**
   * Builds a fresh adapter on every call. DraftAdapter reads getDraftResponses in its constructor,
   * so setDraftResponse must run first, as it does in the presenter's success callback.
   */
  @Override
  public void setResponseRecyclerViewAdapter() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    responseRecyclerView.setLayoutManager(layoutManager);

    mDraftAdapter = new DraftAdapter(this, this);
    mDraftAdapter.setHasStableIds(true);
    responseRecyclerView.setAdapter(mDraftAdapter);
  }

  @Override
  public void onChange(Object o) {
    LogUtils.d(TAG, "on change listener called");
    if (mDraftAdapter != null) {
      mDraftActivityPresenter.checkNoDraftLayoutVisibility();
      mDraftAdapter.notifyDataSetChanged();
      setDraftCount(mDraftResponses.size());
    } else {
      setResponseRecyclerViewAdapter();
    }

  }

  private void setDraftCount(int itemCount) {
    // The same count picks the plural form and fills in the number. So 1 gives the singular text,
    // and 3 gives the plural text with 3 in it.
    noteTextView.setText(getResources().getQuantityString(R.plurals.drafts_available, itemCount, itemCount));
  }

  @Override
  public String getmFormId() {
    return mFormId;
  }

  @Override
  public void setmFormId(String mFormId) {
    this.mFormId = mFormId;
  }


  /**
   * Builds a full-width dialog with no title and two radio buttons, one for newest first and one
   * for oldest first.
   */
  private void showSortDialog() {
    final AppCompatDialog appCompatDialog = new AppCompatDialog(this, R.style.AppCompatDialogTheme);
    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    appCompatDialog.setContentView(R.layout.time_sort_layout);
    appCompatDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    final TextView headingTextView = (TextView) appCompatDialog.findViewById(R.id.time_sort_heading_textView);
    RadioButton latestRadioButton = (RadioButton) appCompatDialog.findViewById(R.id.show_latest_radioButton);
    RadioButton oldestRadioButton = (RadioButton) appCompatDialog.findViewById(R.id.show_oldest_radioButton);
    RadioGroup orderRadioGroup = (RadioGroup) appCompatDialog.findViewById(R.id.time_sort_radioGroup);

    if (orderRadioGroup != null && latestRadioButton != null && oldestRadioButton != null) {
      latestRadioButton.setText(getString(R.string.show_latest_drafts));
      oldestRadioButton.setText(getString(R.string.show_oldest_drafts));

      // The current choice is checked before the listener is attached, so pre-checking does not
      // start a fetch. Any stored value other than "oldest", including empty, checks latest.
      if (PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "time_sort_draft").equalsIgnoreCase("oldest")) {
        oldestRadioButton.setChecked(true);
      } else {
        latestRadioButton.setChecked(true);
      }

      orderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
          // Each choice stores the order through the presenter, which refetches, and then the
          // dialog closes.
          if (checkedId == R.id.show_latest_radioButton) {
            mDraftActivityPresenter.showLatestFirst();
            appCompatDialog.dismiss();
          } else if (checkedId == R.id.show_oldest_radioButton) {
            mDraftActivityPresenter.showOldestFirst();
            appCompatDialog.dismiss();
          }
        }
      });
    }

    appCompatDialog.show();
  }

  @Override
  public void showSnackbar(String message) {
    // The OK action does nothing itself; Snackbar dismisses itself when its action is tapped.
    Snackbar.make(draftActivityRelativeLayout, message, Snackbar.LENGTH_LONG)
        .setAction(R.string.button_ok, new View.OnClickListener() {
          @Override
          public void onClick(View v) {

          }
        })
        .show();
  }

  @Override
  public void showSnackbar(int message) {
    // Behaves like the string version but takes a string resource id.
    Snackbar.make(draftActivityRelativeLayout, message, Snackbar.LENGTH_LONG)
        .setAction(R.string.button_ok, new View.OnClickListener() {
          @Override
          public void onClick(View v) {

          }
        })
        .show();
  }

  @Override
  public Realm getRealm() {
    return realm;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_activity_response_draft, menu);
    return true;

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    //noinspection SimplifiableIfStatement
    if (item.getItemId() == R.id.action_filter) {
      // The filter screen starts without waiting for a result. Whatever filter it stores is picked
      // up by the refetch in onResume.
      startActivity(new Intent(this, DraftFilterActivity.class));
    }
    if (item.getItemId() == R.id.action_sort) {
      showSortDialog();
    }

    // Both handled items still fall through to the superclass.
    return super.onOptionsItemSelected(item);
  }
}
