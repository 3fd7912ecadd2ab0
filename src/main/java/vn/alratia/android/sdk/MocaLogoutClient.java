/*
 * Sends a GET to users/logout; parse records only the reply's response state and keeps no data.
 */
package vn.alratia.android.sdk;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaLogoutClient extends MocaClient {
    public MocaLogoutClient() {
        super("users/logout", "GET");
    }

    @Override
    public MocaClient parse(JSONObject jsonObject) throws JSONException, ParseException {
        parseResponseState(jsonObject);
        return this;
    }
}
