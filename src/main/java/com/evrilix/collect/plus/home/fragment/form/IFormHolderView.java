/*
 * Display operations a form card offers its presenter, mostly as show and hide pairs for each
 * field. FormHolderPresenter calls bindDefault before the others, passes count strings that carry
 * <b> tags around the number, and uses getContext for resources and strings.
 */
package com.evrilix.collect.plus.home.fragment.form;

import android.content.Context;

/**
 * <h1>IFormHolderView</h1>
 * View interface for FormHolder for TDD friendly views.
 */

public interface IFormHolderView {

  void bindDefault();

  void showFormTitle(String title);

  /**
   * FormHolderPresenter passes true for isUnversionedForm exactly when version is 0.
   */
  void showFormVersion(int version, boolean isUnversionedForm, boolean isSample);

  void showOrganizationDetails(String organizationName, String organizationEmail, boolean shouldShowOrgDetails);

  void showFormDescription(String description);

  void hideFormDescription();

  void showOnlineResponseCount(String size);

  void showOfflineResponseCount(String size);

  void showFlaggedResponseCount(String size);

  void hideFlaggedResponsesTextView();

  void showQuestionCount(String size);

  void showDraftCount(String size);

  void showFormUpdatedTime(String time);

  void showSubmissionsTextView(String size);

  void hideSubmissionsTextView();

  void showDownloadingDataTextView(String downloading);

  void hideDownloadingDataTextView();

  void hideUpdateText();

  void showUpdateText();

  void unbindFormItemView();

  void setNewResponseBadgeVisible(boolean visible);

  Context getContext();
}
