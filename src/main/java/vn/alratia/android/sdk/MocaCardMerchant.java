/*
 * Describes one payment source for display and is passed between components as a Parcelable. It is
 * built either from a server card record or from its own cached JSON. The server constructor
 * replaces the raw id with a hash tied to the installation and derives the label and the balance
 * flag. toJSON and the JSONObject constructor round-trip the resulting fields. Wallets get a
 * localized wallet label in place of card digits, so building one needs MocaService.getService()
 * to be available.
 */
package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.MessageDigest;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaCardMerchant implements Parcelable {

    public boolean isDefault;
    public String mocaID;
    public String mocaLogoUrl;
    public String mocaLastFourDigit;
    public String type;
    public boolean hasBalance = false;
    public boolean isActive;

    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean travels as one
     * byte, with nonzero meaning true.
     */
    protected MocaCardMerchant(Parcel in) {
        mocaID = in.readString();
        mocaLogoUrl = in.readString();
        mocaLastFourDigit = in.readString();
        type = in.readString();
        isDefault = in.readByte() != 0;
        isActive = in.readByte() != 0;
        hasBalance = in.readByte() != 0;
    }

    public MocaCardMerchant(String installationId, JSONObject jsonObject) throws JSONException, ParseException {
        // mocaID is the SHA-256 hex of the installation id followed by the server id. For example,
        // installation A and id 7 hash the text A7, so the same card gets different ids on
        // different installations.
        mocaID = sha256(installationId + jsonObject.optString("id"));
        mocaLogoUrl = jsonObject.optString("logo");
        isActive = jsonObject.optBoolean("isActive", false);
        isDefault = jsonObject.optBoolean("isDefault");
        type = jsonObject.optString("type");
        if ("WALLET".equalsIgnoreCase(type)) {
            mocaLastFourDigit = MocaService.getService().getBaseContext().getString(R.string.moca_rs_ewallet);
            // A missing currentBalance counts as 0, so hasBalance is true only for a strictly
            // positive balance.
            if (jsonObject.optDouble("currentBalance", 0) > 0) {
                hasBalance = true;
            } else {
                hasBalance = false;
            }
        } else {
            mocaLastFourDigit = jsonObject.optString("cardNumber");
        }
    }

    public MocaCardMerchant(JSONObject jsonObject) {
        isDefault = jsonObject.optBoolean("isDefault");
        // Reads the already-hashed mocaID as stored. For wallets the label is looked up again from
        // resources rather than read from the JSON.
        mocaID = jsonObject.optString("mocaID");
        isActive = jsonObject.optBoolean("isActive", false);
        mocaLogoUrl = jsonObject.optString("mocaLogoUrl");
        type = jsonObject.optString("type");
        if ("WALLET".equalsIgnoreCase(type)) {
            mocaLastFourDigit = MocaService.getService().getBaseContext().getString(R.string.moca_rs_ewallet);
            hasBalance = jsonObject.optBoolean("hasBalance", false);
        } else {
            mocaLastFourDigit = jsonObject.optString("mocaLastFourDigit");
        }
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("isDefault", this.isDefault);
            json.put("mocaID", this.mocaID);
            json.put("mocaLogoUrl", this.mocaLogoUrl);
            json.put("mocaLastFourDigit", this.mocaLastFourDigit);
            json.put("type", this.type);
            json.put("hasBalance", this.hasBalance);
            json.put("isActive", this.isActive);
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }

        return json;
    }

    /**
     * Returns 64 lowercase hex characters. A byte below 0x10 gets a leading 0, e.g. 0x0a becomes
     * 0a rather than a. Any failure is rethrown unchecked.
     */
    public static String sha256(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                if(hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString();
        } catch(Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public static final Creator<MocaCardMerchant> CREATOR = new Creator<MocaCardMerchant>() {
        @Override
        public MocaCardMerchant createFromParcel(Parcel in) {
            return new MocaCardMerchant(in);
        }

        @Override
        public MocaCardMerchant[] newArray(int size) {
            return new MocaCardMerchant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mocaID);
        dest.writeString(mocaLogoUrl);
        dest.writeString(mocaLastFourDigit);
        dest.writeString(type);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (hasBalance ? 1 : 0));
    }
}
