/*
 * Declares the accessors that bq implements for latitude, longitude, the nullable accuracy and
 * provider, which its copy helpers call.
 */
package io.realm;

public interface br {
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public Float realmGet$accuracy();
    public void realmSet$accuracy(Float value);
    public String realmGet$provider();
    public void realmSet$provider(String value);
}
