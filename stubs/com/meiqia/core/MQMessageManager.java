/*
 * Stand-in for Meiqia's MQMessageManager (the Meiqia SDK is not served): the conversation's
 * messages, kept in this process.
 */
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.bean.MQMessage;

import java.util.ArrayList;
import java.util.List;

public class MQMessageManager {

    private static final MQMessageManager INSTANCE = new MQMessageManager();

    private final List<MQMessage> mMessages = new ArrayList<>();

    public static MQMessageManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The message with this id, or null. */
    public synchronized MQMessage getMQMessage(String id) {
        for (MQMessage message : mMessages) {
            if (message.getId().equals(id)) {
                return message;
            }
        }
        return null;
    }

    public synchronized MQMessage add(String content, boolean fromClient) {
        MQMessage message = new MQMessage(String.valueOf(mMessages.size() + 1), content, fromClient);
        mMessages.add(message);
        return message;
    }

    public synchronized List<MQMessage> getMessages() {
        return new ArrayList<>(mMessages);
    }
}
