package com.norrerio.sdk.utils;

import android.util.Log;

/**
 * Writes to android.util.Log while Const.DEBUG is on.
 */
public class LogUtil {

    /**
     * With Const.DEBUG off, every method here writes nothing, errors included.
     */
    public static void e(String tag, String msg) {
        if (Const.DEBUG) Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (Const.DEBUG) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (Const.DEBUG) Log.i(tag, msg);
    }

    /**
     * Logs at debug level, under the same DEBUG switch.
     */
    public static void print(String tag, String msg) {
        d(tag, msg);
    }
}
