/*
 * Gives the screen width in dp from the context's display metrics.
 */
package demo.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {
    /** 屏幕宽度，单位dp */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels over density, e.g. 800 px at density 2.0 gives 400 dp.
        return dm.widthPixels / dm.density;
    }
}
