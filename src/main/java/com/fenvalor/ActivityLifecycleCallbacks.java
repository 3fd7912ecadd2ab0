package com.fenvalor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front, once registered with the application.
 */
public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static ActivityLifecycleCallbacks registered;
    private static WeakReference<Activity> current = new WeakReference<>(null);

    /** Registers once per process. */
    public static synchronized void registerActivityLifecycleCallbacks(Application application) {
        if (registered == null) {
            registered = new ActivityLifecycleCallbacks();
            application.registerActivityLifecycleCallbacks(registered);
        }
    }

    public static boolean isRegistered() {
        return registered != null;
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
