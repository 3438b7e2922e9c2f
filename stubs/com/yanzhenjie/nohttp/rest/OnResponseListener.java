/*
 * Stand-in for NoHttp's OnResponseListener (com.yanzhenjie.nohttp.rest, not served by any
 * registry). Both calls come on the main thread.
 */
package com.yanzhenjie.nohttp.rest;

/**
 * NoHttp's listener also has onStart and onFinish; this stub has neither, so nothing is called
 * before or after the result.
 */
public interface OnResponseListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
