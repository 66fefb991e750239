package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.MonitoringAnswer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.network.DownloadAndUploadResponse;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadResponse;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceEvent;
import com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity.FilterActivity;
import com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder.FilterTagsAdapter;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen of a monitor question: lists the baseline responses of the monitored form (stored, or
 * found online), narrowed by search text and filters, and saves the chosen one as the answer.
 */
public class MonitorActivity extends SuperActivity implements IMonitorView {

  private static final String TAG = MonitorActivity.class.getSimpleName();

  @BindView(R.id.parent_relative_layout) RelativeLayout parentRelativeLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.title_toolbar_response) TextView toolbarTitleTextView;
  @BindView(R.id.entity_recycler_view) RecyclerView entityRecyclerView;
  @BindView(R.id.entity_progress_bar) ProgressBar entityProgressBar;
  @BindView(R.id.search_editText) EditText searchEditText;
  @BindView(R.id.cancel_search_imageView) ImageView searchCancelImageView;
  @BindView(R.id.no_entity_layout) LinearLayout noEntityLayout;
  @BindView(R.id.result_count_textView) TextView resultCountTextView;
  @BindView(R.id.tags_recyclerView) RecyclerView tagsRecyclerView;
  @BindView(R.id.clear_filter_text_view) TextView clearFilterTextView;
  @BindView(R.id.download_data_layout) LinearLayout downloadDataLayout;
  @BindView(R.id.download_data_layout_textView) TextView downloadDataTextView;
  @BindView(R.id.progress_bar_layout) LinearLayout progressBarLayout;
  @BindView(R.id.loading_message_textView) TextView loadingMessageTextView;
  @BindView(R.id.entity_download_progressBar) ProgressBar progressBar;

  private IMonitorActivityPresenter mPresenter;
  private Realm mRealm;
  private IFormDataOperation mFormDataOperation;
  private IAnswerDataOperation mAnswerDataOperation;
  private IResponseDataOperation mResponseDataOperation;
  private IDownloadAndUploadResponse mDownloadAndUploadResponse;
  private ProgressDialog mProgressDialog;
  private Disposable mSearchDisposable;

  private String mQuestionId, mResponseId, mSessionId, mQuestionType, mGroupId, mGroupLabelId,
      mGroupLabelQuestionId, mOrganizationId, mBaselineFormId;
  private boolean isParentList, onlineMode;
  private int mVersionNumber, totalEntityCount;
  private Question mQuestion;
  private RealmResults<Response> mEntities;
  private RealmList<KeyValuePair> mFilterValuesArray = new RealmList<>();
  private RealmList<MonitorValue> mDisplayMonitorValues = new RealmList<>();
  private ArrayList<String> mDisplayQuestionIds = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_monitor);
    ButterKnife.bind(this);

    mRealm = Realm.getDefaultInstance();
    mFormDataOperation = new FormDataOperation(mRealm);
    mAnswerDataOperation = new AnswerDataOperation(mRealm);
    mResponseDataOperation = new ResponseDataOperation(mRealm);
    mDownloadAndUploadResponse = new DownloadAndUploadResponse();
    setIntentValues();

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(view -> onBackPressed());
    entityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    tagsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    clearFilterTextView.setOnClickListener(view -> removeFilters(mFilterValuesArray));
    hideCancelSearchImageView();
    hideDownloadResponseLayout();

    mPresenter = new MonitorActivityPresenter(this);
    mPresenter.initializeValues();

    // Each change of the search text shows or hides the cross at once and searches the stored
    // responses once typing pauses.
    mSearchDisposable = RxTextView.textChanges(searchEditText).skipInitialValue()
        .map(mPresenter::showHideCancelImageView)
        .debounce(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(text -> mPresenter.searchString(text.toString(), mEntities));
  }

  private void setIntentValues() {
    Intent intent = getIntent();
    mQuestionId = intent.getStringExtra("objectId");
    mResponseId = intent.getStringExtra("responseId");
    mSessionId = intent.getStringExtra("sessionId");
    mQuestionType = intent.getStringExtra("questionType");
    mGroupId = intent.getStringExtra("groupId");
    mGroupLabelId = intent.getStringExtra("groupLabelId");
    mGroupLabelQuestionId = intent.getStringExtra("groupLabelQuestionId");
    isParentList = intent.getBooleanExtra("isParent", true);
    mVersionNumber = intent.getIntExtra("versionNumber", 1);
    mOrganizationId = intent.getStringExtra("organizationId");
  }

  @Override protected void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override protected void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override protected void onDestroy() {
    if (mSearchDisposable != null) mSearchDisposable.dispose();
    hideProgressDialogIfVisible();
    mRealm.close();
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBaselineDownloadEvent(BaselineDownloadServiceEvent event) {
    mPresenter.evaluatePostEvent(event);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_activity_monitor, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_filter) {
      Intent intent = new Intent(this, FilterActivity.class)
          .putExtra("objectId", mQuestionId)
          .putExtra("responseId", mResponseId)
          .putExtra("isOnlineMode", onlineMode);
      startActivityForResult(intent, AppConstantUtils.FILTER_REQUEST_CODE);
      return true;
    } else if (item.getItemId() == R.id.action_delete) {
      mPresenter.deleteMonitoringResponses();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == AppConstantUtils.FILTER_REQUEST_CODE && data != null
        && data.getBooleanExtra("isSaveSuccessful", false)) {
      List<KeyValuePair> filters = new Gson().fromJson(data.getStringExtra("filtersArrayString"),
          new TypeToken<List<KeyValuePair>>() {}.getType());
      RealmList<KeyValuePair> filterValues = new RealmList<>();
      if (filters != null) filterValues.addAll(filters);
      setFilterValuesArray(mPresenter.getFilterValuesArray(filterValues));
      createTags();
      mPresenter.fetchEntitiesFromDatabase(getSearchString());
    }
  }

  @Override public void onBackPressed() {
    Intent intent = new Intent();
    intent.putExtra("isSaveSuccessful", false);
    setResult(RESULT_OK, intent);
    finish();
  }

  /** Saves the chosen baseline response as the answer and returns to the form. */
  private void saveMonitoringAnswer(MonitoringAnswer monitoringAnswer) {
    mAnswerDataOperation.updateOrCreateAnswerEntity(mResponseId, mQuestionId, mQuestionType,
        "active", mGroupLabelQuestionId, mGroupId, mGroupLabelId, mSessionId, mVersionNumber,
        isParentList, null, null, monitoringAnswer.getMonitorText(), null, null, null, 0, null,
        monitoringAnswer.getMonitorResponseId(), monitoringAnswer.getMonitorObjectId(), null,
        false, new IListener<Answer>() {
          @Override public void onSuccess(Answer answer) {
            Intent intent = new Intent();
            intent.putExtra("isSaveSuccessful", true);
            setResult(RESULT_OK, intent);
            finish();
          }

          @Override public void onFailure(String message) {
            LogUtils.e(TAG, "*** FunctionName: saveMonitoringAnswer: " + message);
            showSnackbar(getString(R.string.save_error));
          }

          @Override public void onFailure(int errorResourceId) {
            showSnackbar(getString(R.string.save_error));
          }
        });
  }

  /** Drops the given filters from this screen's search (a tag's cross, or clear all). */
  private void removeFilters(List<KeyValuePair> removed) {
    RealmList<KeyValuePair> remaining = new RealmList<>();
    for (KeyValuePair keyValuePair : mFilterValuesArray) {
      if (!removed.contains(keyValuePair)) remaining.add(keyValuePair);
    }
    setFilterValuesArray(remaining);
    createTags();
    mPresenter.fetchEntitiesFromDatabase(getSearchString());
  }

  @OnClick(R.id.cancel_search_imageView)
  public void clearSearchEditText() {
    clearSearchText();
    hideKeyboard();
  }

  @OnClick(R.id.download_data_layout)
  public void onDownloadDataLayoutClick() {
    showSnackbar(getString(R.string.please_wait_downloading_data));
  }

  @OnClick(R.id.download_button)
  public void onDownloadButtonClick() {
    new ActivityUtils(this).startBaselineDownloadService(mQuestionId);
    showDownloadResponseLayout(0, 0);
  }

  @Override public void setmBaselineFormId(String baselineFormId) {
    mBaselineFormId = baselineFormId;
  }

  @Override public String getmBaselineFormId() {
    return mBaselineFormId;
  }

  @Override public String getmGroupId() {
    return mGroupId;
  }

  @Override public String getmGroupLabelQuestionId() {
    return mGroupLabelQuestionId;
  }

  @Override public String getmGroupLabelId() {
    return mGroupLabelId;
  }

  @Override public String getmSessionId() {
    return mSessionId;
  }

  @Override public String getmResponseId() {
    return mResponseId;
  }

  @Override public String getmQuestionId() {
    return mQuestionId;
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public boolean isParentList() {
    return isParentList;
  }

  @Override public void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
  }

  @Override public String getSearchString() {
    return searchEditText.getText().toString();
  }

  @Override public void createTags() {
    tagsRecyclerView.setAdapter(new FilterTagsAdapter(this, mFilterValuesArray,
        new IListener<KeyValuePair>() {
          @Override public void onSuccess(KeyValuePair keyValuePair) {
            List<KeyValuePair> removed = new ArrayList<>();
            removed.add(keyValuePair);
            removeFilters(removed);
          }

          @Override public void onFailure(String message) {
          }

          @Override public void onFailure(int errorResourceId) {
          }
        }));
    int visibility = mFilterValuesArray.isEmpty() ? View.GONE : View.VISIBLE;
    tagsRecyclerView.setVisibility(visibility);
    clearFilterTextView.setVisibility(visibility);
  }

  @Override public String getMonitorKeyword() {
    if (mQuestion != null && mQuestion.getMonitor() != null
        && mQuestion.getMonitor().getKeyword() != null) {
      return mQuestion.getMonitor().getKeyword();
    }
    return "";
  }

  @Override public void clearSearchText() {
    searchEditText.setText("");
  }

  @Override public void hideCancelSearchImageView() {
    searchCancelImageView.setVisibility(View.GONE);
  }

  @Override public void showCancelSearchImageView() {
    searchCancelImageView.setVisibility(View.VISIBLE);
  }

  @Override public RealmList<KeyValuePair> getFilterValuesArray() {
    return mFilterValuesArray;
  }

  @Override public void setToolbarTitle() {
    String keyword = getMonitorKeyword();
    toolbarTitleTextView.setText(keyword.isEmpty() ? getString(R.string.select_entity) : keyword);
  }

  @Override public void setResultCountTextView() {
    setResultCountTextView(getString(R.string.holder_result_count, getViewEntities().size(),
        totalEntityCount));
  }

  @Override public void setResultCountTextView(String resultCount) {
    resultCountTextView.setText(resultCount);
  }

  @Override public void updateEntityAdapter(RealmResults<Response> entities) {
    entityRecyclerView.setAdapter(new RealmEntityAdapter(entities, true, this,
        new IListener<MonitoringAnswer>() {
          @Override public void onSuccess(MonitoringAnswer monitoringAnswer) {
            saveMonitoringAnswer(monitoringAnswer);
          }

          @Override public void onFailure(String message) {
          }

          @Override public void onFailure(int errorResourceId) {
          }
        }));
  }

  @Override public Question getQuestion() {
    return mQuestion;
  }

  @Override public void setQuestion(Question question) {
    mQuestion = question;
  }

  @Override public RealmResults<Response> getEntities() {
    return mEntities;
  }

  @Override public void setEntityList(RealmResults<Response> entities) {
    mEntities = entities;
    updateEntityAdapter(entities);
  }

  @Override public boolean isOnlineMode() {
    return onlineMode;
  }

  @Override public void setOnlineMode(boolean onlineMode) {
    this.onlineMode = onlineMode;
  }

  @Override public String getOrganizationId() {
    return mOrganizationId;
  }

  @Override public void showRecyclerViewAndHideNoEntity() {
    entityRecyclerView.setVisibility(View.VISIBLE);
    noEntityLayout.setVisibility(View.GONE);
  }

  @Override public void hideRecyclerViewAndShowNoEntity() {
    entityRecyclerView.setVisibility(View.GONE);
    noEntityLayout.setVisibility(View.VISIBLE);
  }

  @Override public void showSnackbar(String errorMessage) {
    Snackbar.make(parentRelativeLayout, errorMessage, Snackbar.LENGTH_LONG).show();
  }

  @Override public int getmVersionNumber() {
    return mVersionNumber;
  }

  @Override public int getTotalEntityCount() {
    return totalEntityCount;
  }

  @Override public void setTotalEntityCount(int totalEntityCount) {
    this.totalEntityCount = totalEntityCount;
  }

  @Override public void hideProgressDialogIfVisible() {
    if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
  }

  @Override public void hideDownloadResponseLayout() {
    downloadDataLayout.setVisibility(View.GONE);
  }

  @Override public void hideProgressBarLayout() {
    progressBarLayout.setVisibility(View.GONE);
    entityProgressBar.setVisibility(View.GONE);
  }

  @Override public void showProgressDialogWithMessage(String message) {
    mProgressDialog = ProgressDialog.show(this, null, message, true, false);
  }

  @Override public void showDownloadResponseLayout(int currentDownloadCount, int totalDownloadCount) {
    downloadDataLayout.setVisibility(View.VISIBLE);
    downloadDataTextView.setText(getString(R.string.downloading_data));
    progressBar.setMax(totalDownloadCount);
    progressBar.setProgress(currentDownloadCount);
  }

  @Override public void setFilterValuesArray(RealmList<KeyValuePair> filterValuesArray) {
    mFilterValuesArray = filterValuesArray;
  }

  @Override public RealmList<MonitorValue> getDisplayMonitorValues() {
    return mDisplayMonitorValues;
  }

  @Override public void setDisplayMonitorValues(RealmList<MonitorValue> displayMonitorValues) {
    mDisplayMonitorValues = displayMonitorValues;
  }

  @Override public String[] getDisplayQuestionIdStringArray() {
    return mDisplayQuestionIds.toArray(new String[0]);
  }

  @Override public IDownloadAndUploadResponse getDownloadAndUploadResponse() {
    return mDownloadAndUploadResponse;
  }

  @Override public IFormDataOperation getFormDataOperation() {
    return mFormDataOperation;
  }

  @Override public IAnswerDataOperation getAnswerDataOperation() {
    return mAnswerDataOperation;
  }

  @Override public IResponseDataOperation getResponseDataOperation() {
    return mResponseDataOperation;
  }

  @Override public Realm getRealmInstance() {
    return mRealm;
  }

  @Override public OrderedRealmCollection<Response> getViewEntities() {
    RecyclerView.Adapter adapter = entityRecyclerView.getAdapter();
    if (adapter instanceof RealmEntityAdapter) return ((RealmEntityAdapter) adapter).getData();
    return new RealmList<>();
  }

  @Override public void setDisplayQuestionIds(ArrayList<String> displayQuestionIds) {
    mDisplayQuestionIds = displayQuestionIds;
  }

  @Override public boolean getSortOrderForResponses() {
    return true;
  }

  @Override public void showProgressBarLayout(String progressMessage) {
    progressBarLayout.setVisibility(View.VISIBLE);
    loadingMessageTextView.setText(progressMessage);
  }
}
