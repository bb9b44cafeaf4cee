/*
 * A single-method contract whose implementers receive notifyNative calls carrying a JSONObject
 * payload.
 */
package com.fast.ext;

import org.json.JSONObject;

/**
 * A channel's extension handlers; the user plugin passes notifyNative on to it.
 */
public interface IChannelExt {

    void notifyNative(JSONObject jsonObject);
}
