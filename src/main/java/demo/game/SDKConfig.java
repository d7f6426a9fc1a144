package demo.game;

/**
 * The ad settings. These are placeholders: the real ids come from the ad platform.
 */
public class SDKConfig {
    public static String dyapp_id = "5000000";
    public static String dyapp_name = "sy";
    public static String dy_rewardVideoId = "900000001";
    public static String dy_NativeId = "900000002";
    public static String dy_fullVideoId = "900000003";
    public static String dy_InterstitialId = "900000004";
    public static String dy_splashId = "900000005";
    public static String topon_bannerId = "900000006";
    public static String tt_id = "5000001";
    public static String tt_splashId = "800000001";
}
