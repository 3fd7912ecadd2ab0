package vn.alratia.android.sdk;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that applies a promotion code to a bill and reads back the discount value.
 */
public class MocaCheckDiscountClient extends MocaClient {

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // The PUBLIC result field(s) ///////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * The discount value of the applied promotion code
     */
    public double discountValue;

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // The PRIVATE API fields ///////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * The amount of the bill
     */
    double totalAmount;

    /**
     * The paid card id
     */
    String paidCardId;

    /**
     * Promotion code
     */
    String promotionCode;

    /**
     * The customer billing parameters
     */
    JSONObject billParams;

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // The PRIVATE implementation ///////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public MocaCheckDiscountClient(double totalAmount, String paidCardId, String promotionCode, JSONObject billParams) {
        // The relative uri is sent with POST; it is a short url because it lacks an http or https
        // prefix.
        super("bills/applyPromotionCode", "POST");
        this.totalAmount = totalAmount;
        this.paidCardId = paidCardId;
        this.promotionCode = promotionCode;
        this.billParams = billParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        // A failed put is swallowed, so the body may lack fields instead of the request failing.
        try {
            jsonObject.put("billParams", billParams);
            jsonObject.put("totalAmount", totalAmount);
            jsonObject.put("paidCardId", paidCardId);
            jsonObject.put("promotionCode", promotionCode);
        } catch (JSONException e) {
        }
        Logger.debug("<<body" + jsonObject.toString());
        return jsonObject;
    }

    /**
     * Reads the response state and, on success, the discount value.
     *
     * @param respond The HTTP respond to parse
     * @return MocaClient The request instance itself to make call-chain
     * @throws JSONException
     * @throws ParseException
     */
    @Override
    public MocaClient parse(JSONObject respond) throws JSONException, ParseException {
        // The state is read first because isSuccess depends on returnCode.
        parseResponseState(respond);
        Logger.debug("<< " + respond.toString());
        if (isSuccess()) {
            JSONObject data = respond.optJSONObject("data");
            if (data != null) {
                JSONObject promotions = data.optJSONObject("promotions");
                if (promotions != null) {
                    // If the value is absent or not a number optDouble gives NaN, not 0. When data
                    // or promotions are missing, the previous discountValue is left unchanged.
                    discountValue = promotions.optDouble("discountValue");
                }
            }
        }
        return this;
    }
}
