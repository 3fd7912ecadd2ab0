package com.evvedor.dynamiclink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import vn.alratia.android.sdk.MocaCardMerchant;
import vn.alratia.android.sdk.MocaPaymentActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FIRDynamicLinkModuleTest {

    private Activity host;
    private ReactApplicationContext context;
    private FIRDynamicLinkModule module;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        context = new ReactApplicationContext(host);
        context.onHostResume(host);
        module = (FIRDynamicLinkModule) new FIRDynamicLinkPackage().createNativeModules(context).get(0);
    }

    /** The events sent to JavaScript once their 1 s delay has passed. */
    private List<ReactApplicationContext.Event> events() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return context.emitted();
    }

    @Test
    public void payABillOpensMocaAndItsResultIsAMocaEvent() {
        module.payABill("0900000001", 45000f, "INV-7", "order", null);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MocaPaymentActivity.class.getName(), started.intent.getComponent().getClassName());

        context.onActivityResult(host, started.requestCode, Activity.RESULT_CANCELED, null);
        ReactApplicationContext.Event event = events().get(0);
        assertEquals("MocaEvent", event.name);
        HashMap<String, Object> data = ((WritableMap) event.data).toHashMap();
        assertEquals(false, data.get("status"));
        assertEquals("INV-7", data.get("invoiceNumber"));
        assertEquals("order", data.get("type"));
    }

    @Test
    public void cardListsReachJavaScriptWithoutWalletsAndNotWhileLinking() throws JSONException {
        MocaCardMerchant card = new MocaCardMerchant(new JSONObject("{\"mocaID\":\"c1\",\"type\":\"VISA\",\"mocaLastFourDigit\":\"4242\"}"));
        MocaCardMerchant wallet = new MocaCardMerchant(new JSONObject("{\"mocaID\":\"w1\",\"type\":\"VISA\"}"));
        wallet.type = "WALLET";
        MessageEvent cards = new MessageEvent();
        cards.cardMerchants = new ArrayList<>(List.of(card, wallet));

        module.addCards("0900000001");
        EventBus.getDefault().post(cards);
        assertEquals(0, events().size());

        context.onActivityResult(host, 2, Activity.RESULT_OK, null);
        EventBus.getDefault().post(cards);
        ReactApplicationContext.Event event = events().get(0);
        assertEquals("CardsEvent", event.name);
        String json = (String) ((WritableMap) event.data).toHashMap().get("cards");
        assertEquals(true, json.contains("\"mocaID\":\"c1\"") && !json.contains("w1"));
    }
}
