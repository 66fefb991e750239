/*
 * Wraps one Response in a plain, non-Realm holder with a public field.
 */
package com.evrilix.collect.plus.data.model;

public class RequestResponse {
    public Response response;

    public RequestResponse(Response response) {
        this.response = response;
    }
}
