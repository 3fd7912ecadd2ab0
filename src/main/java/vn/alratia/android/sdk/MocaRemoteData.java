/*
 * Posts JSON error-log events over HTTP with OkHttp. sendLog fills an event object with the
 * failure details and hands its text to postLog, which sends it asynchronously with the stored
 * headers. The headers start with a JSON content type and can be extended through addHeader.
 * Headers.of copies the map when each request is built, so later additions affect only later
 * posts.
 */
package vn.alratia.android.sdk;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * Lớp khởi tạo data gửi đi trên internet
 * */
public class MocaRemoteData {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private HashMap<String, String> httpHeaders;

    private final OkHttpClient client;
    private final Context context;

    public MocaRemoteData(Context context) {
        this.context = context;
        client = new OkHttpClient();

        httpHeaders = new HashMap<>();
        httpHeaders.put("Content-Type", "application/json");

    }

    public void postLog(String json, final Callback callback) {
        // The target URL is read from the moca_log_url system property, with a fixed default when
        // the property is unset.
        Request.Builder requestBuilder = new Request.Builder()
                .url(System.getProperty("moca_log_url", "http://127.0.0.1:8090/log"))  // setting: the error-log collector, else the stand-in
                .headers(Headers.of(httpHeaders));
        Request request = requestBuilder.post(RequestBody.create(JSON, json)).build();
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads. The handlers
        // take no action on either failure or response.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }

    /**
     * Hàm gửi log lỗi HTTP request
     * @throws JSONException
     */
    public void sendLog(long ts, String ds, String clientId, String installationId, String errorCode, String errorMessage, long deltaTime, JSONObject data, final FullCallback callback) throws JSONException {
        // A null data gets a fresh object. A non-null one is changed in place, so the caller's
        // object also ends up holding these event fields, overwriting any keys with the same
        // names.
        if (data == null) {
            data = new JSONObject();
        }

        data.put("event", "MOF_HTTP_REQUEST_FAILURE");
        data.put("time", ts);
        data.put("ds", ds);
        data.put("clientId", clientId);
        data.put("installationId", installationId);

        data.put("errorCode", errorCode);
        data.put("errorMessage", errorMessage);
        data.put("deltaTime", deltaTime);

        postLog(data.toString(), new Callback() {});
    }
    public void addHeader(String key, String value) {
        httpHeaders.put(key, value);
    }

    public interface FullCallback {
    }

    public interface Callback {
    }
}
