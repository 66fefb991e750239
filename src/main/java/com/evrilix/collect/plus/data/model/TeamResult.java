/*
 * A plain holder for a list of teams; it is not a Realm record and has no managed storage.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;

public class TeamResult {

  private RealmList<Team> result;

  public RealmList<Team> getResult() {
    return result;
  }

  public void setResult(RealmList<Team> result) {
    this.result = result;
  }
}
