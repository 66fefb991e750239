/*
 * Contract the screen calls: submit a click and set up the view for its mode.
 */
package com.evrilix.collect.plus.start.resetPassword;

/**
 * IResetPasswordPresenter interface
 */
public interface IResetPasswordPresenter {

  void onResetPasswordClicked();

  void setView();
}
