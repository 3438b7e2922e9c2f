/*
 * Stand-in for Meiqia's MQMessage (the Meiqia customer-service SDK is not served): one chat
 * message, from the client or from customer service.
 */
package com.meiqia.core.bean;

public class MQMessage {

    private final String mId;
    private final String mContent;
    private final boolean mFromClient;
    private boolean mRead;

    public MQMessage(String id, String content, boolean fromClient) {
        mId = id;
        mContent = content;
        mFromClient = fromClient;
        mRead = fromClient;
    }

    public String getId() {
        return mId;
    }

    public String getContent() {
        return mContent;
    }

    public boolean isFromClient() {
        return mFromClient;
    }

    public boolean isRead() {
        return mRead;
    }

    public void setRead(boolean read) {
        mRead = read;
    }
}
