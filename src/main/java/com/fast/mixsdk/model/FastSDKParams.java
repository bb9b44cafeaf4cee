/*
 * Loads key-value settings once, in the constructor, and keeps them in memory for lookups and
 * runtime overrides.
 */
package com.fast.mixsdk.model;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK settings by key, loaded from assets/fast_sdk.properties that ships with the app.
 */
public class FastSDKParams {

    private static final String FILE_NAME = "fast_sdk.properties";

    private final Properties params = new Properties();

    public FastSDKParams(Context context) {
        // try-with-resources closes the asset stream even when load fails. A missing or unreadable
        // file becomes an IllegalStateException with the IOException as its cause.
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            params.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + FILE_NAME, e);
        }
    }

    public String getString(String key) {
        // Returns null for an absent key, and callers must expect that.
        return params.getProperty(key);
    }

    public void put(String key, String value) {
        // Replaces any loaded value in memory only; nothing is written back to the asset file.
        params.setProperty(key, value);
    }
}
