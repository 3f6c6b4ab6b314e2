// Stand-in for the UpArpu ad SDK's interstitial listener.
package com.uparpu.interstitial.api;

import com.uparpu.api.AdError;

public interface UpArpuInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdClicked();

    void onInterstitialAdShow();

    void onInterstitialAdClose();

    void onInterstitialAdVideoStart();

    void onInterstitialAdVideoEnd();

    void onInterstitialAdVideoError(AdError error);
}
