/*
 * Stand-in for QMUI's QMUIStatusBarHelper (not served for the support library): makes the
 * status bar translucent over the screen's content.
 */
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.view.WindowManager;

public class QMUIStatusBarHelper {

    public static void translucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
