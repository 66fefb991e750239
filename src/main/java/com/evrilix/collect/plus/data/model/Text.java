/*
 * Wraps a single text string as a Realm record. The getter and setter pass through realmGet$ and
 * realmSet$, so a managed proxy can read and write the stored value.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.hl;
import io.realm.internal.RealmObjectProxy;

public class Text extends RealmObject implements hl {

  private String text;
  public static final String TEXT = "text";

  public Text() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getText() {
    return realmGet$text();
  }

  public void setText(String text) {
    this.realmSet$text(text);
  }

  @Override public String realmGet$text() {
    return text;
  }

  @Override public void realmSet$text(String text) {
    this.text = text;
  }
}
