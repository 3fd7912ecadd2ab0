/*
 * Reads a card's feature flags, pin pad settings and limits from a JSON object after MocaEntity's
 * own parsing. Every key is optional: a missing boolean becomes false, a missing string empty and
 * a missing int 0, unless the call names another default.
 */
package vn.alratia.android.sdk;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaBankCardFeature extends MocaEntity {
    public boolean cf01HasExpiryDate;
    public boolean cf02HasIssuingDate;
    public boolean cf03HasNameOnCard;
    public String cf04PinPadAuthentication;
    public String cf05PinPadReAuthentication;
    public String cf06PinPadAuthorization;
    public String cf07MutableCac;
    public boolean cf08BalanceInquiry;
    public String cf09BiAuthentication;
    public boolean cf10QuickPay;
    public String cf11PinPadType;
    public String cf12CardNumberFormat;
    public boolean cf13P2pAvailable;
    public boolean cf14ReAuthPinPadMustBeVisible;
    public int cf15SecurityWarningLevel;
    public boolean cf16PaymentLimitAvailable;
    public String cf17ResettableCac;
    public double cf18QuickPayLimit;
    public double cf19OtpPayLimit;
    
    public int cf20PinPadMaxLength;
    /**
     * The constructor always overwrites this initial 0, and a missing key also yields 0.
     */
    public int cf22PinPadMinLength= 0;
    public MocaBankCardFeature(JSONObject jsonObject) throws JSONException, ParseException {
        super(jsonObject);
        cf01HasExpiryDate = jsonObject.optBoolean("cf01HasExpiryDate");
        cf02HasIssuingDate = jsonObject.optBoolean("cf02HasIssuingDate");
        cf03HasNameOnCard = jsonObject.optBoolean("cf03HasNameOnCard");
        cf04PinPadAuthentication = jsonObject.optString("cf04PinPadAuthentication");
        cf05PinPadReAuthentication = jsonObject.optString("cf05PinPadReAuthentication");
        cf06PinPadAuthorization = jsonObject.optString("cf06PinPadAuthorization");
        cf07MutableCac = jsonObject.optString("cf07MutableCac");
        cf08BalanceInquiry = jsonObject.optBoolean("cf08BalanceInquiry");
        cf09BiAuthentication= jsonObject.optString("cf09BiAuthentication");
        cf10QuickPay=jsonObject.optBoolean("cf10QuickPay");
        // These defaults differ from the rest: pin pad type RANDOM_PINPAD, a four-group card
        // number pattern, and P2P available unless the key says otherwise.
        cf11PinPadType = jsonObject.optString("cf11PinPadType","RANDOM_PINPAD");
        cf12CardNumberFormat = jsonObject.optString("cf12CardNumberFormat","#### #### #### ####");
        cf13P2pAvailable = jsonObject.optBoolean("cf13P2pAvailable", true);
        cf14ReAuthPinPadMustBeVisible=jsonObject.optBoolean("cf14ReAuthPinPadMustBeVisible",false);
        cf15SecurityWarningLevel = jsonObject.optInt("cf15SecurityWarningLevel");
        cf16PaymentLimitAvailable =jsonObject.optBoolean("cf16PaymentLimitAvailable",false);
        cf17ResettableCac =jsonObject.optString("cf17ResettableCac");
        // -1 marks a limit that is absent or not a number. The OTP limit is read from the key
        // cf19OTPPayLimit, whose capitals differ from the field name.
        cf18QuickPayLimit=jsonObject.optDouble("cf18QuickPayLimit",-1d);
        cf19OtpPayLimit=jsonObject.optDouble("cf19OTPPayLimit",-1d);
        cf20PinPadMaxLength=jsonObject.optInt("cf20PinPadMaxLength");
        cf22PinPadMinLength=jsonObject.optInt("cf22PinPadMinLength");
    }
}
