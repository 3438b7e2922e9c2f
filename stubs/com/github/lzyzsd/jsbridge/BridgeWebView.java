/*
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge, not served): a WebView that
 * pages talk to through named handlers. The page calls the JavaScript interface "BridgeNative":
 * send(handlerName, data, callbackId); the handler's answer goes back to the page's
 * WebViewJavascriptBridge._handleResponse(callbackId, data) (the bridge script is in the page).
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> mHandlers = new ConcurrentHashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), "BridgeNative");
    }

    /** The handler the page reaches as name; a later one of the same name replaces it. */
    public void registerHandler(String name, BridgeHandler handler) {
        mHandlers.put(name, handler);
    }

    /** The page's side of the bridge; its calls come on a WebView thread and run on the main one. */
    public class Native {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = mHandlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(final String answer) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId)
                                            + ", " + JSONObject.quote(answer) + ")", null);
                                }
                            });
                        }
                    });
                }
            });
        }
    }
}
