/*
 * Sends debug lines to android.util.Log under the tags robot, robot-l, robot-test and
 * robot-eduvideo, so each kind can be filtered apart in logcat.
 */
package cn.briroza.robot.utils;

import android.util.Log;

/**
 * The app's log: each method writes under its own tag.
 */
public class LogUtil {

    public static void debug(String msg) {
        Log.d("robot", msg);
    }

    public static void Ldebug(String msg) {
        Log.d("robot-l", msg);
    }

    public static void TEST(String msg) {
        Log.d("robot-test", msg);
    }

    public static void eduvideo(String msg) {
        Log.d("robot-eduvideo", msg);
    }
}
