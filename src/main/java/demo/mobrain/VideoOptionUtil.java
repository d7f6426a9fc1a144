/*
 * Builds the two video options for ad requests: one muted with app volume 0, the other with sound
 * at app volume 1.
 */
package demo.mobrain;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptionUtil {
    /** 静音播放 */
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder().setMuted(true).setAdmobAppVolume(0f).build();
    }

    /** 有声播放：原生广告 style 1、express type 2 时使用 */
    public static TTVideoOption getTTVideoOption2() {
        return new TTVideoOption.Builder().setMuted(false).setAdmobAppVolume(1f).build();
    }
}
