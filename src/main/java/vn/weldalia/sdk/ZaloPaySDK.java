/*
 * A single shared instance reads the merchant's manifest meta-data on each payOrder call, sets
 * Environment and redirectUrl from it, and starts a PaymentHelper with a PaymentModel. That helper
 * is kept in pending until onResult sees an Intent whose data URI begins with the stored
 * redirectUrl; it is then cleared and given the URI, so each payment gets at most one result.
 * payOrder must run before onResult, and a second payOrder replaces a helper still waiting.
 */
package vn.weldalia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import vn.weldalia.sdk.interfaces.BusinessHelper;
import vn.weldalia.sdk.listeners.PayOrderListener;
import vn.weldalia.sdk.models.PaymentModel;

/**
 * Entry point: payOrder hands an order to the wallet app; the wallet app opens the merchant's redirect
 * URL when done, and the activity that receives it passes the Intent to onResult.
 * The merchant's settings are manifest meta-data: vn.weldalia.sdk.APP_ID, vn.weldalia.sdk.REDIRECT_URL
 * and vn.weldalia.sdk.ENVIRONMENT (SANDBOX or PRODUCTION).
 */
public final class ZaloPaySDK {

    private static final ZaloPaySDK INSTANCE = new ZaloPaySDK();

    private BusinessHelper pending;
    private String redirectUrl = "";

    private ZaloPaySDK() {
    }

    public static ZaloPaySDK getInstance() {
        return INSTANCE;
    }

    public void payOrder(Activity activity, String zpTransToken, PayOrderListener listener) {
        // With a null activity there is no meta-data to read, so appId stays 0 and redirectUrl
        // keeps its previous value.
        Bundle settings = activity == null ? null : settings(activity);
        int appId = 0;
        if (settings != null) {
            // getInt returns 0 when the APP_ID key is absent or not an integer.
            appId = settings.getInt("vn.weldalia.sdk.APP_ID");
            redirectUrl = settings.getString("vn.weldalia.sdk.REDIRECT_URL", "");
            Environment.set("PRODUCTION".equals(settings.getString("vn.weldalia.sdk.ENVIRONMENT"))
                    ? Environment.PRODUCTION : Environment.SANDBOX);
        }
        pending = new PaymentHelper(listener);
        pending.execute(activity, new PaymentModel(appId, zpTransToken, redirectUrl));
    }

    /** Takes the wallet app's redirect back to this app; other Intents are left alone. */
    public void onResult(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (pending == null || uri == null || redirectUrl.isEmpty() || !uri.toString().startsWith(redirectUrl)) {
            return;
        }
        BusinessHelper helper = pending;
        // Cleared before the callback so a repeated Intent, or a call made from inside the helper,
        // cannot deliver a second result.
        pending = null;
        helper.onResult(uri);
    }

    private static Bundle settings(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
