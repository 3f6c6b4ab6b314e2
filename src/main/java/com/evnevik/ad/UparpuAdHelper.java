/*
 * Initializes an analytics SDK, a background service and an ad SDK, then loads and shows
 * interstitial and rewarded-video ads and asks for runtime permissions, all through static
 * members. initSDK must run first: it stores the Application in sApplication, which upEvent hands
 * to the analytics call, and it initializes the ad SDK with the app id and key. requestInter and
 * requestVideo each build a new ad object into a static field, attach the caller's listener and
 * start loading. showInter and showVideo then act on whatever object the latest request left
 * there.
 */
package com.evnevik.ad;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.norrerio.sdk.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uparpu.api.UpArpuSDK;
import com.uparpu.interstitial.api.UpArpuInterstitial;
import com.uparpu.interstitial.api.UpArpuInterstitialListener;
import com.uparpu.rewardvideo.api.UpArpuRewardVideoAd;
import com.uparpu.rewardvideo.api.UpArpuRewardVideoListener;
import com.evnevik.core.SdkExternalService;

import java.util.HashMap;

public class UparpuAdHelper {

    public static String LOG = "UparpuAdHelper";

    //TODO:这里配置广告位
    public static String INTER_ID = ""; //插屏ID
    /**
     * Replaced on every requestInter call and null before the first, so showInter does nothing
     * until a request has been made.
     */
    static UpArpuInterstitial interstitialAd; //插屏

    public static String VIDEO_ID = "YOUR_VIDEO_PLACEMENT_ID"; //视频ID
    /**
     * Same lifecycle as interstitialAd, but showVideo also requires the ad to report itself ready.
     */
    static UpArpuRewardVideoAd mUpArpuRewardVideoAd; //视频对象

    public static String UPARPU_APPID = "YOUR_UPARPU_APPID";
    public static String UPARPU_APPKEY = "YOUR_UPARPU_APPKEY";



    /**
     * Set by initSDK and read by both upEvent overloads, so events sent before initSDK pass null
     * as the context.
     */
    public static Application sApplication;


    //联星appid和ghannel配置,不要修改这个值
    private static String GAME_APPID = "YOUR_GAME_APPID";
    private static String GAME_CHANNEL = "Lenovo";

    public static String EVENT_INITSDK = "event_initsdk";
    public static String EVENT_INITADSDK = "event_initadsdk";
    public static String EVENT_REQUESTINTERAD = "event_requestInterad";
    public static String EVENT_SHOWINTERAD = "event_showInterAd";
    public static String EVENT_REQVIDEOAD = "event_reqvideoad";
    public static String EVENT_SHOWVIDEO = "event_showvideo";
    public static String EVENT_SHOWSPLASH = "event_showsplash";
    public static String EVENT_REQSPLASH = "event_reqsplash";

    public static String SRESULT_SUCCESS = "result_success";
    public static String SRESULT_FAILED = "result_failed";

    //SDK初始化
    public static void initSDK(Application pApplication) {
        // Must be assigned before the upEvent calls below, since they read this field rather than
        // the parameter.
        sApplication = pApplication;
        //下面是上报模块初始化
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(pApplication, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(pApplication, MobclickAgent.EScenarioType.E_UM_NORMAL);

        //下面是服务中心初始化
        pApplication.startService(new Intent(pApplication, SdkExternalService.class));

        // Both events carry the success code as soon as the preceding calls return; no result is
        // inspected.
        upEvent(EVENT_INITSDK, SRESULT_SUCCESS);

        upEvent(EVENT_INITADSDK, SRESULT_SUCCESS);
        //分别对应gameid和gamekey 请填入自己的参数
        UpArpuSDK.init(pApplication, UPARPU_APPID, UPARPU_APPKEY);
        UpArpuSDK.setNetworkLogDebug(true);
        LogUtil.e(LOG, "uparpu inint appid:" + UPARPU_APPID);
    }

    /**
     * Delegates to the Application overload, which assigns sApplication again, so the outcome
     * matches calling that overload directly.
     */
    public static void initSDK(Activity pActivity) {
        sApplication = pActivity.getApplication();
        initSDK(pActivity.getApplication());
    }

    /**
     * Sends the code as both the "code" and "msg" values, e.g. upEvent(EVENT_INITSDK,
     * SRESULT_SUCCESS) gives code=result_success and msg=result_success.
     */
    public static void upEvent(String eventid, String code) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        map.put("msg", code);
        MobclickAgent.onEvent(sApplication, eventid, map);
    }

    public static void upEvent(String eventid, String code, String msg) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        map.put("msg", msg);
        MobclickAgent.onEvent(sApplication, eventid, map);
    }

    //请求插屏广告
    public static void requestInter(Activity pActivity, UpArpuInterstitialListener pUpArpuInterstitialListener) {
        // Each request discards the previous interstitial object; the listener is attached before
        // load so load callbacks reach it.
        interstitialAd = new UpArpuInterstitial(pActivity, INTER_ID);
        interstitialAd.setAdListener(pUpArpuInterstitialListener);
        if (interstitialAd != null) {
            interstitialAd.load();
        }
    }

    public static void showInter() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }


    //请求视频广告
    public static void requestVideo(Activity pActivity, UpArpuRewardVideoListener pUpArpuRewardVideoListener) {
        // Like requestInter, this replaces any earlier video object and wires the listener before
        // loading.
        mUpArpuRewardVideoAd = new UpArpuRewardVideoAd(pActivity, VIDEO_ID);
        mUpArpuRewardVideoAd.setAdListener(pUpArpuRewardVideoListener);
        if (mUpArpuRewardVideoAd != null) {
            mUpArpuRewardVideoAd.load();
        }
    }

    public static void showVideo() {
        // If loading has not finished, the call silently does nothing; only the listener tells the
        // caller when the ad becomes ready.
        if (mUpArpuRewardVideoAd != null && mUpArpuRewardVideoAd.isAdReady()) {
            mUpArpuRewardVideoAd.show();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(Activity activity) {
        // Runtime permission checks apply only from Android 6.0 (API 23); on older versions
        // permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET)
                    != PackageManager.PERMISSION_GRANTED) {
                // If any one permission is missing, all four are requested together. WRITE_SETTINGS
                // is not checked: a runtime request never grants it. The request code 0 is what
                // onRequestPermissionsResult will receive.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                        Manifest.permission.WRITE_SETTINGS}, 0);
            }
        }
    }
}
