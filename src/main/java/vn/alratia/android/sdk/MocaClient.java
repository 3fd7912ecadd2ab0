package vn.alratia.android.sdk;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class of the clients that make requests to the APIs
 */
public abstract class MocaClient {

    public boolean isRetry = true;

    /**
     * Every request starts with zero attempts; the count grows only through increaseAttemptCount.
     */
    public MocaClient(String uri, String restMethod) {
        this.mApiUri = uri;
        this.mRestMethod = restMethod;
        this.mAttemptCount = 0;
    }

    public String getRestMethod() {
        return mRestMethod;
    }

    public int getAttemptCount() {
        return mAttemptCount;
    }

    public void increaseAttemptCount() {
        this.mAttemptCount++;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getFormattedApiUri() {
        return this.mApiUri;
    }

    public abstract MocaClient parse(JSONObject jsonObject) throws JSONException, ParseException;

    /**
     * Encodes the model to json; derived classes override it to provide their request body
     *
     * @return JSONObject Jsonified model
     */
    public JSONObject toJsonObject() {
        // With no override the request has no body.
        return null;
    }

    /**
     * Checks whether the uri is a full url or a short url
     *
     * @return True if the uri starts with http:// or https://
     */
    public Boolean hasFullUrl() {
        return mApiUri.startsWith("http://") || mApiUri.startsWith("https://");
    }

    public String getApiUri() {
        return mApiUri;
    }

    /**
     * The generic return code field, available for all api
     */
    public String returnCode;

    /**
     * The generic return text field, available for all api
     */
    public String returnText;

    public void parseResponseState(JSONObject jsonObject) {
        // optString gives an empty string for a missing key, so returnCode is never null after
        // parsing.
        returnCode = jsonObject.optString("returnCode");
        returnText = jsonObject.optString("returnText");
    }

    public Boolean isSuccess() {
        // Before parseResponseState or createVirtualResponse sets returnCode it is null, and this
        // call throws.
        return returnCode.equalsIgnoreCase("0000");
    }

    public Boolean isLogout() {
        return returnCode.equalsIgnoreCase("0001");
    }

    /**
     * Builds a response with no uri or method that carries only a result state, for example a
     * locally produced error.
     */
    public static MocaClient createVirtualResponse(String returnCode, String returnText) {
        MocaClient vr = new MocaClient("", "") {
            @Override
            public MocaClient parse(JSONObject jsonObject) throws JSONException, ParseException {
                // This should not be called
                return null;
            }
        };
        vr.returnCode = returnCode;
        vr.returnText = returnText;
        return vr;
    }

    private String mApiUri;

    private String mRestMethod;
    private int mAttemptCount;
    private String requestId;
}
