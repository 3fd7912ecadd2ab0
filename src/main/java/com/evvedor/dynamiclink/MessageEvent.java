/*
 * EventBus payload with a Moca card list, a flag that triggers the AR event, and text.
 */
package com.evvedor.dynamiclink;

import java.util.ArrayList;

import vn.alratia.android.sdk.MocaCardMerchant;

public class MessageEvent {

    public ArrayList<MocaCardMerchant> cardMerchants;
    public boolean isEvent = false;
    public String message = "";
}
