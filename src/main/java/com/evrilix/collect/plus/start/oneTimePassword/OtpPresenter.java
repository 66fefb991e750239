/*
 * Presenter for the one-time-password screen: it verifies a code, resends it by SMS or voice call,
 * and refreshes the stored user. Each request reads the phone number from the view and picks an
 * interactor call by the `type` string, where "forgotPassword" selects the password-reset
 * endpoints and any other value selects the sign-in ones. The request runs on the io scheduler and
 * delivers its result on the ui scheduler. Its disposable is added to the composite passed in at
 * construction. A sign-in verification saves the returned result through the interactor and reads
 * the current user back before telling the view.
 */
package com.evrilix.collect.plus.start.oneTimePassword;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BasePresenter;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserResult;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

public class OtpPresenter<V extends IOtpView, I extends IOtpInteractor> extends BasePresenter<V, I>
        implements IOtpPresenter<V, I> {

    private static final String TAG = "OtpPresenter";

    /**
     * Package-private; the interactor, schedulers and composite go to BasePresenter and are read
     * back through its getters by every request below.
     */
    OtpPresenter(I interactor, SchedulerProvider schedulerProvider,
                 CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void verifyOtp(String type) {
        // Both values are read once, on the calling thread, before the request is built, so the
        // view must be attached when this is called.
        String phoneNumber = getMvpView().getPhoneNumber();
        String otp = getMvpView().getOtp();

        // The match ignores case, so "ForgotPassword" also takes this branch; `type` must not be
        // null or equalsIgnoreCase throws before any request starts.
        if (type.equalsIgnoreCase("forgotPassword")) {
            // The reset path passes the raw response to the view and saves nothing locally.
            getCompositeDisposable().add(getInteractor()
                    .verifyOTPForgotPassword(phoneNumber, otp)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> getMvpView().onResetVerificationSuccess(response),
                            throwable -> getMvpView().onVerificationError(throwable)));
        } else {
            // The sign-in path goes through onVerificationSuccess, which persists the user before
            // the view hears of success.
            getCompositeDisposable().add(getInteractor()
                    .verifyOTP(phoneNumber, otp)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(this::onVerificationSuccess, throwable -> getMvpView().onVerificationError(throwable)));
        }
    }

    /**
     * Saves the result and then reads the current user back from the interactor. If that read
     * returns null after the save, the view gets the generic error instead of a success.
     */
    private void onVerificationSuccess(UserResult userResult) {
        getInteractor().save(userResult.getResult());

        User userObject = getInteractor().getCurrentUser();
        if (userObject != null) {
            getMvpView().onVerificationSuccess(userObject);
        } else {
            getMvpView().onError(R.string.error_occurred);
        }
    }

    @Override
    public void resendOtp(String type) {

        // Connectivity is checked before any request is built. Having no network is reported
        // through the same onResendError callback as a failed request, wrapped as a RestException.
        if (!NetworkUtils.actualConnectionStatus()) {
            getMvpView().onResendError(new RestException("Internet Error"));
            return;
        }

        String phoneNumber = getMvpView().getPhoneNumber();
        // The second argument to both calls is null here, which marks an ordinary resend;
        // requestCall passes "voiceCall" in the same position.
        Single<JsonObject> objectObservable;

        if (type.equalsIgnoreCase("forgotPassword")) {
            objectObservable = getInteractor().forgotPassword(phoneNumber, null);
        } else {
            objectObservable = getInteractor()
                    .resendOTP(phoneNumber, null);
        }

        // The JsonObject body is ignored; success only triggers onOtpResent.
        getCompositeDisposable().add(objectObservable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> getMvpView().onOtpResent(), throwable -> getMvpView().onResendError(throwable)));
    }

    @Override
    public void getUpdatedUserObject() {
        // Offline is reported as a resource-id error before any request is made.
        if (!NetworkUtils.actualConnectionStatus()) {
            getMvpView().showError(R.string.internet_connection_unavailable);
            return;
        }

        getCompositeDisposable().add(getInteractor().updateUser()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(user -> {

                    // The user is saved before it is read back, so the view receives the persisted
                    // copy rather than the network object.
                    getInteractor().save(user);
                    User userObject = getInteractor().getCurrentUser();
                    if (userObject != null) {
                        getMvpView().updatedUserObject(userObject);
                    } else {
                        getMvpView().showError(R.string.internet_connection_unavailable);
                    }

                }, throwable -> {

                    // A RestException supplies its own string resource id. Any other throwable
                    // shows its raw message and is also logged to crash reporting.
                    if (throwable instanceof RestException) {
                        getMvpView().showError(((RestException) throwable).getErrorResId());
                    } else {
                        getMvpView().showError(throwable.getMessage());
                        LogUtils.sendCrashlyticsLogError(throwable);
                    }
                }));
    }

    @Override
    public void requestCall(String type) {
        if (!NetworkUtils.actualConnectionStatus()) {
            getMvpView().showError(R.string.internet_connection_unavailable);
            return;
        }

        String phoneNumber = getMvpView().getPhoneNumber();
        Single<JsonObject> objectObservable;
        if (type.equalsIgnoreCase("forgotPassword")) {
            objectObservable = getInteractor().forgotPassword(phoneNumber, "voiceCall");
        } else {
            objectObservable = getInteractor().resendOTP(phoneNumber, "voiceCall");
        }

        getCompositeDisposable().add(objectObservable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> getMvpView().requestCallSuccess(), throwable -> {

                    if (throwable instanceof RestException) {
                        RestException restException = (RestException) throwable;
                        // For rest code 1105 the exception's message text is shown; any other rest
                        // code shows its resource id instead.
                        if (restException.getRestCode() == 1105) {
                            getMvpView().showError(restException.getMessage());
                        } else {
                            getMvpView().showError(restException.getErrorResId());
                        }
                    } else {
                        getMvpView().showError(throwable.getMessage());
                        LogUtils.sendCrashlyticsLogError(throwable);
                    }
                }));
    }

    @Override
    public User getCurrentUser() {
        // Plain delegation with no network call; returns whatever the interactor currently holds.
        return getInteractor().getCurrentUser();
    }
}
