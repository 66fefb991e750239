/*
 * Declares Retrofit POST calls that send a Gson JsonObject body and return the reply as an RxJava
 * Single<JsonObject>, so no request is made until a caller subscribes. Every call carries an
 * application-id header that defaults to Authenticator.getApplicationId(); because that parameter
 * comes first, Kotlin callers must pass the later arguments by name to use the default.
 */
package com.evrilix.collect.plus.webSignIn.network

import com.google.gson.JsonObject
import com.evrilix.collect.plus.authentication.Authenticator
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface WebSignInApi {

    /**
     * Sends no session token, so it can run before any session exists.
     */
    @POST("functions/getUserDetailsForGoogleAuth")
    fun authenticateUser(
            @Header("x-parse-application-id")
            applicationId: String = Authenticator.getApplicationId(),
            @Body body: JsonObject
    ): Single<JsonObject>

    /**
     * The path is users rather than a functions/ route, unlike the other calls here.
     */
    @POST("users")
    fun createOrUpdateUser(
            @Header("x-parse-application-id")
            applicationId: String = Authenticator.getApplicationId(),
            @Body body: JsonObject
    ): Single<JsonObject>

    /**
     * From here on, each call also requires the caller to supply a session token header.
     */
    @POST("functions/publish")
    fun publishForm(
            @Header("x-parse-application-id")
            applicationId: String = Authenticator.getApplicationId(),
            @Header("x-parse-session-token")
            sessionToken: String,
            @Body body: JsonObject
    ): Single<JsonObject>

    @POST("functions/cloneFormTemplateService")
    fun cloneForm(
            @Header("x-parse-application-id")
            applicationId: String = Authenticator.getApplicationId(),
            @Header("x-parse-session-token")
            sessionToken: String,
            @Body body: JsonObject
    ): Single<JsonObject>


    @POST("functions/syncPendingResponse")
    fun syncPendingResponse(
            @Header("x-parse-application-id")
            applicationId: String = Authenticator.getApplicationId(),
            @Header("x-parse-session-token")
            sessionToken: String,
            @Body body: JsonObject
    ): Single<JsonObject>

    @POST("functions/addDevice")
    fun addDevice(
            @Header("x-parse-application-id")
            applicationId: String = Authenticator.getApplicationId(),
            @Header("x-parse-session-token")
            sessionToken: String,
            @Body body: JsonObject
    ): Single<JsonObject>

}
