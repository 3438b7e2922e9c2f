/*
 * Stand-in for toolsfinal's MD5Coder (cn.finalteam.toolsfinal, not served by any registry):
 * the MD5 of a string's UTF-8 bytes as lower-case hex.
 */
package cn.finalteam.toolsfinal.coder;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Coder {

    public static String getMD5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
