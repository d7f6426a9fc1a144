package demo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import demo.mobrain.AdManager;

import java.util.UUID;

/**
 * The app's start. The game engine is not part of this project, so the window stays plain and
 * the native ad sits at its bottom.
 */
public class MainActivity extends Activity {
    public static MainActivity m_mainActivity;
    /** 广告请求里的用户id，首次启动时生成并保存 */
    public static String device_uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_mainActivity = this;
        SharedPreferences sp = getSharedPreferences("device", MODE_PRIVATE);
        device_uuid = sp.getString("device_uuid", null);
        if (device_uuid == null) {
            device_uuid = UUID.randomUUID().toString();
            sp.edit().putString("device_uuid", device_uuid).apply();
        }

        AdManager.initSDK(this);
        AdManager.loadAdResoures();
        AdManager.showSplashAd(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume();
    }
}
