package com.evnevik.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnevik.core.SdkExternalService;
import com.uparpu.api.AdError;
import com.uparpu.interstitial.api.UpArpuInterstitialListener;
import com.uparpu.rewardvideo.api.UpArpuRewardVideoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/**
 * Example: a game's screen using the SDK, with Robolectric as Android. It shows, it asserts nothing.
 * Run: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * The first idle lets the posted dialog appear. The second delivers the callbacks that follow
     * dismissal.
     */
    private static void dismissAd() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        System.out.println("GAME: on screen: " + adText(ad));
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CharSequence adText(Dialog ad) {
        // Expects the dialog's first content child to be a TextView. Any other view there throws
        // ClassCastException.
        return ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText();
    }

    @Test
    public void play() {
        // Sends Log output, LogUtil's included, to stdout so the run shows the SDK's own logs.
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        UparpuAdHelper.initSDK(game);
        UparpuAdHelper.requestPermission(game);
        System.out.println("GAME: permissions asked: "
                + Arrays.toString(shadowOf(game).getLastRequestedPermission().requestedPermissions));
        UparpuAdHelper.upEvent("event_level_start", UparpuAdHelper.SRESULT_SUCCESS, "level 1");

        UpArpuInterstitialListener inter = new UpArpuInterstitialListener() {
            public void onInterstitialAdLoaded() { System.out.println("GAME: interstitial loaded"); }
            public void onInterstitialAdLoadFail(AdError error) { System.out.println("GAME: interstitial failed: " + error.printStackTrace()); }
            public void onInterstitialAdClicked() { System.out.println("GAME: interstitial clicked"); }
            public void onInterstitialAdShow() { System.out.println("GAME: interstitial shown"); }
            public void onInterstitialAdClose() { System.out.println("GAME: interstitial closed"); }
            public void onInterstitialAdVideoStart() { System.out.println("GAME: interstitial video start"); }
            public void onInterstitialAdVideoEnd() { System.out.println("GAME: interstitial video end"); }
            public void onInterstitialAdVideoError(AdError error) { System.out.println("GAME: interstitial video error"); }
        };
        // The first request uses INTER_ID as it stands. The second uses "game_level_end".
        UparpuAdHelper.requestInter(game, inter);
        UparpuAdHelper.INTER_ID = "game_level_end";
        UparpuAdHelper.requestInter(game, inter);
        // Only one dialog is dismissed after this show.
        UparpuAdHelper.showInter();
        dismissAd();

        UparpuAdHelper.requestVideo(game, new UpArpuRewardVideoListener() {
            public void onRewardedVideoAdLoaded() { System.out.println("GAME: video loaded"); }
            public void onRewardedVideoAdFailed(AdError error) { System.out.println("GAME: video failed: " + error.printStackTrace()); }
            public void onRewardedVideoAdPlayStart() { System.out.println("GAME: video started"); }
            public void onReward() { System.out.println("GAME: reward given"); }
            public void onRewardedVideoAdClosed() { System.out.println("GAME: video closed"); }
        });
        UparpuAdHelper.showVideo();
        dismissAd();

        // Android's part: it creates the service that initSDK started, and runs the main thread.
        Robolectric.buildService(SdkExternalService.class,
                shadowOf(game.getApplication()).getNextStartedService()).create();
        // Three seconds of looper time lets the one-second check run, load and show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The latest dialog is the one the service put up, since the earlier ones were dismissed.
        System.out.println("GAME: the mediation put on " + game + ": " + adText(ShadowDialog.getLatestDialog()));
    }
}
