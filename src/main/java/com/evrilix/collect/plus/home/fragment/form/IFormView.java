/*
 * Operations the form list screen exposes. These cover access to its Context, Realm, form results,
 * inflater and form data operation; list and empty state display; navigation to the dashboard,
 * response, question answer, flagged, drafts and Play Store screens; refresh and download
 * progress; and snackbars. FormRecyclerViewAdapter reads the forms, inflater and context once when
 * it is built, and the Realm for each new holder.
 */
package com.evrilix.collect.plus.home.fragment.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.FeatureCompatibility;
import com.evrilix.collect.plus.data.model.Form;

import io.realm.RealmResults;
import io.realm.Realm;

/**
 * <h1>IFormView</h1>
 * View interface for FormFragment for TDD friendly views.
 */
public interface IFormView {

  Context getContext();

  Realm getRealm();

  /**
   * The adapter keeps the results from this call, so replacing them through setForms does not
   * change an adapter that was already built.
   */
  RealmResults<Form> getForms();

  void setForms(RealmResults<Form> forms);

  LayoutInflater getLayoutInflater();

  IFormDataOperation getFormDataOperation();

  void setFormAdapter();

  void setFeatureCompatibility(RealmResults<FeatureCompatibility> featureCompatibilities);

  void setupAppShortcuts();

  void showFormCount(int numForms);

  void navigateToResponseDashboard(String formId, String formTitle);

  void navigateToResponseActivity(String titleToShow, String id);

  void navigateToQuestionAnswerActivity(String formId, String formTitle);

  void navigateToFlaggedActivity(String formId, String formTitle);

  void navigateToDraftsActivity(String formId, String formTitle);

  void downloadImages(boolean shouldShowPermission);

  void navigateToPlayStore();

  void showSampleFormDialog(boolean playUpdateAnimation);
  void showRefreshProgressDialog();

  void hideRefreshProgressDialog();

  void updateLastRefreshTime(String timeDifference);

  void showDownloadResponseLayout(int totalForms, int downloadedForms, String message);

  void hideDownloadResponseLayout();

  void showResultsOrEmptyView();

  void hideRecyclerViewAndShowNoFormExists();

  void showRecyclerViewAndHideNoFormExists();

  /**
   * Start the form fetch service.
   */
  void startFormFetchService();

  /**
   * Two overloads: one takes a string resource id and the other takes the message text itself.
   */
  void showSnackbar(int messageResourceId);

  void showSnackbar(String message);

  ViewGroup getParentLayout();
}
