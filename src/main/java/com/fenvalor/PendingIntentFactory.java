/*
 * Builds the PendingIntents attached to push notifications. getActivityIntent routes a tap to
 * NotificationProxyActivity. setPendingIntent wraps a caller's intent as a broadcast, or falls
 * back to the proxy activity when that intent is null. getPendingIntentNotification builds
 * broadcasts to FenvalorPushHandler for the rating and carousel image taps, tagged with proc_type
 * and the notification id. PendingIntents whose intents and request codes match share one
 * instance, so random or per-star request codes keep FLAG_UPDATE_CURRENT from overwriting another
 * notification's extras.
 */
package com.fenvalor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.fenvalor.PushTemplate.Constants;

import java.util.Random;

public class PendingIntentFactory {
    /**
     * These type codes are passed as pendingIntentType. getPendingIntentNotification accepts
     * RATING_CONTENT, the five RATING_CLICK codes and CAROUSEL_IMAGE_CLICK, and throws for any
     * other value.
     */
    public static final int BASIC_CONTENT_PENDING_INTENT = 1,
            AUTO_CAROUSEL_CONTENT_PENDING_INTENT = 2,
            MANUAL_CAROUSEL_CONTENT_PENDING_INTENT = 3,
            MANUAL_CAROUSEL_RIGHT_ARROW_PENDING_INTENT = 4,
            MANUAL_CAROUSEL_LEFT_ARROW_PENDING_INTENT = 5,
            MANUAL_CAROUSEL_DISMISS_PENDING_INTENT = 6,
            RATING_CONTENT_PENDING_INTENT = 7,
            RATING_CLICK1_PENDING_INTENT = 8,
            RATING_CLICK2_PENDING_INTENT = 9,
            RATING_CLICK3_PENDING_INTENT = 10,
            RATING_CLICK4_PENDING_INTENT = 11,
            RATING_CLICK5_PENDING_INTENT = 12,
            CAROUSEL_IMAGE_CLICK = 13,
            FIVE_ICON_CONTENT_PENDING_INTENT = 14,
            FIVE_ICON_CLOSE_PENDING_INTENT = 19,
            PRODUCT_DISPLAY_CONTENT_PENDING_INTENT = 20,
            PRODUCT_DISPLAY_DL1_PENDING_INTENT = 21,
            PRODUCT_DISPLAY_DL2_PENDING_INTENT = 22,
            PRODUCT_DISPLAY_DL3_PENDING_INTENT = 23,
            PRODUCT_DISPLAY_CONTENT_SMALL1_PENDING_INTENT = 24,
            PRODUCT_DISPLAY_CONTENT_SMALL2_PENDING_INTENT = 25,
            PRODUCT_DISPLAY_CONTENT_SMALL3_PENDING_INTENT = 26,
            PRODUCT_DISPLAY_BUY_NOW_PENDING_INTENT = 27,
            PRODUCT_DISPLAY_DISMISS_PENDING_INTENT = 28,
            ZERO_BEZEL_CONTENT_PENDING_INTENT = 29,
            TIMER_CONTENT_PENDING_INTENT = 30,
            INPUT_BOX_CONTENT_PENDING_INTENT = 31,
            INPUT_BOX_REPLY_PENDING_INTENT = 32
            ;

