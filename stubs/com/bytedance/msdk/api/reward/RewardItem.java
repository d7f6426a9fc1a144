// Stand-in for the ad SDK, an ad service that is not rebuilt here: only what the project calls.
package com.bytedance.msdk.api.reward;

/** What onRewardVerify hands on; the project reads nothing of it. */
public class RewardItem {
}
