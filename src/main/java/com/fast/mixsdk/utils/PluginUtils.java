/*
 * A lazily created singleton that maps a numeric plugin type to its implementation object.
 */
package com.fast.mixsdk.utils;

import com.fast.mixsdk.MiaoyueSDK;

/**
 * Hands out the channel plugins: MiaoyueSDK is both the user plugin (1) and the pay plugin (2).
 */
public class PluginUtils {

    private static PluginUtils instance;

    public static PluginUtils getInstance() {
        if (instance == null) {
            instance = new PluginUtils();
        }
        return instance;
    }

    public Object initPlugin(int type) {
        // Both types return the same MiaoyueSDK instance, so state set through the user side is
        // visible on the pay side. Any other type, for example 3, gets null.
        if (type == 1 || type == 2) {
            return MiaoyueSDK.getInstance();
        }
        return null;
    }
}
