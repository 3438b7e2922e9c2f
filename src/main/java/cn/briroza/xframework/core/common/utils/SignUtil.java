/*
 * Produces a request signature by handing the caller-joined text straight to MD5Coder and
 * returning its digest unchanged.
 */
package cn.briroza.xframework.core.common.utils;

import cn.finalteam.toolsfinal.coder.MD5Coder;

/**
 * Signs of the server calls: the MD5 (lower-case hex) of the text the caller joins.
 */
public class SignUtil {

    public static String getSign(String source) {
        return MD5Coder.getMD5Code(source);
    }
}
