// Stand-in for the UpArpu ad SDK's reward video listener.
package com.uparpu.rewardvideo.api;

import com.uparpu.api.AdError;

public interface UpArpuRewardVideoListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError error);

    void onRewardedVideoAdPlayStart();

    void onReward();

    void onRewardedVideoAdClosed();
}
