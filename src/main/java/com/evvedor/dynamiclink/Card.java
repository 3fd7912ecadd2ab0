/*
 * Card summary that onMessageEvent copies from each non-wallet Moca card and serializes to JSON
 * with Gson.
 */
package com.evvedor.dynamiclink;

public class Card {


    public String mocaID;

    public String mocaLogo;

    public String mocaLastFourDigit;

    public String type;

    public boolean isActive;

    public boolean isDefault;
}
