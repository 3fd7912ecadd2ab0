/*
 * Builds the POST to bills/pay from the payment details and reads the reply: a success yields the
 * bill's transaction id and status, while return code 98 yields paUrl, the page MocaManager opens
 * for additional authentication.
 */
package vn.alratia.android.sdk;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class MocaPayBillClient extends MocaClient {

    double totalAmount;
    String currency;
    String description;
    String paidCardId;
    String numberPin;
    String promotionCode;
    JSONObject billParams;
    public String transactionId;
    String invoiceNumber;
    public String status;
    public String paUrl;

    public MocaPayBillClient(double totalAmount, String currency, String description, String paidCardId, String numberPin, String promotionCode, JSONObject billParams, String invoiceNumber) {
        super("bills/pay", "POST");
        this.totalAmount = totalAmount;
        this.currency = currency;
        this.description = description;
        this.paidCardId = paidCardId;
        this.numberPin = numberPin;
        this.promotionCode = promotionCode;
        this.billParams = billParams;
        this.invoiceNumber = invoiceNumber;
        // A new payment starts with isRetry false; MocaManager.payBill sets it false again.
        isRetry = false;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject dataObj = new JSONObject();
        // A JSONException is ignored, so the body returned holds whatever keys were put before it.
        try {
            dataObj.put("totalAmount", totalAmount);
            dataObj.put("currency", "VND");
            dataObj.put("description", description);
            dataObj.put("paidCardId", paidCardId);
            dataObj.put("numberPin", numberPin);
            dataObj.put("promotionCode", promotionCode);
            dataObj.put("billParams", billParams);
            dataObj.put("invoiceNumber", invoiceNumber);
            // The logged copy keeps only the listed keys, so paidCardId and numberPin stay out of
            // the debug log.
            Logger.debug("<<body" + new JSONObject(dataObj, new String[]{"totalAmount", "currency", "description", "promotionCode", "billParams", "invoiceNumber"}).toString());
        } catch (JSONException e) {
            //ignore
        }
        return dataObj;
    }

    @Override
    public MocaClient parse(JSONObject jsonObject) throws JSONException, ParseException {
        // isSuccess and hasAdditionalAuthentication are checked only after parseResponseState has
        // read the reply's state.
        parseResponseState(jsonObject);
        Logger.debug("<< " + jsonObject.toString());

        if(isSuccess()) {
            // A success reply without "data" or without "bill"
            // leaves transactionId null.
            JSONObject data = jsonObject.optJSONObject("data");
            JSONObject bill = data != null ? data.optJSONObject("bill") : null;
            if (bill != null) {
                // getString throws JSONException when the bill has no transactionId, while a
                // missing status becomes an empty string.
                transactionId = bill.getString("transactionId");
                status = bill.optString("status");
            }
        } else if (hasAdditionalAuthentication()){
            // Without "data" there is no page to verify on, so the reply is reported as a failure.
            paUrl = jsonObject.getJSONObject("data").optString("paUrl");
        }

        return this;
    }

    public boolean hasAdditionalAuthentication() {
        // Only the exact text "98" counts; a null returnCode gives false.
        return "98".equals(returnCode);
    }
}
