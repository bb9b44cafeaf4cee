// Stand-in for the SY channel SDK (third-party sign-in and billing, not available here).
package com.sy.framework.platform;

import android.util.Log;

import com.sy.framework.SYSDK;
import com.sy.framework.SYSDKListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers through the one listener with the platform's codes: 3 login with a local guest account,
 * 5 switched, 8 pay failed (nothing is ever paid), 10 exit.
 */
public class SYSDKPlatform {

    private static SYSDKPlatform instance;

    private SYSDKListener listener;
    private int guestNumber = 1;

    public static SYSDKPlatform getInstance() {
        if (instance == null) {
            instance = new SYSDKPlatform();
        }
        return instance;
    }

    public void setListener(SYSDKListener listener) {
        this.listener = listener;
    }

    public void answer(int code, Map<String, String> result) {
        Log.d(SYSDK.TAG, "answer " + code);
        listener.onCallBack(code, result);
    }

    /**
     * The current guest account, with a new token for each login.
     */
    public void doLogin() {
        SYSDK.keep("doLogin", guestNumber);
        Map<String, String> result = new HashMap<>();
        result.put("userId", "guest" + guestNumber);
        result.put("token", UUID.randomUUID().toString());
        result.put("platformId", "sy");
        result.put("platformUserId", "sy_guest" + guestNumber);
        answer(3, result);
    }

    /**
     * Logs the current account out, then logs in the next one.
     */
    public void doAccountSwitch() {
        SYSDK.keep("doAccountSwitch", guestNumber);
        answer(5, null);
        guestNumber++;
        doLogin();
    }

    public void doPay(Map<String, String> payInfo) {
        SYSDK.keep("doPay", payInfo);
        answer(8, null);
    }

    public void doExit() {
        SYSDK.keep("doExit", true);
        answer(10, null);
    }

    public void setRoleInfo(Map<String, String> roleInfo) {
        SYSDK.keep("setRoleInfo", roleInfo);
    }

    public void onRoleLevelUpgrade(int level) {
        SYSDK.keep("onRoleLevelUpgrade", level);
    }

    public void onRoleNameUpdate(String name) {
        SYSDK.keep("onRoleNameUpdate", name);
    }

    public void doShowSuperStore(int type) {
        SYSDK.keep("doShowSuperStore", type);
    }
}
