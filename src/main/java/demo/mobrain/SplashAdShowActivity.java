/*
 * Activity that loads a splash ad into its container and finishes itself when the load fails,
 * times out, or the ad is skipped or dismissed. onCreate inflates the layout and starts the load
 * with a 4000 ms timeout; a successful load shows the ad right away. onStop sets mForceGoMain, so
 * coming back to this activity (for example after an ad opened another screen) finishes it in
 * onResume. goToMainActivity only clears the container and finishes this activity; it starts
 * nothing itself.
 */
package demo.mobrain;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.cwdzze.sy.R;

import demo.game.DataUpload;
import demo.game.SDKConfig;

public class SplashAdShowActivity extends Activity {

    /**
     * 是否强制跳转主页面
     */
    private boolean mForceGoMain;

    private String TAG = "SplashAdShowActivity";

    private static final int MSG_GO_MAIN = 1;
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 4000;

    private FrameLayout mSplashContainer;

    private boolean mHasLoaded;

    private TTSplashAd mTTSplashAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);

        //初始化控件
        mSplashContainer = findViewById(R.id.splash_container);
        //加载开屏广告
        loadAd();

    }

    /**
     * The listener is set before loadAd so that show, skip and dismiss events are delivered for
     * this ad object.
     */
    private void loadAd() {
        //创建开屏广告请求参数AdSlot
        mTTSplashAd = new TTSplashAd(this, AdManager.splashId());
        mTTSplashAd.setTTAdSplashListener(mSplashAdListener);
        // The image size is a fixed 1080 by 1920 pixels, whatever the device's screen size.
        AdSlot mAdSlot = new AdSlot.Builder()
                .setImageAdSize(1080, 1920)//像素单位 宽*高
                .build();
        // Network-specific request info built from the SDKConfig ids is passed with the slot to
        // loadAd.
        PangleNetworkRequestInfo mPangleAd = new PangleNetworkRequestInfo(SDKConfig.tt_id, SDKConfig.tt_splashId);
        mTTSplashAd.loadAd(mAdSlot, mPangleAd, new TTSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d(TAG, adError.message);
                mHasLoaded = true;
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if (mTTSplashAd != null) {
                    //展示开屏广告
                    mTTSplashAd.showAd(mSplashContainer);
                    Logger.e(TAG, "adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId() + "   preEcpm: " + mTTSplashAd.getPreEcpm());
                }
                Log.e(TAG, "load splash ad success ");
            }

            @Override
            public void onAdLoadTimeout() {
                mHasLoaded = true;
                Log.i(TAG, "开屏广告加载超时.......");
                goToMainActivity();
            }
        }, AD_TIME_OUT);


    }

    @Override
    protected void onResume() {
        // Only true after an onStop, so the first onResume after onCreate does not finish the
        // activity.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad object is released here, since goToMainActivity only detaches its views.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
    }

    private void goToMainActivity() {
        mSplashContainer.removeAllViews();
        finish();
    }

    TTSplashAdListener mSplashAdListener = new TTSplashAdListener() {
        @Override
        public void onAdClicked() {
            Log.d(TAG, "onAdClicked");
        }

        @Override
        public void onAdShow() {
            // Values "-1", "-2" and "-3" are skipped; any other value is divided by 100 and
            // recorded under SPLASH, so "300" becomes 3.0.
            String strEcpm = mTTSplashAd.getPreEcpm();
            if (!strEcpm.equals("-1") && !strEcpm.equals("-2") && !strEcpm.equals("-3")) {
                double ecpm = Double.parseDouble(strEcpm) / 100;    //获取广告平台流量分组的分值
                DataUpload.addEcpmData(AdManager.SPLASH, ecpm);
            }
            Log.d(TAG, "onAdShow ecpm: " + strEcpm);
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            Log.d(TAG, "onAdDismiss");
            goToMainActivity();
        }
    };
}
