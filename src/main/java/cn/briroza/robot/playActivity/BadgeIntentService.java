/*
 * Posts notifications and launcher badges on the service's worker thread, one intent at a time. An
 * intent whose "redot" extra is true replaces a single general notice kept under id 0 and gives
 * its "badgeCount" to ShortcutBadger. Any other intent posts or updates a notice for its
 * "callName" that shows the count. Tapping any notice sends a broadcast to
 * NotificationClickReceiver, and the static name-to-id map keeps one notice per caller.
 */
package cn.briroza.robot.playActivity;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.briroza.robot.R;
import cn.briroza.robot.receiver.NotificationClickReceiver;
import cn.briroza.robot.utils.LogUtil;

import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeIntentService extends IntentService {
    private NotificationManager mNotificationManager;
    /**
     * Last id handed to a caller. It is raised before use, so the first caller gets 1 and id 0
     * stays with the redot notice.
     */
    private static int notificationId = 0;
    /**
     * Maps a caller name to its notification id. Being static, it outlives each service instance
     * while the process lives, so a repeat caller keeps its id and its notice is updated in place
     * rather than stacked.
     */
    private static HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched before any intent is handled, because onHandleIntent uses it without a null
        // check.
        mNotificationManager = (NotificationManager)this.getSystemService(
                Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogUtil.debug("消息 onStart");
        mNotificationManager = (NotificationManager)this.getSystemService(
                Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	LogUtil.debug("消息 intent");
        if (intent != null) {
        	// A missing "redot" extra counts as false, so such intents take the per-caller branch.
        	boolean redot = intent.getBooleanExtra("redot", false);
        	if(redot)
        	{
        		
                int badgeCount = intent.getIntExtra("badgeCount", 0);
            	LogUtil.debug("消息 " +badgeCount);
                // Cancels the previous redot notice (id 0); the callers' notices stay.
                mNotificationManager.cancel(0);
                Notification.Builder builder = new Notification.Builder(this.getApplicationContext())
                        .setContentTitle("宝宝心情")
                        .setContentText("收到消息")
                        .setSmallIcon(R.drawable.ic_launcher); //小图标;
                Intent intent1 = new Intent(this,NotificationClickReceiver.class);
                intent1.putExtra("baobaomind",true);
                builder.setAutoCancel(true);// 设置点击之后notification消失
                // Request code 0 is the redot notice's own; each caller's notice uses its id, so
                // no notice's extras replace another's.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                        intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                
                builder.setContentIntent(pendingIntent);
                Notification notificationone = builder.build();
                // Gives the built notice and count to ShortcutBadger so the launcher icon shows
                // badgeCount, before the notice itself is posted.
                ShortcutBadger.applyNotification(getApplicationContext(), notificationone, badgeCount);
                
                mNotificationManager.notify(0, notificationone);
        	}
        	else
        	{
        		int badgeCount = intent.getIntExtra("badgeCount", 0);
                // A missing extra gives null, which HashMap accepts as a key, so all nameless
                // intents share one id.
                String name = intent.getStringExtra("callName");
                // 每个来电名称分配一个固定的通知id
                if(!BadgeIntentService.hashMap.containsKey(name))
                {
            		BadgeIntentService.notificationId++;
            		BadgeIntentService.hashMap.put(name, BadgeIntentService.notificationId);
                }
                
            	LogUtil.debug("消息 intent" +BadgeIntentService.notificationId);
                Notification.Builder builder = new Notification.Builder(this.getApplicationContext())
                .setContentTitle(name)
                .setContentText(badgeCount+getString(R.string.tiaoweijielaidian))
                .setSmallIcon(R.drawable.ic_launcher); //小图标;
                Intent intent1 = new Intent(this,NotificationClickReceiver.class);
                
                builder.setAutoCancel(true);// 设置点击之后notification消失
                // The caller's id is also the request code, so FLAG_UPDATE_CURRENT only refreshes
                // that caller's pending intent.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, hashMap.get(name),
                          intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                
                builder.setContentIntent(pendingIntent);
                Notification notification = builder.build();
    	        notification.flags |= Notification.FLAG_AUTO_CANCEL;
    	        // Posting under an id already used for this name replaces the earlier notice.
    	        mNotificationManager.notify(hashMap.get(name), notification);
        	}
        }
    }


}
