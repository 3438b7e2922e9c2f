/*
 * Stand-in for NoHttp (com.yanzhenjie.nohttp, not served by any registry): the request queue the
 * app hands its requests to. The HTTP work is done by OkHttp.
 */
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.RequestQueue;

public class NoHttp {

    private static Context sContext;

    private static RequestQueue sRequestQueue;

    /** Called once by the application before any request. */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("NoHttp.initialize(Context) was not called");
        }
        return sContext;
    }

    public static synchronized RequestQueue getRequestQueueInstance() {
        if (sRequestQueue == null) {
            sRequestQueue = new RequestQueue();
        }
        return sRequestQueue;
    }
}
