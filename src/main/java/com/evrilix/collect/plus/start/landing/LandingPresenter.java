/*
 * Runs the landing screen's phone-number flow and its support-ticket request.
 * checkPhoneNumberInput validates the number locally, then
 * downloadConfigAndCheckIfCountryIsAvailable fetches the config. If the country is supported,
 * checkUserStatus asks the server whether the number is a known user and routes to login or
 * sign-up. Each request runs on the io scheduler, reports on the ui scheduler and is added to the
 * shared CompositeDisposable. The progress bar shown before the config fetch stays up through the
 * status check, and each final branch hides it.
 */
package com.evrilix.collect.plus.start.landing;

import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BasePresenter;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.rx.SchedulerProvider;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter class for LandingActivity.
 * This class calls interactor class LandingInteractor and pass data to view LandingActivity.
 *
 * @see LandingActivity
 * @see ILandingView
 * @see LandingInteractor
 */
public class LandingPresenter<V extends ILandingView, I extends ILandingInteractor> extends
    BasePresenter<V, I> implements ILandingPresenter<V, I> {

  private static final String TAG = "LandingPresenter";

  /**
   * Shared phone-number parser, set once in the constructor and used by both the validation and
   * formatting methods.
   */
  private PhoneNumberUtil phoneNumberUtil;

  LandingPresenter(final I mInteractor, final CompositeDisposable compositeDisposable,
      final SchedulerProvider schedulerProvider) {

    super(mInteractor, schedulerProvider, compositeDisposable);

    phoneNumberUtil = PhoneNumberUtil.getInstance();
  }

  /**
   * Shows no progress bar itself; it relies on checkPhoneNumberInput having shown one, and it
   * hides that bar in both outcomes.
   */
  public void checkUserStatus() {

    String googleApiKey = getMvpView().getStringById(R.string.google_api_key);

    // Strips every '+' from the username, so "+4412345" is sent as "4412345", along with the
    // country code and the API key read from resources.
    getCompositeDisposable().add(getInteractor()
        .validatePhoneAndUser(
                getMvpView().getUsername().replace("+", ""),
                getMvpView().getCountryCode(), googleApiKey)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(isValidUser -> {

          getMvpView().hideProgressBar();

          // true sends the user to login and false to sign-up, and each route first records its
          // matching event.
          if (isValidUser) {
            getMvpView().setLoginEvent();
            getMvpView().navigateToLoginActivity();
          } else {
            getMvpView().setSignUpEvent();
            getMvpView().navigateToSignUpActivity();
          }
        }, throwable -> {

          // Records the raw error message as an event before picking the text that the user sees.
          getMvpView().setErrorEvent(throwable.getMessage());

          // The internet-error text is the default, and only a message equal to "Invalid
          // username", ignoring case, swaps in the check-phone-number text.
          String errorText = getMvpView().getStringById(R.string.internet_error);

          if ("Invalid username".equalsIgnoreCase(throwable.getMessage())) {
            errorText = getMvpView().getStringById(R.string.please_check_phone_number);
          }

          getMvpView().displayMessage(errorText);

          getMvpView().hideProgressBar();

          // Only RestException failures go to crash reporting, while every failure is logged
          // locally.
          if (throwable instanceof RestException) {
            LogUtils.sendCrashlyticsLogError(throwable);
          }

          LogUtils.e(TAG, "*** FunctionName: checkUserStatus: ", throwable);
        }));
  }

  /**
   * Checks run in a fixed order: empty input, then parse failure, then isPossibleNumber(), then connectivity.
   * Each failure shows one login error and stops. Only when all pass does it show progress and
   * fetch the config.
   */
  @Override
  public void checkPhoneNumberInput() {

    String phoneNumber = getMvpView().getPhoneNumber();

    if (phoneNumber != null && !phoneNumber.isEmpty()) {
      Phonenumber.PhoneNumber parsedNumber;

      try {
        // The selected country code is the default region, so a number typed without a leading '+'
        // is read as a national number of that country.
        parsedNumber = phoneNumberUtil.parse(phoneNumber,getMvpView().getCountryCode());
      } catch (Exception exception) {
        LogUtils.e(TAG, "*** FunctionName: Exception: " + exception.toString());
        LogUtils.sendCrashlyticsLogError(exception);
        getMvpView().showLoginError(R.string.please_enter_valid_number);
        return;
      }

      // isPossibleNumber checks mainly the digit length for the region, so a number that passes
      // may still not be a real assigned number.
      if (!phoneNumberUtil.isPossibleNumber(parsedNumber)) {
        getMvpView().showLoginError(R.string.please_enter_valid_number);
      } else {
        if (!NetworkUtils.actualConnectionStatus()) {
          getMvpView().showLoginError(R.string.no_internet);
        } else {
          // This progress bar is hidden later by the config or status callbacks, not here.
          getMvpView().showProgressBar(R.string.checking_country_availability);
          downloadConfigAndCheckIfCountryIsAvailable(getMvpView().getCountryCode());
        }
      }
    } else {
      getMvpView().showLoginError(R.string.phone_number_empty);
    }
  }

  /**
   * The countryCode is captured when the call is made and used once the config arrives, even if
   * the view's selection changes meanwhile.
   */
  protected void downloadConfigAndCheckIfCountryIsAvailable(String countryCode) {

    getCompositeDisposable().add(getInteractor()
        .downloadParseConfig()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(parseConfig -> {
          boolean isAvailable = ParseConfigUtils.verifyCountryAvailability(parseConfig,countryCode);

          // The view gets the config before the branch, so it is stored whether or not the country
          // is supported.
          getMvpView().updateParseConfig(parseConfig);

          if (isAvailable) {
            // The chain continues with the progress bar still visible.
            checkUserStatus();
          } else {
            getMvpView().showUnsupportedCountryDialog();
            getMvpView().hideProgressBar();
          }
        }, throwable -> {
          // A failed config download stops the flow with an alert, and checkUserStatus is not
          // called.
          getMvpView().hideProgressBar();

          getMvpView().showAlertDialog(R.string.error_occurred,
              R.string.sorry_country_not_verified);
        }));
  }

  @Override
  public void sendHubSpotTicket(JsonObject ticketBody) {
    LogUtils.e(TAG, "*** FunctionName: sendHubSpotTicket: ticketBody -> " + ticketBody.toString());

    // The bar is hidden in both callbacks before the view is told the result.
    getMvpView().showProgressBar(R.string.text_signup_progress_hubspot_ticket_message);

    getCompositeDisposable().add(getInteractor()
        .postHubspotTicket(ticketBody)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          getMvpView().hideProgressBar();

          // Callback flags are (success, invalid): a response of any content counts as success.
          getMvpView().onHubSpotTicketCallback(true, false);
        }, throwable -> {
          getMvpView().hideProgressBar();

          // An error message equal to "invalid", ignoring case, reports (false, true); any other
          // error reports (false, false).
          if("invalid".equalsIgnoreCase(throwable.getMessage())) {
            getMvpView().onHubSpotTicketCallback(false, true);
          } else {
            getMvpView().onHubSpotTicketCallback(false, false);
          }

          LogUtils.e(TAG, "*** FunctionName: sendHubSpotTicket: hubspot ticket error", throwable);
        }));
  }

  @Override
  public String getFormattedPhoneNumber() {

    // Returns null rather than throwing if the parser was never set.
    if (phoneNumberUtil == null) {
      return null;
    }

    String phoneNumber = getMvpView().getPhoneNumber();
    Phonenumber.PhoneNumber parsedNumber;

    // A parse failure is logged, sent to crash reporting and turned into null for the caller.
    try {
      parsedNumber = phoneNumberUtil.parse(phoneNumber,getMvpView().getCountryCode());
    } catch (Exception exception) {
      LogUtils.e(TAG, "*** FunctionName: Exception: " + exception.toString());
      LogUtils.sendCrashlyticsLogError(exception);
      return null;
    }

    if (parsedNumber == null) {
      return null;
    }
    // E.164 gives '+', the country code and the digits with no spaces, for example "+14155550123".
    return phoneNumberUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
  }
}
