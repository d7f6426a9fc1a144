// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTSplashAd extends StandInAd {
    /** How long the splash shows before it dismisses itself, on the main looper's clock. */
    private static final long SHOW_MILLIS = 5000;
    private TTSplashAdListener listener;

    public TTSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    /** A load that has not answered after timeout ms ends in onAdLoadTimeout. */
    public void loadAd(AdSlot adSlot, PangleNetworkRequestInfo info, TTSplashAdLoadCallback callback, int timeout) {
        handler.postDelayed(() -> {
            handler.removeCallbacksAndMessages(null);
            callback.onAdLoadTimeout();
        }, timeout);
        load(callback::onSplashAdLoadFail, callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        container.addView(adView(container.getContext(), Color.rgb(120, 30, 30), "Skip", v -> {
            handler.removeCallbacksAndMessages(null);
            listener.onAdSkip();
        }));
        listener.onAdShow();
        handler.postDelayed(listener::onAdDismiss, SHOW_MILLIS);
    }

    /** Drops what is pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
