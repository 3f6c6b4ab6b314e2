/*
 * Adapts the UpArpu interstitial SDK to BaseAdManager. init reads optional ids from serverExtras
 * and initializes the UpArpu SDK with them; loadAd creates a fresh interstitial for the stored
 * unit id, attaches a listener and starts the load. Load, click, show and close events are logged
 * and forwarded to the inherited listener, while the video events are received but ignored.
 * Readiness is asked of the SDK object itself, so isAdReady is false until loadAd has run.
 */
package com.norrerio.sdk.network.up;

import android.app.Activity;
import android.content.Context;

import com.norrerio.sdk.core.BaseAdManager;
import com.norrerio.sdk.utils.Const;
import com.norrerio.sdk.utils.LogUtil;
import com.uparpu.api.AdError;
import com.uparpu.api.UpArpuSDK;
import com.uparpu.interstitial.api.UpArpuInterstitial;
import com.uparpu.interstitial.api.UpArpuInterstitialListener;

import java.util.Map;

public class UpArpuManager extends BaseAdManager {
    private static String TAG = UpArpuManager.class.getSimpleName();

    String appId;
    String appKey;
    String unitId;
    Activity activity;

    UpArpuInterstitial interstitialAd;


    @Override
    public void init(Context context, Map<String, Object> serverExtras) {
        // Each key is optional: a missing key leaves its field null, and the SDK is still
        // initialized with whatever was found. serverExtras itself must not be null here.
        if (serverExtras.containsKey(Const.KEY_APPID)) {
            appId = serverExtras.get(Const.KEY_APPID).toString();
        }
        if (serverExtras.containsKey(Const.KEY_APPKEY)) {
            appKey = serverExtras.get(Const.KEY_APPKEY).toString();
        }
        if (serverExtras.containsKey(Const.KEY_UNITID)) {
            unitId = serverExtras.get(Const.KEY_UNITID).toString();
        }
        UpArpuSDK.init(context, appId, appKey);
        LogUtil.d(TAG, "uparpu inint appid:" + appId);
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> serverExtras) {
        this.activity = activity;
        // Each call replaces the previous interstitial, so showAd and isAdReady always refer to
        // the latest load.
        interstitialAd = new UpArpuInterstitial(activity, unitId);
        // The listener is attached before load() is called, so no load result is missed.
        interstitialAd.setAdListener(new UpArpuInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtil.i(Const.LOG_TAG, "uparpu onAdLoaded");
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                LogUtil.i(Const.LOG_TAG, "uparpu onAdFailedToLoad" + error.printStackTrace());
                if (listener != null) {
                    // The error code is a String here and is parsed as an int; a non-numeric code
                    // would throw NumberFormatException inside this callback.
                    listener.onAdFailedToLoad(Integer.parseInt(error.getCode()), error.getDesc());
                }
            }

            @Override
            public void onInterstitialAdClicked() {
                LogUtil.i(Const.LOG_TAG, "uparpu onAdClicked");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdShow() {
                LogUtil.i(Const.LOG_TAG, "uparpu onAdImpression");
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onInterstitialAdClose() {
                LogUtil.i(Const.LOG_TAG, "uparpu onAdClosed");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            // The video start, end and error events are not forwarded to the inherited listener.
            @Override
            public void onInterstitialAdVideoStart() {

            }

            @Override
            public void onInterstitialAdVideoEnd() {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        });

        if (interstitialAd != null) {
            interstitialAd.load();
        }
    }

    @Override
    public void showAd() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    public boolean isAdReady() {
        // Delegates to the SDK object; before the first loadAd there is no object, so the answer
        // is false.
        return interstitialAd != null ? interstitialAd.isAdReady() : false;
    }
}
