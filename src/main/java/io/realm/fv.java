package io.realm;

import com.evrilix.collect.plus.data.model.CellularInfo;
import com.evrilix.collect.plus.data.model.Coordinate;

/**
 * Field accessors of ResponseMeta, which the model implements.
 */
public interface fv {

    public String realmGet$carrierAvailable();
    public CellularInfo realmGet$cellularInfo();
    public Coordinate realmGet$lastKnownLocation();
    public String realmGet$networkConnected();
    public void realmSet$carrierAvailable(String value);
    public void realmSet$cellularInfo(CellularInfo value);
    public void realmSet$lastKnownLocation(Coordinate value);
    public void realmSet$networkConnected(String value);
}
