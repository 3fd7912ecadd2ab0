/*
 * Bridges JavaScript, under the module name DeeplinkListener, to Firebase Dynamic Links, the Moca
 * payment and card screens, ZaloPay, screen brightness, Facebook user data and the notification
 * setting. JavaScript calls start SDK activities or services, and their answers come back through
 * onActivityResult, the Moca card broadcast or EventBus posts into onMessageEvent. Every event to
 * JavaScript goes out through sendEvent about one second later. invoiceNumber and billType carry a
 * payment's details from payABill to its result event, and isAllow mutes card-list events while
 * the link-card screen is open. setBrightness saves the system brightness mode and level that
 * resetBrightness restores, so a reset without an earlier set changes nothing.
 */
package com.evvedor.dynamiclink;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.talvozo.guestapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.alratia.android.sdk.MocaCardMerchant;
import vn.alratia.android.sdk.MocaConfiguration;
import vn.alratia.android.sdk.MocaPaymentActivity;
import vn.alratia.android.sdk.MocaPaymentRequest;
import vn.alratia.android.sdk.MocaPaymentResult;
import vn.alratia.android.sdk.MocaService;
import vn.alratia.android.sdk.MocaUserActivity;
import vn.alratia.android.sdk.MocaUserRequest;
import vn.alratia.android.sdk.Theme;
import vn.weldalia.sdk.ZaloPayError;
import vn.weldalia.sdk.ZaloPaySDK;
import vn.weldalia.sdk.listeners.PayOrderListener;

