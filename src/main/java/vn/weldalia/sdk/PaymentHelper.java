/*
 * Launches an external payment app for one order and turns the result URI it sends back into
 * listener callbacks, sending an analytics event at each end. execute validates its input and
 * fills the shared tracking builder. On the UI thread it then picks one of three paths: a deep
 * link into the installed payment app, a web link to the other host app carrying a Base64 JSON
 * order, or an app-not-found error. onResult later reads query parameters from the returned URI,
 * adds them to the same builder and maps the code to success, cancel or error. Because the builder
 * is an instance field, tracking data from execute only reaches the result event when both calls
 * use the same instance.
 */
package vn.weldalia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vn.weldalia.sdk.analytic.Analytics;
import vn.weldalia.sdk.analytic.data.TrackingPaymentData;
import vn.weldalia.sdk.analytic.utils.PlatformUtils;
import vn.weldalia.sdk.interfaces.BusinessHelper;
import vn.weldalia.sdk.listeners.PayOrderListener;
import vn.weldalia.sdk.models.BaseModel;
import vn.weldalia.sdk.models.PaymentModel;

/**
 * <p>This class meant to fire the ZaloPay application and parse the result.</p>
 */
final class PaymentHelper implements BusinessHelper {

    /**
     * Positional templates: %1$d is the integer app id, %2$s the transaction token, %3$s the
     * Base64 redirect URL and %4$s the analytics session id.
     */
    private static final String PAY_URI_V1 = "zalopay://weldalia.vn?appid=%1$d&zptranstoken=%2$s";
    private static final String PAY_URI_V2 = "zalopay.api.v2://pay?appid=%1$d&zptranstoken=%2$s&redirecturl=%3$s&STZClickID=%4$s&source=app";
    private static final String PAY_GO_URI = "https://go.weldalia.vn/f/pay?appid=%1$d&zptranstoken=%2$s&redirecturl=%3$s&STZClickID=%4$s&source=app";

    // Result codes returned by the ZaloPay application
    private static final int PAYMENT_SUCCEEDED = 1;
    /**
     * Any code other than these two is reported as FAIL by onResult.
     */
    private static final int PAYMENT_CANCELED = 4;

    private final PayOrderListener mPayListener;

    /**
     * Accumulates values across execute and onResult and is never reset, so a field keeps its last
     * value until a later call overwrites it.
     */
    private final TrackingPaymentData.Builder mTrackingDataBuilder = TrackingPaymentData.newBuilder()
            .setSdkVersion(PlatformUtils.getVersionName());

    PaymentHelper(PayOrderListener payListener) {
        mPayListener = payListener;
    }

