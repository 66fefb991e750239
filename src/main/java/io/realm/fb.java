/*
 * Accessor contract for PolygonCoordinate's position and location, implemented by fa and used when
 * copying.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Location;

public abstract interface fb
{
  public abstract Location realmGet$location();
  
  public abstract int realmGet$position();
  
  public abstract void realmSet$location(Location location);
  
  public abstract void realmSet$position(int position);
}
