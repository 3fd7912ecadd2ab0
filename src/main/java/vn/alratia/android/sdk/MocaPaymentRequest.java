package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Represents the details of a payment request to be processed by the Moca platform.
 */
public final class MocaPaymentRequest implements Parcelable {
    private String currencyCode;
    private String shortDescription;
    private BigDecimal amount;
    private String invoiceNumber;
    private String merchantQrCode;
    private Map<String, String> additionalParameters;
    private String paymentCard;
    /**
     * @hide
     */
    public static final Creator CREATOR = new CreatorMocaPaymentRequest();
    /**
     * Shared static text listing the problems found by the most recent isProcessable call on any
     * instance.
     */
    public static String error;
    private boolean enablePromotion = true;

    /**
     * Reads fields in the same order writeToParcel writes them; the two methods must change
     * together.
     */
    public MocaPaymentRequest(Parcel in) {
        this.currencyCode = in.readString();
        this.amount = CurrencyHelper.parseAmount(in.readString());
        this.shortDescription = in.readString();
        this.invoiceNumber = in.readString();
        this.merchantQrCode = in.readString();
        this.paymentCard = in.readString();
        this.enablePromotion = in.readByte() != 0;
        try {
            // If the map cannot be read, only the cause is logged and additionalParameters stays
            // null.
            this.additionalParameters = (Map<String, String>) in.readSerializable();
        } catch (Exception e) {
            Logger.error(e.getCause());
        }
    }

    /**
     * Creates a payment request with the given amount, currency code and short description.
     * @param amount the payment amount
     * @param currencyCode a 3-letter ISO currency code; must be "VND" for the request to be processable
     * @param shortDescription the human-readable name for the payment request
     */
    public MocaPaymentRequest(BigDecimal amount, String currencyCode, String shortDescription) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.shortDescription = shortDescription;
    }

    public Map<String, String> getAdditionalParameters() {
        return this.additionalParameters;
    }

    /**
     * Appends to the shared error text; error must already hold a string or "null" ends up at its
     * start.
     */
    private static void logErrorIfNotValid(boolean validationCheck, String propertyName) {
        if(!validationCheck) {
            MocaPaymentRequest.error = MocaPaymentRequest.error + " " + propertyName + " is invalid.  Please see the document.\n";
            Logger.error(propertyName + " is invalid.  Please see the document.");
        }

    }

    /**
     * Returns true when the value is longer than maxLength only if it contains no whitespace;
     * values that are blank, only spaces or null fail.
     */
    private static boolean validateProperty(String property, String key, int maxLength) {
        if(property != null && (!MocaStringUtilities.isNotEmptyAndContainWhiteSpace(property) || property.length() <= maxLength) && property.trim().length() > 0) {
            return true;
        } else {
            MocaPaymentRequest.error = MocaPaymentRequest.error + " " + key + " is too long (max length = " + maxLength + ")\n";
            Logger.error(key + " is too long (max length = " + maxLength + ")");
            return false;
        }
    }

    /**
     * Returns the payment amount.
     */
    protected final BigDecimal getAmount() {
        return this.amount;
    }

    /**
     * Sets the payment request amount.
     * @param amount the amount as a string
     */
    public MocaPaymentRequest amount(String amount) {
        this.amount = CurrencyHelper.parseAmount(amount);
        return this;
    }

    /**
     * Sets the short description of the payment.
     * @param shortDescription a description of the purpose of the payment request
     */
    public MocaPaymentRequest shortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
        return this;
    }

    /**
     * Returns the short description of the payment request.
     */
    protected final String getShortDescription() {
        return this.shortDescription;
    }

    public MocaPaymentRequest currency(String currencyCode) {
        this.currencyCode = CurrencyHelper.parseCurrencyCode(currencyCode);
        return this;
    }

    /**
     * Returns the 3-letter ISO currency code. Should be "VND"
     */
    protected final String getCurrencyCode() {
        return this.currencyCode;
    }

    /**
     * Returns a localized, formatted currency amount, appropriate for display in the UI.
     */
    public final String getAmountAsLocalizedString() {
        return this.amount == null ? null : CurrencyHelper.formatAmountByLocale(Locale.getDefault(), this.amount.doubleValue(), this.currencyCode);
    }

    protected final String getInvoiceNumber() { return this.invoiceNumber; }
    /**
     * Sets the merchant-defined invoice or order number for this payment
     */
    public final MocaPaymentRequest invoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        return this;
    }

    protected final String getPaymentCard() { return this.paymentCard; }
    public final MocaPaymentRequest paymentCard(String paymentCard) {
        this.paymentCard = paymentCard;
        return this;
    }

    /**
     * Returns whether the request is in a valid state for processing
     */
    public final boolean isProcessable() {
        boolean validCurrency = "VND".equals(this.currencyCode);
        boolean validAmount = CurrencyHelper.isValidAmount(this.amount, this.currencyCode);
        TextUtils.isEmpty(this.shortDescription);
        // This call can append to error before the reset on the next line, so its length message
        // is wiped and only the generic message below is kept.
        boolean validInvoiceNumber = validateProperty(this.invoiceNumber, "invoiceNumber", 256);
        MocaPaymentRequest.error = "";
        logErrorIfNotValid(validCurrency, "currencyCode");
        logErrorIfNotValid(validAmount, "amount");
        logErrorIfNotValid(validInvoiceNumber, "invoiceNumber");
        // Requires currency "VND", an amount valid for that currency, and an invoice number that
        // passes validateProperty.
        return validCurrency && validAmount && validInvoiceNumber;
    }

    /**
     * Adds parameters
     * @param key The parameter key
     * @param value The parameter value
     */
    public final MocaPaymentRequest putAdditionalParameter(String key, String value) {
        // Null or empty keys and values are dropped silently; the map is created only on the first
        // accepted entry.
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if(this.additionalParameters == null) {
                this.additionalParameters = new HashMap<>();
            }

            this.additionalParameters.put(key, value);
        }

        return this;
    }

    public final JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            // A null amount throws here; Throwable is caught, so the caller gets null and not an
            // exception.
            jsonObject.put("amount", this.amount.toPlainString());
            jsonObject.put("currency", this.currencyCode);
            jsonObject.put("description", this.shortDescription);
            return jsonObject;
        } catch (Throwable e) {
            Logger.error("Payment request data is invalid " + e.getCause());
            return null;
        }
    }

    @Override
    public final String toString() {
        String amountString = this.amount != null?this.amount.toString():null;
        return String.format("MocaPaymentRequest: {%s: $%s %s}", new Object[]{this.shortDescription, amountString, this.currencyCode});
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currencyCode);
        BigDecimal amount = this.amount;
        // Requires a non-null amount; the reader turns this string back into a value with
        // CurrencyHelper.parseAmount.
        String amountString = amount.toString();
        dest.writeString(amountString);
        dest.writeString(this.shortDescription);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.merchantQrCode);
        dest.writeString(this.paymentCard);
        dest.writeByte((byte)(enablePromotion ?1 :0) );
        // Written as a Serializable; the reader casts it back to Map<String, String>.
        dest.writeSerializable((Serializable) this.additionalParameters);
    }

    public boolean isEnablePromotion() {
        return enablePromotion;
    }

    /**
     * Toggles the promotion feature for this payment request.
     * @param enablePromotion whether promotions are enabled
     */
    public MocaPaymentRequest enablePromotion(boolean enablePromotion) {
        this.enablePromotion = enablePromotion;
        return this;
    }

}
