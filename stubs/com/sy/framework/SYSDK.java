// Stand-in for the SY channel SDK (third-party sign-in and billing, not available here).
package com.sy.framework;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * Init and release. Every call of the stand-in logs under TAG and is kept in RECEIVED, by call name,
 * with what it got.
 */
public class SYSDK {

    public static final String TAG = "SYSDKStandIn";
    public static final Map<String, Object> RECEIVED = new HashMap<>();

    private static SYSDK instance;

    public static SYSDK getInstance() {
        if (instance == null) {
            instance = new SYSDK();
        }
        return instance;
    }

    public static void keep(String call, Object what) {
        Log.d(TAG, call + ": " + what);
        RECEIVED.put(call, what);
    }

    /**
     * Answers 1 when name, shortName and direction are given, else 2.
     */
    public void init(Activity activity, Map<String, String> info) {
        keep("init", info);
        boolean complete = !TextUtils.isEmpty(info.get("name")) && !TextUtils.isEmpty(info.get("shortName"))
                && !TextUtils.isEmpty(info.get("direction"));
        SYSDKPlatform.getInstance().answer(complete ? 1 : 2, null);
    }

    public void setDebug(boolean debug) {
        keep("setDebug", debug);
    }

    public void release() {
        keep("release", true);
    }
}
