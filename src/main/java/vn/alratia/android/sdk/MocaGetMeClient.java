/*
 * Fetches the merchant context with a GET to merchants and turns the reply's data into flags, the
 * merchant logo, payable cards, the wallet, the user and the quick-pay limit. Each payable card is
 * read twice from the same JSON, once as a MocaCard and once as a MocaCardMerchant tagged with the
 * client id, and the two ids are paired in cardIds. MocaManager persists cardMerchants and cardIds
 * after a successful reply.
 */
package vn.alratia.android.sdk;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MocaGetMeClient extends MocaClient {
    String clientId;
    public boolean isQuickpay;
    public boolean isWalletPayable;
    public String merchantLogo;
    public MocaCard wallets;
    public MocaUser user;
    public ArrayList<MocaCard> payableCard;
    public double quickPayLimit;
    public ArrayList<MocaCardMerchant> cardMerchants;
    public ArrayList<MocaCardIds> cardIds;

    public MocaGetMeClient(String clientId) {
        super("merchants", "GET");
        this.clientId = clientId;
    }

    @Override
    public JSONObject toJsonObject() {
        return new JSONObject();
    }

    @Override
    public MocaClient parse(JSONObject jsonObject) throws JSONException, ParseException {
        parseResponseState(jsonObject);
        Logger.debug("<< " + jsonObject.toString());
        // Both lists are recreated on every parse, even a failed one, so a failed reply leaves
        // them empty rather than null.
        cardMerchants = new ArrayList<MocaCardMerchant>();
        cardIds = new ArrayList<>();
        if (isSuccess()) {
            JSONObject jData = jsonObject.optJSONObject("data");
            if (jData != null) {
                // A missing "merchant" object leaves merchantLogo unset.
                JSONObject jMerchant = jData.optJSONObject("merchant");
                if (jMerchant != null) {
                    merchantLogo = jMerchant.optString("urlLogo");
                }
                // optBoolean gives false for a missing key, so an absent flag means no quick pay
                // or no wallet payment.
                isQuickpay = jData.optBoolean("quickPay");
                isWalletPayable = jData.optBoolean("isWalletPayable");
                // payableCard is only created when the reply succeeded and has data; otherwise it
                // stays null for a fresh client.
                payableCard = new ArrayList<>();
                JSONArray jPayableCard = jData.optJSONArray("payableCards");
                if (jPayableCard != null) {
                    for (int i = 0; i < jPayableCard.length(); i++) {
                        MocaCard card = new MocaCard(jPayableCard.getJSONObject(i));
                        payableCard.add(card);
                        MocaCardMerchant cardMerchant = new MocaCardMerchant(clientId, jPayableCard.getJSONObject(i));
                        cardMerchants.add(cardMerchant);
                        cardIds.add(new MocaCardIds(card.id, cardMerchant.mocaID));
                    }
                }
                // isWalletPayable is read above this block; the wallet is always kept in wallets
                // but joins cardMerchants and cardIds only when payable, so with three payable
                // cards and a payable wallet, payableCard holds three entries and the other two
                // lists four.
                JSONObject jWallet = jData.optJSONObject("wallet");
                if (jWallet != null) {
                    wallets = new MocaCard(jWallet);
                    if (isWalletPayable) {
                        MocaCardMerchant cardMerchant = new MocaCardMerchant(clientId, jWallet);
                        cardMerchants.add(cardMerchant);
                        cardIds.add(new MocaCardIds(wallets.id, cardMerchant.mocaID));
                    }
                }

                JSONObject jUser = jData.optJSONObject("user");
                if (jUser != null) {
                    user = new MocaUser(jUser);
                }

                JSONObject jLimit = jData.optJSONObject("limit");
                if (jLimit != null) {
                    // A limit object without maxValue makes optDouble return NaN; with no limit
                    // object at all quickPayLimit stays 0.
                    quickPayLimit = jLimit.optDouble("maxValue");
                }
            }
        }
        return this;
    }
}
