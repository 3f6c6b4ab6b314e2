// Stand-in for the Pangle ad SDK's loader: a load fails without an app id or a code id.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

public class TTAdNative {
    private final TTAdManager manager;

    TTAdNative(TTAdManager manager) {
        this.manager = manager;
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        if (TextUtils.isEmpty(manager.appId)) {
            listener.onError(40001, "app id is not set");
        } else if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(40002, "code id is empty");
        } else {
            listener.onInteractionAdLoad(new TTInteractionAd(adSlot.codeId));
        }
    }
}
