/*
 * Keeps the running Application in a static field and starts the NoHttp library once, when the
 * process creates it.
 */
package cn.briroza.robot;

import android.app.Application;

import com.yanzhenjie.nohttp.NoHttp;

/**
 * The application; the app's code reaches its context through getInstance().
 */
public class PluginAPP extends Application {

    private static PluginAPP sInstance;

    public static PluginAPP getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line runs, so nothing may call it before onCreate.
        sInstance = this;
        NoHttp.initialize(this);
    }
}
