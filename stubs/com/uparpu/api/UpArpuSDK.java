// Stand-in for the UpArpu ad SDK, which no registry serves: keeps what init was given.
package com.uparpu.api;

import android.content.Context;

public class UpArpuSDK {
    static String appId;

    public static void init(Context context, String appId, String appKey) {
        UpArpuSDK.appId = appId;
    }

    // The stand-in makes no network calls to log.
    public static void setNetworkLogDebug(boolean debug) {
    }
}
