/*
 * A singleton built on the first getInstance call holds the one channel and the one callback.
 * initSDK must come first: it creates the channel class named in the settings by reflection, lets
 * it fill a map, keeps one entry of that map as mChannel and starts it, reporting 0 or -1. Every
 * later call forwards to mChannel, so any of them called before initSDK has set it throws
 * NullPointerException. Login, logout, pay and exit outcomes all come back through the SDKCallBack
 * given to initSDK.
 */
package com.fenmevel.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fast.mixsdk.FastMixSDK;
import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.utils.LogUtil;
import com.plugin.sdk.base.MWChannels;
import com.plugin.sdk.base.ReportData;
import com.plugin.sdk.callback.ExitCallBack;
import com.plugin.sdk.callback.InitCallback;
import com.plugin.sdk.callback.LoginCallBack;
import com.plugin.sdk.callback.PayStatusCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * YL core: brings up the channel plugin named by the setting YLChannel, drives the MWChannels that
 * it registers and reports back through one SDKCallBack.
 */
public class YLAPI {

    /**
     * Init reports 0 or -1, pay passes the channel's status code through unchanged, and login
     * always arrives as a YLToken, failures included.
     */
    public interface SDKCallBack {
        void onInitResult(int code);

        void onLoginResult(YLToken token);

        void onPayResult(int code);

        void onLogoutResult(int code);

        void onExit();
    }

    private static YLAPI instance;

    private Activity mActivity;
    private SDKCallBack mCallBack;
    /**
     * Set by initSDK from the channel's registration map; null until then.
     */
    private MWChannels mChannel;

    /**
     * Turns the channel's login data into a YLToken: uid, token as sign, platformUserId as username;
     * msg is all of it with the channel's id and name.
     */
    private final LoginCallBack mLoginCallBack = new LoginCallBack() {
        @Override
        public void loginData(String channelId, String channelName, String json) {
            try {
                // Malformed JSON makes this constructor throw JSONException, which is rethrown
                // unchecked, so no login result reaches the callback.
                JSONObject data = new JSONObject(json);
                data.put("channelId", channelId);
                data.put("channelName", channelName);
                // optString gives empty text rather than null when uid, platformUserId or token is
                // absent, so a successful token never has null fields.
                mCallBack.onLoginResult(new YLToken(0, data.optString("uid"), data.optString("platformUserId"),
                        data.optString("token"), data.toString()));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onLogoutResult(int code) {
            mCallBack.onLogoutResult(code);
        }

        @Override
        public void onLoginFailed(int code) {
            // A failure carries only the channel's code; all the text fields are null.
            mCallBack.onLoginResult(new YLToken(code, null, null, null, null));
        }
    };

    public static YLAPI getInstance() {
        if (instance == null) {
            instance = new YLAPI();
        }
        return instance;
    }

    /**
     * Code 0 comes when the channel's init succeeds; -1 when its class can't be created or its init
     * fails.
     */
    public void initSDK(Activity activity, SDKCallBack callBack) {
        mCallBack = callBack;
        // The channel class registers itself into this map through onInitChannels; only the values
        // are read afterwards.
        HashMap<String, Object> channels = new HashMap<>();
        // A missing YLChannel key gives null, and Class.forName(null) throws NullPointerException,
        // which the RuntimeException branch catches.
        String channelClass = FastMixSDK.getInstance().getSDKParams().getString("YLChannel");
        try {
            ((MWChannels) Class.forName(channelClass).getDeclaredConstructor().newInstance()).onInitChannels(channels);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A missing class, no usable no-argument constructor, or an exception from
            // onInitChannels all end here. Each is reported as -1 before mChannel is set.
            LogUtil.d("channel " + channelClass + " not created: " + e);
            mCallBack.onInitResult(-1);
            return;
        }
        // Takes whichever value the HashMap yields first, and with several entries that order is
        // not defined. An empty map makes next() throw NoSuchElementException, which nothing here
        // catches.
        mChannel = (MWChannels) channels.values().iterator().next();
        // The outcome comes only through InitCallback, possibly after initSDK has returned, so
        // callers must wait for onInitResult rather than act on the return.
        mChannel.init(activity, false, new ReportData(), new InitCallback() {
            @Override
            public void onSuccess() {
                mCallBack.onInitResult(0);
            }

            @Override
            public void onFailed() {
                mCallBack.onInitResult(-1);
            }
        });
    }

    public void login(Activity activity) {
        // The shared mLoginCallBack turns the channel's answer into a YLToken for mCallBack.
        mChannel.login(activity, mLoginCallBack);
    }

    public void switchAccount(Activity activity) {
        // Uses the same login callback as login, so a switched account is reported exactly like a
        // new login.
        mChannel.switchAccountLogin(mLoginCallBack);
    }

    /**
     * The channel has no logout of its own: the session ends here.
     */
    public void logout(Activity activity) {
        // The callback fires synchronously, before logout returns, without the channel being
        // contacted.
        mCallBack.onLogoutResult(0);
    }

    public void pay(Activity activity, YLPayParams params) {
        // The amount goes out as the decimal text of the fen value: money 600 becomes "600". The
        // attach value goes into the PayBean too, and the full params object is passed alongside
        // it.
        PayBean payBean = new PayBean(String.valueOf(params.getMoney()), params.getAttach());
        mChannel.pay(params, payBean, new PayStatusCallBack() {
            @Override
            public void onPayStatus(int code) {
                // The channel's status code is passed through without any mapping.
                mCallBack.onPayResult(code);
            }
        });
    }

    public void submitExtendData(Activity activity, YLUserExtraData data) {
        // The data object goes to the channel as it is; nothing is converted here.
        mChannel.onSubmitData(activity, data);
    }

    public void exit(Activity activity) {
        mChannel.exitGame(new ExitCallBack() {
            @Override
            public void onExit() {
                // onExit carries no code: the callback fires only when the channel reports an
                // exit.
                mCallBack.onExit();
            }
        });
    }

    public void doShowSuperStore(int type) {
        mChannel.doShowSuperStore(type);
    }

    /**
     * Comes before initSDK, when no channel is up yet: only keeps the activity.
     */
    public void onCreate(Activity activity) {
        mActivity = activity;
    }

    public void onStart(Activity activity) {
        // Each lifecycle method from here on forwards to mChannel. Some pass the activity and
        // others only the event data, to match the MWChannels signatures.
        mChannel.onStart(activity);
    }

    public void onPause(Activity activity) {
        mChannel.onPause(activity);
    }

    public void onResume(Activity activity) {
        mChannel.onResume(activity);
    }

    public void onStop(Activity activity) {
        mChannel.onStop(activity);
    }

    public void onRestart(Activity activity) {
        mChannel.onRestart(activity);
    }

    public void onDestroy(Activity activity) {
        mChannel.onDestroy(activity);
    }

    public void onBackPressed(Activity activity) {
        mChannel.onBackPressed(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        mChannel.onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mChannel.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        mChannel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        mChannel.onConfigurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        mChannel.onWindowFocusChanged(hasFocus);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        mChannel.onSaveInstanceState(outState);
    }
}
