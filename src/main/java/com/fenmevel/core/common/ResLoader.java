/*
 * Resolves string resource names to ids through Resources.getIdentifier, always searching the
 * wrapped context's own package; get builds a new wrapper on every call and nothing is cached, so
 * each lookup repeats the name search.
 */
package com.fenmevel.core.common;

import android.content.Context;

/**
 * Looks resources up by name in the app's package.
 */
public class ResLoader {

    private final Context context;

    private ResLoader(Context context) {
        this.context = context;
    }

    public static ResLoader get(Context context) {
        return new ResLoader(context);
    }

    /**
     * The id of the string resource of that name, 0 when there is none.
     */
    public int string(String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
