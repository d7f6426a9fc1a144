// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.msdk.api.StandInAd;
import com.bytedance.msdk.api.TTDislikeCallback;

/** A banner-sized express view; the stand-in has no video. */
public class TTNativeAd extends StandInAd {
    private static final int HEIGHT_DP = 50;
    private TTDislikeCallback dislikeCallback;
    private TTNativeExpressAdListener listener;
    private View expressView;

    public TTNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
        dislikeCallback = callback;
    }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void setTTVideoListener(TTVideoListener listener) {
    }

    public View getExpressView() {
        return expressView;
    }

    /** Makes the express view: "×" is the dislike, onAdShow comes when it is attached to a window. */
    public void render() {
        expressView = adView(context, Color.rgb(20, 100, 50), "×", v -> dislikeCallback.onSelected(0, "dislike"));
        expressView.setMinimumHeight((int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density));
        expressView.setOnClickListener(v -> listener.onAdClick());
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        handler.post(() -> listener.onRenderSuccess(expressView, -1, HEIGHT_DP));
    }

    /** Drops what is pending and the express view. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        expressView = null;
    }
}
