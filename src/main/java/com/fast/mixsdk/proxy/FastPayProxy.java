/*
 * A subclass with no overrides: invoke comes unchanged from FastUserProxy, so pay calls send the
 * same pre and post notices through FastMixSDK.
 */
package com.fast.mixsdk.proxy;

/**
 * The pay plugin's calls are monitored the same way as the user plugin's.
 */
public class FastPayProxy extends FastUserProxy {

    public FastPayProxy(Object target) {
        super(target);
    }
}
