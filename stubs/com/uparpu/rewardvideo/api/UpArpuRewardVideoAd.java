// Stand-in for the UpArpu ad SDK's reward video: the reward comes just before the close.
package com.uparpu.rewardvideo.api;

import android.content.Context;

import com.uparpu.api.AdError;
import com.uparpu.api.StandInAd;

public class UpArpuRewardVideoAd extends StandInAd {
    private UpArpuRewardVideoListener listener;

    public UpArpuRewardVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(UpArpuRewardVideoListener listener) {
        this.listener = listener;
    }

    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    protected void onFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    protected void onShow() {
        listener.onRewardedVideoAdPlayStart();
    }

    protected void onClick() {
    }

    protected void onClose() {
        listener.onReward();
        listener.onRewardedVideoAdClosed();
    }
}
