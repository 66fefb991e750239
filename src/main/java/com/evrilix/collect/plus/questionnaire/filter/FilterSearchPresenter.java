/*
 * Finds answer suggestions for one question, first in the local Realm data and then, if nothing
 * matches while online, on the server. Each search reloads the full local list through
 * fetchOriginalFilterSuggestions, filters it by case-insensitive substring, and replaces the
 * view's list. A counter shared by both paths numbers the searches, so a server reply that arrives
 * after a newer search is dropped. All display changes go through IFilterSearchView.
 */
package com.evrilix.collect.plus.questionnaire.filter;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.network.DownloadAndUploadResponse;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadResponse;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.listener.IListener;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FilterSearchPresenter implements IFilterSearchPresenter {

  private static final String TAG = "FilterSearchPresenter";

  private IFilterSearchView         mFilterSearchView;
  private IAnswerDataOperation      mAnswerDataOperation;
  private Disposable                       disposable;
  private IDownloadAndUploadResponse mDownloadAndUploadResponse;
  /**
   * Bumped by each local search; server callbacks compare it with the value they captured so only
   * the newest search updates the list.
   */
  private int                       mQueryGeneration;

  public FilterSearchPresenter(IFilterSearchView filterSearchView) {
    this.mFilterSearchView     = filterSearchView;
    this.mAnswerDataOperation  = filterSearchView.getAnswerDataOperation();
    this.mDownloadAndUploadResponse = new DownloadAndUploadResponse();
  }

  @Override public void performFiltering(String text) { getOfflineFilterSuggestions(text); }

  /**
   * The Observable has no scheduler, so the Realm read and filtering run on the calling thread,
   * which is the main thread when called from the activity's listener.
   */
  @Override public void getOfflineFilterSuggestions(final String text) {

    mQueryGeneration++;
    mFilterSearchView.showLoadingProgressBar();

    // Matching ignores case and tests containment, e.g. "nai" keeps "Nairobi" and "Kenya Nairobi";
    // a null or empty text keeps every record.
    disposable = Observable.fromIterable(fetchOriginalFilterSuggestions())
        .filter(record ->
            text == null || text.isEmpty() || record.toLowerCase().contains(text.toLowerCase()))
        .toList()
        .subscribe(
            data -> {
              // Clearing first means the merge in the adapter leaves only this search's matches.
              mFilterSearchView.clearList();
              mFilterSearchView.addSuggestions(data);
              mFilterSearchView.hideLoadingProgressBar();
              // Nothing matched locally: ask the server when online
              if (data.isEmpty()
                  && mFilterSearchView.isOnlineMode()
                  && NetworkUtils.actualConnectionStatus()) {
                // The server is asked only when there are no local matches, online mode is on and
                // a live connection is reported.
                fetchFilterSuggestions(text);
              }
            },
            error -> {
              LogUtils.e(TAG,
                  "*** FunctionName: getOfflineFilterSuggestions() called with: queryString = [" + text + "]", error);
            });
  }

  @Override public void fetchFilterSuggestions(String queryString) {
    // Captured now so a reply can be matched against the search that started it; if the user has
    // typed again meanwhile, mQueryGeneration has moved on.
    final int generation = mQueryGeneration;
    mFilterSearchView.showLoadingProgressBar();
    mDownloadAndUploadResponse.getFilterSuggestions(mFilterSearchView.getBaselineFormId(), mFilterSearchView.getQuestionId(), queryString,
        new IListener<JSONArray>() {

          @Override public void onSuccess(JSONArray jsonArray) {
            LogUtils.d(TAG, "*** FunctionName: getFilterSuggestions() : Success : jsonArray length : " + jsonArray.length());
            // A stale reply returns here without changing the list or the progress bar.
            if (generation != mQueryGeneration) {
              return;
            }
            ArrayList<String> suggestions = new ArrayList<>();
            int length = jsonArray.length();
            if (length > 0) {
              for (int i = 0; i < length; i++) {
                // An entry that cannot be read as a string is logged and skipped, so the others
                // are still shown.
                try {
                  suggestions.add(jsonArray.getString(i));
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
              // Merged with the list, not replacing it; an empty array leaves the list and its
              // empty state as they were.
              mFilterSearchView.addSuggestions(suggestions);
            }
            mFilterSearchView.hideLoadingProgressBar();
          }

          @Override public void onFailure(String errorResponse) {
            LogUtils.e(TAG, "*** FunctionName: getFilterSuggestions() : Failure : " + errorResponse);
            mFilterSearchView.hideLoadingProgressBar();
          }

          @Override public void onFailure(int error) {
            LogUtils.e(TAG, "*** FunctionName: getFilterSuggestions() : Failure : " + AppUtils.getString(error));
            mFilterSearchView.hideLoadingProgressBar();
          }
        });
  }

  /**
   * Both settings are read from config on each call, with defaults of true and 5000, and passed to
   * the Realm query with the question, form and filter map.
   */
  @Override public ArrayList<String> fetchOriginalFilterSuggestions() {
    ArrayList<String> suggestions = new ArrayList<>();
    boolean isComputeDependentFilterEnabled =
        ParseConfigUtils.getBoolean(mFilterSearchView.getContext(),
        "monitorDependentFiltersEnabled", true);
    int filterProcessingLimit =
        ParseConfigUtils.getInt(mFilterSearchView.getContext(),
        "responseFilterProcessingLimit", 5000);
    RealmResults<Answer> answers = mAnswerDataOperation
        .getAnswersByQuestionIdWithFilters(mFilterSearchView.getQuestionId(), mFilterSearchView.getBaselineFormId(),
            mFilterSearchView.getFilterValueMap(), isComputeDependentFilterEnabled, filterProcessingLimit);
    int answersSize = answers.size();
    if (answersSize > 0) {
      for (int i = 0; i < answersSize; i++) {
        Answer answer = answers.get(i);
        // Answers with null or empty text are dropped, and repeats keep only their first position,
        // e.g. "A","B","A","" gives "A","B".
        if (answer != null && answer.getText() != null
            && !answer.getText().isEmpty() && !suggestions.contains(answer.getText())) {
          suggestions.add(answer.getText());
        }
      }
    }
    return suggestions;
  }

  @Override public void onDestroy() {
    if (disposable != null && !disposable.isDisposed()) disposable.dispose();
  }

}
