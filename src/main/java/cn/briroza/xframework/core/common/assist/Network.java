/*
 * Maps the active network to a NetType. It is None when there is no connectivity service, no
 * active network, or that network is not connected; Mobile or Wifi by its type; and Other for any
 * other type, such as Ethernet.
 */
package cn.briroza.xframework.core.common.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the phone is on.
 */
public class Network {

    public enum NetType {
        None, Mobile, Wifi, Other
    }

    public static NetType getConnectedType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.None;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return NetType.Mobile;
            case ConnectivityManager.TYPE_WIFI:
                return NetType.Wifi;
            default:
                return NetType.Other;
        }
    }
}
