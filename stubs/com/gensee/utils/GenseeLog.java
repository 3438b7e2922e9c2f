/*
 * Stand-in for the Gensee live SDK (com.gensee.utils, not served): its log.
 */
package com.gensee.utils;

import android.util.Log;

public class GenseeLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
