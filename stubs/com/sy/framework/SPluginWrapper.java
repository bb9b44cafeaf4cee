// Stand-in for the SY channel SDK (third-party sign-in and billing, not available here).
package com.sy.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Arrays;

/**
 * The activity lifecycle as the platform gets it: each call is kept under its name.
 */
public class SPluginWrapper {

    public static void onStart() {
        SYSDK.keep("onStart", true);
    }

    public static void onPause() {
        SYSDK.keep("onPause", true);
    }

    public static void onResume() {
        SYSDK.keep("onResume", true);
    }

    public static void onStop() {
        SYSDK.keep("onStop", true);
    }

    public static void onRestart() {
        SYSDK.keep("onRestart", true);
    }

    public static void onDestroy() {
        SYSDK.keep("onDestroy", true);
    }

    public static void onBackPressed() {
        SYSDK.keep("onBackPressed", true);
    }

    public static void onNewIntent(Intent intent) {
        SYSDK.keep("onNewIntent", intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SYSDK.keep("onActivityResult", Arrays.asList(requestCode, resultCode, data));
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        SYSDK.keep("onConfigurationChanged", newConfig);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        SYSDK.keep("onWindowFocusChanged", hasFocus);
    }

    public static void onSaveInstanceState(Bundle outState) {
        SYSDK.keep("onSaveInstanceState", outState);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SYSDK.keep("onRequestPermissionsResult", Arrays.asList(requestCode, permissions, grantResults));
    }
}
