/*
 * A user record built from a JSONObject. The MocaEntity constructor parses the base fields, and
 * then the profile strings are read by key.
 */
package vn.alratia.android.sdk;

import java.io.Serializable;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaUser extends MocaEntity implements Serializable {

    public String fullName;
    public String username;
    public String emailAddress = "";
    public String phoneNumber;
    public String avatar;

    public MocaUser(JSONObject json) throws JSONException, ParseException {
        super(json);
        this.fullName = json.optString("fullName");
        this.username = json.optString("username");
        this.phoneNumber = json.optString("phoneNumber");
        // The JSON key is "email", not "emailAddress". optString gives an empty string for any
        // missing key, replacing the field's default.
        this.emailAddress = json.optString("email");
        this.avatar = json.optString("avatar");
    }
}
