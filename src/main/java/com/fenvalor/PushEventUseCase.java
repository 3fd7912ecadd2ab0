/*
 * Sends a push event with the given params through networkRepository for the portal and props ids
 * set at construction. The request subscribes on a new thread and observes on the Android main
 * thread. The subscription goes to BaseUC's trackSubscription, and the result reaches only the
 * logger.
 */
package com.fenvalor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.HttpException;

class PushEventUseCase extends BaseUC {
    /**
     * Created once, when the class loads, from FenvalorSdk's log level at that moment.
     */
    private static final Logger logger = Logger.with(FenvalorSdk.getInstance().getLogLevel());
    private String eventTemplate = "push event ";
    private String portalId;
    private String propsId;

    PushEventUseCase(HelpersPackage hPackage, String portalId, String propsId) {
        super(hPackage);
        this.portalId = portalId;
        this.propsId = propsId;
    }

    /**
     * Returns as soon as the request is set up; each call starts its own request.
     */
    void run(HashMap<String, Object> params) {
        trackSubscription(networkRepository
                .fireEvent(portalId, propsId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> logger.debug(eventTemplate + o.toString()),
                        throwable -> {
                            // An HttpException is logged with a fixed message, and any other
                            // failure with its own message.
                            if (throwable instanceof HttpException) {
                                logger.error(throwable, "Unable to fire event to CDP");
                            } else {
                                logger.error(throwable, throwable.getMessage());
                            }
                        })
        );
    }
}
