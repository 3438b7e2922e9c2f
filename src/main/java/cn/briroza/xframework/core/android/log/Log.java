/*
 * Writes info lines under the fixed tag xframework unless a tag is given; errors always go under
 * the caller's tag.
 */
package cn.briroza.xframework.core.android.log;

/**
 * The framework's log, on android.util.Log.
 */
public class Log {

    private static final String TAG = "xframework";

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
