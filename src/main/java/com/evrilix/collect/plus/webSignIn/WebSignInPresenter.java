/*
 * Drives web sign-in for the view. onGoogleSignIn verifies the Google token and reports only
 * success or failure through onAuthComplete. onOrganizationDetailsFilled creates or updates the
 * web user, then sets up the account and relays each setup event to the view. Requests are
 * subscribed on the io scheduler and observed on the ui scheduler. Each subscription is added to
 * the shared CompositeDisposable, so disposing it cancels them. The view first sees AUTH_USER,
 * then CREATE_UPDATE_USER once the user request succeeds, then the setup events 250 ms apart.
 * Errors after authentication are logged, sent to Crashlytics and passed to onError as the
 * throwable's message.
 */
package com.evrilix.collect.plus.webSignIn;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.BasePresenter;
import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.rx.SchedulerProvider;
import com.evrilix.collect.plus.webSignIn.model.EventType;
import com.evrilix.collect.plus.webSignIn.model.GoogleSignInResponseModel;
import com.evrilix.collect.plus.webSignIn.model.SetupEvent;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebSignInPresenter<V extends IWebSignInView, I extends IWebSignInInteractor>
extends BasePresenter<V, I>
implements IWebSignInPresenter<V, I> {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "WebSignInPresenter";
    /**
     * Same value as the delay written directly in SetupEventDelayFunction.
     */
    public static final long DELAY_TIME_MS = 250L;

    public WebSignInPresenter(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
        // Each check throws for a null argument.
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
    }

    @Override
    public void onGoogleSignIn(GoogleSignInResponseModel googleSignInResponseModel, String formId, String responseId) {
        Intrinsics.checkParameterIsNotNull(googleSignInResponseModel, "googleSignInResponseModel");
        Intrinsics.checkParameterIsNotNull(formId, "formId");
        Intrinsics.checkParameterIsNotNull(responseId, "responseId");
        // The emitted JsonObject is ignored; the view learns only whether authentication
        // succeeded.
        this.getCompositeDisposable().add(this.getInteractor().authenticateGoogleSignInToken(googleSignInResponseModel.getId()
                , googleSignInResponseModel.getIdToken(), googleSignInResponseModel.getEmail()).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe((Consumer)new Consumer<JsonObject>() {
            public final void accept(JsonObject response) {
                ((IWebSignInView)WebSignInPresenter.this.getMvpView()).onAuthComplete(false);
            }
        }, (Consumer)new Consumer<Throwable>() {
            // Any error, network or server, gives onAuthComplete(true) and is not logged.
            public final void accept(Throwable throwable) {
                ((IWebSignInView)WebSignInPresenter.this.getMvpView()).onAuthComplete(true);
            }
        }));
    }

    @Override
    public void onOrganizationDetailsFilled(GoogleSignInResponseModel googleSignInResponseModel, boolean isNew, String organizationName, JsonObject industry, JsonObject jobRoleName, String formId, String responseId) {
        Intrinsics.checkParameterIsNotNull(googleSignInResponseModel, "googleSignInResponseModel");
        Intrinsics.checkParameterIsNotNull(organizationName, "organizationName");
        Intrinsics.checkParameterIsNotNull(industry, "industry");
        Intrinsics.checkParameterIsNotNull(jobRoleName, "jobRoleName");
        Intrinsics.checkParameterIsNotNull(formId, "formId");
        Intrinsics.checkParameterIsNotNull(responseId, "responseId");
        ((IWebSignInView)this.getMvpView()).onFlowStateChange(new SetupEvent(EventType.AUTH_USER));
        this.getCompositeDisposable().add(this.createOrUpdateWebUser(googleSignInResponseModel, isNew, organizationName, industry, jobRoleName).subscribe((Consumer)new Consumer<JsonObject>() {

            public final void accept(JsonObject teamMember) {
                ((IWebSignInView)WebSignInPresenter.this.getMvpView()).onFlowStateChange(new SetupEvent(EventType.CREATE_UPDATE_USER));
                // Runs on the ui scheduler and starts setup as a separate subscription.
                WebSignInPresenter.this.setupAccount(teamMember, formId, responseId);
            }
        }, (Consumer)new Consumer<Throwable>() {
            public final void accept(Throwable throwable) {
                // On this error no account setup is started.
                LogUtils.e(WebSignInPresenter.TAG, "*** FunctionName:  error", throwable);
                LogUtils.sendCrashlyticsLogError(throwable);
                ((IWebSignInView)WebSignInPresenter.this.getMvpView()).onError(throwable.getMessage());
            }
        }));
    }

    private final Single<JsonObject> createOrUpdateWebUser(GoogleSignInResponseModel googleSignInResponseModel, boolean isNew, String organizationName, JsonObject industry, JsonObject jobRoleName) {
        IWebSignInInteractor iWebSignInInteractor = (IWebSignInInteractor)this.getInteractor();
        String id = googleSignInResponseModel.getId();
        String idToken = googleSignInResponseModel.getIdToken();
        String email = googleSignInResponseModel.getEmail();
        // Read from the view when this method is called, before the request is built.
        String phoneNumber = ((IWebSignInView)this.getMvpView()).getPhoneNumber();
        String fullName = googleSignInResponseModel.getFullName();
        // A new account without a full name throws NullPointerException here, before any request
        // is made. An existing account's request carries no name, so it goes on without one.
        if (fullName == null) {
            if (isNew) {
                Intrinsics.throwNpe();
            }
            fullName = "";
        }
        String imageLink = googleSignInResponseModel.getImageLink();
        // A missing image link is sent as an empty string.
        String imageLinkOrEmpty = imageLink != null ? imageLink : "";
        SchedulerProvider schedulerProvider = this.getSchedulerProvider();
        Intrinsics.checkExpressionValueIsNotNull(schedulerProvider, "schedulerProvider");
        // The interactor also receives schedulerProvider; the returned Single is only subscribed
        // in onOrganizationDetailsFilled.
        Single<JsonObject> single = iWebSignInInteractor.createOrUpdateWebUser(isNew, id, idToken, email, phoneNumber, fullName, industry, jobRoleName, organizationName, imageLinkOrEmpty, schedulerProvider).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        Intrinsics.checkExpressionValueIsNotNull(single, "interactor.createOrUpdat\u2026n(schedulerProvider.ui())");
        return single;
    }

    private final void setupAccount(JsonObject teamMember, final String formId, final String responseId) {
        // Called from the ui-thread success callback, so all view values are read there before the
        // request starts.
        final String phoneNumber = ((IWebSignInView)this.getMvpView()).getPhoneNumber();
        // concatMap waits for each delayed event before taking the next. Three events emitted at
        // once reach the view at about 250, 500 and 750 ms. The delay runs on RxJava's default
        // computation scheduler, so observeOn moves delivery back to the ui scheduler.
        this.getCompositeDisposable().add(this.getInteractor().setupAccount(teamMember, formId
                , responseId, phoneNumber, ((IWebSignInView)this.getMvpView()).getCountryDetailsFromPhoneNumber(phoneNumber), ((IWebSignInView)this.getMvpView()).getResponseString(), ((IWebSignInView)this.getMvpView()).getMobileAuthToken()).subscribeOn(this.getSchedulerProvider().io()).concatMap(SetupEventDelayFunction.INSTANCE).observeOn(this.getSchedulerProvider().ui()).subscribe((Consumer)new Consumer<SetupEvent>() {
            public final void accept(SetupEvent setupEvent) {
                LogUtils.d(WebSignInPresenter.TAG, "*** FunctionName:  " + setupEvent.getType() + ' ' + setupEvent.getData());
                IWebSignInView iWebSignInView = (IWebSignInView)WebSignInPresenter.this.getMvpView();
                Intrinsics.checkExpressionValueIsNotNull(setupEvent, "event");
                // Every event goes to onFlowStateChange; this presenter does not call
                // onSetupComplete.
                iWebSignInView.onFlowStateChange(setupEvent);
            }
        }, (Consumer)new Consumer<Throwable>() {
            // An error ends the stream, so no later setup events reach the view.
            public final void accept(Throwable throwable) {
                ((IWebSignInView)WebSignInPresenter.this.getMvpView()).onError(throwable.getMessage());
                LogUtils.e(WebSignInPresenter.TAG, "*** FunctionName:  error", throwable);
                LogUtils.sendCrashlyticsLogError(throwable);
            }
        }));
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker only calls the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
