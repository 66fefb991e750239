package io.realm;

/**
 * Accessors for text; the static copy methods in hk cast through this interface.
 */
public interface hl {
  public String realmGet$text();
  public void realmSet$text(String value);
}
