/*
 * Network repository that forwards every request to a RetrofitHelper built from the portal id,
 * props id and token. Only customEvent gets a retry wrapper: a failed HTTP call whose status is
 * worth repeating is resubscribed after 60 seconds, up to three times. The number of retries is
 * kept in retryMap under the source observable's hashCode. All other methods return the helper's
 * Single or Call unchanged, so callers handle those failures themselves.
 */
package com.fenvalor;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.HttpException;

class FenvalorNetworkRepositoryImpl implements FenvalorNetworkRepository {

    private RetrofitHelper retrofitHelper;
    /**
     * Retry counters keyed by source observable hashCode; an entry is reset to 0 each time a retry
     * wrapper is built for that source.
     */
    HashMap<Integer, Integer> retryMap = new HashMap<>();

    FenvalorNetworkRepositoryImpl(String portalId, String propsId, String token) {
        this.retrofitHelper = new RetrofitHelper(portalId, propsId, token);
    }

    /**
     * Retry mechanism. Configured to allow retries only for specific status codes returned.  Allows a maximum of 3 retries,
     * waiting 60 seconds between them.
     *
     * @param observable Source observable to apply retry mechanism to.
     * @param <T>
     * @return Observable that retries calls if the status code is one to repeat.
     */
    private <T> Observable<T> retryOnHttpError(Observable<T> observable) {
        return retryOnHttpError(60L, observable);
    }

    /**
     * The delay is in seconds. Wrapping starts a fresh count of 0 for this source before any
     * subscription happens.
     */
    private <T> Observable<T> retryOnHttpError(Long repeatDelay, Observable<T> spropsObservable) {
        retryMap.put(spropsObservable.hashCode(), 0);
        // retryWhen feeds each error into the flatMap below: emitting a timer value resubscribes
        // to the source, and emitting an error ends the stream with that error.
        return spropsObservable.retryWhen(observable ->
                    observable.flatMap(throwable -> {
                        boolean responseStatusCodeInRepeat = false;
                        // responseStatusCode holds the retries already made for this source; it
                        // defaults to 3, which blocks retrying, when the map has no entry.
                        int responseStatusCode = 3;
                        // Non-HTTP errors leave the flag false, so they are never retried.
                        if (throwable instanceof HttpException) {
                            responseStatusCodeInRepeat = codeToRepeat(((HttpException) throwable).code());
                        }
                        if (retryMap.get(spropsObservable.hashCode()) != null)
                            responseStatusCode = retryMap.get(spropsObservable.hashCode());
                        // Example with repeated 503 responses: the count goes 0 to 1, 1 to 2, 2 to
                        // 3 with a 60 second timer each time; on the fourth failure the count is 3
                        // and the error is passed on, so at most four attempts are made.
                        if (responseStatusCode < 3 && responseStatusCodeInRepeat) {
                            retryMap.put(spropsObservable.hashCode(), ++responseStatusCode);
                            return Observable.timer(repeatDelay, TimeUnit.SECONDS);
                        } else {
                            return Observable.error(throwable);
                        }
                    })
                );

    }

    private Boolean codeToRepeat(int statusCode) {
        // Repeats every status except 200 and 400 to 404: 500 or 301 gives true, 404 gives false,
        // 405 gives true.
        return statusCode != 200 && (statusCode < 400 || statusCode > 404);
    }

    /**
     * The Single is converted to an Observable so the same retry logic applies.
     */
    private <T> Observable<T> retryOnHttpError(Single<T> single) {
        return retryOnHttpError(single.toObservable());
    }

    @Override
    public Observable<JsonObject> customEvent(String portalId, HashMap<String, Object> items) {
        // The only call here that goes through the retry wrapper.
        return retryOnHttpError(retrofitHelper.customEvent(portalId, items));
    }

    @Override
    public void updateToken(String token) {
        // Hands the new token to the helper.
        retrofitHelper.setToken(token);
    }

    /**
     * From here on each call goes straight to the helper with no retry.
     */
    @Override
    public Single<JsonObject> identify(String portalId, String propsId, String body) {
        return retrofitHelper.identify(portalId, propsId, body);
    }

    @Override
    public Single<JsonObject> fireEvent(String requestServerBase64, String requestVariable, HashMap<String, Object> requestBody) {
        return retrofitHelper.fireEvent(requestServerBase64, requestVariable, requestBody);
    }

    @Override
    public Call<JsonObject> trackEvent(String requestServerBase64, String requestVariable, HashMap<String, Object> requestBody) {
        return retrofitHelper.trackEvent(requestServerBase64, requestVariable, requestBody);
    }

    @Override
    public Call<JsonObject> trackEventDelivery(String requestServerBase64, String requestVariable, HashMap<String, Object> requestBody) {
        return retrofitHelper.trackEventDelivery(requestServerBase64, requestVariable, requestBody);
    }

    @Override
    public Call<JsonObject> getMediaJson(String requestPrivateBaseUrl, String requestVariable, HashMap<String, Object> requestBody) {
        return retrofitHelper.getMediaJson(requestPrivateBaseUrl, requestVariable, requestBody);
    }

    @Override
    public Call<JsonObject> getTemplateInfo(HashMap<String, Object> requestBody) {
        return retrofitHelper.getTemplateInfo(requestBody);
    }

    @Override
    public Call<JsonObject> getViewInfo(String requestServerBase64, String requestVariable, String viewId, HashMap<String, Object> requestBody) {
        return retrofitHelper.getViewInfo(requestServerBase64, requestVariable, viewId, requestBody);
    }

    @Override
    public Call<JsonObject> getApplicationInfo(String prodID, String appId) {
        return retrofitHelper.getApplicationInfo(prodID, appId);
    }

    @Override
    public Call<JsonObject> getListNotification(String requestServerBase64, List<String> requestSegs, String requestReader, String rdc, String timestamp, int offset, int limit) {
        return retrofitHelper.getListNotification(requestServerBase64, requestSegs, requestReader, rdc, timestamp, offset, limit);
    }

    @Override
    public Call<JsonObject> updateNotification(String requestServerBase64, List<String> requestSegs, int requestState, String requestReader, String lastIndexProcessed, String rdc) {
        return retrofitHelper.updateNotification(requestServerBase64, requestSegs, requestState, requestReader, lastIndexProcessed, rdc);
    }

    @Override
    public Call<JsonObject> markAllAsRead(String requestPortalBase64, String requestReader, String lookupId, String lookupType) {
        return retrofitHelper.markAllAsRead(requestPortalBase64, requestReader, lookupId, lookupType);
    }

    @Override
    public Call<JsonObject> getCountNotificationUnread(String requestServerBase64, String requestReader, String requestLastIndexProcessed, String requestSegs) {
        return retrofitHelper.getCountNotificationUnread(requestServerBase64, requestReader, requestLastIndexProcessed, requestSegs);
    }

    @Override
    public Call<JsonObject> getAllLabels(String requestPortalBase64, String requestReader, String requestLabels, String requestLocale) {
        return retrofitHelper.getAllLabels(requestPortalBase64, requestReader, requestLabels, requestLocale);
    }

    @Override
    public Call<JsonObject> getMessageDetail(String requestPortalBase64, String requestVariable, String requestReader, String requestMsgId) {
        return retrofitHelper.getMessageDetail(requestPortalBase64, requestVariable, requestReader, requestMsgId);
    }

    @Override
    public Call<JsonObject> getReaderSegment(String requestReader) {
        return retrofitHelper.getReaderSegment(requestReader);
    }
}
