/*
 * Stores a time zone as a Realm record with a name and an offset, both kept as strings. The offset
 * is not parsed or checked here, so whatever text a caller stores is returned unchanged. The
 * accessors forward to realmGet$ and realmSet$ so a managed proxy can serve the values from the
 * database.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.hn;
import io.realm.internal.RealmObjectProxy;

public class TimeZone extends RealmObject implements hn {

  private String name;
  public static final String NAME = "name";

  private String offset;
  public static final String OFFSET = "offset";

  public TimeZone() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getName() {
    return realmGet$name();
  }

  public void setName(String name) {
    this.realmSet$name(name);
  }

  public String getOffset() {
    return realmGet$offset();
  }

  public void setOffset(String offset) {
    this.realmSet$offset(offset);
  }

  @Override public String realmGet$name() {
    return name;
  }

  @Override public String realmGet$offset() {
    return offset;
  }

  @Override public void realmSet$name(String name) {
    this.name = name;
  }

  @Override public void realmSet$offset(String offset) {
    this.offset = offset;
  }
}
