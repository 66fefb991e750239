/*
 * Holds three short-named string fields, authtoken, lmt and ect, as a Realm model. Its public
 * accessors delegate to the realmGet$/realmSet$ methods, so a managed subclass can swap in
 * database storage.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.eh;
import io.realm.internal.RealmObjectProxy;

public class MetaData extends RealmObject implements eh{

    /**
     * Each constant's value matches a field name exactly. LAST_MODIFIED_TIME maps to "lmt" and
     * ENTITY_CREATION_TIME to "ect", so these strings, not the constant names, are what any
     * field-name lookup must use.
     */
    public final static String AUTHENTICATION_TOKEN = "authtoken";
    public final static String LAST_MODIFIED_TIME = "lmt";
    public final static String ENTITY_CREATION_TIME = "ect";
    /**
     * All three are plain Strings with no validation, and they stay null until a setter is called.
     */
    private String authtoken;
    private String lmt;
    private String ect;

    public MetaData(){
        // Managed proxies bind themselves to their Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLmt() {
        return realmGet$lmt();
    }

    public void setLmt(String lmt) {
        realmSet$lmt(lmt);
    }

    public String getEct() {
        return realmGet$ect();
    }

    public void setEct(String ect) {
        realmSet$ect(ect);
    }

    public String getAuthtoken() {
        return realmGet$authtoken();
    }

    public void setAuthtoken(String authtoken) {
        realmSet$authtoken(authtoken);
    }

    @Override
    public String realmGet$authtoken() {
        return authtoken;
    }

    @Override
    public String realmGet$ect() {
        return ect;
    }

    @Override
    public String realmGet$lmt() {
        return lmt;
    }

    @Override
    public void realmSet$authtoken(String authtoken) {
        this.authtoken =  authtoken;
    }

    @Override
    public void realmSet$ect(String ect) {
        this.ect = ect;
    }

    @Override
    public void realmSet$lmt(String lmt) {
        this.lmt =  lmt;
    }
}
