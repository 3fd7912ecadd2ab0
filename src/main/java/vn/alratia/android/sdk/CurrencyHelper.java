/*
 * All methods are static and keep no state; the parse methods normalise input, isValidAmount
 * checks an amount against the currency's minor units from java.util.Currency, and
 * formatAmountByLocale renders it with a locale's currency format.
 */
package vn.alratia.android.sdk;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Parses, checks and formats payment amounts and ISO 4217 currency codes.
 */
public class CurrencyHelper {

    /**
     * @return the amount, or null when the text is empty or not a number
     */
    public static BigDecimal parseAmount(String amount) {
        // Null, empty and whitespace-only text give null without logging.
        if (amount == null || amount.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            Logger.error("Invalid amount " + amount);
            return null;
        }
    }

    public static String parseCurrencyCode(String currencyCode) {
        // Locale.US keeps upper-casing independent of the device locale; " vnd " gives "VND".
        return currencyCode == null ? null : currencyCode.trim().toUpperCase(Locale.US);
    }

    /**
     * An amount is valid when it is above zero and has no more decimals than the currency has
     * (none for VND).
     */
    public static boolean isValidAmount(BigDecimal amount, String currencyCode) {
        if (amount == null || currencyCode == null || amount.signum() <= 0) {
            return false;
        }
        try {
            int digits = Currency.getInstance(currencyCode).getDefaultFractionDigits();
            // Pseudo-currencies report -1 digits, clamped to 0. After stripTrailingZeros, 10.50
            // USD has scale 1 and passes, 100.5 VND fails, and 1000 becomes 1E+3 with scale -3 and
            // passes.
            return amount.stripTrailingZeros().scale() <= Math.max(digits, 0);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String formatAmountByLocale(Locale locale, double amount, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        try {
            Currency currency = Currency.getInstance(currencyCode);
            format.setCurrency(currency);
            format.setMaximumFractionDigits(Math.max(currency.getDefaultFractionDigits(), 0));
            return format.format(amount);
        } catch (IllegalArgumentException | NullPointerException e) {
            // An unknown or null code falls back to a plain locale number followed by the code as
            // given.
            return NumberFormat.getNumberInstance(locale).format(amount) + " " + currencyCode;
        }
    }
}
