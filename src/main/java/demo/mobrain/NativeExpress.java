/*
 * Loads one native express ad through the mediation SDK, renders it, pins its view to the bottom
 * of the main activity's content, and loads a replacement once that view is removed. A load starts
 * at loadExpressAd, which posts to the main looper; loadListAdWithCallback then either requests at
 * once or waits for the SDK config callback. loadListAd builds the AdSlot, and its load callback
 * keeps the first returned ad and hands it to renderView, which registers listeners and calls
 * render. The nativeAd and isOnRender fields are shared by every path: onRenderSuccess sets the
 * flag, showNativeAd needs it, and removeAllViews (from hideNativeAd or a dislike) clears it and
 * starts the next load.
 */
package demo.mobrain;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.AdmobNativeAdOptions;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;

import demo.MainActivity;
import demo.Utils.UIUtils;
import demo.game.DataUpload;

import java.util.List;

public class NativeExpress {
    /**
     * Bound to the main looper, so work posted by loadExpressAd runs on the UI thread whichever
     * thread calls it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TTUnifiedNativeAd mTTAdNative;
    private static NativeExpress m_nativeExpress;
    private String TAG = "NativeExpress";
    private TTNativeAd nativeAd;
    /**
     * mAdStyle and mExpressType are read once in init from the launching intent; only the pair
     * style 1 with express type 2 selects the second video option in loadListAd.
     */
    private int mAdStyle;
    private int mExpressType;
    public static final String KEY_GDT_EXPRESS_TYPE = "gdt_express_Type";
    public static final String KEY_AD_STYLE_TYPE = "ad_style_type";
    public static final String KEY_AD_UNIT_ID = "ad_unit_id";
    /**
     * One layout reused for every showNativeAd call: full width, content height, gravity bottom,
     * so the ad sits along the bottom edge of the content area.
     */
    private FrameLayout.LayoutParams mParams;
    /**
     * Set true only in onRenderSuccess, and only when the express view exists; set false after the
     * view is detached. showNativeAd and removeAllViews do nothing while it is false.
     */
    private boolean isOnRender = false;


    /**
     * The first call also runs init, which reads MainActivity.m_mainActivity's intent, so the main
     * activity must already be set before the first call.
     */
    public static NativeExpress getInstance() {
        if (m_nativeExpress == null) {
            m_nativeExpress = new NativeExpress();
            m_nativeExpress.init();
        }
        return m_nativeExpress;
    }

    private void init(){
        mParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        mParams.gravity = Gravity.BOTTOM;
        // When an extra is absent the defaults are style 1 and express type 0, which keeps the
        // first video option.
        mAdStyle = MainActivity.m_mainActivity.getIntent().getIntExtra(KEY_AD_STYLE_TYPE, 1);
        mExpressType = MainActivity.m_mainActivity.getIntent().getIntExtra(KEY_GDT_EXPRESS_TYPE, 0);
    }


