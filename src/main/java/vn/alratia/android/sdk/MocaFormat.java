/*
 * Static helpers for card screens: masking card numbers for display, building the PIN hint text
 * from a card's feature limits, and checking a PIN's length against those same limits.
 */
package vn.alratia.android.sdk;

import android.content.Context;

public class MocaFormat {

    public static String formatCardNumber(String cardNumber) {
        // Each '*' becomes a bullet character and other characters are kept, so "1234****" shows
        // four digits followed by four bullets.
        return cardNumber.replace('*', '\u2022');
    }

    public static String cardAuthenticationCodeHintMessage(Context context, MocaBankCardFeature bankCardFeature) {
        StringBuilder sb = new StringBuilder();
        sb.append(bankCardFeature.cf06PinPadAuthorization);
        sb.append(" ");

        // A max length of -1 shows only the minimum; equal min and max, say 6 and 6, give the
        // fixed-length text; anything else, such as min 4 and max 8, gives the range text.
        if (bankCardFeature.cf20PinPadMaxLength == -1) {
            sb.append(context.getString(R.string.moca_rs_cac_hint_min_length, bankCardFeature.cf22PinPadMinLength));
        } else if (bankCardFeature.cf20PinPadMaxLength == bankCardFeature.cf22PinPadMinLength) {
            sb.append(context.getString(R.string.moca_rs_cac_hint_fix_length, bankCardFeature.cf22PinPadMinLength));
        } else {
            sb.append(context.getString(R.string.moca_rs_cac_hint_min_to_max_length, bankCardFeature.cf22PinPadMinLength, bankCardFeature.cf20PinPadMaxLength));
        }

        sb.append(", ");
        // Only the RANDOM_PINPAD type is described as digits; any other type, null included, is
        // described as alphanumeric.
        if ("RANDOM_PINPAD".equals(bankCardFeature.cf11PinPadType)) {
            sb.append(context.getString(R.string.moca_rs_cac_hint_character_type_number));
        } else {
            sb.append(context.getString(R.string.moca_rs_cac_hint_character_type_alphanumberic));
        }

        return sb.toString();
    }

    public static boolean isPinValid(String pin, MocaCard paidCard) {
        if (paidCard == null || pin == null) {
            return false;
        }

        if (paidCard.cardFeatures.cf22PinPadMinLength > pin.length()) {
            return false;
        }

        // A max length of zero or below is treated as no upper limit; with min 6 and max -1,
        // "12345" fails and "1234567" passes.
        if (paidCard.cardFeatures.cf20PinPadMaxLength > 0
                && pin.length() > paidCard.cardFeatures.cf20PinPadMaxLength) {
            return false;
        }

        return true;
    }

}
