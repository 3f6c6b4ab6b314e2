// Stand-in for the Pangle ad SDK's manager: keeps the app id that loads need.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    String appId;

    public TTAdManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    // The stand-in shows no app name.
    public TTAdManager setName(String name) {
        return this;
    }

    // The stand-in needs no permission.
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(this);
    }
}
