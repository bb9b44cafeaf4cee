/*
 * Small static helpers for building JSON payloads from maps.
 */
package com.fast.mixsdk.utils;

import org.json.JSONObject;

import java.util.HashMap;

public class FastUtils {

    public static HashMap<String, Object> getEmptyMap() {
        // Returns a fresh mutable map on each call, so callers never share one.
        return new HashMap<>();
    }

    /**
     * The map as JSON text; a null value leaves its key out.
     */
    public static String createJsonDataFormHashMap(HashMap<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
