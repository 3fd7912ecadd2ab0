package com.fenvalor;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenvalor.PushTemplate.Constants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FenvalorSdkPushService extends FirebaseMessagingService {
    private static final String OPEN_URL = "url";
    private static final String OPEN_ACTION = "Open";
    private static final String URL = "URL";
    /**
     * Zero is the value Resources.getIdentifier returns when no resource matches, so the lookup
     * helpers use it as their "not found" result.
     */
    private static final int RESOURCE_NOT_FOUND = 0;
    private static Class<? extends Activity> callbackClass;
    /**
     * Bodies of at least this many characters get BigTextStyle in renderBasicNotification. A
     * 49-character body can be expanded; a 48-character body stays a single line.
     */
    private static final int EXPANDED_TEXT_LENGTH = 49;
    /**
     * Every builder and both channel helpers use this one channel id. Android keeps most settings
     * (sound, vibration, badge, lockscreen visibility) from whichever call creates the channel
     * first. Later createNotificationChannel calls with the same id do not change them.
     */
    private static final String channelId = "fenvalor_push";
    /**
     * Shared logger at DEBUG level, used for slide counts, carousel image URIs and the
     * proxy-on-top check in openNotification.
     */
    private static final Logger logger = Logger.with(FenvalorSdk.LogLevel.DEBUG);
    /**
     * One shared Gson instance parses the action-button JSON into PushButton objects in the basic
     * and rating renderers.
     */
    static Gson gson = new Gson();
    static Integer defaultNotificationIcon = R.drawable.ic_bell_white_24dp;
    static Integer defaultNotificationIconColor = 0x333333;

    /**
     * Copies every data entry into a Bundle as a string, then adds a random NOTIFICATION_ID. A
     * null map gives a bundle that holds only the id. The same id later posts the notification and
     * cancels it in openNotification, so it must stay in the bundle that travels through the click
     * intents.
     */
    public static Bundle getBundle(Map<String, String> dataApp) {
        Bundle itemBundle = new Bundle();
        if (dataApp != null) {
            for (Map.Entry<String, String> entry : dataApp.entrySet()) {
                itemBundle.putString(entry.getKey(), entry.getValue());
            }
        }
        // nextInt can return any int, including negatives and zero. The renderers treat 0 as "no
        // id" and draw a fresh random one, so a zero here still gives a usable id, but not the one
        // stored in the bundle.
        int randomNumber = new Random().nextInt();
        itemBundle.putInt(Constants.NOTIFICATION_ID, randomNumber);
        return itemBundle;
    }

    /**
     * Runs showSimpleNotification inside SafeRunner.run. SafeRunnable.run is declared to throw
     * Throwable, so the checked JSONException can leave the lambda without a local catch.
     */
    void handleNotification(final Context context, final Bundle bundle) {
        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                showSimpleNotification(context, bundle);
            }
        });
    }

    /**
     * Uses the application context rather than the service itself, so work started by
     * handleRemoteMessage holds a context that outlives this service instance.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        FenvalorSdk.handleRemoteMessage(getApplicationContext(), message);
    }

    /**
     * The token is written only to the debug log here. Nothing in this method stores it or sends
     * it anywhere.
     */
    @Override
    public void onNewToken(@androidx.annotation.NonNull String token) {

        SafeRunner.run(new SafeRunner.SafeRunnable() {
            @Override
            public void run() throws Throwable {
                Log.d("token", token);
            }
        });
    }

    /**
     * Trims and validates the name, then looks it up as a drawable in the app's own package. If
     * that finds nothing, it reads a public field of the same name on android.R.drawable by
     * reflection. For example, "ic_dialog_info" not defined by the app resolves to the platform
     * drawable. A null or invalid name, or a missing field, yields 0.
     */
    public static int getResourceIcon(Context context, String iconName) {
        if (iconName == null) {
            return RESOURCE_NOT_FOUND;
        }
        // Trimming lets a padded payload value such as " bell " still match the resource "bell".
        iconName = iconName.trim();
        if (!OSUtils.isValidResourceName(iconName)) {
            return RESOURCE_NOT_FOUND;
        }
        final String packageName = context.getPackageName();
        final Resources androidResources = context.getResources();
        int resourceId = androidResources.getIdentifier(iconName, "drawable", packageName);
        if (resourceId != RESOURCE_NOT_FOUND) {
            return resourceId;
        }
        // Any reflection failure, such as NoSuchFieldException for an unknown name, is swallowed
        // and ends in the 0 return below.
        try {
            Class<?> drawables = android.R.drawable.class;
            Field f = drawables.getField(iconName);
            return f.getInt(null);
        } catch (Throwable t) {
        }
        return RESOURCE_NOT_FOUND;
    }


    /**
     * Same trim-and-validate path as getResourceIcon, but the first lookup searches the app's
     * "raw" resources, where sound files live. A null or invalid name returns 0 before any lookup.
     */
    private static int getResourceSound(Context context, String soundName) {
        if (soundName == null) {
            return RESOURCE_NOT_FOUND;
        }
        soundName = soundName.trim();
        if (!OSUtils.isValidResourceName(soundName)) {
            return RESOURCE_NOT_FOUND;
        }
        final String packageName = context.getPackageName();
        final Resources androidResources = context.getResources();
        int resourceId = androidResources.getIdentifier(soundName, "raw", packageName);
        if (resourceId != RESOURCE_NOT_FOUND) {
            return resourceId;
        }
        try {
            Class<?> drawables = android.R.drawable.class;
            Field f = drawables.getField(soundName);
            return f.getInt(null);
        } catch (Throwable t) {
        }
        return RESOURCE_NOT_FOUND;
    }

    /**
     * Reads the "template" key to choose a renderer. Every renderer reads its own keys from the
     * same bundle and posts under the bundle's NOTIFICATION_ID, or a random id when it is 0.
     */
    public static void showSimpleNotification(Context context, Bundle bundle) throws JSONException {
        // Without the POST_NOTIFICATIONS grant the method returns silently. No notification is
        // posted and no error reaches the caller.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        FenvalorSdk.getSharedPrefsHelper(context);
        String iconColor = bundle.getString("iconColor");
        String pushId = bundle.getString("pushId");
        String title = bundle.getString("title");

        String body = bundle.getString("body");
        String image = bundle.getString("image");
        String url = bundle.getString("url");

        String template = bundle.getString("template");
        String action = bundle.getString("action");
        String sound = bundle.getString("sound");
        Uri soundUri = OSUtils.getSoundUri(context, sound);

        // Template names must match exactly and are case-sensitive. "Rating" or "timer " with a
        // trailing space fall through to renderBasicNotification, as does a bundle with no
        // template at all.
        try {
            if (template != null) {
                //Image Carousel
                if (template.equals("simple_image_carousel")) {
                    renderCarouselNotification(context, bundle);
                }//end Image carousel

                //Rating buttons
                else if (template.equals("rating")) {
                    renderRatingNotification(context, bundle);
                }//end-Rating buttons

                //Timer
                else if (template.equals("timer")) {
                    renderTimerNotification(context, bundle);
                }//end-Timer

                //Zero Bezel basic
                else if (template.equals("zero_bezel")) {
                    renderZeroBezelNotification(context, bundle);
                }//end-Zero Bezel

                //Stylized basic
                else if (template.equals("stylized_basic")) {
                    renderStyleBasicNotification(context, bundle);
                }//end-Stylized basic

                //Small Image
                else if (template.equals("small_image")) {
                    renderSmallImageNotification(context, bundle);
                }//end-Small Image

                else {
                    renderBasicNotification(context, bundle);
                }
            } else {
                renderBasicNotification(context, bundle);
            }
        } catch (Exception ex) {
            // Any Exception from a template renderer lands here. Examples are a JSONException from
            // malformed settings or a runtime error while building views. The standard
            // notification is posted instead, so a push still shows something.
            renderBasicNotification(context, bundle);
        }

    }

    /**
     * Posts a custom-view notification. A plain builder supplies the intents, icon and timestamp;
     * the built Notification then gets its collapsed and expanded views replaced by style_basic
     * layouts, filled by renderCommonView and tinted with backgroundColor.
     */
    private static void renderStyleBasicNotification(final Context context, final Bundle message) {
        FenvalorSdk.getSharedPrefsHelper(context);

        // On Android O and later, getNotificationManager also registers the channel. The channel
        // must exist before notify is called, or the notification is dropped on those versions.
        NotificationManager notifyManager = getNotificationManager(context);
        String iconColor = message.getString("iconColor");
        String pushId = message.getString("pushId");
        String title = message.getString("title");
        String message1 = message.getString("title");
        String body = message.getString("body");
        String image = message.getString("image");
        String url = message.getString("url");
        //style Basic
        String backgroundColor = message.getString("backgroundColor");
        String templateType = message.getString("templateType");

        String action = message.getString("action");
        String sound = message.getString("sound");
        Uri soundUri = OSUtils.getSoundUri(context, sound);
        Intent cancelIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelIntent.putExtra("pushId", pushId);
        // Tapping away from the notification broadcasts to FenvalorCancelReceiver with pushId.
        // FLAG_IMMUTABLE is required because apps targeting Android 12 and later must declare
        // mutability for every PendingIntent.
        final PendingIntent deleteIntent =
                PendingIntent.getBroadcast(
                        context,
                        cancelIntent.hashCode(),
                        cancelIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        PendingIntent actionIntent = createContentIntent(context, message);
        NotificationCompat.Builder builderCompat = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(actionIntent)
                .setDeleteIntent(deleteIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context, message, builderCompat);
        com.fenvalor.PushTemplate.Utils.setSmallIconColor(context, builderCompat);

        // NOTIFICATION_ID in the bundle comes from getBundle. A 0 here means it was missing, and a
        // random id is drawn. That random id is not written back, so openNotification would then
        // cancel id 0 instead.
        int notifyId = message.getInt(Constants.NOTIFICATION_ID, 0);
        if (notifyId == 0) {
            notifyId = new Random().nextInt();
        }
        // The notification is built before its RemoteViews exist. The views are assigned straight
        // to its contentView and bigContentView fields afterwards, and the built object and id are
        // handed to renderCommonView.
        Notification notification = builderCompat.build();

        RemoteViews simpleBigContentView = new RemoteViews(context.getPackageName(), R.layout.style_basic);
        simpleBigContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, simpleBigContentView, message, "big", notification, notifyId, true);

        RemoteViews simpleSmallContentView = new RemoteViews(context.getPackageName(), R.layout.style_basic);
        simpleSmallContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, simpleSmallContentView, message, "small", notification, notifyId, true);

        //BigContentView
        simpleBigContentView.setInt(R.id.content_view_big, "setBackgroundColor", com.fenvalor.PushTemplate.Utils.getColour(backgroundColor, "#FFFFFF"));
        // The collapsed view also inflates style_basic, so it shares the content_view_big root id.
        // A missing or unparsable backgroundColor falls back to white via getColour.
        simpleSmallContentView.setInt(R.id.content_view_big, "setBackgroundColor", com.fenvalor.PushTemplate.Utils.getColour(backgroundColor, "#FFFFFF"));
        // Direct assignment to these fields overrides whatever layout the builder would otherwise
        // produce for this notification.
        notification.bigContentView = simpleBigContentView;
        notification.contentView = simpleSmallContentView;
        notifyManager.notify(notifyId, notification);
    }

    private static void renderSmallImageNotification(final Context context, final Bundle message) throws JSONException {
        FenvalorSdk.getSharedPrefsHelper(context);

        NotificationManager notifyManager = getNotificationManager(context);
        String iconColor = message.getString("iconColor");
        String pushId = message.getString("pushId");
        String title = message.getString("title");
        String message1 = message.getString("title");
        String body = message.getString("body");
        String image = message.getString("image");
        String url = message.getString("url");
        //style Basic
        String backgroundColor = message.getString("backgroundColor");
        String templateType = message.getString("templateType");

        // smallImageSettings is a JSON string inside the bundle. It is parsed here only to read
        // imageAlignment, which chooses the expanded layout.
        String smallImageSettings = message.getString("smallImageSettings");
        JSONObject jsonObject = Utils.toJsonObject(smallImageSettings);
        // getString throws JSONException when imageAlignment is absent. The method declares that
        // exception, so it reaches showSimpleNotification's catch, and a basic notification is
        // shown instead.
        String imageAlignment = jsonObject.getString("imageAlignment");
        Log.d("notification", message.toString());

        String action = message.getString("action");
        String sound = message.getString("sound");
        Uri soundUri = OSUtils.getSoundUri(context, sound);
        Intent cancelIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelIntent.putExtra("pushId", pushId);
        final PendingIntent deleteIntent =
                PendingIntent.getBroadcast(
                        context,
                        cancelIntent.hashCode(),
                        cancelIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        PendingIntent actionIntent = createContentIntent(context, message);
        NotificationCompat.Builder builderCompat = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(actionIntent)
                .setDeleteIntent(deleteIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context, message, builderCompat);
        com.fenvalor.PushTemplate.Utils.setSmallIconColor(context, builderCompat);

        int notifyId = message.getInt(Constants.NOTIFICATION_ID, 0);
        if (notifyId == 0) {
            notifyId = new Random().nextInt();
        }
        Notification notification = builderCompat.build();

        // The left-image layout is the default. Only the exact value "right" switches sides;
        // "Right" or "RIGHT" still give the left layout, because TextUtils.equals is
        // case-sensitive.
        int remoteView = R.layout.layout_small_image_left;
        if (TextUtils.equals(imageAlignment, "right")) {
            remoteView = R.layout.layout_small_image_right;
        }
        RemoteViews simpleBigContentView = new RemoteViews(context.getPackageName(), remoteView);
        simpleBigContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, simpleBigContentView, message, "big", notification, notifyId, true);

        // Unlike style_basic, the collapsed view here is a separate multi-line layout. Its
        // background is therefore set on content_view_small rather than content_view_big.
        RemoteViews simpleSmallContentView = new RemoteViews(context.getPackageName(), R.layout.content_view_small_multi_line_msg);
        simpleSmallContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, simpleSmallContentView, message, "small", notification, notifyId, true);

        //BigContentView
        simpleBigContentView.setInt(R.id.content_view_big, "setBackgroundColor", com.fenvalor.PushTemplate.Utils.getColour(backgroundColor, "#FFFFFF"));
        simpleSmallContentView.setInt(R.id.content_view_small, "setBackgroundColor", com.fenvalor.PushTemplate.Utils.getColour(backgroundColor, "#FFFFFF"));
        notification.bigContentView = simpleBigContentView;
        notification.contentView = simpleSmallContentView;
        notifyManager.notify(notifyId, notification);
    }

    /// basic
    private static void renderBasicNotification(final Context context, final Bundle bundle) {
        // Builds a standard NotificationCompat notification with title, body and maximum priority.
        // It can add up to two action buttons, a large icon, a big text, big picture or inbox
        // style, and group settings. It needs no custom layout, which is why
        // showSimpleNotification uses it as the fallback.
        FenvalorSdk.getSharedPrefsHelper(context);
        String iconColor = bundle.getString("iconColor");
        String pushId = bundle.getString("pushId");
        String title = bundle.getString("title");
        String body = bundle.getString("body");
        String image = bundle.getString("image");
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");

        String action = bundle.getString("action");
        String sound = bundle.getString("sound");
        Uri soundUri = OSUtils.getSoundUri(context, sound);
        // The id is resolved before any intent is built. The same value is used for notify at the
        // end.
        int notifyId = bundle.getInt(Constants.NOTIFICATION_ID, 0);
        if (notifyId == 0) {
            notifyId = new Random().nextInt();
        }
        Intent cancelIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelIntent.putExtra("pushId", pushId);
        final PendingIntent deleteIntent =
                PendingIntent.getBroadcast(
                        context,
                        cancelIntent.hashCode(),
                        cancelIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        // The content intent is created before the button code puts buttonActionUrl into the
        // bundle. Its extras were copied at this point, so a plain tap never carries a button URL.
        PendingIntent actionIntent = createContentIntent(context, bundle);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // This path registers the channel with createNotificationChannel (badge, lockscreen
        // visibility, vibration pattern) rather than getNotificationManager. The payload's
        // lockscreenVisibility only takes effect if this call is the one that first creates the
        // channel.
        createNotificationChannel(context, bundle);
        NotificationCompat.Builder builderCompat =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setContentIntent(actionIntent)
                        .setDeleteIntent(deleteIntent)
                        .setChannelId(channelId)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                ;
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context, bundle, builderCompat);
        builderCompat.setColor(R.color.purple_500);
        // iconColor must be a string Color.parseColor accepts, such as "#FF8800" or "#80FF8800". A
        // malformed value throws IllegalArgumentException, is caught and printed, and leaves the
        // color set on the line above.
        if (iconColor != null) {
            try {
                Integer color = Color.parseColor(iconColor);
                if (color != null) {
                    builderCompat.setColor(color);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        //Render Action Buttons Extend
        String actionButtons = bundle.getString("actionButtons");
        // actionButtons is a JSON object whose "button1" and "button2" values are themselves JSON
        // strings, each parsed by Gson into a PushButton. A button appears only when its label is
        // non-empty.
        if (!TextUtils.isEmpty(actionButtons)) {
            try {
                JSONObject jsonAction = Utils.toJsonObject(actionButtons);
                // button1 has its own try so that a missing "button1" key does not stop the
                // button2 lookup below.
                try {
                    String button1String = jsonAction.getString("button1");
                    if (!TextUtils.isEmpty(button1String)) {
                        Type pushButton = new TypeToken<PushButton>() {
                        }.getType();
                        PushButton button1 = gson.fromJson(button1String, pushButton);
                        if (!TextUtils.isEmpty(button1.label)) {
                            Intent intentButton = new Intent(context, FenvalorPushReceiver.class);
                            bundle.putString("buttonActionUrl", button1.url);
                            intentButton.putExtras(bundle);
                            // PushButton does not override hashCode, so the request code comes
                            // from object identity, and the two button objects get different
                            // codes. PendingIntents that differ only in extras would otherwise
                            // match and share one set of extras.
                            PendingIntent button1Intent = PendingIntent.getBroadcast(context, button1.hashCode(), intentButton, PendingIntent.FLAG_IMMUTABLE);
                            builderCompat.addAction(R.drawable.ic_launcher_background, button1.label, button1Intent);
                        }
                    }
                } catch (JSONException ex) {

                }

                // A missing "button2" key throws JSONException into the outer catch. Only button2
                // is skipped; button1, if already added, stays on the builder.
                String button2String = jsonAction.getString("button2");
                if (!TextUtils.isEmpty(button2String)) {

                    Type pushButton = new TypeToken<PushButton>() {
                    }.getType();
                    PushButton button2 = gson.fromJson(button2String, pushButton);
                    if (!TextUtils.isEmpty(button2.label)) {
                        Intent intentButton = new Intent(context, FenvalorPushReceiver.class);

                        // The same bundle is reused for both buttons. putExtras copies it at the
                        // moment of the call, so button1's intent keeps button1's URL even though
                        // button2's URL overwrites the key afterwards.
                        bundle.putString("buttonActionUrl", button2.url);
                        intentButton.putExtras(bundle);
                        PendingIntent button2Intent = PendingIntent.getBroadcast(context, button2.hashCode(), intentButton, PendingIntent.FLAG_IMMUTABLE);
                        builderCompat.addAction(R.drawable.ic_launcher_background, button2.label, button2Intent);
                    }
                }
            } catch (JSONException ex) {

            }
        }

        // Each later setStyle replaces the earlier one. With a long body, an image and a
        // groupMessage, the inbox style set last is the one that shows.
        if (body != null && body.length() >= EXPANDED_TEXT_LENGTH) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                    .bigText(body);
            builderCompat.setStyle(bigTextStyle);
        }

        // getBitmapFromURL returns the bitmap directly, so this thread waits for the download
        // before posting. A null result leaves the notification without a large icon.
        String largeIconUrl = bundle.getString("largeIcon");
        if (!TextUtils.isEmpty(largeIconUrl)) {
            Bitmap bitmap = ImageDownloader.getBitmapFromURL(largeIconUrl);
            if (bitmap != null) {
                builderCompat.setLargeIcon(bitmap);
            }
        }

        //big picture
        if (image != null) {
            // BigPictureStyle is applied whenever an image key is present, even if the download
            // returned null. It also replaces any BigTextStyle chosen above.
            Bitmap adBitmap = ImageDownloader.getBitmapFromURL(image);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                    .bigPicture(adBitmap);
            builderCompat.setStyle(bigPictureStyle);
        }
        String groupKey = bundle.getString("groupKey");
        // The same notification becomes both a member and the summary of groupKey, so no separate
        // summary notification is posted for the group.
        if (!TextUtils.isEmpty(groupKey)) {
            builderCompat.setGroup(groupKey);
            builderCompat.setGroupSummary(true);
        }
        String groupMessage = bundle.getString("groupMessage");
        // groupMessage becomes both the expanded title and the summary line of an InboxStyle. Set
        // last, it wins over big text and big picture.
        if (!TextUtils.isEmpty(groupMessage)) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
                    .setBigContentTitle(groupMessage)
                    .setSummaryText(groupMessage);
            builderCompat.setStyle(inboxStyle);
        }
        // Posted through NotificationManagerCompat under the id resolved earlier. This id is what
        // openNotification later cancels, provided it came from the bundle.
        notificationManager.notify(notifyId, builderCompat.build());
    }

    /**
     * Shows up to five images in a layout matched to the slide count. Each slide may carry its own
     * click URL. The slides come from the imageCarouselSettings JSON, parsed into Slides.
     */
    private static void renderCarouselNotification(final Context context, final Bundle bundle) throws JSONException {
        FenvalorSdk.getSharedPrefsHelper(context);
        String iconColor = bundle.getString("iconColor");
        String pushId = bundle.getString("pushId");
        String title = bundle.getString("title");
        String body = bundle.getString("body");
        String image = bundle.getString("image");
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");
        //Image Carousel
        String imageCarouselSettings = bundle.getString("imageCarouselSettings");
        //style Basic
        String backgroundColor = bundle.getString("backgroundColor");
        Slides slides = new Gson().fromJson(imageCarouselSettings, Slides.class);
        // With zero slides the method returns without posting anything. No basic fallback runs,
        // because nothing was thrown.
        if (slides.getSlides().size() == 0) {
            return;
        }
        String action = bundle.getString("action");
        String sound = bundle.getString("sound");
        Uri soundUri = OSUtils.getSoundUri(context, sound);
        // pushId
        Intent cancelIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelIntent.putExtra("pushId", pushId);
        // Same delete intent as the other renderers: dismissing the notification broadcasts pushId
        // to FenvalorCancelReceiver.
        final PendingIntent deleteIntent = PendingIntent.getBroadcast(context,
                cancelIntent.hashCode(), cancelIntent, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent actionIntent = createContentIntent(context, bundle);
        NotificationCompat.Builder notificationCompat =
                new NotificationCompat.Builder(context, channelId)
                        .setContentIntent(actionIntent)
                        .setDeleteIntent(deleteIntent)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis());
        notificationCompat.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context, bundle, notificationCompat);
        com.fenvalor.PushTemplate.Utils.setSmallIconColor(context, notificationCompat);
        Notification notification = notificationCompat.build();
        int notifyId = bundle.getInt(Constants.NOTIFICATION_ID, 0);
        if (notifyId == 0) {
            notifyId = new Random().nextInt();
        }
        //Content Big Image Carousel
        List<Integer> images = new ArrayList<>();
        // Each slide count from 1 to 5 selects a layout and that layout's image view ids, in
        // display order. One slide uses the single big-image layout instead of a carousel. Counts
        // above five fall to the default branch, which adds no view ids and keeps the five-image
        // layout.
        int layout = R.layout.auto_carousel_five;
        int slideCount = slides.getSlides().size();
        logger.debug("slideCount %s", slideCount);
        switch (slideCount) {
            case 1:
                layout = R.layout.image_only_big;
                images.add(R.id.big_image);
                break;
            case 2:
                images.add(R.id.image21);
                images.add(R.id.image22);
                layout = R.layout.auto_carousel_two;
                break;
            case 3:
                images.add(R.id.image31);
                images.add(R.id.image32);
                images.add(R.id.image33);
                layout = R.layout.auto_carousel_three;
                break;
            case 4:
                images.add(R.id.image41);
                images.add(R.id.image42);
                images.add(R.id.image43);
                images.add(R.id.image44);
                layout = R.layout.auto_carousel_four;
                break;
            case 5:
                images.add(R.id.image51);
                images.add(R.id.image52);
                images.add(R.id.image53);
                images.add(R.id.image54);
                images.add(R.id.image55);
                layout = R.layout.auto_carousel_five;
                break;
            default:
        }
        RemoteViews simpleBigContentView = new RemoteViews(context.getPackageName(), layout);
        simpleBigContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, simpleBigContentView, bundle, "big", notification, notifyId, true);

        RemoteViews simpleSmallContentView = new RemoteViews(context.getPackageName(), R.layout.content_view_small_multi_line_msg);
        simpleSmallContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, simpleSmallContentView, bundle, "small", notification, notifyId, false);

        //ImageUrl
        List<String> imageUrls = new ArrayList<>();
        for (Slides.SlideInfo slideInfo : slides.getSlides()) {
            imageUrls.add(slideInfo.getImageUrl());
        }
        // All slide images are downloaded and saved first. Only then does the loop below ask
        // ImageManager for a URI for each URL under "fenvalor", so each lookup runs after the
        // download step.
        ImageDownloader.downloadAndSaveImages(context, imageUrls);
        ImageManager imageManager = new ImageManager(context);
        int index = 0;
        for (Slides.SlideInfo slideInfo : slides.getSlides()) {
            String imageUrl = slideInfo.getImageUrl();
            String imageAction = slideInfo.getAction();
            String imageSlideUrl = slideInfo.getUrl();
            Uri imageUri = imageManager.getImageURIFromURL(context, "fenvalor", imageUrl);
            logger.debug("imageUri %s", imageUri);
            // For counts 1 to 5, images holds exactly one view id per slide, so index pairs the
            // nth slide with the nth view. With three slides, for example, the slides go to
            // image31, image32 and image33.
            simpleBigContentView.setImageViewUri(images.get(index), imageUri);
            simpleBigContentView.setViewVisibility(images.get(index), View.VISIBLE);
            if (!TextUtils.isEmpty(imageSlideUrl)) {
                // The clicked URL is written into the shared bundle just before
                // createContentIntent copies it. Each slide's PendingIntent therefore carries its
                // own URL, and the random request code keeps them from merging. After the loop,
                // the bundle still holds the last slide's URL.
                bundle.putString(Constants.KEY_CLICKED_IMAGE_CAROUSEL, imageSlideUrl);
                PendingIntent clickIntent = createContentIntent(context, bundle);
                simpleBigContentView.setOnClickPendingIntent(images.get(index), clickIntent);
            }
            index++;
        }
        //BigContentView
        simpleBigContentView.setInt(R.id.content_view_big, "setBackgroundColor", com.fenvalor.PushTemplate.Utils.getColour(backgroundColor, "#FFFFFF"));
        // The collapsed multi-line layout is also targeted through content_view_big here.
        // getColour falls back to white when backgroundColor is missing or unparsable.
        simpleSmallContentView.setInt(R.id.content_view_big, "setBackgroundColor", com.fenvalor.PushTemplate.Utils.getColour(backgroundColor, "#FFFFFF"));
        notification.bigContentView = simpleBigContentView;
        notification.contentView = simpleSmallContentView;
        getNotificationManager(context).notify(notifyId, notification);
    }

    /**
     * Draws a rating row (emoji text, system icons or downloaded icons) whose options each get a
     * click intent from PendingIntentFactory. Taps come back through handleProcessNotification,
     * and then this method runs again on the same bundle. On that second run, EXTRAS_FROM is
     * "FenvalorPushReceiver" and KEY_CLICKED_STAR is set, so the chosen options are highlighted.
     */
    private static void renderRatingNotification(final Context context, final Bundle bundle) {
        FenvalorSdk.getSharedPrefsHelper(context);
        NotificationManager notifyManager = getNotificationManager(context);
        String iconColor = bundle.getString("iconColor");
        String pushId = bundle.getString("pushId");
        String template = bundle.getString("title");
        String sub_title = bundle.getString("sub_title");
        String body = bundle.getString("body");
        String image = bundle.getString("image");
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");
        String backgroundColor = bundle.getString("backgroundColor");
        String bundleRatingSettings = bundle.getString("ratingSettings");
        Log.d("notification", bundle.toString());
        RatingSetting ratingSetting = RatingSetting.fromJson(bundleRatingSettings);
        String action = bundle.getString("action");
        String sound = bundle.getString("sound");
        Uri soundUri = OSUtils.getSoundUri(context, sound);
        Intent cancelIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelIntent.putExtra("pushId", pushId);
        final PendingIntent deleteIntent =
                PendingIntent.getBroadcast(
                        context,
                        cancelIntent.hashCode(),
                        cancelIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        PendingIntent actionIntent = createContentIntent(context, bundle);
        // On the first render this is the empty default, so no option is highlighted. The value
        // only matters on the re-render that follows a tap.
        String from = bundle.getString(Constants.EXTRAS_FROM, "");
        // setOnlyAlertOnce keeps the re-render after each tap from sounding or vibrating again,
        // because it reuses the same notification id.
        final NotificationCompat.Builder notificationCompat =
                new NotificationCompat.Builder(context, channelId)
                        .setContentIntent(actionIntent)
                        .setDeleteIntent(deleteIntent)
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis());
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context, bundle, notificationCompat);
        com.fenvalor.PushTemplate.Utils.setSmallIconColor(context, notificationCompat);

        Notification notification = notificationCompat.build();

        int notifyId = bundle.getInt(Constants.NOTIFICATION_ID, 0);
        if (notifyId == 0) {
            notifyId = new Random().nextInt();
        }

        //Generate the request codes if the bundle has none yet
        int[] requestCodes = bundle.getIntArray(Constants.KEY_REQUEST_CODES);
        // Five random request codes are made only when the bundle has none. They are stored back
        // into the bundle before PendingIntentFactory reads it, so the codes travel with the click
        // intents, and a re-render reuses the same ones instead of drawing new ones.
        if (requestCodes == null || requestCodes.length == 0) {
            requestCodes = new int[5];
            Random rand = new Random();
            for (int i = 0; i < 5; i++) {
                requestCodes[i] = rand.nextInt();
            }
            bundle.putIntArray(Constants.KEY_REQUEST_CODES, requestCodes);
        }

        RemoteViews ratingView = new RemoteViews(context.getPackageName(), R.layout.rating);
        RemoteViews simpleBigContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, ratingView, bundle, "big", notification, notifyId, false);

        RemoteViews simpleSmallContentView = new RemoteViews(context.getPackageName(), R.layout.rating);
        simpleSmallContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, simpleSmallContentView, bundle, "small", notification, notifyId, false);

        //Render Action Buttons Extend
        String actionButtons = bundle.getString("actionButtons");
        if (!TextUtils.isEmpty(actionButtons)) {
            try {
                JSONObject jsonAction = Utils.toJsonObject(actionButtons);
                String button1String = jsonAction.getString("button1");
                if (!TextUtils.isEmpty(button1String)) {
                    Type pushButton = new TypeToken<PushButton>() {
                    }.getType();
                    PushButton button1 = gson.fromJson(button1String, pushButton);
                    if (!TextUtils.isEmpty(button1.label)) {
                        simpleBigContentView.setTextViewText(R.id.tVRatingConfirmation, button1.label);
                        simpleBigContentView.setViewVisibility(R.id.tVRatingConfirmation, View.VISIBLE);
                        String buttonActionUrl = bundle.getString("url");
                        // The confirmation label becomes clickable when either the button or the
                        // push has a URL. If only the push URL exists, buttonActionUrl is stored
                        // as null, and openNotification then falls through to action or url.
                        if (!TextUtils.isEmpty(button1.url) || !TextUtils.isEmpty(buttonActionUrl)) {
                            // A copy is used so that buttonActionUrl stays out of the original
                            // bundle, which the option click intents below still copy.
                            Bundle confirmBundle = new Bundle(bundle);
                            confirmBundle.putString("buttonActionUrl", button1.url);
                            PendingIntent confirmButtonActionIntent = createContentIntent(context, confirmBundle);
                            simpleBigContentView.setOnClickPendingIntent(R.id.tVRatingConfirmation, confirmButtonActionIntent);
                        }
                    }
                }
            } catch (JSONException ex) {

            }
        }
        String ratingType = ratingSetting.getType();
        int unselectedResource = R.drawable.pt_star_outline;
        int selectedResource = R.drawable.pt_star_filled;
        //Rating option views
        ArrayList<Integer> listResourceImage = ratingSetting.getListResourceActive();
        //Identifiers passed to the click intents
        ArrayList<Integer> listIdentifier = ratingSetting.getListIdentifier();
        // Any other rating type matches no case. No option views are made visible, and the
        // notification shows only the common content.
        switch (ratingType) {
            case "textEmoji":
                ArrayList<String> listTextEmoji = ratingSetting.getRatingText();
                int indexTextEmoji = 0;
                // listResourceImage, listIdentifier and the rating texts are walked with one
                // shared index. The two other lists must be at least as long as listResourceImage,
                // or get() throws and showSimpleNotification falls back to the basic notification.
                for (int resourceImage : listResourceImage) {
                    int pendingIntentType = listIdentifier.get(indexTextEmoji);
                    ratingView.setViewVisibility(resourceImage, View.VISIBLE);
                    ratingView.setTextViewText(resourceImage, listTextEmoji.get(indexTextEmoji));
                    ratingView.setOnClickPendingIntent(resourceImage, PendingIntentFactory.getPendingIntentNotification(context, notifyId, bundle, pendingIntentType));
                    indexTextEmoji++;
                }
                break;
            case "systemIcon":
                // For system icons, the selected and unselected icon names are turned into
                // drawable ids once. Every option starts unselected, and the highlight step below
                // reuses both values.
                unselectedResource = ratingSetting.getIconResource(ratingSetting.getUnselectedIcon());
                selectedResource = ratingSetting.getIconResource(ratingSetting.getSelectedIcon());
                int indexImage = 0;
                for (int resourceImage : listResourceImage) {
                    int pendingIntentType = listIdentifier.get(indexImage);
                    ratingView.setViewVisibility(resourceImage, View.VISIBLE);
                    ratingView.setImageViewResource(resourceImage, unselectedResource);
                    ratingView.setOnClickPendingIntent(resourceImage, PendingIntentFactory.getPendingIntentNotification(context, notifyId, bundle, pendingIntentType));
                    indexImage++;
                }
                break;
            case "uploadIcon":
                String unselectedIconUploadIcon = ratingSetting.getUnselectedIcon();
                int indexUploadIcon = 0;
                for (int resourceImage : listResourceImage) {
                    int pendingIntentType = listIdentifier.get(indexUploadIcon);
                    ratingView.setViewVisibility(resourceImage, View.VISIBLE);
                    com.fenvalor.PushTemplate.Utils.loadImageURLIntoRemoteView(resourceImage, unselectedIconUploadIcon, ratingView, context, notification, notifyId);//Unselect icon
                    ratingView.setOnClickPendingIntent(resourceImage, PendingIntentFactory.getPendingIntentNotification(context, notifyId, bundle, pendingIntentType));
                    indexUploadIcon++;
                }
                break;
        }

        //Click Start
        //Get last active star
        if ("FenvalorPushReceiver".equals(from)) {
            // A clickedStar of 0, the default, is passed as-is to the RatingSetting list helpers.
            // Those helpers decide which views count as selected for that value.
            int clickedStar = bundle.getInt(Constants.KEY_CLICKED_STAR, 0);
            // For text emoji, the selected state is a text color. getSelectedIcon holds a color
            // string here, and getColour falls back to "#CCCCCC" when it cannot be parsed.
            if (TextUtils.equals(ratingSetting.getType(), "textEmoji")) {
                //Set text emoji
                ArrayList<Integer> emojiResources = ratingSetting.getListResourceSelected(clickedStar);
                for (int resourceImage : emojiResources) {
                    ratingView.setTextColor(resourceImage, com.fenvalor.PushTemplate.Utils.getColour(ratingSetting.getSelectedIcon(), "#CCCCCC"));
                }
            } else {
                // Star & Upload Icon
                ArrayList<Integer> selectedStars = ratingSetting.getListResourceSelected(clickedStar);
                ArrayList<Integer> unselectedStars = ratingSetting.getListResourceUnSelected(clickedStar);
                if (TextUtils.equals(ratingSetting.getType(), "systemIcon")) {
                    //Set selected
                    for (int resourceImage : selectedStars) {
                        ratingView.setImageViewResource(resourceImage, selectedResource);
                    }
                    //Set unselected
                    for (int resourceImage : unselectedStars) {
                        ratingView.setImageViewResource(resourceImage, unselectedResource);
                    }
                } else {
                    //Set selected
                    for (int resourceImage : selectedStars) {
                        com.fenvalor.PushTemplate.Utils.loadImageURLIntoRemoteView(resourceImage, ratingSetting.getSelectedIcon(), ratingView, context, notification, notifyId);//Select icon
                    }
                    //Set unselected
                    for (int resourceImage : unselectedStars) {
                        com.fenvalor.PushTemplate.Utils.loadImageURLIntoRemoteView(resourceImage, ratingSetting.getUnselectedIcon(), ratingView, context, notification, notifyId);//unSelect icon
                    }
                }
            }
        }
        //Click End

        simpleBigContentView.setInt(R.id.content_view_big, "setBackgroundColor", com.fenvalor.PushTemplate.Utils.getColour(backgroundColor, "#FFFFFF"));
        // Background color is applied to both views, falling back to white. Both inflate the
        // rating layout, so both have content_view_big.
        simpleSmallContentView.setInt(R.id.content_view_big, "setBackgroundColor", com.fenvalor.PushTemplate.Utils.getColour(backgroundColor, "#FFFFFF"));

        notification.bigContentView = simpleBigContentView;
        notification.contentView = simpleSmallContentView;
        notifyManager.notify(notifyId, notification);
    }

    //Timer basic
    private static void renderTimerNotification(final Context context, final Bundle bundle) {
        // Shows a countdown that starts at 20 seconds. The notification removes itself when the
        // countdown ends, through setTimeoutAfter with the same 20000 ms.
        FenvalorSdk.getSharedPrefsHelper(context);
        NotificationManager notifyManager = getNotificationManager(context);
        String iconColor = bundle.getString("iconColor");
        String pushId = bundle.getString("pushId");
        String titleMessage = bundle.getString("title");
        String body = bundle.getString("body");
        String image = bundle.getString("image");
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");
        String action = bundle.getString("action");
        String sound = bundle.getString("sound");
        Uri soundUri = OSUtils.getSoundUri(context, sound);
        Intent cancelIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelIntent.putExtra("pushId", pushId);
        final PendingIntent deleteIntent =
                PendingIntent.getBroadcast(
                        context,
                        cancelIntent.hashCode(),
                        cancelIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        // Countdown ends 20 seconds from now
        long stopTimerInMillis = SystemClock.elapsedRealtime() + 20000;
        PendingIntent actionIntent = createContentIntent(context, bundle);

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // This builder takes the app's launcher icon as its small icon directly, instead of going
        // through PushTemplate.Utils.setSmallIcon like the other custom-view renderers.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(applicationInfo.icon)
                .setContentIntent(actionIntent)
                .setDeleteIntent(deleteIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTimeoutAfter(20000)
                .build();

        // Resolved after the notification is built, but before renderCommonView receives both the
        // notification and this id.
        int notifyId = bundle.getInt(Constants.NOTIFICATION_ID, 0);
        if (notifyId == 0) {
            notifyId = new Random().nextInt();
        }
        //BigContentView
        RemoteViews timerBigView = new RemoteViews(context.getPackageName(), R.layout.timer);
        RemoteViews simpleBigContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, timerBigView, bundle, "big", notification, notifyId, true);

        //SmallcontentView
        RemoteViews timerSmallView = new RemoteViews(context.getPackageName(), R.layout.timer_collapsed);
        RemoteViews simpleSmallContentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context, timerSmallView, bundle, "small", notification, notifyId, true);

        //Set Time data
        timerBigView.setChronometer(R.id.chronometer, stopTimerInMillis, null, true);
        // The chronometer base set just above is stopTimerInMillis on the elapsedRealtime clock,
        // the clock Chronometer uses. With countdown on, the display starts at 0:20 when posted
        // and reaches 0:00 as the 20000 ms timeout removes the notification.
        timerBigView.setChronometerCountDown(R.id.chronometer, true);
        //Set Time data small
        timerSmallView.setChronometer(R.id.chronometer, stopTimerInMillis, null, true);
        timerSmallView.setChronometerCountDown(R.id.chronometer, true);

        notification.bigContentView = simpleBigContentView;
        notification.contentView = simpleSmallContentView;
        notifyManager.notify(notifyId, notification);
    }

    /**
     * Posts one edge-to-edge custom layout, filled by renderCommonView in its "big" form, with the
     * app's launcher icon as the small icon.
     */
    private static void renderZeroBezelNotification(final Context context, final Bundle bundle) {
        FenvalorSdk.getSharedPrefsHelper(context);
        NotificationManager notifyManager = getNotificationManager(context);
        String iconColor = bundle.getString("iconColor");
        String pushId = bundle.getString("pushId");
        String title = bundle.getString("title");
        String body = bundle.getString("body");
        String image = bundle.getString("image");
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");
        String action = bundle.getString("action");
        String sound = bundle.getString("sound");
        Uri soundUri = OSUtils.getSoundUri(context, sound);

        Intent cancelIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelIntent.putExtra("pushId", pushId);
        final PendingIntent deleteIntent =
                PendingIntent.getBroadcast(
                        context,
                        cancelIntent.hashCode(),
                        cancelIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        PendingIntent actionIntent = createContentIntent(context, bundle);

        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(applicationInfo.icon)
                .setContentIntent(actionIntent)
                .setDeleteIntent(deleteIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .build();

        int notifyId = bundle.getInt(Constants.NOTIFICATION_ID, 0);
        if (notifyId == 0) {
            notifyId = new Random().nextInt();
        }

        RemoteViews zeroBezel = new RemoteViews(context.getPackageName(), R.layout.zero_bezel);
        zeroBezel = com.fenvalor.PushTemplate.Utils.renderCommonView(context, zeroBezel, bundle, "big", notification, notifyId, true);

        // The same RemoteViews serves as both the collapsed and the expanded view, so the
        // notification looks alike in both states.
        notification.contentView = notification.bigContentView = zeroBezel;
        notifyManager.notify(notifyId, notification);
    }

    /**
     * Plays a sound outside the notification itself. A null URI falls back to the default
     * notification sound, then to the default ringtone. If no Ringtone can be made for the final
     * URI, nothing plays.
     */
    private static void playRingtone(Context context, Uri uri) {
        if (uri == null) {
            uri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        Ringtone r = RingtoneManager.getRingtone(context, uri);
        if (r != null) {
            r.play();
        }
    }

    /**
     * Returns the system NotificationManager. On Android O and later it first creates or refreshes
     * "fenvalor_push" with high importance, the default notification sound, red lights, vibration
     * and no badge. The template renderers rely on this call having run before they notify.
     */
    private static NotificationManager getNotificationManager(Context context) {
        NotificationManager preferenceManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationChannel channel = new NotificationChannel(channelId, "FenvalorPushNotification",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(false);
            channel.setDescription("FenvalorPush");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setSound(soundUri, audioAttributes);
            // Repeated calls with the same id do not make a second channel. Because existing
            // settings are kept, the badge and sound here apply only if this is the first call to
            // create the channel.
            preferenceManager.createNotificationChannel(channel);
        }
        return preferenceManager;
    }

    /**
     * Registers "fenvalor_push" on Android O and later, using the id as the visible name as well.
     * The payload's lockscreenVisibility is mapped: "private" gives VISIBILITY_PRIVATE, "secret"
     * gives VISIBILITY_SECRET, and any other non-empty value gives public. Missing or empty keeps
     * the public default.
     */
    private static void createNotificationChannel(final Context context, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Public is the starting value, so an absent key or any failure while reading it still
            // yields a fully visible notification on the lock screen.
            int visibility = Notification.VISIBILITY_PUBLIC;
            try {
                String _visibility = bundle.getString("lockscreenVisibility");
                if (!TextUtils.isEmpty(_visibility)) {
                    if (_visibility.equals("private")) {
                        visibility = Notification.VISIBILITY_PRIVATE;
                    } else if (_visibility.equals("secret")) {
                        visibility = Notification.VISIBILITY_SECRET;
                    } else {
                        visibility = Notification.VISIBILITY_PUBLIC;
                    }
                }
            } catch (Throwable ex) {

            }
            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(visibility);
            // In a vibration pattern, the first value is the pause before vibrating; after that
            // the values alternate between on and off, in milliseconds. Here: wait 100, vibrate
            // 200, pause 300, and so on through the last 400.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.enableLights(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Turns the bundle's "action" string into an ACTION_VIEW intent with that data URI and
     * NEW_TASK set. It returns null when no action is present.
     */
    private static Intent getDeepLinkIntent(Bundle message) {
        String action = message.getString("action");
        if (action != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(action));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
        return null;
    }

    /**
     * Queries activities that can handle the intent. If the class name of the first complete
     * result contains this app's package name, the intent is pinned to that result's package. For
     * example, a deep link handled both by this app and by a browser is pinned only when the app's
     * activity is listed first.
     */
    private static void resolveIntentActivity(Context context, Intent intent) {
        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        if (activities != null && !activities.isEmpty()) {
            // Only the first resolvable activity is considered
            for (ResolveInfo info : activities) {
                // Entries with a null activity name are skipped. The method returns at the first
                // complete entry whether or not it pinned the intent, so later matches are never
                // examined.
                if (info != null && info.activityInfo != null && info.activityInfo.name != null) {
                    if (info.activityInfo.name.contains(context.getPackageName())) {
                        intent.setPackage(info.activityInfo.packageName);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Intent for NotificationProxyActivity carrying every push extra. CLEAR_TOP with SINGLE_TOP
     * reuses an existing proxy instance instead of stacking a new one, and NEW_TASK allows
     * starting it from a non-activity context.
     */
    private static Intent createActivityIntent(Context context, Bundle message) {
        Intent intent = new Intent(context, NotificationProxyActivity.class);
        intent.putExtras(message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * The app's launcher intent, or null when the package declares no launcher activity.
     * openNotification checks for null before starting it.
     */
    public static Intent getActionIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getLaunchIntentForPackage(context.getPackageName());
    }

    private static Intent createBroadcastIntent(Context context, Bundle message) {
        Intent intent = new Intent(context, FenvalorPushReceiver.class);
        intent.putExtras(message);
        return intent;
    }

    /**
     * Builds the PendingIntent that a tap fires, carrying the whole bundle. When BuildUtil reports
     * that notification trampolines must be avoided, the tap opens NotificationProxyActivity
     * directly. Otherwise it broadcasts to FenvalorPushReceiver. Android 12 blocks activity starts
     * from receivers that a notification tap triggers.
     */
    public static PendingIntent createContentIntent(Context context, Bundle message) {
        PendingIntent pendingIntent;
        if (BuildUtil.shouldDisableTrampolines(context)) {
            Intent activityIntent = createActivityIntent(context, message);
            Log.d("SDK_PUSH", "Create PendingIntent -> intent=" + activityIntent + ", extras=" + activityIntent.getExtras());
            // A random request code makes each PendingIntent distinct. With FLAG_UPDATE_CURRENT,
            // two intents sharing a request code would share one set of extras, so carousel slides
            // would overwrite each other's URL.
            pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), activityIntent, BuildUtil.createIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            Intent broadcastIntent = createBroadcastIntent(context, message);
            // The broadcast variant is created from the application context and passes 0 as the
            // base flags to BuildUtil.createIntentFlags, unlike the activity variant above.
            pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), new Random().nextInt(), broadcastIntent, BuildUtil.createIntentFlags(0));
        }
        Log.d("SDK_PUSH", "PendingIntent=" + pendingIntent);
        return pendingIntent;
    }

    // Handles rating clicks by re-rendering the notification
    static void handleProcessNotification(Context context, Intent intent) throws JSONException {
        // Only proc_type "click_rating" does anything. It re-renders with the incoming bundle,
        // which still holds NOTIFICATION_ID and the rating request codes, so the existing
        // notification is replaced in place. Other values are ignored, and a missing bundle is
        // only logged.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String procType = bundle.getString("proc_type", "");
            switch (procType) {
                case "click_rating":
                    showSimpleNotification(context, bundle);
                    break;
            }
        } else {
            Log.e("ERROR", "Intent dont have any extra");
        }
    }


    //CLICK
    static void openNotification(Context context, Intent intent) {
        // Taps whose intent has no extras end here without opening anything or cancelling the
        // notification.
        Bundle bundle = preHandlePushNotification(context, intent);
        if (bundle == null) {
            return;
        }
        openNotification(context, bundle);
    }

    static void openNotification(final Context context, Bundle bundle) {
        // One URL is chosen in priority order: carousel slide, then buttonActionUrl, then action,
        // then url, then the deep link key. For example, a bundle with both "action" and "url"
        // opens action. The carousel key always wins when it is set.
        String finalUrl = bundle.getString(Constants.KEY_CLICKED_IMAGE_CAROUSEL);//Carousel
        String action = bundle.getString("action");
        String buttonActionUrl = bundle.getString("buttonActionUrl");//buttonUrl

        if (finalUrl == null) {
            if (buttonActionUrl != null) {
                finalUrl = buttonActionUrl;  //Button --> ActionUrl
            } else if (action != null) {
                finalUrl = action;//Button --> action
            } else {
                String url = bundle.getString("url");
                if (url != null) {
                    finalUrl = url;   //Url
                } else {
                    String deepLink = bundle.getString(Constants.DEEP_LINK_KEY);
                    if (deepLink != null) {
                        finalUrl = deepLink; //DeepLink
                    }
                }
            }
        }

        //Rating template
        String template = bundle.getString("template");
        //Rating subtype = textEmoji || systemIcon || uploadIcon
        if (TextUtils.equals(template, "rating")) {
            // For the rating template, a submit_rating event is tracked with the scale and the
            // chosen value. For text emoji, a clickedStar of 3 reports ratingText.get(2), the
            // third label, instead of "3". A clickedStar of 0 reports "0" for every type.
            int clickedStar = bundle.getInt(Constants.KEY_CLICKED_STAR, 0);
            String bundleRatingSettings = bundle.getString("ratingSettings");
            String leadSourceId = bundle.getString("leadSourceId", "123");
            RatingSetting ratingSetting = RatingSetting.fromJson(bundleRatingSettings);
            String selectedRating = clickedStar + "";
            if (clickedStar > 0 && TextUtils.equals(ratingSetting.getType(), "textEmoji")) {
                ArrayList<String> ratingText = ratingSetting.getRatingText();
                selectedRating = ratingText.get(clickedStar - 1);
            }
            FenvalorTrackEvent event = new FenvalorTrackEvent("submit_rating");
            event.setPropsId(leadSourceId);
            // tracking rating_scale & selectedRatingValue
            Bundle eventProps = new Bundle();
            // Story, campaign and variant ids are nested as bundles under "story", "campaign" and
            // "variant". Missing ids are sent as empty strings rather than omitted.
            eventProps.putInt("rating_scale", ratingSetting.getScale());
            eventProps.putString("selected_rating", selectedRating);
            event.setEventProperties(eventProps);
            Bundle objectProps = new Bundle();
            Bundle storyProps = new Bundle();
            storyProps.putString("id", bundle.getString("storyId", ""));
            Bundle campaignProps = new Bundle();
            campaignProps.putString("id", bundle.getString("campaignId", ""));
            Bundle variantProps = new Bundle();
            variantProps.putString("id", bundle.getString("variantId", ""));
            objectProps.putBundle("story", storyProps);
            objectProps.putBundle("campaign", campaignProps);
            objectProps.putBundle("variant", variantProps);

            event.setObjectProperties(objectProps);
            // The event goes to the SDK singleton, so FenvalorSdk.getInstance must return an
            // initialized instance by the time a rating tap arrives.
            FenvalorSdk.getInstance().track(event);
        }//end rating

        boolean isProxyOnTop = false;
        Activity current = ActivityLifecycleCallbacks.getCurrentActivity();
        try {
            // instanceof is already false for null, so current being null and the proxy not being
            // on top are both covered by the check below.
            isProxyOnTop = current instanceof NotificationProxyActivity;
        } catch (Throwable ex) {

        }
        logger.info("isProxyOnTop %s", isProxyOnTop);
        logger.info("current %s", current);
        // With no tracked foreground activity, or with only the proxy showing, the app is launched
        // with the push extras. The method then returns early, so URL opening, callbacks, click
        // tracking and cancelling the notification are all skipped on this path.
        if (current == null || isProxyOnTop) {
            Intent launchIntent = getActionIntent(context);
            if (launchIntent != null) {
                launchIntent.putExtras(bundle);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(launchIntent);
            }
            return;
        }

        // handle url action
        boolean atIsOpenUrl = FenvalorSdk.getSharedPrefsHelper(context).getBoolean("atIsOpenUrl", true);
        // URL opening can be switched off through the "atIsOpenUrl" preference, which defaults to
        // true. The URL callback below still fires either way.
        if (finalUrl != null && atIsOpenUrl) {
            Log.d("finalUrl", finalUrl);
            Context targetContext = ActivityLifecycleCallbacks.getCurrentActivity();
            if (targetContext == null) {
                targetContext = context;
            }
            String urlToOpen = finalUrl;
            Context finalTargetContext = targetContext;
            // The view intent starts after a 500 ms delay on the main thread. The current activity
            // is sampled now, not when the delayed task runs.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent intentUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK. An activity context can start it within its own task.
                if (!(finalTargetContext instanceof Activity)) {
                    intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                finalTargetContext.startActivity(intentUrl);
            }, 500);
        }

        if (finalUrl != null) {
            // Fired whenever a URL was chosen, even when atIsOpenUrl stopped the browser or app
            // from being opened.
            FenvalorSdk.firePushUrlCallback(context, finalUrl);
        }
        trackingOpenedNotification(context, bundle);
        // Click tracking runs first. The tracking URL is then removed from the bundle, so the
        // opened handler receives the bundle without it.
        bundle.remove("trackingClickUrl");
        FenvalorSdk.fireNotificationOpenedHandler(context, bundle);
        // The id read here must equal the one used at notify time. That holds when the renderer
        // took it from the bundle rather than drawing a random one.
        int notifyId = bundle.getInt(Constants.NOTIFICATION_ID, 0);
        Log.d("notifyId", String.valueOf(notifyId));
        Log.d("notification", bundle.toString());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notifyId);
    }

    /**
     * Returns the intent's extras, or null when the intent or its extras are missing. Callers
     * treat null as "nothing to handle".
     */
    public static Bundle preHandlePushNotification(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle pushBundle = intent.getExtras();
        if (pushBundle == null) {
            return null;
        }
        return pushBundle;
    }

    /**
     * Gson target for one action button. SerializedName maps the JSON keys, so a string such as
     * {"label":"Yes"} fills only label and leaves the rest null. The class keeps Object's
     * hashCode, which the basic renderer uses as each button's request code.
     */
    public class PushButton {
        @SerializedName("id")
        public String id;
        @SerializedName("label")
        public String label;
        @SerializedName("iconPath")
        public String iconPath;
        @SerializedName("clickAction")
        public String clickAction;
        @SerializedName("url")
        public String url;

        /**
         * Gson does not need this constructor. It fills the fields directly by their serialized
         * names.
         */
        PushButton(String id, String label, String iconPath, String clickAction, String url) {
            this.id = id;
            this.label = label;
            this.iconPath = iconPath;
            this.clickAction = clickAction;
            this.url = url;
        }

        String getId() {
            return id;
        }

        void setId(String id) {
            this.id = id;
        }

        String getLabel() {
            return label;
        }

        void setLabel(String label) {
            this.label = label;
        }

        String getIconPath() {
            return iconPath;
        }

        void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        String getUrl() {
            return url;
        }

        void setUrl(String url) {
            this.url = url;
        }

        String getClickAction() {
            return clickAction;
        }

        void setClickAction(String clickAction) {
            this.clickAction = clickAction;
        }
    }

    /**
     * Sends the tracking URL through FenvalorSdk.handleTrackingUrl only when it is present and
     * non-empty. openNotification calls this before removing the key from the bundle.
     */
    private static void trackingOpenedNotification(final Context context, final Bundle bundle) {
        String trackingClickUrl = bundle.getString("trackingClickUrl");
        if (!TextUtils.isEmpty(trackingClickUrl)) {
            FenvalorSdk.handleTrackingUrl(context, trackingClickUrl);
        }
    }
}
