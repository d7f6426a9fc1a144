/*
 * Loads and shows a rewarded video through the mediation SDK and reports the result to the game
 * through AdManager.videoAdCallback as "success", "noFinish" or "failed". loadRewardVideoAd checks
 * the SDK config, then loadAd creates a new reward ad object whose load callbacks set loadSuccess.
 * showRewardVideoAd runs on the UI thread: it shows the ad if it is ready, otherwise it reports
 * "failed" and starts a new load. While playing, onRewardVerify sets isPlayFinish,
 * onRewardedAdClosed turns it into the result and resets it, and onRewardedAdShow starts
 * preloading the next ad.
 */
package demo.mobrain;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import demo.MainActivity;
import demo.game.DataUpload;

public class RewardVideoAd {
    private static RewardVideoAd m_rewardVideoAd;
    private String TAG = "RewardVideoAd";
    private TTRewardAd mttRewardAd;
    /**
     * Set true by the load or cached callback and false by a load failure. loadAd does not reset
     * it, so the show path also checks isReady on the current object.
     */
    private boolean loadSuccess;
    /**
     * Set true by onRewardVerify and read and reset to false by onRewardedAdClosed, so each play
     * starts out unverified.
     */
    private Boolean isPlayFinish = false;

    public static RewardVideoAd getInstance(){
        if (m_rewardVideoAd == null){
            m_rewardVideoAd = new RewardVideoAd();
        }
        return m_rewardVideoAd;
    }


    /**
     * 展示激励视频广告
     */
    public void showRewardVideoAd(){
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // All three must hold: a load callback reported success, the object exists and
                    // the SDK says it is ready. Otherwise the game gets "failed" at once and a
                    // reload begins.
                    if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
                        //展示广告，并传入广告展示的监听回调
                        mttRewardAd.showRewardAd(MainActivity.m_mainActivity, mTTRewardedAdListener);
                    } else {
                        Log.d("test", "请先加载奖励视频广告");
                        try {
                            videoFunc("failed");
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }

                        loadRewardVideoAd();
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                    try {
                        videoFunc("failed");
                    }catch (NullPointerException e2){
                        e2.printStackTrace();
                    }

                    loadRewardVideoAd();
                }

            }
        });
    }


    /**
     * On show, the play and the ecpm are reported under REWARD_VIDEO.
     */
    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            DataUpload.UserPlayVideo();
            // The value is read from mttRewardAd before the preload below replaces that field with
            // a new request object.
            String strEcpm = mttRewardAd.getPreEcpm();
            if (!strEcpm.equals("-1") && !strEcpm.equals("-2") && !strEcpm.equals("-3")) {
                double ecpm = Double.parseDouble(strEcpm) / 100;    //获取广告平台流量分组的分值
                DataUpload.addEcpmData(AdManager.REWARD_VIDEO, ecpm);
            }
            Log.d(TAG, "onRewardedAdShow ecpm: " + strEcpm);
            // Preloading here swaps mttRewardAd for a new object while the current video is still
            // on screen; the close handler only uses isPlayFinish, not this field.
            loadRewardVideoAd();
        }

        @Override
        public void onRewardClick() {
            Log.d(TAG, "onRewardClick");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed");
            String finish;
            // Closing without onRewardVerify having fired gives "noFinish"; closing after it gives
            // "success".
            if (!isPlayFinish) {
                //视频未播放完成
                finish = "noFinish";
            }else {
                //视频播放完成
                finish = "success";
            }
            try {
                videoFunc(finish);
            }catch (NullPointerException e){
                e.printStackTrace();
                // If sending the result throws NullPointerException, "failed" is sent through the
                // same path instead.
                videoFunc("failed");
            }

            isPlayFinish = false;
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Log.d(TAG, "onRewardVerify");
            isPlayFinish = true;
        }

        @Override
        public void onSkippedVideo() {
        }
    };

    /**
     * Each call replaces mttRewardAd with a new object. The request is muted with app volume 0,
     * uses style 1, reward amount 3 and the device UUID as user id, and the caller chooses the
     * orientation (1 from both call sites here).
     */
    private void loadAd(String codeId, int orientation) {
        //创建激励视频广告对象
        mttRewardAd = new TTRewardAd(MainActivity.m_mainActivity, codeId);

        //创建广告请求参数AdSlot
        TTVideoOption videoOption = new TTVideoOption.Builder().setMuted(true).setAdmobAppVolume(0f).build();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(videoOption)
                .setAdStyleType(1)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(MainActivity.device_uuid)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation);//期望视频的播放方向

        AdSlot adSlot = builder.build();
        //请求广告
        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                loadSuccess = false;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess = true;
                Log.e(TAG, "load RewardVideo ad success !");
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功");
                loadSuccess = true;
            }
        });
    }


    /**
     * 加载配置文件并加载广告
     */
    private void loadAdWithCallback(String codeId, int orientation) {
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd(codeId, orientation);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }


    /**
     * Public entry point for loading; it is also called after every show and after every failed
     * show attempt.
     */
    public void loadRewardVideoAd(){
        loadAdWithCallback(AdManager.rewardVideoId(), 1);
    }


    /**
     * 配置文件加载回调
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadAd(AdManager.rewardVideoId(), 1);
        }
    };

    /**
     * Passes the result string to the game callback, then calls AdManager.resetShowSplashAd; a
     * NullPointerException from either call goes to the caller.
     */
    private void videoFunc(String finish){
        AdManager.videoAdCallback.func(finish);
        AdManager.resetShowSplashAd();
    }


}
