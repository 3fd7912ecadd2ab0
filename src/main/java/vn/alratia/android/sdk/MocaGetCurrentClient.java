/*
 * Requests the current user with a GET to users/current and an empty body, and on success keeps
 * the token and its type read from data.token in the reply.
 */
package vn.alratia.android.sdk;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaGetCurrentClient extends MocaClient {
    String clientId;
    public String token;
    public String tokenType;

    public MocaGetCurrentClient(String clientId) {
        super("users/current", "GET");
        this.clientId = clientId;
    }

    @Override
    public JSONObject toJsonObject() {
        return new JSONObject();
    }

    @Override
    public MocaClient parse(JSONObject jsonObject) throws JSONException, ParseException {
        parseResponseState(jsonObject);
        Logger.debug("<< " + jsonObject.toString());
        if (isSuccess()) {
            // On a successful reply, a missing data or token object, or a missing token or
            // tokenType string, throws JSONException to the caller.
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject token = data.getJSONObject("token");
            this.token = token.getString("token");
            this.tokenType = token.getString("tokenType");
        }
        return this;
    }
}
