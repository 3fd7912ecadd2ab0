/*
 * Base entity with an id and two timestamps, filled from a JSON object whose dates are strings in
 * dd/MM/yyyy HH:mm form, parsed in the device's default locale; isActive is never set by this
 * constructor.
 */
package vn.alratia.android.sdk;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaEntity implements Serializable {
    public String id;
    public Date dateCreated;
    public Date lastUpdated;
    public Boolean isActive;

    public MocaEntity() {

    }

    public MocaEntity(JSONObject jsonObject) throws JSONException, ParseException {
        // optString gives an empty string, not null, when "id" is absent.
        id = jsonObject.optString("id");

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        if (jsonObject.has("dateCreated")) {
            String strDateCreated = jsonObject.getString("dateCreated");
            // A JSON null read through getString comes back as the text "null", so it and the
            // empty string both leave the date null; any other text that does not match the
            // pattern makes parse throw ParseException to the caller.
            if (!strDateCreated.equalsIgnoreCase("null") && strDateCreated.length() > 0) {
                dateCreated = format.parse(strDateCreated);
            }
        }

        if (jsonObject.has("lastUpdated")) {
            String strLastUpdated = jsonObject.getString("lastUpdated");
            if (!strLastUpdated.equalsIgnoreCase("null") && strLastUpdated.length() > 0) {
                lastUpdated = format.parse(strLastUpdated);
            }
        }
    }
}
