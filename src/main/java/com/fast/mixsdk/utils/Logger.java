/*
 * A thin static wrapper that writes warnings to the Android log.
 */
package com.fast.mixsdk.utils;

import android.util.Log;

public class Logger {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
