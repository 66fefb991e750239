/*
 * Declares the accessor pairs for value, unit and unitSymbol, which the static copy helpers reach
 * by casting.
 */
package io.realm;

public interface DistanceRealmProxyInterface {

    public double realmGet$value();

    public void realmSet$value(double value);

    public String realmGet$unit();

    public void realmSet$unit(String value);

    public String realmGet$unitSymbol();

    public void realmSet$unitSymbol(String value);
}
