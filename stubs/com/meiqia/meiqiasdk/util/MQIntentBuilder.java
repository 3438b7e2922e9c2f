/*
 * Stand-in for Meiqia's MQIntentBuilder (the Meiqia SDK is not served): the intent that opens
 * the chat screen for a client.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;
import java.util.Map;

public class MQIntentBuilder {

    private final Intent mIntent;

    public MQIntentBuilder(Context context) {
        mIntent = new Intent(context, MQConversationActivity.class);
    }

    /** name, avatar, tel... of the client, shown to customer service. */
    public MQIntentBuilder setClientInfo(Map<String, String> clientInfo) {
        mIntent.putExtra(MQConversationActivity.CLIENT_INFO, new HashMap<>(clientInfo));
        return this;
    }

    /** The app's own id of the client, which keeps one conversation per user. */
    public MQIntentBuilder setCustomizedId(String customizedId) {
        mIntent.putExtra(MQConversationActivity.CUSTOMIZED_ID, customizedId);
        return this;
    }

    public Intent build() {
        return mIntent;
    }
}
