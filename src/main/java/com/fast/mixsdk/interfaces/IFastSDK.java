/*
 * Declares the SDK facade contract: setup through beforeInit and init with an Activity, read-only
 * access to app, channel and version values, registration of activity, SDK and invoke listeners, a
 * typed key-value channel cache, and forwarding points for Activity and Application lifecycle
 * events. It also declares onPreInvoke and onAfterInvoke hooks that bracket a channel call with
 * its method name, target and arguments. The lifecycle methods repeat those of IActivityCallback
 * and add Application-level hooks.
 */
package com.fast.mixsdk.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fast.mixsdk.model.FastSDKParams;

public interface IFastSDK {

    /**
     * 初始化SDK
     *
     * @param context
     */
    void init(Activity context);

    /**
     * 获取上下文
     *
     * @return
     */
    Activity getContext();

    /**
     * SDK创建初始化
     *
     * @param context
     */
    void beforeInit(final Activity context);

    /**
     * 获取SDK参数
     *
     * @return
     */
    FastSDKParams getSDKParams();

    String getAppID();

    String getChannelID();

    String getChannelSubID();

    String getSubChannelID();

    String getSubChannelName();

    String getGameName();

    String getAppKey();

    String getAppSecreteKey();

    String getChannelName();

    /**
     * Stores one string value under a string key.
     */
    void setSDKParams(String key, String value);

    /**
     * Takes the IActivityCallback type, whose methods carry the same signatures as the lifecycle
     * methods declared below.
     */
    void setActivityCallback(IActivityCallback activityCallback);

    void setSDKListener(IFastSDKCallback listener);

    String getFastSDKVersion();

    int getFastSDKVersionCode();

    String getChannelSDKVersion();

    String getChannelSDKVersionCode();

    String getChannelTag();

    boolean isLandscape();

    /**
     * Takes a Runnable that is meant to run on the Android main thread.
     */
    void runOnMainThread(Runnable runnable);

    Application getApplication();

    <T> void setChannelCache(String key, T value);

    void setInvokeListener(IFastInvokeCallback listener);

    <T> T getChannelCache(String key);

    void onResult(int code, String msg);

    boolean isLogEnable();

    void unityInitFast();

    /** ================================================state===================================================*/

    /**
     * 生命周期方法：
     * 1. onCreate
     * 2. onNewIntent
     * 3. onStart
     * 4. onResume
     * 5. onPause
     * 6. onStop
     * 7. onRestart
     * 8. onDestroy
     * 9. onConfigurationChanged
     * 10. onActivityResult
     */
    void onCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * These Application hooks take the Application explicitly, because they run with no Activity.
     */
    void onAppCreate(Application application);

    void onAppAttachBaseContext(Application application, Context base);

    void onAppConfigurationChanged(Application application, Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressed();

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onPostCreate(Bundle savedInstanceState);

    void onWindowFocusChanged(boolean hasFocus);

    void onPostResume();

    /**
     * Hooks around a channel call: both receive the method name, the channel object and the
     * call's argument array.
     */
    void onPreInvoke(String methodName, Object target, Object[] args);

    void onAfterInvoke(String methodName, Object target, Object[] args);
}
