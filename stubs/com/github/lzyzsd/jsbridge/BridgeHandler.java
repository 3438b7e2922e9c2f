/*
 * Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge, not served): what the app does
 * when the page calls a handler by name.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
