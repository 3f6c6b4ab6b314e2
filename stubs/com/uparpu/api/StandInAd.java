// Stand-in for the UpArpu ad SDK: the load and show that its interstitial and reward video share.
// A load fails without an app id from UpArpuSDK.init or without a placement id; a shown ad is a
// plain dialog on the context that the ad was made with.
package com.uparpu.api;

import android.content.Context;
import android.text.TextUtils;

import standin.AdDialog;

public abstract class StandInAd {
    private final Context context;
    private final String placementId;
    private boolean ready;

    protected StandInAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void load() {
        ready = false;
        if (TextUtils.isEmpty(UpArpuSDK.appId)) {
            onFailed(new AdError("2001", "UpArpuSDK is not initialised with an app id"));
        } else if (TextUtils.isEmpty(placementId)) {
            onFailed(new AdError("2002", "placement id is empty"));
        } else {
            ready = true;
            onLoaded();
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            AdDialog.show(context, placementId, this::onShow, this::onClick, this::onClose);
        }
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(AdError error);

    protected abstract void onShow();

    protected abstract void onClick();

    protected abstract void onClose();
}
