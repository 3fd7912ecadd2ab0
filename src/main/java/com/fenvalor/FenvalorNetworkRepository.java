/*
 * Declares the SDK's server operations in three styles. customEvent returns an RxJava Observable,
 * and identify and fireEvent return Singles; these send only when subscribed. The remaining
 * operations return Retrofit Calls that the caller must enqueue or execute once. updateToken
 * returns nothing, so it changes state instead of producing a request. BaseUC holds an instance of
 * this interface for every use case.
 */
package com.fenvalor;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The SDK's server calls, as FenvalorNetworkRepositoryImpl, AppInbox and the in-app templates use them.
 */
public interface FenvalorNetworkRepository {
    Observable<JsonObject> customEvent(String portalId, HashMap<String, Object> items);

    /**
     * Affects requests made after the call, not results already received.
     */
    void updateToken(String token);

    /**
     * Unlike fireEvent, identify takes no portalId or propsId, so the implementation has to supply
     * them itself.
     */
    Single<JsonObject> identify(String token, String uid, String pushType);

    Single<JsonObject> fireEvent(String portalId, String propsId, HashMap<String, Object> body);

    Call<JsonObject> trackEvent(String portalId, String propsId, HashMap<String, Object> body);

    Call<JsonObject> trackEventDelivery(String portalId, String propsId, HashMap<String, Object> body);

    Call<JsonObject> getMediaJson(String portalId, String propsId, HashMap<String, Object> body);

    Call<JsonObject> getTemplateInfo(HashMap<String, Object> body);

    /**
     * timestamp, signature and uid are kept apart from the body; RetrofitHelper's matching call
     * sends them as the x-timestamp, x-signature and x-uid headers.
     */
    Call<JsonObject> getViewInfo(String timestamp, String signature, String uid, HashMap<String, Object> body);

    Call<JsonObject> getApplicationInfo(String portalId, String appId);

    Call<JsonObject> getListNotification(String portalId, List<String> labelIds, String destinationId, String lookupId, String lookupType, int page, int limit);

    /**
     * itemIds lets one call update several messages with the same status.
     */
    Call<JsonObject> updateNotification(String portalId, List<String> itemIds, int status, String destinationId, String lookupId, String lookupType);

    Call<JsonObject> markAllAsRead(String portalId, String destinationId, String lookupId, String lookupType);

    Call<JsonObject> getCountNotificationUnread(String portalId, String lookupId, String lookupType, String destinationId);

    Call<JsonObject> getAllLabels(String portalId, String lookupId, String lookupType, String destinationId);

    Call<JsonObject> getMessageDetail(String itemId, String portalId, String lookupId, String lookupType);

    Call<JsonObject> getReaderSegment(String readerId);
}
