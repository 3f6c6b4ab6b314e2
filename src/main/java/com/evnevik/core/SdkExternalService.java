package com.evnevik.core;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.norrerio.sdk.bean.NetworkBean;
import com.norrerio.sdk.core.AdListener;
import com.norrerio.sdk.core.BaseAdManager;
import com.norrerio.sdk.network.toutiao.ToutiaoManager;
import com.norrerio.sdk.network.up.UpArpuManager;
import com.norrerio.sdk.utils.Const;
import com.norrerio.sdk.utils.LogUtil;
import com.norrerio.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the network config, and once a second checks whether the foreground activity may show
 * the mediated interstitial.
 */
public class SdkExternalService extends Service {
    /**
     * Main looper, so checkShow, the ad load and the adapter callbacks it triggers all run on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> params = new HashMap<String, Object>();
    private NetworkBean bean;
    private BaseAdManager adManager;

    /**
     * Reposts itself after each run, so checks continue every 1000 ms until onDestroy removes the
     * callback.
     */
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkShow();
            handler.postDelayed(this, 1000);
        }
    };

    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            adManager.showAd();
        }

        @Override
        public void onAdFailedToLoad(int code, String msg) {
            LogUtil.e(Const.LOG_TAG, "onAdFailedToLoad code:" + code + " msg:" + msg);
        }

        @Override
        public void onAdClicked() {
            LogUtil.i(Const.LOG_TAG, "onAdClicked");
        }

        @Override
        public void onAdImpression() {
            LogUtil.i(Const.LOG_TAG, "onAdImpression");
        }

        @Override
        public void onAdClosed() {
            LogUtil.i(Const.LOG_TAG, "onAdClosed");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so no binder is offered.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bean = SDKUtils.getNetworkBean(this);
        // A missing config stops the service before check is posted, so checkShow never runs with
        // a null bean.
        if (bean == null) {
            LogUtil.e(Const.LOG_TAG, "no network config, service stops");
            stopSelf();
            return;
        }
        switch (bean.getType()) {
            case Const.MEDIATION_TYPE_UPARPU:
                adManager = new UpArpuManager();
                break;
            case Const.MEDIATION_TYPE_TOUTIAO:
                adManager = new ToutiaoManager();
                break;
            // An unmatched type also returns before postDelayed, so checkShow never runs with a
            // null adManager.
            default:
                LogUtil.e(Const.LOG_TAG, "no adapter for type " + bean.getType() + ", service stops");
                stopSelf();
                return;
        }
        // This one map goes to init and to every loadAd.
        params.put(Const.KEY_APPID, bean.getAppId());
        params.put(Const.KEY_APPKEY, bean.getAppKey());
        params.put(Const.KEY_UNITID, bean.getUnitId());
        adManager.setListener(adListener);
        adManager.init(this, params);
        handler.postDelayed(check, 1000);
    }

    private void checkShow() {
        Activity activity = SDKUtils.getActivity();
        if (activity == null) {
            return;
        }
        String name = activity.getClass().getName();
        // Skip when checkActivity matches, when a show activity is set and is another class, or
        // when this is the no-show class. An empty show activity allows any class. A null no-show
        // class blocks none.
        if (SDKUtils.checkActivity(name)
                || (!TextUtils.isEmpty(bean.getShowActivity()) && !bean.getShowActivity().equals(name))
                || name.equals(bean.getNoShowActivity())) {
            return;
        }
        SharedPreferences spu = getSharedPreferences(Const.KEY_SPU_NAME, MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // Interval is in seconds. For example, interval 30 with the last show 20 s ago gives 20000
        // < 30000, so skip. A missing key reads 0, so the first check passes. The 1000L keeps a
        // large interval from overflowing int.
        if (now - spu.getLong(Const.KEY_CAP_TIME, 0) < bean.getInterval() * 1000L) {
            return;
        }
        // The time is saved before the load, so a failed load still uses up the interval.
        spu.edit().putLong(Const.KEY_CAP_TIME, now).apply();
        adManager.loadAd(activity, params);
    }

    @Override
    public void onDestroy() {
        // Without this the reposting runnable keeps running after the service is gone.
        handler.removeCallbacks(check);
        super.onDestroy();
    }
}
