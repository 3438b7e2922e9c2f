/*
 * Reads the device's IMEI from the telephony service and turns every way of not getting one into
 * an empty string: a missing service, a null id or a refused permission.
 */
package cn.briroza.xframework.core.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Phone identity.
 */
public class TelephoneUtil {

    /** The phone's IMEI, or "" where it is not given (no permission, no telephony). */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
