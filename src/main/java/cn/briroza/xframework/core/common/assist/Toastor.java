/*
 * Toasts are made on the application context, so a Toastor kept by a screen does not hold that
 * screen. The singleton toast is static and shared by all Toastor instances, while showToast makes
 * a new toast each time, and those queue as usual.
 */
package cn.briroza.xframework.core.common.assist;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts; the singleton toast replaces the one still on screen instead of queueing.
 */
public class Toastor {

    private static Toast sSingletonToast;

    private final Context context;

    public Toastor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showSingletonToast(String text) {
        getSingletonToast(text).show();
    }

    /** The singleton toast with text, not shown yet; the one still on screen is cancelled. */
    public Toast getSingletonToast(String text) {
        if (sSingletonToast != null) {
            sSingletonToast.cancel();
        }
        sSingletonToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        return sSingletonToast;
    }
}
