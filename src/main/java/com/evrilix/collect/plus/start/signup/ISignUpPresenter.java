/*
 * Presenter contract for the sign-up screen, adding a single sign-up action.
 */
package com.evrilix.collect.plus.start.signup;

import com.evrilix.collect.plus.base.MvpPresenter;

interface ISignUpPresenter<V extends ISignUpView, I extends ISignUpInteractor>
        extends MvpPresenter<V, I> {

    void signUp();
}
