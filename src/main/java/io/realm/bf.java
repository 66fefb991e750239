package io.realm;

/**
 * Field accessors of CellularInfo, which the model implements.
 */
public interface bf {

    public int realmGet$mcc();
    public void realmSet$mcc(int value);
    public int realmGet$net();
    public void realmSet$net(int value);
    public int realmGet$area();
    public void realmSet$area(int value);
    public int realmGet$cell();
    public void realmSet$cell(int value);
    public double realmGet$signal();
    public void realmSet$signal(double value);
    public String realmGet$radio();
    public void realmSet$radio(String value);
}
