/*
 * Passes the landing screen's three network requests straight to two injected data sources. Phone
 * validation and config download go to the user repository, and ticket posting goes to the device
 * source. The returned Singles are neither subscribed nor scheduled here; the caller picks the
 * threads.
 */
package com.evrilix.collect.plus.start.landing;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.BaseInteractor;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadDevice;

import io.reactivex.Single;

/**
 * Interactor class for LandingActivity
 * Overrides interactor methods to return calls directly from the IDownloadAndUpdateUser and
 * IDownloadAndUploadDevice interfaces
 *
 * @see BaseInteractor
 */

public class LandingInteractor extends BaseInteractor implements ILandingInteractor {

  private IDownloadAndUpdateUser downloadAndUpdateUserRepository;
  private IDownloadAndUploadDevice downloadAndUploadDevice;

  /**
   * Package-private, so only code in this package can build it with its two data sources.
   */
  LandingInteractor(IDownloadAndUpdateUser downloadAndUpdateUserRepository,
      IDownloadAndUploadDevice downloadAndUploadDevice) {

    this.downloadAndUpdateUserRepository = downloadAndUpdateUserRepository;
    this.downloadAndUploadDevice = downloadAndUploadDevice;
  }

  @Override
  public Single<Boolean> validatePhoneAndUser(String username, String countryCode, String apiKey) {
    // Arguments pass through unchanged; the presenter strips '+' from the username before calling.
    return this.downloadAndUpdateUserRepository.validatePhoneAndUser(username, countryCode,apiKey);
  }

  @Override
  public Single<JsonObject> downloadParseConfig() {
    return downloadAndUpdateUserRepository.downloadParseConfig();
  }

  @Override
  public Single<JsonObject> postHubspotTicket(JsonObject ticketBody) {
    return downloadAndUploadDevice.postHubspotTicket(ticketBody);
  }
}
