/*
 * The user contract covers login, session, role-data and exit calls, plus extension hooks that
 * pass text or JSON through.
 */
package com.fast.mixsdk.interfaces;

import com.fast.mixsdk.model.user.FastGameData;

import org.json.JSONObject;

/**
 * The user plugin that FastUser wraps.
 */
public interface IUser {

    void login();

    void setLoginExtension(String ext);

    void logout();

    void submitGameData(FastGameData data);

    void switchAccount();

    void exit();

    String getSDKExtension();

    void notifyNative(int code, String msg);

    void dealProductList(String products);

    void extendFunc(String extName, JSONObject extValue);

    String getChannelSubID();

    /**
     * DefaultUser answers false here for every name, so false is also what callers see when no
     * plugin is present.
     */
    boolean hasMethod(String methodName);
}
