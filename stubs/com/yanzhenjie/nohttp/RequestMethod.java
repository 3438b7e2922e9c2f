/*
 * Stand-in for NoHttp's RequestMethod (com.yanzhenjie.nohttp, not served by any registry).
 */
package com.yanzhenjie.nohttp;

/**
 * NoHttp's RequestMethod also has PUT, DELETE, HEAD and other methods; this stub has only GET and
 * POST.
 */
public enum RequestMethod {
    GET,
    POST
}
