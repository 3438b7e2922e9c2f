/*
 * Stand-in for ShareSDK's entry class (cn.sharesdk.framework, not served by any registry).
 */
package cn.sharesdk.framework;

public class ShareSDK {

    /** The platform of that name, e.g. Wechat.NAME. */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
