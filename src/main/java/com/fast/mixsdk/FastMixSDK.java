/*
 * Provides one facade over the SDK core. The first getInstance call builds a
 * java.lang.reflect.Proxy around the FastSDKImpl singleton, with FastSDKProxy as its invocation
 * handler. Every instance method then forwards its arguments unchanged to that proxy and returns
 * its result. Channel code such as MiaoyueSDK uses the facade to register lifecycle callbacks,
 * report results through onResult, and read the current activity and SDK parameters, while
 * application and activity events come in through the same forwarding methods. Because the
 * constructor is private, instance methods can only run after getInstance has assigned
 * implInstance.
 */
package com.fast.mixsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fast.mixsdk.impl.FastSDKImpl;
import com.fast.mixsdk.interfaces.IActivityCallback;
import com.fast.mixsdk.interfaces.IFastInvokeCallback;
import com.fast.mixsdk.interfaces.IFastSDK;
import com.fast.mixsdk.interfaces.IFastSDKCallback;
import com.fast.mixsdk.model.FastSDKParams;
import com.fast.mixsdk.proxy.FastSDKProxy;

import java.lang.reflect.Proxy;

/**
 * <P>
 * FastMixSDK 核心类
 * <p>
 * 该类采用dynamic proxy的方式动态将核心实现类集成为接口
 */
public class FastMixSDK {
    private FastMixSDK() {
    }

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed object.
     */
    private static volatile FastMixSDK instance;

    /**
     * Typed as IFastSDK and assigned once, under the class lock. Each call made through it is
     * dispatched to FastSDKProxy's invoke method rather than straight to FastSDKImpl.
     */
    private static volatile IFastSDK implInstance;

    /**
     * The first null check skips the lock once the singleton exists. The second check, made under
     * the class lock, stops two racing threads from each building a proxy.
     */
    public static FastMixSDK getInstance() {
        if (null == instance) {
            synchronized (FastMixSDK.class) {
                if (null == instance) {
                    FastSDKImpl actualImpl = FastSDKImpl.getInstance();
                    // The proxy implements the interfaces that FastSDKImpl's class declares
                    // directly and uses that class's loader. The cast therefore needs IFastSDK to
                    // be one of those interfaces, otherwise it throws ClassCastException.
                    implInstance = (IFastSDK) Proxy.newProxyInstance(actualImpl.getClass().getClassLoader(),
                            actualImpl.getClass().getInterfaces(), new FastSDKProxy(actualImpl));
                    // Published last, so a thread that sees the instance also sees the proxy.
                    instance = new FastMixSDK();
                }
            }
        }

        return instance;
    }

    /*******************************************************************************
     * 渠道侧提供方法
     *******************************************************************************/


    /**
     * <p>
     * <b>设置Activity回调，用于通知SDK生命周期事件</b><p/>
     *
     * @param callback 回调
     */
    public void setActivityCallback(IActivityCallback callback) {
        // MiaoyueSDK.initSDK registers its callback through here; that callback passes each
        // activity event on to YLAPI.
        implInstance.setActivityCallback(callback);
    }


    /**
     * <p>
     * <b>设置SDK回调，用于通知SDK相关操作结果状态</b>
     * </p>
     *
     * @param callback 回调
     */
    public void setSDKListener(IFastSDKCallback callback) {
        implInstance.setSDKListener(callback);
    }

    /**
     * <p><b>设置SDK内部反射调用监听</b></p>
     * 用于外部对反射调用进行监控
     *
     * @param callback 回调
     */
    public void setInvokeListener(IFastInvokeCallback callback) {
        implInstance.setInvokeListener(callback);
    }

    /**
     * <p>初始化渠道SDK</p>
     *
     * @param act activity
     */
    public void init(Activity act) {
        // Forwards to the implementation's beforeInit, not to a method named init.
        implInstance.beforeInit(act);
    }


    /**
     * 获取application， 在渠道SDK有需要的地方尽量使用该对象，避免ActivityContext造成内存泄露
     */
    public Application getApplication() {
        return implInstance.getApplication();
    }

    /**
     * <p><b>获取当前上下文的activity，</b></p>
     * 可用于在调用渠道SDK中某些需要使用ActivityContext的方法
     */
    public Activity getContext() {
        // MiaoyueExtImpl.UPDATE_ROLE_NAME and MiaoyueSDK.pay hand this activity to YLAPI, so it
        // has to be available before those run.
        return implInstance.getContext();
    }

    /**
     * SDK参数
     */
    public FastSDKParams getSDKParams() {
        // MiaoyueSDK.getChannelSubID reads the "ChannelSubID" entry from the object returned here.
        return implInstance.getSDKParams();
    }

    public void setSDKParams(final String key, final String value) {
        // Sets one parameter as a string key and value pair, forwarded through the proxy like
        // every other call.
        implInstance.setSDKParams(key, value);
    }

    /**
     * 获取游戏名称
     */
    public String getGameName() {
        return implInstance.getGameName();
    }

    /**
     * 是否是横屏
     */
    public boolean isLandscape() {
        return implInstance.isLandscape();
    }

    /**
     * 获取appid参数
     */
    public String getAppID() {
        return implInstance.getAppID();
    }

    /**
     * 获取appkey参数
     */
    public String getAppKey() {
        return implInstance.getAppKey();
    }

    /**
     * 获取appSecreteKey
     */
    public String getAppSecreteKey() {
        return implInstance.getAppSecreteKey();
    }

    /**
     * 获取渠道ID
     */
    public String getChannelID() {
        return implInstance.getChannelID();
    }

