/*
 * Loads and shows one full-screen video ad at a time through the mediation SDK and reports each
 * showing's outcome to AdManager.videoAdCallback. Loading waits for the SDK config when it is not
 * yet available, then builds a fresh TTFullVideoAd whose load callback sets loadSuccess. A show
 * request runs on the UI thread, clears resultSent, and either plays the ad or reports "failed"
 * and reloads. Playback events then funnel through videoFunc, which passes on only the first
 * result per showing and re-arms the splash check.
 */
package demo.mobrain;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;

import demo.MainActivity;
import demo.game.DataUpload;

public class FullVideoAd{
    private static FullVideoAd m_fullVideoAd;
    private TTFullVideoAd mTTFullVideoAd;
    /**
     * loadSuccess is set only by the load callbacks; resultSent limits each show request to a
     * single reported result.
     */
    private boolean mIsExpress, loadSuccess, resultSent;
    private String TAG = "FullVideoAd";
    private boolean isVertical;

    // 创建聚合广告管理类
    public static FullVideoAd getInstance(){
        if (m_fullVideoAd == null) {
            m_fullVideoAd = new FullVideoAd();
        }
        return m_fullVideoAd;
    }

    // 展示全屏广告
    public void showFullVideoAd() {
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared per request so that the new showing can report a result even though the
                // previous one already did.
                resultSent = false;
                try {
                    // isReady is checked as well because loadAd replaces mTTFullVideoAd without
                    // resetting loadSuccess, so the flag can still be true from the previous ad
                    // while the new one is loading.
                    if (loadSuccess && mTTFullVideoAd != null && mTTFullVideoAd.isReady()) {
                        mTTFullVideoAd.showFullAd(MainActivity.m_mainActivity, mTTFullVideoAdListener);
                    } else {
                        Log.d(TAG, "请先加载全屏广告");
                        try{
                            videoFunc("failed");

                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }
                        // A failed show also starts a new load, so the next request has a chance
                        // to find a ready ad.
                        loadFullVideolAd();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    try{
                        videoFunc("failed");

                    }catch (NullPointerException e1){
                        e1.printStackTrace();
                    }
                    loadFullVideolAd();
                }
            }
        });
    }

    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    private TTFullVideoAdListener mTTFullVideoAdListener = new TTFullVideoAdListener() {
        @Override
        public void onFullVideoAdShow() {
            //插全屏广告显示时调用此方法
            String ecpmValue = mTTFullVideoAd.getPreEcpm();
            // Any value other than "-1", "-2" or "-3" is parsed and divided by 100 before upload,
            // so "250" is recorded as 2.5.
            if (!(ecpmValue.equals("-1")||ecpmValue.equals("-2")||ecpmValue.equals("-3"))){
                DataUpload.addEcpmData(AdManager.FULL_VIDEO,Double.parseDouble(ecpmValue)/100);
            }

            Log.d(TAG, "onFullVideoAdShow  ecpm:"+ecpmValue );
            // Preloads the next ad while this one is on screen, so a later request can show
            // immediately.
            loadFullVideolAd();
        }

        @Override
        public void onFullVideoAdClick() {
            //插全屏广告点击时调用此方法
            Log.d(TAG, "onFullVideoAdClick");
        }

        @Override
        public void onFullVideoAdClosed() {
            //插全屏广告关闭时调用此方法
            Log.d(TAG, "onFullVideoAdClosed");
            try{
                // Closing and skipping both count as success and a playback error as failed; the
                // first of them is the showing's result.
                videoFunc("success");
            }catch (NullPointerException e){
                e.printStackTrace();
                videoFunc("failed");
            }
        }

        @Override
        public void onVideoComplete() {
            //插全屏广告视频播放完成时调用此方法
            Log.d(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            //插全屏广告视频播放失败时调用此方法
            Log.d(TAG, "onVideoError");
            try{
                // A playback error reports "failed"; a close that follows is dropped, so the
                // caller does not also receive "success".
                videoFunc("failed");
            }catch (NullPointerException e){
                e.printStackTrace();
                videoFunc("failed");
            }
        }

        @Override
        public void onSkippedVideo() {
            //跳过视频时调用此方法
            Log.d(TAG, "onSkippedVideo");
            try{
                // If the user skips and then closes, the skip reports "success" here and the close
                // is dropped because resultSent is already true.
                videoFunc("success");
            }catch (NullPointerException e){
                e.printStackTrace();
                videoFunc("failed");
            }
        }
    };

    /**
     * 加载聚合广告：config 未就绪时先注册回调，就绪后再加载
     */
    private void loadAdWithCallback() {
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // The registered callback calls loadAd once the config arrives, so loading continues
            // later without another call here.
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 加载聚合广告
     */
    private void loadAd() {
        //创建TTFullVideoAd对象
        mTTFullVideoAd = new TTFullVideoAd(MainActivity.m_mainActivity, AdManager.fullVideoId());

        //创建TTVideoOption对象
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        //请求广告
        AdSlot.Builder builder =
                new AdSlot.Builder()
                        .setTTVideoOption(ttVideoOption)//TTVideoOption需要在new AdSlot.Builder()中进行设置
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)    //奖励的数量
                        .setUserID(MainActivity.device_uuid)//用户id
                        .setMediaExtra("media_extra") //附加参数
                        .setOrientation(1);//期望视频的播放方向


        // Load results arrive asynchronously. A failure only clears loadSuccess, and nothing
        // retries until a later show request or a showing calls loadFullVideolAd.
        mTTFullVideoAd.loadFullAd(builder.build(), new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                //广告加载失败
                loadSuccess = false;
            }

            @Override
            public void onFullVideoAdLoad() {
                //广告加载完成
                loadSuccess = true;
                Log.d(TAG, "onFullVideoAdLoad....加载成功！");
            }

            @Override
            public void onFullVideoCached() {
                //广告素材缓存完成
                loadSuccess = true;
                Log.d(TAG, "onFullVideoCached....缓存成功！");
            }
        });
    }


    public void loadFullVideolAd() {
        // 加载广告的聚合版位，
        loadAdWithCallback();
    }

    /**
     * resetShowSplashAd runs only when the callback returns normally. A null videoAdCallback
     * throws before the reset. Each show request reports one result; later ones are dropped.
     */
    private void videoFunc(String result){
        if (resultSent) {
            return;
        }
        AdManager.videoAdCallback.func(result);
        resultSent = true;
        AdManager.resetShowSplashAd();
    }
}
