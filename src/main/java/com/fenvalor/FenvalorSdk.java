/*
 * Central singleton of an Android analytics and push SDK. Builder creates the one instance, and
 * build() fills it with portal, property and app ids, a helpers object holding the "FenvalorSDK"
 * preferences and a network repository, a device and app tracking context, and an AppInbox. Most
 * public calls run inside SafeRunner. They either persist identifiers to those preferences or
 * enqueue Retrofit calls, whose responses store session, UTM or beacon values or may show a media
 * template. Push registration goes from getInfoApplication to a sender id, then a named Firebase
 * app, then a token fetched on a worker thread. Static handler fields pass notification, URL and
 * route events to the host app, and the fire methods deliver them on the main thread.
 */
package com.fenvalor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenvalor.AppInbox.AppInbox;
import com.fenvalor.MediaTemplate.Frequency;
import com.fenvalor.MediaTemplate.MediaTemplate;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builder creates this class with new and uses it as a plain state holder reached through the
 * static instance field. Instance methods mostly read state through instance rather than this, so
 * every call sees the same configured object whichever reference it is made on.
 */
public class FenvalorSdk extends AppCompatActivity {
    /**
     * Request code given to ActivityCompat.requestPermissions for the notification prompt. The
     * result is delivered to the activity that was passed there, tagged with this value.
     */
    final int PERMISSION_REQUEST_CODE = 112;
    /**
     * Set once by the Builder constructor, not by build(), and reused by later Builders.
     * getInstance() therefore succeeds as soon as a Builder exists, even though ctx and hp stay
     * null until build() runs.
     */
    private static FenvalorSdk instance;
    /**
     * Replaced with a new AppInbox on every build(), using that build's helpers and portal id.
     */
    private static AppInbox appInbox;
    /**
     * Written by setUid, but getUid reads only the "atVisitorId" preference and never this field.
     */
    private String uid;
    /**
     * In-memory copy that getCustomerId checks before falling back to the "atCustomerId"
     * preference. setCustomerId and resetCustomer keep both in step.
     */
    private String customerId;
    private String portalId;
    private String propsId;
    private String appVersion;
    private String appId;
    private String pushId;
    private String deviceId;
    /**
     * Holds the shared preferences helper and the network repository created in build(). It is
     * null before build(), so any method that reaches it fails inside its SafeRunner block until
     * then.
     */
    private HelpersPackage hp;
    /**
     * Named Firebase app created lazily by initFirebaseApp. Once it is set, later sender ids are
     * ignored for the rest of the instance's life.
     */
    private FirebaseApp firebaseApp;
    private Context ctx;
    private String applicationKey;
    /**
     * A null value means the default sound. setCustomSound sets it, useDefaultSound clears it, and
     * getSound returns it.
     */
    private Uri customSound;
    private boolean trackingScreenView = true;
    /**
     * Mirrors the "atAssociate" preference written by setIsAssociateUtm. The deep-link and
     * tracking-URL handlers read the preference, not this field.
     */
    private boolean isAssociateUtm = true;
    /**
     * Starts false. Delivery responses still pick a template, but MediaTemplate shows it only
     * after setIsShowTemplate(true).
     */
    private boolean isShowTemplate = false;
    /**
     * While true, every track() call sends a second delivery request after the event request.
     */
    private boolean isDelivery = true;
    public static String sdkSource = "FenvalorAndroid";
    /**
     * Sent as the library version inside the tracking context built by buildTrackingContext.
     */
    public static final String version = "1.1.70";
    /**
     * setLogLevel replaces this and the public logger together, so the two always reflect the same
     * level.
     */
    private static LogLevel logLevel = LogLevel.NONE;
    public static Logger logger = Logger.with(LogLevel.NONE);
    /**
     * Nested Bundle of app, device, network, screen and location data, rebuilt on each build().
     * The location entry inside it can be updated later by an asynchronous callback.
     */
    private Bundle trackingContext;
    private FirebaseMessaging firebaseMessaging;
    /**
     * The handler fields are static and null until registered. Each fire method checks for null
     * before calling, so an unregistered handler silently drops events.
     */
    static OSNotificationOpenedHandler osNotificationOpenedHandler;
    public static OSHandleChangeRouteTemplate osHandleChangeRouteTemplate;
    static OSNotificationReceivedHandler osNotificationReceivedHandler;
    static OSPushUrlCallback osPushUrlCallback;

    /**
     * Receives a route string. It is registered through setHandleChangeRouteTemplate and kept in a
     * public static field so code outside this class can invoke it.
     */
    public interface OSHandleChangeRouteTemplate {
        void callbackRoute(String route);
    }
    /**
     * Keys for the tracking-context Bundle. Several share the literal "name" or "version" because
     * each one is used inside a different nested Bundle, so they never collide.
     */
    private static final String OS_KEY = "os";
    private static final String OS_NAME_KEY = "name";
    private static final String OS_VERSION_KEY = "version";
    private static final String SCREEN_KEY = "screen";
    private static final String SCREEN_WIDTH_KEY = "width";
    private static final String SCREEN_HEIGHT_KEY = "height";
    private static final String SCREEN_DENSITY_KEY = "density";
    private static final String LIBRARY_KEY = "library";
    private static final String LIBRARY_NAME_KEY = "name";
    private static final String LIBRARY_VERSION_KEY = "version";
    private static final String TRAITS_KEY = "traits";
    private static final String REFERRER_KEY = "referrer";
    static final String DEVICE_KEY = "device";
    private static final String USER_AGENT_KEY = "userAgent";
    private static final String APP_KEY = "app";
    private static final String NETWORK_KEY = "network";
    private static final String NETWORK_CARRIER_KEY = "carrier";
    private static final String NETWORK_BLUETOOTH_KEY = "bluetooth";
    private static final String NETWORK_CELLULAR_KEY = "cellular";
    private static final String NETWORK_WIFI_KEY = "wifi";
    private static final String CAMPAIGN_KEY = "campaign";
    private static final String APP_NAME_KEY = "name";
    private static final String APP_VERSION_KEY = "version";
    private static final String APP_BUILD_KEY = "build";
    private static final String APP_NAMESPACE_KEY = "namespace";
    private static final String LOCALE_KEY = "locale";
    private static final String INSTANCE_ID_KEY = "instanceId";
    private static final String TIMEZONE_KEY = "timezone";
    private static final String LOCATION_KEY = "location";
    private static final String LOCATION_LAT_KEY = "lat";
    private static final String LOCATION_LONG_KEY = "long";
    private static final String LOCATION_TYPE_KEY = "type";

