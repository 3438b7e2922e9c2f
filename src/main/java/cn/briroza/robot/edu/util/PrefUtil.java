/*
 * Wraps one private SharedPreferences file in a process-wide singleton that reads and writes int
 * and boolean flags. initPref must run before getIns, which otherwise returns null.
 */
package cn.briroza.robot.edu.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    private SharedPreferences preferences;
    private static PrefUtil prefUtil;
    private static final String PREF_NAME = "gensee_pref";
    public static final String PUB_VIDEO_DECODE_TYPE = "PUB_VIDEO_DECODE_TYPE";

    public static final String MIC_STATUS = "MIC_STATUS";
    public static final String CAMERA_STATUS = "CAMERA_STATUS";
    public static final String VIDEO_SELF_ACTIVED = "VIDEO_SELF_ACTIVED";
    public static final String VIDEO_RESOLUTION = "VIDEO_RESOLUTION";

    private PrefUtil(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void initPref(Context context) {
        synchronized (PrefUtil.class) {
            if (prefUtil == null) {
                prefUtil = new PrefUtil(context);
                // These three keys are reset to -1 only on the first initPref call in a process,
                // replacing any stored values.
                prefUtil.putInt(MIC_STATUS, -1);
                prefUtil.putInt(CAMERA_STATUS, -1);
                prefUtil.putInt(VIDEO_SELF_ACTIVED, -1);
            }
        }
    }

    public void putInt(String key, int value) {
        // commit writes synchronously, so callers wait for the disk write.
        preferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        // A missing key also gives -1, so it reads the same as a seeded one.
        return preferences.getInt(key, -1);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static PrefUtil getIns() {
        return prefUtil;
    }
}
