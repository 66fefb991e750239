/*
 * Runs the sign-up flow. It reads the field values from the attached view, validates them and
 * checks connectivity, then calls the remote sign-up and saves the returned user. The work
 * subscribes on the io scheduler, observes on the ui scheduler, and is tracked in the shared
 * CompositeDisposable. On success it logs analytics and routes to the main or OTP screen depending
 * on phone verification. On failure it logs, hides progress and maps the server message to a
 * string resource.
 */
package com.evrilix.collect.plus.start.signup;

import android.text.TextUtils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BasePresenter;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class SignUpPresenter<V extends ISignUpView, I extends ISignUpInteractor>
        extends BasePresenter<V, I> implements ISignUpPresenter<V, I> {

    private static final String TAG = "SignUpPresenter";

    SignUpPresenter(I interactor, SchedulerProvider schedulerProvider,
                    CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void signUp() {
        String name = getMvpView().getName();
        String username = getMvpView().getUsername();
        String password = getMvpView().getPassword();
        String countryCode = getMvpView().getCountryCode();

        if (!validateCredentials(name, password)) {
            return;
        }

        if (!NetworkUtils.actualConnectionStatus()) {
            getMvpView().setErrorMessage(R.string.no_internet);
            return;
        }

        getMvpView().showProgressDialog(R.string.please_wait_signup);

        // flatMap passes the user from signUp into rxSave, so the local save runs only after the
        // server succeeds, and a failure in either step reaches the error consumer.
        getCompositeDisposable().add(
                getInteractor()
                        .signUp(name, username, password, countryCode)
                        .flatMap(getInteractor()::rxSave)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(user -> {
                            getMvpView().postSignUpSuccessEvents();
                            checkUserStatus(user);
                        }, e -> {
                            // A null message becomes "", which keeps the string switch below from
                            // throwing and sends it to the default internet_error.
                            String message = (e.getMessage() != null) ? e.getMessage() : "";
                            getMvpView().postSignUpFailureEvent(message);
                            getMvpView().hideProgressDialog();
                            getMvpView().setErrorMessage(getResIdByString(message));
                        })
        );
    }

    /**
     * Checks run in order and stop at the first failure, so only one error shows. For example,
     * name "Asha" with password "abc12" (length 5) shows password_character_limit, while "abc123"
     * passes.
     */
    private boolean validateCredentials(String name, String password) {
        if (TextUtils.isEmpty(name)) {
            getMvpView().showNameError(R.string.name_empty_error);
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            getMvpView().showPasswordError(R.string.password_empty_error);
            return false;
        }
        if (password.length() < 6) {
            getMvpView().showPasswordError(R.string.password_character_limit);
            return false;
        }
        if (!NetworkUtils.actualConnectionStatus()) {
            getMvpView().setErrorMessage(R.string.no_internet);
            return false;
        }
        return true;
    }

    /**
     * Verified users go straight to the main screen; unverified users go to OTP verification. A
     * null user only sets the user_unavailable message.
     */
    private void checkUserStatus(User user) {
        if (user != null) {
            if (user.isPhoneVerified()) {
                getMvpView().hideProgressDialog();
                getMvpView().navigateToMainActivity();
            } else {
                getMvpView().hideProgressDialog();
                getMvpView().navigateToOTPActivity();
            }
        } else {
            getMvpView().setErrorMessage(R.string.user_unavailable);
        }
    }

    /**
     * Server messages must match exactly and case-sensitively. Anything else, including "", maps
     * to internet_error.
     */
    private int getResIdByString(String message) {
        switch (message) {
            case "Account already exists for this username.":
                return R.string.account_exists;

            case "Please check the request":
                return R.string.please_check_phone_number;

            case "Full name Only ASCII String is allowed":
                return R.string.name_english_only;

            default:
                return R.string.internet_error;
        }
    }
}
