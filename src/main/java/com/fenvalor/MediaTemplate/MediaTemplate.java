/*
 * Process-wide singleton that lets only one in-app template show at a time. showTemplate moves to
 * the main thread and returns early while isShowingTemplate is set. Otherwise it sets the flag,
 * builds a WebviewPopupWindow and calls processTemplate. Dismissing the popup clears the flag
 * again.
 */
package com.fenvalor.MediaTemplate;

import android.app.Activity;
import android.content.Context;

import com.fenvalor.ActivityLifecycleCallbacks;
import com.fenvalor.FenvalorNetworkRepository;
import com.fenvalor.OSUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Shows one in-app template at a time.
 */
public class MediaTemplate {
    private static final MediaTemplate instance = new MediaTemplate();

    /** Set while a template is on screen; WebviewPopupWindow clears it when dismissed. */
    public boolean isShowingTemplate = false;

    public static MediaTemplate getInstance() {
        return instance;
    }

    /**
     * A popup needs an activity window, so the activity in front is used when there is one. Ignored
     * while another template is showing.
     */
    public void showTemplate(Context context, JsonObject template, HashMap<String, Object> event,
                             FenvalorNetworkRepository networkRepository) {
        OSUtils.runOnMainUIThread(() -> {
            // The flag is checked and set inside the same main-thread runnable, so two calls from
            // worker threads cannot both get past this check.
            if (isShowingTemplate) {
                return;
            }
            isShowingTemplate = true;
            Activity activity = ActivityLifecycleCallbacks.getCurrentActivity();
            // Uses the given context when no activity is tracked, for example before
            // ActivityLifecycleCallbacks has been registered.
            new WebviewPopupWindow(activity != null ? activity : context, template, event, networkRepository)
                    .processTemplate();
        });
    }
}
