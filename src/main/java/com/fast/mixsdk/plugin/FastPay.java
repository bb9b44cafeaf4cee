/*
 * Single shared entry point for payments: init asks PluginUtils for a plugin, falls back to
 * DefaultPay when none is returned, and keeps a dynamic proxy around it so each IPay call goes
 * through FastPayProxy. pay and hasMethod use that proxy, and they log or return false until init
 * has run.
 */
package com.fast.mixsdk.plugin;

import android.util.Log;

import com.fast.mixsdk.impl.DefaultPay;
import com.fast.mixsdk.interfaces.IPay;
import com.fast.mixsdk.model.pay.FastPayParams;
import com.fast.mixsdk.proxy.FastPayProxy;
import com.fast.mixsdk.utils.PluginUtils;
import com.fast.mixsdk.utils.SharedPrefUtils;

import java.lang.reflect.Proxy;

public class FastPay {

    private static final String TAG = "FastPay";

    private IPay impInstance;

    /**
     * Created lazily by getInstance and shared after that. init must run on it before pay does
     * anything.
     */
    private static FastPay mPay = null;

    private FastPay() {
    }

    public static FastPay getInstance() {
        if (mPay == null) {
            mPay = new FastPay();
        }
        return mPay;
    }

    /**
     * 必须先执行init
     */
    public void init() {
        // A null result is replaced by DefaultPay. The proxy built next exposes only the
        // interfaces the concrete class declares itself, so the IPay cast holds only when that
        // class lists IPay directly.
        IPay pay = (IPay) PluginUtils.getInstance().initPlugin(2);
        if (pay == null) {
            Log.e(TAG, "初始化支付类失败，创建默认类代替");
            pay = new DefaultPay();
        }
        // 通过动态代理，用FastPayProxy包装支付实现
        impInstance = (IPay) Proxy.newProxyInstance(pay.getClass().getClassLoader(), pay.getClass().getInterfaces(), new FastPayProxy(pay));
    }

    /**
     * 支付
     *
     * @param fastPayParams
     */
    public void pay(FastPayParams fastPayParams) {
        // The current time in milliseconds is stored under FastSwitchIcon before any check, so it
        // is written even when the plugin is missing or the params are rejected.
        SharedPrefUtils.getInstance().put("FastSwitchIcon", System.currentTimeMillis());
        if (impInstance != null) {
            // A null params object, or one whose isValid returns false, is logged and dropped, and
            // nothing is reported back to the caller here.
            if (fastPayParams != null && fastPayParams.isValid()) {
                impInstance.pay(fastPayParams);
            } else {
                Log.e(TAG, "PayParams 无效!");
            }
        } else {
            Log.e(TAG, "支付插件为null!");
        }
    }

    /**
     * 判断方法是否存在
     *
     * @param methodName
     * @return
     */
    public boolean hasMethod(String methodName) {
        if (impInstance == null) {
            return false;
        }
        return impInstance.hasMethod(methodName);
    }
}
