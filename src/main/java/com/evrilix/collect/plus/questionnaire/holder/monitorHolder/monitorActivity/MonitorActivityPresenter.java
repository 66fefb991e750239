/*
 * Drives a screen that lists responses from a baseline form so the user can pick one for the
 * current question. initializeValues must run first: it loads the question into the view, copies
 * its monitor settings (baseline form id, display values, online mode) into the view, caches the
 * current answer, builds filter tags and starts a local fetch. Local results come back through a
 * listener that updates the count and the list and then chooses what to show. If a search or
 * filter finds nothing and online mode has a live connection, it asks the server, saves the
 * returned JSON asynchronously and refreshes the view again. Download service events and deletions
 * also end in a recount and a visibility refresh.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorActivity;

import android.text.TextUtils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceEvent;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;

public class MonitorActivityPresenter implements IMonitorActivityPresenter {

  String TAG = MonitorActivityPresenter.class.getSimpleName();
  IMonitorView mMonitorView;
  /**
   * Answer this question already holds in the current response, set by setCurrentAnswer; the
   * getters below fall back to defaults while it is null or its fields are empty.
   */
  private Answer mAnswer;

  MonitorActivityPresenter(IMonitorView entityView) {
    this.mMonitorView = entityView;
  }

  /**
   * Method to initialize values.
   */
  @Override
  public void initializeValues() {
    // The question is stored first because every later step in this method reads it back through
    // getQuestion.
    mMonitorView.setQuestion(mMonitorView.getFormDataOperation()
        .getQuestionById(mMonitorView.getmQuestionId()));
    mMonitorView.setToolbarTitle();

    Question question = mMonitorView.getQuestion();
    if (question != null && question.getMonitor() != null) {
      /**
       * Set baselineFormId
       */
      if (question.getMonitor().getFormId() != null && !question.getMonitor().getFormId().isEmpty()) {
        mMonitorView.setmBaselineFormId(question.getMonitor().getFormId());
      }

      /**
       * Set Display question id
       */
      if (question.getMonitor().getDisplayValues() != null &&
          question.getMonitor().getDisplayValues().size() > 0) {
        mMonitorView.setDisplayMonitorValues(question.getMonitor().getDisplayValues());
        // The ids kept here (see getDisplayValueIds) are the answer fields that searchString and
        // the local fetch search in.
        mMonitorView.setDisplayQuestionIds(getDisplayValueIds(question.getMonitor().getDisplayValues()));
      }

      /**
       * Show Mode layout
       */
      checkIfModesLayoutIsRequired(question);
    }

    /**
     * Set answer of current response
     */
    setCurrentAnswer();

    /**
     * Set filter values
     */
    mMonitorView.setFilterValuesArray(getFilterValuesArray());

    /**
     * Create tags
     */
    mMonitorView.createTags();

    /**
     * Fetch entities
     */
    fetchEntitiesFromDatabase("");
  }

  /**
   * Turns online mode on only for the modes "onlyOnline" or "onlineOffline", ignoring case; a null
   * or other mode leaves the view's flag as it is, and nothing here sets it to false.
   */
  private void checkIfModesLayoutIsRequired(Question question) {
    /**
     * Show Mode layout
     */
    if (question
        .getMonitor()
        .getMonitoringMode() != null &&
        !question.getMonitor().getMonitoringMode().isEmpty() &&
        (question.getMonitor().getMonitoringMode().equalsIgnoreCase("onlyOnline") ||
            question.getMonitor().getMonitoringMode().equalsIgnoreCase("onlineOffline"))) {
      mMonitorView.setOnlineMode(true);
    }
  }

  @Override
  public void setTotalEntityCount() {
    // A Realm object becomes invalid once it is deleted or its Realm is closed, so in that case
    // the count is not updated.
    if (mMonitorView.getQuestion().isValid()) {
      mMonitorView.setTotalEntityCount(mMonitorView.getResponseDataOperation()
          .getAllMonitoringResponsesSizeByFormId(mMonitorView.getContext(),
              mMonitorView.getmBaselineFormId(),
              mMonitorView.getQuestion().getFormId(),
              mMonitorView.getQuestion(), mMonitorView.getOrganizationId()));
    }
  }

  @Override
  public void fetchEntitiesFromDatabase(String searchText) {
    // Public entry point; it passes calledOnline as false, so an empty result may still start a
    // server request.
    fetchEntitiesFromLocalDatabase(searchText, false);
  }

  private void fetchEntitiesFromLocalDatabase(String searchText, boolean calledOnline) {
    // When the Realm is closed no query runs and no callback fires, so the progress bar is not
    // hidden along this path.
    if (!mMonitorView.getRealmInstance().isClosed()) {
      mMonitorView.getResponseDataOperation()
          .getAllMonitoringResponsesByFormId(mMonitorView.getContext(),
              mMonitorView.getQuestion().getFormId(),
              searchText.trim(),
              mMonitorView.getDisplayQuestionIdStringArray(),
              mMonitorView.getSortOrderForResponses(),
              mMonitorView.getFilterValuesArray(),
              getEntityCallbackListenerFromLocalDatabase(searchText, calledOnline),
              mMonitorView.getQuestion(),
              mMonitorView.getmBaselineFormId(), mMonitorView.getOrganizationId());
    }
  }

  /**
   * Search all response data table for searched string
   *
   * @param searchText     String containing the text to search
   * @param responsesArray RealmResult containing all responses
   */
  @Override
  public void searchString(String searchText, RealmResults<Response> responsesArray) {
    String[] mDisplayQuestionIds = mMonitorView.getDisplayQuestionIdStringArray();
    if (!TextUtils.isEmpty(searchText) && mDisplayQuestionIds != null && mDisplayQuestionIds.length > 0) {
      // Narrows to responses with an answer to one of the display questions whose text contains
      // the search text, ignoring case; for example "ann" matches "Anna". With empty text or no
      // display ids, the array is shown as passed in.
      responsesArray = responsesArray.where()
          .beginGroup()
          .in("answers.questionId", mDisplayQuestionIds)
          .contains("answers.text", searchText, Case.INSENSITIVE)
          .endGroup()
          .findAll();
    }

    mMonitorView.updateEntityAdapter(responsesArray);
    setTotalEntityCount();
    mMonitorView.hideProgressBarLayout();
    mMonitorView.setResultCountTextView();

    checkIfDownloadMoreOrHideView(responsesArray, searchText, false);
  }

  private void checkIfDownloadMoreOrHideView(RealmResults<Response> responsesArray, String searchText, boolean calledOnline) {
    // An empty result with online mode and a live connection goes to the server only when
    // calledOnline is false and there is search text or at least one filter. For example, an empty
    // local search for "abc" triggers a request, while an empty unfiltered list shows the
    // no-entity view. Any non-empty result shows the list.
    if (responsesArray.size() == 0) {
      if (mMonitorView.isOnlineMode() && NetworkUtils.actualConnectionStatus()) {
        if (!calledOnline &&
            (!searchText.isEmpty() ||
                mMonitorView.getFilterValuesArray() != null &&
                    mMonitorView.getFilterValuesArray().size() > 0)) {
          sendOnlineRequestForResponses(searchText);
        } else {
          mMonitorView.hideRecyclerViewAndShowNoEntity();
        }
      } else {
        mMonitorView.hideRecyclerViewAndShowNoEntity();
      }
    } else {
      mMonitorView.showRecyclerViewAndHideNoEntity();
    }
  }

  /**
   * Callback for getting all responses
   */
  private IListener<RealmResults<Response>> getEntityCallbackListenerFromLocalDatabase(String searchText,
                                                                                       boolean calledOnline) {

    // On success this updates the total count, hides the progress bar, sets the list and then
    // decides between list, empty state or a server request. Both failure variants hide the
    // progress bar and show the empty state.
    return new IListener<RealmResults<Response>>() {
      @Override
      public void onSuccess(RealmResults<Response> responsesArray) {
        LogUtils.d(TAG, "*** FunctionName: onSuccess: Entities fetched : " + responsesArray.size());

        setTotalEntityCount();
        mMonitorView.hideProgressBarLayout();
        mMonitorView.setEntityList(responsesArray);
        mMonitorView.setResultCountTextView();

        checkIfDownloadMoreOrHideView(responsesArray, searchText, calledOnline);
      }

      @Override
      public void onFailure(String responseJsonString) {
        mMonitorView.hideProgressBarLayout();
        mMonitorView.hideRecyclerViewAndShowNoEntity();
      }

      @Override
      public void onFailure(int responseCode) {
        mMonitorView.hideProgressBarLayout();
        mMonitorView.hideRecyclerViewAndShowNoEntity();
      }
    };
  }

  /**
   * Method to start online request for fetching Responses
   */
  private void sendOnlineRequestForResponses(String text) {
    LogUtils.d(TAG, "*** FunctionName: sendOnlineRequestForResponses() : Search : " +
        text);
    // The progress bar stays up until a path in getResponseArrayCallback reaches
    // checkEntitiesLengthAndShowView.
    mMonitorView.showProgressBarLayout(mMonitorView.getContext().getString(R.string.checking_new_responses_online));
    mMonitorView.getDownloadAndUploadResponse().getMonitoringResponseFromServer(mMonitorView.getmBaselineFormId(),
        text, mMonitorView.getFilterValuesArray(),
        getResponseArrayCallback());
  }

  /**
   * Method to fetch entities and show corresponding view
   */
  final void checkEntitiesLengthAndShowView() {
    mMonitorView.hideProgressBarLayout();
    // Visibility depends on the entities the view holds now, not on any server result.
    if (mMonitorView.getViewEntities().size() > 0) {
      mMonitorView.showRecyclerViewAndHideNoEntity();
    } else {
      mMonitorView.hideRecyclerViewAndShowNoEntity();
    }
  }

  /**
   * Callback for responses fetched from the server.
   *
   * @return IListener
   */
  private IListener<JSONArray> getResponseArrayCallback() {
    return new IListener<JSONArray>() {
      @Override
      public void onSuccess(JSONArray response) {
        LogUtils.d(TAG, "*** FunctionName: getResponseArrayCallback() : Success : " +
            "Length " + response.length());
        // With zero rows the user is told nothing new was found. Otherwise the snackbar shows the
        // count, e.g. 3 gives "3 " followed by the found-online text. The rows are then saved
        // asynchronously, and both the success and error callbacks end in
        // checkEntitiesLengthAndShowView, so the progress bar is hidden either way. Only success
        // recounts.
        if (response.length() == 0) {
          mMonitorView.showSnackbar(mMonitorView.getContext().getString(R.string.no_new_responses_found_online));
          checkEntitiesLengthAndShowView();
        } else {
          mMonitorView.showSnackbar(String.valueOf(response.length())
              .concat(" " + mMonitorView.getContext().getString(R.string.responses_found_online)));
          mMonitorView.getResponseDataOperation().saveResponseJSONArrayAsync(response, () -> {
            setTotalEntityCount();
            mMonitorView.setResultCountTextView();
            checkEntitiesLengthAndShowView();
          }, error -> checkEntitiesLengthAndShowView());
        }
      }

      @Override
      public void onFailure(String errorMessage) {
        LogUtils.e(TAG, "*** FunctionName: getResponseArrayCallback() : Error : " +
            errorMessage);
        // The user sees a server error as the same "no new responses" message as an empty result.
        mMonitorView.showSnackbar(mMonitorView.getContext().getString(R.string.no_new_responses_found_online));
        checkEntitiesLengthAndShowView();
      }

      @Override
      public void onFailure(int errorMessageInt) {
        LogUtils.e(TAG, "*** FunctionName: getResponseArrayCallback() : Error : " +
            mMonitorView.getContext().getString(errorMessageInt));
        mMonitorView.showSnackbar(mMonitorView.getContext().getString(R.string.no_new_responses_found_online));
        checkEntitiesLengthAndShowView();
      }
    };
  }

  /**
   * Method to get answer of current response
   */
  private Answer getAnswerByQuery() {
    // The answer is found by response id, question id, group id and group label id, all read from
    // the view.
    return mMonitorView.getAnswerDataOperation()
        .getAnswerByQuery(mMonitorView.getmResponseId(),
            mMonitorView.getmQuestionId(), mMonitorView.getmGroupId(), mMonitorView.getmGroupLabelId());
  }

  @Override
  public void setCurrentAnswer() {
    mAnswer = getAnswerByQuery();
  }

  @Override
  public RealmList<KeyValuePair> getFilterValuesArray(RealmList<KeyValuePair> filterValues) {
    // A non-empty list from the caller takes precedence. Otherwise the question's monitoring
    // filters are used, or else a new empty list, so callers never receive null.
    if (filterValues != null && !filterValues.isEmpty()) {
      return filterValues;
    }

    /**
     * Get filter values or monitoring field from form object
     */
    else if (mMonitorView.getQuestion() != null &&
        mMonitorView.getQuestion()
            .getMonitor() != null && mMonitorView.getQuestion()
        .getMonitor()
        .getMonitoringFilters() != null) {
      return mMonitorView.getQuestion().getMonitor().getMonitoringFilters();
    }
    return new RealmList<>();
  }

  /**
   * Returns list of filter values from survey
   */
  @Override
  public RealmList<KeyValuePair> getFilterValuesArray() {
    /**
     * Get filter values or monitoring field from form object
     */
    if (mMonitorView.getQuestion() != null && mMonitorView.getQuestion()
        .getMonitor() != null && mMonitorView.getQuestion()
        .getMonitor()
        .getMonitoringFilters() != null) {
      return mMonitorView.getQuestion().getMonitor().getMonitoringFilters();
    }
    return new RealmList<>();
  }

  /**
   * Null and empty question ids are skipped, so the result can be shorter than monitorValues.
   */
  private ArrayList<String> getDisplayValueIds(RealmList<MonitorValue> monitorValues) {
    final ArrayList<String> displayQuestionIdArrayList = new ArrayList<>();
    for (MonitorValue monitorValue : monitorValues) {
      if (monitorValue.getQuestionId() != null && !monitorValue.getQuestionId()
          .isEmpty()) {
        displayQuestionIdArrayList.add(monitorValue.getQuestionId());
      }
    }
    return displayQuestionIdArrayList;
  }

  @Override
  public String getAnswerState() {
    if (mAnswer != null && mAnswer.getState() != null && !mAnswer.getState()
        .isEmpty()) {
      return mAnswer.getState();
    }
    // A missing answer or blank state counts as "inprocess".
    return "inprocess";
  }

  @Override
  public String getAnswerText() {
    if (mAnswer != null && mAnswer.getText() != null && !mAnswer.getText()
        .isEmpty()) {
      return mAnswer.getText();
    }
    // An empty string stands for no answer text, the same as in the two monitor id getters below.
    return "";
  }

  @Override
  public String getMonitorResponseId() {
    if (mAnswer != null && mAnswer.getMonitorResponseId() != null && !mAnswer.getMonitorResponseId()
        .isEmpty()) {
      return mAnswer.getMonitorResponseId();
    }
    return "";
  }

  @Override
  public String getMonitorObjectId() {
    if (mAnswer != null && mAnswer.getMonitorObjectId() != null && !mAnswer.getMonitorObjectId()
        .isEmpty()) {
      return mAnswer.getMonitorObjectId();
    }
    return "";
  }

  @Override
  public CharSequence showHideCancelImageView(CharSequence s) {
    // Returns s unchanged so it can be used inline. The cancel icon is visible only while the text
    // is non-empty.
    if (s.length() > 0) {
      mMonitorView.showCancelSearchImageView();
    } else {
      mMonitorView.hideCancelSearchImageView();
    }
    return s;
  }

  @Override
  public void deleteMonitoringResponses() {
    mMonitorView.showProgressDialogWithMessage(mMonitorView.getContext().getString(R.string.delete_baseline_response));
    // On success the dialog is hidden. When something was deleted, the search box is cleared and
    // the list is fetched again with no search text.
    mMonitorView.getResponseDataOperation().deleteMonitoringResponsesByFormId(mMonitorView.getContext(),
        mMonitorView.getmBaselineFormId(),
        mMonitorView.getQuestion().getFormId(), mMonitorView.getQuestion(),
        new IListener<Boolean>() {
          @Override
          public void onSuccess(Boolean isDeleted) {
            mMonitorView.hideProgressDialogIfVisible();
            if (isDeleted) {
              mMonitorView.clearSearchText();
              fetchEntitiesFromDatabase("");
            }
          }

          @Override
          public void onFailure(int errorResourceId) {

          }

          @Override
          public void onFailure(String errorMessage) {

          }
        });
  }

  @Override
  public void evaluatePostEvent(BaselineDownloadServiceEvent downloadServiceEvent) {
    if (downloadServiceEvent != null) {
      String status = downloadServiceEvent.status;
      String baselineFormId = downloadServiceEvent.baselineFormId;
      String monitoringFormId = downloadServiceEvent.monitoringFormId;
      int currentDownloadCount = downloadServiceEvent.currentDownloadCount;
      int totalDownloadCount = downloadServiceEvent.totalDownloadCount;
      // The download layout shows only for events whose baseline and monitoring form ids match
      // this screen and whose status is start or in-progress; any other event hides it. For
      // example, a matching in-progress event with 40 of 100 shows 40/100.
      if (baselineFormId != null &&
          !baselineFormId.isEmpty() &&
          baselineFormId.equals(mMonitorView.getmBaselineFormId()) &&
          monitoringFormId.equals(mMonitorView.getQuestion().getFormId())) {
        if (status != null && !status.isEmpty()) {
          if (status.equalsIgnoreCase("BaselineDownloadServiceStart") ||
              status.equalsIgnoreCase("BaselineDownloadServiceInProgress")) {
            mMonitorView.showDownloadResponseLayout(currentDownloadCount, totalDownloadCount);
          } else {
            mMonitorView.hideDownloadResponseLayout();
          }
        } else {
          mMonitorView.hideDownloadResponseLayout();
        }
      } else {
        mMonitorView.hideDownloadResponseLayout();
      }
      // The stop check does not depend on matching form ids. The Realm is refreshed so rows the
      // service wrote become visible before the recount.
      if (TextUtils.equals(status, "BaselineDownloadServiceStop")) {
        mMonitorView.getRealmInstance().refresh();
        mMonitorView.showSnackbar(mMonitorView.getContext().getString(R.string.baseline_download_complete));
      }

      /**
       * Update result text view.
       */
      setTotalEntityCount();
      // Every non-null event ends with a recount, a new result text and a fresh choice between
      // list and empty state.
      mMonitorView.setResultCountTextView();

      checkEntitiesLengthAndShowView();
    }
  }
}
