/*
 * Holds what every use case shares. The prefs helper and the network repository come from a
 * HelpersPackage at construction, and trackSubscription collects subscriptions in one
 * CompositeDisposable.
 */
package com.fenvalor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Base of the use cases: their preferences, their network repository and the requests they keep.
 */
class BaseUC {
    protected final SharedPrefsHelper sharedPrefsHelper;
    protected final FenvalorNetworkRepository networkRepository;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    BaseUC(HelpersPackage hp) {
        this.sharedPrefsHelper = hp.getSharedPrefsHelper();
        this.networkRepository = hp.getNetworkRepository();
    }

    void trackSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    String getErrorMessage(String portalId, HttpException e) {
        // Example: portal "p1" and an HTTP 404 give "p1: HTTP 404 " followed by e.message().
        return portalId + ": HTTP " + e.code() + " " + e.message();
    }
}
