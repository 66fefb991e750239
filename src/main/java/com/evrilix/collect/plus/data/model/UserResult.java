/*
 * Wraps one linked User as a Realm record. getResult returns null until setResult stores a user,
 * and both go through realmGet$ and realmSet$ so a managed proxy can use the stored link.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.ht;
import io.realm.internal.RealmObjectProxy;

public class UserResult extends RealmObject implements ht {

  private User result;

  public UserResult() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public User getResult() {
    return realmGet$result();
  }

  public void setResult(User result) {
    this.realmSet$result(result);
  }

  @Override public User realmGet$result() {
    return result;
  }

  @Override public void realmSet$result(User result) {
    this.result = result;
  }
}
