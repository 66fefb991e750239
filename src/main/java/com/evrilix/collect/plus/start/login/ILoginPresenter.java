/*
 * Declares the three user actions a login presenter handles for its bound view and interactor.
 */
package com.evrilix.collect.plus.start.login;

import com.evrilix.collect.plus.base.MvpPresenter;

public interface ILoginPresenter<V extends ILoginView, I extends ILoginInteractor> extends
    MvpPresenter<V, I> {

  void forgotPassword();

  void loginUser();

  void resentOTP();
}
