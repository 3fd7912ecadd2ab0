/*
 * Card model filled from a JSON object after MocaEntity's parsing. The no-argument constructor
 * leaves every field at its Java default, so object fields are null.
 */
package vn.alratia.android.sdk;

import java.io.Serializable;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaCard extends MocaEntity implements Serializable {
    public String nameOnCard;
    public String cardNumber;
    public Integer expiredMonth;
    public Integer expiredYear;
    public String type;
    public Double currentBalance;
    public Boolean isDefault;
    public String bin;
    public String issuer;
    public String issuerId;
    public String logo;
    public boolean escrow;
    public boolean paRequired;
    public boolean paVerified;
    public boolean migrationRequired;
    public boolean isDefaultPaymentLimit;
    public boolean deleted;
    public boolean newDiscovery;
    public MocaBankCardFeature cardFeatures;

    public MocaCard() {}

    public MocaCard(JSONObject jsonObject) throws JSONException, ParseException {
        super(jsonObject);
        // The JSON key cardHolderName feeds nameOnCard. Missing numbers box to 0 rather than null,
        // so expiredMonth, expiredYear and currentBalance are never null after this constructor.
        nameOnCard = jsonObject.optString("cardHolderName", "");
        cardNumber = jsonObject.optString("cardNumber");
        expiredMonth = jsonObject.optInt("expiredMonth");
        expiredYear = jsonObject.optInt("expiredYear");
        type = jsonObject.optString("type");
        currentBalance = jsonObject.optDouble("currentBalance", 0d);
        // isActive is inherited, not declared here, and is set from the card's own isActive key.
        isActive = jsonObject.optBoolean("isActive");
        bin = jsonObject.optString("bin");
        isDefault = jsonObject.optBoolean("isDefault");
        issuer=jsonObject.optString("issuer");
        issuerId=jsonObject.optString("issuerId");
        escrow = jsonObject.optBoolean("escrow");
        paRequired = jsonObject.optBoolean("paRequired");
        paVerified = jsonObject.optBoolean("paVerified");
        migrationRequired = jsonObject.optBoolean("migrationRequired");
        // The JSON key isDefaultLimit feeds the differently named field isDefaultPaymentLimit.
        isDefaultPaymentLimit = jsonObject.optBoolean("isDefaultLimit");
        deleted = jsonObject.optBoolean("deleted");
        newDiscovery = jsonObject.optBoolean("newDiscovery");
        logo = jsonObject.optString("logo");
        // cardFeatures stays null unless the key holds a JSON object. Errors raised while parsing
        // it propagate out of this constructor.
        if (jsonObject.has("cardFeatures") && jsonObject.optJSONObject("cardFeatures") != null) {
            cardFeatures = new MocaBankCardFeature(jsonObject.optJSONObject("cardFeatures"));
        }
    }

}
