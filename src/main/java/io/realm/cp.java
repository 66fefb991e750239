package io.realm;

// Field accessors of FeatureCompatibility used by its Realm proxy.
public interface cp {
  /**
   * co casts both proxies and plain objects to this type to read and write fields.
   */
  public String realmGet$featureCode();
  public void realmSet$featureCode(String value);
  public boolean realmGet$featureSupported();
  public void realmSet$featureSupported(boolean value);
}
