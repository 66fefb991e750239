/*
 * Realm model grouping four values: a Coordinate for lastKnownLocation, a CellularInfo object, and
 * two strings for networkConnected and carrierAvailable. Getters return the held Coordinate and
 * CellularInfo references themselves. Each public accessor delegates to its realmGet$/realmSet$
 * counterpart, which only touches the field here and which a Realm proxy can override.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.fv;
import io.realm.internal.RealmObjectProxy;

public class ResponseMeta extends RealmObject implements fv {
    public static final String LAST_KNOWN_LOCATION = "lastKnownLocation";
    public static final String NETWORK_CONNECTED = "networkConnected";
    public static final String CARRIER_AVAILABLE = "carrierAvailable";
    public static final String CELLULAR_INFO = "cellularInfo";

    private Coordinate lastKnownLocation;
    /**
     * Both connectivity fields are Strings, not booleans; any encoding of yes or no is left to the
     * callers that set them.
     */
    private String networkConnected;
    private String carrierAvailable;
    private CellularInfo cellularInfo;

    public ResponseMeta() {
        // Injection happens only for RealmObjectProxy instances; a ResponseMeta built by callers
        // with new keeps all four fields null until set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Coordinate getLastKnownLocation() {
        return realmGet$lastKnownLocation();
    }

    public void setLastKnownLocation(Coordinate lastKnownLocation) {
        realmSet$lastKnownLocation(lastKnownLocation);
    }

    public String getNetworkConnected() {
        return realmGet$networkConnected();
    }

    public void setNetworkConnected(String networkConnected) {
        realmSet$networkConnected(networkConnected);
    }

    public String getCarrierAvailable() {
        return realmGet$carrierAvailable();
    }

    public void setCarrierAvailable(String carrierAvailable) {
        realmSet$carrierAvailable(carrierAvailable);
    }

    public CellularInfo getCellularInfo() {
        return realmGet$cellularInfo();
    }

    public void setCellularInfo(CellularInfo cellularInfo) {
        realmSet$cellularInfo(cellularInfo);
    }

    @Override
    public String realmGet$carrierAvailable() {
        return carrierAvailable;
    }

    @Override
    public CellularInfo realmGet$cellularInfo() {
        return cellularInfo;
    }

    @Override
    public Coordinate realmGet$lastKnownLocation() {
        return lastKnownLocation;
    }

    @Override
    public String realmGet$networkConnected() {
        return networkConnected;
    }

    @Override
    public void realmSet$carrierAvailable(String carrierAvailable) {
        this.carrierAvailable = carrierAvailable;
    }

    @Override
    public void realmSet$cellularInfo(CellularInfo cellularInfo) {
        this.cellularInfo = cellularInfo;
    }

    @Override
    public void realmSet$lastKnownLocation(Coordinate lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    @Override
    public void realmSet$networkConnected(String networkConnected) {
        this.networkConnected = networkConnected;
    }
}
