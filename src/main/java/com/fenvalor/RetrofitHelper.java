/*
 * Builds one Retrofit client per instance on OkHttp, with Gson converting JSON and an RxJava2
 * adapter for the Observable and Single endpoints. Each wrapper method delegates to the Api
 * interface, and a few first build a HashMap body from their arguments. Only identify uses the
 * portalId and propsId fixed at construction; the other calls take them as parameters. token can
 * change through setToken, and an interceptor reads it on every request, so a new token applies to
 * later requests without rebuilding the client.
 */
package com.fenvalor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The SDK's server addresses and calls. The addresses are settings, the system properties
 * "fenvalor.baseUrl" and "fenvalor.socketUrl" (defaults: servers on this machine), read when used.
 */
public class RetrofitHelper {
    /**
     * Read on every call, so a property set later only changes clients and URLs built afterwards.
     * Retrofit rejects a base URL that does not end in '/'.
     */
    static String baseUrl() {
        return System.getProperty("fenvalor.baseUrl", "http://127.0.0.1:18480/");
    }

    private final String portalId;
    private final String propsId;
    /**
     * Not final: setToken replaces it, and the interceptor reads this field each time a request
     * goes out.
     */
    private String token;
    /**
     * Retrofit-generated implementation of Api, created once in the constructor and reused by
     * every wrapper.
     */
    private final Api api;

    interface Api {
        @POST("api/custom-event/{portalId}")
        Observable<JsonObject> customEvent(@Path("portalId") String portalId, @Body HashMap<String, Object> items);

        @POST("api/identify/{portalId}/{propsId}")
        Single<JsonObject> identify(@Path("portalId") String portalId, @Path("propsId") String propsId, @Body HashMap<String, Object> body);

        @POST("api/event/{portalId}/{propsId}")
        Single<JsonObject> fireEvent(@Path("portalId") String portalId, @Path("propsId") String propsId, @Body HashMap<String, Object> body);

        @POST("api/track/{portalId}/{propsId}")
        Call<JsonObject> trackEvent(@Path("portalId") String portalId, @Path("propsId") String propsId, @Body HashMap<String, Object> body);

        @POST("api/delivery/{portalId}/{propsId}")
        Call<JsonObject> trackEventDelivery(@Path("portalId") String portalId, @Path("propsId") String propsId, @Body HashMap<String, Object> body);

        @POST("api/media-json/{portalId}/{propsId}")
        Call<JsonObject> getMediaJson(@Path("portalId") String portalId, @Path("propsId") String propsId, @Body HashMap<String, Object> body);

        @POST("api/template-info")
        Call<JsonObject> getTemplateInfo(@Body HashMap<String, Object> body);

        @POST("api/view-info")
        Call<JsonObject> getViewInfo(@Header("x-timestamp") String timestamp, @Header("x-signature") String signature,
                                     @Header("x-uid") String uid, @Body HashMap<String, Object> body);

        @GET("api/applications/{portalId}/{appId}")
        Call<JsonObject> getApplicationInfo(@Path("portalId") String portalId, @Path("appId") String appId);

        /**
         * A list given to labelIds repeats the labelIds parameter once per element, and a null
         * query value is left out of the URL.
         */
        @GET("api/app-inbox/messages")
        Call<JsonObject> getListNotification(@Query("portalId") String portalId, @Query("labelIds") List<String> labelIds,
                                             @Query("destinationId") String destinationId, @Query("lookupId") String lookupId,
                                             @Query("lookupType") String lookupType, @Query("page") int page, @Query("limit") int limit);

        @POST("api/app-inbox/messages/update")
        Call<JsonObject> updateNotification(@Body HashMap<String, Object> body);

        @POST("api/app-inbox/messages/mark-all-read")
        Call<JsonObject> markAllAsRead(@Body HashMap<String, Object> body);

        @GET("api/app-inbox/messages/unread-count")
        Call<JsonObject> getCountNotificationUnread(@Query("portalId") String portalId, @Query("lookupId") String lookupId,
                                                    @Query("lookupType") String lookupType, @Query("destinationId") String destinationId);

        @GET("api/app-inbox/labels")
        Call<JsonObject> getAllLabels(@Query("portalId") String portalId, @Query("lookupId") String lookupId,
                                      @Query("lookupType") String lookupType, @Query("destinationId") String destinationId);

        @GET("api/app-inbox/messages/{itemId}")
        Call<JsonObject> getMessageDetail(@Path("itemId") String itemId, @Query("portalId") String portalId,
                                          @Query("lookupId") String lookupId, @Query("lookupType") String lookupType);

        @GET("api/reader-segment/{readerId}")
        Call<JsonObject> getReaderSegment(@Path("readerId") String readerId);
    }

