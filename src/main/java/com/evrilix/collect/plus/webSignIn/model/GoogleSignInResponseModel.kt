/*
 * Carries an account id, ID token and email, with nullable full name and image link.
 */
package com.evrilix.collect.plus.webSignIn.model

data class GoogleSignInResponseModel(val id: String, val idToken: String, val email: String,
                                     val fullName: String?, val imageLink: String?)
