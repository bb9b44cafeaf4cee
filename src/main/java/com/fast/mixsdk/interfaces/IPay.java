/*
 * The pay contract: one pay entry point plus a capability probe by method name.
 */
package com.fast.mixsdk.interfaces;

import com.fast.mixsdk.model.pay.FastPayParams;

/**
 * The pay plugin that FastPay wraps.
 */
public interface IPay {

    void pay(FastPayParams params);

    boolean hasMethod(String methodName);
}
