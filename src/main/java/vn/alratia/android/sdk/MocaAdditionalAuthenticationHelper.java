/*
 * Connects an authentication web page to an SDK callback. One shared instance keeps the activity
 * passed to init(). The start methods launch MocaCardAuthenticationWebViewActivityVersion for a
 * result and store the callback, and optionally a client, in fields. onAuthenticationResult later
 * reads those fields on the main thread, turns the returned code, text and JSON data into a
 * MocaClient and hands it to the stored callback. init must run before either start method;
 * otherwise nothing is launched and the callback is never called.
 */
package vn.alratia.android.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaAdditionalAuthenticationHelper {
    private static MocaAdditionalAuthenticationHelper sInstance;
    public MocaBaseActivity mActivity;
    private MocaClient tempClient;
    private WebViewAuthenticationCallback tempAuthenticationCallback;

    private MocaAdditionalAuthenticationHelper() {

    }

    public static MocaAdditionalAuthenticationHelper getInstance() {
        if (sInstance == null) {
            sInstance = new MocaAdditionalAuthenticationHelper();
        }
        return sInstance;
    }

    public void init(MocaBaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Uses request code 1001 and the moca_rs_verify string as the title. On success, the client
     * passed here is the object filled from the returned data.
     */
    public void startPaUrl(MocaConfiguration configuration, MocaClient client, String url, WebViewAuthenticationCallback callback) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, MocaCardAuthenticationWebViewActivityVersion.class);
            intent.putExtra("WEBSITE", url);
            intent.putExtra("TITTLE", mActivity.getString(R.string.moca_rs_verify));
            intent.putExtra("MOCA_SERVICE_CONFIGURATION", configuration);
            mActivity.startActivityForResult(intent, 1001);
            tempClient = client;
            tempAuthenticationCallback = callback;
        }
    }

    public void startPaUrlWithoutClient(MocaConfiguration configuration, String title, String url, int requestCode, WebViewAuthenticationCallback callback) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, MocaCardAuthenticationWebViewActivityVersion.class);
            intent.putExtra("WEBSITE", url);
            intent.putExtra("TITTLE", title);
            intent.putExtra("MOCA_SERVICE_CONFIGURATION", configuration);
            mActivity.startActivityForResult(intent, requestCode);
            // tempClient is reset, so a success result later comes back as a new virtual response
            // carrying its code and text, never in a stale client.
            tempClient = null;
            tempAuthenticationCallback = callback;
        }
    }

    /**
     * Posts to the main looper, so it may be called from any thread. Only "0000" counts as
     * success. The data string is then parsed as JSON into the stored client, or into a new
     * virtual response when none is stored, and returnText is set. Any other code, or a JSON or
     * parse error, goes to returnFailure. Nothing happens if no callback has been stored.
     */
    public void onAuthenticationResult(final String returnCode, final String returnText, final String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tempAuthenticationCallback != null) {
                    if ("0000".equals(returnCode)) {
                        try {
                            MocaClient client = tempClient != null ? tempClient : MocaClient.createVirtualResponse(returnCode, returnText);
                            client.parse(new JSONObject(data));
                            client.returnText = returnText;
                            tempAuthenticationCallback.onFinish(client);
                        } catch (JSONException | ParseException exception) {
                            returnFailure(returnCode, returnText, data);
                        }
                    } else {
                        returnFailure(returnCode, returnText, data);
                    }
                }
            }
        });
    }

    /**
     * Builds a virtual response from only the code and text and passes it to the stored callback.
     * The caller has already checked that the callback is not null.
     */
    private void returnFailure(String returnCode, String returnText, String data) {
        MocaClient client = MocaClient.createVirtualResponse(returnCode, returnText);
        tempAuthenticationCallback.onFinish(client);
    }


    public interface WebViewAuthenticationCallback {
        void onFinish(MocaClient result);
    }

}
