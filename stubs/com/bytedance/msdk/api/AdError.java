// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
