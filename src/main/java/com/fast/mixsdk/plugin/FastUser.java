/*
 * Single shared entry point for account actions: init loads a user plugin through PluginUtils,
 * substitutes DefaultUser when none comes back, and wraps it in a dynamic proxy backed by
 * FastUserProxy. Every other method forwards straight to that proxy, some under a different name
 * (submitExtraData to submitGameData, switchLogin to switchAccount). Only hasMethod guards against
 * init not having run.
 */
package com.fast.mixsdk.plugin;

import android.util.Log;

import com.fast.mixsdk.impl.DefaultUser;
import com.fast.mixsdk.interfaces.IUser;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.proxy.FastUserProxy;
import com.fast.mixsdk.utils.PluginUtils;
import com.fast.mixsdk.utils.SharedPrefUtils;

import java.lang.reflect.Proxy;

import org.json.JSONObject;

public class FastUser {

    private static final String TAG = "FastUser";

    private static FastUser mUser = null;

    private FastUser() {
    }

    public static FastUser getInstance() {
        if (mUser == null) {
            mUser = new FastUser();
        }
        return mUser;
    }

    /**
     * Set by init. Every public method except hasMethod dereferences it without a check, so
     * calling one before init throws NullPointerException.
     */
    private IUser impInstance;

    /**
     * 必须先执行init
     */
    public void init() {
        // A null result falls back to DefaultUser. The proxy built next exposes only interfaces
        // declared directly by the concrete class, so the IUser cast needs that class to list
        // IUser itself.
        IUser user = (IUser) PluginUtils.getInstance().initPlugin(1);
        if (user == null) {
            Log.e(TAG, "初始化用户类失败，创建默认类代替");
            user = new DefaultUser();
        }
        // 通过动态代理，用FastUserProxy包装用户实现
        impInstance = (IUser) Proxy.newProxyInstance(user.getClass().getClassLoader(), user.getClass().getInterfaces(), new FastUserProxy(user));
    }

    /**
     * 登录
     */
    public void login() {
        // The same key FastPay.pay writes gets the current time before the login call, so the
        // value is written even if login then throws.
        SharedPrefUtils.getInstance().put("FastSwitchIcon", System.currentTimeMillis());
        impInstance.login();
    }

    public void setLoginExtension(String ext) {
        impInstance.setLoginExtension(ext);
    }

    /**
     * 登出
     */
    public void logout() {
        impInstance.logout();
    }

    /**
     * 提交额外数据
     *
     * @param data
     */
    public void submitExtraData(FastGameData data) {
        // Forwards to submitGameData on the plugin.
        impInstance.submitGameData(data);
    }

    /**
     * 切换帐号
     */
    public void switchLogin() {
        // Forwards to switchAccount on the plugin.
        impInstance.switchAccount();
    }

    /**
     * 退出
     */
    public void exit() {
        impInstance.exit();
    }

    public String getSDKExtension() {
        return impInstance.getSDKExtension();
    }

    public void notifyNative(int code, String msg) {
        impInstance.notifyNative(code, msg);
    }

    public void dealProductList(String products) {
        impInstance.dealProductList(products);
    }

    public void extendFunc(String extName, JSONObject extValue) {
        impInstance.extendFunc(extName, extValue);
    }

    public String getChannelSubID() {
        // The value comes from the user plugin through the proxy, not from the SDK parameters.
        return impInstance.getChannelSubID();
    }

    /**
     * 判断方法是否存在
     *
     * @param methodName
     * @return
     */
    public boolean hasMethod(String methodName) {
        // Unlike the other methods, this one handles a missing init by logging and returning false
        // instead of throwing.
        if (impInstance == null) {
            Log.e(TAG, "用户插件为null!");
            return false;
        }
        return impInstance.hasMethod(methodName);
    }

}
