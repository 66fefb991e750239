package io.realm;

/**
 * Field accessors of Area, which the model implements.
 */
public interface bd {

    public String realmGet$unit();
    public String realmGet$unitSymbol();
    public double realmGet$value();
    public void realmSet$unit(String value);
    public void realmSet$unitSymbol(String value);
    public void realmSet$value(double value);
}
