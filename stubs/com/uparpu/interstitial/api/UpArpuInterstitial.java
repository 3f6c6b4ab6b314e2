// Stand-in for the UpArpu ad SDK's interstitial.
package com.uparpu.interstitial.api;

import android.content.Context;

import com.uparpu.api.AdError;
import com.uparpu.api.StandInAd;

public class UpArpuInterstitial extends StandInAd {
    private UpArpuInterstitialListener listener;

    public UpArpuInterstitial(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(UpArpuInterstitialListener listener) {
        this.listener = listener;
    }

    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    protected void onFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    protected void onShow() {
        listener.onInterstitialAdShow();
    }

    protected void onClick() {
        listener.onInterstitialAdClicked();
    }

    protected void onClose() {
        listener.onInterstitialAdClose();
    }
}
