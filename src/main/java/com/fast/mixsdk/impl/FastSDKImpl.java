/*
 * Central SDK state and dispatch. beforeInit stores the activity and its application, loads the
 * properties file into FastSDKParams and then starts the plugins; the setting getters all read
 * that FastSDKParams by fixed keys. Results and plugin-call notices go to the listeners set by
 * setSDKListener and setInvokeListener, and they are dropped while no listener is set. Activity
 * lifecycle calls are forwarded to the IActivityCallback, so setActivityCallback must run before
 * the first of them. One lazily built singleton holds all of these fields, so every caller shares
 * them.
 */
package com.fast.mixsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fast.mixsdk.MiaoyueSDK;
import com.fast.mixsdk.interfaces.IActivityCallback;
import com.fast.mixsdk.interfaces.IFastInvokeCallback;
import com.fast.mixsdk.interfaces.IFastSDK;
import com.fast.mixsdk.interfaces.IFastSDKCallback;
import com.fast.mixsdk.model.FastSDKParams;
import com.fast.mixsdk.plugin.FastPay;
import com.fast.mixsdk.plugin.FastUser;

import java.util.HashMap;

/**
 * The one IFastSDK implementation behind FastMixSDK's proxy. Settings come from FastSDKParams,
 * lifecycle calls go to the IActivityCallback that the channel sets.
 */
public class FastSDKImpl implements IFastSDK {

    /**
     * Created on the first getInstance call; the private constructor stops callers from making a
     * second copy.
     */
    private static FastSDKImpl instance;

    private Activity mActivity;
    private Application mApplication;
    private FastSDKParams mParams;
    private IActivityCallback mActivityCallback;
    private IFastSDKCallback mSDKCallback;
    private IFastInvokeCallback mInvokeCallback;
    /**
     * A free-form store shared by channel code: values of any type sit under string keys, and
     * putting the same key again replaces the earlier value.
     */
    private final HashMap<String, Object> mChannelCache = new HashMap<>();

    private FastSDKImpl() {
    }

    public static FastSDKImpl getInstance() {
        if (instance == null) {
            instance = new FastSDKImpl();
        }
        return instance;
    }

    @Override
    public void beforeInit(Activity context) {
        // Order matters: the activity and application are stored and the settings loaded before
        // init, so plugin init code can already read them. If the properties file is missing, the
        // FastSDKParams constructor throws IllegalStateException and init never runs.
        mActivity = context;
        mApplication = context.getApplication();
        mParams = new FastSDKParams(context);
        init(context);
    }

    /**
     * 初始化插件，再启动渠道
     */
    @Override
    public void init(Activity context) {
        FastUser.getInstance().init();
        FastPay.getInstance().init();
        MiaoyueSDK.getInstance().initSDK(context);
    }

    @Override
    public void unityInitFast() {
        // Reuses the activity saved by beforeInit; if beforeInit has not run yet, init gets null.
        init(mActivity);
    }

    @Override
    public Activity getContext() {
        return mActivity;
    }

    @Override
    public Application getApplication() {
        return mApplication;
    }

    @Override
    public FastSDKParams getSDKParams() {
        return mParams;
    }

    @Override
    public void setSDKParams(String key, String value) {
        // Only the in-memory settings change; the properties file in assets is untouched, and the
        // next FastSDKParams built reloads the file without this value.
        mParams.put(key, value);
    }

    @Override
    public String getAppID() {
        return mParams.getString("AppID");
    }

    @Override
    public String getAppKey() {
        return mParams.getString("AppKey");
    }

    @Override
    public String getAppSecreteKey() {
        return mParams.getString("AppSecreteKey");
    }

    @Override
    public String getChannelID() {
        return mParams.getString("ChannelID");
    }

    @Override
    public String getChannelName() {
        return mParams.getString("ChannelName");
    }

    @Override
    public String getChannelTag() {
        return mParams.getString("ChannelTag");
    }

