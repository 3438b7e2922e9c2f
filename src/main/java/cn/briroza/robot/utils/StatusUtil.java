package cn.briroza.robot.utils;

/**
 * What the bound device allows, as its DeviceBean gives it at login and on a device change.
 */
public class StatusUtil {
    /** The parental-control page may be opened. */
    public static boolean appControlEnable;
    /** The app's learning log may be read. */
    public static boolean appLearnRecordEnable;
}
