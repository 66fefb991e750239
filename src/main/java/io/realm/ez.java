/*
 * Accessor contract for Pointer's three string fields, implemented by ey and used by its copy
 * code.
 */
package io.realm;

public abstract interface ez
{
  public abstract String realmGet$__type();
  
  public abstract String realmGet$className();
  
  public abstract String realmGet$objectId();
  
  public abstract void realmSet$__type(String value);
  
  public abstract void realmSet$className(String value);
  
  public abstract void realmSet$objectId(String value);
}
