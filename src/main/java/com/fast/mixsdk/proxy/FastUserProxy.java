/*
 * Wraps the base handler's forwarding with a notice before each call and one after it.
 */
package com.fast.mixsdk.proxy;

import com.fast.mixsdk.FastMixSDK;

import java.lang.reflect.Method;

/**
 * Reports each plugin call to FastMixSDK.onPreInvoke before it runs and onAfterInvoke after it
 * returns.
 */
public class FastUserProxy extends FastSDKProxy {

    public FastUserProxy(Object target) {
        super(target);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The same args array goes to onPreInvoke and then to the plugin call, so any change made
        // to its elements before the call reaches the plugin.
        FastMixSDK.getInstance().onPreInvoke(method.getName(), target, args);
        Object result = super.invoke(proxy, method, args);
        // Reached only when the target returns normally. If it throws, the exception leaves invoke
        // after the pre notice has been sent, and no after notice follows.
        FastMixSDK.getInstance().onAfterInvoke(method.getName(), target, args);
        return result;
    }
}
