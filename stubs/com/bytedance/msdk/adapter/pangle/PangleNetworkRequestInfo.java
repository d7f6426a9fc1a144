// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.adapter.pangle;

/** The extra request info of the splash; the stand-in reads nothing of it. */
public class PangleNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String rit) {
    }
}
