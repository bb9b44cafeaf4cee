/*
 * Android Application subclass that runs the platform plugin's onCreate and then writes one debug
 * line under a fixed log tag.
 */
package com.fenmevel.core;

import android.util.Log;

import com.s.plugin.platform.SPlatformApplication;

public class BaseApplication extends SPlatformApplication {
    private static final String THIS_FILE = "PLUGIN_TAG";

    public BaseApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(THIS_FILE, "******PLUGIN BaseApplication******");
    }

    public BaseApplication(int i) {
        super(0);
    }
}
