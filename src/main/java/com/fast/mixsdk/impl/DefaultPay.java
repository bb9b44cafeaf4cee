/*
 * A fallback pay plugin: calling pay has no effect beyond writing one error log entry.
 */
package com.fast.mixsdk.impl;

import android.util.Log;

import com.fast.mixsdk.interfaces.IPay;
import com.fast.mixsdk.model.pay.FastPayParams;

/**
 * Stands in when no pay plugin is there: pay only logs that.
 */
public class DefaultPay implements IPay {

    @Override
    public void pay(FastPayParams params) {
        Log.e("DefaultPay", "pay: 没有渠道支付插件");
    }

    /**
     * Every method name is reported as unsupported, so a caller probing with hasMethod always gets
     * false.
     */
    @Override
    public boolean hasMethod(String methodName) {
        return false;
    }
}
