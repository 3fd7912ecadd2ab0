/*
 * Tracks the foreground activity in process-wide static state. registerActivityLifecycleCallbacks
 * attaches one listener to an Application. After that, onActivityResumed records each resumed
 * activity, and onActivityDestroyed clears the record when that same activity is destroyed. Any
 * caller can read the result through getCurrentActivity. It returns null before registration,
 * after the tracked activity is destroyed, or once the activity has been garbage-collected.
 */
package com.fenvalor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front (the last one resumed and not destroyed), once registered with the
 * application.
 */
public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The application last registered with. Calling again with the same one is skipped, and
     * calling with a different one adds a fresh listener.
     */
    private static Application registeredWith;
    /**
     * Weak, so a tracked activity can still be garbage-collected; get() then returns null.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    /** Registers once per application. */
    public static synchronized void registerActivityLifecycleCallbacks(Application application) {
        if (registeredWith != application) {
            registeredWith = application;
            // A newly registered application starts with nothing tracked.
            current = new WeakReference<>(null);
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks());
        }
    }

    public static boolean isRegistered() {
        return registeredWith != null;
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
        // Clears only when the destroyed activity is the tracked one. Destroying a background
        // activity after another has resumed keeps the newer one.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
