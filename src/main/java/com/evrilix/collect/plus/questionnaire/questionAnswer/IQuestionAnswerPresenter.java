/*
 * Declares what a presenter for a questionnaire-answering screen offers, typed against Realm model
 * objects (Form, Question, Answer, VisibilityStatus, ResurveyQuestions) and Android Uri and
 * Location inputs. Most methods return void, so their effects reach callers through side effects
 * or through IListener callbacks, as with the unanswered mandatory question lookup. Six return a
 * value directly: an image resolution string, a remaining submission count, a
 * DeviceLocationManager, two RealmLists and a boolean completeness check.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer;

import android.location.Location;
import android.net.Uri;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.ResurveyQuestions;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.GeoPolyDataModel;
import com.evrilix.collect.plus.util.listener.IListener;
import com.evrilix.collect.plus.util.location.DeviceLocationManager;

import io.realm.RealmList;
import io.realm.RealmResults;

public interface IQuestionAnswerPresenter {

  void onCreateView();

  void setUpResponseAlias(String response);

  /**
   * The list is handed to the listener rather than returned, so a caller must act on it inside the
   * callback.
   */
  void getUnansweredMandatoryQuestionList(IListener<RealmList<Question>> unansweredMandatoryQuestionListener);

  void checkIfDescriptionIsRequired();

  void addAliasToResponse(String responseAlias, String alias);

  /**
   * Single-argument overload of addAliasToResponse, with no separate response alias.
   */
  void addAliasToResponse(String alias);

  void onSubmitButtonClick();

  void onDeleteDraftClick();

  void deleteResponse();

  void saveDraft();

  void onFileUriReceived(Uri inputUri, Question question);

  void onGeoPolyAnswerFetched(GeoPolyDataModel geoPolyDataModel, Question question);

  void onSaveDraftClick();

  void showAliasDialog(String response);

  String getImageResolution(Question question);

  void saveImageAnswerToDatabase(Uri inputUri, Question question);

  void updateVideoAnswer(String audioQuestionId, String fileName);

  void fetchQuestions();

  void setQuestionAnswer(Form form);

  void updateResponseOnBackOrUpdateButtonPressInEditCase();

  void prepareQuestionListAfterConditionalityOperation(RealmResults<VisibilityStatus> results);

  void updateResponseOnSubmission();

  void onBackPressed();

  /**
   * Returns a DeviceLocationManager, not a Location, so the caller gets the manager object rather
   * than a position.
   */
  DeviceLocationManager fetchAndSaveLocation();

  void onLocationFetched(Location location, Question question);

  void onImageChoiceAnswerFetched(Question question);

  void onDataFetchedWithPlugin(String answerString, String gpsLevel, Question question);

  void onLocationFetchWithMaps(Location location, Question question);

  RealmList<Question> getVisibleFlaggedQuestionList();

  void fetchLocationAndOpenCameraForImageGeotag();

  int getRemainingSubmissions(Form form);

  void continueToFormFetch();

  RealmList<ResurveyQuestions> fetchResurveyQuestions(String formId);

  void onAnswerChangeListener(RealmResults<Answer> answers);

  /**
   * Both the questions and the answer results are passed in, so the check runs against whatever
   * lists the caller supplies.
   */
  boolean checkIfAllQuestionsAreAnswered(RealmList<Question> questionList, RealmResults<Answer> answerList);
}
