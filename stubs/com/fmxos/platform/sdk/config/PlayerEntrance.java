/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): the app's own player entrance.
 */
package com.fmxos.platform.sdk.config;

import android.app.Activity;

public interface PlayerEntrance {

    boolean onPlayerEntranceClick(Activity activity);
}
