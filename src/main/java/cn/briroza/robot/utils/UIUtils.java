/*
 * Gives out the PluginAPP instance as a Context, for code with no screen at hand.
 */
package cn.briroza.robot.utils;

import android.content.Context;

import cn.briroza.robot.PluginAPP;

/**
 * The app's context for views made outside a screen.
 */
public class UIUtils {

    public static Context getContext() {
        return PluginAPP.getInstance();
    }
}
