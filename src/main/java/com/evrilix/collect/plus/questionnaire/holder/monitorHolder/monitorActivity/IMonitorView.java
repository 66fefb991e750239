/*
 * Declares what the monitoring list screen exposes to its presenter. This covers the baseline
 * form, group, session, response and question identifiers; search text and cancel-icon control;
 * filter values and displayed monitor values; and the response list with its counts. It also
 * covers visibility of the list, empty state, progress and download layouts, and the
 * data-operation, network and Realm objects the presenter works through. Several members are
 * getter and setter pairs, so the view holds the question, the entity list, online mode, the total
 * count and the filter values while the presenter reads and writes them.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorActivity;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadResponse;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;

public interface IMonitorView {

    void setmBaselineFormId(String mBaselineFormId);

    String getmBaselineFormId();

    String getmGroupId();

    String getmGroupLabelQuestionId();

    String getmGroupLabelId();

    String getmSessionId();

    String getmResponseId();

    String getmQuestionId();

    Context getContext();

    boolean isParentList();

    void hideKeyboard();

    String getSearchString();

    void createTags();

    String getMonitorKeyword();

    void clearSearchText();

    void hideCancelSearchImageView();

    void showCancelSearchImageView();

    RealmList<KeyValuePair> getFilterValuesArray();

    void setToolbarTitle();

    void setResultCountTextView();

    /**
     * This overload takes the count text to show, while the other one takes no argument.
     */
    void setResultCountTextView(String resultCount);

    void updateEntityAdapter(RealmResults<Response> entities);

    Question getQuestion();

    void setQuestion(Question question);

    /**
     * Returns the RealmResults that the setter stored, whereas getViewEntities returns only an
     * OrderedRealmCollection.
     */
    RealmResults<Response> getEntities();

    void setEntityList(RealmResults<Response> entities);

    boolean isOnlineMode();

    void setOnlineMode(boolean onlineMode);

    String getOrganizationId();

    void showRecyclerViewAndHideNoEntity();

    void hideRecyclerViewAndShowNoEntity();

    void showSnackbar(String errorMessage);

    int getmVersionNumber();

    int getTotalEntityCount();

    void setTotalEntityCount(int totalEntityCount);

    void hideProgressDialogIfVisible();

    void hideDownloadResponseLayout();

    void hideProgressBarLayout();

    void showProgressDialogWithMessage(String message);

    /**
     * Download and upload totals are passed as separate counts.
     */
    void showDownloadResponseLayout(int totalDownloadCount, int totalUploadCount);

    void setFilterValuesArray(RealmList<KeyValuePair> filterValuesArray);

    RealmList<MonitorValue> getDisplayMonitorValues();

    void setDisplayMonitorValues(RealmList<MonitorValue> displayMonitorValues);

    /**
     * Returned as an array, while setDisplayQuestionIds takes an ArrayList.
     */
    String[] getDisplayQuestionIdStringArray();

    IDownloadAndUploadResponse getDownloadAndUploadResponse();

    IFormDataOperation getFormDataOperation();

    IAnswerDataOperation getAnswerDataOperation();

    IResponseDataOperation getResponseDataOperation();

    Realm getRealmInstance();

    OrderedRealmCollection<Response> getViewEntities();

    void setDisplayQuestionIds(ArrayList<String> displayQuestionIds);

    /**
     * The sort order is a single boolean flag for the response list.
     */
    boolean getSortOrderForResponses();

    void showProgressBarLayout(String progressMessage);
}
