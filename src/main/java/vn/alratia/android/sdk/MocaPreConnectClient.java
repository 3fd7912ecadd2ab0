/*
 * Builds a POST to users/preconnect whose body carries the risk data from the EntityRisk given at
 * construction. parse records the response state and, on success, stores the returned token and
 * token type in public fields.
 */
package vn.alratia.android.sdk;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaPreConnectClient extends MocaClient {

    EntityRisk entityRisk;
    public String token;
    public String tokenType;

    public MocaPreConnectClient(EntityRisk entityRisk) {
        super("users/preconnect", "POST");
        this.entityRisk = entityRisk;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("riskData", entityRisk.getRiskJSON());
        } catch (JSONException ignored) {
        }

        Logger.debug("<< " + jsonObject.toString());
        return jsonObject;
    }

    @Override
    public MocaClient parse(JSONObject jsonObject) throws JSONException, ParseException {
        parseResponseState(jsonObject);
        Logger.debug("<<" + jsonObject.toString());
        // The token fields stay null unless the response state reports success. A success reply
        // lacking data.token or data.tokenType throws JSONException.
        if (isSuccess()) {
            this.token = jsonObject.getJSONObject("data").getString("token");
            this.tokenType = jsonObject.getJSONObject("data").getString("tokenType");
        }

        return this;
    }
}
