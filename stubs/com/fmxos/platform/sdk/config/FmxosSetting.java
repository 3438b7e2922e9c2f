/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): what its pages show.
 */
package com.fmxos.platform.sdk.config;

public class FmxosSetting {

    private static boolean sShowViewPushAllButton = true;

    /** The pages here have no entrance to a player page, so there is nothing to show or hide. */
    public static void setShowPagePlayEntrance(boolean show) {
    }

    public static void setShowViewPushAllButton(boolean show) {
        sShowViewPushAllButton = show;
    }

    public static boolean isShowViewPushAllButton() {
        return sShowViewPushAllButton;
    }
}
