/*
 * Display and input contract for one team row and its add-device dialog: the presenter pushes team
 * text and errors through it and reads back the entered country, number and manager choice.
 */
package com.evrilix.collect.plus.start.teamManagement.teamHolder;

public interface ITeamViewHolder {

  void showTeamName(String teamName);

  void showTeamDescription(String description);

  void hideTeamDescription();

  void showOrganisationName(String organisationName);

  void hideOrganisationName();

  void showPhoneNumberError(int resourceId);

  void removeError();

  void dismissAddDeviceDialog();

  String getDefaultCountryCode();

  String getUsername();

  String getPhoneNumber();

  boolean isManagerChecked();

  void showSnackbar(int message);

  void addDeviceToTeam(String phoneNumber);
}
