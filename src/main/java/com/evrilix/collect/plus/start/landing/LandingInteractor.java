package com.evrilix.collect.plus.start.landing;

import com.google.gson.o;
import com.evrilix.collect.plus.base.BaseInteractor;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadDevice;

import io.b.y;

/**
 * Interactor class for LandingActivity
 * Overrides interactor methods to return calls directly from the IDownloadAndUpdateUser and
 * IDownloadAndUploadDevice interfaces
 *
 * @see BaseInteractor
 */

public class LandingInteractor extends BaseInteractor implements ILandingInteractor {

  /**
   * Both collaborators come in through the package-private constructor. Every method only
   * delegates and adds no threading or error handling.
   */
  private IDownloadAndUpdateUser downloadAndUpdateUserRepository;
  private IDownloadAndUploadDevice downloadAndUploadDevice;

  LandingInteractor(IDownloadAndUpdateUser downloadAndUpdateUserRepository,
      IDownloadAndUploadDevice downloadAndUploadDevice) {

    this.downloadAndUpdateUserRepository = downloadAndUpdateUserRepository;
    this.downloadAndUploadDevice = downloadAndUploadDevice;
  }

  @Override
  public y<Boolean> validatePhoneAndUser(String username, String countryCode, String apiKey) {
    // The username is passed on unchanged. The presenter strips "+" before it reaches this point.
    return this.downloadAndUpdateUserRepository.validatePhoneAndUser(username, countryCode,apiKey);
  }

  @Override
  public y<o> downloadParseConfig() {
    return downloadAndUpdateUserRepository.downloadParseConfig();
  }

  @Override
  public y<o> postHubspotTicket(o ticketBody) {
    return downloadAndUploadDevice.postHubspotTicket(ticketBody);
  }
}
