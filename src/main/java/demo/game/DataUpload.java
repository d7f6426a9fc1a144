package demo.game;

import android.content.Context;
import android.content.SharedPreferences;

import demo.MainActivity;

/**
 * Keeps the ad revenue data in the app's SharedPreferences: per ad type the number of ads shown
 * and the sum of their ecpm, and the number of rewarded plays.
 */
public class DataUpload {
    private static final String PREFS = "ad_data";

    private static SharedPreferences prefs() {
        return MainActivity.m_mainActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void addEcpmData(int adType, double ecpm) {
        SharedPreferences sp = prefs();
        sp.edit()
                .putInt("ecpm_count_" + adType, sp.getInt("ecpm_count_" + adType, 0) + 1)
                .putFloat("ecpm_sum_" + adType, (float) (sp.getFloat("ecpm_sum_" + adType, 0) + ecpm))
                .apply();
    }

    public static void UserPlayVideo() {
        SharedPreferences sp = prefs();
        sp.edit().putInt("play_video", sp.getInt("play_video", 0) + 1).apply();
    }
}
