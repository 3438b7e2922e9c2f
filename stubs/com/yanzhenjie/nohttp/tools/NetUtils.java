/*
 * Stand-in for NoHttp's NetUtils (com.yanzhenjie.nohttp.tools, not served by any registry).
 */
package com.yanzhenjie.nohttp.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yanzhenjie.nohttp.NoHttp;

public class NetUtils {

    /** Whether the phone has a connected network now. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) NoHttp.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
