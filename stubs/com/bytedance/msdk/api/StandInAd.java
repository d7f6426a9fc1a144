// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * What the stand-in's ads share: a load that answers on the main looper, the ad screen, the price.
 */
public class StandInAd {
    /** How long a shown video plays, on the main looper's clock. */
    protected static final long VIDEO_MILLIS = 15000;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final String adUnitId;
    private boolean ready;
    private View screen;

    protected StandInAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * Answers after msdk.loadMillis on the main looper, ending what waited on the load: fails with
     * an empty ad unit id, else the ad is ready until it is shown.
     */
    protected void load(Consumer<AdError> failed, Runnable loaded) {
        handler.postDelayed(() -> {
            handler.removeCallbacksAndMessages(null);
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new AdError(1, "ad unit id is empty"));
            } else {
                ready = true;
                loaded.run();
            }
        }, Long.getLong("msdk.loadMillis", 300));
    }

    public boolean isReady() {
        return ready;
    }

    /** The price; the project divides it by 100. msdk.preEcpm sets it, "-1" included. */
    public String getPreEcpm() {
        return System.getProperty("msdk.preEcpm", "250");
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /** A solid view that shows the ad unit id, with one button. */
    protected View adView(Context context, int color, String button, View.OnClickListener onButton) {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        TextView text = new TextView(context);
        text.setText(adUnitId);
        text.setTextColor(Color.WHITE);
        view.addView(text);
        Button b = new Button(context);
        b.setText(button);
        b.setOnClickListener(onButton);
        view.addView(b);
        return view;
    }

    /** Puts the ad screen over the activity; Close takes it off, ends what is pending and calls onClosed. */
    protected void showScreen(Activity activity, Runnable onClosed) {
        ready = false;
        screen = adView(activity, Color.rgb(30, 40, 100), "Close", v -> {
            handler.removeCallbacksAndMessages(null);
            ((ViewGroup) screen.getParent()).removeView(screen);
            onClosed.run();
        });
        activity.addContentView(screen, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
