/*
 * Keeps the login flag and hands badge work to BadgeIntentService. Both helpers put the count
 * under badgeCount; a missed-call notice adds callName, while a reminder adds redot set to true.
 */
package cn.briroza.robot.utils;

import android.content.Context;
import android.content.Intent;

import cn.briroza.robot.playActivity.BadgeIntentService;

/**
 * App-wide state and helpers.
 */
public class Toolutils {
    /** True while an account is logged in. */
    public static boolean islogin;

    /** A missed-call notice for this caller, with the launcher badge at count. */
    public static void applyBadgeCount(Context context, int count, String callName) {
        Intent intent = new Intent(context, BadgeIntentService.class);
        intent.putExtra("badgeCount", count);
        intent.putExtra("callName", callName);
        context.startService(intent);
    }

    /** The "new baby-mind message" notice, with the launcher badge at count. */
    public static void applyRemind(Context context, int count) {
        Intent intent = new Intent(context, BadgeIntentService.class);
        // redot is what tells this intent apart from a missed-call one, which carries callName
        // instead.
        intent.putExtra("redot", true);
        intent.putExtra("badgeCount", count);
        context.startService(intent);
    }
}
