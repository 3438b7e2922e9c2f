/*
 * Stand-in for ShareSDK's WXMediaMessage (cn.sharesdk.wechat.utils, not served by any registry):
 * a message WeChat hands to the app.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    /** What the message carries, e.g. a WXAppExtendObject. */
    public Object mediaObject;
}
