/*
 * Extends Serializable, so implementations can be passed in Java serialized form.
 */
package vn.alratia.android.sdk;

import java.io.Serializable;

/**
 * Turns an amount into the text shown for it.
 */
public interface CurrencyFormatter extends Serializable {
    String convertToCurrency(Double amount);
}
