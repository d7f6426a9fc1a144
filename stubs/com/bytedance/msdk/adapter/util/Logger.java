// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
