/*
 * Event kinds in web sign-in, from user authentication through response sync.
 */
package com.evrilix.collect.plus.webSignIn.model;

public enum EventType {

  AUTH_USER, CREATE_UPDATE_USER, CLONE_FORM, ADD_DEVICE, PUBLISH_FORM, SYNC_RESPONSE
}
