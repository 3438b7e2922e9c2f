/*
 * Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge, not served): the app's
 * answer to a page's call.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
