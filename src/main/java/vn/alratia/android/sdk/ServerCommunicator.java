/*
 * Sends MocaClient requests through a REST connector and turns the JSON replies back into
 * MocaClient results for a callback. sendRequest starts a LogUserCase timer, increases the
 * client's attempt count and passes the URL, method and payload to the connector. The client
 * parses a success reply itself. A failure reply is either sent again when isRetryable allows it,
 * or wrapped as a virtual response. loadingUC is shared state: each sendRequest replaces it, so
 * log records against the request that started most recently.
 */
package vn.alratia.android.sdk;

import android.content.Context;

import java.io.Serializable;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerCommunicator implements Serializable {
    private String clientId;
    private String token;
    private String domain;
    private MocaServerConnector connector;
    int attemptTried = 0;
    String deviceId;
    Context mContext;
    String language;
    String installationId;
    private MocaSharedPreferencesHelper mMocaSharedPreferencesHelper;
    private Map<String, String> mHeader;
    /**
     * Replaced on every sendRequest, retries included; onSuccess stops it and log attaches error
     * details to it.
     */
    LogUserCase loadingUC;

    ServerCommunicator(
            Context mContext,
            String clientId,
            String token,
            String domain,
            String deviceId,
            String language,
            String installationId) {
        this.mMocaSharedPreferencesHelper = new MocaSharedPreferencesHelper(mContext, "AndroidBasePrefs"
                , new CryptoUtilities());
        this.mHeader = new HashMap<String, String>();
        this.clientId = clientId;
        this.token = token;
        this.domain = domain;
        this.deviceId = deviceId;
        this.mContext = mContext;
        this.language = language;
        this.installationId = installationId;
        // The connector gets the preferences helper created above and this instance.
        this.connector = new MocaServerConnectorRest(clientId, token, domain, deviceId, language, installationId, mContext, this.mMocaSharedPreferencesHelper, this);
    }

    void sendRequest(
            final MocaClient client,
            final MocaCallback<MocaClient, MocaClient> callback) {

        this.loadingUC = new LogUserCase(clientId, installationId, mMocaSharedPreferencesHelper.getValueOfKey("ods"), client.getFormattedApiUri());
        this.loadingUC.start();

        // Incremented before sending, so the count that isRetryable reads in onFailure already
        // includes the attempt that just failed.
        client.increaseAttemptCount();
        Logger.debug("<< isRetry " + client.isRetry);
        Logger.debug("<< api url " + client.getApiUri());
        final String apiUrl = client.getFormattedApiUri();
        final JSONObject payload = client.toJsonObject();
        final String method = client.getRestMethod();

        final MocaClient finalClient = client;
        this.connector.sendRequest(apiUrl, client.hasFullUrl(), method, payload, client.getRequestId(), new MocaCallback<JSONObject, JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                loadingUC.stop();
                boolean delivered = false;
                try {
                    MocaClient parsedClient = finalClient.parse(response);
                    // A reply can parse cleanly yet carry a non-success status; that case is
                    // logged but still delivered through onSuccess.
                    if (!finalClient.isSuccess()) {
                        log(parsedClient.returnCode, parsedClient.returnText);
                    }
                    delivered = true;
                    callback.onSuccess(parsedClient);
                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                    triggerFailureCallback(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!delivered) {
                        triggerFailureCallback(callback);
                    }
                }
            }

            @Override
            public void onFailure(JSONObject response) {
                String returnCode = response.optString("returnCode");
                // Only clients flagged isRetry are sent again; the recursive sendRequest starts a
                // new log entry and increases the attempt count again.
                if (finalClient.isRetry) {
                    boolean retry = returnCode != null && isRetryable(returnCode, finalClient.getAttemptCount());
                    if (retry) {
                        sendRequest(finalClient, callback);
                        return;
                    }
                }

                try {
                    // A reply without returnCode or returnText makes getString throw
                    // JSONException, which falls back to the generic -2 failure.
                    MocaClient parsedClient = MocaClient.createVirtualResponse(response.getString("returnCode"), response.getString("returnText"));
                    callback.onFailure(parsedClient);
                } catch (JSONException e) {
                    triggerFailureCallback(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void log(String returnCode, String returnText) {
        this.loadingUC.setErrorCode(returnCode);
        this.loadingUC.setErrorMessage(returnText);
        MocaLog.instance(this.mContext).log(this.loadingUC);
    }

    /**
     * Example with attemptCount 1: "HTTP 503" parses to 503, which is inside 400-599 and not
     * excluded, so it is retried; "HTTP 404" is not. Any other text except "-1" leaves statusCode
     * at -1 and is not retried. A code containing HTTP must have an integer as its second
     * space-separated token, or parseInt throws.
     */
    private boolean isRetryable(String returnCode, int attemptCount) {
        // Retry at most 3 times, only for code "-1", status 0 or 4xx/5xx other than 403, 404 and 410
        int statusCode = -1;
        if (returnCode.contains("HTTP")) {
            statusCode = Integer.parseInt(returnCode.split(" ")[1]);
        }
        return !(attemptCount >= 3
                || (!"-1".equals(returnCode)
                && ((statusCode < 400 || statusCode >= 600) || (statusCode == 410 || statusCode == 404 || statusCode == 403))
                && statusCode != 0));
    }

    /**
     * Reports a failure that has no usable server reply, with return code -2 and the localized
     * failure text; the client's parse is a stub returning null.
     */
    private void triggerFailureCallback(MocaCallback<MocaClient, MocaClient> callback) {
        MocaClient sampleClient = new MocaClient("-2", mContext.getString(R.string.moca_rs_get_data_from_server_failure)) {
            @Override
            public MocaClient parse(JSONObject jsonData) throws JSONException, ParseException {
                return null;
            }
        };
        sampleClient.returnCode = "-2";
        sampleClient.returnText = mContext.getString(R.string.moca_rs_get_data_from_server_failure);
        callback.onFailure(sampleClient);
    }

    /**
     * Stores the token and forwards it to the connector, null or empty included.
     */
    public void setToken(String token) {
        if (token == null || "".equals(token)) {
            this.token = token;
        } else {
            this.token = token;
        }
        this.connector.setToken(token);
    }
}
