/*
 * Keeps the current user's info in memory and mirrors it as a JSON string in the app's default
 * shared preferences. getmUserInfobean loads lazily from that string on first use, and
 * setmUserInfobean writes both copies. clear resets both, so the next read goes back to
 * preferences.
 */
package cn.briroza.robot.logic.persistent;

import android.preference.PreferenceManager;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.edu.bean.UserInfobean;

import com.alibaba.fastjson.JSON;

public class APPInfoData {

    public final String KEY_USER_INFO = "user_infokey";
    public final String KEY_TOKEN = "token_key";
    private UserInfobean mUserInfobean;
    /**
     * Created eagerly when the class loads. The public constructor still allows other instances;
     * those share the preferences but not the cached object.
     */
    public static APPInfoData mInstance = new APPInfoData();

    public APPInfoData() {
    }

    public static APPInfoData getInstance() {
        return mInstance;
    }

    public UserInfobean getmUserInfobean() {
        if (mUserInfobean == null) {
            String cache = PreferenceManager.getDefaultSharedPreferences(PluginAPP.getInstance()).getString(KEY_USER_INFO, "");
            // Any parse exception is swallowed here. Whatever the parse yields, a null result is
            // replaced just below with a new UserInfobean, so this getter never returns null.
            try {
                mUserInfobean = JSON.parseObject(cache, UserInfobean.class);
            } catch (Exception e) {

            }
            if (mUserInfobean == null) {
                mUserInfobean = new UserInfobean();
            }
        }
        return mUserInfobean;
    }

    public void setmUserInfobean(UserInfobean userInfobean) {
        mUserInfobean = userInfobean;
        String cache = JSON.toJSONString(userInfobean);
        // commit() writes synchronously on the calling thread, so the value is saved by the time
        // this method returns.
        PreferenceManager.getDefaultSharedPreferences(PluginAPP.getInstance()).edit().putString(KEY_USER_INFO, cache).commit();
    }

    public void clear() {
        mUserInfobean = null;
        // Both copies are reset, so the next getmUserInfobean call rereads preferences instead of
        // returning the old object.
        PreferenceManager.getDefaultSharedPreferences(PluginAPP.getInstance()).edit().putString(KEY_USER_INFO, "").commit();
    }
}
