/*
 * Adapts the Bytedance open ad SDK's interaction (interstitial) ad to the init, loadAd and showAd
 * calls of BaseAdManager. init must run first, because it creates the shared TTAdManager and
 * stores the slot id that loadAd reads. loadAd builds a one-ad slot sized to the screen. A load
 * listener keeps the returned ad, marks it ready and attaches a second listener for click, show
 * and dismiss. Each callback is logged and forwarded to the inherited listener when one is set,
 * and showAd then shows the kept ad on the activity saved by loadAd.
 */
package com.norrerio.sdk.network.toutiao;

import android.app.Activity;
import android.content.Context;

import com.norrerio.sdk.core.BaseAdManager;
import com.norrerio.sdk.utils.Const;
import com.norrerio.sdk.utils.LogUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import java.util.Map;

public class ToutiaoManager extends BaseAdManager {
    private final String TAG = getClass().getSimpleName();
    /**
     * Both ids stay empty unless init finds both keys in serverExtras.
     */
    String appId = "";
    String slotId = "";
    Activity mActivity;
    private TTInteractionAd mttInterstitialAd = null;
    private TTAdManager ttAdManager = null;

    @Override
    public void init(Context context, Map<String, Object> serverExtras) {

        if (serverExtras == null) {
            LogUtil.print(TAG, "This placement's params in server is null!");
        } else if (serverExtras.containsKey(Const.KEY_APPID) && serverExtras.containsKey(Const.KEY_UNITID)) {

            // The values are cast to String, so serverExtras must hold them as Strings, not
            // numbers.
            appId = (String) serverExtras.get(Const.KEY_APPID);
            slotId = (String) serverExtras.get(Const.KEY_UNITID);

            // Set up only in this branch; if serverExtras was null or lacked a key, this field
            // stays null.
            ttAdManager = TTAdManagerFactory.getInstance(context.getApplicationContext());
            ttAdManager.setAppId(appId);
            try {
                // Uses the app's label as the name reported to the ad SDK; any failure while
                // reading it falls back to the literal "Name".
                ttAdManager.setName(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
            } catch (Exception e) {
                e.printStackTrace();
                ttAdManager.setName("Name");
            }
        } else {
            LogUtil.print(TAG, "app_id or slot_id is empty!");
        }
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> serverExtras) {
        // Kept so that showAd can show the ad on the same activity that requested it.
        this.mActivity = activity;
        // 创建TTAdNative对象
        ttAdManager.requestPermissionIfNecessary(activity);
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);

        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(slotId);
        // The accepted image size is the full screen in pixels, for example 1080 by 1920 on such a
        // display, and only one ad is asked for.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        builder.setImageAcceptedSize(width, height);
        builder.setAdCount(1);

        AdSlot adSlot = builder.build();

        // Results arrive asynchronously in ttInterstitialAdListener below, not as a return value.
        mTTAdNative.loadInteractionAd(adSlot, ttInterstitialAdListener);

    }

    /**
     * 穿山甲广告加载回调接口
     */
    TTAdNative.InteractionAdListener ttInterstitialAdListener = new TTAdNative.InteractionAdListener() {

        @Override
        public void onError(int code, String message) {
            LogUtil.print(TAG, "onError: code :" + code + "--message:" + message);
            // Every network error code is reported as STATUS_OTHER_ERROR (1004); only the SDK's
            // message text is passed on.
            if (listener != null)
                listener.onAdFailedToLoad(Const.STATUS_OTHER_ERROR, message);
        }

        @Override
        public void onInteractionAdLoad(TTInteractionAd ad) {
            LogUtil.print(TAG, "onInteractionAdLoad");
            // Set before notifying the listener, so a showAd call made from inside onAdLoaded
            // finds the ad ready.
            isReady = true;
            mttInterstitialAd = ad;
            // Attached before the ad can be shown, so the click, show and dismiss events below
            // reach the inherited listener.
            mttInterstitialAd.setAdInteractionListener(interactionListener);
            if (listener != null)
                listener.onAdLoaded();
        }

    };

    /**
     * 穿山甲广告展示触发回调接口
     */
    TTInteractionAd.AdInteractionListener interactionListener = new TTInteractionAd.AdInteractionListener() {

        @Override
        public void onAdClicked() {
            LogUtil.print(TAG, "onAdClicked");
            if (listener != null)
                listener.onAdClicked();
        }

        @Override
        public void onAdShow() {
            LogUtil.print(TAG, "onAdShow");
            // The SDK's show event is reported upward as an impression.
            if (listener != null)
                listener.onAdImpression();
        }

        @Override
        public void onAdDismiss() {
            LogUtil.print(TAG, "onAdDismiss");
            if (listener != null)
                listener.onAdClosed();
        }
    };

    @Override
    public void showAd() {
        // Does nothing until a load has succeeded; the ad is shown on the activity from the latest
        // loadAd call.
        if (isReady && mttInterstitialAd != null)
            mttInterstitialAd.showInteractionAd(mActivity);
    }
}
