// Stand-in for the Pangle ad SDK's interstitial: shows once, as a plain dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdDialog;

public class TTInteractionAd {
    private final String codeId;
    private boolean shown;
    private AdInteractionListener listener;

    TTInteractionAd(String codeId) {
        this.codeId = codeId;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        if (!shown) {
            shown = true;
            AdDialog.show(activity, codeId, listener::onAdShow, listener::onAdClicked, listener::onAdDismiss);
        }
    }
}
