package com.norrerio.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.norrerio.sdk.core.AdListener;
import com.norrerio.sdk.core.BaseAdManager;
import com.norrerio.sdk.network.toutiao.ToutiaoManager;
import com.norrerio.sdk.network.up.UpArpuManager;
import com.norrerio.sdk.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final List<String> calls = new ArrayList<String>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private final AdListener listener = new AdListener() {
        public void onAdLoaded() { calls.add("loaded"); }
        public void onAdFailedToLoad(int code, String msg) { calls.add("failed " + code); }
        public void onAdClicked() { calls.add("clicked"); }
        public void onAdImpression() { calls.add("impression"); }
        public void onAdClosed() { calls.add("closed"); }
    };

    /**
     * init then loadAd with one map, in the same order SdkExternalService uses.
     */
    private void load(BaseAdManager manager, String appId, String unitId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(Const.KEY_APPID, appId);
        params.put(Const.KEY_APPKEY, "key");
        params.put(Const.KEY_UNITID, unitId);
        manager.setListener(listener);
        manager.init(activity, params);
        manager.loadAd(activity, params);
    }

    private void loadShowAndClose(BaseAdManager manager) {
        load(manager, "app", "unit");
        manager.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // No clicked, since nothing clicks the dialog.
        assertEquals("[loaded, impression, closed]", calls.toString());
    }

    @Test
    public void upArpuLoadsShowsAndCloses() {
        loadShowAndClose(new UpArpuManager());
    }

    @Test
    public void upArpuFailedLoadReportsTheErrorCode() {
        load(new UpArpuManager(), "app", "");
        // Only the failure is reported. There is no loaded and no showAd call.
        assertEquals("[failed 2002]", calls.toString());
    }

    @Test
    public void toutiaoLoadsShowsAndCloses() {
        loadShowAndClose(new ToutiaoManager());
    }

    @Test
    public void toutiaoLoadErrorIsOtherErrorAndShowsNothing() {
        ToutiaoManager manager = new ToutiaoManager();
        // showAd after a failed load must put up no dialog.
        load(manager, "app", "");
        manager.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed " + Const.STATUS_OTHER_ERROR + "]", calls.toString());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
