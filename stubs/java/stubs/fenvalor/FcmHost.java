// Stand-in for Firebase Cloud Messaging's delivery to the device (Google's servers and Play services,
// which cannot be had): hands a data message to the app's service declared for
// com.google.firebase.MESSAGING_EVENT, as FCM does, by calling its onMessageReceived.
package stubs.fenvalor;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FcmHost {
    private FcmHost() {
    }

    /** Delivers a data message; returns the service that received it. */
    public static FirebaseMessagingService deliver(Context context, Map<String, String> data) throws Exception {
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
        RemoteMessage message = new RemoteMessage.Builder("host@fcm.googleapis.com")
                .setMessageId(UUID.randomUUID().toString())
                .setData(data)
                .build();
        service.onMessageReceived(message);
        return service;
    }
}
