/*
 * Loads and shows interstitial ads through the mediation SDK as a lazily created singleton.
 * loadInterstitialAd defers to the SDK config callback when the config is missing, and each load
 * creates a new TTInterstitialAd whose callback sets isLoadSuccess. A show request runs on the UI
 * thread and either attaches the listener and shows the ad, or reports "failed" to
 * AdManager.videoAdCallback and reloads. Once an ad is shown, the listener records its ecpm and
 * preloads the next ad.
 */
package demo.mobrain;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import demo.MainActivity;
import demo.game.DataUpload;

public class InterstitialAd {

    private static InterstitialAd m_interstitialAd;
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set only by the load callbacks and not cleared when a new load starts.
     */
    private boolean isLoadSuccess;
    private String TAG = "InterstitialAd";


    // 创建聚合广告管理类
    public static InterstitialAd getInstance() {
        if (m_interstitialAd == null) {
            m_interstitialAd = new InterstitialAd();
        }
        return m_interstitialAd;
    }

    public void showInterstitialAd() {
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // isReady covers the window in which a new ad object is loading while
                    // isLoadSuccess still holds the previous result.
                    if (isLoadSuccess && mInterstitialAd != null
                            && mInterstitialAd.isReady()) {
                        //设置插全屏广告状态监听
                        mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
                        //插全屏广告展示
                        mInterstitialAd.showAd(MainActivity.m_mainActivity);
                    } else {
                        Log.d(TAG, "请先加载插屏广告");
                        try{
                            // Only this not-ready path and the exception path below call the
                            // caller back, always with "failed"; the listener does not invoke
                            // videoAdCallback.
                            AdManager.videoAdCallback.func("failed");
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }
                        loadInterstitialAd();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    try{
                        AdManager.videoAdCallback.func("failed");
                    }catch (NullPointerException e1){
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {


        @Override
        public void onInterstitialShow() {
            //插全屏广告展示
            String ecpmValue = mInterstitialAd.getPreEcpm();
            // Same rule as for full-screen ads: values other than "-1", "-2" and "-3" are divided
            // by 100, so "80" is recorded as 0.8.
            if (!(ecpmValue.equals("-1")||ecpmValue.equals("-2")||ecpmValue.equals("-3"))){
                DataUpload.addEcpmData(AdManager.INTERSTITIAL,Double.parseDouble(ecpmValue)/100);
            }

            Log.d(TAG, "onInterstitialShow ecpm :"+ecpmValue);
            // Starts loading the next interstitial as soon as this one is shown.
            loadInterstitialAd();
        }

        @Override
        public void onInterstitialAdClick() {
            //插全屏广告点击
            Log.d(TAG, "onInterstitialAdClick");
        }

        @Override
        public void onInterstitialClosed() {
            //插全屏广告关闭
            Log.d(TAG, "onInterstitialClosed");
        }

        @Override
        public void onAdOpened() {
            //插屏打开广告详情页
            Log.d(TAG, "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            //插屏广告离开应用
            Log.d(TAG, "onAdLeftApplication");
        }
    };

    public void loadInterstitialAd() {
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    private void loadInteractionAd() {
        mInterstitialAd = new TTInterstitialAd(MainActivity.m_mainActivity, AdManager.interstitialId());
        AdSlot adSlot = new AdSlot.Builder()
                .setImageAdSize(600, 600)
                .build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError error) {
                // A failed load is only logged; another load starts on the next show request that
                // finds no ready ad.
                isLoadSuccess = false;
                Log.e(TAG, "load interaction ad error : " + error.code + ", " + error.message);
            }

            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(TAG, "load interaction ad success ! ");
            }
        });
    }
}
