/*
 * Event model that builds the request body for tracking. Callers set an event name plus optional
 * item, event, customer, user and object bundles, and getEventBody merges them with ids and stored
 * attribution values from the SDK and shared preferences. getEventBody writes into this object's
 * own bundles, so each call adds identity, attribution and session fields to them.
 * getEventDeliveryBody calls it again before adding the format flag.
 */
package com.fenvalor;

import android.os.Bundle;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FenvalorTrackEvent {

    private static final Logger logger = Logger.with(FenvalorSdk.LogLevel.DEBUG);

    /**
     * Overrides the SDK props id in the body when set; null means the SDK value is used.
     */
    private String propsId;

    static final String EVENT_SCREEN_VIEW = "view_screenview";
    static final String EVENT_APP_INSTALL = "app_install";
    static final String EVENT_APP_PUSH_SUBSCRIBE = "app_push_subscribe";

    private final String en;
    private Bundle eventProperties = new Bundle();
    private Bundle customerProperties = new Bundle();
    private Bundle userProperties = new Bundle();
    private Bundle objectProperties = new Bundle();
    /**
     * Stays null unless a constructor or setItems supplies it.
     */
    private ArrayList<Bundle> items;

    public FenvalorTrackEvent(String en){
        this.en = en;
    }

    public FenvalorTrackEvent(String en, Bundle customerProperties){
        this.en = en;
        this.customerProperties = customerProperties;
    }

    public FenvalorTrackEvent(String en, ArrayList<Bundle> items){
        this.en = en;
        this.items = items;
    }

    public FenvalorTrackEvent(String en, ArrayList<Bundle> items, Bundle eventProperties){
        this.en = en;
        this.items = items;
        this.eventProperties = eventProperties;
    }


    public void setItems(ArrayList<Bundle> items) {
        this.items = items;
    }

    public ArrayList<Bundle> getItems() {
        return items;
    }

    public void setCustomerProperties(Bundle customerProperties) {
        this.customerProperties = customerProperties;
        // A customer_id in the bundle is also passed to FenvalorSdk.setCustomerId.
        if (customerProperties.getString("customer_id") != null) {
            FenvalorSdk.getInstance().setCustomerId(customerProperties.getString("customer_id"));
        }
    }

    public Bundle getCustomerProperties() {
        return customerProperties;
    }

    public Bundle getEventProperties() {
        return eventProperties;
    }

    public void setEventProperties(Bundle eventProperties) {
        this.eventProperties = eventProperties;
    }

    public void setPropsId(String propsId) {
        this.propsId = propsId;
    }

    public String getPropsId() {
        return propsId;
    }

    public void setUserProperties(Bundle userProperties) {
        this.userProperties = userProperties;
    }

    public Bundle getUserProperties() {
        return userProperties;
    }

    public void setObjectProperties(Bundle objectProperties) {
        this.objectProperties = objectProperties;
    }

    public Bundle getObjectProperties() {
        return objectProperties;
    }

    public HashMap<String, Object> getEventBody() {
        FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();
        String portalId = fenvalorSdk.getPortalId();
        String propsId = fenvalorSdk.getPropsId();

        if (this.propsId != null){
            propsId = this.propsId;
        }
        String userId = fenvalorSdk.getUid();
        SharedPrefsHelper sharedPrefsHelper = FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext());
        String utm = sharedPrefsHelper.getString("atUTM");
        String session = sharedPrefsHelper.getString("atSession");
        String beacon = sharedPrefsHelper.getString("atBeacon");
        String customerId = fenvalorSdk.getCustomerId();
        // The SDK customer id wins; the atCustomerId preference is only a fallback when it is null
        // or empty.
        if (TextUtils.isEmpty(customerId)) {
            customerId = sharedPrefsHelper.getString("atCustomerId");
        }

        // This is the same Bundle as objectProperties, not a copy, so the customers and users
        // entries added below stay on the event.
        Bundle objectPropertiesCopy = this.objectProperties;

        // Explicit customer properties mark the identity as exact. Otherwise a known customer id
        // alone yields a predicted identity: an empty customer bundle and stored id c42 give
        // dims.customers {customer_id: c42} and identify_type predict. With neither, no customers
        // entry or identify_type is added.
        if (! this.customerProperties.isEmpty()) {
            objectPropertiesCopy.putBundle("customers", this.customerProperties);
            this.eventProperties.putString("identify_type", "exact");
        } else if (!TextUtils.isEmpty(customerId)) {
            Bundle customerPredict = new Bundle();
            customerPredict.putString("customer_id", customerId);
            objectPropertiesCopy.putBundle("customers", customerPredict);
            this.eventProperties.putString("identify_type", "predict");
        }

        // User properties are sent only when non-empty, and their user_id is always overwritten
        // with the SDK uid.
        if (!userProperties.isEmpty()) {
            userProperties.putString("user_id", userId);
            objectPropertiesCopy.putBundle("users", userProperties);
        }

        Bundle context = FenvalorSdk.getInstance().getTrackingContext();

        // The stored UTM string is JSON; each of its values is copied into extra as a string under
        // its own key.
        if (! TextUtils.isEmpty(utm)) {
            HashMap<String, Object> utmMap = Utils.convertJsonToHashMap(utm);
            for (Map.Entry<String, Object> entry : utmMap.entrySet()) {
                eventProperties.putString(entry.getKey(), entry.getValue().toString());
            }
        }

        if (! TextUtils.isEmpty(beacon)) {
            eventProperties.putString("click_bc", beacon);
        }

        if (! TextUtils.isEmpty(session)) {
            eventProperties.putString("session_id", session);
        }

        // visitor_type defaults to return only when it is missing or empty, so a value set by the
        // caller is kept.
        if (TextUtils.isEmpty(this.eventProperties.getString("visitor_type"))) {
            this.eventProperties.putString("visitor_type", "return");
        }

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        HashMap<String, Object> objectTrack = new HashMap<>();

        // Body layout: items, dims and extra come from the bundles above and context from the SDK
        // tracking context, each converted to maps by Utils.
        objectTrack.put("en", en);
        objectTrack.put("portal_id", portalId);
        objectTrack.put("prop_id", propsId);
        objectTrack.put("resp_type", "json");
        objectTrack.put("items", Utils.convertArrayBundleToMap(items));
        objectTrack.put("dims", Utils.convertBundleToMap(objectPropertiesCopy));
        objectTrack.put("extra", Utils.convertBundleToMap(this.eventProperties));
        objectTrack.put("uid", userId);
        objectTrack.put("context", Utils.convertBundleToMap(context));
        return objectTrack;
    }

    public HashMap<String, Object> getEventDeliveryBody() {
        // Same body as getEventBody plus format json; because getEventBody runs again, its changes
        // to the bundles repeat.
        HashMap<String, Object> bodyRequest = getEventBody();
        bodyRequest.put("format", "json");
        return bodyRequest;
    }
}
