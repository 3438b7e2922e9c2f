/*
 * Reports whether external storage is currently mounted, reading the state once per call and
 * returning it in a fresh SDCardInfo whose isExist field callers read.
 */
package cn.briroza.xframework.core.common.utils;

import android.os.Environment;

/**
 * The external storage (SD card) of the phone.
 */
public class SdCardUtil {

    public static class SDCardInfo {
        /** Mounted and writable. */
        public boolean isExist;
    }

    public static SDCardInfo getSDCardInfo() {
        SDCardInfo info = new SDCardInfo();
        info.isExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        return info;
    }
}
