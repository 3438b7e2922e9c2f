/*
 * Stand-in for Meiqia's MQManager (the Meiqia SDK is not served): the client side of the
 * customer-service chat. There is no service behind it here: a message from customer service
 * comes in through onMessageFromService, which stores it unread and announces it as the SDK
 * does, with a local broadcast "new_msg_received_action" carrying its "msgId".
 */
package com.meiqia.core;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;

import java.util.ArrayList;
import java.util.List;

public class MQManager {

    public static final String ACTION_NEW_MESSAGE = "new_msg_received_action";

    private final Context mContext;

    private MQManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static MQManager getInstance(Context context) {
        return new MQManager(context);
    }

    /** The messages from customer service not yet seen in the chat screen. */
    public void getUnreadMessages(OnGetMessageListCallback callback) {
        List<MQMessage> unread = new ArrayList<>();
        for (MQMessage message : MQMessageManager.getInstance(mContext).getMessages()) {
            if (!message.isRead()) {
                unread.add(message);
            }
        }
        callback.onSuccess(unread);
    }

    public MQMessage onMessageFromService(String content) {
        MQMessage message = MQMessageManager.getInstance(mContext).add(content, false);
        LocalBroadcastManager.getInstance(mContext)
                .sendBroadcast(new Intent(ACTION_NEW_MESSAGE).putExtra("msgId", message.getId()));
        return message;
    }
}
