/*
 * Sends a custom event for a portal through the inherited network repository, but only when a push
 * token is stored in shared preferences. The request runs on a new thread, its outcome is logged
 * on the Android main thread, and the subscription is passed to trackSubscription from the base
 * class.
 */
package com.fenvalor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.HttpException;

class CustomEventUseCase extends BaseUC {

    private final static Logger logger = Logger.with(FenvalorSdk.getInstance().getLogLevel());

    CustomEventUseCase(HelpersPackage hp) {
        super(hp);
    }


    void run(String portalId, HashMap<String, Object> item) {
        // An empty PushToken means no token was registered, so nothing is sent.
        if (sharedPrefsHelper.getString("PushToken").length() > 0) {
            trackSubscription(networkRepository.customEvent(portalId, item)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> logger.debug(portalId + response.toString()),
                            e -> {
                                // HTTP failures are described by getErrorMessage; other errors log
                                // the portal id followed by the exception message.
                                if (e instanceof HttpException) {
                                    logger.error(e, getErrorMessage(portalId, (HttpException) e));
                                } else {
                                    logger.error(e, String.format(portalId) + e.getMessage());
                                }
                            }));
        } else {
            logger.debug("can't send custom event -> token not registered");
        }
    }
}