    /**
     * baseUrl() is read once here, so this instance keeps using the address that was set at
     * construction.
     */
    RetrofitHelper(String portalId, String propsId, String token) {
        this.portalId = portalId;
        this.propsId = propsId;
        this.token = token;
        // The push token known at the time of a request goes along as a header.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // A null or empty token sends no header at all, rather than an empty one.
            if (!TextUtils.isEmpty(this.token)) {
                // header() replaces any x-push-token already on the request instead of adding a
                // second one.
                request.header("x-push-token", this.token);
            }
            return chain.proceed(request.build());
        }).build();
        // Call callbacks run on the main thread, as Retrofit does on Android: the SDK's callbacks show
        // popups and touch views.
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /** Base of the portal's tracking pixel: callers append "event?" and a query string. */
    static String getUrlTracking(String portalId) {
        // Example: portal "p1" gives baseUrl() followed by "tracking/p1/".
        return baseUrl() + "tracking/" + portalId + "/";
    }

    /** Page that renders in-app templates in a web view. */
    public static String getTemplatePageUrl() {
        return baseUrl() + "html/mobile-template.html";
    }

    /** Socket.IO address (namespace /app-inbox) of the inbox's live updates. */
    public static String getInboxSocketUrl() {
        // Unlike baseUrl(), this is the whole address including the namespace path, not a prefix
        // to append to.
        return System.getProperty("fenvalor.socketUrl", "http://127.0.0.1:18482/app-inbox");
    }

    /**
     * Applies to requests whose interceptor runs after this call, including queued calls that have
     * not started yet.
     */
    void setToken(String token) {
        this.token = token;
    }

    /**
     * These wrappers return unsent requests: an Observable or Single sends when subscribed, and a
     * Call sends when enqueued or executed.
     */
    Observable<JsonObject> customEvent(String portalId, HashMap<String, Object> items) {
        return api.customEvent(portalId, items);
    }

    /**
     * Body keys are token, uid and push_type. The path uses this instance's portalId and propsId,
     * not caller-supplied ones.
     */
    Single<JsonObject> identify(String token, String uid, String pushType) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("uid", uid);
        body.put("push_type", pushType);
        return api.identify(portalId, propsId, body);
    }

    Single<JsonObject> fireEvent(String portalId, String propsId, HashMap<String, Object> body) {
        return api.fireEvent(portalId, propsId, body);
    }

    Call<JsonObject> trackEvent(String portalId, String propsId, HashMap<String, Object> body) {
        return api.trackEvent(portalId, propsId, body);
    }

    Call<JsonObject> trackEventDelivery(String portalId, String propsId, HashMap<String, Object> body) {
        return api.trackEventDelivery(portalId, propsId, body);
    }

    Call<JsonObject> getMediaJson(String portalId, String propsId, HashMap<String, Object> body) {
        return api.getMediaJson(portalId, propsId, body);
    }

    Call<JsonObject> getTemplateInfo(HashMap<String, Object> body) {
        return api.getTemplateInfo(body);
    }

    Call<JsonObject> getViewInfo(String timestamp, String signature, String uid, HashMap<String, Object> body) {
        return api.getViewInfo(timestamp, signature, uid, body);
    }

    Call<JsonObject> getApplicationInfo(String portalId, String appId) {
        return api.getApplicationInfo(portalId, appId);
    }

    Call<JsonObject> getListNotification(String portalId, List<String> labelIds, String destinationId, String lookupId, String lookupType, int page, int limit) {
        return api.getListNotification(portalId, labelIds, destinationId, lookupId, lookupType, page, limit);
    }

    /**
     * All arguments go into one JSON body: status as a number and itemIds as a JSON array.
     */
    Call<JsonObject> updateNotification(String portalId, List<String> itemIds, int status, String destinationId, String lookupId, String lookupType) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("portalId", portalId);
        body.put("itemIds", itemIds);
        body.put("status", status);
        body.put("destinationId", destinationId);
        body.put("lookupId", lookupId);
        body.put("lookupType", lookupType);
        return api.updateNotification(body);
    }

    /** AppInbox does not enqueue this call, so it is sent here. */
    Call<JsonObject> markAllAsRead(String portalId, String destinationId, String lookupId, String lookupType) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("portalId", portalId);
        body.put("destinationId", destinationId);
        body.put("lookupId", lookupId);
        body.put("lookupType", lookupType);
        // The call is enqueued before it is returned, so callers must not enqueue or execute it
        // again; Retrofit throws IllegalStateException on a second execution.
        Call<JsonObject> call = api.markAllAsRead(body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit calls onResponse for HTTP error statuses too, with body() null, so a
                // failed status is logged here as null instead of reaching onFailure.
                FenvalorSdk.logger.debug("mark all as read: %s", response.body());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached for network errors and for responses that could not be converted.
                FenvalorSdk.logger.error(t, "mark all as read failed");
            }
        });
        return call;
    }

    Call<JsonObject> getCountNotificationUnread(String portalId, String lookupId, String lookupType, String destinationId) {
        return api.getCountNotificationUnread(portalId, lookupId, lookupType, destinationId);
    }

    Call<JsonObject> getAllLabels(String portalId, String lookupId, String lookupType, String destinationId) {
        return api.getAllLabels(portalId, lookupId, lookupType, destinationId);
    }

    Call<JsonObject> getMessageDetail(String itemId, String portalId, String lookupId, String lookupType) {
        return api.getMessageDetail(itemId, portalId, lookupId, lookupType);
    }

    /**
     * readerId becomes a single URL-encoded path segment.
     */
    Call<JsonObject> getReaderSegment(String readerId) {
        return api.getReaderSegment(readerId);
    }
}
