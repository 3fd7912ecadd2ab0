/*
 * Reads and writes typed values in one SharedPreferences store, named by the key constants below.
 * The store sits in a static field that each constructor call replaces. Every instance and the
 * static permission methods therefore use the store passed most recently, and the static methods
 * need one constructor call first. The plain getters never report a missing key as absent: they
 * return a fixed fallback instead, such as an empty string, -31, -0.31f or true.
 */
package com.fenvalor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helper class for SharedPreferences
 */
public class SharedPrefsHelper {

  public static final String KEY_SESSION_ID = "atSession";
  public static final String KEY_UTM = "atUTM";
  public static final String KEY_CUSTOMER_ID = "atCustomerId";
  public static final String KEY_CLICK_BEACON = "atBeacon";
  public static final String KEY_PROPS_ID = "atPropsId";
  public static final String KEY_ASSOCIATE_UTM = "atAssociate";
  public static final String KEY_FIRST_TIME_RUN = "atFirstTimeRunApp";
  public static final String KEY_PORTAL_ID = "atPortalId";
  public static final String KEY_VISITOR_ID = "atVisitorId";
  public final static String KEY_IS_OPEN_URL = "atIsOpenUrl";
  public static final String KEY_OPENED_CALLBACK = "atNotificationOpenedCallback";
  public final static String KEY_PUSH_TOKEN = "PushToken";
  public final static String KEY_UID_PUSH_TOKEN = "uidPushToken";
  public final static String KEY_PROCESS_PUSH_TOKEN = "PushTokenTime";
  public final static String KEY_SUBSCRIBED = "Subscribed";
  public static final String KEY_TOKEN_REGISTERED = "TokenRegistered";
  public static final String KEY_DEFAULT_ICON = "atDefaultIcon";
  public static final String KEY_DEFAULT_ICON_COLOR = "atDefaultIconColor";

  private static SharedPreferences sharedPreferences;


  public SharedPrefsHelper(SharedPreferences sharedPreferences) {
    SharedPrefsHelper.sharedPreferences = sharedPreferences;
  }

  public void saveData(String key, String value) {
    SharedPreferences.Editor editor = getEditor();
    editor.putString(key, value);
    // commit writes synchronously on the calling thread, so the value is on disk when the method
    // returns.
    editor.commit();
  }


  /**
   * The boxed value is unboxed for putInt, so a null value throws a NullPointerException; the same
   * holds for the other boxed overloads.
   */
  public void saveData(String key, Integer lifetime) {
    SharedPreferences.Editor editor = getEditor();
    editor.putInt(key, lifetime);
    editor.commit();
  }

  public void saveData(String key, Boolean value) {
    SharedPreferences.Editor editor = getEditor();
    editor.putBoolean(key, value);
    editor.commit();
  }

  public void saveData(String key, Float lifetime) {
    SharedPreferences.Editor editor = getEditor();
    editor.putFloat(key, lifetime);
    editor.commit();
  }

  /**
   * Stores only the handler's class name, written asynchronously with apply; getCallback later
   * builds a new object from that name.
   */
  public void saveData(String key, FenvalorSdk.OSNotificationOpenedHandler handler) {
    getEditor()
            .putString(key, handler.getClass().getName())
            .apply();
  }

  public String getString(String key) {
    return sharedPreferences.getString(key, "");
  }

  public Integer getInteger(String key) {
    // -31 marks a missing key, so a stored -31 cannot be told apart from no value.
    return sharedPreferences.getInt(key, -31);
  }
  public long getLong(String key) {
    return sharedPreferences.getLong(key, -31L);
  }
  void saveData(String key, Long lifetime) {
    SharedPreferences.Editor editor = getEditor();
    editor.putLong(key, lifetime);
    editor.commit();
  }

  void removeData(String key) {
    SharedPreferences.Editor editor = getEditor();
    editor.remove(key);
    editor.commit();
  }

  Boolean getBoolean(String key) {
    // A missing key reads as true.
    return sharedPreferences.getBoolean(key, true);
  }

  Boolean getBoolean(String key, boolean isOpenUrl) {
    return sharedPreferences.getBoolean(key, isOpenUrl);
  }

  FenvalorSdk.OSNotificationOpenedHandler getCallback(String key) {
    String name = sharedPreferences.getString(key, null);

    if (name != null) {
      try {
        // Needs the stored class to have an accessible no-argument constructor. If the class can't
        // be found or built, null is returned, the same as when no name was stored.
        return (FenvalorSdk.OSNotificationOpenedHandler) Class.forName(name).newInstance();
      } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
        return null;
      }
    }
    return null;
  }

  Float getFloat(String key) {
    return sharedPreferences.getFloat(key, -0.31f);
  }

  private SharedPreferences.Editor getEditor() {
    return sharedPreferences.edit();
  }

  /**
   * The permission string is used directly as the key; the context argument is not read.
   */
  public static void firstTimeAskingPermission(Context context, String permission, boolean isFirstTime) {
    sharedPreferences.edit().putBoolean(permission, isFirstTime).apply();
  }

  public static boolean isFirstTimeAskingPermission(Context context, String permission) {
    return sharedPreferences.getBoolean(permission, true);
  }

}
