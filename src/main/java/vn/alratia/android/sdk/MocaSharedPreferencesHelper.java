/*
 * Stores string values in a private SharedPreferences file named by the caller, passing each one
 * through cryptoUtilities.encrypt on write and decrypt on read, both with a secret built from the
 * package name and the file name. getInstallationId uses the same get and put pair to create a
 * random UUID once and return the stored one on every later call.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's preferences file; every value is stored encrypted.
 */
public class MocaSharedPreferencesHelper {
    private static final String INSTALLATION_ID = "installation id";
    private final SharedPreferences preferences;
    private final CryptoUtilities cryptoUtilities;
    private final String secret;

    public MocaSharedPreferencesHelper(Context context, String name, CryptoUtilities cryptoUtilities) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.cryptoUtilities = cryptoUtilities;
        // The same package and file name always give the same secret, so a value written in one
        // process can be decrypted in a later one; for package com.a and file prefs the secret is
        // com.a/prefs.
        this.secret = context.getPackageName() + "/" + name;
    }

    /**
     * A null value removes the key.
     */
    public void putToSharedPreferences(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, cryptoUtilities.encrypt(value, secret)).apply();
        }
    }

    /**
     * @return the stored value, or null when the key was never set
     */
    public String getValueOfKey(String key) {
        String stored = preferences.getString(key, null);
        return stored == null ? null : cryptoUtilities.decrypt(stored, secret);
    }

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    public String getInstallationId() {
        String id = getValueOfKey(INSTALLATION_ID);
        // A key that was never written, or that was removed by putting null, reads as null here
        // and so gets a fresh UUID that is then stored.
        if (id == null) {
            id = UUID.randomUUID().toString();
            putToSharedPreferences(INSTALLATION_ID, id);
        }
        return id;
    }
}