    /**
     * Copies every extra onto an explicit intent for the proxy activity, then uses a new random
     * request code on each call. FLAG_IMMUTABLE is set on every SDK level here, unlike in
     * setPendingIntent.
     */
    public static PendingIntent getActivityIntent(Bundle asmParams, Context context) {
        Intent activityIntent = new Intent(context, NotificationProxyActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityIntent.putExtras(asmParams);
        // "action" is removed after the copy, so a caller's "action" extra never reaches the
        // proxy.
        activityIntent.removeExtra("action");
        int flags;
        flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        return PendingIntent.getActivity(context, new Random().nextInt(), activityIntent, flags);
    }

    public static PendingIntent setPendingIntent(Context context, int notificationId, Bundle asmParams, Intent intent, int requestCode) {

        // Any non-null deep-link value, such as the rating case's URL string, is replaced by the
        // boolean true in the caller's bundle.
        if (asmParams.get(Constants.DEEP_LINK_KEY) != null) {
            asmParams.putBoolean(Constants.DEEP_LINK_KEY, true);
        }

        // Without a caller intent, the bundle goes to the proxy activity rather than a broadcast,
        // and requestCode is not used.
        if (intent == null) {
            return getActivityIntent(asmParams, context);
        }

        intent.putExtras(asmParams);
        intent.removeExtra("action");
        // FENVALOR_FROM_KEY marks the broadcast as built by this factory.
        intent.putExtra(Constants.FENVALOR_FROM_KEY, Constants.FENVALOR_FROM);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE is added only on Android 12 (S) and above, where the platform requires
        // each PendingIntent to declare its mutability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    /**
     * Each case except RATING_CONTENT on S and above targets FenvalorPushHandler. notificationId
     * is used only as an extra in the click cases, and requestCode is a fresh random value on each
     * call.
     */
    public static PendingIntent getPendingIntentNotification(Context context, int notificationId, Bundle asmParams, int pendingIntentType) {

        Intent intent = new Intent(context, FenvalorPushHandler.class);
        int requestCode = new Random().nextInt();
        switch (pendingIntentType) {
            case RATING_CONTENT_PENDING_INTENT:
                // A rating tap always carries a fixed deep link. On S and above it goes through
                // the proxy activity; below that, it goes by broadcast to FenvalorPushHandler.
                asmParams.putString(Constants.DEEP_LINK_KEY, "https://fenvalor.com");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return getActivityIntent(asmParams, context);
                }
                return setPendingIntent(context, notificationId, asmParams, intent, requestCode);

            case RATING_CLICK1_PENDING_INTENT:
            case RATING_CLICK2_PENDING_INTENT:
            case RATING_CLICK3_PENDING_INTENT:
            case RATING_CLICK4_PENDING_INTENT:
            case RATING_CLICK5_PENDING_INTENT:
                // Maps the click type to a star from 1 to 5.
                int starNumber = getRatingStarNumber(pendingIntentType);
                intent.putExtras(asmParams);
                intent.putExtra(Constants.EXTRAS_FROM, "FenvalorPushReceiver");
                intent.putExtra("proc_type", "click_rating");
                // For star 3 this adds click3=true and KEY_CLICKED_STAR=3.
                intent.putExtra("click" + starNumber, true);
                intent.putExtra(Constants.KEY_CLICKED_STAR, starNumber);
                intent.putExtra(Constants.NOTIFICATION_ID, notificationId);
                // one request code per star, indexed from star 1
                int[] ratingArray = asmParams.getIntArray(Constants.KEY_REQUEST_CODES);
                // For example, star 3 reads ratingArray[2]. When there is no array, a random
                // request code is used.
                int requestCodeStar = ratingArray != null ? ratingArray[starNumber - 1] : requestCode;
                // When present, the array needs at least starNumber entries, or the index throws.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                return PendingIntent.getBroadcast(context, requestCodeStar, intent, flags);

            case CAROUSEL_IMAGE_CLICK:
                String link = asmParams.getString(Constants.CAROUSEL_IMAGE_LINK);
                // The link is moved out of the caller's bundle into its own extra, so asmParams no
                // longer holds CAROUSEL_IMAGE_LINK after this call.
                asmParams.remove(Constants.CAROUSEL_IMAGE_LINK);
                intent.putExtras(asmParams);
                intent.putExtra(Constants.EXTRAS_FROM, "FenvalorPushReceiver");
                intent.putExtra("proc_type", "click_carousel_image");
                intent.putExtra(Constants.KEY_CLICKED_IMAGE_CAROUSEL, link);
                intent.putExtra(Constants.NOTIFICATION_ID, notificationId);
                // Each carousel image tap gets a new random request code.
                return PendingIntent.getBroadcast(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            default:
                throw new IllegalArgumentException("Invalid pendingIntentType");
        }

    }

    /**
     * Any value other than RATING_CLICK1 to RATING_CLICK4 yields 5, including types that are not
     * rating clicks; the shown caller passes only the five click types.
     */
    public static int getRatingStarNumber(int pendingIntentType) {
        switch (pendingIntentType) {
            case RATING_CLICK1_PENDING_INTENT:
                return 1;
            case RATING_CLICK2_PENDING_INTENT:
                return 2;
            case RATING_CLICK3_PENDING_INTENT:
                return 3;
            case RATING_CLICK4_PENDING_INTENT:
                return 4;
            default:
                return 5;
        }
    }
}
