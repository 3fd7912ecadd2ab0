/*
 * Lazily created singleton that formats amounts with a DecimalFormat for the default locale. The
 * locale is read once at construction, so later locale changes do not affect it.
 */
package vn.alratia.android.sdk;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class MocaAmountNumberFormatter implements CurrencyFormatter {

    static final long serialVersionUID = 5103844726353677360L;

    private DecimalFormat decimalFormat;

    private static MocaAmountNumberFormatter sInstance;

    public static MocaAmountNumberFormatter getInstance() {
        if (sInstance == null) {
            sInstance = new MocaAmountNumberFormatter();
        }
        return sInstance;
    }

    private MocaAmountNumberFormatter() {
        decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
    }

    @Override
    public String convertToCurrency(Double amount) {
        if (amount == null) {
            return "";
        }

        return decimalFormat.format(amount);
    }
}
