/*
 * Receives Activity lifecycle events, one method per callback with the same parameters as the
 * matching Activity method, so one listener can be registered through
 * IFastSDK.setActivityCallback.
 */
package com.fast.mixsdk.interfaces;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityCallback {

    void onCreate(Bundle savedInstanceState);

    void onPostCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onBackPressed();

    void onDestroy();

    void onRestart();

    void onPause();

    void onPostResume();

    void onWindowFocusChanged(boolean hasFocus);

    void onResume();

    void onStart();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * requestCode is the value given when the result was requested, and data may be null when the
     * finished activity returned no Intent.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * grantResults holds one entry per element of permissions, in the same order.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
