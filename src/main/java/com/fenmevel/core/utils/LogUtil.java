/*
 * Writes debug-level logcat output under one fixed tag shared by every caller.
 */
package com.fenmevel.core.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "YLSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
