/*
 * Decides what a team row displays and whether an add-device entry may be sent, talking to the row
 * only through ITeamViewHolder. createTeamItemView shows or hides the description and organisation
 * depending on whether each is present and non-empty. addDevice checks connectivity, then that the
 * number is non-empty, parses it with libphonenumber against the holder's region code and checks
 * its validity. Only when every check passes does it ask the holder to add the device, passing the
 * dial-code-prefixed username.
 */
package com.evrilix.collect.plus.start.teamManagement.teamHolder;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;

public class TeamViewHolderPresenter implements ITeamViewHolderPresenter {

  private final String TAG = TeamViewHolderPresenter.class.getSimpleName();
  private ITeamViewHolder mTeamViewHolder;

  public TeamViewHolderPresenter(ITeamViewHolder mTeamViewHolder) {
    this.mTeamViewHolder = mTeamViewHolder;
  }

  @Override
  public void createTeamItemView(Team mTeam) {
    mTeamViewHolder.showTeamName(mTeam.getName());
    // Null and empty both hide the field, and visibility is set on every call, so a recycled row
    // never keeps an earlier team's description or organisation.
    if (mTeam.getDescription() != null && !mTeam.getDescription().isEmpty()) {
      mTeamViewHolder.showTeamDescription(mTeam.getDescription());
    } else {
      mTeamViewHolder.hideTeamDescription();
    }

    if (mTeam.getOrganization() != null
        && mTeam.getOrganization().getTitle() != null
        && !mTeam.getOrganization().getTitle().isEmpty()) {
      mTeamViewHolder.showOrganisationName(mTeam.getOrganization().getTitle());
    } else {
      mTeamViewHolder.hideOrganisationName();
    }
  }

  @Override
  public void addDevice() {

    // When offline the whole dialog is closed and a snackbar is shown instead of a field error.
    if (!NetworkUtils.hasConnection()) {
      mTeamViewHolder.dismissAddDeviceDialog();
      mTeamViewHolder.showSnackbar(R.string.no_internet);
      return;
    }

    String phoneNumber = mTeamViewHolder.getPhoneNumber();
    // The username is read before validation but only used once every check has passed.
    String username = mTeamViewHolder.getUsername();

    if (phoneNumber == null) {
      mTeamViewHolder.showPhoneNumberError(R.string.phone_number_empty);
      return;
    }

    if (phoneNumber.isEmpty()) {
      mTeamViewHolder.showPhoneNumberError(R.string.phone_number_empty);
      return;
    }

    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    Phonenumber.PhoneNumber phoneNumberInfo = new Phonenumber.PhoneNumber();
    try {
      // A number starting with + is parsed by its own country code; otherwise the region code,
      // "IN" unless another country was picked, supplies it.
      phoneNumberInfo =
          phoneNumberUtil.parse(phoneNumber, mTeamViewHolder.
              getDefaultCountryCode());
    } catch (Exception e) {
      LogUtils.e(TAG, "*** FunctionName: Exception: " + e.toString());
      LogUtils.sendCrashlyticsLogError(e);
      mTeamViewHolder.showPhoneNumberError(R.string.please_enter_valid_number);
      return;
    }

    // Parsing only checks the form; isValidNumber also checks length and prefixes against the
    // region's numbering plan.
    if (!phoneNumberUtil.isValidNumber(phoneNumberInfo)) {
      mTeamViewHolder.showPhoneNumberError(R.string.please_enter_valid_number);
      return;
    }

    // The username, e.g. +91 followed by the typed digits, goes to the holder rather than the raw
    // number.
    mTeamViewHolder.addDeviceToTeam(username);
  }
}
