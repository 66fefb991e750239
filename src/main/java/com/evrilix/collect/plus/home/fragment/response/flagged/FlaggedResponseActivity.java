/*
 * Shows the flagged responses of one stored form as a searchable, sortable list backed by a live
 * Realm query, and keeps that list in step with a background download. onCreate opens one Realm
 * that both data operations share, then checks the form id from the intent, and only then wires up
 * the event bus, the toolbar, the presenter and the search stream. The presenter drives the view
 * methods here. Any results set passed to setFlaggedResponses gets a change listener that
 * refreshes the adapter, or creates it on first use. Download start and stop events toggle a
 * progress layout; a stop also makes the presenter recount, refetch with the current search text
 * and recheck the download button.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService.FetchFlaggedResponseStartEvent;
import com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService.FetchFlaggedResponseStopEvent;
import com.evrilix.collect.plus.data.service.flaggedResponseCountService.FlaggedResponseCountStopEvent;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FlaggedResponseActivity extends SuperActivity implements IFlaggedResponseView, RealmChangeListener {

  private static final String TAG = "FlaggedResponseActivity";
  @BindView(R.id.response_recycler_view_list)
  RecyclerView flaggedResponseRecyclerView;
  @BindView(R.id.search_editText)
  EditText searchEditText;
  @BindView(R.id.cancel_search_imageView)
  ImageView searchCancelImageView;
  @BindView(R.id.no_response_exist_textView)
  TextView noResponseLayout;
  @BindView(R.id.download_responses_textView)
  TextView downloadResponsesTextView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.main_layout_view)
  RelativeLayout parentRelativeLayout;
  @BindView(R.id.download_data_layout)
  LinearLayout downloadDataLayout;
  /**
   * Live results currently shown. Only the set held here has this activity as its change listener;
   * it is swapped in setFlaggedResponses and detached in onDestroy.
   */
  private RealmResults<Response> mFlaggedResponses;
  private InputMethodManager mInputMethodManager;
  /**
   * Opened in onCreate before initialize, shared by both data operations, and closed in onDestroy.
   */
  private Realm realm;
  private Context mContext;
  private String mFormId;
  private String mFormTitle;
  /**
   * Stays "default" unless the intent carries a non-empty "source". The value "responseFlag", in
   * any case, changes the empty-list text and where the back button goes.
   */
  private String mSource = "default";
  /**
   * Set when the intent's form id matches no stored form. initialize then stops early, so the
   * presenter, the utilities and the other later fields stay null.
   */
  private boolean isInvalidIntent = false;
  private FlaggedResponseAdapter flaggedResponseAdapter;
  private IFormDataOperation mFormDataOperation;
  private IResponseDataOperation mResponseDataOperation;
  private ActivityUtils mActivityUtils;
  private IFlaggedResponsePresenter mFlaggedResponsePresenter;
  /**
   * Kept so onDestroy can dispose the search stream.
   */
  private Disposable textWatcherSubscription;
  private Form mForm;
  /**
   * Pushed in by the presenter through setTotalEntityCount. A value of 0 picks the first-download
   * label for the download button.
   */
  private int mTotalResponseCount;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_flagged_response);
    ButterKnife.bind(this);
    realm = Realm.getDefaultInstance();
    initialize();
  }

  public void initialize() {
    // Must exist before setIntentValues, because checkFormPresence and the title lookup query
    // forms through it.
    mFormDataOperation = new FormDataOperation(realm);
    setIntentValues();
    // finish() has already been called at this point. The return skips the bus, toolbar, presenter
    // and automatic download, so none of those are set up for an unknown form.
    if (isInvalidIntent) {
      return;
    }
    // Registering delivers any sticky FetchFlaggedResponseStartEvent at once, so a download
    // already running for this form shows its progress layout right away.
    registerEventBus();
    mContext = this;
    mActivityUtils = new ActivityUtils(this);
    setOrientation();
    setToolbar();
    mFlaggedResponsePresenter = new FlaggedResponsePresenter(this);
    mResponseDataOperation = new ResponseDataOperation(realm);
    // The presenter must exist before this call. RxTextView.textChanges emits the current text as
    // soon as it is subscribed, and the map step calls the presenter immediately.
    initialiseTextListener();
    mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    mFlaggedResponsePresenter.createFlaggedResponsesActivity();
    searchEditText.setHint(R.string.type_to_search);
    // The automatic download runs only with a connection. Without one, the download button or the
    // menu action can start it later.
    if (NetworkUtils.hasConnection()) {
      startFlaggedResponseDownloadService();
    }
  }

  private void setIntentValues() {
    // With a null intent nothing is read. mFormId stays null and the intent is not marked invalid.
    Intent intent = getIntent();
    if (intent != null) {
      mFormId = intent.getStringExtra("formId");
      // A missing or unknown form id makes checkFormPresence show a toast and finish the activity.
      if (!checkFormPresence()) {
        isInvalidIntent = true;
        return;
      }
      mFormTitle = intent.getStringExtra("formTitle");
      // An empty or absent title falls back to the stored form's title, or to "Untitled".
      if (TextUtils.isEmpty(mFormTitle)) {
        mFormTitle = getFormTitleByFormId(mFormId);
      }
      mSource = intent.getStringExtra("source");
      // A missing or empty source is normalized here, so the later equalsIgnoreCase calls in this
      // method and in onBackPressed never see null.
      if (TextUtils.isEmpty(mSource)) {
        mSource = "default";
      }
      if (mSource.equalsIgnoreCase("responseFlag")) {
        noResponseLayout.setText(R.string.flagged_response_push_download);
      }
    }
  }

  /**
   * Returns false after showing a toast and calling finish(). finish() does not end onCreate, so
   * the caller must still return on false.
   */
  private boolean checkFormPresence() {
    Form form = mFormDataOperation.getFormByFormId(mFormId);
    if (form == null) {
      Toast.makeText(this, "This form is not available!", Toast.LENGTH_SHORT).show();
      finish();
      return false;
    }
    return true;
  }

  /**
   * Gives "Untitled" in three cases: the form is absent, the Realm object is no longer valid, or
   * its title is empty.
   */
  private String getFormTitleByFormId(String formId) {
    Form form = mFormDataOperation.getFormByFormId(formId);
    if (form != null && form.isValid()) {
      if (!TextUtils.isEmpty(form.getTitle())) {
        return form.getTitle();
      }
      return "Untitled";
    }
    return "Untitled";
  }

  @Override
  public void setOrientation() {
    // Only "Landscape", compared ignoring case, gives sensor landscape; any other stored value
    // locks to sensor portrait.
    if (PreferenceUtils.getSharedPreferences(this, "orientation").equalsIgnoreCase("Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  private void setToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      // The action bar's own title is hidden so that only the toolbar title, the form title
      // formatted into flags_placeholder, is shown.
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    toolbar.setTitle(getString(R.string.flags_placeholder, mFormTitle));
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());
  }

  private void initialiseTextListener() {
    // map runs on every keystroke, so the cancel icon updates at once. The search runs only after
    // 500 ms without changes: typing "abc" quickly gives a single fetch for "abc". debounce emits
    // on another scheduler, so observeOn brings the result back to the main thread before the
    // EditText is read. The subscriber ignores the mapped value and re-reads the trimmed text.
    // Errors are only logged.
    textWatcherSubscription = RxTextView.textChanges(searchEditText)
        .map(charSequence -> mFlaggedResponsePresenter.showHideCancelImageView(charSequence))
        .debounce(500L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(c ->
                mFlaggedResponsePresenter.fetchFlaggedResponsesFromDatabase(getSearchString())
            , e -> LogUtils.d(TAG, "*** FunctionName: initialiseTextListener()" + e.toString())
        );
  }


  @Override
  public Context getContext() {
    return mContext;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Recounts and refetches each time the screen returns to the front, so changes made elsewhere
    // show up.
    mFlaggedResponsePresenter.setTotalFlagResponseCount();
    mFlaggedResponsePresenter.fillHashMapWithFilterValuesAndFetch();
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
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onDestroy() {
    // The search stream is disposed and the results listener removed before realm.close(), because
    // both the pending search and the RealmResults rely on this Realm staying open.
    unregisterEventBus();
    unSubscribeTextListenerSubscription();
    // The field is null when the intent was invalid or no results have been set yet.
    if (mFlaggedResponses != null)
      mFlaggedResponses.removeChangeListener(this);
    realm.close();
    super.onDestroy();
  }

  private void unSubscribeTextListenerSubscription() {
    if (textWatcherSubscription != null && !textWatcherSubscription.isDisposed()) {
      textWatcherSubscription.dispose();
    }
  }

  private void registerEventBus() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  private void unregisterEventBus() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * A sticky event is delivered on registration even if it was posted earlier. It is acted on only
   * when its form id matches this screen's form.
   */
  @SuppressWarnings("unused")
  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN, sticky = true)
  public void onEvent(FetchFlaggedResponseStartEvent event) {
    if (mFormId != null && mFormId.equals(event.formId)) {
      showDownloadDataLayout();
    }
  }

  @SuppressWarnings("unused")
  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  public void onEvent(FetchFlaggedResponseStopEvent event) {
    hideDownloadDataLayout();
    mFlaggedResponsePresenter.showSnackbar(event);
    mFlaggedResponsePresenter.setTotalFlagResponseCount();
    mFlaggedResponsePresenter.fetchFlaggedResponsesFromDatabase(getSearchString());
    mFlaggedResponsePresenter.checkDownloadButtonStatus();
  }

  @SuppressWarnings("unused")
  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  public void onEvent(FlaggedResponseCountStopEvent event) {
    mFlaggedResponsePresenter.checkDownloadButtonStatus();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @OnClick(R.id.cancel_search_imageView)
  public void clearSearchEditText() {
    // Setting empty text fires textChanges. After the debounce the list is refetched with an empty
    // search string, and the presenter gets the empty text for the cancel icon.
    searchEditText.setText("");
    searchEditText.clearFocus();
    hideKeyboard();
  }

  @OnClick(R.id.download_responses_textView)
  public void onDownloadResponsesClicked() {
    startFlaggedResponseDownloadService();
    // The button is hidden right after the start. A later stop event's checkDownloadButtonStatus
    // decides whether it returns.
    downloadResponsesTextView.setVisibility(View.GONE);
  }

  @Override
  public void hideKeyboard() {
    searchEditText.clearFocus();
    // Uses the search field's window token. The flag 0 hides the keyboard however it was opened.
    mInputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
  }

  @Override
  public String getSearchString() {
    // Trimmed, so "  abc " searches for "abc" and whitespace alone counts as an empty search.
    return searchEditText.getText().toString().trim();
  }

  @Override
  public RealmResults<com.evrilix.collect.plus.data.model.Response> getFlaggedResponses() {
    return mFlaggedResponses;
  }

  @Override
  public void setFlaggedResponses(RealmResults<Response> flaggedResponses) {
    // Moves the listener from the old results to the new ones, so a replaced query no longer
    // triggers refreshes. The argument must not be null, because addChangeListener is called on
    // it.
    if (this.mFlaggedResponses != null)
      this.mFlaggedResponses.removeChangeListener(this);
    this.mFlaggedResponses = flaggedResponses;
    this.mFlaggedResponses.addChangeListener(this);
  }

  @Override
  public void onChange(Object element) {
    // Realm calls this whenever the listened-to results change.
    responseDataSetChanged();
  }

  @Override
  public void responseDataSetChanged() {
    // The first change creates the adapter; later ones only notify it. The adapter reads
    // getFlaggedResponses once, when it is built.
    if (flaggedResponseAdapter != null) {
      flaggedResponseAdapter.notifyDataSetChanged();
    } else {
      setEntityRecyclerViewAdapter();
    }
  }

  @Override
  public void setEntityRecyclerViewAdapter() {
    // Each call builds a new vertical layout manager and adapter over the results held at that
    // moment.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    flaggedResponseRecyclerView.setLayoutManager(linearLayoutManager);
    flaggedResponseAdapter = new FlaggedResponseAdapter(this);
    flaggedResponseRecyclerView.setAdapter(flaggedResponseAdapter);
  }

  @Override
  public void hideCancelSearchImageView() {
    searchCancelImageView.setVisibility(View.GONE);
  }

  @Override
  public void showCancelSearchImageView() {
    searchCancelImageView.setVisibility(View.VISIBLE);
  }

  private void hideDownloadDataLayout() {
    downloadDataLayout.setVisibility(View.GONE);
  }

  private void showDownloadDataLayout() {
    downloadDataLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showRecyclerViewAndHideNoResponse() {
    flaggedResponseRecyclerView.setVisibility(View.VISIBLE);
    noResponseLayout.setVisibility(View.GONE);
  }

  @Override
  public void hideRecyclerViewAndShowNoResponse() {
    flaggedResponseRecyclerView.setVisibility(View.GONE);
    noResponseLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDownloadResponseButton() {
    downloadResponsesTextView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideDownloadResponseButton() {
    downloadResponsesTextView.setVisibility(View.GONE);
  }

  @Override
  public void setResultCountTextView(String result) {
    toolbar.setSubtitle(result);
  }

  @Override
  public int getTotalEntityCount() {
    return mTotalResponseCount;
  }

  @Override
  public void setDownloadResponseLabel() {
    int count = getTotalEntityCount();
    // The label depends only on the count: 0 shows download_responses, while 3 shows
    // download_more_responses.
    downloadResponsesTextView.setText(count == 0 ? R.string.download_responses : R.string.download_more_responses);
  }

  @Override
  public void setTotalEntityCount(int count) {
    this.mTotalResponseCount = count;
  }

  @Override
  public ActivityUtils getActivityUtils() {
    return mActivityUtils;
  }

  @Override
  public IResponseDataOperation getResponseDataOperation() {
    return mResponseDataOperation;
  }

  @Override
  public IFormDataOperation getFormDataOperation() {
    return mFormDataOperation;
  }

  @Override
  public String getFormId() {
    return mFormId;
  }

  @Override
  public void setForm(Form form) {
    this.mForm = form;
  }

  @Override
  public Form getForm() {
    return mForm;
  }

  private void startFlaggedResponseDownloadService() {
    // A sticky start event still present means a download is running. Instead of starting another,
    // the user gets a wait snackbar.
    if (EventBus.getDefault().getStickyEvent(FetchFlaggedResponseStartEvent.class) == null) {
      mActivityUtils.startFlaggedResponseDownloadService(mFormId);
    } else {
      showSnackbar(R.string.please_wait_downloading_data);
    }
  }

  private void showSortDialog() {
    // A full-width, untitled dialog. Picking an order calls the presenter and closes the dialog.
    // If any radio view is missing, the dialog opens with no choices wired.
    final AppCompatDialog dialog = new AppCompatDialog(this, R.style.AppCompatDialogTheme);
    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.time_sort_layout);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    TextView headingTextView = (TextView) dialog.findViewById(R.id.time_sort_heading_textView);
    RadioButton showLatestRadioButton = (RadioButton) dialog.findViewById(R.id.show_latest_radioButton);
    RadioButton showOldestRadioButton = (RadioButton) dialog.findViewById(R.id.show_oldest_radioButton);
    RadioGroup sortingRadioGroup = (RadioGroup) dialog.findViewById(R.id.time_sort_radioGroup);
    if (sortingRadioGroup != null && showLatestRadioButton != null && showOldestRadioButton != null) {
      // Set latest/oldest radio button
      showLatestRadioButton.setText(getString(R.string.show_latest_responses));
      showOldestRadioButton.setText(getString(R.string.show_oldest_responses));
      // Check latest/oldest radio button
      String storedSortOrder = PreferenceUtils.getSharedPreferences(
          BootstrapApplication.getContext(), "time_sort_flagged");
      // Only "oldest", in any case, preselects oldest; anything else, including empty, preselects
      // latest. The listener is attached after this preset check, so opening the dialog sorts
      // nothing.
      if (storedSortOrder.equalsIgnoreCase("oldest")) {
        showOldestRadioButton.setChecked(true);
      } else {
        showLatestRadioButton.setChecked(true);
      }
      sortingRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
        // RadioGroup reports only real changes, so tapping the already-checked option does nothing
        // and leaves the dialog open.
        if (checkedId == R.id.show_latest_radioButton) {
          mFlaggedResponsePresenter.showLatestFirst();
          dialog.dismiss();
        } else if (checkedId == R.id.show_oldest_radioButton) {
          mFlaggedResponsePresenter.showOldestFirst();
          dialog.dismiss();
        }
      });
    }
    dialog.show();
  }

  private void resetNoLayoutText() {
    // Replaces the push-download wording that setIntentValues sets for the "responseFlag" source.
    noResponseLayout.setText(R.string.no_flagged_response_exist);
  }

  private void showDeleteResponsesDialog() {
    // Confirmation dialog. Cancel only dismisses it; OK resets the empty-list text, asks the
    // presenter to delete, then dismisses.
    final AppCompatDialog dialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.delete_draft_dialog);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textView);
    TextView descriptionTextView = (TextView) dialog.findViewById(R.id.description_textView);
    TextView positiveTextView = (TextView) dialog.findViewById(R.id.positive_textView);
    TextView negativeTextView = (TextView) dialog.findViewById(R.id.negative_textView);
    if (titleTextView != null) {
      titleTextView.setText(mContext.getString(R.string.delete_flagged_responses));
    }
    if (descriptionTextView != null) {
      descriptionTextView.setText(mContext.getString(R.string.delete_flagged_message));
    }
    if (negativeTextView != null) {
      negativeTextView.setText(mContext.getString(R.string.cancel));
      negativeTextView.setOnClickListener(v -> dialog.dismiss());
    }
    if (positiveTextView != null) {
      positiveTextView.setText(mContext.getString(R.string.text_ok));
      positiveTextView.setOnClickListener(v -> {
        // The text is reset before the delete, so if the list becomes empty the plain no-flagged
        // message shows.
        resetNoLayoutText();
        mFlaggedResponsePresenter.onDeleteResponseClicked();
        dialog.dismiss();
      });
    }
    dialog.show();
  }

  @Override
  public void showSnackbar(int stringId) {
    // The empty OK action just gives a dismiss button, since Snackbar closes itself when its
    // action is clicked. It stays up for LENGTH_LONG otherwise.
    Snackbar snackbar = Snackbar
        .make(parentRelativeLayout, stringId, Snackbar.LENGTH_LONG)
        .setAction(R.string.button_ok, v -> {
        });
    snackbar.setActionTextColor(getResources().getColor(R.color.SC));
    snackbar.show();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_activity_flag, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Each menu id is checked on its own. The superclass result is returned for every item,
    // handled or not.
    if (id == R.id.action_sort) {
      showSortDialog();
    }
    if (id == R.id.action_delete) {
      showDeleteResponsesDialog();
    }
    if (id == R.id.action_download) {
      startFlaggedResponseDownloadService();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Opened from the "responseFlag" source, back goes to the main activity with "status" instead
    // of just closing this screen.
    if (mSource.equalsIgnoreCase("responseFlag")) {
      mActivityUtils.navigateToMainActivity("status");
    } else {
      super.onBackPressed();
    }
  }
}
