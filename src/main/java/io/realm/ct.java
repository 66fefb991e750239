/*
 * Accessor pairs for fileFormatType, mimeType and displayName; cs's JSON and copy routines reach
 * FileFormat instances through them by casting.
 */
package io.realm;

public interface ct {
  public String realmGet$fileFormatType();
  public void realmSet$fileFormatType(String value);
  public RealmList<String> realmGet$mimeType();
  public void realmSet$mimeType(RealmList<String> value);
  public String realmGet$displayName();
  public void realmSet$displayName(String value);
}
