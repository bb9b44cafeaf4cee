/*
 * A lazily created singleton for storing long values in the app's preferences.
 */
package com.fast.mixsdk.utils;

import android.content.Context;

import com.fast.mixsdk.FastMixSDK;

/**
 * Writes into the app's SharedPreferences file "fast_sdk"; needs FastMixSDK.init to have run.
 */
public class SharedPrefUtils {

    private static final String PREF_NAME = "fast_sdk";

    private static SharedPrefUtils instance;

    public static SharedPrefUtils getInstance() {
        if (instance == null) {
            instance = new SharedPrefUtils();
        }
        return instance;
    }

    public void put(String key, long value) {
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure. Writing a key again replaces its earlier value.
        FastMixSDK.getInstance().getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putLong(key, value).apply();
    }
}
