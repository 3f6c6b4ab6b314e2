package com.norrerio.sdk.core;

/**
 * What an adapter reports back to the mediation service.
 */
public interface AdListener {
    /**
     * SdkExternalService calls showAd from here, so an adapter calls this only when an ad can be
     * shown.
     */
    void onAdLoaded();

    void onAdFailedToLoad(int code, String msg);

    void onAdClicked();

    void onAdImpression();

    void onAdClosed();
}
