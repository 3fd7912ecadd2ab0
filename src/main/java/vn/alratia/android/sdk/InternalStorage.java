/*
 * Stores card lists as JSON text under two fixed preference keys and rebuilds them on read.
 * saveApplicableCardList overwrites both keys together. The readers treat a missing or unreadable
 * value as an empty list, so they never return null.
 */
package vn.alratia.android.sdk;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the cards the merchant can charge, and the pairs of card id and hashed id, in the SDK
 * preferences as JSON arrays.
 */
public class InternalStorage {
    private static final String CARD_LIST = "moca_card_list_for_merchant";
    private static final String CARD_IDS = "moca_card_ids";

    /**
     * Both stored arrays are replaced whole, so passing empty lists clears the stored cards; the
     * lists themselves must not be null.
     */
    public static void saveApplicableCardList(MocaSharedPreferencesHelper helper, ArrayList<MocaCardMerchant> cards, ArrayList<MocaCardIds> cardIds) {
        JSONArray cardArray = new JSONArray();
        for (MocaCardMerchant card : cards) {
            cardArray.put(card.toJSON());
        }
        JSONArray idArray = new JSONArray();
        for (MocaCardIds ids : cardIds) {
            idArray.put(ids.toJSON());
        }
        helper.putToSharedPreferences(CARD_LIST, cardArray.toString());
        helper.putToSharedPreferences(CARD_IDS, idArray.toString());
    }

    public static ArrayList<MocaCardMerchant> getApplicableCardList(MocaSharedPreferencesHelper helper) {
        ArrayList<MocaCardMerchant> cards = new ArrayList<>();
        JSONArray array = read(helper, CARD_LIST);
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject gives null for an entry that is not an object, and that null is passed
            // straight to the MocaCardMerchant constructor.
            cards.add(new MocaCardMerchant(array.optJSONObject(i)));
        }
        return cards;
    }

    public static ArrayList<MocaCardIds> getApplicableCardIdsList(MocaSharedPreferencesHelper helper) {
        ArrayList<MocaCardIds> cardIds = new ArrayList<>();
        JSONArray array = read(helper, CARD_IDS);
        for (int i = 0; i < array.length(); i++) {
            cardIds.add(new MocaCardIds(array.optJSONObject(i)));
        }
        return cardIds;
    }

    /**
     * Shared by both readers. A missing key, or text that does not parse, logs a message and
     * yields an empty array, so callers loop over zero entries.
     */
    private static JSONArray read(MocaSharedPreferencesHelper helper, String key) {
        String stored = helper.getValueOfKey(key);
        if (stored == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(stored);
        } catch (JSONException e) {
            Logger.error("Stored " + key + " is unreadable");
            return new JSONArray();
        }
    }
}
