/*
 * Stand-in for the Gensee live SDK (com.gensee.entity, not served): a chat message.
 */
package com.gensee.entity;

public class ChatMsg {

    private final String mContent;

    public ChatMsg(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
