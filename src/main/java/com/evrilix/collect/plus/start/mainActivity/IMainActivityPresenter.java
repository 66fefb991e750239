package com.evrilix.collect.plus.start.mainActivity;

/**
 * Startup checks for the main screen. MainActivity starts the chain with
 * scheduleDeprecatedVersionsCheck on every onStart.
 */
public interface IMainActivityPresenter {

  /**
   * Schedule deprecated versions check.
   */
  void scheduleDeprecatedVersionsCheck();

  /**
   * Check if device is rooted.
   */
  void checkIfDeviceIsRooted();

  /**
   * Check if change language is show.
   */
  void checkIfChangeLanguageIsShown();

  /**
   * Check if user is logged in.
   */
  void checkIfUserIsLoggedIn();

  /**
   * Check if device time is right or not.
   */
  void checkIfDeviceTimeIsRightOrNot();

  /**
   * Schedule update check.
   *
   * @return the boolean
   */
  boolean scheduleUpdateCheck();

}
