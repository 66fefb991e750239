/*
 * Declares a getter and a setter for each of the five Criteria fields; bu implements them, and
 * bu's import and copy code reads and writes fields through this type on both proxies and
 * unmanaged objects.
 */
package io.realm;

public interface bv {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$operator();
    public void realmSet$operator(String value);
    public String realmGet$ruleId();
    public void realmSet$ruleId(String value);
    public RealmList<com.evrilix.collect.plus.data.model.Operand> realmGet$operands();
    public void realmSet$operands(RealmList<com.evrilix.collect.plus.data.model.Operand> value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
}
