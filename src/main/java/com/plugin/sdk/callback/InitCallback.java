/*
 * Reports the init outcome as one of two calls, with no code or reason.
 */
package com.plugin.sdk.callback;

public interface InitCallback {

    void onSuccess();

    void onFailed();
}
