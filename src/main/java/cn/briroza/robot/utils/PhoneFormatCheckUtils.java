/*
 * Checks a string against one precompiled pattern; null is rejected before matching.
 */
package cn.briroza.robot.utils;

import java.util.regex.Pattern;

/**
 * Checks the form of a phone number before a code is asked for it.
 */
public class PhoneFormatCheckUtils {

    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneLegal(String phone) {
        // The whole string must match: 12345678901 fails on its second digit, and so does any
        // number with a trailing space.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
