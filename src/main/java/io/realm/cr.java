package io.realm;

// Field accessors of FeatureMap used by its Realm proxy.
public interface cr {
  /**
   * cq casts both managed and plain FeatureMap objects to this type to read and write fields.
   */
  public String realmGet$featureCode();
  public void realmSet$featureCode(String value);
  public boolean realmGet$isUsed();
  public void realmSet$isUsed(boolean value);
}
