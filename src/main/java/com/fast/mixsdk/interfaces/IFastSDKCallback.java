/*
 * A single listener that receives the code and message of each SDK result.
 */
package com.fast.mixsdk.interfaces;

/**
 * Receives every result that FastMixSDK.onResult reports, for example 101 for init success.
 */
public interface IFastSDKCallback {

    void onResult(int code, String msg);
}
