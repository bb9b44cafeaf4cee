/*
 * Logout and failed login come back as bare int codes, apart from loginData's JSON.
 */
package com.plugin.sdk.callback;

/**
 * A channel's login answer: its channel id and name and its login data as JSON (uid, token, ...).
 */
public interface LoginCallBack {

    void loginData(String channelId, String channelName, String json);

    void onLogoutResult(int code);

    void onLoginFailed(int code);
}
