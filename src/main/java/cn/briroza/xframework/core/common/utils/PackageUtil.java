/*
 * Looks up the app's own package by its name with no extra flags and returns the versionName the
 * manifest declares. Callers such as UpdateUtil rely on a failed lookup being caught here.
 */
package cn.briroza.xframework.core.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class PackageUtil {

    /** The version name of the app, or "" when the package manager does not know it. */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
