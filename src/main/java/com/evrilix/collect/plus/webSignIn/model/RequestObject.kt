/*
 * Builds Gson request bodies for response sync, form ids, device registration, user sign-up and
 * Google authentication. Each builder fills a JSON text template and converts it with
 * toJsonObject. The builders are stateless companion functions, so they need no instance and no
 * call order. Most string arguments are wrapped in JsonPrimitive, whose toString gives quoted,
 * escaped JSON. JsonObject and raw text arguments are spliced in unchanged.
 */
package com.evrilix.collect.plus.webSignIn.model

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.evrilix.collect.plus.authentication.Authenticator
import com.evrilix.collect.plus.util.AppUtils

open class RequestObject {

    companion object {
        /**
         * response is inserted unquoted, so it must already be valid JSON text such as an object;
         * formId is sent under clonedFormId.
         */
        fun getResponseSyncBody(formId: String, response: String): JsonObject {
            return """
                {
                    "clonedFormId": ${JsonPrimitive(formId)},
                    "response": $response
                }
                """.toJsonObject()
        }

        /**
         * For example, formId a"b gives {"formId":"a\"b"}, because JsonPrimitive escapes the
         * quote.
         */
        fun getFormBody(formId: String): JsonObject {
            return """
                {
                    "formId": ${JsonPrimitive(formId)}
                }
                """.toJsonObject()
        }

        /**
         * Puts one phone number, with its country iso2 and dial code, in a single-element
         * phoneNumbers array; clonedFormId is sent under the formId key.
         */
        fun getAddDeviceBody(clonedFormId: String, phoneNumber: String,
                             countryIso2: String, dialCode: String): JsonObject {
            return """
                {
                    "formId": ${JsonPrimitive(clonedFormId)},
                    "phoneNumbers": [
                        {
                            "country": {
                                "iso2": ${JsonPrimitive(countryIso2)},
                                "dialCode": ${JsonPrimitive(dialCode)}
                            },
                            "number": ${JsonPrimitive(phoneNumber)}
                        }
                    ]

                }
                """.toJsonObject()
        }

        /**
         * Only a Google sign-up gets the full profile body, with username sent as both username
         * and email. Otherwise just the Google authData is returned and the other arguments are
         * ignored.
         */
        fun getUserBody(id: String, idToken: String, isGoogleSignUp: Boolean, username: String,
                        phoneNumber: String, fullName: String, organizationName: String,
                        industry: JsonObject? = null,
                        jobRole: JsonObject? = null,
                        imageLink: String, userGlobalIp: String = ""): JsonObject {
            // Both branches nest this under authData, so each body carries the Google id and
            // token.
            val googleAuth = """
                {
                    "google": {
                        "id": ${JsonPrimitive(id)},
                        "id_token": ${JsonPrimitive(idToken)}
                    }
                }
                """.trimIndent()

            // industry and jobRole are added only when both are non-null; if just one is given,
            // neither is sent and information holds only the phone array.
            val information =  if (industry != null && jobRole != null) """
                    {
                        "phone": [${JsonPrimitive(phoneNumber)}],
                        "industry": $industry,
                        "jobRole": $jobRole
                    }
                """.trimIndent() else """
                    {
                        "phone": [${JsonPrimitive(phoneNumber)}]
                    }
                """.trimIndent()

            // Free-text values are written as escaped JSON string literals
            return if (isGoogleSignUp) """
                    {
                        "authData": $googleAuth,
                        "information": $information,
                        "username": ${JsonPrimitive(username)},
                        "password": ${AppUtils.getRandomUniqueId()},
                        "email": ${JsonPrimitive(username)},
                        "fullName": ${JsonPrimitive(fullName)},
                        "imageLink": ${JsonPrimitive(imageLink)},
                        "clientType": "web",
                        "organizationName": ${JsonPrimitive(organizationName)},
                        "isGoogleAuthSignUp": true,
                        "device": {
                            "signupOnMobile": true,
                            "signupOnDesktop": false,
                            "type": "mobile",
                            "ip":${JsonPrimitive(userGlobalIp)},
                            "agent": ${JsonPrimitive(Authenticator.getUserAgent())},
                            "appVersion": 2.4.38
                        }
                    }
                """.trimIndent().toJsonObject() else """
                    {
                        "authData": $googleAuth
                    }
                """.toJsonObject()
        }

        /**
         * Sends the Google id and token with the username at the top level, without the authData
         * wrapper that getUserBody uses.
         */
        fun getAuthenticateBody(id: String, idToken: String, username: String): JsonObject {
            return """
                {
                    "google": {
                        "id": ${JsonPrimitive(id)},
                        "id_token": ${JsonPrimitive(idToken)}
                    },
                    "username": ${JsonPrimitive(username)}
                }
                """.toJsonObject()
        }
    }
}
