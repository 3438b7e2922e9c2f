/*
 * Stand-in for the Gensee live SDK (com.gensee.callback, not served): the room's chat callbacks.
 */
package com.gensee.callback;

import com.gensee.entity.ChatMsg;

public interface IChatCallBack {
    void onChatMessage(ChatMsg msg);

    void onChatCensor(long id, String msgId);

    void onChatEnable(boolean enable);

    void onChatJoinConfirm(boolean ok);
}
