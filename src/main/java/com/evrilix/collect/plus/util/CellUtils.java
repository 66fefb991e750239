/*
 * Reads the device's registered serving cell from TelephonyManager and copies its radio type,
 * signal strength in dBm, country code, network, cell and area identifiers into a CellularInfo.
 * Every early exit returns the same fresh, unfilled object. Callers therefore get a non-null
 * result even when there is no telephony service, the phone type is NONE or SIP, or there is no
 * cell list or registered cell.
 */
package com.evrilix.collect.plus.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import com.evrilix.collect.plus.data.model.CellularInfo;

import java.util.List;

/**
 * Provides helper functions for parsing cellular data from the Android
 * framework
 */
public class CellUtils {

    private static final String TAG = "CellUtils";


    /**
     * Collect cell data by fetching it from cellular provider module
     *
     * @param context to get RIL info
     * @return parsed CellularInfo object
     */
    @SuppressLint("MissingPermission")
    public static CellularInfo fetchCellularInfo(Context context) {
        CellularInfo cellInfo = new CellularInfo(); // object to be returned
        TelephonyManager tm;

        tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);

        // Whitelisting cell tower data only for GSM and CDMA connections
        if (tm == null || tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE ||
                tm.getPhoneType() == TelephonyManager.PHONE_TYPE_SIP) {
            return cellInfo;
        }

        // getAllCellInfo can return null. Because the MissingPermission lint is suppressed, the
        // caller must already hold the location permission this call requires.
        List<CellInfo> cellInfos = tm.getAllCellInfo();
        CellInfo info = null;
        if (cellInfos == null) {
            return cellInfo;
        }

        // Only the first registered entry is used; neighbouring cells report isRegistered as false
        // and are skipped.
        for (CellInfo i : cellInfos) {
            if (i.isRegistered()) {
                info = i;
                break;
            }
        }

        if (info == null) {
            return cellInfo;
        }

        // Each technology maps its own identity fields onto the shared setters. GSM and WCDMA use
        // CID and LAC, and LTE uses CI and TAC. CDMA uses system id as net, base station id as
        // cell and network id as area.
        if (info instanceof CellInfoGsm) {
            cellInfo.setRadio("GSM");
            CellInfoGsm cellInfoGsm = (CellInfoGsm) info;
            cellInfo.setSignal(cellInfoGsm.getCellSignalStrength().getDbm());
            cellInfo.setMcc(cellInfoGsm.getCellIdentity().getMcc());
            cellInfo.setNet(cellInfoGsm.getCellIdentity().getMnc());
            cellInfo.setCell(cellInfoGsm.getCellIdentity().getCid());
            cellInfo.setArea(cellInfoGsm.getCellIdentity().getLac());
        } else if(info instanceof CellInfoCdma) {
            cellInfo.setRadio("CDMA");
            CellInfoCdma cellInfoCdma = (CellInfoCdma) info;
            cellInfo.setSignal(cellInfoCdma.getCellSignalStrength().getDbm());
            try {
                // CDMA identities carry no MCC, so it is taken from the first three characters of
                // the SIM operator string, e.g. "310260" gives 310. A shorter or non-numeric value
                // is logged and leaves mcc unset.
                cellInfo.setMcc(Integer.parseInt(tm.getSimOperator().substring(0,3)));
            } catch (Exception e) {
                // error parsing mcc
                // 0 will be stored in the object for mcc
                LogUtils.e(TAG, "*** FunctionName: fetchCellularInfo: ", e);
            }
            cellInfo.setNet(cellInfoCdma.getCellIdentity().getSystemId());
            cellInfo.setCell(cellInfoCdma.getCellIdentity().getBasestationId());
            cellInfo.setArea(cellInfoCdma.getCellIdentity().getNetworkId());
        } else if(info instanceof CellInfoLte) {
            cellInfo.setRadio("LTE");
            CellInfoLte cellInfoLte = (CellInfoLte) info;
            cellInfo.setSignal(cellInfoLte.getCellSignalStrength().getDbm());
            cellInfo.setMcc(cellInfoLte.getCellIdentity().getMcc());
            cellInfo.setNet(cellInfoLte.getCellIdentity().getMnc());
            cellInfo.setCell(cellInfoLte.getCellIdentity().getCi());
            cellInfo.setArea(cellInfoLte.getCellIdentity().getTac());
        } else if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2){
            if (info instanceof CellInfoWcdma) {
                cellInfo.setRadio("WCDMA");
                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) info;
                cellInfo.setSignal(cellInfoWcdma.getCellSignalStrength().getDbm());
                cellInfo.setMcc(cellInfoWcdma.getCellIdentity().getMcc());
                cellInfo.setNet(cellInfoWcdma.getCellIdentity().getMnc());
                cellInfo.setCell(cellInfoWcdma.getCellIdentity().getCid());
                cellInfo.setArea(cellInfoWcdma.getCellIdentity().getLac());
            }
        }

        return cellInfo;
    }
}