    @Override
    public String getChannelSubID() {
        // Unlike the other IDs, this one comes from the user plugin rather than from the settings
        // file.
        return FastUser.getInstance().getChannelSubID();
    }

    @Override
    public String getSubChannelID() {
        return mParams.getString("SubChannelID");
    }

    @Override
    public String getSubChannelName() {
        return mParams.getString("SubChannelName");
    }

    @Override
    public String getGameName() {
        return mParams.getString("GameName");
    }

    @Override
    public boolean isLandscape() {
        // parseBoolean is true only for the text true, in any letter case. A missing key gives
        // null and therefore false, and so do values such as yes or 1.
        return Boolean.parseBoolean(mParams.getString("Landscape"));
    }

    @Override
    public boolean isLogEnable() {
        return Boolean.parseBoolean(mParams.getString("LogEnable"));
    }

    @Override
    public String getFastSDKVersion() {
        return mParams.getString("FastSDKVersion");
    }

    @Override
    public int getFastSDKVersionCode() {
        // Unlike the boolean getters, this throws NumberFormatException when the key is missing or
        // the text is not a plain integer, for example 1.0.
        return Integer.parseInt(mParams.getString("FastSDKVersionCode"));
    }

    @Override
    public String getChannelSDKVersion() {
        return mParams.getString("ChannelSDKVersion");
    }

    @Override
    public String getChannelSDKVersionCode() {
        return mParams.getString("ChannelSDKVersionCode");
    }

    @Override
    public <T> void setChannelCache(String key, T value) {
        mChannelCache.put(key, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getChannelCache(String key) {
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException where
        // the caller assigns the result, not here. A missing key gives null.
        return (T) mChannelCache.get(key);
    }

    @Override
    public void setActivityCallback(IActivityCallback activityCallback) {
        mActivityCallback = activityCallback;
    }

    @Override
    public void setSDKListener(IFastSDKCallback listener) {
        mSDKCallback = listener;
    }

    @Override
    public void setInvokeListener(IFastInvokeCallback listener) {
        mInvokeCallback = listener;
    }

    @Override
    public void onResult(int code, String msg) {
        // With no listener set, the result is discarded rather than queued for later.
        if (mSDKCallback != null) {
            mSDKCallback.onResult(code, msg);
        }
    }

    @Override
    public void onPreInvoke(String methodName, Object target, Object[] args) {
        if (mInvokeCallback != null) {
            mInvokeCallback.onPreInvoke(methodName, target, args);
        }
    }

    @Override
    public void onAfterInvoke(String methodName, Object target, Object[] args) {
        if (mInvokeCallback != null) {
            mInvokeCallback.onAfterInvoke(methodName, target, args);
        }
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. From any other
        // thread it is posted and runs later, so callers must not expect its effects right after
        // the call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public void onAppCreate(Application application) {
        // Overwrites the application stored by beforeInit; both paths store an Application, and
        // whichever call comes last wins.
        mApplication = application;
    }

    @Override
    public void onAppAttachBaseContext(Application application, Context base) {
        mApplication = application;
    }

    @Override
    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle method below uses mActivityCallback directly, so if one arrives before
        // setActivityCallback it throws NullPointerException.
        mActivityCallback.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        mActivityCallback.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        mActivityCallback.onStart();
    }

    @Override
    public void onResume() {
        mActivityCallback.onResume();
    }

    @Override
    public void onPause() {
        mActivityCallback.onPause();
    }

    @Override
    public void onStop() {
        mActivityCallback.onStop();
    }

    @Override
    public void onRestart() {
        mActivityCallback.onRestart();
    }

    @Override
    public void onDestroy() {
        mActivityCallback.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mActivityCallback.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mActivityCallback.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mActivityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        mActivityCallback.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mActivityCallback.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mActivityCallback.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        mActivityCallback.onPostCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        mActivityCallback.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPostResume() {
        mActivityCallback.onPostResume();
    }
}
