/*
 * Operations the form list screen calls on its presenter, covering form loading, the fetch
 * service, refresh time, baseline download events, choice option images, invitations, the
 * onboarding form and release in onDestroy.
 */
package com.evrilix.collect.plus.home.fragment.form;

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceEvent;

import java.util.List;

/**
 * <h1>IFormFragmentPresenter</h1>
 * Interface for FormFragment logic.
 */

public interface IFormFragmentPresenter {

  void initFormFragment();

  void fetchLocalForms();

  void startFormFetchService();

  void getLastRefreshTime();

  void showFormUpdateSnackbar(String showMessage, String objectId);

  void evaluatePostEvent(BaselineDownloadServiceEvent event);

  void startDownloadingChoiceOptionImages(List<MultipleChoiceOptionCode> multipleChoiceOptionEntityList);

  void checkUserInvitation(String inviteMessage);

  void getOnboardingForm();

  void onDestroy();
}