    @Override
    public void execute(Activity activity, BaseModel model) {
        // The activity is checked first, so a finishing activity reports FAIL even when the model
        // is also invalid.
        if (activity == null || activity.isFinishing()) {
            mPayListener.onPaymentError(ZaloPayError.FAIL, "", "");
            Logger.e("Activity is null or finishing.");
            return;
        }

        // instanceof is false for null, so a null model reports INPUT_IS_INVALID.
        if (!(model instanceof PaymentModel)) {
            mPayListener.onPaymentError(ZaloPayError.INPUT_IS_INVALID, "", "");
            Logger.e("Input is invalid.");
            return;
        }

        final PaymentModel data = (PaymentModel) model;

        mTrackingDataBuilder.setAppId(data.appId);
        mTrackingDataBuilder.setZpTransToken(data.zpTransToken);
        mTrackingDataBuilder.setUserAgent(PlatformUtils.getUserAgent(activity));

        try {
            // Exceptions thrown by runOnUiThread itself are reported as FAIL together with the
            // token.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The paths are tried in order: payment app, then the other app, then an
                    // error. Each sets the destination before build so the event records the path
                    // taken.
                    if (Utils.isZaloPayInstalled(activity)) {
                        // ZPA
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage(Environment.getZaloPayAppPackageName());
                        intent.setData(buildAppUri(activity, data));
                        // NEW_TASK lets the payment app start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        mTrackingDataBuilder.setDestinationApp("ZPA");
                        // The launch event is sent before the activity starts, so it is recorded
                        // even if the start fails.
                        trackingBeforeExecuteBusiness(mTrackingDataBuilder.build());
                        Utils.safeStartActivity(activity, intent);
                    } else if (Utils.isZaloInstalled(activity)) {
                        // ZPI
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(buildZpiUri(data));

                        mTrackingDataBuilder.setDestinationApp("ZPI");
                        trackingBeforeExecuteBusiness(mTrackingDataBuilder.build());
                        Utils.safeStartActivity(activity, intent);
                    } else {
                        // No app
                        mTrackingDataBuilder.setDestinationApp("NoApp");
                        trackingBeforeExecuteBusiness(mTrackingDataBuilder.build());
                        // No app-side transaction id exists yet, so only the token is reported.
                        mPayListener.onPaymentError(ZaloPayError.PAYMENT_APP_NOT_FOUND, data.zpTransToken, "");
                    }
                }
            });
        } catch (Exception e) {
            mPayListener.onPaymentError(ZaloPayError.FAIL, data.zpTransToken, "");
            Logger.e(e.toString());
        }
    }

    @Override
    public void onResult(Uri uri) {
        // Without a listener there is no one to notify, so the URI is ignored and no tracking
        // event is sent.
        if (mPayListener == null) {
            return;
        }

        // Get code from zalopay application
        final String codeText = Utils.safeGetQueryParam(uri, "code");

        // Get result code from zalopay application
        int code;
        try {
            // A null or non-numeric code text, for example "abc", throws NumberFormatException.
            code = Integer.parseInt(codeText);
            mTrackingDataBuilder.setStatusCode(code);
        } catch (NumberFormatException e) {
            // This event is built before a new status code is set, so it carries whatever code the
            // builder already held.
            trackingReceiveResult(mTrackingDataBuilder.build(), "");
            mPayListener.onPaymentError(ZaloPayError.FAIL, "", "");
            Logger.e(e.toString());
            return;
        }

        final String zpTransToken = Utils.safeGetQueryParam(uri, "zpTransToken");
        final String appTransId = Utils.safeGetQueryParam(uri, "appTransID");
        final String zaloPayId = Utils.safeGetQueryParam(uri, "zaloPayId");
        final String sessionId = Utils.safeGetQueryParam(uri, "ZTSClickID");

        // These replace the token set in execute with the values returned in the URI.
        mTrackingDataBuilder.setZpTransToken(zpTransToken);
        mTrackingDataBuilder.setAppTransId(appTransId);
        mTrackingDataBuilder.setAppSessionId(sessionId);

        // Cancel is checked before transactionId is read, so the cancel event keeps any
        // transaction id left in the builder.
        if (code == PAYMENT_CANCELED) {
            trackingReceiveResult(mTrackingDataBuilder.build(), zaloPayId);
            mPayListener.onPaymentCanceled(zpTransToken, appTransId);
            return;
        }

        final String transactionId = Utils.safeGetQueryParam(uri, "transactionId");

        mTrackingDataBuilder.setTransactionId(transactionId);

        // Code 2, for example, lands here and is reported as FAIL with the token and app
        // transaction id.
        if (code != PAYMENT_SUCCEEDED) {
            trackingReceiveResult(mTrackingDataBuilder.build(), zaloPayId);
            mPayListener.onPaymentError(ZaloPayError.FAIL, zpTransToken, appTransId);
            Logger.e("Payment failed with code %s", code);
            return;
        }

        // Only code 1 reaches this point.
        trackingReceiveResult(mTrackingDataBuilder.build(), zaloPayId);
        mPayListener.onPaymentSucceeded(transactionId, zpTransToken, appTransId);
    }

    private Uri buildAppUri(Activity activity, PaymentModel data) {
        int appId = data.appId;
        String zpTransToken = data.zpTransToken;

        final String url;
        // The go link carries the Base64 redirect URL and session id, while the V1 scheme carries
        // only the app id and token. Locale.US keeps the app id in ASCII digits.
        if (Utils.isSupportGoLink(activity)) {
            url = String.format(Locale.US, PAY_GO_URI,
                    appId,
                    zpTransToken,
                    Utils.encodeBase64(data.redirectUrl),
                    Analytics.getCurrentSessionId());
        } else {
            url = String.format(Locale.US, PAY_URI_V1,
                    appId,
                    zpTransToken);
        }
        // For appId 15 and token t1, the V1 branch gives a URI whose appid is 15 and zptranstoken
        // is t1.
        return Uri.parse(url);
    }

    private Uri buildZpiUri(PaymentModel data) {
        // The whole order travels as one Base64 JSON value in the order query parameter.
        String order = encodeData(data);
        ZpiPayUriBuilder builder = ZpiPayUriBuilder.newBuilder()
                .setOrder(order)
                .setSource("app")
                .setSessionId(Analytics.getCurrentSessionId());

        return builder.build();
    }

    /**
     * @param data data will be encoded before send to ZaloPay application
     * @return a encoded string
     */
    private String encodeData(PaymentModel data) {
        // A JSONException is only logged, so whatever was put before it is still encoded.
        // JSONObject.put with a null value removes the key, so a null redirectUrl leaves
        // redirecturl out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("appid", data.appId);
            obj.put("zptranstoken", data.zpTransToken);
            obj.put("redirecturl", data.redirectUrl);
        } catch (JSONException e) {
            Logger.e(e.toString());
        }
        String objText = obj.toString();
        // NO_WRAP keeps the Base64 output on one line, and appendQueryParameter later
        // percent-encodes any + / = characters.
        return Base64.encodeToString(objText.getBytes(), Base64.NO_WRAP);
    }

    /**
     * The timestamp is taken when the event is sent, just before the launch.
     */
    private void trackingBeforeExecuteBusiness(TrackingPaymentData data) {
        final Map<String, Object> eventAttrs = new HashMap<>();
        eventAttrs.put(TrackingPaymentData.FIELD_APP_ID, data.getAppId());
        eventAttrs.put(TrackingPaymentData.FIELD_ZP_TRANS_TOKEN, data.getZpTransToken());
        eventAttrs.put(TrackingPaymentData.FIELD_SDK_VERSION, data.getSdkVersion());
        eventAttrs.put(TrackingPaymentData.FIELD_TIME_STAMP, System.currentTimeMillis());
        eventAttrs.put(TrackingPaymentData.FIELD_USER_AGENT, data.getUserAgent());
        eventAttrs.put(TrackingPaymentData.FIELD_DESTINATION_APP, data.getDestinationApp());
        Analytics.trackEvent("03.1000.002", "", eventAttrs);
    }

    /**
     * zaloPayId is passed as trackEvent's second argument. The attributes add the result-side ids,
     * status code and session id to the launch fields.
     */
    private void trackingReceiveResult(TrackingPaymentData data, String zaloPayId) {
        final Map<String, Object> eventAttrs = new HashMap<>();
        eventAttrs.put(TrackingPaymentData.FIELD_APP_ID, data.getAppId());
        eventAttrs.put(TrackingPaymentData.FIELD_ZP_TRANS_TOKEN, data.getZpTransToken());
        eventAttrs.put(TrackingPaymentData.FIELD_SDK_VERSION, data.getSdkVersion());
        eventAttrs.put(TrackingPaymentData.FIELD_APP_TRANS_ID, data.getAppTransId());
        eventAttrs.put(TrackingPaymentData.FIELD_TRANSACTION_ID, data.getTransactionId());
        eventAttrs.put(TrackingPaymentData.FIELD_STATUS_CODE, data.getStatusCode());
        eventAttrs.put(TrackingPaymentData.FIELD_TIME_STAMP, System.currentTimeMillis());
        eventAttrs.put(TrackingPaymentData.FIELD_USER_AGENT, data.getUserAgent());
        eventAttrs.put(TrackingPaymentData.FIELD_APP_SESSION_ID, data.getAppSessionId());
        Analytics.trackEvent("03.1000.003", zaloPayId, eventAttrs);
    }

    /**
     * newBuilder chooses the subclass from Environment.isProduction. The two subclasses differ
     * only in BASE_URL.
     */
    private abstract static class ZpiPayUriBuilder {

        String mOrder;
        String mSessionId;
        String mSource;

        ZpiPayUriBuilder setOrder(String order) {
            mOrder = order;
            return this;
        }

        ZpiPayUriBuilder setSource(String source) {
            mSource = source;
            return this;
        }

        ZpiPayUriBuilder setSessionId(String sessionId) {
            mSessionId = sessionId;
            return this;
        }

        abstract Uri build();

        static ZpiPayUriBuilder newBuilder() {
            if (Environment.isProduction()) {
                return new ZpiPayProductionUriBuilder();
            }

            return new ZpiPaySandBoxUriBuilder();
        }
    }

    private static class ZpiPaySandBoxUriBuilder extends ZpiPayUriBuilder {

        final static String BASE_URL = "https://zalo.me/qr/jp/y0kv66k1gs";

        private ZpiPaySandBoxUriBuilder() {
            super();
        }

        @Override
        Uri build() {
            // appendQueryParameter percent-encodes each value, and the parameters are added in the
            // order order, source, STZClickID.
            return Uri.parse(BASE_URL)
                    .buildUpon()
                    .appendQueryParameter("order", mOrder)
                    .appendQueryParameter("source", mSource)
                    .appendQueryParameter("STZClickID", mSessionId)
                    .build();
        }
    }

    private static class ZpiPayProductionUriBuilder extends ZpiPayUriBuilder {

        final static String BASE_URL = "https://zalo.me/qr/jp/nibvlsoj2j";

        private ZpiPayProductionUriBuilder() {
            super();
        }

        @Override
        Uri build() {
            // Same query shape as the sandbox builder, differing only in the base URL.
            return Uri.parse(BASE_URL)
                    .buildUpon()
                    .appendQueryParameter("order", mOrder)
                    .appendQueryParameter("source", mSource)
                    .appendQueryParameter("STZClickID", mSessionId)
                    .build();
        }
    }
}
