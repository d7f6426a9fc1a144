// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