    /**
     * Returns quietly until a render has succeeded. The view is fetched on the calling thread and
     * attached on the UI thread; if it already has a parent, addContentView throws
     * IllegalStateException, and the catch logs it.
     */
    public void showNativeAd() {
        if (!isOnRender) {
            return;
        }
        View nativeAdView = nativeAd.getExpressView();
        if (nativeAdView != null) {
            MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MainActivity.m_mainActivity.addContentView(nativeAdView, mParams);
                        Log.d(TAG, "showNativeAd " + nativeAdView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Log.d(TAG, "showNativeAd mView is null");
        }
    }

    public void hideNativeAd(){
        removeAllViews();
    }

    /**
     * Only runs after a successful render. On the UI thread it detaches the express view, clears
     * isOnRender and requests the next ad. If the view was never attached (parent null), the flag
     * stays true and no reload starts, so a later showNativeAd can still attach it.
     */
    private void removeAllViews() {
        if(!isOnRender){
            return;
        }
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        View expressView = nativeAd.getExpressView();
                        if (expressView != null) {
                            ViewGroup parent = (ViewGroup) expressView.getParent();
                            if (parent != null) {
                                parent.removeView(expressView);
                                // The flag is cleared before the reload, so showNativeAd stays a
                                // no-op until the new ad's onRenderSuccess.
                                isOnRender = false;

                                // 移除view后重新load新的广告
                                loadExpressAd();
                            }else {
                                Log.d(TAG, "removeAllViews parent is null");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            MainActivity.m_mainActivity.runOnUiThread(r);

    }

    public void loadListAd() {
        // Each call builds a new unified native ad object for AdManager.nativeId(); earlier ad
        // objects are released only through destroy in onAdLoaded.
        mTTAdNative = new TTUnifiedNativeAd(MainActivity.m_mainActivity, AdManager.nativeId());
        /**
         * 创建广告请求参数AdSlot
         */
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        if (mAdStyle == 1 && mExpressType == 2) {
            ttVideoOption = VideoOptionUtil.getTTVideoOption2();
        }

        AdmobNativeAdOptions admobParams = new AdmobNativeAdOptions();
        admobParams
                .setAdChoicesPlacement(1)
                .setRequestMultipleImages(true)
                .setReturnUrlsForImageAssets(true);

        // The image width is the screen width in dp, cast to int (for example 411.4 becomes 411),
        // and the height is passed as 0. Only one ad is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)
                .setAdmobNativeAdOptions(admobParams)
                .setAdStyleType(mAdStyle)
                .setImageAdSize((int)UIUtils.getScreenWidthDp(MainActivity.m_mainActivity.getApplicationContext()), 0)
                .setAdCount(1)
                .build();

        /**
         * 请求广告数据
         */
        mTTAdNative.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoadedFial(AdError adError) {
                Log.e(TAG, "load feed ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
                // On an empty or null list the current nativeAd and isOnRender are kept as they
                // are.
                if (ads == null || ads.isEmpty()) {
                    Log.e(TAG, "on FeedAdLoaded: ad is null!");
                    return;
                }

                for (TTNativeAd ad : ads) {
                    Log.e(TAG, "   ");
                    Log.e(TAG, "adNetworkPlatformId: " + ad.getAdNetworkPlatformId() + "   adNetworkRitId：" + ad.getAdNetworkRitId() + "   preEcpm: " + ad.getPreEcpm());
                }

                // Only the first ad is kept and any others are dropped. This destroys and replaces
                // the previous nativeAd.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = ads.get(0);
                renderView();
            }
        });

    }

    /**
     * 渲染信息流view
     */
    private void renderView() {
        // Listeners are set before render() so that render callbacks reach them. If anything here
        // throws, the catch only prints the stack trace, isOnRender stays false and showNativeAd
        // does nothing until another load.
        try {
            /**
             * 如果有dislike，设置dislike监听
             */
            if (nativeAd.hasDislike()) {
                nativeAd.setDislikeCallback(MainActivity.m_mainActivity, new TTDislikeCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        // Choosing a dislike option takes the same path as hideNativeAd: the view
                        // is removed and a new ad is loaded.
                        removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "dislike 点击了取消");
                    }

                    @Override
                    public void onRefuse(){

                    }
                });
            }
            //设置广告交互的监听
            nativeAd.setTTNativeAdListener(new TTNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                    Log.d(TAG, "onAdClick");
                }

                @Override
                public void onAdShow() {
                    String strEcpm = nativeAd.getPreEcpm();
                    // The three listed strings are skipped. Any other value is parsed and divided
                    // by 100, so "250" is reported as 2.5 under NATIVE.
                    if (!strEcpm.equals("-1") && !strEcpm.equals("-2") && !strEcpm.equals("-3")) {
                        double ecpm = Double.parseDouble(strEcpm) / 100;    //获取广告平台流量分组的分值
                        DataUpload.addEcpmData(AdManager.NATIVE, ecpm);
                    }

                    Log.d(TAG, "onAdShow ecpm: " + strEcpm);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.d(TAG, "onRenderFail   code=" + code + ",msg=" + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d(TAG, "onRenderSuccess");
                    // The flag is only set when a view exists, so showNativeAd after this point
                    // always has a view to read.
                    if(nativeAd.getExpressView() != null){
                        isOnRender = true;
                    }

                }
            });
            //视频播放监听
            nativeAd.setTTVideoListener(new TTVideoListener() {
                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted");
                }

                @Override
                public void onVideoError(AdError adError) {
                    Log.d(TAG, "onVideoError");
                }
            });
            //调用render方法启动渲染流程
            nativeAd.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载配置文件并加载广告
     */
    private void  loadListAdWithCallback() {
        // If the SDK config is not loaded yet, mSettingConfigCallback is registered, and its
        // configLoad performs the load later.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadListAd();
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void loadExpressAd(){
        // A zero delay still queues the load behind the current message, so when removeAllViews
        // calls this from its UI runnable, the removal finishes before the new request starts.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadListAdWithCallback();
            }
        }, 0);
    }

    /**
     * 配置文件加载回调
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        // Invoked by the SDK once its config is available, and loads directly without checking the
        // config again.
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadListAd();
        }
    };



}
