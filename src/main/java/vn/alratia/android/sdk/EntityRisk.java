/*
 * Holds device, SIM, network and app facts that RiskDataCollector fills in, and getRiskJSON
 * flattens them into one JSON object whose keys copy the field names. The fields have no logic and
 * no defaults beyond Java's own (null, 0, false), so whatever the collector did not set goes out
 * as that default or is left out.
 */
package vn.alratia.android.sdk;

import android.location.Location;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device and network facts collected by RiskDataCollector and sent as riskData on pre-connect.
 */
public class EntityRisk {
    public String androidId;
    public String ods;
    public String ds;
    public String appName;
    public String appId;
    public String appVersion;
    public int signatureOfAPK;
    public String deviceId;
    public String simSerialNumber;
    public String simOperatorName;
    public String simOperator;
    public boolean roaming;
    public String networkOperator;
    public String subcriberId;
    public int cellId;
    public int baseStationId;
    public int cdmaNetworkId;
    public int cdmaSystemId;
    public String bluetoothMacAddress;
    public String bssId;
    public String ssid;
    public String macAddress;
    public String ipAddress;
    public ArrayList<String> bssIdArray;
    public String connectionType;
    public String country;
    public String deviceModel;
    public String osVersion;
    public String deviceName;
    public long deviceUptime;
    public ArrayList<String> ipAddresses;
    public boolean isEmulator;
    public boolean isRooted;
    public String language;
    public String serialNumber;
    public long timestamp;
    public Location location;
    public long totalStorageSpace;
    public String adId;

    /**
     * Builds a new object on each call. Keys are written exactly as the fields are named, so
     * renaming a field must not change its key. A null string value removes the key in org.json,
     * so unset strings are left out rather than sent as JSON null.
     */
    public JSONObject getRiskJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("androidId", androidId);
        json.put("ods", ods);
        json.put("ds", ds);
        json.put("appName", appName);
        json.put("appId", appId);
        json.put("appVersion", appVersion);
        // Primitive fields are always present, as 0 or false when the collector did not set them.
        json.put("signatureOfAPK", signatureOfAPK);
        json.put("deviceId", deviceId);
        json.put("simSerialNumber", simSerialNumber);
        json.put("simOperatorName", simOperatorName);
        json.put("simOperator", simOperator);
        json.put("roaming", roaming);
        json.put("networkOperator", networkOperator);
        json.put("subcriberId", subcriberId);
        json.put("cellId", cellId);
        json.put("baseStationId", baseStationId);
        json.put("cdmaNetworkId", cdmaNetworkId);
        json.put("cdmaSystemId", cdmaSystemId);
        json.put("bluetoothMacAddress", bluetoothMacAddress);
        json.put("bssId", bssId);
        json.put("ssid", ssid);
        json.put("macAddress", macAddress);
        json.put("ipAddress", ipAddress);
        // The lists are copied into JSONArray values; a null list is left out like any other null
        // value.
        json.put("bssIdArray", bssIdArray == null ? null : new JSONArray(bssIdArray));
        json.put("connectionType", connectionType);
        json.put("country", country);
        json.put("deviceModel", deviceModel);
        json.put("osVersion", osVersion);
        json.put("deviceName", deviceName);
        json.put("deviceUptime", deviceUptime);
        json.put("ipAddresses", ipAddresses == null ? null : new JSONArray(ipAddresses));
        json.put("isEmulator", isEmulator);
        json.put("isRooted", isRooted);
        json.put("language", language);
        json.put("serialNumber", serialNumber);
        json.put("timestamp", timestamp);
        // The location is reduced to latitude and longitude only, and without a location neither
        // key appears.
        if (location != null) {
            json.put("latitude", location.getLatitude());
            json.put("longitude", location.getLongitude());
        }
        json.put("totalStorageSpace", totalStorageSpace);
        json.put("adId", adId);
        return json;
    }
}
