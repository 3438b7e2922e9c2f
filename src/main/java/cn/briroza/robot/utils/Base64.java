/*
 * Offers getEncoder().encodeToString like java.util.Base64, through one shared encoder that calls
 * android.util.Base64 with NO_WRAP, so no line breaks are added.
 */
package cn.briroza.robot.utils;

/**
 * Base64 in the form of java.util.Base64 (not there before Android 8), on android.util.Base64.
 */
public class Base64 {

    private static final Encoder ENCODER = new Encoder();

    public static Encoder getEncoder() {
        return ENCODER;
    }

    /** The standard alphabet with padding, on one line. */
    public static class Encoder {
        public String encodeToString(byte[] src) {
            return android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP);
        }
    }
}
