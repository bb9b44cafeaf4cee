/*
 * Contract that every channel plugin fills in: setup, account, pay, exit and store calls, plus a
 * forward for each Activity lifecycle event the host passes on. All methods return void, so
 * outcomes travel back only through the callback objects passed in.
 */
package com.plugin.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.fenmevel.core.model.PayBean;
import com.plugin.sdk.callback.ExitCallBack;
import com.plugin.sdk.callback.InitCallback;
import com.plugin.sdk.callback.LoginCallBack;
import com.plugin.sdk.callback.PayStatusCallBack;

import java.util.HashMap;

/**
 * A channel plugin that YLAPI drives. onInitChannels registers the instance to drive in the map,
 * under the channel's name.
 */
public abstract class MWChannels {

    public abstract void onInitChannels(HashMap<String, Object> data);

    /**
     * The outcome comes back through initCallback's onSuccess or onFailed; strings is varargs, so
     * it may be empty.
     */
    public abstract void init(Activity activity, boolean isOpenData, ReportData reportData, InitCallback initCallback, String... strings);

    public abstract void login(Activity activity, LoginCallBack loginCallBack);

    public abstract void switchAccountLogin(LoginCallBack loginCallBack);

    public abstract void onSubmitData(Activity activity, YLUserExtraData userExtraData);

    /**
     * The status arrives as a bare int through payCallBack; payBean supplies the amount and order
     * number that travel with params.
     */
    public abstract void pay(YLPayParams params, PayBean payBean, PayStatusCallBack payCallBack);

    public abstract void exitGame(ExitCallBack exitCallBack);

    public abstract void doShowSuperStore(int type);

    public abstract void onStart(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onDestroy(Activity activity);

    /**
     * Unlike the Activity-taking forwards above, these get no Activity, so an implementation that
     * needs one must keep the one it was given earlier.
     */
    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onWindowFocusChanged(boolean hasFocus);

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onBackPressed(Activity activity);
}
