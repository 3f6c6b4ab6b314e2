package com.evnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import com.evnevik.ad.UparpuAdHelper;
import com.norrerio.sdk.utils.Const;
import com.norrerio.sdk.utils.SDKUtilsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SdkExternalServiceTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The service with a network config of the test's own in place of the shipped one. */
    public static class ConfiguredService extends SdkExternalService {
        /**
         * Static, because Robolectric constructs the service itself. Set it before each
         * buildService.
         */
        static Resources resources;

        @Override
        public Resources getResources() {
            return resources;
        }
    }

    private static void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void shippedConfigShowsOneInterstitialPerInterval() {
        UparpuAdHelper.initSDK(activity);
        Robolectric.buildService(SdkExternalService.class,
                shadowOf(activity.getApplication()).getNextStartedService()).create();
        // The first check fires at 1 s, so two seconds is enough for one ad.
        runFor(2);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The dialog's context wraps the activity in front, which is the one checkShow found.
        assertSame(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        runFor(20);
        // Twenty seconds of looper time adds no ad, because the cap compares against wall-clock
        // time.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The stored show time is wall-clock time, which the looper's clock does not move.
        activity.getSharedPreferences(Const.KEY_SPU_NAME, 0).edit()
                .putLong(Const.KEY_CAP_TIME, System.currentTimeMillis() - 31000).commit();
        runFor(1);
        // Moving the stored time 31 s back lets the next check pass the cap.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void activityOutsideTheConfigGetsNoAd() throws IOException {
        // Each filter alone must block: nac names this test's activity class, and ac names a
        // different class.
        String[] filters = {"\"nac\":\"android.app.Activity\"", "\"ac\":\"com.game.Main\""};
        for (String filter : filters) {
            ConfiguredService.resources = SDKUtilsTest.configResources(
                    "{\"t\":1,\"aid\":\"a\",\"uid\":\"u\",\"interval\":1," + filter + "}");
            Robolectric.buildService(ConfiguredService.class).create();
            runFor(3);
            // Zero shown dialogs also means no load reached showAd in these three seconds.
            assertEquals(0, ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void typeWithoutAdapterStopsTheService() throws IOException {
        // A config with only a type that no case matches.
        ConfiguredService.resources = SDKUtilsTest.configResources("{\"t\":2}");
        ConfiguredService service = Robolectric.buildService(ConfiguredService.class).create().get();
        // The service recorded a stopSelf from onCreate.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
