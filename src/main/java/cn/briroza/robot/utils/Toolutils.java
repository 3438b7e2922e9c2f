package cn.briroza.robot.utils;

/**
 * App-wide state and helpers.
 */
public class Toolutils {
    /** True while an account is logged in. */
    public static boolean islogin;
}
