/*
 * Runs a search screen where the user picks one answer value for a question. onCreate reads the
 * question, form and filter values from the intent and opens a Realm. It creates the presenter,
 * which loads the first list, and hands that list to the adapter. Settled edits to the search box
 * are then passed to the presenter. The presenter calls back through the IFilterSearchView methods
 * here to toggle the progress bar and replace or merge the list. A tapped suggestion is returned
 * to the caller as the activity result.
 */
package com.evrilix.collect.plus.questionnaire.filter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FilterSearchActivity extends SuperActivity
    implements FilterSuggestionViewHolder.ClickManager, IFilterSearchView {

  public static final String FILTER_MAP    = "filterMap";
  private static final String TAG          = "FilterSearchActivity";
  @BindView(R.id.toolbar_search) Toolbar    toolbar;
  @BindView(R.id.search_editText) EditText searchEditText;
  @BindView(R.id.filterRecyclerView) RecyclerView recyclerView;
  @BindView(R.id.emptyTextView) TextView    emptyTextView;
  @BindView(R.id.progress_bar) ProgressBar  progressBar;
  /**
   * Read from the intent in initializeIntentValues; they stay null when there is no intent, and
   * the hint and queries then see null.
   */
  private String                    label, questionId, baselineFormId;
  private IAnswerDataOperation      mAnswerDataOperation;
  private Realm                     realm;
  private IFilterSearchPresenter    mFilterSearchPresenter;
  private FilterSuggestionsAdapter  filterSuggestionsAdapter;
  /**
   * Extra answer filters passed to the data query; getFilterValueMap never hands out null even
   * when this is null.
   */
  private HashMap<String, String>   filterValueMap;
  /**
   * Subscription to the search box's text changes, disposed in onDestroy so no filtering runs
   * after the screen is gone.
   */
  private Disposable                       disposable;
  private boolean                   isOnlineMode;

  /**
   * The order matters: the hint needs label from the intent, the presenter and first list need the
   * intent values and the Realm, the RecyclerView needs the adapter built in initialize, and the
   * listener starts last so filtering only reaches a finished screen.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    ButterKnife.bind(this);
    setOrientation();
    initializeIntentValues();
    setActionBarAndIcon();
    initialize();
    showResults();
    setupRecyclerView();
    startTextListener();
  }

  // Filters the suggestions once the text has settled and is empty or longer than two characters
  private void startTextListener() {
    // For example, typing "ab" and pausing emits nothing, "abc" filters, and clearing the box to
    // "" restores the full list. RxTextView also emits the current text on subscribe, so the list
    // is reloaded once after the first 500 ms.
    disposable = RxTextView.textChanges(searchEditText)
        .debounce(500L, TimeUnit.MILLISECONDS)
        .filter(text -> text.length() == 0 || text.length() > 2)
        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(text -> mFilterSearchPresenter.performFiltering(text.toString()),
            error -> Log.d(TAG, "*** FunctionName: startTextListener() error", error));
  }

  private void initialize() {
    realm                    = Realm.getDefaultInstance();
    // Must be set before the presenter is built, because the presenter's constructor reads it
    // through getAnswerDataOperation.
    mAnswerDataOperation     = new AnswerDataOperation(realm);
    mFilterSearchPresenter   = new FilterSearchPresenter(this);
    filterSuggestionsAdapter = new FilterSuggestionsAdapter(this,
        mFilterSearchPresenter.fetchOriginalFilterSuggestions());
  }

  private void setupRecyclerView() {
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.addItemDecoration(dividerItemDecoration);
    recyclerView.setAdapter(filterSuggestionsAdapter);
  }

  private void initializeIntentValues() {
    if (getIntent() != null) {
      label           = getIntent().getStringExtra("label");
      questionId      = getIntent().getStringExtra("questionId");
      baselineFormId  = getIntent().getStringExtra("baselineFormId");
      isOnlineMode    = getIntent().getBooleanExtra("isOnlineMode", false);
      Object filters  = getIntent().getSerializableExtra(FILTER_MAP);
      // Any extra that is absent or not a HashMap gives an empty map, so later reads see an empty
      // map instead of a failed cast.
      if (filters instanceof HashMap) {
        filterValueMap = (HashMap<String, String>) filters;
      } else {
        filterValueMap = new HashMap<>();
      }
    }
  }

  private void showResults() {
    recyclerView.setVisibility(View.VISIBLE);
    emptyTextView.setVisibility(View.GONE);
  }

  private void hideResults() {
    recyclerView.setVisibility(View.GONE);
    emptyTextView.setVisibility(View.VISIBLE);
  }

  private void setActionBarAndIcon() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(view -> onBackPressed());
    // label comes from the intent, so the hint shows the question's label, e.g. "Type to select
    // District" if the string resource is shaped that way.
    searchEditText.setHint(getString(R.string.type_to_select_x, label));
  }

  /**
   * The stored value is compared ignoring case: "landscape" or "LANDSCAPE" gives sensor landscape,
   * and any other value gives sensor portrait.
   */
  private void setOrientation() {
    String currentOrientation = PreferenceUtils.getSharedPreferences(this, "orientation");
    if (currentOrientation.equalsIgnoreCase("Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  /**
   * Releases the Realm, the presenter's pending filter subscription and this screen's text
   * subscription before the activity is torn down.
   */
  @Override protected void onDestroy() {
    realm.close();
    mFilterSearchPresenter.onDestroy();
    if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    super.onDestroy();
  }

  @Override public IAnswerDataOperation getAnswerDataOperation() { return mAnswerDataOperation; }

  @Override public String getQuestionId() { return questionId; }

  /**
   * A null or empty map both give a new empty map, so callers can iterate the result without null
   * checks.
   */
  @Override public HashMap<String, String> getFilterValueMap() {
    if (filterValueMap != null && !filterValueMap.isEmpty()) return filterValueMap;
    return new HashMap<>();
  }

  @Override public void showLoadingProgressBar() { progressBar.setVisibility(View.VISIBLE); }

  @Override public void hideLoadingProgressBar() { progressBar.setVisibility(View.GONE); }

  @Override public void clearList() { filterSuggestionsAdapter.clearList(); }

  /**
   * The adapter merges rather than replaces, so the count checked here is the merged total; zero
   * swaps the list for the empty-state text.
   */
  @Override public void addSuggestions(List<String> suggestions) {
    filterSuggestionsAdapter.addSuggestions(suggestions);
    if (filterSuggestionsAdapter.getItemCount() == 0) {
      hideResults();
    } else {
      showResults();
    }
  }

  @Override public String getBaselineFormId() { return baselineFormId; }

  @Override public boolean isOnlineMode() { return isOnlineMode; }

  /**
   * The chosen value and its question id go back to the calling screen with RESULT_OK, and the
   * screen closes at once.
   */
  @Override public void onSuggestionClick(String suggestion) {
    Intent intent = new Intent();
    intent.putExtra("value", suggestion);
    intent.putExtra("questionId", questionId);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public Context getContext() { return this; }
}
