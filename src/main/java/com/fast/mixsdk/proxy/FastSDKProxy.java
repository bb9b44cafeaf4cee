/*
 * The base reflective handler for dynamic proxies: every interface call, including Object methods
 * such as toString, is replayed on the target.
 */
package com.fast.mixsdk.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Passes each call on to its target; what the target throws reaches the caller unwrapped.
 */
public class FastSDKProxy implements InvocationHandler {

    protected final Object target;

    public FastSDKProxy(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // args is null for methods with no parameters, and Method.invoke accepts that as an
            // empty argument list.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping keeps the plugin's own exception type for callers. IllegalAccessException
            // and similar reflection errors are not caught and propagate as they are.
            throw e.getCause();
        }
    }
}
