/*
 * Identifier is a Realm-stored wrapper holding one string id, with a plain getter and setter.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

public class Identifier extends RealmObject {

  public static final String ID = "id";

  private String id;

  public Identifier() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }
}
