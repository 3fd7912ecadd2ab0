/*
 * Decides whether a push token must be sent to the backend again and, when it must, sends it and
 * stores the uid from the reply. run only forwards to processToken, which compares the token
 * against three stored values: the last token, the last uid and the time of the last successful
 * reply. identify writes the uid and time only on success, so a token already confirmed within
 * five minutes is not sent again. A failed call leaves the earlier values in place.
 */
package com.fenvalor;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import retrofit2.HttpException;

class SaveTokenUseCase extends BaseUC {
    private static final Logger logger = Logger.with(FenvalorSdk.getInstance().getLogLevel());
    private HelpersPackage hp;
    final int PERMISSION_REQUEST_CODE = 112;
    private String deviceId;
    private Context ctx;
    /**
     * Prefix for the response log line; the success callback refers to it as this.event because a
     * local named event shadows it there.
     */
    private String event = "Identify => ";
    private FenvalorSdk instance;
    SaveTokenUseCase(Context ctx, HelpersPackage hp, String deviceId, FenvalorSdk instance) {
        super(hp);
        this.hp = hp;
        this.deviceId = deviceId;
        this.ctx = ctx;
        this.instance = instance;
    }


    void run(String token) {
        processToken(token);
    }

    void processToken(String token) {
        String uid = sharedPrefsHelper.getString(SharedPrefsHelper.KEY_UID_PUSH_TOKEN);
        String sharedToken = sharedPrefsHelper.getString(SharedPrefsHelper.KEY_PUSH_TOKEN);
        long timeToken = sharedPrefsHelper.getLong(SharedPrefsHelper.KEY_PROCESS_PUSH_TOKEN);
        long now = new Date().getTime();

        // Skips the call only if uid and stored token are non-empty, the token is unchanged and
        // less than 300000 ms have passed. With a stored time of 1000000, now 1200000 skips and
        // now 1300000 calls again. A missing time reads as -31, so its window has long passed.
        if (!uid.equals("") && !sharedToken.equals("") && sharedToken.equals(token) && now < timeToken + 1000 * 60 * 5) {
            logger.debug("uid exist, don't need to fetch new uid");
            logger.debug("uid: " + uid);
            logger.debug("Token: " + token);
        } else {
            identify(token);
            // Stored as soon as the request is subscribed, before any reply arrives.
            sharedPrefsHelper.saveData(SharedPrefsHelper.KEY_PUSH_TOKEN, token);
            logger.debug("Push token persisted" + '\n' + token);
        }
    }

    void identify(String token) {

        trackSubscription(
                networkRepository.identify(token, deviceId, "fcm")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        jsonObject -> {
                            logger.debug(this.event + jsonObject.toString());
                            // A reply without a data object or uid throws here, and RxJava passes
                            // that exception to the error handler below.
                            JsonObject data = (JsonObject) jsonObject.get("data");
                            JsonElement _uid = data.get("uid");
                            FenvalorTrackEvent event = new FenvalorTrackEvent("app_push_subscribe");
                            Bundle peops = new Bundle();
                            peops.putString("fenvalor_apppush_uid", _uid.getAsString());
                            event.setUserProperties(peops);
                            if (instance.getCustomerId() != null) {
                                Bundle cusObj = new Bundle();
                                cusObj.putString("customer_id", instance.getCustomerId());
                                cusObj.putString("fenvalor_apppush_uid", _uid.getAsString());
                                cusObj.putString("update_mode", "1");
                                event.setCustomerProperties(cusObj);
                            }
                            FenvalorSdk.getInstance().track(event);
                            // These two writes are what let processToken skip a repeat of the same
                            // token.
                            sharedPrefsHelper.saveData(SharedPrefsHelper.KEY_UID_PUSH_TOKEN, _uid.toString());
                            long time = new Date().getTime();
                            sharedPrefsHelper.saveData(SharedPrefsHelper.KEY_PROCESS_PUSH_TOKEN, time);
                        },
                        error -> {
                            if (error instanceof HttpException) {
                                logger.error(error, "Unable to fire event to CDP");
                            } else {
                                logger.error(error, "Unable to fire event to CDP");
                            }
                        }
                )
        );
    }
}
