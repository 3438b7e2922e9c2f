/*
 * Hands out one shared, stateless Encoder whose text has padding but no line breaks, because
 * NO_WRAP turns off the wrapping that Android's Base64 does by default.
 */
package cn.briroza.xframework.core.common.utils;

/**
 * Base64 text of bytes, as java.util.Base64 gives it (that class is missing on older Android).
 */
public class Base64 {

    private static final Encoder ENCODER = new Encoder();

    public static Encoder getEncoder() {
        return ENCODER;
    }

    public static class Encoder {

        public String encodeToString(byte[] src) {
            return android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP);
        }
    }
}
