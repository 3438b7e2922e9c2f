/*
 * Holds static dialog helpers that need only the activity to show on.
 */
package cn.briroza.robot.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import cn.briroza.robot.R;

/**
 * Dialogs shared by several screens.
 */
public class DialogUtil {

    /** Tells that there is no network and offers the network settings. */
    public static void showNetNoAvailableDialog(final Activity activity) {
        // Positive opens the system wireless settings; negative, with a null listener, only
        // dismisses. Nothing is returned, so callers cannot dismiss the dialog themselves.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.net_not_available)
                .setPositiveButton(R.string.qushezhi, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)))
                .setNegativeButton(R.string.text_cancel, null)
                .show();
    }
}
