package com.evnevik.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;

import com.evnevik.core.SdkExternalService;
import com.umeng.analytics.MobclickAgent;
import com.uparpu.api.AdError;
import com.uparpu.interstitial.api.UpArpuInterstitialListener;
import com.uparpu.rewardvideo.api.UpArpuRewardVideoListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UparpuAdHelperTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<String>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every test starts with initSDK done and a service start queued.
        UparpuAdHelper.initSDK(activity);
    }

    private void dismissShownAd() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initStartsServiceAndInterstitialShowsAndCloses() {
        // initSDK only queues the start. Robolectric does not create the service here.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(SdkExternalService.class.getName(), started.getComponent().getClassName());

        UparpuAdHelper.INTER_ID = "inter";
        UparpuAdHelper.requestInter(activity, new UpArpuInterstitialListener() {
            public void onInterstitialAdLoaded() { calls.add("loaded"); }
            public void onInterstitialAdLoadFail(AdError error) { calls.add("failed"); }
            public void onInterstitialAdClicked() { calls.add("clicked"); }
            public void onInterstitialAdShow() { calls.add("show"); }
            public void onInterstitialAdClose() { calls.add("close"); }
            public void onInterstitialAdVideoStart() { }
            public void onInterstitialAdVideoEnd() { }
            public void onInterstitialAdVideoError(AdError error) { }
        });
        UparpuAdHelper.showInter();
        dismissShownAd();
        // The order is fixed: loaded comes from requestInter, show from showInter, and close from
        // dismissShownAd.
        assertEquals("[loaded, show, close]", calls.toString());
    }

    @Test
    public void videoShowsRewardsAndCloses() {
        UparpuAdHelper.requestVideo(activity, new UpArpuRewardVideoListener() {
            public void onRewardedVideoAdLoaded() { calls.add("loaded"); }
            public void onRewardedVideoAdFailed(AdError error) { calls.add("failed"); }
            public void onRewardedVideoAdPlayStart() { calls.add("start"); }
            public void onReward() { calls.add("reward"); }
            public void onRewardedVideoAdClosed() { calls.add("close"); }
        });
        UparpuAdHelper.showVideo();
        dismissShownAd();
        // reward must fall between start and close.
        assertEquals("[loaded, start, reward, close]", calls.toString());
    }

    @Test
    public void upEventReachesAnalyticsStore() throws Exception {
        UparpuAdHelper.upEvent("event_game", "result_success", "level 3");
        // The game's part: the analytics SDK stores its events when the activity pauses.
        MobclickAgent.onResume(activity);
        MobclickAgent.onPause(activity);
        String event = null;
        // The analytics store is written asynchronously, so this polls every 100 ms, up to 100
        // tries (about 10 s). If nothing is found, event stays null and event.contains throws.
        for (int i = 0; event == null && i < 100; i++) {
            Thread.sleep(100);
            event = storedEvent("event_game");
        }
        assertTrue(event.contains("\"code\":\"result_success\""));
        assertTrue(event.contains("\"msg\":\"level 3\""));
    }

    private String storedEvent(String id) {
        // Checked first, so polling never creates the database itself through
        // openOrCreateDatabase.
        if (!activity.getDatabasePath("ua.db").exists()) {
            return null;
        }
        SQLiteDatabase db = activity.openOrCreateDatabase("ua.db", 0, null);
        // Reads the first stored row for this event id, or null when there is none.
        try (Cursor events = db.rawQuery("select __s from __et where __e = ?", new String[]{id})) {
            return events.moveToFirst() ? events.getString(0) : null;
        } catch (SQLiteException e) {
            return null;
        }
    }

    @Test
    public void requestPermissionAsksAllFourOnlyWhenOneIsMissing() {
        ShadowActivity shadow = shadowOf(activity);
        // Only INTERNET is granted, so the three missing ones must trigger a request.
        shadow.grantPermissions(Manifest.permission.INTERNET);
        UparpuAdHelper.requestPermission(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        // All four are asked for in this order, including the one already granted.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_SETTINGS}, request.requestedPermissions);

        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        // WRITE_SETTINGS is never granted through a runtime request on a device.
        shadowOf(granted).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET);
        UparpuAdHelper.requestPermission(granted);
        // Null means no request was made at all, not an empty one.
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
