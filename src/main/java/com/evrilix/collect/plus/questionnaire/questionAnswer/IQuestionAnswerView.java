/*
 * Declares what a questionnaire screen exposes to its presenter: display commands (progress,
 * snackbars, dialogs, notification bars, submit button state), screen state through paired getters
 * and setters (response id, session id, questionnaire state, form revision id, version number,
 * answers), and shared resources such as a Realm instance, a Handler, a CompositeDisposable, the
 * RecyclerView adapter and layout manager, and data-operation objects for answers, responses,
 * forms, groups, rules and dependencies. Storage is therefore reached through the view, so a
 * presenter holding only this interface can still read and write data.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IDependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IGroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Coordinate;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.ResponseMeta;
import com.evrilix.collect.plus.data.model.ResurveyQuestions;
import com.evrilix.collect.plus.util.LinearLayoutManagerWithSmoothScroller;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

public interface IQuestionAnswerView {

  LayoutInflater getLayoutInflater();

  void initialize();

  void setForm(Form form);

  boolean isParentList();

  /**
   * Read and write pair for the revision-update flag, so presenter and view share one boolean.
   */
  boolean isResponseUpdatedToNewRevision();

  void setResponseUpdatedToNewRevision(boolean responseUpdatedToNewRevision);

  int getVersionNumber();

  void setVersionNumber(int versionNumber);

  void addQuestions(RealmList<Question> questions);

  boolean isSubmitDialogVisible();

  boolean getFetchLocation();

  void hideBottomNotification();

  Context getContext();

  void hideNotificationBar();

  void setFlaggedCheckBoxVisible(boolean isVisible);

  void scrollToPosition(int position);

  void startAudit();

  void stopAudit();

  void showNoQuestionsPresentTextView();

  void hideNoQuestionsPresentTextView();

  void setShowUnAnsweredQuestions(boolean status);

  void enableSubmitButton();

  void disableSubmitButton();

  void setUnansweredQuestionList(RealmList<Question> unansweredQuestionList);

  void setVideoQuestionId(String videoQuestionId);

  void showSnackbar(String message);

  void showNotificationBar(String message);

  /**
   * Overload of showSnackbar taking an int message instead of a String.
   */
  void showSnackbar(int message);

  void showExitResponseConfirmationDialog();

  void showSuccessfulSubmissionLayout();

  void setFormTitle(String formTitle);

  String getFormId();

  String getOrganizationId();

  void onAnswerChange();

  void startResponseBackupService();

  /**
   * Takes a position, unlike the presenter's no-argument saveDraft.
   */
  void saveDraft(int position);

  void startResponseSyncService();

  void locationFetched();

  /**
   * The message, the negative button and the cancel flag are passed as separate arguments.
   */
  void showLocationFailedDialog(int message, int negativeButton, boolean cancel);

  void showProgressDialog(int title);

  void hideProgressDialog();

  void showProgressBar(int message);

  String getGroupLabelId();

  void gpsPermissionDenied();

  void hideProgressBar();

  void updateMenuItemTitle(int menuItemId, int infoLayoutTitleText);

  void closeQuestionSearchDrawer();

  String getResponseId();

  void hideFormInformationLayout();

  int getColumnNumber();

  void fetchLocationForGeoTag();

  boolean ismShowUnAnsweredQuestions();

  RealmList<Question> getUnansweredQuestions();

  void showUnansweredQuestions();

  String getGroupId();

  String getFormRevisionId();

  /**
   * One of six data-operation accessors through which the presenter reaches storage via the view.
   */
  IDependencyDataOperation getDependencyDataOperation();

  boolean isAudioAuditEnabled();

  void closeUnansweredQuestionDialog();

  /**
   * Answers are exposed as RealmResults, a Realm query result rather than a plain list.
   */
  RealmResults<Answer> getAnswers();

  String getSessionId();

  String getGroupLabelQuestionId();

  Coordinate getLastLocation();

  QuestionAnswerAdapter getQuestionAnswerAdapter();

  /**
   * An android.os.Handler; callers can post Runnables, including delayed ones, to its thread.
   */
  Handler getHandler();

  void removeUnansweredNotificationAfterTenSeconds();

  void setAnswers(RealmResults<Answer> answers);

  IResponseDataOperation getResponseDataOperation();

  IAnswerDataOperation getAnswerDataOperation();

  void setResponseId(String responseId);

  String getQuestionnaireState();

  void setQuestionnaireState(String questionnaireState);

  IGroupDataOperation getGroupDataOperation();

  Form getForm();

  InputMethodManager getInputMethodManager();

  int getOptionsRandomizerSeed();

  IRuleDataOperation getRuleDataOperation();

  void setupFormDescriptionLayout();

  void showEmptyFormView();

  void setSessionId(String sessionId);

  void notifyAdapterDataSetChanged();

  void hideQuestionAnswerRecyclerView();

  void finishActivity();

  boolean isAutoSubmit();

  void checkAutoSubmit();

  void hideSubmitButton();

  void showSubmitConfirmationDialog(int message);

  void showAliasDialog(String alias, String responseValue);

  void showQuestionAnswerRecyclerViewAndSetAdapter();

  ResponseMeta createMetaDataObject();

  void showSubmitButton(int buttonTitle);

  void showResponseValidationError(int error);

  void dismissSubmitConfirmationDialog();

  /**
   * Rx subscriptions added to this shared CompositeDisposable can be disposed together in one
   * call.
   */
  CompositeDisposable getCompositeDisposable();

  boolean isFlagged();

  LinearLayoutManagerWithSmoothScroller getLinearLayoutManager();

  IFormDataOperation getFormDataOperation();

  void setSyncState(boolean informServer);

  void setFormRevisionId(String revisionId);

  RealmList<Question> getQuestions();

  RealmList<ResurveyQuestions> getResurveyQuestions();

  void showDialogOnBackPressed(String dialogType);

  void showWarningDialogOnBackPressedInEditCase();

  void showProgressBar();

  void setDialogOpen(boolean dialogOpen);

  RecyclerView getRecyclerView();

  boolean isDialogOpen();

  void setQuestionRecyclerView();

  void setOrientation();

  void getLocation();

  RealmList<Question> getQuestionSearchList();

  void setupQuestionSearchList(RealmList<Question> questionSearchList);

  void setQuestionSearchRecyclerViewAdapter();

  void showProgressTextView(String progressTextViewMessage);

  Activity getActivity();

  /**
   * Declared with the same name and signature on IQuestionAnswerPresenter as well.
   */
  void updateResponseOnBackOrUpdateButtonPressInEditCase();

  boolean getSyncState();

  boolean unansweredQuestionCheckBoxStatus();

  /**
   * Realm instances and the objects read from them may only be used on the thread that opened the
   * instance.
   */
  Realm getRealm();

  void removeUnansweredNotification();

  String getGroupLabel();

  void setIntentValues();

  void notifyQuestionSearchListChanged();

  void setQuestionSearchEditTextHint();

  /**
   * Takes a position, unlike the presenter's no-argument fetchQuestions.
   */
  void fetchQuestions(int position);

  void hideKeyboard();

  void initializeVariables();

  /**
   * The Form reaches the caller only through the IListener callback.
   */
  void showEditWarningDialog(IListener<Form> formListener);

  void showLoadingLayout(int visibility);

  @Deprecated
  void showProgressDialogMessage(String message);
}
