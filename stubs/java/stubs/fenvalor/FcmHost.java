// Stand-in for Firebase Cloud Messaging's delivery to the device (Google's servers and Play services,
// which cannot be had): hands a message (its data, and the notification's title and body when it has
// one) to the app's service declared for com.google.firebase.MESSAGING_EVENT, as FCM does, by calling
// its onMessageReceived. TokenRegistrar (declared in the manifest for Firebase's component discovery)
// issues the device's registration token that FirebaseMessaging.getToken() answers, as Play services
// would, through Firebase's instance-id hook (FirebaseInstanceIdInternal).
package stubs.fenvalor;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fills in only the service's base context and application, never runs its onCreate, and calls
 * onMessageReceived on the caller's thread, whereas Android starts the service through its
 * lifecycle and Firebase hands messages to it on a background executor.
 */
public final class FcmHost {
    private FcmHost() {
    }

    private static volatile String issuedToken;

    /** Delivers a data message; returns the service that received it. */
    public static FirebaseMessagingService deliver(Context context, Map<String, String> data) throws Exception {
        return deliver(context, null, null, data);
    }

    /** Delivers a notification message: its title and body beside the data (FCM's gcm.n.* keys). */
    public static FirebaseMessagingService deliver(Context context, String title, String body, Map<String, String> data) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("no service declared for com.google.firebase.MESSAGING_EVENT");
        }
        FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(services.get(0).serviceInfo.name)
                .getDeclaredConstructor().newInstance();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(service, context.getApplicationContext());
        Field application = Service.class.getDeclaredField("mApplication");
        application.setAccessible(true);
        application.set(service, context.getApplicationContext());
        Map<String, String> payload = new HashMap<>(data);
        if (title != null || body != null) {
            payload.put("gcm.n.e", "1");
            if (title != null) payload.put("gcm.n.title", title);
            if (body != null) payload.put("gcm.n.body", body);
        }
        RemoteMessage message = new RemoteMessage.Builder("host@fcm.googleapis.com")
                .setMessageId(UUID.randomUUID().toString())
                .setData(payload)
                .build();
        service.onMessageReceived(message);
        return service;
    }

    /** The registration token issued last (null before any app asked for one). */
    public static String issuedToken() {
        return issuedToken;
    }

    /** Gives each Firebase app a registration token of its sender, issued once per app. */
    public static final class TokenRegistrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                    .add(Dependency.required(FirebaseApp.class))
                    .factory(container -> new Registration(container.get(FirebaseApp.class)))
                    .build());
        }
    }

    private static final class Registration implements FirebaseInstanceIdInternal {
        private final String id = UUID.randomUUID().toString().substring(0, 11);
        private final String token;

        Registration(FirebaseApp app) {
            token = id + ":" + app.getOptions().getGcmSenderId() + "-" + UUID.randomUUID();
            issuedToken = token;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(token);
        }

        /**
         * Does nothing, so the token stays issued and getToken keeps answering it, unlike the real
         * instance ID, which drops a deleted token.
         */
        @Override
        public void deleteToken(String senderId, String scope) {
        }

        /**
         * Ignores the listener, so it is never told of a token.
         */
        @Override
        public void addNewTokenListener(NewTokenListener listener) {
        }
    }
}
