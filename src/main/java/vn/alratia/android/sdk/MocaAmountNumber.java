/*
 * Serializable amount holder that formats its Double value with the formatter that
 * CurrencyFormatterFactory returned when this object was built.
 */
package vn.alratia.android.sdk;

import java.io.Serializable;

public class MocaAmountNumber implements Serializable {
    public Double value;
    private CurrencyFormatter mFormatter;

    private MocaAmountNumber() {
        mFormatter = CurrencyFormatterFactory.getFormatter();
    }

    public MocaAmountNumber(Double value) {
        this();
        this.value = value;
    }

    public String formattedString() {
        return mFormatter.convertToCurrency(value);
    }
}
