/*
 * Holds a card's id and hashed id. The pair is passed between components as a Parcelable and
 * stored as JSON through toJSON and the JSONObject constructor, which use the same two keys.
 */
package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaCardIds implements Parcelable {

    public String cardID;
    public String hashCardId;

    public MocaCardIds(String cardID, String hashCardId) {
        this.cardID = cardID;
        this.hashCardId = hashCardId;
    }

    public MocaCardIds(JSONObject jsonObject) {
        // optString turns a missing key into an empty string, so neither field is null after this
        // constructor.
        cardID = jsonObject.optString("cardID");
        hashCardId = jsonObject.optString("hashCardId");
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("cardID", this.cardID);
            json.put("hashCardId", this.hashCardId);
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }

        return json;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order, cardID first.
        dest.writeString(cardID);
        dest.writeString(hashCardId);
    }

    protected MocaCardIds(Parcel in) {
        cardID = in.readString();
        hashCardId = in.readString();
    }

    public static final Creator<MocaCardIds> CREATOR = new Creator<MocaCardIds>() {
        @Override
        public MocaCardIds createFromParcel(Parcel in) {
            return new MocaCardIds(in);
        }

        @Override
        public MocaCardIds[] newArray(int size) {
            return new MocaCardIds[size];
        }
    };
}
