/*
 * Every call returns MocaAmountNumberFormatter.getInstance(); no other formatter is ever chosen.
 */
package vn.alratia.android.sdk;

/**
 * Gives the formatter that amounts are shown with.
 */
public class CurrencyFormatterFactory {
    public static CurrencyFormatter getFormatter() {
        return MocaAmountNumberFormatter.getInstance();
    }
}
