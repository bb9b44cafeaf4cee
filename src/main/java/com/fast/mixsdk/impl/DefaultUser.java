/*
 * A fallback user plugin: every IUser call goes through noPlugin, which writes one error log line
 * naming the method, and nothing reaches a channel. The methods that return text give null, and
 * hasMethod answers false for any name, so callers must handle both results.
 */
package com.fast.mixsdk.impl;

import android.util.Log;

import com.fast.mixsdk.interfaces.IUser;
import com.fast.mixsdk.model.user.FastGameData;

import org.json.JSONObject;

/**
 * Stands in when no user plugin is there: each call only logs that.
 */
public class DefaultUser implements IUser {

    private static final String TAG = "DefaultUser";

    /**
     * The shared logging helper puts the method name first in the message, so each log line shows
     * which call arrived without a plugin.
     */
    private void noPlugin(String method) {
        Log.e(TAG, method + ": 没有渠道用户插件");
    }

    @Override
    public void login() {
        noPlugin("login");
    }

    @Override
    public void setLoginExtension(String ext) {
        noPlugin("setLoginExtension");
    }

    @Override
    public void logout() {
        noPlugin("logout");
    }

    @Override
    public void submitGameData(FastGameData data) {
        noPlugin("submitGameData");
    }

    @Override
    public void switchAccount() {
        noPlugin("switchAccount");
    }

    @Override
    public void exit() {
        noPlugin("exit");
    }

    @Override
    public String getSDKExtension() {
        noPlugin("getSDKExtension");
        // The result is null rather than empty text, so a caller that uses it without a null check
        // will throw.
        return null;
    }

    @Override
    public void notifyNative(int code, String msg) {
        noPlugin("notifyNative");
    }

    @Override
    public void dealProductList(String products) {
        noPlugin("dealProductList");
    }

    @Override
    public void extendFunc(String extName, JSONObject extValue) {
        noPlugin("extendFunc");
    }

    @Override
    public String getChannelSubID() {
        noPlugin("getChannelSubID");
        // This also returns null, so a FastSDKImpl.getChannelSubID caller gets null whenever this
        // class answers.
        return null;
    }

    @Override
    public boolean hasMethod(String methodName) {
        return false;
    }
}