    /**
     * Synchronized on the class, so concurrent callers see the instance once the Builder
     * constructor has stored it. Until any Builder has been constructed, this throws
     * IllegalStateException instead of returning null.
     */
    public static synchronized FenvalorSdk getInstance() throws IllegalStateException {
        if (instance == null) {
            throw new IllegalStateException("Fenvalor SDK was not initialized properly. Use FenvalorSdk.Builder to init SDK.");
        }
        return instance;
    }

    /**
     * appInbox is assigned only inside build(), so this throws until a build has completed, even
     * though getInstance() already works after the Builder constructor.
     */
    public static synchronized AppInbox getInstanceAppInbox() throws IllegalStateException {
        if (appInbox == null) {
            throw new IllegalStateException("AppInbox was not initialized properly..");
        }
        return appInbox;
    }

    /**
     * Push registration starts here, not in build(). On API 33 and above, the permission prompt is
     * shown first. Then getInfoApplication runs on every API level with the instance's current
     * portalId and appId, so calling setAppId first changes which application is queried.
     */
    public void requestNotificationPermission() {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                if (Build.VERSION.SDK_INT >= Constant.TIRAMISU) {
                    checkPermissionDevice();

                }
                // Runs straight after the permission check without waiting for the user's answer,
                // because the system dialog answers asynchronously. Token registration therefore
                // proceeds whether the permission is granted, pending or denied.
                instance.getInfoApplication(instance.portalId, instance.appId);
            }
        });
    }

    /**
     * Static so a messaging service can call it without holding the instance. Only data payloads
     * that carry a "pushId" key are handled, and messages with empty data or no pushId are ignored
     * entirely. The application context is passed on so that no short-lived service context is
     * kept by the notification code or the handler.
     */
    public static void handleRemoteMessage(Context context, RemoteMessage remoteMessage) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                if (!remoteMessage.getData().isEmpty()) {
                    Map<String, String> messageBody = remoteMessage.getData();
                    Bundle bundle = FenvalorSdkPushService.getBundle(messageBody);
                    String pushId = messageBody.get("pushId");
                    if (pushId != null) {
                        String isSilentPush = messageBody.get("silentPush");
                        // The comparison ignores case, so "true", "TRUE" and "True" all suppress
                        // the visible notification. A missing key or any other value, such as "1",
                        // shows it.
                        boolean skipPush = "true".equalsIgnoreCase(isSilentPush);
                        if (!skipPush) {
                            FenvalorSdkPushService.showSimpleNotification(context.getApplicationContext(), bundle);
                        }
                        // The received handler fires for silent and visible pushes alike. Only the
                        // system notification depends on silentPush.
                        fireNotificationReceivedHandler(context.getApplicationContext(), bundle);
                    }
                }
            }
        });
    }
    ///PERMISSION

    public static class Constant {
        /**
         * API levels compared with Build.VERSION.SDK_INT. TIRAMISU (33) is the level from which
         * notifications need the POST_NOTIFICATIONS runtime permission.
         */
        public static final int Q = 29;
        public static final int TIRAMISU = 33;
        /**
         * Same string as Manifest.permission.POST_NOTIFICATIONS. It is passed to PermissionUtils,
         * while requestPermissions below uses the Manifest constant.
         */
        public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    }

    /**
     * Does nothing when no current activity can be found from ctx, for example while the app is in
     * the background, because requestPermissions needs an activity. Of the four listener outcomes,
     * only onPermissionAsk shows the system dialog; the others only log at debug level.
     */
    private void checkPermissionDevice() {
        Activity currentContext = Utils.getCurrentActivityWithContext(ctx);
        if(currentContext != null){
            PermissionUtils.checkPermission(instance.ctx, Constant.POST_NOTIFICATIONS, new PermissionUtils.PermissionAskListener() {
                @Override
                public void onPermissionAsk() {
                    // The current activity is looked up again here instead of reusing
                    // currentContext, because the listener may run after the activity has changed.
                    ActivityCompat.requestPermissions(
                            Utils.getCurrentActivityWithContext(ctx),
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            instance.PERMISSION_REQUEST_CODE
                    );
                }

                @Override
                public void onPermissionPreviouslyDenied() {
                    // Handle the case where the permission was previously denied
                    instance.logger.debug("PERMISSION DENIED");
                }

                @Override
                public void onPermissionDisabled() {
                    // Handle the case where the permission is disabled
                    instance.logger.debug("PERMISSION DISABLE");
                }

                @Override
                public void onPermissionGranted() {
                    // Permission granted
                    instance.logger.debug("PERMISSION OK");
                }
            });
        }
    }

    /**
     * In-memory only. build() overwrites it with the Builder's appId, and it takes effect on the
     * next requestNotificationPermission call.
     */
    public void setAppId(final String appId) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorSdk.this.appId = appId;
            }
        });
    }

    public String getAppId() {
        return appId;
    }

    public String getPortalId() {
        return portalId;
    }

    /**
     * Static and based only on the given context. It reads the "atPortalId" value that build()
     * saved, so it works in paths where the instance's portalId may not be set, such as
     * handleTrackingUrl.
     */
    public static String getCachedPortalId(Context ctx) {
        return getSharedPrefsHelper(ctx).getString("atPortalId");
    }

    /**
     * Not persisted. The value lasts as long as the process-wide instance, and build() leaves it
     * unchanged.
     */
    public void setIsShowTemplate(boolean value) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorSdk.this.isShowTemplate = value;
            }
        });
    }

    /**
     * Not persisted. It is checked on each track() call to decide whether to send the delivery
     * request.
     */
    public void setIsDelivery(boolean value) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorSdk.this.isDelivery = value;
            }
        });
    }

    public boolean getIsShowTemplate() {
        return isShowTemplate;
    }
    public boolean getIsDelivery() {
        return isDelivery;
    }
    /**
     * Writes both the field and the "atAssociate" preference. The preference is what
     * handleDeeplinkURL and handleTrackingUrl pass to Utils.getUTMMap.
     */
    public void setIsAssociateUtm(Boolean isAssociate) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                isAssociateUtm = isAssociate;
                // Goes through getInstance().getContext(), so it needs build() to have set ctx;
                // before that, it fails inside SafeRunner.
                FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext()).saveData("atAssociate", isAssociate);
            }
        });
    }

    /**
     * Only stores the "atIsOpenUrl" flag in preferences. No field in this class mirrors it, so
     * code that opens notifications reads it from there.
     */
    public void shouldOpenUrlOnNotification(boolean isOpen) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext()).saveData("atIsOpenUrl", isOpen);
            }
        });
    }


    public String getPropsId() {
        return propsId;
    }

    public Context getContext() {
        return ctx;
    }

    /**
     * Replaces the context used by every preferences lookup made through
     * getInstance().getContext(). A later build() sets it back to the Builder's context.
     */
    public void setContext(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Stored in memory and under "atCustomerId", so getCustomerId still returns it after a
     * restart, when the field starts out null.
     */
    public void setCustomerId(String customerId) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorSdk.this.customerId = customerId;
                FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext()).saveData("atCustomerId", customerId);
            }
        });
    }

    /**
     * The value that counts is the "atVisitorId" preference, because getUid reads only that key.
     */
    public void setUid(String uid) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorSdk.this.uid = uid;
                FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext()).saveData("atVisitorId", uid);
            }
        });
    }

    /**
     * Returns the stored visitor id, or the ANDROID_ID when the stored value is null or empty. For
     * example, right after resetUid, getUid returns the device id until setUid is called again.
     */
    public String getUid() {
        String cachedUid = FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext()).getString("atVisitorId");
        if (TextUtils.isEmpty(cachedUid)) {
            return FenvalorSdk.getDeviceStringId();
        } else {
            return cachedUid;
        }
    }

    /**
     * Removes only the "atVisitorId" preference. getUid then falls back to the ANDROID_ID.
     */
    public void resetUid() {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext()).removeData("atVisitorId");
            }
        });
    }

    /**
     * Clears both the field and the preference, so neither source of getCustomerId holds a
     * customer id afterwards.
     */
    public void resetCustomer() {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorSdk.this.customerId = null;
                FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext()).removeData("atCustomerId");
            }
        });
    }

    /**
     * The in-memory value wins when it is non-null. Otherwise the result is whatever the
     * preferences helper returns for "atCustomerId", and both branches of the null check pass that
     * value through unchanged.
     */
    public String getCustomerId() {
        if (this.customerId != null) {
            return this.customerId;
        }
        String cachedCusID = FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext()).getString("atCustomerId");
        if (cachedCusID != null) {
            return cachedCusID;
        } else {
            return null;
        }
    }

    /**
     * Static, but it reads the instance's ctx, so it needs build() to have set the context. The
     * value comes from Settings.Secure.ANDROID_ID for this device and app signing key.
     */
    public static String getDeviceStringId() {
        return Settings.Secure.getString(getInstance().ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads the "uidPushToken" preference through the helpers created in build(). No method of
     * this class writes that key.
     */
    public String getUidPush() {
        return instance.hp.getSharedPrefsHelper().getString("uidPushToken");
    }

    /**
     * Reads the current "PushToken" preference. The network repository was given the value that
     * existed when build() ran.
     */
    public String getPushToken() {
        return instance.hp.getSharedPrefsHelper().getString("PushToken");
    }

    /**
     * Writes to the singleton's field rather than this, so the sound applies wherever getSound is
     * read.
     */
    public void setCustomSound(Uri uri) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                instance.customSound = uri;
            }
        });
    }

    /**
     * Unlike the other setters, this is not wrapped in SafeRunner. It sets the field directly so
     * getSound returns null.
     */
    public void useDefaultSound() {
        customSound = null;
    }

    /**
     * Each call wraps the same "FenvalorSDK" preferences file that build() uses, so values written
     * through either helper are seen by both.
     */
    public static SharedPrefsHelper getSharedPrefsHelper(Context ctx) {
        return new SharedPrefsHelper(ctx.getSharedPreferences(
                "FenvalorSDK", Context.MODE_PRIVATE));
    }

    /**
     * Static and takes its own context, so it can be called before build(). It stores the icon
     * string under "atDefaultIcon".
     */
    public static void setDefaultNotificationIcon(Context ctx, String icon) {
        getSharedPrefsHelper(ctx).saveData("atDefaultIcon", icon);
    }

    /**
     * Stores the colour string under "atDefaultIconColor" in the same preferences file; it needs
     * no built instance.
     */
    public static void setDefaultNotificationIconColor(Context ctx, String color) {
        getSharedPrefsHelper(ctx).saveData("atDefaultIconColor", color);
    }

    /**
     * NotificationManagerCompat.cancelAll removes every notification this app has posted, not just
     * those from this SDK.
     */
    void hideNotification(Context ctx) {
        NotificationManagerCompat.from(ctx).cancelAll();
    }

    Uri getSound() {
        return instance.customSound;
    }


    /**
     * Reads the "TokenRegistered" flag from the preferences held by hp.
     */
    private boolean isRegistered() {
        return instance.hp.getSharedPrefsHelper().getBoolean("TokenRegistered");
    }

    /**
     * Asks the named firebaseApp, not the default Firebase app, for its token, so the token
     * belongs to the sender id passed to initFirebaseApp. initFirebaseApp must have run first, or
     * firebaseApp is null.
     */
    private String getTokenWithClassFirebaseMessaging() throws Exception {
        Task<String> tokenTask = firebaseApp.get(FirebaseMessaging.class).getToken();
        String token;
        try {
            // Tasks.await blocks the calling thread, which is why this is only called from the
            // dedicated "Fenvalor-SaveToken" thread. An ExecutionException is unwrapped and the
            // task's own exception is rethrown instead.
            token = Tasks.await(tokenTask);
        } catch (ExecutionException e) {
            throw tokenTask.getException();
        }
        return token;
    }

    /**
     * Called from the getInfoApplication response. Creating the Firebase app happens on the
     * calling thread, and only the blocking token fetch moves to the worker thread.
     */
    private void saveToken(final String uid, final String senderID) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                initFirebaseApp(senderID);
                // The token fetch blocks, so it runs on its own thread. The name must keep
                // "Fenvalor" so the default uncaught handler installed in build() swallows its
                // errors.
                new Thread(() -> SafeRunner.run(new SafeRunner.SafeRunnable() {
                    @Override
                    public void run() throws Throwable {
                        int retryCount = 0;
                        // Up to five attempts while the token comes back null. The sleeps after
                        // each attempt are 300, 600, 900, 1200 and 1500 ms, about 4.5 s in all. If
                        // the fetch throws, the exception leaves the loop, and SafeRunner ends the
                        // thread's work without any further attempts.
                        while (retryCount < 5) {
                            String token = getTokenWithClassFirebaseMessaging();
                            if (token != null) {
                                // The uid is the one captured when the application info arrived:
                                // the stored visitor id, or the ANDROID_ID.
                                new SaveTokenUseCase(instance.ctx, instance.hp, uid, instance).run(token);
                                return;
                            }
                            retryCount++;
                            OSUtils.sleep(retryCount * 300);
                        }
                    }
                }) , "Fenvalor-SaveToken").start();
            }
        });
    }

    /**
     * The expected response shape is {"data":{"FCMSetting":{"senderId":"..."}}}. If any level is
     * missing, the body is null, or the sender id is JSON null or empty, the method stops without
     * registering a token. A network failure is only printed.
     */
    private void getInfoApplication(String portalId, String appId) {
        instance.hp.getNetworkRepository().getApplicationInfo(portalId, appId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject json = response.body();
                logger.debug("responseData application %s", response);
                JsonObject data = null;
                if (json != null) {
                    data = json.getAsJsonObject("data");
                }
                JsonObject setting = null;
                if (data != null) {
                    setting = data.getAsJsonObject("FCMSetting");
                }
                if (setting != null) {
                    JsonElement senderIdElement = setting.get("senderId");
                    // The JsonNull check is needed because Gson's getAsString throws on JsonNull.
                    // Without it, a "senderId": null field would end the callback with an
                    // exception instead of skipping registration.
                    String senderID = senderIdElement == null || senderIdElement.isJsonNull() ? null : senderIdElement.getAsString();

                    if (!TextUtils.isEmpty(senderID)) {
                        // getUid is evaluated when the response arrives, so a setUid call made
                        // before then is the id that gets registered.
                        FenvalorSdk.this.saveToken(instance.getUid(), senderID);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Called on the main thread by fireNotificationReceivedHandler with the Bundle built from the
     * push data.
     */
    public interface OSNotificationReceivedHandler {
        void notificationReceived(Bundle notification);
    }

    /**
     * Called on the main thread by fireNotificationOpenedHandler with the Bundle describing the
     * opened notification.
     */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(Bundle result);
    }

    /**
     * Called on the main thread by firePushUrlCallback with a URL string from a push.
     */
    public interface OSPushUrlCallback {
        void onUrlMain(String result);
    }

    /**
     * The handler is stored statically, so one handler serves the whole process and survives later
     * builds. A second call replaces the first, and passing null stops delivery.
     */
    public static void setOpenedNotificationHandler(Context ctx, OSNotificationOpenedHandler callback) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                osNotificationOpenedHandler = callback;
            }
        });
    }

    /**
     * Same storage rule as the other handlers: it is static, the last call wins, and null clears
     * it.
     */
    public static void setHandleChangeRouteTemplate(OSHandleChangeRouteTemplate callback) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                osHandleChangeRouteTemplate = callback;
            }
        });
    }

    public static void setReceivedNotificationHandler(Context ctx, OSNotificationReceivedHandler callback) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                osNotificationReceivedHandler = callback;
            }
        });
    }

    /**
     * The handler field is read when the posted runnable runs on the main thread, not when it is
     * posted. A handler registered or cleared in between is the one that applies.
     */
    public static void fireNotificationOpenedHandler(Context ctx, final Bundle openedResult) {
        OSUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                if (osNotificationOpenedHandler != null) {
                    osNotificationOpenedHandler.notificationOpened(openedResult);
                }
            }
        });
    }

    /**
     * Posts to the main thread so host handlers can touch UI safely even when a push arrives on a
     * background service thread.
     */
    public static void fireNotificationReceivedHandler(Context ctx, final Bundle messageReceived) {
        OSUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                if (osNotificationReceivedHandler != null) {
                    osNotificationReceivedHandler.notificationReceived(messageReceived);
                }
            }
        });
    }

    public static void setPushUrlCallback(OSPushUrlCallback callback) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                osPushUrlCallback = callback;
            }
        });
    }

    /**
     * Same main-thread delivery and run-time null check as the other fire methods.
     */
    public static void firePushUrlCallback(Context ctx, final String result) {
        OSUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                if (osPushUrlCallback != null) {
                    osPushUrlCallback.onUrlMain(result);
                }
            }
        });
    }

    /**
     * Runs at most once per instance because of the null guard. The app is registered under its
     * own name, "default_app_name1", so it sits beside the host's default FirebaseApp instead of
     * replacing it. FirebaseApp.initializeApp throws if that name is already taken, and the guard
     * avoids a second call.
     */
    private void initFirebaseApp(String senderID) {
        if (instance.firebaseApp != null) {
            return;
        }
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setGcmSenderId(senderID)
                .setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
                .setApiKey("YOUR_FIREBASE_API_KEY")
                .setProjectId("YOUR_FIREBASE_PROJECT_ID")
                .build();
        instance.firebaseApp = FirebaseApp.initializeApp(instance.getContext(), options, "default_app_name1");
    }

    /**
     * Collects the configuration for build(). Its constructor also creates the singleton, so
     * getInstance() works from the moment a Builder exists.
     */
    public static class Builder {
        Context ctx;
        String portalId;
        String propsId;
        String uid;
        String appVersion;
        String appId;
        String deviceId;
        FirebaseMessaging firebaseMessaging;

        public Builder(Context context, String portalId, String propsId, String appId) {
            ctx = context;
            this.portalId = portalId;
            this.propsId = propsId;
            this.appId = appId;

            // appVersion comes from the package's versionName and becomes "" if the package lookup
            // fails.
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                appVersion = info.versionName;
            } catch (NameNotFoundException e) {
                appVersion = "";
            }
            // An existing instance is reused, so a second Builder reconfigures the same object,
            // and handlers, flags and the Firebase app carry over.
            if(instance == null ){
                instance = new FenvalorSdk();
            }
        }

        /**
         * The order matters. ctx and hp must be set before buildTrackingContext, getDeviceStringId
         * and the install track() call, because all three read them through the instance.
         */
        public void build() {
            SafeRunner.run(new SafeRunner.SafeRunnable() {
                @Override
                public void run() throws Throwable {
                    instance.propsId = propsId;
                    instance.portalId = portalId;
                    instance.appVersion = appVersion;
                    instance.appId = appId;
                    instance.ctx = ctx;
                    instance.hp = new HelpersPackage();
                    instance.hp.setSharedPrefsHelper(new SharedPrefsHelper(ctx.getSharedPreferences("FenvalorSDK", Context.MODE_PRIVATE)));
                    // The repository receives the "PushToken" string read from preferences at this
                    // moment, alongside the portal and property ids.
                    instance.hp.setNetworkRepository( new FenvalorNetworkRepositoryImpl(portalId, propsId , instance.hp.getSharedPrefsHelper().getString("PushToken")));

                    //TRACKING CONTEXT
                    instance.buildTrackingContext(instance.ctx);

                    //APPINBOX
                    appInbox = new AppInbox(instance.hp, instance.portalId);
                    // Uses the instance's ctx, which was assigned a few lines above.
                    instance.deviceId = FenvalorSdk.getDeviceStringId();

                    // SAVE CACHE
                    instance.hp.getSharedPrefsHelper().saveData("atPortalId", portalId);
                    // These saved ids let code that only has a Context, such as getCachedPortalId,
                    // find the portal without the instance.
                    instance.hp.getSharedPrefsHelper().saveData("atPropsId", propsId);
                    // CALLBACKS lifecycle
                    ActivityLifecycleCallbacks.registerActivityLifecycleCallbacks((Application) instance.ctx.getApplicationContext());

                    //APP INSTALL
                    boolean isInstall = instance.hp.getSharedPrefsHelper().getInteger("atFirstTimeRunApp") < 0;
                    // A run counts as a first install when the stored "atFirstTimeRunApp" integer
                    // is negative. The value 1 is saved right after the event is enqueued, so
                    // later builds skip this block whether or not the request succeeds.
                    if (isInstall) {
                        FenvalorTrackEvent event = new FenvalorTrackEvent("app_install");
                        Bundle props = new Bundle();
                        props.putString("visitor_type", "new");
                        event.setEventProperties(props);
                        // Goes through track(), which needs the propsId and hp assigned above. The
                        // event's empty propsId falls back to the instance's value.
                        FenvalorSdk.getInstance().track(event);
                        instance.hp.getSharedPrefsHelper().saveData("atFirstTimeRunApp",1);
                    }

                    // Exceptions outside SDK threads go on to the handler installed before
                    final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    // Threads whose name contains "Fenvalor" ("Fenvalor-SaveToken",
                    // "Fenvalor-ViewTracking", "Fenvalor-Tracking") have their uncaught exceptions
                    // logged and swallowed, so a failure there never crashes the host app. Any
                    // other thread goes to the handler that was installed before this one. If
                    // there was no earlier handler, the exception is dropped. Renaming an SDK
                    // thread so that it no longer contains "Fenvalor" sends its crashes back to the
                    // app.
                    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                        @Override
                        public void uncaughtException(Thread t, Throwable e) {
                            // The match is case-sensitive on the thread name at the moment of the
                            // crash.
                            if (t.getName().contains("Fenvalor")) {
                                instance.logger.error(e, "Uncaught exception in Fenvalor thread: " + t.getName());
                                return;
                            }
                            if (previousHandler != null) {
                                previousHandler.uncaughtException(t, e);
                            }
                        } } );
                }
            });
        }
    }

    /**
     * Only the gate in log() is defined here; Logger decides how each level filters messages.
     */
    public static enum LogLevel {

        /** No logs will be recorded or displayed */
        NONE,
        /** Only information process logs will be recorded or displayed */
        INFO,
        /** All debug logs will be recorded or displayed */
        DEBUG,
        /** Every possible log will be recorded or displayed */
        VERBOSE;

        /**
         * Every level except NONE counts as logging, so INFO, DEBUG and VERBOSE all return true.
         */
        public boolean log() {
            return this != NONE;
        }
    }

    /**
     * Static, so it can run before any Builder. It rebuilds the shared logger, and calls made
     * after it use the new level.
     */
    public static void setLogLevel(LogLevel level) {
        logLevel = level;
        logger = Logger.with(level);
    }
    public LogLevel getLogLevel() {
        return logLevel;
    }
    /**
     * Builds one Bundle for the whole context and assigns it at the end. Failures in the app and
     * location sections are caught and leave those sections out, while the rest is still filled.
     */
    private void buildTrackingContext(Context context) {
        Bundle context_object = new Bundle();

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            Bundle appObj = new Bundle();
            FenvalorSdk.putUndefinedIfNull(appObj, APP_NAME_KEY, pi.applicationInfo.loadLabel(pm));
            FenvalorSdk.putUndefinedIfNull(appObj, APP_VERSION_KEY, pi.versionName);
            FenvalorSdk.putUndefinedIfNull(appObj, APP_NAMESPACE_KEY, pi.packageName);
            // versionCode is stored as a string, for example "42", to match the other string
            // values.
            appObj.putString(APP_BUILD_KEY, String.valueOf(pi.versionCode));
            context_object.putBundle(APP_KEY, appObj);
        } catch (NameNotFoundException e) {
            // The app's own package is always installed
        }

        //Device
        Bundle deviceObj = new Bundle();
        // getDeviceStringId reads the instance's ctx, not the context parameter; in build() they
        // are the same object.
        deviceObj.putString("id", getDeviceStringId());
        deviceObj.putString("manufacturer", Build.MANUFACTURER);
        deviceObj.putString("model", Build.MODEL);
        deviceObj.putString("name", Build.DEVICE);
        deviceObj.putString("type", "android");
        context_object.putBundle(DEVICE_KEY , deviceObj);

        //LIBRARY
        Bundle libraryObj = new Bundle();
        libraryObj.putString(LIBRARY_NAME_KEY, "FenvalorSDK-Android");
        libraryObj.putString(LIBRARY_VERSION_KEY, version);
        context_object.putBundle(LIBRARY_KEY, libraryObj);
        //LOCALE
        context_object.putString(LOCALE_KEY, Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        // NETWORK
        Bundle networkObj = new Bundle();
        // The wifi, bluetooth and cellular booleans are added only when ACCESS_NETWORK_STATE is
        // granted. Without it, the network Bundle holds just the carrier, and those keys are
        // absent rather than false.
        if (Utils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getSystemServices(context, Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                networkObj.putBoolean(NETWORK_WIFI_KEY, wifiInfo != null && wifiInfo.isConnected());
                NetworkInfo bluetoothInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
                networkObj.putBoolean(NETWORK_BLUETOOTH_KEY, bluetoothInfo != null && bluetoothInfo.isConnected());
                NetworkInfo cellularInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                networkObj.putBoolean(NETWORK_CELLULAR_KEY, cellularInfo != null && cellularInfo.isConnected());
            }
        }

        // The carrier is filled whether or not the network permission is held. It is "unknown"
        // only when the telephony service itself is unavailable.
        TelephonyManager telephonyManager = (TelephonyManager) Utils.getSystemServices(context,
                Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            networkObj.putString(NETWORK_CARRIER_KEY, telephonyManager.getNetworkOperatorName());
        } else {
            networkObj.putString(NETWORK_CARRIER_KEY, "unknown");
        }
        context_object.putBundle(NETWORK_KEY, networkObj);

        //OS
        Bundle osObj = new Bundle();
        osObj.putString(OS_NAME_KEY, "Android");
        osObj.putString(OS_VERSION_KEY, Build.VERSION.RELEASE);
        context_object.putBundle(OS_KEY, osObj);

        //SCREEN
        Bundle screenObj = new Bundle();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Density is a string such as "2.75", while height and width are integer pixel counts from
        // the current display metrics.
        screenObj.putString(SCREEN_DENSITY_KEY, String.valueOf(displayMetrics.density));
        screenObj.putInt(SCREEN_HEIGHT_KEY, displayMetrics.heightPixels);
        screenObj.putInt(SCREEN_WIDTH_KEY, displayMetrics.widthPixels);
        context_object.putBundle(SCREEN_KEY, screenObj);

        //USER-AGENT
        FenvalorSdk.putUndefinedIfNull(context_object, USER_AGENT_KEY, System.getProperty("http.agent"));

        //TIMEZONE
        FenvalorSdk.putUndefinedIfNull(context_object, TIMEZONE_KEY, TimeZone.getDefault().getID());

        //LOCATION

        try{
            // Uses getContext(), the instance's ctx, rather than the context parameter; the two
            // are the same when called from build().
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());

            String locationType =  "Unknown";
            double lon = 0;
            double lat = 0;
            // If either fine or coarse location is granted, the type becomes "Identify" and a
            // last-location request starts. Otherwise the type stays "Unknown" and the coordinates
            // stay "0.0".
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationType = "Identify";
                // The listener runs asynchronously, after the location Bundle has been put below.
                // It finds that Bundle and overwrites lat and long in place. Because
                // trackingContext refers to the same Bundle, later readers see the real
                // coordinates, while anything read earlier sees "0.0". A null last location leaves
                // the zeros.
                fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                    Bundle locationBundle = context_object.getBundle(LOCATION_KEY);
                    if (location != null && locationBundle != null) {
                        locationBundle.putString(LOCATION_LAT_KEY, String.valueOf(location.getLatitude()));
                        locationBundle.putString(LOCATION_LONG_KEY, String.valueOf(location.getLongitude()));
                    }
                });
            }

            Bundle locationObj = new Bundle();
            // String.valueOf on the double 0 gives "0.0", which is the value stored until the
            // location callback replaces it.
            locationObj.putString(LOCATION_LAT_KEY, String.valueOf(lat));
            locationObj.putString(LOCATION_LONG_KEY, String.valueOf(lon));
            locationObj.putString(LOCATION_TYPE_KEY, locationType);
            context_object.putBundle(LOCATION_KEY, locationObj);

        }catch (Exception e){
            e.printStackTrace();
        }

        // Assigned only after every section is filled, so getTrackingContext returns null before
        // the first build() completes.
        trackingContext = context_object;
    }
    public Bundle getTrackingContext() {
        return trackingContext;
    }

    /**
     * Null and empty values both become the string "undefined". For example, a null versionName is
     * stored as "undefined", so the key is always present.
     */
    static void putUndefinedIfNull(@NonNull Bundle bundle, @NonNull String name, @Nullable CharSequence value) {
        if (Utils.isNullOrEmpty(value)) {
            bundle.putString(name, "undefined");
        } else {
            bundle.putString(name, value.toString());
        }
    }

    /**
     * Sends the event, then, while isDelivery is true, a delivery request with the same property
     * id. The two requests are enqueued independently, so their responses can arrive in either
     * order.
     */
    public void track(final FenvalorTrackEvent event) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorNetworkRepository networkRepository = instance.hp.getNetworkRepository();
                String userTrackPropsId = event.getPropsId();
                String currentPropsId = FenvalorSdk.this.propsId;
                // The event's own property id is used unless it is null or empty. For example, an
                // event with propsId "" is sent under the instance's propsId.
                String finalPropsId = TextUtils.isEmpty(userTrackPropsId) ? currentPropsId : userTrackPropsId;
                networkRepository.trackEvent(portalId, finalPropsId, event.getEventBody()).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        SafeRunner.run(new SafeRunner.SafeRunnable() {
                            @Override
                            public void run() throws Throwable {
                                JsonObject result = response.body();
                                Log.d("sessionId" ,response.toString());
                                if (result != null) {
                                    // Expects a string "session_id" in the body. An empty value
                                    // leaves the stored "atSession" unchanged.
                                    String sessionId = result.get("session_id").getAsString();
                                    if (!TextUtils.isEmpty(sessionId)) {
                                        instance.hp.getSharedPrefsHelper().saveData("atSession", sessionId);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        SafeRunner.run(new SafeRunner.SafeRunnable() {
                            @Override
                            public void run() throws Throwable {
                                t.printStackTrace();
                            }
                        });
                    }
                });

                // isDelivery is read when track() runs, so toggling it affects only later events.
                if(instance.isDelivery){
                    logger.debug("event %s",event.getEventDeliveryBody().toString());
                    networkRepository.trackEventDelivery(portalId, finalPropsId, event.getEventDeliveryBody()).enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, Response<JsonObject> response) {
                            SafeRunner.run(new SafeRunner.SafeRunnable() {
                                @Override
                                public void run() throws Throwable {
                                    JsonObject result = response.body();
                                    logger.debug("response delivery: %s", result);
                                    if (result != null) {
                                        JsonObject webContents = result.getAsJsonObject("webContents");
                                        if (webContents != null) {
                                            ArrayList<JsonObject> result_tmp = new ArrayList<>();
                                            // Each value in webContents must be a JSON object with
                                            // a string "template". Entries are kept when Frequency
                                            // allows them and their template is neither "inline"
                                            // nor "slide_in".
                                            for (Map.Entry<String, JsonElement> entry : webContents.entrySet()) {

                                                JsonObject content = entry.getValue().getAsJsonObject();
                                                Frequency frequency = new Frequency();
                                                boolean checkFre = frequency.checkFrequencyTemplate(content);
                                                boolean isTemplateStyle = Arrays.asList("inline", "slide_in").contains(content.get("template").getAsString());
                                                if (checkFre && !isTemplateStyle) {
                                                    result_tmp.add(content);
                                                }
                                            }

                                            if(!result_tmp.isEmpty()){
                                                Random rand = new Random();
                                                // One candidate is picked uniformly at random. With
                                                // three candidates, nextInt(3) returns 0, 1 or 2.
                                                int randomIndex = rand.nextInt(result_tmp.size());
                                                JsonObject randomTemplate = result_tmp.get(randomIndex);
                                                // The random pick happens even while isShowTemplate
                                                // is false; the picked template is then not shown.
                                                if(instance.isShowTemplate) MediaTemplate.getInstance().showTemplate(
                                                        instance.getContext(), randomTemplate,
                                                        event.getEventDeliveryBody(), instance.hp.getNetworkRepository());
                                            }
                                        }else{logger.debug("Delivery Template empty");}
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            SafeRunner.run(new SafeRunner.SafeRunnable() {
                                @Override
                                public void run() throws Throwable {
                                    t.printStackTrace();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Only stores the flag; the Boolean is unboxed into the primitive field.
     */
    public void setTrackingScreenView(Boolean bool) {
        trackingScreenView = bool;
    }

    public Boolean getTrackingScreenView() {
        return trackingScreenView;
    }

    /**
     * Sends a "view_screenview" event through track(). The name, label and type become
     * screen_name, screen_label and screen_type properties, and null arguments are stored as null
     * strings in the Bundle.
     */
    public void trackingScreen(final String name, final String label, final String type) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                FenvalorTrackEvent event = new FenvalorTrackEvent("view_screenview");
                Bundle props = new Bundle();
                props.putString("screen_label", label);
                props.putString("screen_name", name);
                props.putString("screen_type", type);
                event.setEventProperties(props);
                FenvalorSdk.getInstance().track(event);
            }
        });
    }

    /**
     * Reads UTM parameters and a click beacon from the link's query string. Each value is saved
     * only when something was found, so a link without UTM data keeps the previously stored
     * "atUTM".
     */
    public void handleDeeplinkURL(final String url) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                Uri urlApp = Uri.parse(url);
                // getSharedPrefsHelper is static, so the call made through instance is resolved on
                // the class.
                SharedPrefsHelper sharePref = instance.getSharedPrefsHelper(instance.getInstance().getContext());
                Boolean isAssociate = sharePref.getBoolean("atAssociate");
                Map<String, String> utmDataApp = Utils.getUTMMap(urlApp.getQuery(), isAssociate);
                String atBeaconApp = Utils.getClickBeacon(urlApp.getQuery());

                if (!utmDataApp.isEmpty()) {
                    sharePref.saveData("atUTM", new JSONObject(utmDataApp).toString());
                }

                if (!TextUtils.isEmpty(atBeaconApp)) {
                    sharePref.saveData("atBeacon", atBeaconApp);
                }
            }
        });
    }

    public static void handleViewTrackingUrl(final String urlTracking) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                if (!TextUtils.isEmpty(urlTracking)) {
                    instance.logger.debug("urlTracking %s", urlTracking);
                    String beacon = "https";

                    String url = urlTracking;

                    if (!urlTracking.startsWith(beacon)) {
                        String urlLoading = RetrofitHelper.getUrlTracking(instance.getInstance().portalId);
                        url = urlLoading + "event?" + urlTracking;
                    }

                    instance.logger.debug("finalUrlTracking %s", url);
                    String finalUrlTracking = url;
                    // The thread name keeps "Fenvalor" so the uncaught handler installed in build()
                    // swallows its failures.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SafeRunner.run(new SafeRunner.SafeRunnable() {
                                @Override
                                public void run() throws Throwable {
                                    // Each call builds its own OkHttpClient.
                                    // FirebasePerfOkHttpClient.enqueue only schedules the request,
                                    // so the named thread ends quickly. The callbacks below run on
                                    // OkHttp's dispatcher threads, whose names do not contain
                                    // "Fenvalor", so the name-based uncaught handler does not
                                    // cover them.
                                    OkHttpClient client = new OkHttpClient();
                                    Request request = new Request.Builder()
                                            .url(finalUrlTracking)
                                            .build();
                                    okhttp3.Call call = client.newCall(request);
                                    FirebasePerfOkHttpClient.enqueue(call, new okhttp3.Callback() {

                                        @Override
                                        public void onFailure(okhttp3.Call call, IOException e) {
                                            SafeRunner.run(new SafeRunner.SafeRunnable() {
                                                @Override
                                                public void run() throws Throwable {
                                                    e.printStackTrace();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                                            SafeRunner.run(new SafeRunner.SafeRunnable() {
                                                @Override
                                                public void run() throws Throwable {
                                                    if (response.isSuccessful()) {
                                                        ResponseBody responseBody = response.body();
                                                        if (responseBody != null) {
                                                            // ResponseBody.string() reads the whole body and can
                                                            // be consumed only once.
                                                            String strResponse = responseBody.string();
                                                            instance.logger.debug("responseBody %s", strResponse);
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    },"Fenvalor-ViewTracking").start();
                }
            }
        });
    }
    /**
     * Unlike handleViewTrackingUrl, the portal for relative URLs comes from the cached
     * "atPortalId" preference via ctx. The members reached through instance here (logger,
     * getCachedPortalId and getSharedPrefsHelper) are all static, so this path does not need a
     * built instance.
     */
    public static void handleTrackingUrl(final Context ctx, final String urlTracking) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                if (!TextUtils.isEmpty(urlTracking)) {
                    instance.logger.debug("urlTracking %s", urlTracking);
                    String beacon = "https";

                    String url = urlTracking;

                    if (!urlTracking.startsWith(beacon)) {
                        String urlLoading = RetrofitHelper.getUrlTracking(instance.getCachedPortalId(ctx));
                        url = urlLoading + "event?" + urlTracking;
                    }

                    instance.logger.debug("finalUrlTracking %s", url);
                    String finalUrlTracking = url;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SafeRunner.run(new SafeRunner.SafeRunnable() {
                                @Override
                                public void run() throws Throwable {
                                    OkHttpClient client = new OkHttpClient();
                                    Request request = new Request.Builder()
                                            .url(finalUrlTracking)
                                            .build();
                                    okhttp3.Call call = client.newCall(request);
                                    FirebasePerfOkHttpClient.enqueue(call, new okhttp3.Callback() {

                                        @Override
                                        public void onFailure(okhttp3.Call call, IOException e) {
                                            SafeRunner.run(new SafeRunner.SafeRunnable() {
                                                @Override
                                                public void run() throws Throwable {
                                                    e.printStackTrace();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                                            SafeRunner.run(new SafeRunner.SafeRunnable() {
                                                @Override
                                                public void run() throws Throwable {
                                                    if (response.isSuccessful()) {
                                                        ResponseBody responseBody = response.body();
                                                        if (responseBody != null) {
                                                            String strResponse = responseBody.string();
                                                            instance.logger.debug("responseBody %s", strResponse);
                                                            // The tracking response is expected to be JSON.
                                                            // "_clk_bc" supplies a beacon, and "_clk_url"
                                                            // supplies a URL whose query is read for UTM values.
                                                            HashMap<String, Object> response_json = Utils.convertJsonToHashMap(strResponse);
                                                            SharedPrefsHelper sharePref = instance.getSharedPrefsHelper(ctx);
                                                            Boolean isAssociate = sharePref.getBoolean("atAssociate");
                                                            String atBeacon = (String) response_json.get("_clk_bc");
                                                            String clk_url = (String) response_json.get("_clk_url");

                                                            // The UTM data is taken from the query of the
                                                            // returned click URL. The same association flag and
                                                            // the same save-only-when-non-empty rule as
                                                            // handleDeeplinkURL apply.
                                                            if (!TextUtils.isEmpty(clk_url)) {
                                                                Uri urlApp = Uri.parse(clk_url);
                                                                Map<String, String> utmDataApp = Utils.getUTMMap(urlApp.getQuery(), isAssociate);

                                                                if (!utmDataApp.isEmpty()) {
                                                                    sharePref.saveData("atUTM", new JSONObject(utmDataApp).toString());
                                                                }
                                                            }

                                                            if (!TextUtils.isEmpty(atBeacon)) {
                                                                sharePref.saveData("atBeacon", atBeacon);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    },"Fenvalor-Tracking").start();
                }
            }
        });
    }

    /**
     * Adds "asm_journey_id" to the map returned by getEventDeliveryBody, then sends it like the
     * overload without a journey id.
     */
    public void getMediaJson(FenvalorTrackEvent event, String asmJourneyId, APICallback<MediaJson> callback){
        HashMap<String, Object> eventBody = event.getEventDeliveryBody();
        eventBody.put("asm_journey_id", asmJourneyId);
        processGetMediaJson(eventBody, callback);
    }

    public void getMediaJson(FenvalorTrackEvent event, APICallback<MediaJson> callback){
        HashMap<String, Object> eventBody = event.getEventDeliveryBody();
        processGetMediaJson(eventBody, callback);
    }

    /**
     * callback.onResponse is called only when the body is non-null and MediaJson.fromJson returns
     * an object. A network failure or an unparseable body produces no callback, and the failure is
     * only printed.
     */
    private void processGetMediaJson(HashMap<String, Object> eventBody, APICallback<MediaJson> callback) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                logger.debug("event media json: %s", Utils.convertNestedMapToJson(eventBody));
                instance.hp.getNetworkRepository().getMediaJson(portalId, propsId, eventBody).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        SafeRunner.run(new SafeRunner.SafeRunnable() {
                            @Override
                            public void run() throws Throwable {
                                JsonObject json = response.body();
                                logger.debug("response json %s", json);
                                if (json != null) {
                                    MediaJson mediaJson = MediaJson.fromJson(json);
                                    if (mediaJson != null) {
                                        callback.onResponse(mediaJson);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        SafeRunner.run(new SafeRunner.SafeRunnable() {
                            @Override
                            public void run() throws Throwable {
                                t.printStackTrace();
                            }
                        });
                    }
                });
            }
        });
    }


    public void trackAppLaunch(){

    }
    /**
     * Passes "" as the second argument to SafeRunner.call, which is the result to return if the
     * hash computation throws.
     */
    public String md5(final String md5) {
        return SafeRunner.call(new Callable<String >() {
            @Override
            public String call() throws Exception {
                return Utils.md5(md5);
            }

        },"");

    }
    public void getReaderSegment(String email, APICallback<ReaderSegment> callback) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                String md5 = Utils.md5(email.toLowerCase().trim());
                logger.debug("customerId %s", md5);
                instance.hp.getNetworkRepository().getReaderSegment(md5).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        SafeRunner.run(new SafeRunner.SafeRunnable() {
                            @Override
                            public void run() throws Throwable {
                                JsonObject json = response.body();
                                logger.debug("response json %s", json);
                                if (json != null) {
                                    ReaderSegment segment = ReaderSegment.fromJson(json);
                                    if (segment != null) {
                                        callback.onResponse(segment);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        SafeRunner.run(new SafeRunner.SafeRunnable() {
                            @Override
                            public void run() throws Throwable {
                                t.printStackTrace();
                            }
                        });
                    }
                });
            }
        });

    }
}
