/*
 * Hosts the game and hands its lifecycle to the FastMixSDK singleton. onCreate installs a result
 * listener that logs every code to logcat, then calls init with this activity and forwards
 * onCreate. Each other override calls the Activity superclass first and then the same-named
 * FastMixSDK method with the same arguments. Because getInstance is called every time, all SDK
 * state lives in that one shared instance rather than in the activity.
 */
package ixnevio.bleach.ss;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.interfaces.IFastSDKCallback;

/**
 * The launcher: starts FastMixSDK and forwards each lifecycle call to it.
 */
public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener goes in before init, so the result init raises already has somewhere to go;
        // MainActivityTest checks for 101 on success and 102 on failure.
        FastMixSDK.getInstance().setSDKListener(new IFastSDKCallback() {
            @Override
            public void onResult(int code, String msg) {
                // the login result carries the session token, so it is not logged
                Log.i(TAG, "result " + code + ": " + (code == 111 ? "[hidden]" : msg));
            }
        });
        // init gets this activity before any lifecycle call is forwarded, including the onCreate
        // just below, whose saved state is null on a first launch.
        FastMixSDK.getInstance().init(this);
        FastMixSDK.getInstance().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FastMixSDK.getInstance().onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FastMixSDK.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FastMixSDK.getInstance().onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FastMixSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FastMixSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FastMixSDK.getInstance().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FastMixSDK.getInstance().onRestart();
    }

    @Override
    public void onBackPressed() {
        // The default super.onBackPressed finishes the activity, so the SDK is told only after
        // finishing has started.
        super.onBackPressed();
        FastMixSDK.getInstance().onBackPressed();
    }

    /**
     * Android calls this only for changes the manifest declares as handled; other changes recreate
     * the activity and go through onCreate instead.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FastMixSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FastMixSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        FastMixSDK.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FastMixSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The SDK receives the same bundle after the superclass has written to it, so anything it adds
     * is saved with the activity's state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FastMixSDK.getInstance().onSaveInstanceState(outState);
    }

    /**
     * Android calls this only when the activity is rebuilt from saved state, after onStart.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        FastMixSDK.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Runs after onStart and any onRestoreInstanceState, so the SDK sees creation as complete.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FastMixSDK.getInstance().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        FastMixSDK.getInstance().onPostResume();
    }
}
