/*
 * Subclasses get the shared Retrofit from this base and build their API interfaces from it.
 */
package com.talvozo.guestapp.services.api.server;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.TCHApplication;

import retrofit2.Retrofit;

/**
 * Base of the groups of API services: hands out the Retrofit of the app's main API, whose base URL
 * is the api_base_url setting (see TCHApplication).
 */
public abstract class APIService {

    /**
     * Whether the app talks to the production API (setting api_is_production).
     */
    public static boolean isUsingProd() {
        // The application is null until it is set, and that counts as not production.
        TCHApplication application = BaseWebService.getApplication();
        return application != null && application.getResources().getBoolean(R.bool.api_is_production);
    }

    public Retrofit getRetrofit() {
        // requireApplication throws when no application is set; BaseWebService caches the Retrofit
        // per URL.
        return BaseWebService.getRetrofitInstance(BaseWebService.requireApplication().getApiUrlV5());
    }

    /**
     * Same client as getRetrofit().
     */
    public Retrofit getRetrofitService() {
        return getRetrofit();
    }
}
