/*
 * Wraps the sign-in REST client in Rx sources for three jobs: checking a Google token, creating or
 * updating a web user, and setting up an account. A new user's request first waits for a public IP
 * lookup before the create call is sent. setupAccount runs four dependent server calls in a fixed
 * order, all sharing one session token. It reports each finished step to the subscriber as it
 * goes.
 */
package com.evrilix.collect.plus.webSignIn

import android.annotation.SuppressLint
import com.google.gson.JsonObject
import com.evrilix.collect.plus.base.BaseInteractor
import com.evrilix.collect.plus.data.network.DownloadAndUploadMedia
import com.evrilix.collect.plus.util.LogUtils
import com.evrilix.collect.plus.util.rx.SchedulerProvider
import com.evrilix.collect.plus.webSignIn.model.EventType
import com.evrilix.collect.plus.webSignIn.model.RequestObject
import com.evrilix.collect.plus.webSignIn.model.SetupEvent
import com.evrilix.collect.plus.webSignIn.network.WebSignInClient
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class WebSignInInteractor: BaseInteractor(), IWebSignInInteractor {

    val TAG = "WebSignInInteractor"
    /**
     * Every request in this class goes through this one client.
     */
    internal val restClient = WebSignInClient("webSignUp").restClient

    override fun authenticateGoogleSignInToken(id: String, idToken: String, username: String): Single<JsonObject> {
        val requestBody = RequestObject.getAuthenticateBody(id, idToken, username)
        // The request is only sent when the Single is subscribed, and each new subscription sends
        // it again.
        return Single.create { singleEmitter ->
            restClient.authenticateUser(body = requestBody)
                    .subscribe(Consumer { t -> singleEmitter.onSuccess(t) },
                            Consumer { e -> singleEmitter.onError(e) })
        }
    }

    override fun createOrUpdateWebUser(isNewUser: Boolean, id: String, idToken: String, username: String, phoneNumber: String, fullName: String, industry: JsonObject?, jobRole: JsonObject?, organizationName: String, imageLink: String, schedulerProvider: SchedulerProvider): Single<JsonObject> {
        val requestBody = RequestObject.getUserBody(id, idToken, isNewUser, username, phoneNumber, fullName, organizationName, industry, jobRole, imageLink)
        if(isNewUser) {
            // Attach the public IP to the device info; create the user anyway if the lookup fails
            return Single.create { singleEmitter ->
                DownloadAndUploadMedia().getGlobalIp()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(Consumer { ip ->
                            LogUtils.d(TAG, "user ip is $ip")
                            // If the body has no device object, the IP is dropped and the body is
                            // sent unchanged.
                            if (requestBody.has("device"))
                                requestBody.get("device").asJsonObject.addProperty("ip", ip)

                            // The success and error paths both end here, so the outer Single
                            // settles with the create result or its error whatever the IP lookup
                            // did.
                            createUserAndPassResult(requestBody, singleEmitter, schedulerProvider)
                        }, Consumer { e ->
                            LogUtils.sendCrashlyticsLogError(e)
                            createUserAndPassResult(requestBody, singleEmitter, schedulerProvider)
                        })
            }
        } else
            return createOrUpdateUser(requestBody)
    }

    /**
     * The Disposable is not kept; the result reaches the caller only through the emitter passed
     * in.
     */
    @SuppressLint("CheckResult")
    internal fun createUserAndPassResult(requestBody: JsonObject, singleEmitter: SingleEmitter<JsonObject>, provider: SchedulerProvider) {
        createOrUpdateUser(requestBody)
                .subscribeOn(provider.io())
                .observeOn(provider.ui())
                .subscribe(Consumer { t -> singleEmitter.onSuccess(t) },
                        Consumer { e -> singleEmitter.onError(e) })
    }

    private fun createOrUpdateUser(requestBody: JsonObject): Single<JsonObject> {
        // If the server has not answered within 2000 ms, the Single fails with a timeout error.
        return Single.create { singleEmitter ->
            restClient.createOrUpdateUser(body = requestBody)
                    .timeout(2000, TimeUnit.MILLISECONDS)
                    .subscribe(Consumer { t -> singleEmitter.onSuccess(t) },
                            Consumer { e -> singleEmitter.onError(e) })
        }
    }

    /**
     * The user object must hold a string sessionToken, or the call throws before the Observable is
     * built. countryDetails is read as the ISO2 code first and the dial code second.
     */
    override fun setupAccount(user: JsonObject, formId: String, responseId: String, phoneNumber: String, countryDetails: Pair<String, String>, response: String, mobileSessionToken: String): Observable<SetupEvent> {
        val sessionToken = user.get("sessionToken").asString
        // This is set in the first step and read by the later steps. The order of the flatMap
        // chain guarantees it is set before it is used.
        var clonedFormId = ""
        val countryIso2 = countryDetails.first
        val dialCode = countryDetails.second

        return Observable.create<SetupEvent> { observableEmitter ->
            val cloneFormBody = RequestObject.getFormBody(formId)
            restClient.cloneForm(sessionToken = sessionToken, body = cloneFormBody)
                    .flatMap {
                        // Events arrive in the order CLONE_FORM, ADD_DEVICE, PUBLISH_FORM,
                        // SYNC_RESPONSE. If any call fails, the chain stops with onError, and the
                        // events already sent stay delivered.
                        observableEmitter.onNext(SetupEvent(EventType.CLONE_FORM, it))
                        // The clone response must contain result.clonedFormId; otherwise the
                        // exception thrown here ends the chain through onError.
                        clonedFormId = it.get("result").asJsonObject.get("clonedFormId").asString
                        val handshakeBody = RequestObject.getAddDeviceBody(clonedFormId, phoneNumber, countryIso2, dialCode)
                        restClient.addDevice(sessionToken = sessionToken, body = handshakeBody)
                    }
                    .flatMap {
                        observableEmitter.onNext(SetupEvent(EventType.ADD_DEVICE, it))
                        val publishFormBody = RequestObject.getFormBody(clonedFormId)
                        restClient.publishForm(sessionToken = sessionToken, body = publishFormBody)
                    }
                    .flatMap {
                        observableEmitter.onNext(SetupEvent(EventType.PUBLISH_FORM, it))
                        val syncResponseBody = RequestObject.getResponseSyncBody(clonedFormId, response)
                        syncResponseBody.addProperty("mobileSessionToken", mobileSessionToken)
                        restClient.syncPendingResponse(sessionToken = sessionToken, body = syncResponseBody)
                    }
                    .subscribe(Consumer {
                        // The final event also carries the session token and the cloned form id,
                        // so the subscriber gets them with the sync result before completion.
                        it.addProperty("sessionToken", sessionToken)
                        it.addProperty("clonedFormId", clonedFormId)
                        observableEmitter.onNext(SetupEvent(EventType.SYNC_RESPONSE, it))
                        observableEmitter.onComplete()
                    }, Consumer { e -> observableEmitter.onError(e) })
        }
    }
}
