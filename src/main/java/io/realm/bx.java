/*
 * Declares a getter and a setter for the days, months and years longs; bw implements them and its
 * copy code works through them.
 */
package io.realm;

public interface bx {
    public long realmGet$days();
    public void realmSet$days(long value);
    public long realmGet$months();
    public void realmSet$months(long value);
    public long realmGet$years();
    public void realmSet$years(long value);
}
