/*
 * Contract met by FormHolderPresenter for binding a Form to a card, refreshing its counts, and
 * answering submission, filter data, compatibility and image queries.
 */
package com.evrilix.collect.plus.home.fragment.form;

import com.evrilix.collect.plus.data.model.Form;

/**
 * <h1>IFormHolderPresenter</h1>
 * Interface for FormHolderPresenter logic.
 */

public interface IFormHolderPresenter {

  void bindViewWithForm(Form form);

  void updateOnlineOfflineAndFlaggedResponseCount(Form form);

  int getRemainingSubmissions(Form form);

  boolean isFilterDataDownloaded(Form form);

  boolean isFormFeatureCompatible(Form form);

  boolean allMandatoryImagesDownloadedInForm(Form form);

  boolean shouldDownloadImages(Form form);
}
