/*
 * Stateless helpers gathered in one class. They convert Bundles to maps and JSON through one
 * shared Gson, and find an activity by unwrapping contexts or asking ActivityLifecycleCallbacks.
 * They also read screen metrics, pull UTM and click-beacon values out of link queries, check
 * permissions, and produce lowercase hex MD5 and SHA-256 digests.
 */
package com.fenvalor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversions, hashing and device helpers used across the SDK.
 */
public class Utils {
    /**
     * A Gson instance can be shared across threads, so one serves every static caller.
     */
    private static final Gson gson = new Gson();

    /** Nested Bundles become nested maps; lists of Bundles become lists of maps. */
    public static HashMap<String, Object> convertBundleToMap(Bundle bundle) {
        // A null bundle gives an empty map, never null.
        HashMap<String, Object> map = new HashMap<>();
        if (bundle == null) {
            return map;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                map.put(key, convertBundleToMap((Bundle) value));
            } else if (value instanceof ArrayList && !((ArrayList<?>) value).isEmpty() && ((ArrayList<?>) value).get(0) instanceof Bundle) {
                map.put(key, convertArrayBundleToMap((ArrayList<Bundle>) value));
            } else {
                map.put(key, value);
            }
        }
        return map;
    }

    /** A null list gives an empty one. */
    public static List<HashMap<String, Object>> convertArrayBundleToMap(ArrayList<Bundle> bundles) {
        List<HashMap<String, Object>> list = new ArrayList<>();
        if (bundles != null) {
            for (Bundle bundle : bundles) {
                list.add(convertBundleToMap(bundle));
            }
        }
        return list;
    }

    public static HashMap<String, Object> convertJsonToHashMap(String json) {
        // Gson reads JSON numbers as Double and objects as nested maps, so {"a":1} gives a -> 1.0.
        // A null or empty string makes fromJson return null, which becomes an empty map below.
        HashMap<String, Object> map = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map != null ? map : new HashMap<>();
    }

    public static String convertNestedMapToJson(Map<String, Object> map) {
        return gson.toJson(map);
    }

    public static JSONObject toJsonObject(String json) throws JSONException {
        return new JSONObject(json);
    }

    /** The activity a context wraps, or null. */
    public static Activity getActivityFromContext(Context context) {
        // Walks base contexts until an Activity appears; reaching a context that is not a
        // ContextWrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity in front, else the one the context wraps. */
    public static Activity getCurrentActivityWithContext(Context context) {
        Activity current = ActivityLifecycleCallbacks.getCurrentActivity();
        return current != null ? current : getActivityFromContext(context);
    }

    /** Full display height in pixels, system bars included. */
    public static float getBestScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getMaximumWindowMetrics exists from API 30 (R). Older devices, or a missing
        // WindowManager, use DisplayMetrics.heightPixels instead.
        if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.getMaximumWindowMetrics().getBounds().height();
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension; the result is 0 when that
        // resource is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The utm_* parameters of a link's query; empty when the link has none or when UTM data is not to
     * be associated with events.
     */
    public static Map<String, String> getUTMMap(String query, Boolean isAssociate) {
        Map<String, String> utm = new LinkedHashMap<>();
        // isAssociate is a Boolean, so null is accepted and treated like false.
        if (TextUtils.isEmpty(query) || !Boolean.TRUE.equals(isAssociate)) {
            return utm;
        }
        // Prefixing '?' lets Uri parse a bare query string. For example, "utm_source=a&x=1" yields
        // {utm_source=a}, and the LinkedHashMap keeps the query's order.
        Uri uri = Uri.parse("?" + query);
        for (String name : uri.getQueryParameterNames()) {
            if (name.startsWith("utm_")) {
                utm.put(name, uri.getQueryParameter(name));
            }
        }
        return utm;
    }

    /** The click beacon (_clk_bc) of a link's query, or null. */
    public static String getClickBeacon(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        // Returns the first decoded value, or null when _clk_bc is absent.
        return Uri.parse("?" + query).getQueryParameter("_clk_bc");
    }

    public static Object getSystemServices(Context context, String name) {
        try {
            // Any exception from the lookup becomes null, the same result as an unknown service
            // name.
            return context.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // During an incoming IPC call this also checks the calling process; otherwise it checks
        // this app.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        // Text made only of whitespace counts as empty, so "  " gives true.
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    public static String md5(String text) throws NoSuchAlgorithmException {
        return hash("MD5", text);
    }

    public static String getSha256ForString(String text) {
        try {
            return hash("SHA-256", text);
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is required on every Java platform, and wrapping the exception keeps callers
            // free of a checked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String hash(String algorithm, String text) throws NoSuchAlgorithmException {
        // Encoding with a fixed UTF-8 makes the same text give the same digest on every device.
        byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x writes each byte as two lowercase hex digits, and negative bytes print as their
            // unsigned value: 0x0a gives "0a" and -1 gives "ff". MD5 yields 32 characters and
            // SHA-256 yields 64.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
