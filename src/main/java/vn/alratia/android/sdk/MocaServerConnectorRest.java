/*
 * sendRequest builds an OkHttp request from a path relative to the domain, or from a full URL, and
 * adds only the headers that have values. It then enqueues the request on one shared client. Every
 * result, including failures detected before sending, is posted to the main looper, so callers
 * always hear back on the main thread. fail turns a code and text into a {returnCode, returnText}
 * object and logs it through the ServerCommunicator before calling onFailure.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the SDK's requests over HTTP with the client, device and token headers, and hands the
 * reply back on the main thread: a JSON body of a 2xx reply to onSuccess; no network or an I/O
 * error as return code "-1", and any other HTTP status as "HTTP nnn", to onFailure.
 */
public class MocaServerConnectorRest extends MocaServerConnector {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client shared by all instances, so OkHttp pools connections and threads across requests.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Context context;
    private final MocaSharedPreferencesHelper preferences;
    private final ServerCommunicator communicator;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * setToken updates this copy, and the Authorization header reads it on every request.
     */
    private String token;

    public MocaServerConnectorRest(String clientId, String token, String domain, String deviceId, String language, String installationId,
                                   Context context, MocaSharedPreferencesHelper preferences, ServerCommunicator communicator) {
        super(clientId, token, domain, deviceId, language, installationId);
        this.token = token;
        this.context = context;
        this.preferences = preferences;
        this.communicator = communicator;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void sendRequest(String apiUrl, Boolean hasFullUrl, String method, JSONObject payload, String requestId, final MocaCallback<JSONObject, JSONObject> callback) {
        // The check runs before anything is built, so no call is made while offline; this case is
        // reported with the same "-1" as an I/O error.
        if (!isNetworkAvailable(context)) {
            fail(callback, "-1", context.getString(R.string.moca_rs_get_data_from_server_failure));
            return;
        }
        String url = hasFullUrl ? apiUrl : getDomain() + "/" + apiUrl;
        // OkHttp rejects a GET that has a body, so GET sends none; other methods send the payload,
        // or "{}" when it is null.
        RequestBody body = "GET".equalsIgnoreCase(method) ? null
                : RequestBody.create(JSON, payload == null ? "{}" : payload.toString());
        Request.Builder request;
        try {
            request = new Request.Builder().url(url).method(method.toUpperCase(), body);
        } catch (IllegalArgumentException e) {
            // No environment stored yet, or a malformed address: not a call that can be retried.
            fail(callback, "-2", context.getString(R.string.moca_rs_get_data_from_server_failure));
            return;
        }
        // A null or empty token sends no Authorization header at all.
        header(request, "Authorization", token == null || token.isEmpty() ? null : "Bearer " + token);
        header(request, "X-Mof-ClientId", getClientId());
        header(request, "Accept-Language", language);
        header(request, "X-Mof-DS", deviceId);
        // This value is read from preferences again for every request.
        header(request, "X-Mof-ODS", preferences.getValueOfKey("ods1"));
        header(request, "X-Mof-InstallationId", getInstallationId());
        header(request, "X-Mof-RequestId", requestId);

        HTTP.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "-1", context.getString(R.string.moca_rs_get_data_from_server_failure));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read before the status is checked, so a failed reply consumes it
                    // as well; a read error is reported as "-1".
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(callback, "-1", context.getString(R.string.moca_rs_get_data_from_server_failure));
                    return;
                }
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported as, for example, "HTTP 404" with the status
                    // message, and the body is ignored.
                    fail(callback, "HTTP " + response.code(), response.message());
                    return;
                }
                try {
                    // Any 2xx body that is not a JSON object, including an empty one, takes the
                    // catch below.
                    final JSONObject json = new JSONObject(text);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(json);
                        }
                    });
                } catch (JSONException e) {
                    // No returnCode: the communicator reports its generic server failure.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(new JSONObject());
                        }
                    });
                }
            }
        });
    }

    /**
     * Only null is skipped; an empty string is still sent as an empty header.
     */
    private static void header(Request.Builder request, String name, String value) {
        if (value != null) {
            request.header(name, value);
        }
    }

    /**
     * Logging, building the failure object and the callback all happen on the main thread, in that
     * order.
     */
    private void fail(final MocaCallback<JSONObject, JSONObject> callback, final String returnCode, final String returnText) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                communicator.log(returnCode, returnText);
                JSONObject failure = new JSONObject();
                try {
                    failure.put("returnCode", returnCode);
                    failure.put("returnText", returnText);
                } catch (JSONException ignored) {
                }
                callback.onFailure(failure);
            }
        });
    }
}
