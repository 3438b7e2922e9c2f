/*
 * Caches the login and user beans in memory after the first read and writes both back to the
 * default preferences on every change. Callers use the single instance and either take a bean from
 * a getter, change it in place and then call saveLoginUserBean, or replace it through a setter,
 * which saves at once. Every public method locks the instance, so the lazy load runs once and a
 * save always writes the pair as one set.
 */
package cn.briroza.robot.logic.persistent;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.UserBean;

import com.alibaba.fastjson.JSON;

/**
 * The stored login and the user bean of its device, kept as JSON in the default
 * SharedPreferences. Neither getter returns null: with nothing stored they give empty beans.
 */
public class APPDataPersistent {

    private static final String KEY_LOGIN_INFO = "login_infokey";
    private static final String KEY_USER = "login_userkey";

    private static final APPDataPersistent sInstance = new APPDataPersistent();

    private LoginInfoBean mLoginInfoBean;
    private UserBean mUserBean;

    public static APPDataPersistent getInstance() {
        return sInstance;
    }

    public synchronized LoginInfoBean getLoginInfoBean() {
        if (mLoginInfoBean == null) {
            mLoginInfoBean = read(KEY_LOGIN_INFO, LoginInfoBean.class);
            // Nothing stored, an empty string and text that fails to parse all end here with a new
            // empty bean, which is cached but not written until the next save.
            if (mLoginInfoBean == null) {
                mLoginInfoBean = new LoginInfoBean();
            }
        }
        return mLoginInfoBean;
    }

    /**
     * A null argument is saved as an empty string, so the next getter call reads that back, gets
     * no bean, and caches a fresh empty one.
     */
    public synchronized void setLoginInfoBean(LoginInfoBean loginInfoBean) {
        mLoginInfoBean = loginInfoBean;
        saveLoginUserBean();
    }

    public synchronized UserBean getUserBean() {
        if (mUserBean == null) {
            mUserBean = read(KEY_USER, UserBean.class);
            if (mUserBean == null) {
                mUserBean = new UserBean();
            }
        }
        return mUserBean;
    }

    public synchronized void setUserBean(UserBean userBean) {
        mUserBean = userBean;
        saveLoginUserBean();
    }

    /** Writes both beans as they are now, after changes made to them in place. */
    public synchronized void saveLoginUserBean() {
        prefs().edit()
                .putString(KEY_LOGIN_INFO, mLoginInfoBean == null ? "" : JSON.toJSONString(mLoginInfoBean))
                .putString(KEY_USER, mUserBean == null ? "" : JSON.toJSONString(mUserBean))
                .commit();
    }

    /** Forgets the login and its user bean. */
    public synchronized void logout() {
        mLoginInfoBean = null;
        mUserBean = null;
        // After this both caches are null, so the getters rebuild empty beans from the missing
        // keys.
        prefs().edit().remove(KEY_LOGIN_INFO).remove(KEY_USER).commit();
    }

    private <T> T read(String key, Class<T> type) {
        String cache = prefs().getString(key, "");
        try {
            return JSON.parseObject(cache, type);
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(PluginAPP.getInstance());
    }
}
