/*
 * Reads the version code from the package manager and takes the version name from PackageUtil. A
 * failed lookup gives 0 here and an empty name there.
 */
package cn.briroza.xframework.core.common.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.briroza.xframework.core.common.utils.PackageUtil;

/**
 * The installed version of the app, as updates compare it.
 */
public class UpdateUtil {

    /** The version code, or 0 when the package manager does not know the app. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        return PackageUtil.getAppVersionName(context);
    }
}
