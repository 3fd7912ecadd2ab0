/*
 * Sends usage and error logs to the remote log service, but only while the environment stored in
 * shared preferences is live. One shared instance is created on the first call to instance; log
 * writes each field through Logger.debug and then sendLog passes them to MocaRemoteData, which is
 * created lazily with an ApiKey header.
 */
package vn.alratia.android.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaLog {
    private static MocaLog _instance;
    private MocaRemoteData remoteData;
    /**
     * Static and set by the constructor, then read by createRemoteData.
     */
    private static Context context;
    MocaSharedPreferencesHelper sharedPreferencesHelper;

    /**
     * The first context passed wins; later calls return the same instance and ignore their
     * argument.
     */
    public static MocaLog instance(Context context) {
        if (_instance == null) {
            _instance = new MocaLog(context);
        }
        return _instance;
    }

    private MocaLog(Context context) {
        sharedPreferencesHelper = new MocaSharedPreferencesHelper(context, "AndroidBasePrefs", new CryptoUtilities());
        // Only the live environment creates remoteData here; elsewhere it stays null until sendLog
        // finds the environment live.
        MocaLog.context = context;
        if (EnvironmentHelper.isLiveEnvironment(sharedPreferencesHelper.getValueOfKey("ENVIRONMENT"))) {
            createRemoteData();
        }
    }

    private void createRemoteData() {
        remoteData = new MocaRemoteData(context);
        // The header is added once, when remoteData is created.
        remoteData.addHeader("ApiKey", "YOUR_API_KEY");
    }

    public void log(LogUserCase l) {
        Logger.debug(">> ds " + l.getDs());
        Logger.debug(">> clientID " + l.getClientId());
        Logger.debug(">> installationId " + l.getInstallationId());
        Logger.debug(">> errorCode " + l.getErrorCode());
        Logger.debug(">> errorMessage " + l.getErrorMessage());
        Logger.debug(">> time duration " + l.getDuration());
        Logger.debug(">> start " + l.getStartTime());
        Logger.debug(">> url " + l.getUrl());
        // A null autoDins is passed, so plain log calls send no extra object.
        sendLog(l, null);
    }

    private void sendLog(LogUserCase l, final JSONObject autoDins) {
        // The environment is checked again on each send, and remoteData is created here if the
        // environment was not live at construction.
        if (EnvironmentHelper.isLiveEnvironment(sharedPreferencesHelper.getValueOfKey("ENVIRONMENT"))) {
            if (remoteData == null) {
                createRemoteData();
            }
            try {
                // The callback overrides nothing, so the outcome of the send is not acted on here.
                remoteData.sendLog(l.getStartTime(), l.getDs(), l.getClientId(), l.getInstallationId(), l.getErrorCode(), l.getErrorMessage(), l.getDuration(), autoDins, new MocaRemoteData.FullCallback() {
                }
                );
            } catch (JSONException e) {
                // A JSONException while building the request is printed and logged, and that log
                // entry is dropped.
                e.printStackTrace();
                Logger.error("FAIL LOG DATA " + e.getMessage());
            }
        }
    }

}
