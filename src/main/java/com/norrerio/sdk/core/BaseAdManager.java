package com.norrerio.sdk.core;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Base of the network adapters.
 */
public abstract class BaseAdManager {
    protected AdListener listener;
    /**
     * Written only by subclasses. This class just returns it from isAdReady.
     */
    protected boolean isReady;

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * serverExtras holds Const.KEY_APPID, KEY_APPKEY and KEY_UNITID, as SdkExternalService fills
     * it.
     */
    public abstract void init(Context context, Map<String, Object> serverExtras);

    public abstract void loadAd(Activity activity, Map<String, Object> serverExtras);

    public abstract void showAd();

    public boolean isAdReady() {
        return isReady;
    }
}
