// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (the React Native host is
// not available here). The host side calls onHostResume, onActivityResult and onNewIntent as the React
// activity does; the events modules emit to JavaScript are kept in emitted() for the host to read.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {

    /** One event sent to JavaScript. */
    public static final class Event {
        public final String name;
        public final Object data;

        Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }
    }

    private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
    private final List<Event> emitted = new CopyOnWriteArrayList<>();
    private Activity currentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public <T> T getJSModule(Class<T> jsModule) {
        // Any other module throws here; React Native hands back a proxy for any registered
        // JavaScript module.
        if (jsModule != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            throw new IllegalArgumentException("no JavaScript module " + jsModule.getName());
        }
        // Emitted events are only recorded, never delivered to JavaScript.
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> emitted.add(new Event(name, data));
        return jsModule.cast(emitter);
    }

    public void onHostResume(Activity activity) {
        // Only stores the activity; React Native's also calls each LifecycleEventListener's
        // onHostResume.
        currentActivity = activity;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        currentActivity = activity;
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onNewIntent(intent);
        }
    }

    public List<Event> emitted() {
        return new ArrayList<>(emitted);
    }
}