    /**
     * 获取渠道名称
     */
    public String getChannelName() {
        return implInstance.getChannelName();
    }

    /**
     * 获取渠道标签
     */
    public String getChannelTag() {
        return implInstance.getChannelTag();
    }

    /**
     * 获取子渠道ID
     */
    public String getSubChannelID() {
        return implInstance.getSubChannelID();
    }

    /**
     * 获取子渠道名称
     */
    public String getSubChannelName() {
        return implInstance.getSubChannelName();
    }

    /**
     * <p>获取渠道子ID
     * </p>
     */
    public String getChannelSubID() {
        return implInstance.getChannelSubID();
    }

    /**
     * <p>获取第三方sdk的版本
     * </p>
     */
    public String getChannelSDKVersion() {
        return implInstance.getChannelSDKVersion();
    }

    /**
     * <p>获取第三方sdk的版本号
     * </p>
     */
    public String getChannelSDKVersionCode() {
        return implInstance.getChannelSDKVersionCode();
    }

    /**
     * <p>获取FastSDK版本号
     * </p>
     */
    public String getFastSDKVersion() {
        return implInstance.getFastSDKVersion();
    }

    /**
     * <p>获取FastSDK版本号code，用于版本号比较
     * </p>
     */
    public int getFastSDKVersionCode() {
        return implInstance.getFastSDKVersionCode();
    }


    /**
     * <p><b>获取渠道缓存</b></p>
     * 用于在channel中不同调用链之间交换数据
     *
     * @param key key
     * @param <T> 类型
     */
    public <T> T getChannelCache(String key) {
        // T is inferred at the call site. If the cached object has a different type, the
        // ClassCastException appears where the caller assigns the result, not inside this method.
        return implInstance.getChannelCache(key);
    }

    /**
     * <p><b>设置渠道缓存</b></p>
     * 用于在channel中不同调用链之间交换数据
     *
     * @param key   key
     * @param value value
     */
    public void setChannelCache(String key, Object value) {
        // Values are stored as plain Object, so the type a reader later asks for through
        // getChannelCache must match what was stored here.
        implInstance.setChannelCache(key, value);
    }

    /**
     * <p><b>log是否开启</b></p>
     *
     * @return 是否开启Log
     */
    public boolean isLogEnable() {
        return implInstance.isLogEnable();
    }

    public void runOnMainThread(Runnable runnable) {
        implInstance.runOnMainThread(runnable);
    }


    public void onResult(int code, String result) {
        // MiaoyueSDK reports through this method with these pairs: 101 and 102 after init, 111 and
        // 112 after login, 121 and 122 for pay, and 161 and 162 after logout. A successful login
        // sends a JSON string built from the token fields, and the other codes send a plain
        // message.
        implInstance.onResult(code, result);
    }


    /******************************************************************************************
     * 调用拦截与生命周期转发
     *******************************************************************************************/

    /**
     * <p>SDK调用监控</p>
     * 在FastSDK调用监控期间对SDK调用进行拦截处理
     *
     * @param methodName 方法名称
     * @param target     渠道对象
     * @param args       参数
     */
    public void onPreInvoke(String methodName, Object target, Object[] args) {
        // The monitoring call is itself forwarded through the proxy, so it also passes through
        // FastSDKProxy.
        implInstance.onPreInvoke(methodName, target, args);
    }

    public void onAfterInvoke(String methodName, Object target, Object[] args) {
        // Takes the same method name, target and argument array as onPreInvoke.
        implInstance.onAfterInvoke(methodName, target, args);
    }


    public void onAppCreate(Application app) {
        // Application events carry the Application explicitly. The activity events below carry no
        // activity argument.
        implInstance.onAppCreate(app);
    }

    public void onAppAttachBaseContext(Application app, Context base) {
        implInstance.onAppAttachBaseContext(app, base);
    }

    public void onAppConfigurationChanged(Application app, Configuration newConfig) {
        implInstance.onAppConfigurationChanged(app, newConfig);
    }


    /**
     * Activity生命周期跟踪
     *
     * @param savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState) {
        // Activity events are forwarded through the proxy. The IActivityCallback that MiaoyueSDK
        // registers has a matching method for each of them; several of those methods are empty,
        // and the rest call YLAPI with the stored activity.
        implInstance.onCreate(savedInstanceState);
    }

    public void onStart() {
        implInstance.onStart();
    }

    public void onPause() {
        implInstance.onPause();
    }

    public void onResume() {
        implInstance.onResume();
    }

    public void onNewIntent(Intent intent) {
        implInstance.onNewIntent(intent);
    }

    public void onStop() {
        implInstance.onStop();
    }

    public void onDestroy() {
        implInstance.onDestroy();
    }

    public void onRestart() {
        implInstance.onRestart();
    }

    public void onBackPressed() {
        implInstance.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        implInstance.onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and both arrays are forwarded together. MiaoyueSDK's callback passes
        // them to YLAPI along with its stored activity.
        implInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        implInstance.onWindowFocusChanged(hasFocus);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callback registered by MiaoyueSDK passes these three values to
        // YLAPI.onActivityResult together with its stored activity.
        implInstance.onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        implInstance.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        implInstance.onRestoreInstanceState(savedInstanceState);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        implInstance.onPostCreate(savedInstanceState);
    }

    public void onPostResume() {
        // Like every other method here, this one only forwards, so what actually happens for this
        // event depends on the object behind the proxy.
        implInstance.onPostResume();
    }
}
