/*
 * Holds one country's name, iso2 code, dial code, a priority number and its area codes, as a Realm
 * object with no field-name constants and no logic of its own. Getters and setters forward to the
 * realmGet$ and realmSet$ accessors, which alone touch the fields, so a proxy subclass can
 * substitute stored values.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.bz;
import io.realm.internal.RealmObjectProxy;

public class DefaultCountry extends RealmObject implements bz {

    private String name;

    private String iso2;

    private String dialCode;

    /**
     * An int that reads 0 on an unmanaged instance until setPriority is called.
     */
    private int priority;

    /**
     * areaCodes is one String, not a list; no splitting into separate codes happens in this class.
     */
    private String areaCodes;

    public DefaultCountry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getIso2() {
        return realmGet$iso2();
    }

    public void setIso2(String iso2) {
        realmSet$iso2(iso2);
    }

    public String getDialCode() {
        return realmGet$dialCode();
    }

    public void setDialCode(String dialCode) {
        realmSet$dialCode(dialCode);
    }

    public int getPriority() {
        return realmGet$priority();
    }

    public void setPriority(int priority) {
        realmSet$priority(priority);
    }

    public String getAreaCodes() {
        return realmGet$areaCodes();
    }

    public void setAreaCodes(String areaCodes) {
        realmSet$areaCodes(areaCodes);
    }

    @Override
    public String realmGet$areaCodes() {
        return areaCodes;
    }

    @Override
    public String realmGet$dialCode() {
        return dialCode;
    }

    @Override
    public String realmGet$iso2() {
        return iso2;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$areaCodes(String a) {
        areaCodes = a;
    }

    @Override
    public void realmSet$dialCode(String d) {
        dialCode = d;
    }

    @Override
    public void realmSet$iso2(String i) {
        iso2 = i;
    }

    @Override
    public void realmSet$name(String n) {
        name = n;
    }

    @Override
    public void realmSet$priority(int p) {
        priority = p;
    }
}
