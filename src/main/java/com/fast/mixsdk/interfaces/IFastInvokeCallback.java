/*
 * A listener for plugin-call notices. FastUserProxy calls onPreInvoke first, and calls
 * onAfterInvoke only when the plugin method returns without throwing.
 */
package com.fast.mixsdk.interfaces;

/**
 * Sees each call of a user or pay plugin before and after it runs: method name, plugin and
 * arguments.
 */
public interface IFastInvokeCallback {

    void onPreInvoke(String methodName, Object target, Object[] args);

    void onAfterInvoke(String methodName, Object target, Object[] args);
}
