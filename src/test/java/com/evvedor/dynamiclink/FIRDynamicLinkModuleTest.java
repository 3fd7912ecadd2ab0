/*
 * Robolectric tests that drive FIRDynamicLinkModule through a ReactApplicationContext bound to one
 * resumed host activity, then check the events it emits toward JavaScript. Each test calls a
 * module method, plays back what the started activity, service or bus returns through the
 * context's onActivityResult or onNewIntent, and reads the emitted list after advancing the main
 * looper. Covered areas are bill payment results, card lists and their filtering, screen
 * brightness, notification status, the AR gift and its store page, and incoming dynamic links.
 */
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

import stubs.moca.MocaServerStandIn;

import vn.alratia.android.sdk.MocaCardMerchant;
import vn.alratia.android.sdk.MocaPaymentActivity;
import vn.alratia.android.sdk.MocaService;
import vn.alratia.android.sdk.MocaTestSupport;
import vn.alratia.android.sdk.MocaUserActivity;

/**
 * Config swaps the manifest's application class for a plain Application, so the tests run without
 * the app's own startup code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FIRDynamicLinkModuleTest {

    private Activity host;
    private ReactApplicationContext context;
    private FIRDynamicLinkModule module;

    @Before
    public void setUp() {
        // setup drives the activity through create, start and resume, so it can start activities
        // for results as a live screen would.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        context = new ReactApplicationContext(host);
        // Gives the context a current activity; the tests then find the activities the module
        // starts on host's shadow.
        context.onHostResume(host);
        // The cast assumes the package's first native module is FIRDynamicLinkModule and fails
        // otherwise.
        module = (FIRDynamicLinkModule) new FIRDynamicLinkPackage().createNativeModules(context).get(0);
    }

    /** The events sent to JavaScript once their 1 s delay has passed. */
    private List<ReactApplicationContext.Event> events() {
        // Idling 2 s of main-looper time is longer than the 1 s delay, so every delayed emit has
        // run before the list is read; an idle under 1 s would miss them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return context.emitted();
    }

    @Test
    public void payABillOpensMocaAndItsResultIsAMocaEvent() {
        // Even a cancelled payment must produce one MocaEvent, with status false and the invoice
        // number and type passed here echoed back.
        module.payABill("0900000001", 45000f, "INV-7", "order", null);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MocaPaymentActivity.class.getName(), started.intent.getComponent().getClassName());

        // The request code from the recorded start is what routes this result back to the module;
        // RESULT_CANCELED with a null Intent models the user closing the screen.
        context.onActivityResult(host, started.requestCode, Activity.RESULT_CANCELED, null);
        ReactApplicationContext.Event event = events().get(0);
        assertEquals("MocaEvent", event.name);
        HashMap<String, Object> data = ((WritableMap) event.data).toHashMap();
        assertEquals(false, data.get("status"));
        assertEquals("INV-7", data.get("invoiceNumber"));
        assertEquals("order", data.get("type"));
    }

    @Test
    public void closingACardDetailsScreenSendsNoPaymentEvent() {
        module.payABill("0900000001", 45000f, "INV-9", "order", null);
        ShadowActivity.IntentForResult payment = shadowOf(host).getNextStartedActivityForResult();
        context.onActivityResult(host, payment.requestCode, Activity.RESULT_CANCELED, null);
        // Exactly one event after the payment, so the second check for 1 shows the card details
        // result added none.
        assertEquals(1, events().size());

        module.openCardDetailView("c1", "VISA");
        ShadowActivity.IntentForResult details = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MocaUserActivity.class.getName(), details.intent.getComponent().getClassName());
        context.onActivityResult(host, details.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(1, events().size());
    }

    @Test
    public void payABillPaysOnMocaAndGetCardsSendsTheMocaCards() throws Exception {
        // setPaying(true) on this object is what lets the PIN entry below end with status true.
        MocaServerStandIn standIn = MocaTestSupport.standIn();
        standIn.setPaying(true);
        // the host's part: the service the module started runs
        Robolectric.buildService(MocaService.class, shadowOf(host.getApplication()).getNextStartedService()).create();
        module.payABill(MocaTestSupport.PHONE, 45000f, "INV-8", "order", null);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Running the real payment activity from the started Intent and entering the PIN gives the
        // result code and Intent that are then handed back through onActivityResult.
        MocaPaymentActivity sheet = Robolectric.buildActivity(MocaPaymentActivity.class, started.intent).setup().get();
        MocaTestSupport.enterPin(MocaTestSupport.openPinPad(sheet), "123456");
        context.onActivityResult(host, started.requestCode, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        ReactApplicationContext.Event paid = events().get(0);
        assertEquals("MocaEvent", paid.name);
        assertEquals(true, ((WritableMap) paid.data).toHashMap().get("status"));

        module.getCards();
        // getCards answers asynchronously, so the test waits for a second emitted event before
        // advancing the looper and reading index 1.
        MocaTestSupport.waitUntil(() -> context.emitted().size() > 1);
        ReactApplicationContext.Event cards = events().get(1);
        assertEquals("CardsEvent", cards.name);
        String json = (String) ((WritableMap) cards.data).toHashMap().get("cards");
        // Only the two masked numbers are checked, so the test does not depend on the JSON's field
        // order.
        assertEquals(true, json.contains("4111********1111") && json.contains("5555********4444"));
    }

    @Test
    public void cardListsReachJavaScriptWithoutWalletsAndNotWhileLinking() throws JSONException {
        // The card has a last-four field and the wallet has none; setting type to WALLET
        // afterwards marks the entry the module must drop.
        MocaCardMerchant card = new MocaCardMerchant(new JSONObject("{\"mocaID\":\"c1\",\"type\":\"VISA\",\"mocaLastFourDigit\":\"4242\"}"));
        MocaCardMerchant wallet = new MocaCardMerchant(new JSONObject("{\"mocaID\":\"w1\",\"type\":\"VISA\"}"));
        wallet.type = "WALLET";
        MessageEvent cards = new MessageEvent();
        cards.cardMerchants = new ArrayList<>(List.of(card, wallet));

        // While addCards is in progress a posted card list must not be forwarded, hence zero
        // events.
        module.addCards("0900000001");
        EventBus.getDefault().post(cards);
        assertEquals(0, events().size());

        // After this RESULT_OK for request code 2 the same list is forwarded as a CardsEvent,
        // keeping c1 and dropping w1.
        context.onActivityResult(host, 2, Activity.RESULT_OK, null);
        EventBus.getDefault().post(cards);
        ReactApplicationContext.Event event = events().get(0);
        assertEquals("CardsEvent", event.name);
        String json = (String) ((WritableMap) event.data).toHashMap().get("cards");
        assertEquals(true, json.contains("\"mocaID\":\"c1\"") && !json.contains("w1"));
    }

    /** The AR scene's gift goes out on the EventBus. */
    public static class GiftSubscriber {
        /**
         * Collects the message of every MessageEvent posted while the subscriber is registered.
         */
        final List<String> gifts = new ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onGift(MessageEvent event) {
            gifts.add(event.message);
        }
    }

    @Test
    public void brightnessNotificationsArAndItsStorePageReachTheirResults() throws Exception {
        // Grants the write-settings app op for this app, so the module's writes to system settings
        // are allowed.
        shadowOf((android.app.AppOpsManager) host.getSystemService(Activity.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), host.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // Starts from brightness 102 in automatic mode, the values resetBrightness is expected to
        // restore.
        android.provider.Settings.System.putInt(host.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 102);
        android.provider.Settings.System.putInt(host.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE,
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        module.setBrightness("0.5");
        // Waits 300 ms and then runs the main looper, so a window change applied on the UI thread
        // is visible to the assert.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5f, host.getWindow().getAttributes().screenBrightness, 0.001f);
        module.resetBrightness();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Reset maps the saved system value onto the window's 0 to 1 range: 102 / 255 is 0.4.
        assertEquals(102 / 255f, host.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, android.provider.Settings.System.getInt(
                host.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE));

        List<Object> answers = new ArrayList<>();
        // Collecting answers in a list proves the callback ran exactly once, with true.
        module.isRegisteredForRemoteNotifications(answers::add);
        assertEquals(List.of(true), answers);

        GiftSubscriber subscriber = new GiftSubscriber();
        // Registered only around VROpen, so the gift must be posted during that call for the
        // subscriber to see it.
        EventBus.getDefault().register(subscriber);
        module.VROpen("gift-1");
        EventBus.getDefault().unregister(subscriber);
        assertEquals(List.of("gift-1"), subscriber.gifts);

        module.VR();
        // The store page is started through the application, so it is read from the application's
        // shadow rather than host's.
        android.content.Intent store = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.talvozo.artoc", store.getDataString());
    }

    @Test
    public void aDynamicLinkThatOpensTheAppReachesJavaScript() {
        // FirebaseApp must exist before dynamic link data can be read; only the application id,
        // key and project id are supplied.
        com.google.firebase.FirebaseApp.initializeApp(host, new com.google.firebase.FirebaseOptions.Builder()
                .setApplicationId("1:100:android:1").setApiKey("key").setProjectId("talvozo").build());
        // What Play services puts in the Intent of an app opened by a dynamic link.
        android.content.Intent opened = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToIntentExtra(
                new com.google.firebase.dynamiclinks.internal.DynamicLinkData(null, "https://talvozo.vn/order?method=deli", 0, 0L, null, null),
                opened, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        // onNewIntent delivers the link to the running app and getInitialEvent reports it again,
        // hence two events with the same URL.
        context.onNewIntent(Robolectric.buildActivity(Activity.class, opened).setup().get(), opened);
        module.getInitialEvent();

        List<ReactApplicationContext.Event> events = events();
        assertEquals(2, events.size());
        for (ReactApplicationContext.Event event : events) {
            assertEquals("FIRDynamicLinkReceived", event.name);
            assertEquals("https://talvozo.vn/order?method=deli", ((WritableMap) event.data).toHashMap().get("url"));
        }
    }
}
