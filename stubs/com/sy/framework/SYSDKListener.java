// Stand-in for the SY channel SDK (third-party sign-in and billing, not available here).
package com.sy.framework;

import java.util.Map;

/**
 * Gets every answer of the platform as a code with its data.
 */
public interface SYSDKListener {

    void onCallBack(int code, Map<String, String> result);
}
