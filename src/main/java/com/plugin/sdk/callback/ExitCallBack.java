/*
 * Callback with a single signal, onExit, carrying no data or status.
 */
package com.plugin.sdk.callback;

public interface ExitCallBack {

    void onExit();
}
