// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

import java.util.Collections;

/** Loads a list of one native ad. */
public class TTUnifiedNativeAd extends StandInAd {
    public TTUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTNativeAdLoadCallback callback) {
        load(callback::onAdLoadedFial,
                () -> callback.onAdLoaded(Collections.singletonList(new TTNativeAd(context, adUnitId))));
    }
}