public class FIRDynamicLinkModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    private static final String TAG = "FIR_DYNAMIC_LINK";
    /**
     * Emitted with a single "url" entry for each dynamic link Firebase resolves from the activity
     * intent.
     */
    private static final String EVENT_NAME = "FIRDynamicLinkReceived";
    /**
     * Emitted after a Moca payment screen returns, with status, invoiceNumber and type.
     */
    private static final String MOCA_EVENT = "MocaEvent";
    /**
     * Emitted with the non-wallet card list as a JSON string under "cards".
     */
    private static final String CARDS_EVENT = "CardsEvent";
    /**
     * Set by setBrightness and read by resetBrightness; while it is still null, resetBrightness
     * skips restoring the brightness mode.
     */
    private ContentResolver cResolver;
    private Window window;
    /**
     * System brightness read by the last setBrightness; resetBrightness treats 0 as nothing saved
     * and leaves the window alone.
     */
    private int defaultBrightness = 0;
    /**
     * -1 means no saved mode; setBrightness saves only when it is -1, and resetBrightness sets it
     * back to -1 after restoring.
     */
    private int defaultBrightnessMode = -1;
    /**
     * Emitted with an empty map when a MessageEvent arrives with isEvent set.
     */
    private static final String AR_EVENT = "AR";

    /**
     * Set by payABill and echoed in the MocaEvent; a second payABill before the first result
     * arrives overwrites both.
     */
    String invoiceNumber = "";
    String billType = "";

    /**
     * False from addCards until the link-card result returns, so card lists received meanwhile are
     * not sent to JavaScript; the result handler sets it back and asks for a fresh list.
     */
    boolean isAllow = true;

    /**
     * Registers for activity results, EventBus events and the Moca service's card lists on
     * construction, and starts the Moca service that getCards and the SDK's screens use. Nothing
     * here ever unregisters.
     */
    public FIRDynamicLinkModule(ReactApplicationContext reactContext) {

        super(reactContext); //required by React Native
        // Without this registration, onActivityResult and onNewIntent are not called for this
        // module.
        reactContext.addActivityEventListener(this);
        // Lets onMessageEvent and onBrightnessEvent receive EventBus posts, delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        // The configuration is static, so each new module instance sets the client id again on the
        // same shared object.
        mocaServiceConfiguration.clientId(reactContext.getString(R.string.moca_client_id));
        LocalBroadcastManager.getInstance(reactContext).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Card lists from the service's broadcast are wrapped in a MessageEvent and sent
                // down the same path as EventBus posts; isEvent stays false, so no AR event
                // follows.
                MessageEvent event = new MessageEvent();
                event.cardMerchants = intent.getParcelableArrayListExtra("moca_card_list_for_merchant");
                onMessageEvent(event);
            }
        }, new IntentFilter(MocaService.ACTION_CARDS));
        // getCards and the link-card result handler request cards only when
        // MocaService.getService() is non-null.
        reactContext.startService(new Intent(reactContext, MocaService.class));
    }

    /**
     * JavaScript finds the module under this name.
     */
    @Override
    public String getName() {
        return "DeeplinkListener";
    }

    /**
     * The link, if any, is not returned; it arrives later as a FIRDynamicLinkReceived event.
     */
    @ReactMethod
    public void getInitialEvent() {
        getDynamicLink();
    }

    /**
     * Every payment and card screen opened here uses the production environment.
     */
    private static final String MOCA_ENVIRONMENT = MocaConfiguration.ENVIRONMENT_PRODUCTION;
    /**
     * Shared static configuration; its client id is the app's setting moca_client_id. Phone number
     * and theme set by one call stay in place for every later request.
     */
    private static MocaConfiguration mocaServiceConfiguration = (new MocaConfiguration()).environment(MOCA_ENVIRONMENT).language("vi");
    /**
     * OPEN_CARD_DETAILS_REQUEST differs from PAYMENT_REQUEST_CODE, so a card-details result does
     * not go through the payment branch of onActivityResult.
     */
    private static final int PAYMENT_REQUEST_CODE = 1;
    /**
     * Its result re-enables card events and requests the card list again.
     */
    private static final int LINK_CARD_REQUEST_CODE = 2;
    /**
     * onActivityResult has no branch for this code, so card-details results are ignored.
     */
    private static final int OPEN_CARD_DETAILS_REQUEST = 3;

    /**
     * Starts the Moca payment screen with the shared configuration; the outcome arrives in
     * onActivityResult under PAYMENT_REQUEST_CODE and reaches JavaScript as MocaEvent. If the
     * request is not processable, no screen opens and no event is sent. The Float amount is
     * widened to double for new BigDecimal(double), so the request holds the float's exact binary
     * value; whole amounts such as 50000 pass through unchanged.
     */
    @ReactMethod
    public void payABill(String phoneNumber, Float amount, String invoiceId, String billType, String paymentCard) {
        invoiceNumber = invoiceId;
        this.billType = billType;
        mocaServiceConfiguration.defaultUserPhoneNumber(phoneNumber);
        mocaServiceConfiguration.setTheme(Theme.byName("TCH"));
        MocaPaymentRequest mocaPaymentRequest = buildPaymentRequestFromPureData(amount, invoiceId, paymentCard);

        if (mocaPaymentRequest.isProcessable()) {
            Intent intent = new Intent(getCurrentActivity(), MocaPaymentActivity.class);
            //custom config service that contains all things you want to override
            intent.putExtra("com.moca.android.sdk.configuration", mocaServiceConfiguration);
            //payment request that need to be processed
            intent.putExtra("MOCA_PAYMENT_REQUEST", mocaPaymentRequest);
            //start activity for payment result
            getCurrentActivity().startActivityForResult(intent, PAYMENT_REQUEST_CODE);
        }
    }


    /**
     * Asks MocaService to clear its data through a clear_all extra; any exception, such as the one
     * thrown when there is no current activity, is swallowed, and JavaScript gets no signal either
     * way.
     */
    @ReactMethod
    public void clearData() {
        try {
            Intent intentService = new Intent(getCurrentActivity(), MocaService.class);
            intentService.putExtra("clear_all", true);
            getCurrentActivity().startService(intentService);
        } catch (Exception e) {

        }
    }

    /**
     * Results that come back with request code 1 are handed to ZaloPaySDK.onResult in
     * onActivityResult.
     */
    @ReactMethod
    public void payOrder(String zaloPayCode) {
        // The listener ignores every outcome, so JavaScript gets no ZaloPay result from this call.
        ZaloPaySDK.getInstance().payOrder(getCurrentActivity(), zaloPayCode, new MyZaloPayListener());
    }

    /**
     * Sets this window's brightness from a fraction string such as "0.5", after forcing the system
     * brightness mode to manual and saving the previous mode and level for resetBrightness. It
     * acts only when the app may write system settings (Settings.System.canWrite on Android 6.0
     * and later, otherwise the WRITE_SETTINGS permission check); otherwise nothing happens and
     * JavaScript is not told.
     */
    @ReactMethod
    public void setBrightness(final String brightness) {
        // Kept in fields so the UI-thread task and resetBrightness use the same resolver and
        // window.
        cResolver = getCurrentActivity().getContentResolver();
        window = getCurrentActivity().getWindow();
        boolean canWrite = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            canWrite = Settings.System.canWrite(getCurrentActivity());
        } else if (ContextCompat.checkSelfPermission(getCurrentActivity(), Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
            canWrite = true;
        }

        if (canWrite) {
            // The 100 ms wait runs on a separate thread; the settings and window changes are then
            // posted to the UI thread, where window attributes are changed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        // Worked example: "0.5" becomes 0.5 * 255 = 127.5, then 127.5 / 255 = 0.5
                        // for screenBrightness, so the fraction is applied as given; a string that
                        // Float.parseFloat cannot read throws NumberFormatException on the UI
                        // thread.
                        UiThreadUtil.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // To handle the auto
                                if (defaultBrightnessMode == -1) {
                                    // Saving only while the marker is -1 keeps the mode from
                                    // before the first call; otherwise a later call would record
                                    // the manual mode set just below.
                                    defaultBrightnessMode = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                                }
                                // This system-wide change stays in effect until resetBrightness
                                // restores the saved mode.
                                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

                                // Get the current system brightness
                                try {
                                    // If the setting is missing, defaultBrightness keeps its
                                    // previous value, which is 0 on a first call.
                                    defaultBrightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
                                } catch (Settings.SettingNotFoundException e) {
                                    // Log the exception
                                    e.printStackTrace();
                                }

                                // Scale the requested brightness to the 0-255 range
                                float currentBrightness = Float.parseFloat(brightness)*255;
                                // Get the current window attributes
                                WindowManager.LayoutParams layoutpars = window.getAttributes();
                                // Set the brightness of this window
                                layoutpars.screenBrightness = currentBrightness / (float) 255;
                                // Apply attribute changes to this window
                                window.setAttributes(layoutpars);

                            }
                        });

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Restores the saved brightness mode, then sets this window's brightness to the saved system
     * level scaled to 0-1; for example 128 becomes 128 / 255, about 0.502. Like setBrightness, it
     * waits 100 ms off the UI thread and does the work on the UI thread.
     */
    @ReactMethod
    public void resetBrightness() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    UiThreadUtil.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (defaultBrightnessMode != -1 && cResolver != null) {
                                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, defaultBrightnessMode);
                                // Clearing the marker lets the next setBrightness save the mode
                                // afresh.
                                defaultBrightnessMode = -1;
                            }
                            // defaultBrightness is never cleared, so later resets apply the same
                            // saved level again.
                            if (defaultBrightness > 0) {
                                // Re-reads the current activity's window, which may differ from
                                // the one setBrightness changed.
                                cResolver = getCurrentActivity().getContentResolver();
                                window = getCurrentActivity().getWindow();
                                WindowManager.LayoutParams layoutpars = window.getAttributes();
                                layoutpars.screenBrightness = defaultBrightness / (float) 255;
                                // Apply attribute changes to this window
                                window.setAttributes(layoutpars);
                            }
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Nothing is returned here; the cards reach JavaScript, if at all, as a CardsEvent from the
     * ACTION_CARDS receiver registered in the constructor, via onMessageEvent. With no service
     * available, the call does nothing.
     */
    @ReactMethod
    public void getCards() {
        if (MocaService.getService() != null) {
            MocaService.getService().request("CARDS");
        }
    }


    /**
     * Opens the Moca link-card screen for the given phone number; card-list events are muted from
     * here until its result arrives in onActivityResult.
     */
    @ReactMethod
    public void addCards(String phoneNumber) {
        mocaServiceConfiguration.defaultUserPhoneNumber(phoneNumber);
        mocaServiceConfiguration.setTheme(Theme.byName("TCH"));
        isAllow = false;
        if (mocaServiceConfiguration.isProcessable()) {

            Intent intent = new Intent(getCurrentActivity(), MocaUserActivity.class);
            intent.putExtra("com.moca.android.sdk.configuration", mocaServiceConfiguration);
            intent.putExtra("EXTRA_MOCA_USER_REQUEST", "LINK_CARD_REQUEST");
            //the REQUEST_CODE is used for call back in the Activity.onActivityResult()
            getCurrentActivity().startActivityForResult(intent, LINK_CARD_REQUEST_CODE);
        }
    }

    /**
     * Opens the Moca card-details screen for one card, except for WALLET types (any case) or
     * requests that are not processable. It uses whatever phone number and theme were last set on
     * the shared configuration, and nothing is reported back to JavaScript.
     */
    @ReactMethod
    public void openCardDetailView(String mocaID, String type) {
        if (mocaServiceConfiguration.isProcessable()) {

            Intent intent = new Intent(getCurrentActivity(), MocaUserActivity.class);
            //user request that need to be processed
            MocaUserRequest mocaUserRequest = new MocaUserRequest(mocaID);

            if (mocaUserRequest.isProcessable() && !"WALLET".equalsIgnoreCase(type)) {
                intent.putExtra("EXTRA_USER_REQUEST", mocaUserRequest);
                //custom config service that contains all things you want to override
                intent.putExtra("com.moca.android.sdk.configuration", mocaServiceConfiguration);
                intent.putExtra("EXTRA_MOCA_USER_REQUEST", "OPEN_CARD_DETAILS_REQUEST");
                //the REQUEST_CODE is used for call back in the Activity.onActivityResult()
                getCurrentActivity().startActivityForResult(intent, OPEN_CARD_DETAILS_REQUEST);
            }

        }
    }
    /**
     * Sends the first name, last name and phone number to the Facebook SDK as AppEventsLogger user
     * data; the other fields, email included, are passed as null.
     */
    @ReactMethod
    public void setFacebookUserProperties(String phoneNumber, String name, String lastName, String point){
        Log.e("facebbok", phoneNumber);
        Bundle parameters = new Bundle();
        parameters.putString("first_name", name);
        parameters.putString("last_name", lastName);
        parameters.putString("points", point);
        AppEventsLogger.setUserData(null, name, lastName, phoneNumber, null, null, null, null, null, null);
    }


    /**
     * Emits an event to JavaScript 1000 ms after the call. new Handler() binds to the calling
     * thread's Looper, so the caller needs a thread that has one; the callers here run on the main
     * thread (activity results, EventBus MAIN subscribers, the local broadcast receiver and
     * Firebase task listeners).
     */
    private void sendEvent(String eventName, Object params) {
        // Final copies let the anonymous Runnable capture the arguments.
        final String finalEventName = eventName;
        final Object finalParams = params;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getReactApplicationContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit(finalEventName, finalParams);
            }
            }, 1000);
    }

    private class MyZaloPayListener implements PayOrderListener {
        @Override
        public void onPaymentSucceeded(String transactionId, String zpTransToken, String appTransId) {

        }

        @Override
        public void onPaymentCanceled(String zpTransToken, String appTransId) {
        }

        @Override
        public void onPaymentError(ZaloPayError errorCode, String zpTransToken, String appTransId) {

        }
    }

    /**
     * Builds a VND payment request whose description is the fixed prefix plus the invoice id, for
     * example invoice "A12" gives "Thanh toan don hang TCH A12"; promotions are off and
     * paymentCard is passed through.
     */
    @ReactMethod
    private MocaPaymentRequest buildPaymentRequestFromPureData(Float amount, String invoiceId, String paymentCard) {
        return (new MocaPaymentRequest(new BigDecimal(amount), "VND", "Thanh toan don hang TCH " + invoiceId))
                .invoiceNumber(invoiceId).enablePromotion(false).paymentCard(paymentCard);
    }

    /**
     * Receives card lists from both EventBus and the ACTION_CARDS receiver. Wallet cards are
     * dropped and the rest are copied into Card objects and sent as a JSON string under "cards",
     * but only while isAllow is true. A null or empty list sends nothing, while a list holding
     * only wallets sends "[]"; one card plus one wallet gives a one-element array. isEvent
     * triggers the AR event whatever the cards are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        WritableMap params = Arguments.createMap();
        Gson gson = new Gson();
        ArrayList<MocaCardMerchant> cards = event.cardMerchants;
        if (cards != null) {
            if(cards.size()>0){
                ArrayList<Card> mCards = new ArrayList<>();
                for (int i = 0; i < event.cardMerchants.size(); i++){
                    // Matches "wallet" in any case, in line with the WALLET check in
                    // openCardDetailView.
                    if(!event.cardMerchants.get(i).type.equalsIgnoreCase("wallet")){
                        Card card = new Card();
                        card.mocaID = event.cardMerchants.get(i).mocaID;
                        // The Card field mocaLogo takes the merchant's mocaLogoUrl.
                        card.mocaLogo = event.cardMerchants.get(i).mocaLogoUrl;
                        card.mocaLastFourDigit = event.cardMerchants.get(i).mocaLastFourDigit;
                        card.type = event.cardMerchants.get(i).type;
                        card.isActive = event.cardMerchants.get(i).isActive;
                        card.isDefault = event.cardMerchants.get(i).isDefault;
                        mCards.add(card);
                    }
                    }

                params.putString("cards", gson.toJson(mCards));
               if(isAllow){
                   sendEvent(CARDS_EVENT, params);
               }

            }

        }
        if(event.isEvent){
            getCouponAR();
        }
    }

    /**
     * Requests full window brightness through setBrightness with "1.0", subject to the same
     * write-settings check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrightnessEvent(BrightnessEvent event) {
        setBrightness("1.0");
    }


    /**
     * Uses the current activity's intent; with no activity nothing happens. Firebase resolves the
     * link asynchronously: a success with data emits FIRDynamicLinkReceived, a success with null
     * data emits nothing, and a failure is only logged.
     */
    private void getDynamicLink() {
        Intent intent = getIntent();
        if (intent != null) {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData data) {

                            if (data != null) {

                                Uri deepLink = data.getLink();

                                WritableMap params = Arguments.createMap();
                                params.putString("url", deepLink.toString());
                                sendEvent(EVENT_NAME, params);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w(TAG, "getDynamicLink:onFailure", e);
                        }
                    });
        }
    }

    /**
     * Handles results for activities started through the React context. Payment results (code 1)
     * go to ZaloPaySDK.onResult first, then to the Moca branches: RESULT_OK with a
     * MOCA_PAYMENT_RESULT extra sends status true, cancel or invalid extras send status false, and
     * any other code, or OK without the extra, sends nothing. A link-card result (code 2) unmutes
     * card events and requests the list again.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intentResult) {
        if (requestCode == PAYMENT_REQUEST_CODE) {
            ZaloPaySDK.getInstance().onResult(intentResult);

            if (resultCode == Activity.RESULT_OK) {
                // The result intent can be null, so the extra is read only when the intent exists.
                final MocaPaymentResult mocaPaymentResult = intentResult != null ? intentResult.<MocaPaymentResult>getParcelableExtra("MOCA_PAYMENT_RESULT") : null;
                if (mocaPaymentResult != null) {
                    WritableMap params = Arguments.createMap();
                    params.putBoolean("status", true);
                    params.putString("invoiceNumber", invoiceNumber);
                    params.putString("type", billType);
                    sendEvent(MOCA_EVENT, params);
                    Log.i(TAG, mocaPaymentResult.getTransactionId());
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user cancelled the payment
                WritableMap params = Arguments.createMap();
                params.putBoolean("status", false);
                params.putString("invoiceNumber", invoiceNumber);
                params.putString("type", billType);
                sendEvent(MOCA_EVENT, params);
            } else if (resultCode == MocaPaymentActivity.RESULT_EXTRAS_INVALID) {
                final String errorMessage = intentResult.getStringExtra("EXTRA_ERROR_MESSAGE");
                final String errorCode = intentResult.getStringExtra("EXTRA_ERROR_CODE");
                WritableMap params = Arguments.createMap();
                params.putBoolean("status", false);
                params.putString("invoiceNumber", invoiceNumber);
                params.putString("type", billType);
                sendEvent(MOCA_EVENT, params);
                Log.i(TAG, "An error was occurred. Please see the docs.");
            }
        }
        if (requestCode == LINK_CARD_REQUEST_CODE) {
            // Set before the request so the new list is emitted.
            isAllow = true;
            if (MocaService.getService() != null) {
                MocaService.getService().request("CARDS");
            }

        }

    }

    /**
     * Ends the whole process at once; no activity lifecycle callbacks run and JavaScript gets no
     * reply.
     */
    @ReactMethod
    public void exit(){
        System.exit(0);
    }

    /**
     * Opens the app with this package name if it is installed, otherwise its store page through a
     * market: link.
     */
    @ReactMethod
    public void VR(){
        String packageName = "com.talvozo.artoc";
        Context context = getReactApplicationContext();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            Log.e("launch", launchIntent.toString());
            // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
            // context, not from an activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);//null pointer check in case package name was not found
        }else{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app handles the market: link, startActivity throws ActivityNotFoundException.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /**
     * Posts the gift text on EventBus. This module's own onMessageEvent also receives it, but with
     * no cards and isEvent false it emits nothing.
     */
    @ReactMethod
    public void VROpen(String gift){
        MessageEvent event = new MessageEvent();
        event.message = gift;
        EventBus.getDefault().post(event);
    }

    /**
     * The AR event carries no data; JavaScript only learns that it happened.
     */
    public void getCouponAR(){
        WritableMap params = Arguments.createMap();
        sendEvent(AR_EVENT, params);
    }

    /**
     * Ignores the passed intent and re-reads the current activity's intent through getDynamicLink.
     */
    @Override
    public void onNewIntent(Intent intent) {
        getDynamicLink();
    }

    /**
     * Resolves with whether the user allows notifications for this app, as
     * NotificationManagerCompat reports it; no push registration is checked.
     */
    @ReactMethod
    public void isRegisteredForRemoteNotifications(Promise promise) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(getReactApplicationContext());

        boolean isRegistered = manager.areNotificationsEnabled();

        promise.resolve(isRegistered);
    }

    /**
     * Returns null when no activity is attached, which makes getDynamicLink do nothing.
     */
    private Intent getIntent() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity != null) {
            return mCurrentActivity.getIntent();
        }

        return null;
    }
}
