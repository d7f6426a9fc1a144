// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.adapter.pangle;

/** The extra request info of the splash: the app id and the ad unit id on that network. */
public class PangleNetworkRequestInfo {
    private final String appId;
    private final String rit;

    public PangleNetworkRequestInfo(String appId, String rit) {
        this.appId = appId;
        this.rit = rit;
    }
}
