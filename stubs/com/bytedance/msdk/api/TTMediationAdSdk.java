// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TTMediationAdSdk {
    private static boolean configLoaded;
    private static final Set<TTSettingConfigCallback> waiting = new LinkedHashSet<>();

    /** The config arrives on the main looper; each callback that waited for it gets configLoad once. */
    public static void initialize(Context context, TTAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<TTSettingConfigCallback> callbacks = new ArrayList<>(waiting);
            waiting.clear();
            for (TTSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        waiting.add(callback);
    }

    /** Unity only: nothing to do here. */
    public static void initUnityForBanner(Activity activity) {
    }
}
