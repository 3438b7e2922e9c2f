/*
 * Reads the display metrics of the context's resources to get the screen's pixel size, and
 * converts dp to pixels with the density.
 */
package cn.briroza.robot.edu.util;

import android.content.Context;

/**
 * Sizes of the screen, in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** dp in pixels, rounded: 50 dp at density 3 is 150 px. */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
