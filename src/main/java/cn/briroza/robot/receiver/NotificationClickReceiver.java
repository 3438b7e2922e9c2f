package cn.briroza.robot.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.briroza.robot.ui.MainActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * A tap on a notice of BadgeIntentService: the launcher badge goes and the main screen opens.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ShortcutBadger.removeCount(context);
        Intent open = new Intent(context, MainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
