package com.evrilix.collect.plus.webSignIn

import com.google.gson.JsonObject
import com.evrilix.collect.plus.base.MvpPresenter
import com.evrilix.collect.plus.webSignIn.model.GoogleSignInResponseModel

public interface  IWebSignInPresenter<V: IWebSignInView, I: IWebSignInInteractor> : MvpPresenter<V, I> {
    fun onGoogleSignIn(user: GoogleSignInResponseModel, name: String, phoneNumber: String)
    /**
     * Parameters after the defaulted ones have no default, so callers that skip id, userBody or
     * createFormBody must pass formId and responseId by name.
     */
    fun onOrganizationDetailsFilled(user: GoogleSignInResponseModel, continueAsRespondent: Boolean, id: String="", userBody: JsonObject = JsonObject(), createFormBody: JsonObject = JsonObject(), formId: String, responseId: String)
}
