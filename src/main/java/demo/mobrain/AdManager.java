/*
 * Static entry point through which the game requests ads and reports pause and resume. Ad unit ids
 * come from SDKConfig, and each show call goes to a per-format singleton after storing the
 * caller's CallBack in videoAdCallback, which those classes report to. isShowSplashAd and
 * pauseTime decide when the splash ad reopens: a finished video ad arms the flag and restarts the
 * clock. Returning to the foreground more than 60 seconds later then shows the splash screen once.
 */
package demo.mobrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import demo.MainActivity;
import demo.Utils.CommonUtils;
import demo.game.SDKConfig;

import java.util.Date;

public class AdManager {
    private static String TAG = "AdManager";
    /**
     * isShowSplashAd starts false, so resuming shows no splash until resetShowSplashAd has armed
     * it.
     */
    private static boolean isShowSplashAd,isGreen;
    private static int pauseTime;
    public static Activity m_mainActivity;
    public static Context m_context;

    /**
     * Reward, full-screen and interstitial ads all use this field, and each show call overwrites
     * it, so results go to the callback of the most recent request.
     */
    public static CallBack videoAdCallback;

    public static final int REWARD_VIDEO = 1;
    public static final int FULL_VIDEO = 2;
    public static final int INTERSTITIAL = 3;
    public static final int NATIVE = 4;
    public static final int SPLASH = 5;
    public static final int BANNER = 6;


    public interface CallBack {
        void func(String result);
    }

    public static String appId(){
        return SDKConfig.dyapp_id;
    }

    public static String rewardVideoId(){
        return SDKConfig.dy_rewardVideoId;
    }

    public static String nativeId(){
        return  SDKConfig.dy_NativeId;
    }

    public static String fullVideoId(){
        return SDKConfig.dy_fullVideoId;
    }

    public static String interstitialId(){
        return  SDKConfig.dy_InterstitialId;
    }

    public static String splashId(){
        return  SDKConfig.dy_splashId;
    }

    public static String bannerId() { return SDKConfig.topon_bannerId; }


    public static void initSDK(Context con) {
        TTAdManagerHolder.init(con);
    }

    public static void loadAdResoures() {
        NativeExpress.getInstance().loadExpressAd();
        RewardVideoAd.getInstance().loadRewardVideoAd();
        InterstitialAd.getInstance().loadInterstitialAd();
        FullVideoAd.getInstance().loadFullVideolAd();
    }

    /**
     * 打开开屏广告页面
     * @param con
     */
    public static void showSplashAd(Context con) {
        if (isGreen ) {return;}
        con.startActivity(new Intent(con, SplashAdShowActivity.class));
    }

    /**
     * 显示一个原生广告
     */
    public static void showNativeAd() {
        if (isGreen ) {return;}
        NativeExpress.getInstance().showNativeAd();
    }

    /**
     * 隐藏一个原生广告
     */
    public static void hideNativeAd() {
        if (isGreen ) {return;}
        NativeExpress.getInstance().hideNativeAd();
    }

    /**
     * 显示一个激励视频广告
     * @param callback
     */
    public static void showRewardVideoAd(CallBack callback) {
        // With isGreen set, reward and full-screen requests report "success" at once without
        // showing anything, while the other show methods just return.
        if (isGreen ) {
            callback.func("success");
            return;
        }
        videoAdCallback = callback;
        // Disarms the splash check so that time spent in the background watching this video cannot
        // trigger a splash ad on return; the video's result callback re-arms it.
        isShowSplashAd = false;
        RewardVideoAd.getInstance().showRewardVideoAd();
    }

    /*
     * 显示一个插屏广告
     * */
    public static void showInterstitialAd(CallBack callback) {
        if (isGreen ) {return;}
        videoAdCallback = callback;

        InterstitialAd.getInstance().showInterstitialAd();
    }

    /**
     * 显示一个全屏广告
     * @param callback
     */
    public static void showFullVideoAd(CallBack callback) {
        if (isGreen ) {
            callback.func("success");
            return;
        }
        videoAdCallback = callback;
        isShowSplashAd = false;
        FullVideoAd.getInstance().showFullVideoAd();
    }

    /*
     * 横幅广告暂未实现
     *
     * */
    public static void showBannerAd() {
        if (isGreen ) {return;}
    }

    public static void hideBannerAd() {
        if (isGreen ) {return;}
    }

    /*
     * 游戏暂停切后台
     *
     * */
    public static void onPause() {
        pauseTime = CommonUtils.getSecondTimestampTwo(new Date());
        Log.d(TAG, "onPause");
    }

    /*
    * 游戏恢复前台
    * */

    public static void onResume() {
        int nowTime = CommonUtils.getSecondTimestampTwo(new Date());
        // This is the number of seconds spent in the background: paused at 1000 and resumed at
        // 1075 gives 75, which exceeds 60 and runs checkShowSplashAd, while exactly 60 does not.
        int time = nowTime - pauseTime;
        // 切到后台超过60秒时检查是否需要显示开屏广告
        if (60 < time){
            checkShowSplashAd();
        }
        Log.d(TAG, "onResume time：" + time + "S");
    }

    /*
     * 广告回调后重置暂停时间
     * 广告标记设置为能显示开屏广告 */
    public static void resetShowSplashAd(){
        // Restarting the clock here makes the 60-second threshold count from the ad's result
        // rather than from the pause caused by opening the ad.
        pauseTime = CommonUtils.getSecondTimestampTwo(new Date());
        isShowSplashAd = true;
    }


    public static void checkShowSplashAd(){
        if (!isShowSplashAd)
            return;

        // The flag is cleared before showing, so each arming yields at most one splash ad even if
        // onResume fires again.
        isShowSplashAd = false;
        showSplashAd(MainActivity.m_mainActivity);
    }

    public static int getDevicesWidth(){
        WindowManager wm = (WindowManager) MainActivity.m_mainActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        return display.widthPixels;//设备宽度
    }
}
