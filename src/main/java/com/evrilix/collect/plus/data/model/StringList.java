/*
 * Wraps a Realm list of RealmId objects in a storable object with one field, result, accessed
 * through realmGet$/realmSet$ like the other models. The list is null until setResult is called.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.hd;
import io.realm.internal.RealmObjectProxy;

public class StringList extends RealmObject implements hd {

  private RealmList<RealmId> result;

  public StringList() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Returns the stored list reference, not a copy.
   */
  public RealmList<RealmId> getResult() {
    return realmGet$result();
  }

  public void setResult(RealmList<RealmId> result) {
    realmSet$result(result);
  }

  @Override public RealmList realmGet$result() {
    return result;
  }

  @Override public void realmSet$result(RealmList result) {
    this.result = result;
  }
}
