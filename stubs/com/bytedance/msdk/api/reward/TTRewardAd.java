// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTRewardAd extends StandInAd {
    public TTRewardAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        load(callback::onRewardVideoLoadFail, () -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    /** The reward is earned when the video reaches its end; Close before that earns nothing. */
    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        showScreen(activity, listener::onRewardedAdClosed);
        listener.onRewardedAdShow();
        handler.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
        }, VIDEO_MILLIS);
    }
}
