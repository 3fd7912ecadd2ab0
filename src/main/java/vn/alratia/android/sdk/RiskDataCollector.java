/*
 * Builds one EntityRisk snapshot of the device for risk checks. It covers identifiers, SIM and
 * cell details, Wi-Fi and network type, locale and build details, emulator and root flags, storage
 * size, location and the advertising id. getInstance keeps the first snapshot in a static field
 * and returns it from then on. Sections that need READ_PHONE_STATE or a location permission are
 * skipped when the permission is missing, and their errors are logged without stopping the rest.
 * Location and the advertising id are filled in later, by a listener and by a background thread
 * that write into the same object after it has been returned.
 */
package vn.alratia.android.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class RiskDataCollector {
    /**
     * Reassigned on every computeRisk call; initdsInFirstTime and checkdsHasUpdate read it, so it
     * must be set before they run.
     */
    private static MocaSharedPreferencesHelper mMocaSharedPreferencesHelper;
    private static EntityRisk sInstance;

    /**
     * Only the first call computes anything; later calls ignore their context and return that same
     * object.
     */
    public static EntityRisk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = computeRisk(context);
        }
        return sInstance;
    }

    @SuppressLint("HardwareIds")
    static EntityRisk computeRisk(Context context) {
        Log.d("RiskDataCollector", "computeRisk");
        final EntityRisk result = new EntityRisk();
        mMocaSharedPreferencesHelper = new MocaSharedPreferencesHelper(context, "AndroidBasePrefs", new CryptoUtilities());
        // Concatenating with "" turns a null ANDROID_ID into the text "null", so androidId is
        // never null.
        result.androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Order matters: init stores a first value if needed, ods is then read, and only
        // afterwards is it overwritten with the current id. result.ods therefore holds the value
        // stored before this run, and ds holds the current one.
        initdsInFirstTime(context);
        result.ods = mMocaSharedPreferencesHelper.getValueOfKey("ods");
        result.ds = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        checkdsHasUpdate(result.ds);

        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            // A labelRes of 0 means there is no string resource, so the non-localized label is
            // used, or null if that is missing too.
            final int stringId = applicationInfo.labelRes;
            result.appName = stringId == 0
                    ? (applicationInfo.nonLocalizedLabel == null ? null : applicationInfo.nonLocalizedLabel.toString())
                    : context.getString(stringId);
        }
        // Telephony fields are read only with READ_PHONE_STATE; any exception is logged and the
        // later sections still run.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tele_info = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tele_info != null) {
                    result.deviceId = tele_info.getDeviceId();
                    result.simSerialNumber = tele_info.getSimSerialNumber();
                    result.simOperatorName = tele_info.getSimOperatorName();
                    result.simOperator = tele_info.getSimOperator();
                    result.roaming = tele_info.isNetworkRoaming();
                    result.networkOperator = tele_info.getNetworkOperator();
                    result.subcriberId = tele_info.getSubscriberId();

                    // Cell data also needs coarse location: a GSM location yields cellId, and a
                    // CDMA location yields the base station, network and system ids.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        try {
                            Log.d("LOCATION", "GET LOCATION");
                            CellLocation cellLocation = tele_info.getCellLocation();
                            GsmCellLocation gsmCellLocation = cellLocation instanceof GsmCellLocation
                                    ? (GsmCellLocation) cellLocation : null;
                            if (gsmCellLocation != null)
                                result.cellId = gsmCellLocation.getCid();
                            if (cellLocation instanceof CdmaCellLocation) {
                                result.baseStationId = ((CdmaCellLocation) cellLocation).getBaseStationId();
                                result.cdmaNetworkId = ((CdmaCellLocation) cellLocation).getNetworkId();
                                result.cdmaSystemId = ((CdmaCellLocation) cellLocation).getSystemId();
                            }

                        } catch (SecurityException err) {
                            Logger.error(err);
                        }
                    }
                }
            } catch (SecurityException err) {
                Logger.error(err);
            } catch (Throwable err) {
                Logger.error(err);
            }
        }
        context.getPackageManager();
        // appVersion and appId are fixed values, not read from the package.
        result.appVersion = "0.0.0.0";
        result.appId = "vn.alratia.android.sdk";
        try {

            // Each signature overwrites signatureOfAPK, so with several signatures only the
            // hashCode of the last one is kept.
            Signature[] sig = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature t : sig) {
                result.signatureOfAPK = t.hashCode();
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Logger.debug(e);
        }

        // Reads the raw "bluetooth_address" secure setting; this is a separate source from the
        // BluetoothAdapter used later for the device name.
        result.bluetoothMacAddress = Settings.Secure
                .getString(context.getContentResolver(), "bluetooth_address");

        // Wi-Fi details are collected if either the coarse or the fine location permission is
        // granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(
                        Context.WIFI_SERVICE);
                if (wifiMgr != null) {
                    WifiInfo wifi = wifiMgr.getConnectionInfo();
                    if (wifi != null) {
                        result.bssId = wifi.getBSSID();
                        result.ssid = wifi.getSSID();
                        result.macAddress = wifi.getMacAddress();
                        // formatIpAddress turns the int address from the connection info into
                        // dotted text.
                        result.ipAddress = Formatter.formatIpAddress(wifiMgr.getConnectionInfo().getIpAddress());
                        List<ScanResult> scanResult = wifiMgr.getScanResults();
                        // The BSSID list is created only inside this branch, so it is assigned
                        // only when Wi-Fi info was read; each visible network in the scan results
                        // adds its BSSID.
                        result.bssIdArray = new ArrayList<>();
                        if (scanResult != null) {
                            for (ScanResult aScanResult : scanResult) {
                                result.bssIdArray.add(aScanResult.BSSID);
                            }
                        }

                    }
                }
            } catch (SecurityException err) {
                Logger.error(err);
            } catch (Throwable err) {
                Logger.error(err);
            }
        }

        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, connectionType is not assigned at all.
            if (activeNetworkInfo != null) {
                final int netType = activeNetworkInfo.getType();
                if (netType == ConnectivityManager.TYPE_WIFI) {
                    result.connectionType = "TYPE_WIFI";
                } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                    // The mobile subtype is mapped to a generation: for example HSPAP gives "3G"
                    // and LTE gives "4G"; any subtype not listed, such as NETWORK_TYPE_NR, gives
                    // "UNKNOWN".
                    switch (activeNetworkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps
                        case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
                        case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps

                            result.connectionType = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps
                        case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
                        case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
                        case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
                        case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
                        case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
                        case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
                        case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
                        case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
                            result.connectionType = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps

                            result.connectionType = "4G";
                            break;

                        default:
                            result.connectionType = "UNKNOWN";
                    }
                } else {
                    result.connectionType = "UNKNOWN";
                }
            }
        }

        result.country = context.getResources().getConfiguration().locale
                .getCountry();
        result.deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        // Combines the release string with the VERSION_CODES name for the SDK level, for example
        // "11 R" for SDK 30.
        result.osVersion = Build.VERSION.RELEASE + " "
                + versionCodeName(Build.VERSION.SDK_INT);
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            result.deviceName = bluetoothAdapter.getName();
        }
        result.deviceUptime = SystemClock.uptimeMillis();
        // Collects every non-loopback address of every interface, both IPv4 and IPv6; a
        // SocketException keeps whatever was added before it.
        result.ipAddresses = new ArrayList<>();
        // get ip address
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        result.ipAddresses.add(inetAddress.getHostAddress().toString());
                    }
                }
            }
        } catch (SocketException ex) {
            Logger.debug(ex);
        }
        result.isEmulator = isEmulator();
        result.isRooted = RootUtils.isDeviceRooted();
        result.language = Locale.getDefault().getDisplayLanguage();
        result.serialNumber = Build.SERIAL;
        // The timestamp is in whole seconds, not milliseconds.
        result.timestamp = System.currentTimeMillis() / 1000;
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // Asks for one GPS fix. The listener stores it in result after computeRisk has
                // returned, so location is empty at first and may appear later on the cached
                // snapshot.
                locationManager.requestSingleUpdate(
                        LocationManager.GPS_PROVIDER, new LocationListener() {
                            public void onLocationChanged(Location location) {
                                result.location = location;
                            }

                            public void onProviderDisabled(String provider) {
                            }

                            public void onProviderEnabled(String provider) {
                            }

                            public void onStatusChanged(String provider, int status,
                                                        Bundle extras) {
                            }

                        }, null);
            } catch (SecurityException err) {
                Logger.error(err);
            } catch (Throwable err) {
                Logger.error(err);
            }
        }
        try {
            StatFs rootStat = new StatFs(Environment.getRootDirectory().getAbsolutePath());
            StatFs sdcardStat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            // Adds the system and external storage sizes in bytes. The values are widened to long
            // before multiplying, because 2,000,000 blocks of 4096 bytes come to 8,192,000,000,
            // which is beyond the int range.
            long total = ((long)rootStat.getBlockCount()) * ((long)rootStat.getBlockSize()) +
                    ((long)sdcardStat.getBlockCount()) * ((long)sdcardStat.getBlockSize());
            result.totalStorageSpace = total;
        } catch (IllegalArgumentException err) {
            Logger.error(err);
        } catch (Throwable err) {
            Logger.error(err);
        }

        // The advertising id is looked up only when the AdvertisingIdClient class can be loaded,
        // so the code still runs when that library is not on the classpath.
        boolean isExistGoogleService = isClass("com.google.android.gms.ads.identifier.AdvertisingIdClient");
        if (isExistGoogleService) {
            // getAdvertisingIdInfo blocks and must not run on the main thread, so it runs on a new
            // thread; adId is set whenever that thread finishes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        result.adId = adInfo.getId();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        return result;
    }

    /**
     * Scans the public fields of VERSION_CODES for a static int equal to sdkInt and returns the
     * first match's name, or "" when none matches.
     */
    private static String versionCodeName(int sdkInt) {
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.getInt(null) == sdkInt) {
                    return field.getName();
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                Logger.debug(e);
            }
        }
        return "";
    }

    /**
     * Reports whether Class.forName can load the name; only ClassNotFoundException counts as
     * absent.
     */
    public static boolean isClass(String classCanonicalName) {
        boolean isIt;
        try {
            Class.forName(classCanonicalName);
            isIt = true;
        } catch (ClassNotFoundException e) {
            isIt = false;
        }
        return isIt;
    }

    @SuppressLint("HardwareIds")
    private static void initdsInFirstTime(Context context) {
        String ods = mMocaSharedPreferencesHelper.getValueOfKey("ods");
        if (ods == null) {
            // Set ods first
            String ods1 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (ods1 == null || ods1.equalsIgnoreCase("")) {
                mMocaSharedPreferencesHelper.putToSharedPreferences("ods", "X-Mof-DS");
                mMocaSharedPreferencesHelper.putToSharedPreferences("ods1", "X-Mof-DS");
            } else {
                mMocaSharedPreferencesHelper.putToSharedPreferences("ods", ods1);
                mMocaSharedPreferencesHelper.putToSharedPreferences("ods1", ods1);
            }
        } else {
            mMocaSharedPreferencesHelper.putToSharedPreferences("ods1", mMocaSharedPreferencesHelper.getValueOfKey("ods"));
        }
    }

    @SuppressLint("HardwareIds")
    private static void checkdsHasUpdate(String dsStr) {
        // Only a non-empty id replaces the stored ods, so an empty reading never erases the
        // previous value.
        if (dsStr != null && !dsStr.equalsIgnoreCase("")) {

            mMocaSharedPreferencesHelper.putToSharedPreferences("ods", dsStr);
        }
    }

    /**
     * Returns true if any build property matches a known emulator pattern, for example a
     * fingerprint starting with "generic", or both brand and device starting with "generic".
     */
    static boolean isEmulator() {

        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
