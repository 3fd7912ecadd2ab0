/*
 * Generic client for any endpoint and HTTP method. It sends an empty JSON body, and parse_2
 * records the response state and keeps the whole response object in rawData.
 */
package vn.alratia.android.sdk;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaRawClient extends MocaClient {
    public JSONObject rawData;

    @Override
    public MocaClient parse(JSONObject jsonObject) throws JSONException, ParseException {
        parse_2(jsonObject);
        return this;
    }

    public MocaRawClient(String endpoint, String httpMethod) {
        super(endpoint, httpMethod);
    }

    @Override
    public JSONObject toJsonObject() {
        return new JSONObject();
    }

    public MocaRawClient parse_2(JSONObject jsonObject) throws JSONException, ParseException {
        parseResponseState(jsonObject);
        rawData = jsonObject;
        return this;
    }
}
