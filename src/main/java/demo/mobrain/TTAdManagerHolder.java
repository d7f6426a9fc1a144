package demo.mobrain;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;

import demo.game.SDKConfig;

/**
 * Starts the mediation SDK at most once per process, using the static sInit flag, with a config
 * built from AdManager.appId() and SDKConfig.dyapp_name.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static void init(Context context) {
        doInit(context);
    }

    //初始化unity元素，仅当游戏游戏引擎为unity时才需要
    public static void initUnitySdkBanner(Activity activity) {
        TTMediationAdSdk.initUnityForBanner(activity);
    }

    private static void doInit(Context context) {
        // Later calls find sInit already true and return without calling initialize again.
        if (!sInit) {
            //初始化SDK
            TTMediationAdSdk.initialize(context,buildConfig());
            sInit = true;
        }
    }

    /**
     * 穿山甲SDK的config具体配置
     */
    private static TTAdConfig buildConfig() {
        // A new config is built on each call, but doInit only builds it on the first
        // initialization.
        return new TTAdConfig.Builder()
                .appId(AdManager.appId())
                .appName(SDKConfig.dyapp_name)
                // 是否为测试模式，true会显示测试广告，false调用正式广告
                .openAdnTest(false)
                // 穿山甲是否为付费用户
                .isPanglePaid(false)
                //是否打开调试日志
                .openDebugLog(false)
                .usePangleTextureView(false)
                //设置状态栏主题颜色
                .setPangleTitleBarTheme(1)
                //配置是否允许sdk弹出通知弹窗
                .allowPangleShowNotify(true)
                //配置是否允许锁屏页展示广告落地页
                .allowPangleShowPageWhenScreenLock(true)
                //允许直接下载的网络状态集合
                .setPangleDirectDownloadNetworkType(4, 3)
                .needPangleClearTaskReset()
                .build();
    }
}
