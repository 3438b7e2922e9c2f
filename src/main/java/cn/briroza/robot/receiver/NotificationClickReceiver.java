/*
 * Handles a tap on a notice by clearing the launcher badge and starting one of two screens in a
 * new task, chosen by a boolean extra.
 */
package cn.briroza.robot.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.ui.activity.RobotmindActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * A tap on a notice of BadgeIntentService: the launcher badge goes, and the baby-mind notice
 * ("baobaomind") opens the baby-mind chat, a missed-call notice the main screen.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ShortcutBadger.removeCount(context);
        // A missing extra reads as false, so any notice without it opens the main screen.
        Class<?> screen = intent.getBooleanExtra("baobaomind", false) ? RobotmindActivity.class : MainActivity.class;
        Intent open = new Intent(context, screen);
        // Required because the receiver's context is not an Activity.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
