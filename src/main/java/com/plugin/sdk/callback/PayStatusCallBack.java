/*
 * A pay's outcome arrives as one int code with no message.
 */
package com.plugin.sdk.callback;

public interface PayStatusCallBack {

    void onPayStatus(int code);
}
